/*
 * Lists CircleItemData entries by their state and passes the tapped entry to an
 * IndiaRechargeListener through onClickCircle. The caller supplies the entries through setAppList,
 * which redraws all rows. Each row is inflated from the shared title layout. onBindViewHolder
 * stores the entry in the row's tag so that the click handler can send it on.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.requests.CircleItemData
import com.lanbefen.dsewa.databinding.ItemNepalRechargeBinding
import com.lanbefen.dsewa.ui.listener.IndiaRechargeListener

public class CircleAdapter(
    private val mContext: Context,
    private var listener: IndiaRechargeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<CircleItemData> = ArrayList()

    /**
     * Holds the caller's list itself; a new call replaces it and refreshes the whole view.
     */
    fun setAppList(categoryModel: ArrayList<CircleItemData>) {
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
        // The tag carries the entry so the click handler below can cast it back to CircleItemData.
        holder.itemView.tag = listData
        holder.itemView.setOnClickListener(View.OnClickListener { v: View ->
            listener.onClickCircle(
                v.tag as CircleItemData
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

        fun bind(appInfo: CircleItemData) {
            // The title shows only state, turned to text with toString.
            applicationBinding.tvTitle.text = appInfo.state.toString()

        }
    }

    /**
     * The position doubles as the id, so row 5 has id 5.
     */
    override fun getItemId(position: Int): Long {
        return (position).toLong()
    }

}
