/*
 * Supplies ViewPager tab titles from a list of recharge types, one page for each type. The page
 * count and titles come from the list set by updateList, which redraws the tabs. Each page is an
 * empty Fragment, and only the current page is resumed.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lanbefen.dsewa.data.requests.RechargeTypeModel

class TypePagerAdapter (private val mContext: Context, private val fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Empty until updateList is called, so the pager starts with no tabs.
     */
    private var mDataLIst = ArrayList<RechargeTypeModel>()
    override fun getItem(position: Int): Fragment {
        // The tabs only pick the plan type and the plans show outside the pager, so pages are blank
        val fragment: Fragment? = Fragment()
        return fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mDataLIst[position].name
    }

    override fun getCount(): Int {
        return mDataLIst.size
    }

    fun updateList(updatedList:ArrayList<RechargeTypeModel>){
        this.mDataLIst = updatedList
        notifyDataSetChanged()
    }

}
