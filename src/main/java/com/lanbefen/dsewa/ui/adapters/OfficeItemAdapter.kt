/*
 * Lists electricity offices by name and reports a tapped row to the ElectricityPayListener by its
 * position. setAppList replaces the list and redraws all rows. Each bind writes the office name
 * and stores the row's position as the view id, and the click handler reads that id back.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.eletricityoffices.ElectricityOfficesItem
import com.lanbefen.dsewa.databinding.SpinnerBinding
import com.lanbefen.dsewa.ui.listener.ElectricityPayListener

class OfficeItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val mContext: Context
    private var listener: ElectricityPayListener
    /**
     * Empty until setAppList supplies a list, so no rows are drawn before then.
     */
    private var mCategoryList: ArrayList<ElectricityOfficesItem> =
        arrayListOf<ElectricityOfficesItem>()

    constructor(mContext: Context, listener: ElectricityPayListener) : super() {
        this.mContext = mContext
        this.listener = listener
    }

    fun setAppList(categoryModel: ArrayList<ElectricityOfficesItem>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var data = mCategoryList.get(position)
        (holder as RecyclerHolderCatIcon).bind(data)
        // The id is rewritten on every bind, so a recycled view always carries its current
        // position. For example, the third office gets id 2.
        holder.itemView.id = position
        holder.itemView.setOnClickListener {

            // The id is read from the clicked view rather than captured in the lambda. The
            // listener therefore gets the zero-based index of whichever item was bound last into
            // this view.
            var id = it.id
            listener.onCategoryClick(id)
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SpinnerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecyclerHolderCatIcon(binding)
    }

    //return the position as the id of each item
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private var applicationBinding: SpinnerBinding) :
        RecyclerView.ViewHolder(applicationBinding!!.root) {
        fun bind(appInfo: ElectricityOfficesItem) {
            applicationBinding!!.tvTitle.text = appInfo.office_name.toString()
        }
    }
}
