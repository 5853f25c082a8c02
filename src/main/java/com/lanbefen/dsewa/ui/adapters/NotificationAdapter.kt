/*
 * Shows notification entries in a RecyclerView. A caller hands a list to setAppList, which swaps
 * the backing list and asks the view to redraw. Each row is inflated from the notification item
 * layout, and its holder writes the item's title, text and date straight into the binding's views.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.notification.NotificationItemData
import com.lanbefen.dsewa.databinding.ItemNotificationsBinding
import com.lanbefen.dsewa.ui.listener.NotificationListener
import com.lanbefen.dsewa.util.getActualDateTime

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val mContext: Context
    private var listener: NotificationListener
    /**
     * Starts empty, so getItemCount is 0 until setAppList runs. setAppList keeps the caller's list
     * by reference rather than copying it.
     */
    private var mCategoryList: ArrayList<NotificationItemData> = arrayListOf<NotificationItemData>()

    constructor(mContext: Context, listener: NotificationListener) : super() {
        this.mContext = mContext
        this.listener = listener
    }

    fun setAppList(categoryModel: ArrayList<NotificationItemData>) {
        mCategoryList = categoryModel
        // No per-item change is worked out, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView only passes positions from 0 up to getItemCount minus one, so get stays in
        // range.
        var data = mCategoryList.get(position)
        (holder as RecyclerHolderCatIcon).bind(data)
        // The tag keeps the bound item on the row view, so code holding only the view can look it
        // up.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener {
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNotificationsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecyclerHolderCatIcon(binding)
    }

    //return the position as the id of each item
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemNotificationsBinding) :
        RecyclerView.ViewHolder(applicationBinding!!.root) {
        fun bind(appInfo: NotificationItemData) {
            applicationBinding!!.title.text = appInfo.title.toString()
            applicationBinding!!.description.text = appInfo.text.toString()
            // The date is formatted only when created_at holds text. A null or empty value writes
            // an empty string, so a recycled row never keeps the previous item's date.
            if(appInfo!!.created_at !=null && appInfo!!.created_at!!.isNotEmpty()){
                applicationBinding!!.date.text = getActualDateTime(appInfo.created_at!!).toString()

            } else {
                applicationBinding!!.date.text = ""
            }

        }
    }
}
