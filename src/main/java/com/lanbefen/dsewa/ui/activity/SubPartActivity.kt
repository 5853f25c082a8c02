/*
 * Hosts one fragment container: onCreate inflates the layout and passes the CallFragment extra as
 * the tag to callFragments, which swaps mFragment into R.id.frame with slide and fade animations.
 */
package com.lanbefen.dsewa.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.databinding.ActivitySubPartBinding

class SubPartActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySubPartBinding
    private lateinit var mFragment: Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_part)
        val fragTag = intent.getStringExtra("CallFragment")
        callFragments(fragTag, false, false)
    }


    /**
     * addToBackCheck records the transaction under fragTag. removeFragCheck first pops using
     * backStackEntryCount - 1 with POP_BACK_STACK_INCLUSIVE, so that entry goes too. The container
     * background is reset to white before each swap.
     */
    fun callFragments(fragTag: String?, addToBackCheck: Boolean, removeFragCheck: Boolean) {
        mBinding.frame!!.background = resources.getDrawable(R.color.white)
        val ft = supportFragmentManager.beginTransaction()
        if (mFragment != null) {
            if (removeFragCheck) {
                supportFragmentManager.popBackStack(
                    supportFragmentManager.backStackEntryCount - 1,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            if (addToBackCheck) {
                ft.addToBackStack(fragTag)
            }
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.fadeout)
            ft.replace(R.id.frame, mFragment, fragTag)
            ft.commit()
        } else {
            // Sets all four animations, including the ones used when popping; the other branch
            // sets enter and exit only.
            ft.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.fadeout,
                R.anim.fadein,
                R.anim.slide_out_right
            )
            ft.replace(R.id.frame, mFragment, fragTag)
            ft.commit()
        }
    }
}
