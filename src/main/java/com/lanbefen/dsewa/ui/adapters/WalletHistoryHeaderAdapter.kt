/*
 * Shows wallet history grouped by date. Each row of this adapter is a date header that holds its
 * own nested RecyclerView of that day's entries. setAppList replaces the list of date groups and
 * redraws it. When a header is bound, it formats the date and builds a WalletHsitoryItemAdapter
 * for the nested list, passing on the same context and listener so that entry rows report to this
 * adapter's listener.
 */
package com.lanbefen.dsewa.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.dsewa.data.responses.remittwalletHsitory.RemmitanceWalletHistoryDateWiseData
import com.lanbefen.dsewa.databinding.ItemOrderHeaderBinding
import com.lanbefen.dsewa.ui.listener.RemmitanceWalletListener
import com.lanbefen.dsewa.util.getDayFormatTime

class WalletHistoryHeaderAdapter constructor(private val mContext: Context, private var listener : RemmitanceWalletListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mCategoryList = ArrayList<RemmitanceWalletHistoryDateWiseData>()

    /**
     * The lint warning is silenced because the whole list is replaced, so there is no narrower
     * change to report.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAppList(categoryModel: ArrayList<RemmitanceWalletHistoryDateWiseData>) {
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(data)

       holder.itemView.tag = data
        holder.itemView.setOnClickListener(object :View.OnClickListener{
             override fun onClick(v: View?) {
            }

        })


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding = ItemOrderHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemOrderHeaderBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: RemmitanceWalletHistoryDateWiseData) {
            // The group's date goes through getDayFormatTime, and toString turns whatever that
            // returns into display text.
            applicationBinding.tvDate.text = getDayFormatTime(appInfo.date).toString()
            // A new nested adapter is made on every bind, so a reused header view drops the
            // previous day's adapter and shows only the entries of the group now bound.
            val adapter =  WalletHsitoryItemAdapter(mContext,listener)
            applicationBinding.rvOrderItems.adapter = adapter
            adapter.setAppList(appInfo.data)
        }




    }


}
