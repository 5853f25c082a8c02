/*
 * Runs the registration OTP screen. It takes the sign-up details from the launching intent, shows
 * a countdown before a resend is allowed, and sends a six-character code to OtpViewModel for
 * verification. The code arrives by typing, through the verify button or the keyboard's done
 * action, or through the SMS Retriever, whose broadcast reaches onOTPReceived via
 * MySMSBroadcastReceiver. The view model answers through the LoginListener callbacks, which hide
 * the progress indicator and then show errors or move on to MPinActivity. A resend reuses every
 * stored registration field, so onCreate must fill those fields before the countdown ends and
 * enables the resend link.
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
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.fcm.MySMSBroadcastReceiver
import com.lanbefen.dsewa.databinding.ActivityOtpBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.LoginListener
import com.lanbefen.dsewa.ui.viewmodel.OtpViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

@Suppress("DEPRECATION")
class OtpActivity : BaseActivity(), LoginListener, KodeinAware, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, MySMSBroadcastReceiver.OTPReceiveListener {

    var gson: Gson? = null
    override val kodein: Kodein by kodein()
    private val factory: MainViewModelFactory by instance()


    private var binding: ActivityOtpBinding? = null
    private var viewModel: OtpViewModel? = null
    /**
     * Each registration value below starts empty and is overwritten only when the matching intent
     * extra is present. A missing extra leaves an empty string, which is still passed unchanged to
     * onRegister on resend.
     */
    private var strOTP = ""
    private var strPhone = ""
    private var strNAme = ""
    private var strGender = ""
    private var strPassword = ""
    private var strCity = ""
    private var strState = ""
    private var strCountry = ""
    private var strDistrict = ""
    private var strPinCode = ""
    private var strAddress = ""
    private var strProfileImage = ""
    private var strFrontImage = ""
    private var strBackImage = ""
    private var strEmail = ""
    private var strReferer = ""
    private var strProofType = ""
    private var strProfileMimeType = ""
    private var strFrontMimeType = ""
    private var strBAckMimeType = ""

    private var countDownTimer: CountDownTimer? = null
    /**
     * Guards the resend link. It is false while the countdown ticks and becomes true only in
     * onFinish, so taps during the countdown do nothing.
     */
    private var isCLickable = false

    private var mCredentialsApiClient: GoogleApiClient? = null
    private val RC_HINT = 2
    /**
     * A single instance is kept so that the same object registered in onCreate can be unregistered
     * in onOTPReceived and onDestroy.
     */
    private val smsBroadcast = MySMSBroadcastReceiver()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = Gson()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        viewModel = ViewModelProvider(this, factory).get(OtpViewModel::class.java)
        binding!!.viewmodel = viewModel
        viewModel!!.authListener = this

        // The !! on each getStringExtra relies on hasExtra being true, so an extra that is present
        // but holds null would throw here.
        if (intent != null) {
            if (intent.hasExtra(" phone")) {
                strPhone = intent.getStringExtra(" phone")!!
            }

            if (intent.hasExtra("otp")) {
                strOTP = intent.getStringExtra("otp")!!
            }
            if (intent.hasExtra("profile_mime_type")) {
                strProfileMimeType = intent.getStringExtra("profile_mime_type")!!
            }
            if (intent.hasExtra("front_mime_type")) {
                strFrontMimeType = intent.getStringExtra("front_mime_type")!!
            }
            if (intent.hasExtra("back_mime_type")) {
                strBAckMimeType = intent.getStringExtra("back_mime_type")!!
            }
            if (intent.hasExtra("gender")) {
                strGender = intent.getStringExtra("gender")!!
            }
            if (intent.hasExtra("password")) {
                strPassword = intent.getStringExtra("password")!!
            }
            if (intent.hasExtra("name")) {
                strNAme = intent.getStringExtra("name")!!
            }
            if (intent.hasExtra("city")) {
                strCity = intent.getStringExtra("city")!!
            }
            if (intent.hasExtra("state")) {
                strState = intent.getStringExtra("state")!!
            }
            if (intent.hasExtra("country")) {
                strCountry = intent.getStringExtra("country")!!
            }
            if (intent.hasExtra("district")) {
                strDistrict = intent.getStringExtra("district")!!
            }
            if (intent.hasExtra("pin_code")) {
                strPinCode = intent.getStringExtra("pin_code")!!
            }
            if (intent.hasExtra("address")) {
                strAddress = intent.getStringExtra("address")!!
            }
            if (intent.hasExtra("profile_image")) {
                strProfileImage = intent.getStringExtra("profile_image")!!
            }
            if (intent.hasExtra("front_image")) {
                strFrontImage = intent.getStringExtra("front_image")!!
            }
            if (intent.hasExtra("back_image")) {
                strBackImage = intent.getStringExtra("back_image")!!
            }
            if (intent.hasExtra("email")) {
                strEmail = intent.getStringExtra("email")!!
            }
            if (intent.hasExtra("referer")) {
                strReferer = intent.getStringExtra("referer")!!
            }
            if (intent.hasExtra("proof_type")) {
                strProofType = intent.getStringExtra("proof_type")!!
            }
        }

        // The countdown starts as soon as the screen opens, so resend stays disabled until the
        // first run finishes.
        initTimer()
        startTimer()

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and routes connection failures to onConnectionFailed.
        mCredentialsApiClient =
            GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build()


        // The retriever starts before the receiver is registered, and the receiver reports to this
        // activity only after initOTPListener sets it as the listener. The permission argument
        // limits delivery to senders that hold SmsRetriever.SEND_PERMISSION.
        startSMSListener()
        smsBroadcast.initOTPListener(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        applicationContext.registerReceiver(smsBroadcast, intentFilter, SmsRetriever.SEND_PERMISSION, null)

        binding!!.otpView.setOtpCompletionListener { otp ->
            Log.e("onOtpCompleted=>", "length " + otp.length)
        }
        // The phone number is placed inside HTML markup so that Html.fromHtml can colour it, and
        // it is inserted into that markup as it stands.
        val text = "We sent a code to <font color=\"#079b66\">" + strPhone + ".</font> Please enter"
        val formattedString = Html.fromHtml(text)
        binding!!.tvOtpDescription.text = formattedString
        binding!!.ivClose.setOnClickListener {
            onBackPressed()
        }
        // A resend repeats the whole registration request with the stored fields, with gender
        // lower-cased. It then restarts the countdown, whose first tick sets isCLickable back to
        // false.
        binding!!.tvResend.setOnClickListener {
            if (isCLickable) {
                viewModel!!.onRegister(
                    strPhone,
                    strPassword,
                    strNAme,
                    strGender.toLowerCase(),
                    strEmail,
                    strReferer,
                    strProfileImage,
                    strCity,
                    strState,
                    strPinCode,
                    strCountry,
                    strAddress,
                    strDistrict,
                    strFrontImage,
                    strBackImage,
                    strProofType,
                    this,
                    strProfileMimeType,
                    strFrontMimeType,
                    strBAckMimeType
                )
                startTimer()
            }

        }
        // Only a trimmed input of exactly six characters is sent. Anything shorter or longer goes
        // to onFailure, which shows the error without calling the view model.
        binding!!.buttonVerify.setOnClickListener {
            strOTP = binding!!.otpView.text.toString().trim()
            if (strOTP.length == 6) {
                viewModel!!.onVerifyOtp(strOTP, this)
            } else {
                onFailure(getString(R.string.please_enter_valid_otp))
            }
        }

        // Does the same as the verify button, for the keyboard's done action. It returns true only
        // for that action, so other editor actions keep their default handling.
        binding!!.otpView.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                strOTP = binding!!.otpView.text.toString().trim()

                if (strOTP.length == 6) {
                    viewModel!!.onVerifyOtp(strOTP, this)
                } else {
                    onFailure(getString(R.string.please_enter_valid_otp))
                }

                handled = true
            }
            handled
        }

    }

    override fun onRegisterSucess(otp: String) {
        hideProgress()
    }


    private fun initTimer() {
        // Ticks once per second for AppConstants.TIMER_TIME milliseconds, and each tick dims the
        // resend link and rewrites the time label.
        countDownTimer = object : CountDownTimer(AppConstants.TIMER_TIME, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                isCLickable = false
                binding!!.tvResend.setAlpha(0.4f)
                // Only the seconds within the current minute are shown, padded to two digits. For
                // example, 45300 ms left gives 45 and the label "00:45s", while 5300 ms gives 5,
                // padded to "05", and the label "00:05s". The hours and minute values do not
                // change the text, because both branches set the same label.
                val millisecondsInAMinute: Long = 60 * 1000
                val millisecondsInAnHour = 60 * millisecondsInAMinute
                val hours: Long = millisUntilFinished / (millisecondsInAnHour * 24)
                val minute: Long = (millisUntilFinished % (millisecondsInAnHour * 24) / (millisecondsInAnHour))
                var seconds: String =
                    ((millisUntilFinished % (millisecondsInAnHour * 24) % (millisecondsInAnHour) % millisecondsInAMinute) / 1000).toString()
                if (seconds.toString().length == 1) seconds = "0$seconds"

                if (minute in 0..9) {
                    binding!!.tvTime.text = "00:$seconds" + "s"
                } else {
                    binding!!.tvTime.text = "00:$seconds" + "s"
                }
            }

            // Re-enables the resend link at full opacity and clears the time label.
            override fun onFinish() {
                isCLickable = true
                binding!!.tvTime.text = ""
                binding!!.tvResend.setAlpha(1f)
            }
        }
    }

    /**
     * CountDownTimer.start begins again from the full duration, so calling this after a resend
     * resets the countdown rather than continuing it.
     */
    fun startTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.start()
        }
    }


    /**
     * Stops the ticks when the activity is destroyed, so that onTick no longer touches the
     * binding.
     */
    fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            binding!!.tvTime.text = ""
        }

    }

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
     * Stores the user's mpin_enabled value under IS_MPIN_ENABLED, then opens MPinActivity with
     * from set to register. The !! throws if the returned user has no mpin_enabled value. This
     * activity stays on the back stack, because finish is not called here.
     */
    override fun onOtpSuccess(user: User) {
        hideProgress()
        binding!!.otpView.setText("")
        viewModel!!.preference.setStringValue(AppConstants.IS_MPIN_ENABLED, user.mpin_enabled!!)
        val intent = Intent(this, MPinActivity::class.java)
        intent.putExtra("from", "register")
        startActivity(intent)

    }

    /**
     * Unregisters the receiver first, so that a second retrieved SMS cannot start another
     * verification. It then fills the OTP field and verifies the trimmed text directly, without
     * the six-character check used for typed codes.
     */
    override fun onOTPReceived(otp: String) {

        if (smsBroadcast != null) {
            applicationContext.unregisterReceiver(smsBroadcast)

        }
        binding!!.otpView.setText(otp)
        strOTP = binding!!.otpView.text.toString().trim()
        viewModel!!.onVerifyOtp(strOTP, this)

        Log.e("OTP Received", "length " + otp.length)


    }

    override fun onOTPTimeOut() {

    }

    override fun onConnected(p0: Bundle?) {

    }

    override fun onConnectionFailed(p0: ConnectionResult) {

    }

    override fun onConnectionSuspended(p0: Int) {
    }


    /**
     * The receiver may already have been unregistered in onOTPReceived. In that case
     * unregisterReceiver throws IllegalArgumentException, which the catch absorbs.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
        try {
            if (smsBroadcast != null) {
                // registered on the application context in onCreate
                applicationContext.unregisterReceiver(smsBroadcast)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Asks Play services to start listening for a matching SMS. The task's success and failure
     * callbacks are empty, so if listening fails to start, the code has to be entered by hand.
     */
    private fun startSMSListener() {
        val mClient = SmsRetriever.getClient(this)
        val mTask = mClient.startSmsRetriever()
        mTask.addOnSuccessListener(object : OnSuccessListener<Void> {
            override fun onSuccess(aVoid: Void?) {

            }
        })
        mTask.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {

            }
        })
    }

}
