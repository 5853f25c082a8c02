/*
 * Shows wallet history entries in a RecyclerView, one row per WalletItemData. setAppList swaps in
 * the whole list and redraws it. onCreateViewHolder inflates an ItemMyOrderItemsBinding row, and
 * onBindViewHolder hands the entry at that position to the holder's bind. bind picks the first
 * matching branch by type ("credit" or "debit"), by whether addmoney or recharge is present, and
 * by filter. It then sets the arrow icon, service icon, title, amount, status and time. Colours
 * are resolved once from mContext when the adapter is built and shared by every row.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.wallethistory.WalletItemData
import com.lanbefen.dsewa.databinding.ItemMyOrderItemsBinding
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.util.getActualTime
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.printLog

class MyWalletItemAdapter(private val mContext: Context, private var listener: MyOrderListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself rather than a copy, since setAppList assigns the reference.
     * It starts empty, so getItemCount is 0 until setAppList runs.
     */
    private var mCategoryList = ArrayList<WalletItemData>()
    /**
     * Colour ints are looked up once here through ContextCompat, so bind does not resolve
     * resources for every row.
     */
    private var succes_background = ContextCompat.getColor(mContext, R.color.success_background)
    private var pending_background = ContextCompat.getColor(mContext, R.color.pending_background)
    private var cancelled_background = ContextCompat.getColor(mContext, R.color.cancelled_background)
    private var red_color = ContextCompat.getColor(mContext, R.color.text_color_red)
    private var green_Color = ContextCompat.getColor(mContext, R.color.text_color_green)
    private var yellow_color = ContextCompat.getColor(mContext, R.color.text_color_yellow)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemMyOrderItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every row uses the same holder type, and viewType is ignored.
        return RecyclerHolderCatIcon(binding)
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound. With an
     * empty list the view shows no rows.
     */
    fun setAppList(categoryModel: ArrayList<WalletItemData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position comes from RecyclerView and stays below getItemCount, so it indexes
        // mCategoryList directly.
        val appInfo = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(appInfo)
        // The row view carries its entry as its tag, so code holding only the view can read the
        // entry back.
        holder.itemView.tag = appInfo
        holder.itemView.setOnClickListener {
        }
    }

    /**
     * Ids equal the position, so an entry's id changes if the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Declared inner so bind can read mContext and the adapter's colour fields.
     */
    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemMyOrderItemsBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: WalletItemData) {

            // Holders are recycled, and several branches below hide tvStatus. Resetting visibility
            // first stops a row from inheriting a hidden status from the entry it showed before.
            applicationBinding.ivRefresh.visibility = View.GONE
            applicationBinding.ivBalanceStatus.visibility = View.VISIBLE
            applicationBinding.tvStatus.visibility = View.VISIBLE
            // Branches are tried in order and only the first match runs. For example, type
            // "credit" with addmoney set lands here, while type "credit" with addmoney null falls
            // through to the plain credit branch further down.
            if (appInfo.type.equals("credit") && appInfo.addmoney != null) {
                printLog("1 -> ", "1")
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_up)
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.add_money)
                applicationBinding.tvRecharge.text =
                    mContext.getString(R.string.amount_added) + "-" + appInfo.addmoney!!.deposit_via!!.capitalize()
                applicationBinding.tvPrice.text =
                    getTwoDecimalString(appInfo.amount.toDouble()).toString()
                applicationBinding.tvStatus.text = appInfo.addmoney!!.status.toString()
                applicationBinding.tvTime.text = getActualTime(appInfo.created_at).toString()
                applicationBinding.tvPrice.setTextColor(green_Color)
                applicationBinding.tvStatus.setTextColor(green_Color)
            } else if (appInfo.type.equals("debit") && appInfo.recharge != null) {
                printLog("1 -> ", "2")
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_down)
                applicationBinding.tvStatus.setTextColor(green_Color)
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.rechage_history_nepal)
                applicationBinding.tvRecharge.text =
                    mContext.getString(R.string.recharge) + "-" + appInfo.recharge!!.phone
                applicationBinding.tvPrice.text =
                    getTwoDecimalString(appInfo.amount.toDouble()).toString()
                applicationBinding.tvStatus.text = appInfo.recharge!!.status.toString()
                applicationBinding.tvTime.text = getActualTime(appInfo.created_at).toString()
                applicationBinding.tvPrice.setTextColor(red_color)
            } else if (appInfo.type.equals("debit") && appInfo.filter.equals("transfer")) {
                printLog("1 -> ", "3")
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_down)
                applicationBinding.tvStatus.setTextColor(green_Color)
                applicationBinding.tvStatus.visibility = View.GONE
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.rechage_history_nepal)
                applicationBinding.tvRecharge.text =
                    appInfo.description.toString()
                applicationBinding.tvPrice.text =
                    getTwoDecimalString(appInfo.amount.toDouble()).toString()
                applicationBinding.tvTime.text = getActualTime(appInfo.created_at).toString()
                applicationBinding.tvPrice.setTextColor(red_color)
            } else if (appInfo.type.equals("debit")) {
                printLog("1 -> ", "4")
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_down)
                applicationBinding.tvStatus.setTextColor(green_Color)
                applicationBinding.tvStatus.visibility = View.GONE
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.rechage_history_nepal)
                applicationBinding.tvRecharge.text =
                    appInfo.description.toString()
                applicationBinding.tvPrice.text =
                    getTwoDecimalString(appInfo.amount.toDouble()).toString()
                applicationBinding.tvTime.text = getActualTime(appInfo.created_at).toString()
                applicationBinding.tvPrice.setTextColor(red_color)
            } else if (appInfo.type.equals("credit")) {
                printLog("1:", "8")
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_up)
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.add_money)
                applicationBinding.tvRecharge.text =
                    appInfo.description.toString()
                applicationBinding.tvPrice.text =
                    getTwoDecimalString(appInfo.amount.toDouble()).toString()
                applicationBinding.tvStatus.visibility = View.GONE
                applicationBinding.tvTime.text = getActualTime(appInfo.created_at).toString()
                applicationBinding.tvPrice.setTextColor(green_Color)
                applicationBinding.tvStatus.setTextColor(green_Color)
            } else if (appInfo.type.equals("credit") && appInfo.filter.equals("transfer")) {
                printLog("1 -> ", "5")
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_down)
                applicationBinding.tvStatus.setTextColor(green_Color)
                applicationBinding.tvStatus.visibility = View.GONE
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.rechage_history_nepal)
                applicationBinding.tvRecharge.text =
                    appInfo.description.toString()
                applicationBinding.tvPrice.text =
                    getTwoDecimalString(appInfo.amount.toDouble()).toString()
                applicationBinding.tvTime.text = getActualTime(appInfo.created_at).toString()
                applicationBinding.tvPrice.setTextColor(red_color)
            } else if (appInfo.recharge == null && appInfo.addmoney == null) {
                printLog("1 -> ", "6")
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_down)
                applicationBinding.tvStatus.setTextColor(green_Color)
                applicationBinding.tvStatus.visibility = View.GONE
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.rechage_history_nepal)
                applicationBinding.tvRecharge.text =
                    appInfo.description.toString()
                applicationBinding.tvPrice.text =
                    getTwoDecimalString(appInfo.amount.toDouble()).toString()
                applicationBinding.tvTime.text = getActualTime(appInfo.created_at).toString()
                applicationBinding.tvPrice.setTextColor(red_color)
            }
        }
    }
}
