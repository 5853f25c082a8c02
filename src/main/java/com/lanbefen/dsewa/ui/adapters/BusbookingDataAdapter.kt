/*
 * Shows plain strings as options in a list and reports the tapped string to a BusBookinListener
 * through onOptionClicked. The caller supplies the options through setAppList. Each row uses the
 * single-title layout. onBindViewHolder puts the string in the row's tag so that the click handler
 * can pass it back.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.databinding.ItemNepalRechargeBinding
import com.lanbefen.dsewa.ui.listener.BusBookinListener

public class BusbookingDataAdapter(
    private val mContext: Context,
    private var listener: BusBookinListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<String> = ArrayList()

    /**
     * Replaces the options by reference and refreshes every row; an empty list shows nothing.
     */
    fun setAppList(categoryModel: ArrayList<String>) {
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
        holder.itemView.tag = listData
        // Set on every bind since a reused row may now hold another option; the option comes from
        // the tag set just above.
        holder.itemView.setOnClickListener(View.OnClickListener { v: View ->
            listener.onOptionClicked(
                v.tag as String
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

        fun bind(appInfo: String) {
            // The string is shown unchanged.
            applicationBinding.tvTitle.text = appInfo
        }
    }

    /**
     * The id equals the position, so the same text at two positions gets two ids.
     */
    override fun getItemId(position: Int): Long {
        return (position).toLong()
    }

}
