/*
 * Drives the phone-number step of sign-in. The Next button checks the typed number and hands it to
 * LoginViewModel. The view model reports back through the listener methods here, which hide the
 * progress indicator and open the password, registration or home screen. onCreate connects the
 * binding, the view model and its listener before any click can reach them. It also may launch an
 * intro screen and stores the Firebase instance token in the view model's preference store.
 * strPhone is shared between the click handler and ongetMobileResponse, so the number passed on is
 * the one captured at the last click.
 */
package com.lanbefen.dsewa.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.databinding.ActivityLoginBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.CheckMobileListener
import com.lanbefen.dsewa.ui.listener.LoginListener
import com.lanbefen.dsewa.ui.viewmodel.LoginViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getLocationMode
import com.lanbefen.dsewa.util.isValidPhone
import com.lanbefen.dsewa.util.isVisibleOrNot
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class LoginActivity : BaseActivity(), LoginListener, KodeinAware, CheckMobileListener {

    override val kodein by kodein()
    /**
     * Used only to log the observed user as JSON; set in onCreate before the observer that
     * dereferences it with !!.
     */
    private var gson: Gson? = null

    //Fetched MainViewModelFactory From kodein
    private val factory: MainViewModelFactory by instance()
    private var binding: ActivityLoginBinding? = null
    private var viewModel: LoginViewModel? = null

    private val NAMETAG: String = LoginActivity::class.java.simpleName
    /**
     * Trimmed phone text captured on each Next click and read later by ongetMobileResponse.
     */
    private var strPhone = ""
    private var strPassword = ""
    private var strFrom = "login"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = Gson()

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_login
        )

        // The view model comes from the Kodein-supplied factory; authListener is pointed at this
        // activity so onStarted, onSuccess and the failure callbacks land here.
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)
        binding?.viewModel = viewModel
        viewModel?.authListener = this

        // The observer only logs; null users are skipped.
        viewModel?.loggedInUser?.observe(this, Observer { user ->

            if (user != null) {
                printLog(NAMETAG, gson!!.toJson(user))

            }

        })
        // The intro screen opens on every creation unless the stored value is exactly "false";
        // this activity is not finished, so it stays underneath.
        val flag = viewModel!!.preference.getStringValue("intro_required")

        if (flag != "false")
            startActivity(Intent(this, IntroActivity::class.java))
