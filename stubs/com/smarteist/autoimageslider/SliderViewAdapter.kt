// Stand-in for smarteist autoimageslider's SliderViewAdapter (not served by any registry): a
// PagerAdapter that builds each page through a view holder, so SliderView can page through them.
package com.smarteist.autoimageslider

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class SliderViewAdapter<VH : SliderViewAdapter.ViewHolder> : PagerAdapter() {

    open class ViewHolder(val itemView: View)

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(viewHolder: VH, position: Int)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = onCreateViewHolder(container)
        onBindViewHolder(holder, position)
        container.addView(holder.itemView)
        return holder
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as ViewHolder).itemView)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        (`object` as ViewHolder).itemView === view

    // Every page is rebuilt on notifyDataSetChanged, so a replaced list shows at once.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
