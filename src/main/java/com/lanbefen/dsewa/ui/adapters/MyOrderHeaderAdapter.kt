/*
 * Shows recharge history grouped by date. Each row is a date header that holds its own nested
 * RecyclerView. bind formats the date with getDayFormatTime and builds a MyOrderItemAdapter for
 * that row, with the same context and listener. It then hands that adapter the date's data list,
 * so taps on the inner items go to MyOrderListener through that inner adapter.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryDateWiseData
import com.lanbefen.dsewa.databinding.ItemOrderHeaderBinding
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.util.getDayFormatTime

class MyOrderHeaderAdapter(private val mContext: Context, private var listener: MyOrderListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each element is one date group whose data list fills the nested list.
     */
    private var mCategoryList: ArrayList<RechargeHistoryDateWiseData> = ArrayList()

    fun setAppList(categoryModel: ArrayList<RechargeHistoryDateWiseData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mCategoryList[position]

        (holder as RecyclerHolderCatIcon).bind(data)


        // The header row stores its date group as the tag. Taps on orders are handled by the inner
        // adapter.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener { v: View ->
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding =
            ItemOrderHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)

    }


    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemOrderHeaderBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: RechargeHistoryDateWiseData) {
            // getDayFormatTime receives the raw date and its result is shown as text.
            applicationBinding.tvDate.text = getDayFormatTime(appInfo.date).toString()
            // A new inner adapter on every bind means a recycled header starts from this date's
            // orders only, never the previous date's.
            val adapter = MyOrderItemAdapter(mContext, listener)
            applicationBinding.rvOrderItems.adapter = adapter
            // The list is passed after the adapter is attached to rvOrderItems, and the header's
            // context and listener carry through to each order row.
            adapter.setAppList(appInfo.data)
        }

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
