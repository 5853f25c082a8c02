/*
 * Runs a multi-step registration flow for a CSP inside one fragment container and holds the single
 * CSPRegisterRequest that the steps read, fill in and hand back through saveRequest. On create it
 * seeds the request from the stored user id and the intent extras, picks the first step from the
 * "type" extra, and asks the view model for static data. The activity is the view model's
 * listener: callbacks hide the progress shown by onStarted, cache static and document data for the
 * fragments, and onCSPRegistered moves on to document upload. The back key is routed by the tag of
 * the last fragment shown rather than by popping the fragment back stack.
 */
package com.lanbefen.dsewa.ui.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.CSPRegisterRequest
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
import com.lanbefen.dsewa.databinding.ActivityCSPRegisterBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.fragment.CSPBankFragment
import com.lanbefen.dsewa.ui.fragment.CSPCompanyInfoFragment
import com.lanbefen.dsewa.ui.fragment.CSPCompanyProfileFragment
import com.lanbefen.dsewa.ui.fragment.CSPOUploadDocumentFragment
import com.lanbefen.dsewa.ui.fragment.CSPOwnerAddressDetailFragment
import com.lanbefen.dsewa.ui.fragment.CSPOwnerDetailFragment
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.showErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class CSPRegisterActivity : BaseActivity(), KodeinAware, CSPListener {

    companion object {
        /**
         * Points at the most recently created instance, assigned in onCreate; reading it before
         * any instance has been created throws UninitializedPropertyAccessException.
         */
        lateinit var cspRegisterActivity: CSPRegisterActivity
    }

    private lateinit var binding: ActivityCSPRegisterBinding
    private lateinit var viewModel: CSPViewModel
    /**
     * Simple class name of the fragment last passed to replaceFragment; onBackPressed branches on
     * it, and it stays empty until the first replacement.
     */
    private var FRAGMENTTAG: String = ""
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()

    /**
     * The fragments receive this same instance through the getters below, so their field changes
     * land here unless saveRequest swaps in another object.
     */
    private var mCSPREgisterRequest: CSPRegisterRequest = CSPRegisterRequest()
    private var mStaticData: RemittanceStaticData = RemittanceStaticData()
    private var mStaticDocumentDat: ArrayList<RemittanceDocumentData> = ArrayList()

    /**
     * Set from the "type" extra; the value "Pending" starts the flow at document upload and makes
     * the back key close the screen.
     */
    private var Type: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cspRegisterActivity = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_c_s_p_register)
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        viewModel.authListener = this

        // The !! throws a NullPointerException if the preference lookup yields null.
        mCSPREgisterRequest.user_id = viewModel.preference.getStringValue(AppConstants.USER_ID)!!

        if (intent != null) {
            if (intent.hasExtra("type")) {
                Type = intent.getStringExtra("type")!!
            }
            if (intent.hasExtra("number")) {
                mCSPREgisterRequest.mobile_number = intent.getStringExtra("number")!!
            }
            if (intent.hasExtra("name")) {
                mCSPREgisterRequest.cspname = intent.getStringExtra("name")!!
            }
        }
        // The comparison is case-sensitive, so a type of "pending" starts at the company profile
        // step.
        if (Type.equals("Pending")) {
            replaceFragment(CSPOUploadDocumentFragment(), "")
        } else {
            replaceFragment(CSPCompanyProfileFragment(), "")
        }


        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The result arrives in onGetStaticData; until then staticRemmitanceData returns the empty
        // default object.
        viewModel.getStaticData()
    }

    /**
     * The string is stored under AppConstants.DATA in the fragment's arguments, and the tag is
     * recorded before the transaction is committed. commitAllowingStateLoss lets the replacement
     * run even after state has been saved, at the cost that it may be lost on restore.
     */
    fun replaceFragment(fragment: Fragment, string: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.DATA, string)
        fragment.arguments = bundle
        FRAGMENTTAG = fragment.javaClass.simpleName
        // Each call adds a back-stack entry. Because onBackPressed never calls super, these
        // entries are not popped by the back key, and stepping back adds yet another entry.
        supportFragmentManager.beginTransaction().addToBackStack(FRAGMENTTAG).replace(
            R.id.csp_container,
            fragment,
            FRAGMENTTAG
        ).commitAllowingStateLoss()
    }

    /**
     * Replaces the whole object; a fragment still holding the old reference will not see later
     * changes made here.
     */
    fun saveRequest(request: CSPRegisterRequest) {
        mCSPREgisterRequest = request
    }

    fun getCSPRequest(): CSPRegisterRequest {
        return mCSPREgisterRequest
    }
    val cspRequest get() = mCSPREgisterRequest
    /**
     * The JvmName is needed because this getter would otherwise compile to getCSPRequest(), which
     * clashes with the function above; all three accessors return the same instance.
     */
    @get:JvmName("getCSPRequestValue") val CSPRequest get() = mCSPREgisterRequest

    override fun onConfirmRegistration() {
        hideProgress()
    }

    // Steps back through the registration flow based on the current fragment tag
    override fun onBackPressed() {
        // Pending mode exits from any step. Otherwise each tag maps to the step before it: upload
        // → owner address → owner detail → bank → company info → company profile → exit. Any
        // unmatched tag, including the empty initial one, also exits.
        if (Type.equals("Pending")) {
            finish()
        } else if (FRAGMENTTAG.equals(CSPOwnerAddressDetailFragment::class.java.simpleName)) {
            replaceFragment(CSPOwnerDetailFragment(), "")
        } else if (FRAGMENTTAG.equals(CSPOwnerDetailFragment::class.java.simpleName)) {
            replaceFragment(CSPBankFragment(), "")
        } else if (FRAGMENTTAG.equals(CSPBankFragment::class.java.simpleName)) {
            replaceFragment(CSPCompanyInfoFragment(), "")
        } else if (FRAGMENTTAG.equals(CSPCompanyInfoFragment::class.java.simpleName)) {
            replaceFragment(CSPCompanyProfileFragment(), "")
        } else if (FRAGMENTTAG.equals(CSPCompanyProfileFragment::class.java.simpleName)) {
            finish()
        } else if (FRAGMENTTAG.equals(CSPOUploadDocumentFragment::class.java.simpleName)) {
            replaceFragment(CSPOwnerAddressDetailFragment(), "")
        } else {
            finish()
        }
    }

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
     * Sends the request as it currently stands; on success the view model reports back through
     * onCSPRegistered.
     */
    fun registerCSP() {
        viewModel.registerCSP(getCSPRequest(), this)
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

    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()
        mStaticData = data
    }

    /**
     * The list arrives asynchronously in onGetStaticDocumentData, which replaces the cached list.
     */
    fun getDocumentStaticData() {
        viewModel.getDocumentStaticData()
    }

    val staticRemmitanceData: RemittanceStaticData get() {
        return mStaticData
    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()
        mStaticDocumentDat = data
    }

    /**
     * Never returns null despite the nullable type; before any data arrives it returns the initial
     * empty list.
     */
    fun getStaticDocumentData(): ArrayList<RemittanceDocumentData>? {
        return mStaticDocumentDat
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
    }

    /**
     * Shows a progress drawable while loading and falls back to the app logo if the image fails to
     * load.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        Glide.with(this)
            .load(image)
            .placeholder(getGlideProgress(this))
            .error(R.drawable.ic_assets_logo)
            .into(imageView)
    }

    /**
     * Failures reported here go to showErrorMessage, while onFailureMessage uses a toast instead;
     * both hide the progress first.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * This listener event and the ones below it are left empty because this activity does not act
     * on selection or list callbacks.
     */
    override fun onBankClick(bank: BankData) {

    }

    override fun onBranchClick(branch: BranchData) {

    }

    override fun onCategoryClick(position: Int) {

    }

    override fun onDistrictClick(districct: DistrictData) {

    }

    override fun onGetState(state: ArrayList<StateData>) {

    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {

    }

    override fun onOptionClicked(data: DataOptions) {

    }

    override fun onPinVerified() {

    }

    override fun onStateClick(state: StateData) {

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
     * Registration success jumps straight to document upload, so the tag becomes the upload
     * fragment and a later back press goes to the owner address step.
     */
    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
        replaceFragment(CSPOUploadDocumentFragment(), "")
    }
}
