/*
 * Collects the company-profile step of a CSP registration: CSP name, registration type,
 * registration number, business type, contract expiry and renewal dates, and PAN. On view creation
 * it pre-fills the fields from the request held by the static
 * CSPRegisterActivity.cspRegisterActivity. Tapping either type field fills a bottom-sheet list
 * from that activity's static data, and the chosen option's id is written back into the shared
 * request. Date fields open a picker whose result is routed by TYPE. Submit checks each field in
 * order, copies the texts into the shared request and replaces this fragment with
 * CSPCompanyInfoFragment.
 */
package com.lanbefen.dsewa.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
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
import com.lanbefen.dsewa.databinding.FragmentRemittanceCompanyProfileBinding
import com.lanbefen.dsewa.ui.activity.CSPRegisterActivity
import com.lanbefen.dsewa.ui.adapters.RemittanceStaticDataAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.openDateOfBirthCalendar
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText

import java.util.ArrayList

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Registers itself in three places: as the view model's authListener, as the listener of the
 * option adapter, and as the listener passed to the date picker. Many of the callbacks below only
 * hide the progress indicator or do nothing.
 */
class CSPCompanyProfileFragment : BaseFragment(), KodeinAware, CSPListener, DateImageListener {
    private lateinit var binding: FragmentRemittanceCompanyProfileBinding

    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()

    private lateinit var viewModel: CSPViewModel
    /**
     * Null until onViewCreated runs, and the click handlers unwrap it with !!, so they depend on
     * that order.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var mAdapter: RemittanceStaticDataAdapter? = null

    /**
     * Starts as an empty request and is swapped for the activity's request object when one exists.
     * After the swap, date writes in onDateSelected go straight into that shared object.
     */
    private var mCSPRequest: CSPRegisterRequest = CSPRegisterRequest()

