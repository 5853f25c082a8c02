/*
 * Shows a list of wallet history entries in a RecyclerView, one row per WalletHistoryItemData.
 * setAppList swaps the whole list and triggers a full rebind. onCreateViewHolder inflates one
 * ItemMyOrderItemsBinding per row. onBindViewHolder fills the row and stores the item in the row's
 * tag, so that a click passes that item to the listener. Text colours are resolved once at
 * construction, and bind uses them to style each row according to the entry's type, its attached
 * record and its filter.
 */
package com.lanbefen.dsewa.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.remittwalletHsitory.WalletHistoryItemData
import com.lanbefen.dsewa.databinding.ItemMyOrderItemsBinding
import com.lanbefen.dsewa.ui.listener.RemmitanceWalletListener
import com.lanbefen.dsewa.util.getActualTime
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.printLog

/**
 * mContext supplies the colour and string resources used while binding, and listener receives the
 * item of any tapped row.
 */
class WalletHsitoryItemAdapter (private val mContext: Context, private var listener: RemmitanceWalletListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These six fields hold resolved ARGB colour ints filled in by init; bind reads only the red
     * and green text colours.
     */
    private var succes_background = 0
    private var pending_background = 0
    private var cancelled_background = 0
    private var red_color = 0
    private var green_Color = 0
    private var yellow_color = 0
    /**
     * The init block runs after the constructor properties are set, so mContext is available for
     * ContextCompat.getColor, which returns the final colour int rather than a resource id.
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
     * The adapter holds the caller's list by reference; setAppList assigns it without copying.
     */
    private var mCategoryList: ArrayList<WalletHistoryItemData> = ArrayList()
    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row rebinds with no
     * item-level diffing or animations.
     */
    fun setAppList(categoryModel: ArrayList<WalletHistoryItemData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }
    /**
     * The row count follows the current list, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return mCategoryList.size
    }
    /**
     * Casting to RecyclerHolderCatIcon holds because onCreateViewHolder creates only that holder
     * type, whatever the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(data)
        // Storing the item on the tag lets the click lambda read back the item last bound to this
        // view, even after the holder is recycled for another position.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener { data1 ->
            listener!!.onRemmitanceItemClick(data1.tag as WalletHistoryItemData)
        }
    }
    /**
     * attachToRoot is false because RecyclerView attaches the row view itself; the parent is
     * passed only for layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemMyOrderItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(itemBinding)
    }
    /**
     * The id is just the position, so an item's id changes whenever it moves in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Declared inner so that bind can read the adapter's colour fields and mContext.
     */
    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemMyOrderItemsBinding) :
        RecyclerView.ViewHolder(applicationBinding.root){
        /**
         * Recycled holders keep their previous state, so bind first resets the row: refresh icon
         * hidden, balance icon visible with ic_up, provider icon add_money and status text hidden.
         * The branches then override parts of that state.
         */
        @SuppressLint("SetTextI18n")
        fun bind(appInfo: WalletHistoryItemData){
            applicationBinding.ivRefresh.visibility = View.GONE
            applicationBinding.ivBalanceStatus.visibility = View.VISIBLE
            applicationBinding.ivBalanceStatus.visibility = View.GONE
            applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_up)
            applicationBinding.ivBalanceStatus.visibility = View.GONE
            applicationBinding.ivServiceProvider.setImageResource(R.drawable.add_money)
            applicationBinding.ivRefresh.visibility = View.GONE
            applicationBinding.tvStatus.visibility = View.GONE
            applicationBinding.ivBalanceStatus.visibility = View.VISIBLE
            // The branches are tested in order, and the first match wins. For example, a "debit"
            // entry with both remittance and recharge set takes the remittance branch and shows
            // remittance.status.
            if (appInfo.type.equals("credit") && appInfo.addmoney != null) {
                printLog("1:","1")
                applicationBinding.tvStatus.visibility = View.VISIBLE
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_up)
                // The label is the amount_added string, a dash, and deposit_via with its first
                // letter capitalised, so "bank" becomes "Bank".
                applicationBinding.tvRecharge.text=mContext.getString(R.string.amount_added)+"-"+appInfo.addmoney.deposit_via.capitalize()
                applicationBinding.tvPrice.setText(""+getTwoDecimalString(appInfo.amount.toDouble()))
                applicationBinding.tvStatus.setText("" + appInfo.addmoney.status)
                // created_at is displayed through getActualTime rather than as raw text.
                applicationBinding.tvTime.setText(""+getActualTime(appInfo.created_at))
                applicationBinding.tvPrice.setTextColor(green_Color)
                // Credit rows colour both the price and the status green.
                applicationBinding.tvStatus.setTextColor(green_Color)

            } else if(appInfo.type.equals("credit") && appInfo.remittance != null){
                printLog("1:","2")
                applicationBinding.tvStatus.visibility = View.VISIBLE
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_up)
                applicationBinding.tvRecharge.text=""+appInfo.description
                applicationBinding.tvPrice.setText(""+getTwoDecimalString(appInfo.amount.toDouble()))
                applicationBinding.tvStatus.setText("" + appInfo.remittance.status)
                applicationBinding.tvTime.setText(""+getActualTime(appInfo.created_at))
                applicationBinding.tvPrice.setTextColor(green_Color)
                applicationBinding.tvStatus.setTextColor(green_Color)

            }else if(appInfo.type.equals("debit") && appInfo.remittance != null){
                printLog("1:","3")
                applicationBinding.tvStatus.visibility = View.VISIBLE
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_down)
                applicationBinding.tvStatus.setTextColor(green_Color)
                applicationBinding.tvRecharge.text=""+appInfo.description
                applicationBinding.tvPrice.setText(""+getTwoDecimalString(appInfo.amount.toDouble()))
                applicationBinding.tvStatus.setText("" + appInfo.remittance.status)
                applicationBinding.tvTime.setText(""+getActualTime(appInfo.created_at))
                applicationBinding.tvPrice.setTextColor(red_color)
            }  else if(appInfo.type.equals("debit") && appInfo.recharge != null){
                printLog("1:","4")
                applicationBinding.tvStatus.visibility = View.VISIBLE
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_down)
                applicationBinding.tvStatus.setTextColor(green_Color)
                // Recharge debits are labelled with the recharge string, a dash and the phone
                // number.
                applicationBinding.tvRecharge.text=mContext.getString(R.string.recharge)+"-"+appInfo.recharge.phone
                applicationBinding.tvPrice.setText(""+getTwoDecimalString(appInfo.amount.toDouble()))
                applicationBinding.tvStatus.setText("" + appInfo.recharge.status)
                applicationBinding.tvTime.setText(""+getActualTime(appInfo.created_at))
                applicationBinding.tvPrice.setTextColor(red_color)
            }
            else if(appInfo.type.equals("debit") && appInfo.filter.equals("transfer")){
                printLog("1:","5")
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_down)
                applicationBinding.tvStatus.setTextColor(green_Color)
                applicationBinding.tvStatus.visibility = View.GONE
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.rechage_history_nepal)
                applicationBinding.tvRecharge.text=""+appInfo.description
                applicationBinding.tvPrice.setText(""+getTwoDecimalString(appInfo.amount.toDouble()))
                applicationBinding.tvTime.setText(""+getActualTime(appInfo.created_at))
                applicationBinding.tvPrice.setTextColor(red_color)
            }
            else if(appInfo.type.equals("debit")){
                printLog("1:","6")
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_down)
                applicationBinding.tvStatus.setTextColor(green_Color)
                applicationBinding.tvStatus.visibility = View.GONE
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.rechage_history_nepal)
                applicationBinding.tvRecharge.text=""+appInfo.description
                applicationBinding.tvPrice.setText(""+getTwoDecimalString(appInfo.amount.toDouble()))
                applicationBinding.tvTime.setText(""+getActualTime(appInfo.created_at))
                applicationBinding.tvPrice.setTextColor(red_color)
            }
            else if(appInfo.type.equals("credit")){
                printLog("1:","7")
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_up)
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.add_money)
                applicationBinding.tvRecharge.text=""+appInfo.description
                applicationBinding.tvPrice.setText(""+getTwoDecimalString(appInfo.amount.toDouble()))
                applicationBinding.tvStatus.visibility = View.GONE
                applicationBinding.tvTime.setText(""+getActualTime(appInfo.created_at))
                applicationBinding.tvPrice.setTextColor(green_Color)
                applicationBinding.tvStatus.setTextColor(green_Color)
            }
            else if(appInfo.recharge==null && appInfo.addmoney==null) {
                printLog("1:","8")
                applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_down)
                applicationBinding.tvStatus.setTextColor(green_Color)
                applicationBinding.tvStatus.visibility = View.GONE
                applicationBinding.ivServiceProvider.setImageResource(R.drawable.rechage_history_nepal)
                applicationBinding.tvRecharge.text=""+appInfo.description
                applicationBinding.tvPrice.setText(""+getTwoDecimalString(appInfo.amount.toDouble()))
                applicationBinding.tvTime.setText(""+getActualTime(appInfo.created_at))
                applicationBinding.tvPrice.setTextColor(red_color)

            }
        }
    }
}
