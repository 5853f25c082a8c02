/*
 * Lists remittance option values as tappable rows and hands the tapped DataOptions to a
 * CSPListener. setAppList replaces the list and redraws it. Each bound row shows the option's
 * value and keeps the option in its tag, and the click handler casts the tag back before calling
 * onOptionClicked.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.remittancestatic.DataOptions
import com.lanbefen.dsewa.databinding.ItemNepalRechargeBinding
import com.lanbefen.dsewa.ui.listener.CSPListener

class RemittanceStaticDataAdapter (
    private val mContext: Context,
    private var listener: CSPListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Starts empty, so no rows are shown until setAppList is called.
     */
    private var mCategoryList: ArrayList<DataOptions>

    init {
        mCategoryList = ArrayList()
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    fun setAppList(categoryModel: ArrayList<DataOptions>) {
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val appInfo = mCategoryList[position]
            (holder as RecyclerHolderCatIcon).bind(appInfo)
            // The view id is set to the row position and the tag to the option. The click reads
            // the tag, so the option reported is the one bound last.
            holder.itemView.id = position
            holder.itemView.tag = appInfo
            holder.itemView.setOnClickListener(View.OnClickListener {
                this.listener.onOptionClicked(it.tag as DataOptions)
            })
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val view = ItemNepalRechargeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        holder =
            RecyclerHolderCatIcon(
                view
            )
        return holder
    }

    /**
     * Positions double as ids, so an id shifts when earlier rows change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(val applicationBinding: ItemNepalRechargeBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(appInfo: DataOptions) {
            // A null value is rendered as the text null by the string template.
            applicationBinding.tvTitle.text = "${appInfo.value}"

        }

    }
}
