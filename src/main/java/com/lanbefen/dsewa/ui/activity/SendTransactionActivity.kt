/*
 * Runs the remittance send, modify and cancel flows in one activity, picking the fragment to show
 * from the "transaction_type" preference. Intent extras prefill a SendTransactionRequest or
 * ModifyTransactionRequest, which fragments read and edit through the accessors. User actions are
 * forwarded to CSPViewModel, and results come back through the CSPListener and ModifyListener
 * callbacks, which swap fragments or return to HomeActivity. For a simple send, registerCSP
 * submits the request, onSendTransaction stores the reference number and OTP token and shows the
 * OTP screen, confirmRegistration submits the OTP, and onConfirmTransaction finishes the flow.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.ModifyTransactionRequest
import com.lanbefen.dsewa.data.requests.SendTransactionRequest
import com.lanbefen.dsewa.data.responses.bankdata.BankData
import com.lanbefen.dsewa.data.responses.branchdata.BranchData
import com.lanbefen.dsewa.data.responses.calculation.CalculationData
import com.lanbefen.dsewa.data.responses.confirmtransaction.ConfirmTransactionResponse
import com.lanbefen.dsewa.data.responses.cspregister.CSPRegisterData
import com.lanbefen.dsewa.data.responses.cspregister.CSPRegisterResponse
import com.lanbefen.dsewa.data.responses.customerregister.CustomerRegisterResponse
import com.lanbefen.dsewa.data.responses.districtdata.DistrictData
import com.lanbefen.dsewa.data.responses.muncipality.MuncipalityData
import com.lanbefen.dsewa.data.responses.remitancetransactionreason.TransactionModifiedResponse
import com.lanbefen.dsewa.data.responses.remittancedocumentdata.RemittanceDocumentData
import com.lanbefen.dsewa.data.responses.remittancestatic.DataOptions
import com.lanbefen.dsewa.data.responses.remittancestatic.RemittanceStaticData
import com.lanbefen.dsewa.data.responses.remittanceuploaddocument.UploadDocumentData
import com.lanbefen.dsewa.data.responses.sendremittance.SendRemittanceTransactionResponse
import com.lanbefen.dsewa.data.responses.statedata.StateData
import com.lanbefen.dsewa.databinding.ActivitySendTransactionBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.fragment.CancelReasonFragment
import com.lanbefen.dsewa.ui.fragment.ModifyTransactionFragment
import com.lanbefen.dsewa.ui.fragment.SendTransactionFragment
import com.lanbefen.dsewa.ui.fragment.TransactionOtpFragment
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.listener.ModifyListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showErrorMessage

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Acts as the view-model listener for both registration-style and modify/cancel callbacks, so many
 * CSPListener methods are implemented only to hide progress or do nothing.
 */
class SendTransactionActivity : BaseActivity(), KodeinAware, CSPListener, ModifyListener {

    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()

    private lateinit var binding: ActivitySendTransactionBinding
    private lateinit var viewModel: CSPViewModel
    /**
     * Simple class name of the fragment most recently passed to replaceFragment; onBackPressed
     * compares it to decide where back goes.
     */
    private var FRAGMENTTAG: String = ""

    private var mCSPREgisterRequest: SendTransactionRequest = SendTransactionRequest()
    private var mModifyRequest: ModifyTransactionRequest = ModifyTransactionRequest()
    private var mStaticData: RemittanceStaticData = RemittanceStaticData()
    private var mStaticDocumentDat: ArrayList<RemittanceDocumentData> = ArrayList()
    /**
     * Both values are assigned only in onSendTransaction and stay empty until then;
     * confirmRegistration sends whatever they hold at that moment.
     */
    private var referance_number: String = ""
    private var otp_token: String = ""


    companion object {

        /**
         * Points at the most recently created instance, reassigned on every onCreate.
         */
        lateinit var cspRegisterActivity: SendTransactionActivity

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cspRegisterActivity = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_transaction)
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        // Listeners are registered before getStaticData is called at the end of onCreate, so its
        // callbacks reach this activity.
        viewModel.authListener = this
        viewModel.setModifyListener(this)

        if (intent != null) {
            if (intent.hasExtra("transaction_data")) {
                val gson = Gson()
                val json = intent.getStringExtra("transaction_data")!!
                mModifyRequest = gson.fromJson(json, ModifyTransactionRequest::class.java)
            }

            if (intent.hasExtra("name")) {
                mCSPREgisterRequest.sender_name = intent.getStringExtra("name")!!
            }

            if (intent.hasExtra("number")) {
                mCSPREgisterRequest.sender_mobile_number = intent.getStringExtra("number")!!
            }


            // Name and number set above are lost if a DATA extra is present, because the whole
            // request object is then replaced by the deserialized one.
            if (intent.hasExtra("from")) {
                // Kotlin's nullable String.equals returns false for a missing "from" value, which
                // sends that case to the else branch.
                if (intent.getStringExtra("from").equals("beneficiary_added")) {
                    // This flag is overwritten by whatever the DATA JSON holds when that extra
                    // exists, since the object is replaced two lines later.
                    mCSPREgisterRequest.needToSaveBeneficary = false
                    if (intent.hasExtra(AppConstants.DATA)) {
                        val gson = Gson()
                        val json = intent.getStringExtra(AppConstants.DATA)!!
                        mCSPREgisterRequest =
                            gson.fromJson(json, SendTransactionRequest::class.java)

                        printLog("mCSPREgisterRequest ", " Screen -> " + Gson().toJson(mCSPREgisterRequest))
                    }
                } else {
                    mCSPREgisterRequest.needToSaveBeneficary = true
                    if (intent.hasExtra(AppConstants.DATA)) {
                        val gson = Gson()
                        val json = intent.getStringExtra(AppConstants.DATA)!!
                        mCSPREgisterRequest =
                            gson.fromJson(json, SendTransactionRequest::class.java)
                    }

                }
            }
        }


