/*
 * Shows a list of remittance records in a RecyclerView and reports taps back through a
 * MyOrderListener. The caller hands over the list with setAppList, which redraws every row.
 * onCreateViewHolder inflates an order-item layout into a RecyclerHolderCatIcon, and
 * onBindViewHolder binds the record at that position. Binding writes the amounts, a status label
 * and a formatted time, colours the status and wires the row, cancel and modify taps to the
 * listener. Colours are read from resources once, when the adapter is built, so mContext must be
 * able to resolve them at that point.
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
import com.lanbefen.dsewa.data.responses.confirmtransaction.RemitanceItemData
import com.lanbefen.dsewa.databinding.ItemMyOrderItemsBinding
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.util.getActualTime
import java.util.Locale

class RemittanceHsitoryItemAdapter(
    private val mContext: Context,
    private var listener: MyOrderListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Rows are read from this list by position. It starts empty, so getItemCount returns 0 until
     * setAppList is called.
     */
    private var mCategoryList: ArrayList<RemitanceItemData>
    /**
     * These colours are resolved once at construction and reused on every bind, so rows do not
     * look them up each time.
     */
    private var succes_background: Int = ContextCompat.getColor(mContext, R.color.success_background)
    private var pending_background: Int = ContextCompat.getColor(mContext, R.color.pending_background)
    private var cancelled_background: Int = ContextCompat.getColor(mContext, R.color.cancelled_background)
    private var white_color: Int = ContextCompat.getColor(mContext, R.color.white)
    private var green_Color: Int = ContextCompat.getColor(mContext, R.color.text_color_green)
    private var yellow_color: Int = ContextCompat.getColor(mContext, R.color.text_color_yellow)

    init {
        mCategoryList = ArrayList()
    }

    /**
     * Keeps the caller's list itself, not a copy. Later edits to that list only show after another
     * setAppList or notify call, and notifyDataSetChanged redraws all rows.
     */
    fun setAppList(categoryModel: ArrayList<RemitanceItemData>) {
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever builds RecyclerHolderCatIcon. The
        // record is stored as the row's tag, and the click handler reads it from there when the
        // row is tapped.
        val appInfo = mCategoryList[position]
            (holder as RecyclerHolderCatIcon).bind(appInfo)
            holder.itemView.tag = appInfo
            holder.itemView.setOnClickListener(View.OnClickListener {
                val data: RemitanceItemData = it.tag as RemitanceItemData
                this.listener.onRemmitanceItemClick(data)
            })
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val view = ItemMyOrderItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        holder =
            RecyclerHolderCatIcon(
                view
            )
        return holder
    }

    /**
     * Ids are just positions, so an item's id changes when rows before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(val applicationBinding: ItemMyOrderItemsBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        /**
         * Saved from the freshly inflated layout so each bind can restore it. A recycled row may
         * still carry a background colour set for an earlier record.
         */
        private val defaultStatusBackground = applicationBinding.tvStatus.background

        /**
         * Each text field is written when its value is non-null and cleared when it is null.
         */
        fun bind(appInfo: RemitanceItemData) {

            // After these steps the refresh icon is hidden, and ivBalanceStatus is hidden with the
            // up icon set.
            applicationBinding.ivRefresh.visibility =  View.GONE
            applicationBinding.ivBalanceStatus.visibility =  View.VISIBLE
            applicationBinding.ivBalanceStatus.visibility = View.GONE
            applicationBinding.ivBalanceStatus.setImageResource(R.drawable.ic_up)

            applicationBinding.ivBalanceStatus.visibility = View.GONE

            applicationBinding.ivServiceProvider.setImageResource(R.drawable.add_money)

            // Both lines appear only when service_charge is set. payout goes through the string
            // template as it is, so a null payout prints as the text null.
            if (appInfo.service_charge != null){
                applicationBinding.tvRecharge.text = "${mContext.getString(R.string.payout_amount).uppercase(Locale.getDefault())}: ${appInfo.payout}\n${mContext.getString(R.string.service_charge1).uppercase(Locale.getDefault())}: ${appInfo.service_charge}"
            } else {
                applicationBinding.tvRecharge.text = ""
            }

            if (appInfo.amount != null){
                applicationBinding.tvPrice.text = "${mContext.getString(R.string.amount).uppercase(Locale.getDefault())}: ${appInfo.amount}"
            } else {
                applicationBinding.tvPrice.text = ""
            }

            // Three server codes map to localised labels: transaction_sent shows as approved,
            // CancelRequest as cancelled and Un-Paid as pending. Any other status is shown as it
            // arrives.
            if (appInfo.status != null){
                if (appInfo.status == "transaction_sent")
                    applicationBinding.tvStatus.text = "${mContext.getString(R.string.approved)}"
                else if (appInfo.status == "CancelRequest"){
                    applicationBinding.tvStatus.text = "${mContext.getString(R.string.cancelled)}"
                }
                else if (appInfo.status == "Un-Paid")
                    applicationBinding.tvStatus.text = "${mContext.getString(R.string.pending)}"
                else
                    applicationBinding.tvStatus.text = "${appInfo.status}"
            } else {
                applicationBinding.tvStatus.text = ""
            }

            if (appInfo.created_at != null){
                applicationBinding.tvTime.text = "${getActualTime(appInfo.created_at)}"
            } else {
                applicationBinding.tvTime.text = ""
            }

            // Resets to green and the default background before the status checks, so a recycled
            // row doesn't keep white text or a colour from an earlier cancelled or pending record.
            applicationBinding.tvPrice.setTextColor(green_Color)
            applicationBinding.tvStatus.setTextColor(green_Color)
            applicationBinding.tvStatus.background = defaultStatusBackground

            // Only CancelRequest and pending hide the buttons and give the status white text on a
            // coloured background. Other statuses keep the default background.
            if (appInfo.status != null){
                // These checks compare the raw status, so Un-Paid, which is labelled pending
                // above, takes none of these branches.
                if (appInfo.status != null && appInfo.status == "CancelRequest"){
                    applicationBinding.llButtons.visibility = View.GONE
                    applicationBinding.tvStatus.setTextColor(white_color)
                    applicationBinding.tvStatus.setBackgroundColor(cancelled_background)
                }else if (appInfo.status != null && appInfo.status == "pending"){
                    applicationBinding.llButtons.visibility = View.GONE
                    applicationBinding.tvStatus.setTextColor(white_color)
                    applicationBinding.tvStatus.setBackgroundColor(pending_background)
                }else if (appInfo.status != null && appInfo.status == "pending"){
                    applicationBinding.llButtons.visibility = View.GONE
                    applicationBinding.tvStatus.setTextColor(white_color)
                    applicationBinding.tvStatus.setBackgroundColor(pending_background)
                }

            }


            // The record rides on the button's tag, so the tap handler reads whichever record the
            // row holds when it is tapped.
            applicationBinding.btnCancel.tag = appInfo

            applicationBinding.btnCancel.setOnClickListener {
                val data: RemitanceItemData = it.tag as RemitanceItemData

                val id = data.id

                // Cancel is only reported for a non-null, non-empty id. Otherwise the tap does
                // nothing.
                if (id != null && id.isNotEmpty()) {
                    listener.onCancelTransaction(id)
                }
            }

            applicationBinding.btnModify.tag = appInfo

            applicationBinding.btnModify.setOnClickListener {
                val data: AddMoneyDetails? = it.tag as? AddMoneyDetails

                listener.onModifyTransaction(data)

            }
        }

    }
}
