/*
 * Lists state entries as single-line RecyclerView rows and tells the listener which state was
 * tapped. setAppList swaps in the whole list and redraws it. onBindViewHolder writes the state
 * name into the row and attaches the entry itself to the row view, so the click handler reads the
 * entry back from the view tag instead of looking it up by position.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.dsewa.data.responses.statedata.StateData
import com.lanbefen.dsewa.databinding.ItemNepalRechargeBinding
import com.lanbefen.dsewa.ui.listener.CSPListener

class StateAdapter constructor(
    private val mContext: Context,
    private var listener: CSPListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mCategoryList = ArrayList<StateData>()


    /**
     * Holds a reference to the caller's list, so later edits to that list show only after another
     * redraw.
     */
    fun setAppList(categoryModel: ArrayList<StateData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(data)
        // The click path here reads only the tag, not this id.
        holder.itemView.id = position
        // This is set on every bind, so a reused row view always carries the entry it currently
        // shows.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                listener.onStateClick(v.tag as StateData)
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding =
            ItemNepalRechargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemNepalRechargeBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: StateData) {
            applicationBinding.tvTitle.text = appInfo.state.toString()

        }


    }


}
