/*
 * Feeds the home screen's banner slider from a list of TopBannerItem. updateList replaces the list
 * and refreshes, each page is inflated from item_top_banner, and its image is loaded through
 * HomeFragmentListener from imageBaseUrl plus the item's path.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.home.TopBannerItem
import com.lanbefen.dsewa.ui.listener.HomeFragmentListener
import com.lanbefen.dsewa.util.AppConstants
import com.smarteist.autoimageslider.SliderViewAdapter

import java.util.ArrayList

class HomeBottomBannerAdapter(private val mContext: Context, private val homeLIstener: HomeFragmentListener) :
    SliderViewAdapter<HomeBottomBannerAdapter.SliderAdapterVH>() {

    private var mSliderItems: ArrayList<TopBannerItem> = ArrayList()

    override fun getCount(): Int {
        return mSliderItems.size
    }

    fun updateList(sliderItems: ArrayList<TopBannerItem>) {
        // Stores the given list by reference, and getCount reads its size directly.
        this.mSliderItems = sliderItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val inflate: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_top_banner, parent, false)
        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        val sliderItem = mSliderItems[position]
        // A null or empty image path skips the load and leaves the ImageView as it was.
        if (sliderItem.image != null && sliderItem.image.isNotEmpty()) {
            homeLIstener.onLoadImage(AppConstants.imageBaseUrl+sliderItem.image, viewHolder.imageViewBackground)
        }
    }

    inner class SliderAdapterVH(itemView: View) : ViewHolder(itemView) {
        /**
         * This lookup runs once when the holder is created, and the same view is reused on every
         * bind.
         */
        var imageViewBackground: ImageView = itemView.findViewById(R.id.iv_banner_image)

    }
}
