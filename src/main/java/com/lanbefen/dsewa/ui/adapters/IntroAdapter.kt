/*
 * Feeds intro slides to an image slider. updateList replaces the slide list and refreshes the
 * slider. onCreateViewHolder inflates item_intro, and SliderAdapterVH looks up its two image views
 * and two text views once. onBindViewHolder then copies one slide's icon, title and description
 * into those views. Both image views always receive the icon, and the slide's position decides
 * which of them is visible.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.IntroScreenItem
import com.lanbefen.dsewa.ui.listener.IntroListener
import com.smarteist.autoimageslider.SliderViewAdapter

class IntroAdapter(private val mContext: Context, private val homeLIstener: IntroListener) :
    SliderViewAdapter<IntroAdapter.SliderAdapterVH>() {

    /**
     * Empty until updateList runs, so getCount returns 0 and no slide is shown.
     */
    private var mSliderItems: ArrayList<IntroScreenItem> = ArrayList()

    override fun getCount(): Int {
        return mSliderItems.size
    }

    fun updateList(sliderItems: ArrayList<IntroScreenItem>) {
        mSliderItems = sliderItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.item_intro, parent, false)
        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        val sliderItem: IntroScreenItem = mSliderItems[position]
        // Setting the icon on both views lets either one show it once the branch below picks the
        // visible view.
        viewHolder.imageViewBackground.setImageResource(sliderItem.icon)
        viewHolder.imageViewBackground1.setImageResource(sliderItem.icon)

        // The third slide shows its icon in the alternate image view
        if (position == 2) {
            // With positions counted from 0, position 2 is the third slide, so only that slide
            // hides the main view.
            viewHolder.imageViewBackground.visibility=View.GONE
            viewHolder.imageViewBackground1.visibility=View.VISIBLE
        } else {
            // Every other position, for example 0, 1 or 3, resets to the main view. The reset is
            // needed because a holder last bound at position 2 may be reused here.
            viewHolder.imageViewBackground.visibility=View.VISIBLE
            viewHolder.imageViewBackground1.visibility=View.GONE
        }

        viewHolder.tv_title.text = sliderItem.title.toString()
        viewHolder.tv_description.text = sliderItem.description.toString()
    }

    /**
     * Finds the four views once when the holder is created, so each bind only sets their contents.
     */
    inner class SliderAdapterVH(itemView: View) : ViewHolder(itemView) {
        var imageViewBackground: ImageView = itemView.findViewById(R.id.iv_banner_image)
        var imageViewBackground1: ImageView = itemView.findViewById(R.id.iv_banner_image1)
        var tv_title: TextView = itemView.findViewById(R.id.tv_title)
        var tv_description: TextView = itemView.findViewById(R.id.tv_description)

    }


}
