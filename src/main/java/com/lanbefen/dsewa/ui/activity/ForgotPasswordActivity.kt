/*
 * Lets the user start a password reset by phone number: a Proceed tap trims and checks the number,
 * and only a valid one is passed to OtpViewModel.onForgot. The activity registers itself as the
 * view model's authListener, so progress, errors and results come back through the LoginListener
 * callbacks below. When onRegisterSucess delivers an OTP, the screen opens ForgotOtpActivity with
 * the number stored in strPhone at the last Proceed tap. Other success callbacks only hide the
 * progress indicator.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.databinding.ActivityForgotPasswordBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.LoginListener
import com.lanbefen.dsewa.ui.viewmodel.OtpViewModel
import com.lanbefen.dsewa.util.isValidPhone
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class ForgotPasswordActivity : BaseActivity(), LoginListener, KodeinAware {

    override val kodein by kodein()
    lateinit var binding: ActivityForgotPasswordBinding
    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: OtpViewModel
    /**
     * Holds the trimmed number from the most recent Proceed tap. It stays empty until the first
     * tap and is read again in onRegisterSucess.
     */
    private var strPhone: String = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        viewModel = ViewModelProvider(this, factory).get(OtpViewModel::class.java)
        binding.viewModel = viewModel
        // Must be set before any Proceed tap; otherwise the view model's progress, error and OTP
        // callbacks would not reach this screen.
        viewModel.authListener = this

        binding.proceed.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                strPhone = binding.phone.text.toString().trim()

                // An invalid number never reaches the view model. The error goes through
                // onFailure, which also hides any progress indicator.
                if (isValidPhone(strPhone)) {
                    viewModel.onForgot(strPhone)
                } else {
                    onFailure(getString(R.string.please_enter_valid_phone_number))
                }

            }

        })
        binding.ivClose.setOnClickListener { onBackPressed() }
        // Swaps the container's background when focus changes: the green outline shows while the
        // field has focus, and the white card shows once it loses focus.
        binding.phone.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    binding.llMobileNumber.setBackgroundResource(R.drawable.carview_white_backgroud)
                } else {
                    binding.llMobileNumber.setBackgroundResource(R.drawable.carview_green_outline_backgroud)
                }
            }

        }
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    /**
     * Only clears progress and does not navigate; the reset flow moves on only in
     * onRegisterSucess.
     */
    override fun onOtpSuccess(user: User) {
        hideProgress()
    }

    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess(user: User) {
        hideProgress()
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onRegisterSucess(otp: String) {
        hideProgress()
        // Carries a "forgot" origin flag, the number captured at the last Proceed tap and the OTP
        // returned by the view model.
        val intent = Intent(this, ForgotOtpActivity::class.java).apply {
            putExtra("from", "forgot")
            putExtra(" phone", strPhone)
            putExtra("otp", otp)
        }
        startActivity(intent)
    }

    /**
     * Closes this screen with finish instead of relying on the default back behaviour.
     */
    override fun onBackPressed() {
        finish()
    }




}
