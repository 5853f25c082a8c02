/*
 * Runs the one-time-code step of a registration flow: a four-digit code entered here is handed to
 * the hosting activity, and a countdown decides when the code may be resent. onCreateView binds
 * the layout to a CSPViewModel and registers this fragment as the view model's listener, so the
 * listener callbacks below drive the progress indicator and error messages. The timer ticks and
 * the two click handlers share isCLickable and countDownTimer. initTimer must run before
 * startTimer, because startTimer does nothing while the timer is null.
 */
package com.lanbefen.dsewa.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.bankdata.BankData
import com.lanbefen.dsewa.data.responses.branchdata.BranchData
import com.lanbefen.dsewa.data.responses.calculation.CalculationData
import com.lanbefen.dsewa.data.responses.confirmtransaction.ConfirmTransactionResponse
import com.lanbefen.dsewa.data.responses.cspregister.CSPRegisterData
import com.lanbefen.dsewa.data.responses.cspregister.CSPRegisterResponse
import com.lanbefen.dsewa.data.responses.customerregister.CustomerRegisterResponse
import com.lanbefen.dsewa.data.responses.districtdata.DistrictData
import com.lanbefen.dsewa.data.responses.muncipality.MuncipalityData
import com.lanbefen.dsewa.data.responses.remittancedocumentdata.RemittanceDocumentData
import com.lanbefen.dsewa.data.responses.remittancestatic.DataOptions
import com.lanbefen.dsewa.data.responses.remittancestatic.RemittanceStaticData
import com.lanbefen.dsewa.data.responses.remittanceuploaddocument.UploadDocumentData
import com.lanbefen.dsewa.data.responses.sendremittance.SendRemittanceTransactionResponse
import com.lanbefen.dsewa.data.responses.statedata.StateData
import com.lanbefen.dsewa.databinding.FragmentRemmittanceRegisterFourBinding
import com.lanbefen.dsewa.ui.activity.RemittanceRegisterActivity
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.showAppErrorMessage

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class RemittanceRegisterFourFragment() : BaseFragment(), KodeinAware, CSPListener,DateImageListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()

    /**
     * Created by initTimer and reused for every resend; it stays null until the view is created.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * True only when the resend link may act: after the countdown finishes or after a four-digit
     * code is submitted. Every tick resets it to false.
     */
    private var isCLickable = false

    private lateinit var viewModel: CSPViewModel
    private lateinit var binding: FragmentRemmittanceRegisterFourBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_remmittance_register_four, container, false)
        // The factory comes from Kodein. Scoping the view model to this fragment means it is kept
        // across configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        // Callbacks such as onStarted and onFailure are invoked on this fragment because it is set
        // as the view model's listener.
        viewModel.authListener = this
        binding.lifecycleOwner = this

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer {

        })
        binding.buttonVerify.setOnClickListener {
            val otp = binding.otpView.text.toString().trim()
            // Only a code of exactly four characters after trimming is sent. Any other length goes
            // through onFailure, which hides progress and shows the error dialog.
            if (otp.length == 4) {
               // Stopping the countdown and enabling the resend link right away lets the user ask
               // for a new code without waiting.
               cancelTimer()
               isCLickable = true
               binding.tvResend.alpha = 1.0f
               // Confirmation is delegated to the activity through its static cspRegisterActivity
               // reference, not through this fragment's view model.
               RemittanceRegisterActivity.cspRegisterActivity.confirmRegistration(otp)
            }else {
                onFailure(getString(R.string.please_enter_valid_otp))
            }
        }




        // The countdown starts as soon as the view exists, so the resend link starts dimmed and
        // inactive.
        initTimer()
        startTimer()

        binding.tvResend.setOnClickListener {
            if (isCLickable) {
                // The registration request is sent again, then the countdown is restarted from the
                // full AppConstants.TIMER_TIME. Its first tick sets isCLickable back to false.
                RemittanceRegisterActivity.cspRegisterActivity.registerCSP()
                startTimer()
            }
        }
    }

    private fun initTimer() {
        // Counts down from AppConstants.TIMER_TIME and ticks about once per second.
        countDownTimer = object : CountDownTimer(AppConstants.TIMER_TIME, 1000) {
            override fun onTick(milliSecond: Long) {
                isCLickable = false
                binding.tvResend.alpha = 0.4f
                var diff = milliSecond
                val secondsInMilli: Long = 1000
                val minutesInMilli = secondsInMilli * 60
                val hoursInMilli = minutesInMilli * 60
                val daysInMilli = hoursInMilli * 24

                // Days, hours and minutes are removed in turn, so the value left for the display
                // is the seconds within the current minute.
                val elapsedDays = diff / daysInMilli
                diff %= daysInMilli

                val elapsedHours = diff / hoursInMilli
                diff %= hoursInMilli

                val elapsedMinutes = diff / minutesInMilli
                diff %= minutesInMilli

                val elapsedSeconds = diff / secondsInMilli
                var sec = elapsedSeconds.toString()
                // Pads single digits. For example, 9500 ms left gives 9 seconds, "09" and a label
                // of "00:09s".
                sec = if (sec.length == 1) {
                    "0$sec"
                } else {
                    sec

                }
                binding.tvTime.text = "00:" + sec + "s"
            }

            // When the countdown ends, the time label is cleared and the resend link is shown at
            // full opacity and enabled.
            override fun onFinish() {
                isCLickable = true
                binding.tvTime.text = ""
                binding.tvResend.alpha = 1.0f
            }
        }
    }


    /**
     * CountDownTimer.start restarts the count from its full length, so calling this on a running
     * timer resets it.
     */
    fun startTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.start()
        }
    }

    /**
     * Does nothing if initTimer has not run. Otherwise it stops the ticks and clears the time
     * label.
     */
    fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            binding.tvTime.text = ""
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops ticks from writing to the binding after the view is destroyed.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

    }

    override fun onDateSelected(date: String) {

    }

    override fun onTimeSelected(format: String) {

    }

    /**
     * Shown while a view model request is running. Most callbacks below only hide it again.
     */
    override fun onStarted() {
        // loading data
        showProgress(true)
    }

    override fun onSuccess(data: CSPRegisterData) {
        // registration success
        hideProgress()
    }

    /**
     * Errors appear in a dialog through showAppErrorMessage.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, requireContext())
    }

    override fun onPinVerified() {
        hideProgress()

    }

    /**
     * Unlike onFailure, this message is shown as a toast.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onConfirmRegistration() {

    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onCategoryClick(position: Int) {

    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()
    }

    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onOptionClicked(data: DataOptions) {

    }

    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()
    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
    }

    override fun ongetBank(banks: ArrayList<BankData>) {
        hideProgress()
    }

    override fun onGetState(state: ArrayList<StateData>) {
        hideProgress()
    }

    override fun onStateClick(state: StateData) {

    }

    override fun ongetBranch(branches: ArrayList<BranchData>) {
        hideProgress()
    }

    override fun onBranchClick(branch: BranchData) {

    }

    override fun ongetDistrict(districct: ArrayList<DistrictData>) {
        hideProgress()
    }

    override fun onDistrictClick(districct: DistrictData) {

    }

    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {
        hideProgress()
    }

    override fun onBankClick(bank: BankData) {

    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {

    }

    override fun ongetCalculationData(calculationData: CalculationData) {
        hideProgress()
    }

    override fun onSendTransaction(sendTransactionResponse: SendRemittanceTransactionResponse) {
        hideProgress()

    }

    override fun onConfirmTransaction(confirmTransaction: ConfirmTransactionResponse) {
        hideProgress()

    }

    override fun onLoadImage(image: String, imageView: ImageView) {

        hideProgress()
    }
}
