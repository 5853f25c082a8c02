/*
 * Shows remittance history grouped by date. Each outer row is a date header that holds its own
 * RecyclerView of that date's entries. setAppList takes one RemittanceHistoryDateWiseData per
 * date. Bind formats the date with getDayFormatTime and builds a RemittanceHsitoryItemAdapter for
 * the nested list, passing on this adapter's context and MyOrderListener.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.remittancehistory.RemittanceHistoryDateWiseData
import com.lanbefen.dsewa.databinding.ItemOrderHeaderBinding
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.util.getDayFormatTime

class RemittanceHistoryHeaderAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val mContext: Context
    /**
     * Stored here only to be handed to every nested item adapter, so all entries report to the
     * same listener.
     */
    private var listener: MyOrderListener
    private var mCategoryList: ArrayList<RemittanceHistoryDateWiseData> =
        arrayListOf<RemittanceHistoryDateWiseData>()

    constructor(mContext: Context, listener: MyOrderListener) : super() {
        this.mContext = mContext
        this.listener = listener
    }

    fun setAppList(categoryModel: ArrayList<RemittanceHistoryDateWiseData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var data = mCategoryList.get(position)
        (holder as RecyclerHolderCatIcon).bind(data)
        // The tag keeps the date group on the header view.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener {
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOrderHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecyclerHolderCatIcon(binding)
    }

    //return the position as the id of each item
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemOrderHeaderBinding) :
        RecyclerView.ViewHolder(applicationBinding!!.root) {
        fun bind(appInfo: RemittanceHistoryDateWiseData) {
            applicationBinding!!.tvDate.text = getDayFormatTime(appInfo.date).toString()
            var adadata =
                RemittanceHsitoryItemAdapter(mContext, listener)
            applicationBinding!!.rvOrderItems.adapter = adadata
            adadata.setAppList(appInfo.data)

        }
    }
}
