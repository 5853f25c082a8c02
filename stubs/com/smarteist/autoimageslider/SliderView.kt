// Stand-in for smarteist autoimageslider's SliderView (not served by any registry): a ViewPager
// that shows a SliderViewAdapter's pages and reports the page shown. The layout gives it a height.
package com.smarteist.autoimageslider

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    fun interface OnSliderPageListener {
        fun onSliderPageChanged(position: Int)
    }

    fun setSliderAdapter(sliderAdapter: SliderViewAdapter<*>) {
        adapter = sliderAdapter
    }

    fun setCurrentPageListener(listener: OnSliderPageListener) {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                listener.onSliderPageChanged(position)
            }
        })
    }
}
