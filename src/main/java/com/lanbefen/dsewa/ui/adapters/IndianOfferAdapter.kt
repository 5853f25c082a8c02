/*
 * Lists recharge offers as cards and passes a tapped offer to the listener. setAppList replaces
 * the list and redraws every card. onBindViewHolder fills a card, stores its offer in the view's
 * tag and sets a click handler that reads the tag back. bind builds each text line from a
 * localised label, ": " and a value.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.indiarecharge.OfferItemdata
import com.lanbefen.dsewa.databinding.ItemIndianPlansBinding
import com.lanbefen.dsewa.ui.listener.IndiaRechargeListener

class IndianOfferAdapter(private val mContext: Context, private var listener: IndiaRechargeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList = ArrayList<OfferItemdata>()

    /**
     * Holds the caller's list itself, so getItemCount and binding follow that list until the next
     * call.
     */
    fun setAppList(categoryModel: ArrayList<OfferItemdata>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mCategoryList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(data)
        // The view id is set to the position, so the fifth card gets id 4.
        holder.itemView.id = position
        holder.itemView.tag = data
        holder.itemView.setOnClickListener {
            // Reading the tag at click time gives the offer this recycled view currently shows.
            val itemdata= it.tag as OfferItemdata
            listener.onClickOffer(itemdata)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemIndianPlansBinding = ItemIndianPlansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemIndianPlansBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: OfferItemdata) {
            applicationBinding.tvDescription.text = mContext.getString(R.string.description) + ": " + appInfo.ofrtext
            // The validity line is filled from the offer's logdesc field.
            applicationBinding.tvValidity.text = mContext.getString(R.string.validity) + ": " + appInfo.logdesc
            // Talktime always shows the not-available string, and no field of the offer is used
            // for it.
            applicationBinding.tvTalktime.text = mContext.getString(R.string.talktime) + ": " + mContext.getString(R.string.na)
            // The price is shown unformatted after the currency sign and ": ", so a price of 199
            // reads as the sign, ": 199".
            applicationBinding.tvPrice.text = mContext.getString(R.string.india_currency_sign) + ": " + appInfo.price
        }
    }

}
