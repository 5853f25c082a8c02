/*
 * Shows users with their name and mobile number and reports taps to a SearchListener. setAppList
 * swaps in a new list and redraws all rows. On a tap the listener receives the row's position,
 * read from the view id that onBindViewHolder sets, rather than the User itself.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.databinding.ItemUserListBinding
import com.lanbefen.dsewa.ui.listener.SearchListener

class SearchUserAdapter (
    private val mContext: Context,
    private var listener: SearchListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Empty until setAppList supplies users, so getItemCount starts at 0.
     */
    private var mCategoryList: ArrayList<User>

    init {
        mCategoryList = ArrayList()
    }

    fun setAppList(categoryModel: ArrayList<User>) {
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val appInfo = mCategoryList[position]
            (holder as RecyclerHolderCatIcon).bind(appInfo)
            // The view id carries the position to the click handler: a tap on the third row calls
            // onCategoryClick(2). The id is rewritten on every bind, so a recycled view reports
            // its current position.
            holder.itemView.id = position
            holder.itemView.tag = appInfo
            holder.itemView.setOnClickListener(View.OnClickListener {
                val categoryId = it.id
                    listener.onCategoryClick(categoryId)
            })
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val view = ItemUserListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        holder =
            RecyclerHolderCatIcon(
                view
            )
        return holder
    }

    /**
     * Positions double as ids, so an id shifts when users are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(val applicationBinding: ItemUserListBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(appInfo: User) {
            // A null name or mobile shows as the text null.
            applicationBinding.tvName.text = "${appInfo.name}"
            applicationBinding.tvNumber.text = "${appInfo.mobile}"
        }

    }
}
