/*
 * Lists static history entries from a caller-supplied IconPojo list, showing each entry's drawable
 * and title and passing taps to HistoryListener as the row position. Holders are built through
 * DataBindingUtil so that onBindViewHolder can recover each row's binding from its root view. The
 * list is a public var, and nothing here refreshes it, so the caller must notify the adapter after
 * changing it.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.dsewa.IconPojo
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.databinding.ItemHistoryBinding
import com.lanbefen.dsewa.ui.listener.HistoryListener

import java.util.ArrayList

class HistoryItemAdapter(
    var context: Context,
    var pojo: ArrayList<IconPojo>,
    val homelistener: HistoryListener,
) : RecyclerView.Adapter<HistoryItemAdapter.ViewHolderClass>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderClass {
        // This field keeps only the binding made most recently, and binding code does not read it.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_history,
            parent,
            false
        )
        return ViewHolderClass(mBinding!!)
    }

    inner class ViewHolderClass(itemView: ItemHistoryBinding) : RecyclerView.ViewHolder(itemView.root) {
    }

    private var mBinding: ItemHistoryBinding? = null

    override fun onBindViewHolder(holder: ViewHolderClass, position: Int) {
        // Flags each bound holder as not recyclable.
        holder.setIsRecyclable(false)
        // getBinding returns the binding that DataBindingUtil.inflate attached to this root, and
        // this local shadows the mBinding field.
        val mBinding = DataBindingUtil.getBinding<ItemHistoryBinding>(holder.itemView)
        mBinding!!.icon.setImageResource(pojo[position].icon)
        mBinding!!.title.text = pojo[position].title
        mBinding!!.llCategory.id = position
        mBinding!!.llCategory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val id = view.id
                // The position kept in llCategory's id is read back here, so tapping row 0 sends
                // 0.
                homelistener.onStaticCategoryClick(id)
            }
        })

    }

    override fun getItemCount(): Int {
        return pojo.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
