/*
 * Lists Packages entries and forwards taps to a NepalInternetPayListener. Each row shows the
 * currency and amount as its title and the package value as its description. setAppList replaces
 * the backing list and triggers a full rebind. Each bind stores the row position in the item view
 * id, and the click handler passes that id on, so the listener gets an index into the list last
 * set.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.nepalcheck.Packages
import com.lanbefen.dsewa.databinding.ItemNepalInternetBinding
import com.lanbefen.dsewa.ui.listener.NepalInternetPayListener

class NepalInternetPayAdapter(private val mContext: Context, listener: NepalInternetPayListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mCategoryList = ArrayList<Packages>()
    private var listener: NepalInternetPayListener

    init {
        this.listener = listener
    }

    fun setAppList(categoryModel: ArrayList<Packages>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val plansModel  = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(plansModel)
        // The id is rewritten on every bind, so a recycled view reports its current position, not
        // the one it first showed.
        holder.itemView.id = position
        holder.itemView.setOnClickListener { view -> listener.onCategoryClick(view.id) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding = ItemNepalInternetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    /**
     * Ids equal positions, so an item's id changes whenever the list is replaced with a different
     * order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon constructor(private val applicationBinding: ItemNepalInternetBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: Packages) {
            // Joined with one space, so currency "X" and amount 500 show as "X 500".
            applicationBinding.tvTitle.text = appInfo.currency +" "+ appInfo.amount
            applicationBinding.tvDescription.text = appInfo.value.toString()
        }
    }
}
