/*
 * Lists banks by name from a `BankData` list. A tap passes the tapped row's `BankData` to
 * `CSPListener.onBankClick`. `setAppList` replaces the list reference, not a copy, and redraws
 * every row.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.bankdata.BankData
import com.lanbefen.dsewa.databinding.ItemNepalRechargeBinding
import com.lanbefen.dsewa.ui.listener.CSPListener

class BankAdapter(
    private val mContext: Context, private var listener: CSPListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<BankData> = ArrayList()

    fun setAppList(categoryModel: ArrayList<BankData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data: BankData = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(data)
        // Id and tag are reset on every bind so a reused row always refers to its current item.
        // The listener reads the item from the clicked view's tag rather than capturing the
        // position.
        holder.itemView.id = position
        holder.itemView.tag = data
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The view passed in is this row's `itemView`, whose tag was set to its `BankData`
                // just above.
                listener.onBankClick(view!!.tag as BankData)
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ItemNepalRechargeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return RecyclerHolderCatIcon(inflater)
    }

    /**
     * Position doubles as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemNepalRechargeBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(appInfo: BankData) {
            // Only the bank name is shown, through `toString` on `bank`.
            applicationBinding.tvTitle.text = appInfo.bank.toString()
        }
    }


}
