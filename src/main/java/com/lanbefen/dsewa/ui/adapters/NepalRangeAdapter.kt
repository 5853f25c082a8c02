/*
 * Shows service-provider Plans as a list that displays only the amounts, one per row. It passes
 * the tapped row's position to a NepalRechargeListener through onCategoryClick. Data arrives only
 * via setAppList, which swaps the whole list and redraws every row. The listener has to index the
 * same list to find the chosen plan.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.serviceprovider.Plans
import com.lanbefen.dsewa.databinding.ItemNepalRechargeBinding
import com.lanbefen.dsewa.ui.listener.NepalRechargeListener

class NepalRangeAdapter(private val mContext: Context, listener: NepalRechargeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mCategoryList = ArrayList<Plans>()
    private var listener: NepalRechargeListener

    init {
        this.listener = listener
    }

    /**
     * There is no diffing, so every visible row is rebound, and an empty list simply yields zero
     * rows.
     */
    fun setAppList(categoryModel: ArrayList<Plans>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categories = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(categories)
        // Tying the id to the bound position lets one lambda shape serve all rows; the fifth row
        // reports 4.
        holder.itemView.id = position
        holder.itemView.setOnClickListener { view -> listener.onCategoryClick(view.id) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding = ItemNepalRechargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon constructor(private val applicationBinding: ItemNepalRechargeBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: Plans) {
            // Only the amount's toString form is shown, with no currency or other formatting
            // added.
            applicationBinding.tvTitle.text = appInfo.amount.toString()
        }
    }
}
