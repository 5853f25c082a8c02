/*
 * Shows a list of NCellPlans as cards and reports taps to a NepalInternetPayListener. Each card
 * shows the headline, the localized amount label with the amount, and the description. The owner
 * supplies data through setAppList, which swaps the whole list and redraws every row.
 * onCreateViewHolder inflates one binding per row, and onBindViewHolder fills it and wires the
 * click. Taps arrive as the row's position, so the owner finds the tapped plan by indexing the
 * list it passed in.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.ncellplans.NCellPlans
import com.lanbefen.dsewa.databinding.ItemNcellPlansBinding
import com.lanbefen.dsewa.ui.listener.NepalInternetPayListener

class NcellPlansAdapter(private val mContext: Context, listener: NepalInternetPayListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mCategoryList = ArrayList<NCellPlans>()
    private var listener: NepalInternetPayListener

    init {
        this.listener = listener
    }

    /**
     * Keeps the given list itself, not a copy, so later edits by the caller are not shown until
     * another call here.
     */
    fun setAppList(categoryModel: ArrayList<NCellPlans>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val plansModel  = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(plansModel)
        // The position is stored as the view id so the click lambda can read it back; tapping the
        // third row sends 2 to onCategoryClick.
        holder.itemView.id = position
        holder.itemView.setOnClickListener { view -> listener.onCategoryClick(view.id) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding = ItemNcellPlansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon constructor(private val applicationBinding: ItemNcellPlansBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: NCellPlans) {
            applicationBinding.tvTitle.text = appInfo.headline.toString()
            // The prefix comes from the amount string resource, then a colon, then the plan
            // amount.
            applicationBinding.tvPrice.text = "${mContext.getString(R.string.amount)}: ${appInfo.amount}"
            applicationBinding.tvDescription.text = appInfo.description.toString()
        }
    }
}
