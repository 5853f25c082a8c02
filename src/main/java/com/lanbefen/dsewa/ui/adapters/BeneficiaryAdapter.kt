/*
 * Shows a list of beneficiaries and passes taps on them to a RemmitanceListenerListener. The
 * caller hands over the whole list through setAppList, which keeps that list reference and redraws
 * every row. onCreateViewHolder inflates a row, and onBindViewHolder fills it with the name and
 * mobile number and wires two taps: a tap on the row sends the whole item, and a tap on the delete
 * icon sends only its id.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.checkcustomer.BeneficiaryData
import com.lanbefen.dsewa.databinding.ItemBeneficiriesBinding
import com.lanbefen.dsewa.ui.listener.RemmitanceListenerListener

public class BeneficiaryAdapter(
    private val mContext: Context,
    private var listener: RemmitanceListenerListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<BeneficiaryData> = ArrayList()

    /**
     * Keeps the caller's list itself, not a copy, and redraws all rows; an empty list leaves no
     * rows.
     */
    fun setAppList(categoryModel: ArrayList<BeneficiaryData>) {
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
        // The tag holds the bound item so the click handler below can cast it back from the view
        // it receives.
        holder.itemView.tag = listData
        holder.itemView.setOnClickListener(View.OnClickListener { v: View ->
            listener.onBeneficiaryClick(
                v.tag as BeneficiaryData
            )
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val appAppBinding =
            ItemBeneficiriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(appAppBinding)
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemBeneficiriesBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(appInfo: BeneficiaryData) {
            applicationBinding.tvName.text = "Name: ${appInfo.ReceiverName}"
            applicationBinding.tvMobileNumber.text = "Mobile: ${appInfo.ReceiverMobileNo}"
            // The delete handler is set again on each bind because a reused row may now show
            // another beneficiary; it passes appInfo.id, not the whole item.
            applicationBinding.ivDelete.setOnClickListener(View.OnClickListener { v: View? ->
                listener.onClickDeleteBenaficary(
                    appInfo.id
                )
            })
        }
    }

    /**
     * The id is the position, so row 3 gets id 3 whatever item it shows.
     */
    override fun getItemId(position: Int): Long {
        return (position).toLong()
    }

}
