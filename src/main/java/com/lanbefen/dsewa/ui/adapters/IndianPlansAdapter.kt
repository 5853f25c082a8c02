/*
 * Shows recharge plans in a RecyclerView and hands the tapped plan to
 * IndiaRechargeListener.onClickPlan. setAppList swaps in the caller's list and redraws every row.
 * onCreateViewHolder inflates one row binding, and onBindViewHolder fills it and stores the plan
 * in the row's tag, where the click handler reads it back.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.indiarecharge.PlansItemData
import com.lanbefen.dsewa.databinding.ItemIndianPlansBinding
import com.lanbefen.dsewa.ui.listener.IndiaRechargeListener

class IndianPlansAdapter(private val mContext: Context, private var listener: IndiaRechargeListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setAppList is called.
     */
    private var mCategoryList: ArrayList<PlansItemData> = ArrayList()

    fun setAppList(categoryModel: ArrayList<PlansItemData>) {
        // Only the reference is stored, so the adapter shows the caller's list object itself.
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount reports the size of this list, which keeps position below it.
        val data = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(data)
        holder.itemView.id = position
        // The tag holds the plan bound most recently, so a reused row reports what it shows now
        // rather than what it showed when first bound.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener { v: View ->
            val data = v.tag as PlansItemData
            listener.onClickPlan(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemIndianPlansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)

    }


    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemIndianPlansBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: PlansItemData) {
            // Each line is a localized label, then ": ", then the raw field, for example the price
            // label followed by ": 199" when amount is 199.
            applicationBinding.tvDescription.text=mContext.getString(R.string.description)+": "+appInfo.detail
            applicationBinding.tvValidity.text=mContext.getString(R.string.validity)+": "+appInfo.validity
            applicationBinding.tvTalktime.text=mContext.getString(R.string.talktime)+": "+appInfo.talktime
            applicationBinding.tvPrice.text=mContext.getString(R.string.india_currency_sign)+": "+appInfo.amount
        }

    }

    /**
     * The id is just the position, so row 3 gets id 3.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
