/*
 * Drives the reset-password step after a forgot-password request: the user enters a 6-digit OTP
 * and a new password twice, and the view model submits them with the phone number received in the
 * launching intent. A countdown timer keeps the Resend link disabled and dimmed until it finishes,
 * and Resend then calls onForgot again and restarts the timer. The SMS Retriever is started, and a
 * broadcast receiver registered on the application context auto-fills the OTP and triggers the
 * verify button. The view model reports back through the LoginListener callbacks, where onStarted
 * shows progress and the result callbacks hide it.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.fcm.MySMSBroadcastReceiver
import com.lanbefen.dsewa.databinding.ActivityForgotOtpBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.LoginListener
import com.lanbefen.dsewa.ui.viewmodel.OtpViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.isValidPassword
import com.lanbefen.dsewa.util.isVisibleOrNot
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Implements the listener interfaces so that the view model, the Google API client and the SMS
 * receiver can all call back into this screen.
 */
class ForgotOtpActivity : BaseActivity(), LoginListener,
    KodeinAware, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,MySMSBroadcastReceiver.OTPReceiveListener {

    private lateinit var viewModel: OtpViewModel
    private lateinit var binding: ActivityForgotOtpBinding
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()

    var gson: Gson? = null

    /**
     * Seeded from the "otp" extra, but the verify handler always overwrites it from the OTP view
     * before using it.
     */
    private var strOTP = ""
    private var strPhone = ""
    private var strPassword = ""
    private var strConfirmPassword = ""

    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to false on every timer tick and to true only in onFinish, so Resend does nothing while
     * the countdown runs.
     */
    private var isCLickable = false

    private var mCredentialsApiClient: GoogleApiClient? = null
    private val RC_HINT = 2

    /**
     * Registered in onCreate and unregistered either when an OTP arrives or in onDestroy.
     */
    private val smsBroadcast = MySMSBroadcastReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gson = Gson();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_otp)
        // The factory is injected by Kodein, and setting authListener lets the view model report
        // request progress and results to this activity.
        viewModel = ViewModelProvider(this, factory).get(OtpViewModel::class.java)
        binding.viewmodel = viewModel
        viewModel.authListener = this

        if (intent != null) {
            if (intent.hasExtra(" phone")) {
                strPhone = intent.getStringExtra(" phone")!!
            }
            if (intent.hasExtra("otp")) {
                strOTP = intent.getStringExtra("otp")!!
            }
        }
        // initTimer must run first, because startTimer does nothing while countDownTimer is null.
        initTimer()
        startTimer()
        // enableAutoManage binds the client's connect and disconnect to this activity's lifecycle.
        mCredentialsApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .enableAutoManage(this, this)
            .addApi(Auth.CREDENTIALS_API).build()
        // The retriever is started before the receiver is registered for SMS_RETRIEVED_ACTION, and
        // the listener is attached first so received OTPs reach onOTPReceived.
        startSMSListener()
        smsBroadcast.initOTPListener(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        applicationContext.registerReceiver(smsBroadcast, intentFilter)
        binding.otpView.setOtpCompletionListener { otp: String ->
            Log.e("onOtpCompleted=>", "OTP entered")
        }
        // Html.fromHtml turns the font tag into a coloured span around the phone number.
        val msg =
            "We sent a code to <font color=\"#079b66\">" + strPhone + ".</font> Please enter"
        val styles = Html.fromHtml(msg)
        binding.tvOtpDescription.setText(styles)

        binding.ivClose.setOnClickListener {
            onBackPressed()
        }

        binding.ivNewPassword.setOnClickListener {
            isVisibleOrNot(binding.etNewPassword, binding.ivNewPassword)
        }

        binding.ivConfirmPassword.setOnClickListener {
            isVisibleOrNot(binding.etConfPassword, binding.ivConfirmPassword)
        }

        // Sends a new OTP request only after the countdown has finished, and startTimer then
        // disables Resend again.
        binding.tvResend.setOnClickListener {
            if (isCLickable) {
                viewModel.onForgot(strPhone)
                startTimer()
            }
        }

        // The checks run in order: OTP length, password validity, then whether the two passwords
        // match. The first check that fails focuses its field, shows an error and returns, and
        // onForgotUpdate runs only when all three pass.
        binding.buttonVerify.setOnClickListener {
            strOTP = binding.otpView.text.toString().trim()
            if (strOTP.length == 6) {
                strPassword = binding.etNewPassword.text.toString().trim()
                strConfirmPassword = binding.etConfPassword.text.toString().trim()

                if (!isValidPassword(strPassword)) {
                    binding.etNewPassword.requestFocus()
                    onFailure(getString(R.string.please_enter_valid_password))
                    return@setOnClickListener
                }
                if (strPassword != strConfirmPassword) {
                    binding.etConfPassword.requestFocus()
                    onFailure(getString(R.string.password_do_not_match))
                    return@setOnClickListener
                }
                viewModel.onForgotUpdate(strPhone, strOTP, strPassword)
            } else {
                onFailure(getString(R.string.please_enter_valid_otp))

            }
        }

        // Returning true for IME_ACTION_DONE consumes the action, and any other action is passed
        // on by returning false.
        binding.otpView.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                strOTP = binding.otpView.text.toString().trim()
                if (strOTP.length == 6) {
                    binding.buttonVerify.performClick()
                } else {
                    onFailure(getString(R.string.please_enter_valid_otp))
                }
                true
            } else {
                false
            }
        }
    }


    override fun onConnected(bundle: Bundle?) {
    }

    override fun onRegisterSucess(otp: String) {
        hideProgress()
    }

    // start & cancel Timer
    private fun initTimer() {
        // The timer ticks every 1000 ms for AppConstants.TIMER_TIME milliseconds.
        countDownTimer = object : CountDownTimer(AppConstants.TIMER_TIME, 1000) {
            override fun onTick(millis: Long) {
                isCLickable = false
                binding.tvResend.alpha = 0.4f
                // The label shows only seconds within the minute. For example, 45300 ms gives 45
                // and "00:45s", and 5200 ms gives 5, which is padded to "00:05s".
                val seconds = millis / 1000 % 60
                val minutes = millis / (1000 * 60) % 60
                val hours = millis / (1000 * 60 * 60) % 24
                val days = millis / (1000 * 60 * 60 * 24)
                var sec = seconds.toString()
                if (sec.length == 1) {
                    sec = "0$sec"
                }
                binding.tvTime.text = "00:" + sec + "s"
            }

            // Clears the label and restores full opacity to show that Resend can be clicked.
            override fun onFinish() {
                isCLickable = true
                binding.tvTime.text = ""
                binding.tvResend.alpha = 1f
            }
        }
    }


    fun startTimer() {
        // Restarting a CountDownTimer starts the countdown again from the full duration.
        if (countDownTimer != null) countDownTimer!!.start()
    }

    fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            binding.tvTime.text = ""
        }
    }

    override fun onConnectionSuspended(reason: Int) {
    }

    override fun onConnectionFailed(result: ConnectionResult) {
    }

    /**
     * This is the only callback that shows progress, and each result callback hides it.
     */
    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess(user: User) {
        hideProgress()

    }

    override fun onBackPressed() {
        finish()
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * Clears the OTP field and opens login.
     */
    override fun onOtpSuccess(user: User) {
        hideProgress()
        binding.otpView.setText("")
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes the existing task, so Back from login cannot
        // return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun startSMSListener() {
        val client: SmsRetrieverClient = SmsRetriever.getClient(this)
        val task: Task<Void> = client.startSmsRetriever()
        // Both listeners are empty, so whether the retriever started or not has no effect on the
        // screen.
        task.addOnSuccessListener(OnSuccessListener<Void?> {

            // API successfully started
        })
        task.addOnFailureListener(OnFailureListener {

            // Fail to start API
        })
    }

    /**
     * Fills the OTP view and clicks verify, so the passwords must already be entered; otherwise
     * the password validation error is shown.
     */
    override fun onOTPReceived(otp: String) {
        if (smsBroadcast != null) {
            // Unregistered here so that later SMS broadcasts are not delivered to this receiver.
            applicationContext.unregisterReceiver(smsBroadcast)
        }
        binding.otpView.setText(otp)
        strOTP = binding.otpView.text.toString().trim()
        binding.buttonVerify.performClick()
        Log.e("OTP Received", "OTP auto-filled")
    }

    override fun onOTPTimeOut() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so that its ticks stop updating the view after destroy.
        cancelTimer()
        // unregisterReceiver throws if the receiver was already removed in onOTPReceived, and the
        // catch absorbs that case.
        try {
            if (smsBroadcast != null) {
                applicationContext.unregisterReceiver(smsBroadcast)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
