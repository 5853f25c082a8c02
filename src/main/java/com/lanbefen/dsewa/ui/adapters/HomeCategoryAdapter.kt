/*
 * Shows the home screen's category items from a list of Categories, which is set through
 * updateList; that call replaces the list and refreshes. Each row shows category_name and has its
 * icon loaded by HomeFragmentListener from imageBaseUrl plus category_icon. Holders come from
 * DataBindingUtil so binding code can recover each row's binding from its root, and a tap reports
 * the row's position to onCategoryClick.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.home.Categories
import com.lanbefen.dsewa.databinding.TypeVariableBinding
import com.lanbefen.dsewa.ui.listener.HomeFragmentListener
import com.lanbefen.dsewa.util.AppConstants

import java.util.ArrayList

class HomeCategoryAdapter(private val mContext: Context, private val homeListenr: HomeFragmentListener) :
    RecyclerView.Adapter<HomeCategoryAdapter.ViewHolderClass>() {

    private var mCategoryList: ArrayList<Categories> = ArrayList()


    inner class ViewHolderClass(itemView: TypeVariableBinding) : RecyclerView.ViewHolder(itemView.root) {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderClass {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.type_variable,
            parent,
            false)
        // The field keeps only the most recently inflated binding, and onBindViewHolder looks up
        // each holder's own binding instead.
        return ViewHolderClass(mBinding!!)
    }


    private var mBinding: TypeVariableBinding? = null


    fun updateList(mUpdatedList: ArrayList<Categories>) {
        mCategoryList = mUpdatedList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolderClass, position: Int) {
        // Flags each bound holder as not recyclable.
        holder.setIsRecyclable(false)
        val mBinding = DataBindingUtil.getBinding<TypeVariableBinding>(holder.itemView)
        mBinding!!.title.text = mCategoryList[position].category_name
        // The icon load is requested on every bind, with no check on category_icon.
        homeListenr.onLoadImage(AppConstants.imageBaseUrl+mCategoryList[position].category_icon, mBinding!!.icon )

        // The position is kept in llCategory's id and read back in onClick, so tapping row 2 sends
        // 2.
        mBinding!!.llCategory.id = position
        mBinding!!.llCategory.setOnClickListener(object :View.OnClickListener {
            override fun onClick(view: View) {
                val id = view.id
                homeListenr.onCategoryClick(id)

            }
        })
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }




}
