/*
 * Gives fragments shortcuts that pass messages and progress display to the hosting BaseActivity,
 * and getters for static BaseActivity and HomeActivity instances.
 */
package com.lanbefen.dsewa.ui.fragment

import androidx.fragment.app.Fragment

import com.lanbefen.dsewa.ui.activity.BaseActivity
import com.lanbefen.dsewa.ui.activity.HomeActivity

open class BaseFragment : Fragment()
{
  /**
   * The cast throws if the context is null or is not a BaseActivity.
   */
  fun showMessage(message:String)
  {
    (context as BaseActivity).showMessage(message)
  }

  fun showToastMessage(message: String)
  {
    (context as BaseActivity).showToastMessage(message)
  }

  fun showProgress(isShow:Boolean)
  {
    // Unlike the message methods, a failed cast here is caught and printed, so nothing is shown.
    try {
      (context as BaseActivity).showProgress(isShow)
    }catch (e:Exception)
    {
      e.printStackTrace()
    }


  }

  fun hideProgress()
  {
    try {
      (context as BaseActivity).hideProgress()
    }catch (e:Exception){
      e.printStackTrace()
    }
  }

  fun getActivityIndtance(): BaseActivity
  {
    // Returns the static field rather than this fragment's own host.
    return BaseActivity.baseActivity
  }

  fun getHomeInstance(): HomeActivity
  {
    return HomeActivity.homeActivity
  }
}
