/*
 * Lists branches as one-title rows and reports the tapped branch to a CSPListener through
 * onBranchClick. setAppList swaps in the caller's list and refreshes all rows. onCreateViewHolder
 * inflates the shared title layout, and onBindViewHolder sets the title and stores the item in the
 * row's tag for the click handler.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.branchdata.BranchData
import com.lanbefen.dsewa.databinding.ItemNepalRechargeBinding
import com.lanbefen.dsewa.ui.listener.CSPListener

public class BranchAdapter(
    private val mContext: Context,
    private var listener: CSPListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<BranchData> = ArrayList()

    /**
     * Takes the caller's list by reference; each call triggers a full redraw.
     */
    fun setAppList(categoryModel: ArrayList<BranchData>) {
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
        // The handler reads the branch back from this tag instead of holding the position, so it
        // gets whatever item the row was last bound to.
        holder.itemView.tag = listData
        holder.itemView.setOnClickListener(View.OnClickListener { v: View ->
            listener.onBranchClick(
                v.tag as BranchData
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

        fun bind(appInfo: BranchData) {
            // capitalize upper-cases only the first character, so "pokhara" shows as "Pokhara" and
            // the other letters stay as given.
            applicationBinding.tvTitle.text = appInfo.branch.capitalize()

        }
    }

    /**
     * Returns the position as the id, so ids follow row order.
     */
    override fun getItemId(position: Int): Long {
        return (position).toLong()
    }

}