        // A transaction_type other than these three values shows no fragment.
        if (type == "simple_transaction") {
            replaceFragment(SendTransactionFragment(), "")
        } else if (type == "modify") {
            replaceFragment(ModifyTransactionFragment(), "")
            binding.tvTitle.text = getString(R.string.modify_transaction)
        } else if (type == "cancel") {
            replaceFragment(CancelReasonFragment(), "")
            binding.tvTitle.text = getString(R.string.cancel_transaction)
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The result arrives in onGetStaticData, which also maps the receiver gender for the
        // modify request.
        viewModel.getStaticData()
    }


    /**
     * Re-reads the preference on every access, and the !! throws if "transaction_type" was never
     * stored.
     */
    val type: String
        get() {
            return viewModel.preference.getStringValue("transaction_type")!!
        }

    /**
     * These accessors hand out the same objects held in the fields, so edits made by fragments are
     * what registerCSP and confirmRegistration later send.
     */
    fun getCSPRequest() = mCSPREgisterRequest
    val cspRequest get() = mCSPREgisterRequest
    val modifyRequest: ModifyTransactionRequest
        get() = mModifyRequest
    val staticRemmitanceData get() = mStaticData
    fun getStaticDocumentData() = mStaticDocumentDat


    override fun onConfirmRegistration() {
        hideProgress()
    }


    /**
     * Shows the OTP screen at once and, in parallel, asks the server to send an OTP for the stored
     * icn_number.
     */
    fun onReasonAdded(otp: String) {
        replaceFragment(TransactionOtpFragment(), "")
        updateTransaction()
    }


    /**
     * Any type other than "simple_transaction" or "cancel" falls through to the modify path.
     */
    fun confirmRegistration(otp: String) {
        if (type == "simple_transaction") {
            viewModel.confirmTransaction(referance_number, otp_token, otp)
        } else if (type == "cancel") {
            val hashMap = HashMap<String, Any>()
            hashMap.put("icn_number", viewModel.preference.getStringValue("icn_number")!!)
            hashMap.put("action", type)
            hashMap.put("otp", otp)
            hashMap.put("otp_token", otp_token)
            // The same stored cancel reason is sent under both "cancel_reason" and "reason".
            hashMap.put(
                "cancel_reason",
                viewModel.preference.getStringValue("cancel_reason")!!
            )
            hashMap.put(
                "reason",
                viewModel.preference.getStringValue("cancel_reason")!!
            )
            viewModel.cancelRemittanceTransaction(hashMap)
        } else {
            modifyRequest.otp = otp
            viewModel.modifyRemmitanceTransaction(modifyRequest)
        }

    }

    override fun onConfirmTransaction(confirmTransaction: ConfirmTransactionResponse) {
        hideProgress()

        showToastMessage(confirmTransaction.message)

        // finish does not stop this method, so the detail-screen launch below still runs after
        // HomeActivity is started with a cleared task.
        Intent(this, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }.also {
            startActivity(it)
            finish()

        }


        if (type == "simple_transaction") {
            // The detail screen opens only for simple sends whose response carries both data and
            // remittance.
            if (confirmTransaction.data != null) {
                if (confirmTransaction.data.remittance != null) {
                    val intent = Intent(
                        this,
                        RemmitanceTransactionDetailActivity::class.java
                    )
                    intent.putExtra(
                        AppConstants.DATA,
                        Gson().toJson(confirmTransaction.data.remittance)
                    )
                    startActivity(intent)
                }
            }
        }


    }

    /**
     * The token is kept for confirmRegistration; for "modify" it is also copied into
     * modifyRequest, and for "cancel" nothing further happens here.
     */
    override fun onSendTransaction(sendTransactionResponse: SendRemittanceTransactionResponse) {
        hideProgress()
        referance_number = sendTransactionResponse.referance_number
        otp_token = sendTransactionResponse.otptoken
        if (type == "simple_transaction") {
            replaceFragment(TransactionOtpFragment(), "")
        } else if (type == "modify") {
            modifyRequest.otp_token = otp_token
            replaceFragment(TransactionOtpFragment(), "")
        } else if (type == "cancel") {


        }
    }

    override fun ongetCalculationData(calculationData: CalculationData) {
        hideProgress()
    }


