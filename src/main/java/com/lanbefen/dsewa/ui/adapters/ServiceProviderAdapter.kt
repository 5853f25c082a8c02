/*
 * Shows a list of provider items as RecyclerView rows, each with a name and, when one is set, an
 * image. The caller passes in the whole list through setAppList, which redraws every row.
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills that row from
 * the item at its position. Image loading and tap handling go to the listener, so the adapter
 * itself keeps only the current list.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.databinding.ItemAcceptedOrderBinding
import com.lanbefen.dsewa.ui.listener.ServiceProviderListener
import com.lanbefen.dsewa.util.AppConstants

class ServiceProviderAdapter constructor(
    private val mContext: Context,
    private var listener: ServiceProviderListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so no rows show until setAppList is called.
     */
    private var mCategoryList = ArrayList<ProviderItem>()

    /**
     * Keeps a reference to the given list rather than a copy, and redraws all rows because no
     * narrower change is known.
     */
    fun setAppList(categoryModel: ArrayList<ProviderItem>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(data)
        // The item position is stored in the view id and reported on click
        holder.itemView.id = position
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The listener gets the row position read back from the view id, not the item
                // itself.
                listener.onCategoryClick(v!!.id)
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding = ItemAcceptedOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemAcceptedOrderBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: ProviderItem) {
            applicationBinding.title.text = appInfo.provider_name.toString()
            // Rows with a null or empty image get no load call, so a reused row's icon keeps
            // whatever it showed before.
            if (!appInfo.image.isNullOrEmpty())
            // The full address is the shared image base with the item's image path added to its
            // end.
            listener.onLoadImage(AppConstants.imageBaseUrl+appInfo.image.toString(),applicationBinding.icon)

        }


    }
}
