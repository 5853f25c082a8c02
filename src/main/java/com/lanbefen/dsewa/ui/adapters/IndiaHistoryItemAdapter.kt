/*
 * Lists one day's recharge entries and reports taps on them. The six colours are read from
 * resources once in init, so bind only applies cached ints. setAppList swaps the list.
 * onBindViewHolder fills a row and stores its entry in the view's tag, and the click handler reads
 * that tag back and passes the entry to the listener. bind hides the status views, sets fixed
 * icons, shows the customer id, amount and time, and colours the price by status.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.indiarecharge.RechargeItemData
import com.lanbefen.dsewa.databinding.ItemMyOrderItemsBinding
import com.lanbefen.dsewa.ui.listener.IndiaRechargeListener
import com.lanbefen.dsewa.util.getActualTime
import com.lanbefen.dsewa.util.getTwoDecimalString

class IndiaHistoryItemAdapter(private val mContext: Context, private var listener: IndiaRechargeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList = ArrayList<RechargeItemData>()
    /**
     * The colour fields hold packed colour ints resolved against mContext in init and are 0 before
     * it runs.
     */
    private var succes_background: Int = 0
    private var pending_background: Int = 0
    private var cancelled_background: Int = 0
    private var red_color: Int = 0
    private var green_Color: Int = 0
    private var yellow_color: Int = 0
    /**
     * Runs once per adapter, and the header adapter creates a new item adapter on each bind, so
     * these colours are resolved again for every bound day.
     */
    init {
        succes_background = ContextCompat.getColor(mContext, R.color.success_background)
        pending_background = ContextCompat.getColor(mContext, R.color.pending_background)
        cancelled_background = ContextCompat.getColor(mContext, R.color.cancelled_background)
        red_color = ContextCompat.getColor(mContext, R.color.text_color_red)
        green_Color = ContextCompat.getColor(mContext, R.color.text_color_green)
        yellow_color = ContextCompat.getColor(mContext, R.color.text_color_yellow)
    }
    /**
     * Holds the passed list by reference and redraws every row, since no finer change is reported.
     */
    fun setAppList(categoryModel: ArrayList<RechargeItemData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mCategoryList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(data)
        // The tag carries the entry just bound, so the click handler gets the item a recycled view
        // currently shows, not one captured at an earlier bind.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener {
            // This cast holds because the tag was set to a RechargeItemData just before the
            // listener was attached.
            val data= it.tag as RechargeItemData
            listener.onClickHistoryItem(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemMyOrderItemsBinding = ItemMyOrderItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemMyOrderItemsBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: RechargeItemData) {
            applicationBinding.ivRefresh.visibility = View.GONE
            applicationBinding.ivBalanceStatus.visibility = View.VISIBLE
            applicationBinding.ivBalanceStatus.visibility = View.GONE
            applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_up)
            applicationBinding.ivBalanceStatus.visibility = View.GONE
            applicationBinding.ivServiceProvider.setImageResource(R.drawable.add_money)
            applicationBinding.ivRefresh.visibility = View.GONE
            applicationBinding.tvStatus.visibility = View.GONE
            applicationBinding.ivBalanceStatus.visibility = View.GONE
            applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_down)
            applicationBinding.tvStatus.setTextColor(green_Color)
            applicationBinding.tvStatus.visibility = View.GONE
            applicationBinding.ivServiceProvider.setImageResource(R.drawable.rechage_history_nepal)
            // The title text shows the customer id of the recharge.
            applicationBinding.tvRecharge.text = appInfo.customer_id.toString()
            // The amount is converted to Double and passed through getTwoDecimalString before
            // display.
            applicationBinding.tvPrice.text = getTwoDecimalString(appInfo.amount.toDouble()).toString()
            applicationBinding.tvTime.text = getActualTime(appInfo.created_at).toString()

            // Status matches only all-caps or all-lowercase. "SUCCESS" or "success" turns the
            // price green, "PENDING" or "pending" yellow, and any other value, such as "Success"
            // or "FAILED", red.
            if (appInfo.status == "SUCCESS"||appInfo.status == "success") {
                applicationBinding.tvPrice.setTextColor(green_Color)
            } else {
                if (appInfo.status == "PENDING" || appInfo.status == "pending")
                    applicationBinding.tvPrice.setTextColor(yellow_color)
                else
                applicationBinding.tvPrice.setTextColor(red_color)
            }
        }
    }

}
