/*
 * Lists NTC plans in a RecyclerView, one row per NTCItemdata showing name, price and description.
 * setAppList replaces the list and redraws it. Each bound row stores its position as its view id,
 * so a tap reports that index to the NepalInternetPayListener through onCategoryClick.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.NTCItemdata
import com.lanbefen.dsewa.databinding.ItemNcellPlansBinding
import com.lanbefen.dsewa.ui.listener.NepalInternetPayListener

class NTCPlansAdapter(private val mContext: Context, private var listener: NepalInternetPayListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty and holds the caller's list reference after setAppList.
     */
    private var mCategoryList = ArrayList<NTCItemdata>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemNcellPlansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    fun setAppList(categoryModel: ArrayList<NTCItemdata>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appInfo = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(appInfo)
        // The position is kept in the view id because the click lambda reads view.id. For example,
        // a tap on the third row calls onCategoryClick(2).
        holder.itemView.id = position
        holder.itemView.setOnClickListener { view: View ->
            listener.onCategoryClick(view.id)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemNcellPlansBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: NTCItemdata) {
            applicationBinding.tvTitle.text = appInfo.package_name.toString()
            // Price follows the localized amount label and ": ", so a price of 500 shows as the
            // label then ": 500".
            applicationBinding.tvPrice.text = mContext.getString(R.string.amount) +": "+appInfo.price
            applicationBinding.tvDescription.text = appInfo.description.toString()

        }
    }
}
