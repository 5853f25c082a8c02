/*
 * Lists districts as one-title rows and hands the tapped district to a CSPListener through
 * onDistrictClick. setAppList replaces the list and redraws every row. onCreateViewHolder inflates
 * the shared title layout, and onBindViewHolder writes the district name and attaches a click
 * handler that reads the item back from the row's tag.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.districtdata.DistrictData
import com.lanbefen.dsewa.databinding.ItemNepalRechargeBinding
import com.lanbefen.dsewa.ui.listener.CSPListener

public class DistrictAdapter(
    private val mContext: Context,
    private var listener: CSPListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<DistrictData> = ArrayList()

    /**
     * Keeps the given list by reference and refreshes all rows; an empty list clears the view.
     */
    fun setAppList(categoryModel: ArrayList<DistrictData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listData = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(listData)
        holder.itemView.id = position
        // The tag is what the click handler casts to DistrictData, so it must be set before any
        // tap.
        holder.itemView.tag = listData
        holder.itemView.setOnClickListener(View.OnClickListener { v: View ->
            listener.onDistrictClick(
                v.tag as DistrictData
            )
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val appAppBinding =
            ItemNepalRechargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(appAppBinding)
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemNepalRechargeBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(appInfo: DistrictData) {
            // Only the district field is shown, turned to text with toString.
            applicationBinding.tvTitle.text = appInfo.district.toString()

        }
    }

    /**
     * Returns the position as the id, so row 0 gets id 0.
     */
    override fun getItemId(position: Int): Long {
        return (position).toLong()
    }

}
