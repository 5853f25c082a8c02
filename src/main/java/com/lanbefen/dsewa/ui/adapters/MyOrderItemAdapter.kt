/*
 * Shows recharge history entries in a RecyclerView, one row per entry, with the provider image, a
 * recharge label with the phone number, the amount to two decimals, the status and the formatted
 * creation time. The caller supplies data through setAppList, which replaces the whole list and
 * redraws every row. Each row is colored by its status string. Taps on a row pass the bound entry
 * to the listener, which also loads remote provider images into the row's image view.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryItemData
import com.lanbefen.dsewa.databinding.ItemMyOrderItemsBinding
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getActualTime
import com.lanbefen.dsewa.util.getTwoDecimalString

class MyOrderItemAdapter(private val mContext: Context, private var listener: MyOrderListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the very list instance passed to setAppList, so the adapter only reflects later
     * changes to that list after another notify call.
     */
    private var mCategoryList: ArrayList<RechargeHistoryItemData> = ArrayList()
    /**
     * Status colors are resolved once, when the adapter is built, so bind only applies stored ints
     * for each row.
     */
    private var succes_background = ContextCompat.getColor(mContext, R.color.success_background)
    private var pending_background = ContextCompat.getColor(mContext, R.color.pending_background)
    private var cancelled_background = ContextCompat.getColor(mContext, R.color.cancelled_background)
    private var red_color = ContextCompat.getColor(mContext, R.color.text_color_red)
    private var green_Color = ContextCompat.getColor(mContext, R.color.text_color_green)
    private var yellow_color = ContextCompat.getColor(mContext, R.color.text_color_yellow)


    fun setAppList(categoryModel: ArrayList<RechargeHistoryItemData>) {
        mCategoryList = categoryModel
        // With no diffing, every visible row is rebound after each replacement.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mCategoryList[position]

        (holder as MyOrderItemAdapter.RecyclerHolderCatIcon).bind(data)
        // The entry is stored on the view and read back in the click, so the listener gets the
        // entry currently bound to this recycled view.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener { v ->
            val data = v.tag as RechargeHistoryItemData
            listener.onItemClick(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding: ItemMyOrderItemsBinding =
            ItemMyOrderItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    /**
     * Ids follow position, so an entry's id changes whenever its place in the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemMyOrderItemsBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: RechargeHistoryItemData) {
            // Only a non-null, non-empty image path is loaded, prefixed with the base URL; for
            // example "x.png" becomes imageBaseUrl + "x.png". Otherwise the bundled drawable is
            // set, which also replaces any image left from a recycled row.
            if (appInfo.service_provider?.image != null && appInfo.service_provider.image.isNotEmpty()) {
                listener.onLoadImage(
                    AppConstants.imageBaseUrl + appInfo.service_provider.image,
                    applicationBinding.ivServiceProvider
                )
            } else {
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.rechage_history_nepal)
            }
            applicationBinding.tvRecharge.text =
                mContext.getString(R.string.recharge) + "-" + appInfo.phone
            applicationBinding.tvPrice.text =
                getTwoDecimalString(appInfo.amount.toDouble()).toString()
            applicationBinding.tvStatus.text = appInfo.status.toString()
            applicationBinding.tvTime.text = getActualTime(appInfo.created_at).toString()

            // Matches are exact and case-sensitive: "success" gives green, "pending" gives yellow,
            // and any other value, including null, gives the red cancelled style. Every branch
            // sets the background, status color and price color, so a recycled row never keeps
            // colors from its previous entry.
            if (appInfo.status == "success") {
                applicationBinding.tvStatus.setBackgroundColor(succes_background)
                applicationBinding.tvStatus.setTextColor(green_Color)
                applicationBinding.tvPrice.setTextColor(green_Color)
            } else if (appInfo.status == "pending") {
                applicationBinding.tvStatus.setBackgroundColor(pending_background)
                applicationBinding.tvStatus.setTextColor(yellow_color)
                applicationBinding.tvPrice.setTextColor(yellow_color)
            } else {
                applicationBinding.tvStatus.setBackgroundColor(cancelled_background)
                applicationBinding.tvStatus.setTextColor(red_color)
                applicationBinding.tvPrice.setTextColor(red_color)
            }
        }
    }
}
