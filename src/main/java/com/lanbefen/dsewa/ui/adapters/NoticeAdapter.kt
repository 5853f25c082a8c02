/*
 * Displays notices as slides, each with an optional image, a task title and a description. Each
 * slide also has left and right arrow buttons, and their taps go to the HomeFragmentListener as
 * "left" or "right". Image loading is handed to the listener through onLoadImage, with the image
 * path appended to AppConstants.imageBaseUrl. Tapping the image opens that same URL full size.
 * Arrow visibility compares the row's position with the list size, so the first notice hides its
 * left arrow and the last hides its right arrow.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.data.responses.NoticeItemData
import com.lanbefen.dsewa.databinding.ItemNoticesBinding
import com.lanbefen.dsewa.ui.listener.HomeFragmentListener
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.isValidString
import com.lanbefen.dsewa.util.showImageFullSizeString

@Suppress("DEPRECATION")
class NoticeAdapter(val mContext: Context, var listener: HomeFragmentListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mCategoryList = ArrayList<NoticeItemData>()

    /**
     * bind reads mCategoryList.size to decide whether the right arrow shows, so after a swap every
     * row must be rebound, which the full refresh here does.
     */
    fun setAppList(categoryModel: ArrayList<NoticeItemData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categories = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(categories,position)
        holder.itemView.id = position
        holder.itemView.tag = categories
        holder.itemView.setOnClickListener { view ->
            view.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding = ItemNoticesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon constructor(private val applicationBinding: ItemNoticesBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: NoticeItemData, position: Int) {
            // A notice without a valid image path hides the image view entirely, so its text takes
            // the image's place.
            if (isValidString(appInfo.image)) {
                applicationBinding.ivImage.visibility = View.VISIBLE
                listener.onLoadImage(AppConstants.imageBaseUrl + appInfo.image, applicationBinding.ivImage)
                // The full URL is kept in the view's tag, and the click handler reads it back from
                // there to open the image.
                applicationBinding.ivImage.tag = (AppConstants.imageBaseUrl + appInfo.image)
                applicationBinding.ivImage.setOnClickListener {
                    val imageUrl = it.tag as String
                    showImageFullSizeString(imageUrl, mContext)
                }
            } else {
                applicationBinding.ivImage.visibility = View.GONE
                // Views are recycled, so the listener is cleared here; otherwise a hidden image
                // view could keep the tap handler from a previous notice.
                applicationBinding.ivImage.setOnClickListener(null)
            }
            applicationBinding.tvName.text = appInfo.task.toString()
            applicationBinding.tvNumber.text = appInfo.description.toString()
            // With a single notice, both position checks match and both arrows are hidden.
            if (position == 0) {
                applicationBinding.ivLeft.visibility = View.GONE
            }else{
                applicationBinding.ivLeft.visibility = View.VISIBLE
            }
            if (position == mCategoryList.size - 1) {
                applicationBinding.ivRight.visibility = View.GONE
            }else{
                applicationBinding.ivRight.visibility = View.VISIBLE
            }
            // The listener receives only a direction string, not the position, so it must track
            // which notice is showing.
            applicationBinding.ivLeft.setOnClickListener {
                listener.onArrowClick("left")
            }
            applicationBinding.ivRight.setOnClickListener {
                listener.onArrowClick("right")
            }
        }
    }
}
