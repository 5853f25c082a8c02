/*
 * Adapter for popular service badges. Its row count follows the list given to updateList, and rows
 * are inflated from the popular_services_badge layout through DataBindingUtil, then wrapped in a
 * ViewHolderClass.
 */
package com.lanbefen.dsewa.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.home.PopularServiceItem
import com.lanbefen.dsewa.databinding.PopularServicesBadgeBinding

class PopularNepalServicesAdapter :
    RecyclerView.Adapter<PopularNepalServicesAdapter.ViewHolderClass>() {
    /**
     * Every call to onCreateViewHolder overwrites this, so it only ever refers to the most
     * recently inflated row.
     */
    private var mBinding: PopularServicesBadgeBinding? = null
    private var mServiceList: ArrayList<PopularServiceItem> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderClass {
        val inflater = LayoutInflater.from(parent.context)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.popular_services_badge,
            parent,
            false
        )
        return ViewHolderClass(
            mBinding!!
        )
    }

    fun updateList(updatedList: ArrayList<PopularServiceItem>) {
        // The new list replaces the old one by reference, and notifyDataSetChanged redraws every
        // row.
        this.mServiceList = updatedList
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return mServiceList.size
    }

    override fun onBindViewHolder(holder: ViewHolderClass, position: Int) {
    }

    inner class ViewHolderClass(itemView: PopularServicesBadgeBinding) :
        RecyclerView.ViewHolder(itemView.root) {
    }
}
