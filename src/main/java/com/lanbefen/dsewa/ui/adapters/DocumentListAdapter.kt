/*
 * Shows remittance documents as a list. setAppList swaps in the whole backing list and refreshes,
 * onCreateViewHolder builds one holder type from ItemDocumentListBinding, and onBindViewHolder
 * fills the holder and wires its click. Image loading and click handling both go to the
 * CSPListener, so the adapter never fetches anything itself. A tapped row reports the position it
 * was last bound at, which is carried in the row view's id.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.remittancedocumentdata.RemittanceDocumentData
import com.lanbefen.dsewa.databinding.ItemDocumentListBinding
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.util.AppConstants

import java.util.ArrayList

class DocumentListAdapter(
    private val mContext: Context,
    private var listener : CSPListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<RemittanceDocumentData> = ArrayList()


    /**
     * Keeps the caller's list by reference rather than copying it, so later edits to that list
     * appear only after another setAppList or notify call.
     */
    fun setAppList(categoryModel: ArrayList<RemittanceDocumentData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data: RemittanceDocumentData = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(data)
        // The view id stores the position, and the click handler below reads it back, so row 3
        // reports 3 to onCategoryClick.
        holder.itemView.id = position
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val id: Int = view.id
                listener.onCategoryClick(id)

            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val applicationBinding = ItemDocumentListBinding.inflate(inflater, parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemDocumentListBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: RemittanceDocumentData) {
            // The title is whatever toString gives for document.value.
            applicationBinding.title.text = appInfo.document.value.toString()
            // A null or empty path puts back the default icon. A path containing ".pdf" anywhere
            // gets the fixed PDF icon. Any other path is loaded from imageBaseUrl plus the path.
            if (appInfo.file_path != null && appInfo.file_path.isNotEmpty()) {
                if (appInfo.file_path.contains(".pdf")) {
                    applicationBinding.icon.setImageResource(R.drawable.ic_pdf_format)
                } else {
                    listener.onLoadImage(AppConstants.imageBaseUrl+appInfo.file_path, applicationBinding.icon)
                }
            } else {
                applicationBinding.icon.setImageResource(R.drawable.ic_asset_address_proof)
            }
        }

    }

}
