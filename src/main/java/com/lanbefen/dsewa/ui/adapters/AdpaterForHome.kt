/*
 * Shows a fixed list of `IconPojo` entries as icon-and-title tiles. A tap reports the tile's
 * position to `HomeFragmentListener.onStaticCategoryClick`. The position travels by being stored
 * as the id of `llCategory` and read back in the click handler.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.IconPojo
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.databinding.SimpleIconLayoutBinding
import com.lanbefen.dsewa.ui.listener.HomeFragmentListener

/***
 * Adapter  for show images for simple icon layout
 */
class AdpaterForHome(
    var context: Context,
    var pojo: ArrayList<IconPojo>,
    val homelistener: HomeFragmentListener
) : RecyclerView.Adapter<AdpaterForHome.ViewHolderClass>() {
    /**
     * Holds only the binding from the latest onCreateViewHolder call. onBindViewHolder writes
     * through the binding of the holder it is given.
     */
    private var mBinding: SimpleIconLayoutBinding? = null

    inner class ViewHolderClass(itemView: SimpleIconLayoutBinding) :
        RecyclerView.ViewHolder(itemView.root)

    /**
     * Inflated through `DataBindingUtil` so `onBindViewHolder` can recover this holder's binding
     * from `itemView` with `getBinding`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderClass {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.simple_icon_layout, parent, false
        )
        return ViewHolderClass(mBinding!!)
    }

    override fun onBindViewHolder(holder: ViewHolderClass, position: Int) {
        // Marks the holder as not recyclable, so the view is not reused for other positions.
        holder.setIsRecyclable(false)
        val binding = DataBindingUtil.getBinding<SimpleIconLayoutBinding>(holder.itemView)!!
        binding.icon.setImageResource(pojo[position].icon)
        binding.title.text = pojo[position].title
        // The view id carries the position. For example, tapping the third tile calls
        // `onStaticCategoryClick(2)` through `it.id`.
        binding.llCategory.id = position

        //item click listener
        binding.llCategory.setOnClickListener {
            homelistener.onStaticCategoryClick(it.id)
        }
    }

    override fun getItemCount(): Int {
        return pojo.size
    }

    /**
     * Position doubles as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
