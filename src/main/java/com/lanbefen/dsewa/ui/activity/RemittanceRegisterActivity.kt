/*
 * Hosts a multi-step remittance registration flow as fragments swapped into one container, and
 * holds the request object that the steps build up. On create it seeds that request from the
 * "name" and "number" extras, shows step one and asks the view model for static data. The view
 * model answers through CSPListener callbacks, most of which only hide the progress indicator. The
 * user-registration callback stores the customer and OTP tokens and opens step four, whose OTP
 * confirmRegistration sends with those tokens; on success the task is cleared and HomeActivity
 * opens. Back presses and activity results are routed by the tag of the last fragment shown.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.RemmitanceRegisterRequest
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
import com.lanbefen.dsewa.databinding.ActivityRegisterRemittanceBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.fragment.RemittanceRegisterFourFragment
import com.lanbefen.dsewa.ui.fragment.RemittanceRegisterOneFragment
import com.lanbefen.dsewa.ui.fragment.RemittanceRegisterThreeFragment
import com.lanbefen.dsewa.ui.fragment.RemittanceRegistertwoFragment
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.showErrorMessage
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.util.ArrayList
import java.util.HashMap

class RemittanceRegisterActivity : BaseActivity(), KodeinAware, CSPListener {
    override val kodein by kodein()
    private val factory by instance<MainViewModelFactory>()
    private var viewModel: CSPViewModel? = null
    /**
     * Shared registration request; saveRequest replaces the whole object, so a reference taken
     * earlier through a getter no longer sees later changes.
     */
    private var mCSPREgisterRequest = RemmitanceRegisterRequest()
    private var mStaticData = RemittanceStaticData()
    private var mStaticDocumentDat = arrayListOf<RemittanceDocumentData>()
    private var binding: ActivityRegisterRemittanceBinding? = null
    /**
     * Both tokens are set only in onRemittanceUserRegistered; confirmRegistration sends whatever
     * they hold at the time it is called.
     */
    private var customerToken: String = ""
    private var otpToken: String = ""

    companion object {
        /**
         * Points at the most recently created instance; being lateinit, reading it before any
         * onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var cspRegisterActivity: RemittanceRegisterActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cspRegisterActivity = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_remittance)
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        // The listener is attached before getStaticData is requested, so the view model's
        // callbacks can reach this activity.
        viewModel!!.authListener = this

        // Each extra is copied only when present; an extra that is present but holds null makes
        // the !! throw.
        if (intent != null) {
            if (intent.hasExtra("name")) {
                val name: String = intent.getStringExtra("name")!!
                mCSPREgisterRequest.first_name = name
            }
            if (intent.hasExtra("number")) {
                val number: String = intent.getStringExtra("number")!!
                mCSPREgisterRequest.mobile_number = number
            }
        }

        // Showing step one also sets FRAGMENTTAG, which back handling depends on.
        replaceFragment(RemittanceRegisterOneFragment(), "")

        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewModel!!.getStaticData()
    }

    /**
     * Packs the OTP with both stored tokens into the map under the keys "otp", "customer_token"
     * and "otp_token".
     */
    fun confirmRegistration(otp: String) {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["otp"] = otp
        map["customer_token"] = this.customerToken
        map["otp_token"] = this.otpToken
        viewModel!!.confirmRegistration(map)
    }

    override fun onConfirmRegistration() {
        hideProgress()
        val intent = Intent(this@RemittanceRegisterActivity, HomeActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes this activity and everything under it, so back from
        // home cannot return to registration.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Simple class name of the last fragment passed to replaceFragment; it selects the branch in
     * onBackPressed and onActivityResult.
     */
    private var FRAGMENTTAG: String = ""
    /**
     * Replaces any existing arguments with a bundle holding only the given string under
     * AppConstants.DATA. commitAllowingStateLoss lets the swap run even after state has been
     * saved, at the cost of not restoring it.
     */
    fun replaceFragment(fragment: Fragment, string: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.DATA, string)
        fragment.arguments = bundle
        FRAGMENTTAG = fragment.javaClass.simpleName
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(FRAGMENTTAG)
            .replace(R.id.remmitance_container, fragment, FRAGMENTTAG)
            .commitAllowingStateLoss()
    }

    fun saveRequest(request: RemmitanceRegisterRequest) {
        mCSPREgisterRequest = request
    }

    fun getCSPRequest(): RemmitanceRegisterRequest {
        return mCSPREgisterRequest
    }
    /**
     * These accessors and getCSPRequest all return the same object; the JvmName avoids a JVM clash
     * between the CSPRequest getter and getCSPRequest().
     */
    val cspRequest get() = mCSPREgisterRequest
    @get:JvmName("getCSPRequestValue") val CSPRequest get() = mCSPREgisterRequest

    /**
     * super is never called, so the back stack is not popped; a new fragment for the previous step
     * is pushed instead. For example, on step three back shows a fresh step two and FRAGMENTTAG
     * becomes its name. Step one or an unknown tag finishes the activity.
     */
    override fun onBackPressed() {
        when (FRAGMENTTAG) {
            RemittanceRegisterFourFragment::class.java.simpleName -> {
                replaceFragment(RemittanceRegisterThreeFragment(), "")
            }
            RemittanceRegisterThreeFragment::class.java.simpleName -> {
                replaceFragment(RemittanceRegistertwoFragment(), "")
            }
            RemittanceRegistertwoFragment::class.java.simpleName -> {
                replaceFragment(RemittanceRegisterOneFragment(), "")
            }
            RemittanceRegisterOneFragment::class.java.simpleName -> {
                finish()
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Sends the current request; the outcome comes back through onRemittanceUserRegistered or a
     * failure callback.
     */
    fun registerCSP() {
        viewModel!!.remittanceRegister(getCSPRequest(), this)
    }

    /**
     * The transaction, send and calculation callbacks only dismiss the progress indicator; their
     * data is not used here.
     */
    override fun onConfirmTransaction(confirmTransaction: ConfirmTransactionResponse) {
        hideProgress()
    }

    override fun onSendTransaction(sendTransactionResponse: SendRemittanceTransactionResponse) {
        hideProgress()
    }

    override fun ongetCalculationData(calculationData: CalculationData) {
        hideProgress()
    }

    /**
     * This and the location, bank, category and option callbacks below have empty bodies in this
     * activity.
     */
    override fun onPinVerified() {

    }

    override fun onStarted() {
        showProgress(true)
    }

    override fun onSuccess(data: CSPRegisterData) {
        hideProgress()
    }

    override fun onGetState(state: ArrayList<StateData>) {

    }

    override fun onStateClick(state: StateData) {

    }

    override fun ongetDistrict(districct: ArrayList<DistrictData>) {

    }

    override fun onDistrictClick(districct: DistrictData) {

    }

    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {

    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {

    }

    override fun ongetBank(banks: ArrayList<BankData>) {

    }

    override fun onBankClick(bank: BankData) {

    }

    override fun ongetBranch(branches: ArrayList<BranchData>) {

    }

    override fun onBranchClick(branch: BranchData) {

    }

    override fun onCategoryClick(position: Int) {

    }

    override fun onOptionClicked(data: DataOptions) {

    }

    /**
     * Only hides progress; the uploaded document list is dropped.
     */
    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()
        // Kept for the steps to read through staticRemmitanceData; it stays a default instance
        // until this callback arrives.
        mStaticData = data
    }

    /**
     * The result arrives later in onGetStaticDocumentData, not as a return value.
     */
    fun getDocumentStaticData() {
        viewModel!!.getDocumentStaticData()
    }

    val staticRemmitanceData: RemittanceStaticData get() {
        return mStaticData
    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()
        mStaticDocumentDat = data
    }

    /**
     * Returns an empty list until onGetStaticDocumentData has stored one.
     */
    fun getStaticDocumentData(): ArrayList<RemittanceDocumentData> {
        return mStaticDocumentDat
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
        // The response's tokens are stored before step four opens, so the OTP that step collects
        // can be sent with them.
        this.customerToken = daUploadSingleDocumentData.customer_token
        this.otpToken = daUploadSingleDocumentData.otptoken
        replaceFragment(RemittanceRegisterFourFragment(), "")
    }

    /**
     * Loads the given image address into the view, showing a progress drawable while it loads and
     * the app logo if it fails.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        Glide.with(this)
            .load(image)
            .placeholder(getGlideProgress(this))
            .error(R.drawable.ic_assets_logo)
            .into(imageView)
    }

    /**
     * Error messages from onFailure go through showErrorMessage, while onFailureMessage below
     * shows a toast.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // forward the result to the third registration step while it is shown

        when (FRAGMENTTAG) {
            // The result goes to the static mThreeFragment only while step three is the current
            // tag; a null reference skips the call, and any exception is printed rather than
            // rethrown.
            RemittanceRegisterThreeFragment::class.java.simpleName -> {
                try {
                    RemittanceRegisterThreeFragment.mThreeFragment?.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {

            }
        }
        // super runs for every result, whichever branch was taken.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
