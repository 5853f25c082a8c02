/*
 * Runs a four-digit OTP entry screen for the send-transaction flow and hands the code to the
 * shared `SendTransactionActivity.cspRegisterActivity` instance. Verify cancels the countdown and
 * calls `confirmRegistration` with the OTP. Resend works only after the countdown ends. For
 * "modify" or "cancel" it requests a new OTP through the view model. Otherwise it reruns the
 * calculation, and `ongetCalculationData` then re-registers with the new forex session. The
 * `isCLickable` flag is written by the timer callbacks and `cancelTimer` and read by the resend
 * click. Most listener callbacks only hide the progress indicator.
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
import com.lanbefen.dsewa.databinding.FragmentTransactionOtpBinding
import com.lanbefen.dsewa.ui.activity.SendTransactionActivity
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.showAppErrorMessage

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class TransactionOtpFragment : BaseFragment(), KodeinAware, CSPListener, DateImageListener {

    /**
     * Kodein container from the Android X extension; `factory` below is resolved from it on first
     * access.
     */
    override val kodein by kodein()

    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: CSPViewModel
    private lateinit var binding: FragmentTransactionOtpBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Resend clicks are ignored while this is false; only `onFinish` and `cancelTimer` set it back
     * to true.
     */
    private var isCLickable: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_transaction_otp, container, false
        )
        // The view model is scoped to this fragment; setting `authListener` to this routes its
        // results into the callbacks below.
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        viewModel.authListener = this
        // Needed so LiveData bound in the layout updates with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonVerify.setOnClickListener {
            val otp = binding.otpView.text.toString().trim()
            // Only exactly four characters pass after trimming the ends, so "123" shows the
            // invalid-OTP error through `onFailure`.
            if (otp.length == 4) {
                // Cancelling first stops the countdown and re-enables resend before the activity
                // confirms.
                cancelTimer()
                SendTransactionActivity.cspRegisterActivity.confirmRegistration(otp)
            } else {
                onFailure(getString(R.string.please_enter_valid_otp))
            }
        }
        // `initTimer` must run before `startTimer`, which does nothing while `countDownTimer` is
        // still null.
        initTimer()
        startTimer()
        binding.tvResend.setOnClickListener {
            if (isCLickable) {
                if (SendTransactionActivity.cspRegisterActivity.type == "modify" || SendTransactionActivity.cspRegisterActivity.type == "cancel") {
                    val hashMap = HashMap<String, Any>()
                    // Throws if "icn_number" is absent from preferences, because of the `!!`.
                    hashMap["icn_number"] = viewModel.preference.getStringValue("icn_number")!!
                    hashMap["action"] = SendTransactionActivity.cspRegisterActivity.type
                    viewModel.sendOtpForModify(hashMap)
                } else {
                    val cspRequetst = SendTransactionActivity.cspRegisterActivity.cspRequest
                    // The result arrives in `ongetCalculationData`, which stores the new forex
                    // session id and calls `registerCSP` on the activity.
                    viewModel.getCalculation(
                        cspRequetst.bank_id, cspRequetst.amount,
                        cspRequetst.payment_type
                    )
                }
                // Restarts the same timer from its full `TIMER_TIME`, so resend is disabled again
                // straight away.
                startTimer()
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling here keeps `onTick` and `onFinish` from writing to `binding` after the view
        // is gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    private fun initTimer() {
        // Ticks once per second, and each tick rewrites the countdown label.
        countDownTimer = object : CountDownTimer(AppConstants.TIMER_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isCLickable = false
                binding.tvResend.alpha = 0.4f
                // Splits the remaining millis into units; for example, 45_300 ms gives hourRest
                // 45_300 and seconds 45, shown as "00:45s".
                val min = 60L
                val oneMinute = min * 1000L
                val oneHour = min * oneMinute
                val oneDay = 24 * oneHour
                val days = millisUntilFinished / oneDay
                val dayRest = millisUntilFinished % oneDay
                val hours = dayRest / oneHour
                val hourRest = dayRest % oneHour
                val minutes = hourRest / oneMinute
                var seconds =
                    (hourRest % oneMinute / 1000L).toString()
                // Pads single digits, so 7_000 ms gives "7", which becomes "07" and shows as
                // "00:07s".
                if (seconds.length == 1)
                    seconds = "0$seconds"
                binding.tvTime.text = "00:${seconds}s"
            }

            override fun onFinish() {
                // Runs when the countdown ends: it enables resend, clears the time label and
                // restores full opacity.
                isCLickable = true
                binding.tvTime.text = ""
                binding.tvResend.alpha = 1f
            }
        }
    }

    override fun onConfirmRegistration() {
    }

    override fun ongetBank(banks: ArrayList<BankData>) {
        this.hideProgress()
    }

    override fun ongetBranch(branches: ArrayList<BranchData>) {
        this.hideProgress()
    }

    override fun ongetCalculationData(calculationData: CalculationData) {
        this.hideProgress()
        // The session id is written into the activity's shared request before `registerCSP`, so
        // the registration carries the fresh calculation's session.
        SendTransactionActivity.cspRegisterActivity.cspRequest.forex_session_id = calculationData.forex_session_id
        SendTransactionActivity.cspRegisterActivity.registerCSP()
    }

    override fun ongetDistrict(districct: ArrayList<DistrictData>) {
        this.hideProgress()
    }

    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {
        this.hideProgress()
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        this.hideProgress()
    }

    override fun onConfirmTransaction(confirmTransaction: ConfirmTransactionResponse) {
        this.hideProgress()
    }

    override fun onSendTransaction(sendTransactionResponse: SendRemittanceTransactionResponse) {
        this.hideProgress()
        // A resent modify or cancel OTP comes here; the activity confirms with its token
        SendTransactionActivity.cspRegisterActivity.onSendTransaction(sendTransactionResponse)
    }

    fun startTimer() {
        // Does nothing if `initTimer` has not yet created the timer.
        countDownTimer?.let {
            it.start()
        }
    }

    fun cancelTimer() {
        // Leaves the screen in the same state `onFinish` does, so resend is available immediately
        // after a verify attempt.
        countDownTimer?.let {
            it.cancel()
            binding.tvTime.text = ""
            binding.tvResend.alpha = 1f
            isCLickable = true
        }
    }

    override fun onSuccess(data: CSPRegisterData) {
        this.hideProgress()
    }

    override fun onFailure(message: String) {
        this.hideProgress()
        // Used both for the local OTP-length check and for failures reported by the view model.
        showAppErrorMessage(message, requireContext())
    }

    override fun onFailureMessage(message: String) {
        this.hideProgress()
        showToastMessage(message)
    }

    override fun onStarted() {
        // Each result callback in this class hides the progress indicator that this shows.
        this.showProgress(true)
    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        this.hideProgress()
    }

    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {
        this.hideProgress()
    }

    /**
     * Selection callbacks required by `CSPListener` and `DateImageListener` have no effect on this
     * screen.
     */
    override fun onOptionClicked(data: DataOptions) {
    }

    override fun onCategoryClick(position: Int) {
    }

    override fun onStateClick(state: StateData) {
    }

    override fun onDateSelected(date: String) {
    }

    override fun onTimeSelected(format: String) {
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
    }

    override fun onBankClick(bank: BankData) {
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        this.hideProgress()
    }

    override fun onDistrictClick(districct: DistrictData) {
    }

    override fun onBranchClick(branch: BranchData) {
    }

    override fun onGetState(state: ArrayList<StateData>) {
        this.hideProgress()
    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        this.hideProgress()
    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        this.hideProgress()
    }

    override fun onGetStaticData(data: RemittanceStaticData) {
        this.hideProgress()
    }

    override fun onPinVerified() {
        this.hideProgress()
    }
}