    private val EXPIRY = "expiry"
    private val RENEWAL = "renewal"
    /**
     * Remembers which date field opened the picker, so onDateSelected knows which field and
     * request property to fill. Defaults to EXPIRY.
     */
    private var TYPE =EXPIRY

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remittance_company_profile, container, false)
        // The view model is scoped to this fragment and built by the Kodein-provided factory.
        // Setting authListener right after lets the view model's callbacks reach this fragment.
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        viewModel.authListener = this
        // Without a lifecycle owner, the binding would not observe LiveData exposed by the view
        // model.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The sheet starts hidden and is expanded only by the two type-field click handlers.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        (bottomSheetBehavior as BottomSheetBehavior).state = BottomSheetBehavior.STATE_HIDDEN

        // context!! throws if the fragment is not attached. By onViewCreated it is attached.
        mAdapter = RemittanceStaticDataAdapter(context!!, this)
        binding.rvOfficeItem.adapter = mAdapter

        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer { user ->
        })




        // Pre-fill copies only non-empty values, so a null or blank property leaves that field as
        // the layout defines it. For example, a null registration_number keeps
        // etRegistrationNumber unchanged.
        if (CSPRegisterActivity.cspRegisterActivity != null
                && CSPRegisterActivity.cspRegisterActivity.cspRequest != null) {

            mCSPRequest = CSPRegisterActivity.cspRegisterActivity.cspRequest


            if (!mCSPRequest.cspname.isNullOrEmpty())
                binding.etCspName.setText(mCSPRequest.cspname.toString())

            // Shows the display text (the _value property). The matching option id lives in
            // registration_type, which onOptionClicked sets.
            if (!mCSPRequest.csp_registration_type_value.isNullOrEmpty())
                binding.etRegistractionType.setText(mCSPRequest.csp_registration_type_value.toString())

            if (!mCSPRequest.registration_number.isNullOrEmpty())
                binding.etRegistrationNumber.setText(mCSPRequest.registration_number.toString())

            if (!mCSPRequest.bussiness_type_value.isNullOrEmpty())
                binding.etBussinessType.setText(mCSPRequest.bussiness_type_value.toString())

            if (!mCSPRequest.contract_expiry_date.isNullOrEmpty())
                binding.etContractExpiryDate.setText(mCSPRequest.contract_expiry_date.toString())

            if (!mCSPRequest.contract_renewal_date.isNullOrEmpty())
                binding.etContractRenewlDate.setText(mCSPRequest.contract_renewal_date.toString())

            if (!mCSPRequest.pan_number.isNullOrEmpty())
                binding.etPanNumber.setText(mCSPRequest.pan_number.toString())


        }


        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // The sheet is filled with the registration-type options from the activity's static data.
        // onOptionClicked tells the two lists apart by each option's filter.
        binding.etRegistractionType.setOnClickListener {

            mAdapter!!.setAppList(CSPRegisterActivity.cspRegisterActivity.staticRemmitanceData.csp_registration_type)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etBussinessType.setOnClickListener {
            mAdapter!!.setAppList(CSPRegisterActivity.cspRegisterActivity.staticRemmitanceData.csp_business_type)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }


        // Nothing happens unless the static activity reference is set.
        binding.submit.setOnClickListener {
            if (CSPRegisterActivity.cspRegisterActivity != null) {
                val cspname = binding.etCspName.toText()
                val regtype = binding.etRegistractionType.toText()
                val regnumber = binding.etRegistrationNumber.toText()
                val bussiness_type = binding.etBussinessType.toText()
                val expiryDAte = binding.etContractExpiryDate.toText()
                val renewalDate = binding.etContractRenewlDate.toText()
                val pan = binding.etPanNumber.toText()

                // Checks run top to bottom and report only the first empty field. With a name
                // entered but no registration type, only the registration-type message is shown,
                // whatever else is missing.
                if (cspname.isEmpty())
                    onFailure(getString(R.string.csp_name_is_mandatory))
                else if (regtype.isEmpty())
                    onFailure(getString(R.string.csp_registraction_type_is_mandatory))
                else if (regnumber.isEmpty())
                    onFailure(getString(R.string.csp_registraction_number_is_mandatory))
                else if (bussiness_type.isEmpty())
                    onFailure(getString(R.string.csp_bussiness_type_is_mandatory))
                else if (expiryDAte.isEmpty())
                    onFailure(getString(R.string.expiry_date_is_mandatory))
                else if (renewalDate.isEmpty())
                    onFailure(getString(R.string.renewal_date_is_mandatory))
                else if (pan.isEmpty())
                    onFailure(getString(R.string.pan_number_is_mandatory))
                else {
                    // Writes go to the activity's request, not mCSPRequest. The later steps of the
                    // flow therefore see these field texts, including dates that were picked or
                    // typed.
                    CSPRegisterActivity.cspRegisterActivity.cspRequest.cspname = cspname
                    CSPRegisterActivity.cspRegisterActivity.cspRequest.csp_registration_type_value = regtype
                    CSPRegisterActivity.cspRegisterActivity.cspRequest.registration_number = regnumber
                    CSPRegisterActivity.cspRegisterActivity.cspRequest.bussiness_type_value = bussiness_type
                    CSPRegisterActivity.cspRegisterActivity.cspRequest.contract_expiry_date = expiryDAte
                    CSPRegisterActivity.cspRegisterActivity.cspRequest.contract_renewal_date = renewalDate
                    CSPRegisterActivity.cspRegisterActivity.cspRequest.pan_number = pan
                    // Logs the whole request as JSON before the next step replaces this fragment.
                    printLog("getCSPRequest1 -> ", Gson().toJson(CSPRegisterActivity.cspRegisterActivity.cspRequest))
                    CSPRegisterActivity.cspRegisterActivity.replaceFragment(CSPCompanyInfoFragment(), "")
                }
            }
        }

        // TYPE must be set before the picker opens, because the result callback reads it to choose
        // the target field.
        binding.etContractExpiryDate.setOnClickListener {
            TYPE = EXPIRY
            openDateOfBirthCalendar("", context!!, this, getString(R.string.date_format_picker1))
        }

        binding.etContractRenewlDate.setOnClickListener {
            TYPE = RENEWAL
            openDateOfBirthCalendar("", context!!, this, getString(R.string.date_format_picker1))
        }
    }

    /**
     * Any TYPE other than EXPIRY counts as renewal. With TYPE = RENEWAL and a picked date, only
     * etContractRenewlDate and contract_renewal_date change.
     */
    override fun onDateSelected(date: String) {


        if (TYPE.equals(EXPIRY)) {
            binding.etContractExpiryDate.setText(date)
            mCSPRequest.contract_expiry_date = date
        } else {
            binding.etContractRenewlDate.setText(date)
            mCSPRequest.contract_renewal_date = date
        }
    }

    /**
     * Ends the progress indicator started in onStarted. Like the callbacks below that only call
     * hideProgress, it takes no other action for this response on this screen.
     */
    override fun onConfirmRegistration() {
        hideProgress()
    }

    override fun onConfirmTransaction(confirmTransaction: ConfirmTransactionResponse) {
        hideProgress()
    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
    }

    override fun onSendTransaction(sendTransactionResponse: SendRemittanceTransactionResponse) {
        hideProgress()
    }

    /**
     * Left empty; bank, branch, district, state and municipality selections are not used by this
     * form.
     */
    override fun onBankClick(bank: BankData) {

    }

    override fun onBranchClick(branch: BranchData) {

    }

    override fun onCategoryClick(position: Int) {

    }

    override fun onDistrictClick(districct: DistrictData) {

    }

    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()
    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onGetState(state: ArrayList<StateData>) {

    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {

    }

    override fun onPinVerified() {
        hideProgress()
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
    }

    override fun onStateClick(state: StateData) {

    }

    override fun onSuccess(data: CSPRegisterData) {
        hideProgress()
    }

    override fun onTimeSelected(format: String) {
    }

    override fun ongetBank(banks: ArrayList<BankData>) {

    }

    override fun ongetBranch(branches: ArrayList<BranchData>) {

    }

    override fun ongetCalculationData(calculationData: CalculationData) {
        hideProgress()
    }

    override fun ongetDistrict(districct: ArrayList<DistrictData>) {

    }

    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {

    }

    /**
     * Used both by the submit validation and by view-model failures. Hiding the progress indicator
     * is harmless when none is showing. Shows the message as an app error dialog.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, requireContext())
    }

    /**
     * Shows the message as a toast instead of the error dialog used by onFailure.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * Shows the progress indicator that the callbacks above hide again.
     */
    override fun onStarted() {
        showProgress(true)

    }

    /**
     * Closes the sheet first, then sorts the option by its filter text. An option whose filter is
     * exactly "CSP Registration Type" fills the registration field, and any other filter is
     * treated as a business type. The field shows data.value while option_id is stored in the id
     * property of the request. Submit later stores the field text in the _value property.
     */
    override fun onOptionClicked(data: DataOptions) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        if (data.filter.equals("CSP Registration Type")) {
            binding.etRegistractionType.setText(data.value.toString())
            CSPRegisterActivity.cspRegisterActivity.cspRequest.registration_type = data.option_id
        } else {
            binding.etBussinessType.setText(data.value.toString())
            CSPRegisterActivity.cspRegisterActivity.cspRequest.business_type = data.option_id
        }
    }
}
