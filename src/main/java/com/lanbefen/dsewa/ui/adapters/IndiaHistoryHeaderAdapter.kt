/*
 * Shows recharge history grouped by day, with each row holding a date header above a nested list
 * of that day's recharges. setAppList swaps in the day list and redraws every row.
 * onCreateViewHolder inflates the header layout, and onBindViewHolder passes the day's data to
 * bind. bind builds a fresh IndiaHistoryItemAdapter for that day and hands it the same listener,
 * so taps on inner items reach the caller.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.indiarecharge.RechargeHistoryIndiaDateWiseData
import com.lanbefen.dsewa.databinding.ItemOrderHeaderBinding
import com.lanbefen.dsewa.ui.listener.IndiaRechargeListener
import com.lanbefen.dsewa.util.getDayFormatTime

class IndiaHistoryHeaderAdapter(private val mContext: Context, private var listener: IndiaRechargeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setAppList is called.
     */
    private var mCategoryList = ArrayList<RechargeHistoryIndiaDateWiseData>()

    /**
     * Holds the passed list itself, not a copy, and notifyDataSetChanged rebinds all visible rows
     * because no finer change is reported.
     */
    fun setAppList(categoryModel: ArrayList<RechargeHistoryIndiaDateWiseData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mCategoryList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns RecyclerHolderCatIcon.
        val data = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(data)
        holder.itemView.tag = data
        holder.itemView.setOnClickListener {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemOrderHeaderBinding = ItemOrderHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    /**
     * A row's id equals its position, so the third header gets id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemOrderHeaderBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: RechargeHistoryIndiaDateWiseData) {
            applicationBinding.tvDate.text = getDayFormatTime(appInfo.date).toString()
            // Each date header hosts its own list of the recharges made on that day
            val categoryHomeItemAdapter = IndiaHistoryItemAdapter(mContext, listener)
            // A new nested adapter is made on every bind, so a recycled header drops the inner
            // list of the day it showed before.
            applicationBinding.rvOrderItems.adapter = categoryHomeItemAdapter
            categoryHomeItemAdapter.setAppList(appInfo.data)
        }
    }

}
