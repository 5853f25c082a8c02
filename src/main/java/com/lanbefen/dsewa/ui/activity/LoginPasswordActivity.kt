package com.lanbefen.dsewa.ui.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.databinding.ActivityLoginBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.LoginListener
import com.lanbefen.dsewa.ui.viewmodel.LoginViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getLocationMode
import com.lanbefen.dsewa.util.isValidPassword
import com.lanbefen.dsewa.util.isValidPhone
import com.lanbefen.dsewa.util.isVisibleOrNot
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Login screen that validates the phone and password before passing them to LoginViewModel. It
 * also implements LoginListener, so its callback methods hide the progress indicator and route the
 * user onward once a login attempt reports back.
 */
class LoginPasswordActivity : BaseActivity(), LoginListener, KodeinAware {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    /**
     * Stays null until onCreate inflates the layout; every later use force-unwraps it, so nothing
     * may touch it before setContentView runs.
     */
    private var binding: ActivityLoginBinding? = null
    private var gson: Gson? = null
    private var viewModel: LoginViewModel? = null
    /**
     * Captured from the inputs on each login tap, with the phone trimmed and the password left as
     * typed, so leading or trailing spaces count toward the password.
     */
    private var strPhone: String = ""
    private var strPassword: String = ""
    private var strFrom = "login"
    /**
     * Log tag for the logged-in user dump; the Firebase token logs use their own literal tag
     * instead.
     */
    private val NAMETAG = LoginPasswordActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        gson = Gson()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        // The view model must exist before the next two lines, because the layout binds to it and
        // it needs this activity as its listener before any click can call onLogin.
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)

        binding!!.viewModel = viewModel

        viewModel!!.authListener = this

        // Only logs each non-null user as JSON. Navigation after login happens in onSuccess, not
        // here.
        viewModel!!.loggedInUser.observe(this, Observer {

            it?.let {
                printLog(NAMETAG, gson!!.toJson(it))
            }

        })

        // When a phone number arrives in the DATA extra, it is prefilled and the field is made
        // unfocusable with no cursor, so the user can only enter the password.
        if (intent != null && intent.hasExtra(AppConstants.DATA)) {
            binding!!.etPhone.setText(intent.getStringExtra(AppConstants.DATA).toString())
            binding!!.etPhone.isFocusable = false
            binding!!.etPhone.isFocusableInTouchMode = false
            binding!!.etPhone.isCursorVisible = false
        }

        // Checks run in a fixed order: phone first, then password. The first invalid field gets
        // focus, its message goes through onFailure, and the click ends there, so onLogin runs
        // only when both checks pass.
        binding!!.btnLogin.setOnClickListener(View.OnClickListener {

            strPhone = binding!!.etPhone.text.toString().trim()
            strPassword = binding!!.etPassword.text.toString()

            if (!isValidPhone(strPhone)) {
                binding!!.etPhone.requestFocus()
                val message = getString(R.string.please_enter_valid_phone_number)
                onFailure(message)
                return@OnClickListener
            }

            if (!isValidPassword(strPassword)) {
                binding!!.etPassword.requestFocus()
                onFailure(getString(R.string.please_enter_valid_password))
                return@OnClickListener
            }

            viewModel!!.onLogin(strPhone, strPassword, this)

        })

        binding!!.tvSignUp.setOnClickListener(View.OnClickListener {

            val intent = Intent(this, RegisterActivity::class.java)
            // Clearing the task removes this screen from the back stack, so Back from registration
            // does not return to login.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)

        })

        binding!!.tvForgot.setOnClickListener(View.OnClickListener {

            val intent = Intent(this, ForgotPasswordActivity::class.java)
            // Unlike sign-up, this pushes onto the existing stack, so Back returns here.
            startActivity(intent)

        })

        binding!!.tvNeedHelp.setOnClickListener(View.OnClickListener {

            val intent = Intent(this, HelpLineActivity::class.java)
            intent.putExtra(AppConstants.DATA, AppConstants.YES)
            startActivity(intent)

        })

        binding!!.ivPassword.setOnClickListener(View.OnClickListener {

            isVisibleOrNot(binding?.etPassword!!, binding?.ivPassword!!)


        })

        // The container gets a green outline while the password field has focus and a white
        // background otherwise; the phone field below follows the same rule.
        binding!!.etPassword.setOnFocusChangeListener(View.OnFocusChangeListener { view, hasFocus ->

            if (!hasFocus) {
                binding!!.llPassword.setBackgroundResource(R.drawable.carview_white_backgroud)
            } else {
                binding!!.llPassword.setBackgroundResource(R.drawable.carview_green_outline_backgroud)
            }

        })

        binding!!.etPhone.setOnFocusChangeListener(View.OnFocusChangeListener { view, hasFocus ->

            if (!hasFocus) {
                binding!!.llMobileNumber.setBackgroundResource(R.drawable.carview_white_backgroud)
            } else {
                binding!!.llMobileNumber.setBackgroundResource(R.drawable.carview_green_outline_backgroud)
            }

        })


        // Fetches the push token asynchronously on every creation. On failure it only logs and
        // returns, so any previously stored "fcm_token" is kept; on success the new token
        // overwrites it.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener { task ->

            if (!task.isSuccessful()) {
                printLog("LoginActivity", "getInstanceId failed" + task.getException())
                return@addOnCompleteListener
            }

            val token = task.getResult()?.getToken()
            viewModel!!.preference.setStringValue("fcm_token", token!!)
            printLog("LoginActivity", token)
        }

    }

    override fun onRegisterSucess(otp: String) {
        hideProgress()
    }

    override fun onOtpSuccess(user: User) {
        hideProgress()
    }

    /**
     * Requests fine and coarse location together and logs the location mode only when both are
     * granted. On a decline, a denied-but-askable permission gets a dialog whose Yes asks again,
     * and a permanently denied one sends the user to the app settings; both branches run if the
     * user's answers include both kinds.
     */
    fun openLOcationPermissionDialog(b: Boolean) {
        val v = "LOCATION MODE : "
        askPermission(
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION
        ) { //all request are accepted
            printLog(v, " = " + getLocationMode(this))
        }.onDeclined { e -> //at least one permission have been declined by the user
            if (e.hasDenied()) {
                e.denied.forEach {
                }
                val builder =
                    AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(
                        android.R.string.yes
                    ) { _, _ ->
                        e.askAgain()
                    } //ask again
                    .setNegativeButton(android.R.string.no) { dialog, _ ->
                        dialog.dismiss()
                    }
                builder.show()
            }
            if (e.hasForeverDenied()) {
                e.foreverDenied.forEach {
                }
                //you need to open setting manually if you really need it
                e.goToSettings()
            }
        }
    }


    private fun buildAlertMessageNoGps() {
        val builder =
            AlertDialog.Builder(this)
        // The dialog cannot be dismissed by Back or by tapping outside, and both buttons set
        // NEEDREFRESH to true. Only OK opens the system location settings.
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, id ->
                AppConstants.NEEDREFRESH = true
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(android.R.string.no) { dialog, id ->
                AppConstants.NEEDREFRESH = true
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setCancelable(false)
        alert.show()
    }

    override fun onStarted() {
        showProgress(false)
    }

    /**
     * Remember-me is stored as the string "true" or "false" rather than a boolean. The intent
     * flags clear the task, so Back from HomeActivity cannot reopen login.
     */
    override fun onSuccess(user: User) {
        hideProgress()
        if (binding!!.rememberMe.isChecked) {
            viewModel!!.preference.setStringValue(AppConstants.IS_REMEMBER, "true")
        } else {
            viewModel!!.preference.setStringValue(AppConstants.IS_REMEMBER, "false")
        }
        // Force-unwraps mpin_enabled, so a user object without that value throws here after the
        // progress indicator has already been hidden.
        viewModel!!.preference.setStringValue(AppConstants.IS_MPIN_ENABLED, user.mpin_enabled!!)
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Reports the error as a toast, while onFailure below uses the app's error display; both hide
     * progress first, and the local validation failures go through onFailure.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }


    private fun currentLocationRequest() {


    }

}
