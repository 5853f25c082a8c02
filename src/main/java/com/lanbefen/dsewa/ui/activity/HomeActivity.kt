/*
 * Hosts the main screen: a bottom bar whose rows swap one of four fragments into a single
 * container, a profile image for the logged-in user, and the logout and exit flow. The view model
 * comes from a Kodein-injected factory. The activity registers itself as that view model's
 * listener, so the view model's callbacks drive the progress indicator, toasts and the final
 * logout. Every navigation goes through replaceFragment, which records the shown fragment's class
 * name; back handling and activity-result forwarding read that name. A "from" extra equal to
 * "chat", on the launch intent or a later one, opens TalkToAdminActivity on top.
 */
package com.lanbefen.dsewa.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.databinding.ActivityHomeBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.fragment.HistoryFragment
import com.lanbefen.dsewa.ui.fragment.HomeFragment
import com.lanbefen.dsewa.ui.fragment.ProfileFragment
import com.lanbefen.dsewa.ui.fragment.SettingFragment
import com.lanbefen.dsewa.ui.listener.HomeActivityListener
import com.lanbefen.dsewa.ui.viewmodel.HomeActivityViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.printLog
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class HomeActivity : BaseActivity(), HomeActivityListener, KodeinAware {

    private lateinit var binding: ActivityHomeBinding
    private lateinit var viewModel: HomeActivityViewModel
    /**
     * Simple class name of the fragment last passed to replaceFragment, also used as its
     * back-stack name and tag. It starts as ProfileFragment's name, but onCreate replaces it with
     * HomeFragment's before anything reads it.
     */
    private var FRAGMENTTAG = ProfileFragment::class.java.simpleName
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    /**
     * Set together with FRAGMENTTAG; the bottom-bar click handlers compare against it so tapping
     * the row of the fragment already shown does nothing.
     */
    private var CurrentTAG = HomeFragment::class.java.simpleName
    private var gson: Gson? = null
    /**
     * Resolved color ints, filled at the start of onCreate; setBottomTextColor depends on them
     * being set.
     */
    private var lightBlackClor = 0
    private var greenColor = 0
    private val NAMETAG = HomeActivity::class.java.simpleName

    companion object {
        /**
         * Points at the most recently created instance; reading it before any onCreate throws
         * UninitializedPropertyAccessException because it is lateinit.
         */
        lateinit var homeActivity: HomeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lightBlackClor = ContextCompat.getColor(this, R.color.text_color_light_black)
        greenColor = ContextCompat.getColor(this, R.color.text_color_green_dark)
        homeActivity = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        viewModel = ViewModelProvider(this, factory).get(HomeActivityViewModel::class.java)
        // The listener must be attached before any view model action runs, or its progress,
        // success and failure callbacks reach no one.
        viewModel.authListener = this
        binding.viewmodel = viewModel

        viewModel.loggedInUser.observe(this, object : Observer<User?> {
            override fun onChanged(user: User?) {
                if (user != null) {
                    printLog(NAMETAG, Gson().toJson(user))
                    // The image is loaded only for a non-empty profile_pic; the URL is
                    // imageBaseUrl followed by that relative path, and otherwise the layout's own
                    // image stays.
                    if (user.profile_pic != null && user.profile_pic.isNotEmpty()) {
                        Glide.with(this@HomeActivity).load(AppConstants.imageBaseUrl +
                                user.profile_pic)
                                .placeholder(getGlideProgress(this@HomeActivity))
                                .into(binding.ivProfileImage)
                    }
                }
            }

        })
        replaceFragment(HomeFragment(), "")
        binding.rlHome.setOnClickListener {
            if (CurrentTAG != HomeFragment::class.java.simpleName) {
                replaceFragment(HomeFragment(), "")
            }
        }
        binding.rlSetting.setOnClickListener {
            if (CurrentTAG != SettingFragment::class.java.simpleName) {
                replaceFragment(SettingFragment(), "")
            }
        }

        binding.llProfile.setOnClickListener {
            if (CurrentTAG != ProfileFragment::class.java.simpleName) {
                replaceFragment(ProfileFragment(), "")
            }
        }
        // The profile row and the profile image both open ProfileFragment under the same guard.
        binding.ivProfileImage.setOnClickListener {
            if (CurrentTAG != ProfileFragment::class.java.simpleName) {
                replaceFragment(ProfileFragment(), "")
            }
        }

        binding.rlNotification.setOnClickListener {
            if (CurrentTAG != HistoryFragment::class.java.simpleName) {
                replaceFragment(HistoryFragment(), "")
            }
        }
        binding.rlLogout.setOnClickListener {
            onLogOut()
        }
        // Same "from" check as onNewIntent, applied to the intent that started this instance.
        intent?.let {
            try {
                printLog("intent", "${it.getStringExtra("from")}")
                if (intent.hasExtra("from")
                        && intent.getStringExtra("from") == "chat") {
                    startActivity(Intent(this, TalkToAdminActivity::class.java))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles intents delivered to an already running instance. A null intent makes the !! throw,
     * which the catch below absorbs, so nothing opens.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            printLog("onStartIntent", "${intent!!.getStringExtra("from")}")
            if (intent.hasExtra("from")
                    && intent.getStringExtra("from") == "chat") {
                startActivity(Intent(this, TalkToAdminActivity::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAddFragment(fragment: Fragment, string: String) {

    }

    /**
     * The string reaches the fragment as its AppConstants.DATA argument. Every call adds a
     * back-stack entry named after the fragment class. commitAllowingStateLoss lets the commit run
     * even after state is saved, at the cost that the change may not survive a restore.
     */
    fun replaceFragment(fragment: Fragment, string: String) {
        CurrentTAG = fragment::class.java.simpleName
        val bundle = Bundle()
        bundle.putString(AppConstants.DATA, string)
        fragment.arguments = bundle
        FRAGMENTTAG = fragment::class.java.simpleName
        supportFragmentManager.beginTransaction().addToBackStack(FRAGMENTTAG)
                .replace(R.id.my_container, fragment, FRAGMENTTAG).commitAllowingStateLoss()
    }



    override fun onAddByID(id: Int) {
    }

    /**
     * With type EXIT the message becomes want_exit and "yes" closes the whole task through
     * finishAffinity. Any other type keeps the layout's message and "yes" calls
     * viewModel.onLogout, whose outcome returns through onLOgoutSuccess or onLogOutError.
     */
    fun showLogoutDialog(type: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.dialog_signout)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val window = dialog.window!!
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            // Adds dimming behind the dialog; a dimAmount of 0.2f on the 0 to 1 scale darkens the
            // screen lightly.
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f

            window.attributes = wlp

        }
        // Neither back nor an outside tap closes it, so only the two buttons dismiss the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        if (type == AppConstants.EXIT) {
            dialog.findViewById<TextView>(R.id.tv_message).text = getString(R.string.want_exit)
        }


        dialog.findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.tv_yes).setOnClickListener {
            dialog.dismiss()
            if (type == AppConstants.EXIT) {
                finishAffinity()
            } else {
                viewModel.onLogout()

            }
        }
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        // Showing a dialog on an activity that is finishing can fail with a window token error, so
        // it is shown only while the activity is alive.
        if (!isFinishing) {
            if (!dialog.isShowing) {
                dialog.show()
            }
        }

    }

    /**
     * Successful logout from the view model: hide the spinner, then clear local data and go to
     * login.
     */
    override fun onLOgoutSuccess() {
        hideProgress()
        LogOut()
    }

    /**
     * Highlights one label in green and paints the rest light black: 0 home, 1 setting, 2 profile,
     * 3 notification. For example, num 2 turns tvProfile green. Any other value changes nothing,
     * and the logout label is never highlighted.
     */
    fun setBottomTextColor(num: Int) {
        when (num) {
            0 -> {
                binding.tvHome.setTextColor(greenColor)
                binding.tvSetting.setTextColor(lightBlackClor)
                binding.tvProfile.setTextColor(lightBlackClor)
                binding.tvNotification.setTextColor(lightBlackClor)
                binding.tvLogout.setTextColor(lightBlackClor)
            }
            1 -> {

                binding.tvHome.setTextColor(lightBlackClor)
                binding.tvSetting.setTextColor(greenColor)
                binding.tvProfile.setTextColor(lightBlackClor)
                binding.tvNotification.setTextColor(lightBlackClor)
                binding.tvLogout.setTextColor(lightBlackClor)
            }
            2 -> {
                binding.tvHome.setTextColor(lightBlackClor)
                binding.tvSetting.setTextColor(lightBlackClor)
                binding.tvProfile.setTextColor(greenColor)
                binding.tvNotification.setTextColor(lightBlackClor)
                binding.tvLogout.setTextColor(lightBlackClor)
            }
            3 -> {
                binding.tvHome.setTextColor(lightBlackClor)
                binding.tvSetting.setTextColor(lightBlackClor)
                binding.tvProfile.setTextColor(lightBlackClor)
                binding.tvNotification.setTextColor(greenColor)
                binding.tvLogout.setTextColor(lightBlackClor)
            }
        }
    }

    /**
     * Progress is shown when a view model call starts and hidden by whichever of onSuccess or
     * onFailure follows.
     */
    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess(user: User) {
        hideProgress()
    }

    override fun onFailure(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * From any fragment other than HomeFragment, back shows HomeFragment through replaceFragment,
     * which adds a new entry rather than popping one. Only on HomeFragment does the activity
     * close.
     */
    override fun onBackPressed() {
        if (FRAGMENTTAG != HomeFragment::class.java.simpleName) {
            replaceFragment(HomeFragment(), "")
        } else {
            super.onBackPressed()
            finish()
        }

    }

    override fun onLogOut() {
        showLogoutDialog(AppConstants.LOGOUT)
    }

    /**
     * A logout error still shows the message and then clears local data and returns to login, as
     * on success.
     */
    override fun onLogOutError(message: String) {
        hideProgress()
        showToastMessage(message)
        LogOut()
    }

    /**
     * Runs on a background thread: deletes the stored user and clears preferences. It then writes
     * intro_required as "false"; this must come after the clear, which would otherwise erase it.
     * CLEAR_TASK with NEW_TASK empties the task, so back cannot return here from login.
     */
    fun LogOut() {
        AsyncTask.execute {
            val intent = Intent(this, LoginActivity::class.java)
            viewModel.deleteUser()
            viewModel.preference.clearPrefrences()
            viewModel.preference.setStringValue("intro_required", "false")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        printLog(FRAGMENTTAG, "$requestCode  $resultCode  $data")
        // Results are forwarded to ProfileFragment's static instance only while it is the last
        // fragment replaced in. Any exception there is printed, and super is called in every case.
        if (FRAGMENTTAG == ProfileFragment::class.java.simpleName) {
            try {
                if (ProfileFragment.mProfileFragment != null)
                    ProfileFragment.mProfileFragment.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun checkUserStatus() {
    }
}