// The layout is set up for the number step only: the password card and remember-me row are hidden
// and the button reads Next.
binding!!.tvDescription.setText(getString(R.string.enter_your_number_and_verify))
        binding!!.cvPassword.visibility = View.GONE
        binding!!.rlRememberMe.visibility = View.GONE
        binding!!.btnLogin.text = getString(R.string.next)
        binding?.btnLogin?.setOnClickListener {
            strPhone = binding!!.etPhone.text.toString().trim()
            strPassword = binding!!.etPassword.text.toString()
            // An invalid number stops the click here: focus returns to the field and onFailure
            // shows the message, so the view model is never called.
            if (!isValidPhone(strPhone)) {
                binding!!.etPhone.requestFocus()
                onFailure(getString(R.string.please_enter_valid_phone_number))
                return@setOnClickListener
            }

            // Passes this activity, which implements CheckMobileListener, so the outcome arrives
            // in ongetMobileResponse.
            viewModel!!.onCheckNumber(strPhone, this)

        }

        binding?.tvSignUp?.setOnClickListener {
            val intent = Intent(this, RegisterActivity::class.java)
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from registration does not
            // return to this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        binding?.tvForgot?.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            startActivity(intent)
        }
        binding?.tvNeedHelp?.setOnClickListener {
            val intent = Intent(this, HelpLineActivity::class.java)
            // Tells HelpLineActivity it was opened from here by putting AppConstants.YES under
            // AppConstants.DATA.
            intent.putExtra(AppConstants.DATA,AppConstants.YES)
            startActivity(intent)
        }
        binding?.ivPassword?.setOnClickListener {
            isVisibleOrNot(binding?.etPassword!!, binding?.ivPassword!!)
        }
        // Both fields use the same pattern: green outline while focused, white background
        // otherwise.
        binding?.etPassword?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    binding?.llPassword?.setBackgroundResource(R.drawable.carview_white_backgroud)
                } else {
                    binding?.llPassword?.setBackgroundResource(R.drawable.carview_green_outline_backgroud)
                }
            }
        binding?.etPhone?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    binding?.llMobileNumber?.setBackgroundResource(R.drawable.carview_white_backgroud)
                } else {
                    binding?.llMobileNumber?.setBackgroundResource(R.drawable.carview_green_outline_backgroud)
                }
            }


        // The token arrives asynchronously. On failure it is only logged and any stored token
        // stays unchanged. On success it is saved under "fcm_token".
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    printLog("LoginActivity", "getInstanceId failed" + task.exception)
                    return@OnCompleteListener
                }
                val token = task.result?.token

                viewModel!!.preference.setStringValue("fcm_token", token!!)
                printLog("LoginActivity", "" + token)

            })

    }

    /**
     * Registration and OTP results need no navigation on this screen, so only the progress
     * indicator is cleared.
     */
    override fun onRegisterSucess(otp: String) {
        hideProgress()

    }

    override fun onOtpSuccess(user: User) {
        hideProgress()

    }

    override fun ongetMobileResponse(isRegistered: Boolean) {
        hideProgress()
        // Either branch forwards the phone number from the last click under AppConstants.DATA to
        // the chosen screen.
        if (isRegistered == false) {
            val intent = Intent(this, LoginPasswordActivity::class.java)
            intent.putExtra(AppConstants.DATA, strPhone)
            startActivity(intent)
        } else {
            val intent = Intent(this, RegisterActivity::class.java)
            intent.putExtra(AppConstants.DATA, strPhone)
            startActivity(intent)
        }
    }


    /**
     * Requests fine and coarse location together. When both are granted, the location mode is
     * logged. A plain denial shows a dialog whose Yes asks again. A permanent denial opens the
     * app's settings.
     */
    fun openLOcationPermissionDialog(b: Boolean) {
        askPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION

        ) {
            //all permissions already granted or just granted
            printLog("LOCATION MODE : ", " = " + getLocationMode(this))
        }
            .onDeclined { e ->
                if (e.hasDenied()) {
                    //the list of denied permissions
                    e.denied.forEach {

                    }

                    AlertDialog.Builder(this)
                        .setMessage(getString(R.string.please_accept_our_permission))
                        .setPositiveButton(android.R.string.yes, { dialog, which ->
                            e.askAgain();
                        }) //ask again
                        .setNegativeButton(android.R.string.no, { dialog, which ->
                            dialog.dismiss()
                        })
                        .show()
                }

                // This check runs independently of the one above, so a mix of denied and
                // forever-denied permissions both shows the dialog and opens settings.
                if (e.hasForeverDenied()) {
                    //the list of forever denied permissions, user has check 'never ask again'
                    e.foreverDenied.forEach {

                    }
                    // you need to open setting manually if you really need it
                    e.goToSettings();
                }
            }

    }

    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        // Both buttons set AppConstants.NEEDREFRESH, so the flag is raised whether the user opens
        // location settings or declines.
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)

            .setPositiveButton(android.R.string.ok, { dialog, which ->
                AppConstants.NEEDREFRESH = true
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            })
            .setNegativeButton(android.R.string.no, { dialog, id ->
                AppConstants.NEEDREFRESH = true
                dialog.cancel()
            })


        val alert = builder.create()
        // Making the dialog itself non-cancelable means Back and outside touches do nothing; only
        // the buttons close it.
        alert.setCancelable(false)
        alert.show()
    }


    private fun currentLocationRequest() {
    }

    override fun onStarted() {
        // Each result callback below calls hideProgress to undo this.
        showProgress(false)
    }


    override fun onSuccess(user: User) {
        hideProgress()

        // The checkbox state is saved as the string "true" or "false"; the MPIN flag is then
        // copied from the returned user.
        if (binding?.rememberMe?.isChecked!!) {
            viewModel!!.preference.setStringValue(AppConstants.IS_REMEMBER, "true")
        } else {
            viewModel!!.preference.setStringValue(AppConstants.IS_REMEMBER, "false")

        }
        viewModel!!.preference.setStringValue(AppConstants.IS_MPIN_ENABLED, user.mpin_enabled!!)
        val intent = Intent(this, HomeActivity::class.java)
        // Clearing the task removes the login screens from the back stack once home opens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)

    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        // Reports the message as a toast, while onFailure below uses showAppErrorMessage; the
        // invalid-phone path goes through onFailure.
        showToastMessage(message)

    }

    override fun onFailure(message: String) {
hideProgress()
        showAppErrorMessage(message, this)
    }


}