    override fun onCategoryClick(position: Int) {

    }

    /**
     * Wraps the string in the fragment's arguments under AppConstants.DATA, and every call adds a
     * back-stack entry even though onBackPressed never pops it.
     */
    fun replaceFragment(fragment: Fragment, string: String) {

        val bundle = Bundle()
        bundle.putString(AppConstants.DATA, string)
        fragment.setArguments(bundle)
        // For example, a TransactionOtpFragment is tagged "TransactionOtpFragment", which is the
        // value onBackPressed checks.
        FRAGMENTTAG = fragment::class.java.simpleName
        val manager: FragmentManager = supportFragmentManager
        manager
            .beginTransaction()
            .addToBackStack(FRAGMENTTAG)
            .replace(
                R.id.transaction_container,
                fragment, FRAGMENTTAG
            )
            .commitAllowingStateLoss()

    }

    /**
     * Only a simple send on the OTP screen steps back, by placing a fresh SendTransactionFragment;
     * every other case closes the activity without consulting the fragment back stack.
     */
    override fun onBackPressed() {
        if (type == "simple_transaction") {
            if (FRAGMENTTAG == TransactionOtpFragment::class.java.simpleName) {
                replaceFragment(SendTransactionFragment(), "")
            } else {
                finish()
            }
        } else {
            finish()
        }
    }


    fun registerCSP() {
        viewModel.sendTransaction(getCSPRequest())
    }


    /**
     * Selection and list callbacks from CSPListener that this screen does not act on.
     */
    override fun onBankClick(bank: BankData) {

    }

    override fun onBranchClick(branch: BranchData) {

    }

    override fun onDistrictClick(districct: DistrictData) {

    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {

    }

    override fun onPinVerified() {

    }

    override fun onStateClick(state: StateData) {

    }

    override fun onStarted() {
        showProgress(true)
    }

    override fun onSuccess(data: CSPRegisterData) {
        hideProgress()

    }

    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {
        hideProgress()


    }

    override fun onGetState(state: ArrayList<StateData>) {
    }

    /**
     * Converts the modify request's gender text into the server option id using the static options
     * list.
     */
    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()
        mStaticData = data

        if (mStaticData.gender != null && !mStaticData.gender.isEmpty()) {

            // Scans the list in order, since 0..size-1 is inclusive of the last index; the first
            // option whose value equals receiver_gender_value wins. For example, if index 1 has
            // that value, receiver_gender becomes the option_id at index 1. With no match,
            // receiver_gender keeps its previous value.
            for (i in 0..(mStaticData.gender.size - 1)) {

                if (mStaticData.gender.get(i).value.equals(modifyRequest.receiver_gender_value)) {
                    modifyRequest.receiver_gender = mStaticData.gender.get(i).option_id
                    break
                }
            }
        }


    }

    /**
     * The list arrives later in onGetStaticDocumentData, which replaces mStaticDocumentDat.
     */
    fun getDocumentStaticData() {
        viewModel.getDocumentStaticData()

    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()
        mStaticDocumentDat = data
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()

    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()

    }

    override fun ongetBank(banks: ArrayList<BankData>) {
    }

    override fun ongetBranch(branches: ArrayList<BranchData>) {
    }

    override fun ongetDistrict(districct: ArrayList<DistrictData>) {
    }

    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {
    }

    /**
     * Shows the progress placeholder while loading and the app logo drawable if the load fails.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        Glide.with(this)
            .load(image)
            .placeholder(getGlideProgress(this))
            .error(R.drawable.ic_assets_logo)
            .into(imageView)
    }


    /**
     * Failures are shown through showErrorMessage, while onFailureMessage below uses a toast.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
    }


    /**
     * Both cancellation and modification end the same way: a toast, then HomeActivity in a cleared
     * task.
     */
    override fun onTransactionCancelled(jsonObject: TransactionModifiedResponse) {

        hideProgress()
        showToastMessage(jsonObject.message)
        Intent(this, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }.also {
            startActivity(it)
            finish()

        }

    }

    override fun onTransactionModified(jsonObject: TransactionModifiedResponse) {
        hideProgress()
        showToastMessage(jsonObject.message)

        Intent(this, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }.also {
            startActivity(it)
            finish()

        }
    }

    /**
     * Called after the OTP request from updateTransaction succeeds: cancel moves to the OTP
     * screen, while modify shows ModifyTransactionFragment again.
     */
    override fun onVerifyModifyOtp(jsonObject: JSONObject) {
        hideProgress()

        if (type == "cancel") {
            replaceFragment(TransactionOtpFragment(), "")

        } else if (type == "modify") {
            replaceFragment(ModifyTransactionFragment(), "")
        }
    }


    /**
     * Requests an OTP for the stored icn_number, sending the current transaction type as the
     * action.
     */
    fun updateTransaction() {

        val hashMap = HashMap<String, Any>()
        hashMap.put("icn_number", viewModel.preference.getStringValue("icn_number")!!)
        hashMap.put("action", type)
        viewModel.sendOtpForModify(hashMap)
    }


    override fun onOptionClicked(data: DataOptions) {

    }


}
