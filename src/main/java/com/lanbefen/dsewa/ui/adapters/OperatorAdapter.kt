/*
 * Lists recharge operators by name and passes the tapped operator's data item to the
 * IndiaRechargeListener. setAppList replaces the backing list and redraws. Each bind fills the
 * name, then stores the position as the view id and the item itself as the view tag, and the click
 * handler reads the tag back.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.requests.OperatorItemData
import com.lanbefen.dsewa.databinding.ItemNepalRechargeBinding
import com.lanbefen.dsewa.ui.listener.IndiaRechargeListener

class OperatorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val mContext: Context
    private var listener: IndiaRechargeListener
    /**
     * Starts empty, so the list shows no rows until setAppList is called.
     */
    private var mCategoryList: ArrayList<OperatorItemData> =
        arrayListOf<OperatorItemData>()

    constructor(mContext: Context, listener: IndiaRechargeListener) : super() {
        this.mContext = mContext
        this.listener = listener
    }

    fun setAppList(categoryModel: ArrayList<OperatorItemData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var data = mCategoryList.get(position)
        (holder as RecyclerHolderCatIcon).bind(data)
        holder.itemView.id = position
        // The tag is set on every bind before any click can happen. This keeps the cast in the
        // click handler valid and pointing at the current item.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener {
            // The item comes from the view's tag, not from a captured variable, so a recycled view
            // reports the operator it shows now.
            var data = it.getTag() as OperatorItemData
            listener.onClickOperator(data)
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNepalRechargeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecyclerHolderCatIcon(binding)
    }

    //return the position as the id of each item
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemNepalRechargeBinding) :
        RecyclerView.ViewHolder(applicationBinding!!.root) {
        fun bind(appInfo: OperatorItemData) {
            applicationBinding!!.tvTitle.text = appInfo.name.toString()
        }
    }
}
