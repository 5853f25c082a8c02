/*
 * Lists municipalities by name and passes the tapped one to CSPListener.onMUncipalityClick.
 * setAppList replaces the list and redraws all rows. onCreateViewHolder inflates the reused
 * ItemNepalRechargeBinding row. onBindViewHolder writes the municipality text into tvTitle and
 * keeps the item in the row's tag for the click handler.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.dsewa.data.responses.muncipality.MuncipalityData
import com.lanbefen.dsewa.databinding.ItemNepalRechargeBinding
import com.lanbefen.dsewa.ui.listener.CSPListener

class MuncipalityAdapter(private val mContext: Context, private var listener: CSPListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Empty until setAppList runs, so getItemCount returns 0 at first.
     */
    private var mCategoryList: ArrayList<MuncipalityData> = ArrayList()

    fun setAppList(categoryModel: ArrayList<MuncipalityData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(data)
        holder.itemView.id = position
        // The click handler reads the item from the tag at tap time, so a recycled row reports the
        // municipality it currently shows.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener { v: View ->
            listener.onMUncipalityClick(v.tag as MuncipalityData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemNepalRechargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)

    }


    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemNepalRechargeBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: MuncipalityData) {
            // toString turns the municipality field into text whatever its declared type is.
            applicationBinding.tvTitle.text = appInfo.municipality.toString()
        }

    }

    /**
     * Ids follow positions, so row 0 has id 0.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
