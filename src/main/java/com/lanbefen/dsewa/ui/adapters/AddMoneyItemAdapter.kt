/*
 * Lists one day's add-money transactions, each row showing the deposit method, amount, status and
 * time, with Cancel and Modify buttons for pending requests. Text colours are resolved from
 * mContext once, when the adapter is built, and reused on every bind. Each button keeps its row's
 * AddMoneyDetails in its view tag; a click reads that back and forwards it to MyOrderListener,
 * onCancelTransaction with the id or onModifyTransaction with the whole item. The header adapter
 * supplies the items through setAppList.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyDetails
import com.lanbefen.dsewa.databinding.ItemMyOrderItemsBinding
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.util.getActualTime
import com.lanbefen.dsewa.util.getTwoDecimalString

class AddMoneyItemAdapter(
    private val mContext: Context,
    internal var listener: MyOrderListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mCategoryList = arrayListOf<AddMoneyDetails>()
    /**
     * Colours are looked up once per adapter instead of on every bind.
     */
    private var succes_background: Int = ContextCompat.getColor(mContext, R.color.success_background)
    private var pending_background: Int = ContextCompat.getColor(mContext, R.color.pending_background)
    private var cancelled_background: Int = ContextCompat.getColor(mContext, R.color.cancelled_background)

    private var red_color: Int = ContextCompat.getColor(mContext, R.color.text_color_red)
    private var green_Color: Int = ContextCompat.getColor(mContext, R.color.text_color_green)
    private var yellow_color: Int = ContextCompat.getColor(mContext, R.color.text_color_yellow)

    fun setAppList(categoryModel: ArrayList<AddMoneyDetails>) {
        // Replaces the list reference and redraws all rows.
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appInfo: AddMoneyDetails = mCategoryList[position]
        // The cast holds because onCreateViewHolder only ever creates RecyclerHolderCatIcon.
        val applicationHolder: RecyclerHolderCatIcon =
            holder as RecyclerHolderCatIcon
        applicationHolder.bind(appInfo)
        holder.itemView.tag = appInfo

        holder.itemView.setOnClickListener {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecyclerHolderCatIcon(
            ItemMyOrderItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so row 0 has id 0.
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(
        private var applicationBinding: ItemMyOrderItemsBinding
    ) : RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(appInfo: AddMoneyDetails) {
            // Hides the refresh and balance-status icons and sets the same up arrow and add-money
            // artwork on every row.
            applicationBinding.ivRefresh.visibility = View.GONE
            applicationBinding.ivBalanceStatus.visibility = View.VISIBLE
            applicationBinding.ivBalanceStatus.visibility = View.GONE
            applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_up)
            applicationBinding.ivServiceProvider.setImageResource(R.drawable.add_money)
            // A null field clears the view's text, so a reused row shows no earlier entry's value.
            if (appInfo.deposit_via != null) {
                // capitalize uppercases only the first letter, so deposit_via "card" gives the
                // amount_added text followed by "-Card".
                applicationBinding.tvRecharge.text=mContext.getString(R.string.amount_added)+"-"+appInfo.deposit_via!!.capitalize()
            } else {
                applicationBinding.tvRecharge.text = ""
            }
            if (appInfo.amount != null) {
                applicationBinding.tvPrice.text =  getTwoDecimalString(appInfo.amount!!.toDouble()).toString()
            } else {
                applicationBinding.tvPrice.text = ""
            }
            if (appInfo.status != null) {
                applicationBinding.tvStatus.text =appInfo.status.toString()
            } else {
                applicationBinding.tvStatus.text = ""
            }

            if (appInfo.created_at != null) {
                applicationBinding.tvTime.text=getActualTime(appInfo.created_at!!).toString()
            } else {
                applicationBinding.tvTime.text = ""
            }
            // Amount and status are set green on every bind, whatever the status value.
            applicationBinding.tvPrice.setTextColor(green_Color)
            applicationBinding.tvStatus.setTextColor(green_Color)


            // Buttons show only for status exactly "pending" with a deposit method other than
            // "internet_banking": "pending" via "card" shows them, while "pending" via
            // "internet_banking", "Pending", "success" or a null deposit_via hides them.
            if(appInfo.status!=null&&appInfo.deposit_via!=null&&appInfo.status!=null&&appInfo.status=="pending"&&appInfo.deposit_via!="internet_banking")
            {
                applicationBinding.llButtons.visibility=View.VISIBLE

            }
            else
            {
                applicationBinding.llButtons.visibility=View.GONE
            }
            // The item goes in the tag so the click handler reads the row's current item; the
            // listener is set again on each bind.
            applicationBinding.btnCancel.tag=appInfo
            applicationBinding.btnCancel.setOnClickListener {
                val addMoneyDetails = it.tag as AddMoneyDetails
                // Cancel forwards only a non-empty id, so a null or empty id makes the tap do
                // nothing.
                if (addMoneyDetails != null && addMoneyDetails.id != null && addMoneyDetails.id!!.isNotEmpty()) {
                    listener.onCancelTransaction(addMoneyDetails.id!!)

                }

            }
            applicationBinding.btnModify.tag=appInfo
            applicationBinding.btnModify.setOnClickListener {
                val addMoneyDetails = it.tag as AddMoneyDetails
                if (addMoneyDetails != null ) {
                    // Modify passes the whole item, so the listener receives its amount, method
                    // and status as well as the id.
                    listener.onModifyTransaction(addMoneyDetails)

                }

            }

        }

    }


}
