/*
 * Shows a list of add-money options, each row an icon, title and description from an AddMoneyItem,
 * and reports a tapped row to AddMoneyListener.onCategoryClick by its position. Rows are inflated
 * through data binding in onCreateViewHolder, and onBindViewHolder fetches that binding back from
 * the row view.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.AddMoneyItem
import com.lanbefen.dsewa.databinding.AddMonyIncludeBinding
import com.lanbefen.dsewa.ui.listener.AddMoneyListener

class AddMoneyAdapter(
    var context: Context,
    var pojo: ArrayList<AddMoneyItem>,
    private val homelistener:AddMoneyListener
) : RecyclerView.Adapter<AddMoneyAdapter.ViewHolderClass>() {
    private lateinit var mBinding:AddMonyIncludeBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderClass {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        mBinding= DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.add_mony_include,
            parent,
            false
        )

        return ViewHolderClass(mBinding)
    }

    override fun getItemCount(): Int {
        return pojo.size
    }

    override fun onBindViewHolder(holder: ViewHolderClass, position: Int) {
        // Keeps this holder out of the recycle pool, so its view is not handed to another
        // position.
        holder.setIsRecyclable(false);
        // Fetches the binding that DataBindingUtil.inflate attached to the row root; the !! throws
        // if the row was not inflated through data binding.
        val mBinding = DataBindingUtil.getBinding<AddMonyIncludeBinding>(holder.itemView)!!
        mBinding.icon.setImageResource(pojo[position].icon)



        mBinding.title.text = pojo[position].title
        mBinding.descrption.text = pojo[position].description
        // The view id carries the item position to the click listener
        mBinding.rlMain.id = position;
        mBinding.rlMain.setOnClickListener {
            // it.id is the position set above, so tapping the third row reports 2.
            homelistener.onCategoryClick(it.id)
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so row 0 has id 0.
        return position.toLong()
    }

    inner class ViewHolderClass(itemView: AddMonyIncludeBinding) :
        RecyclerView.ViewHolder(itemView.root)

}
