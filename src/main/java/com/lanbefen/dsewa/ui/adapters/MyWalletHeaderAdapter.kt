/*
 * Shows wallet history grouped by date. Each row holds a formatted date header and a nested
 * RecyclerView that lists that date's entries through MyWalletItemAdapter. setAppList replaces the
 * outer list and redraws every row. The listener is not used by the header rows themselves and is
 * handed on to each nested adapter, so item events come from the inner lists.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.wallethistory.WalletHistoryDateWiseData
import com.lanbefen.dsewa.databinding.ItemOrderHeaderBinding
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.util.getDayFormatTime

class MyWalletHeaderAdapter(private val mContext: Context, private var listener: MyOrderListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<WalletHistoryDateWiseData> = ArrayList()

    fun setAppList(categoryModel: ArrayList<WalletHistoryDateWiseData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mCategoryList[position]

        (holder as MyWalletHeaderAdapter.RecyclerHolderCatIcon).bind(data)
        // The tag holds the date group bound to this recycled view.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding: ItemOrderHeaderBinding =
            ItemOrderHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemOrderHeaderBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: WalletHistoryDateWiseData) {
            applicationBinding.tvDate.text = getDayFormatTime(appInfo.date).toString()
            // A new nested adapter is built on every bind, so a recycled header row discards the
            // previous date's inner adapter instead of reusing it.
            val itemAdapter: MyWalletItemAdapter =
                MyWalletItemAdapter(mContext, listener)
            applicationBinding.rvOrderItems.adapter = itemAdapter
            // The inner list is filled after the adapter is attached, and its setAppList triggers
            // the redraw of that date's entries.
            itemAdapter.setAppList(appInfo.data)
        }
    }
}
