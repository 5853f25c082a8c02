/*
 * Shows add-money history grouped by date: each row is a date header holding its own nested
 * RecyclerView that lists that day's AddMoneyDetails through a new AddMoneyItemAdapter. setAppList
 * swaps the whole list and redraws every header. The MyOrderListener given here is handed to each
 * nested adapter, so cancel and modify taps from any inner row reach this one listener.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyDateWiseData
import com.lanbefen.dsewa.databinding.ItemOrderHeaderBinding
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.util.getDayFormatTime

class AddMoneyHeaderAdapter(
    private val mContext: Context,
    private var listener: MyOrderListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mCategoryList = arrayListOf<AddMoneyDateWiseData>()
    fun setAppList(categoryModel: ArrayList<AddMoneyDateWiseData>) {
        // Keeps the caller's list itself, not a copy, so later changes to it show only after
        // another notify call.
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appInfo: AddMoneyDateWiseData = mCategoryList[position]
        // The cast holds because onCreateViewHolder only ever creates RecyclerHolderCatIcon.
        val applicationHolder: RecyclerHolderCatIcon =
            holder as RecyclerHolderCatIcon
        applicationHolder.bind(appInfo)
        // The tag keeps the bound day's data on the row view.
        holder.itemView.tag = appInfo

        holder.itemView.setOnClickListener {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecyclerHolderCatIcon(
            ItemOrderHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(
        private var applicationBinding: ItemOrderHeaderBinding
    ) : RecyclerView.ViewHolder(applicationBinding.root) {

        /**
         * Each bind builds a fresh inner adapter, so a reused header row never keeps the previous
         * date's entries; getDayFormatTime turns appInfo.date into the header text.
         */
        fun bind(appInfo: AddMoneyDateWiseData) {
            applicationBinding.tvDate.text =
                getDayFormatTime(appInfo.date).toString()
            val addressAdapter =
                AddMoneyItemAdapter(mContext, listener)
            applicationBinding.rvOrderItems.adapter = addressAdapter
            // The day's entries are passed after the adapter is attached, so the nested list draws
            // them on its first layout.
            addressAdapter.setAppList(appInfo.data)

        }

    }


}
