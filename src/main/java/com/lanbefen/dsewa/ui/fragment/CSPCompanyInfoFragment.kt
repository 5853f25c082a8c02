/*
 * Collects a CSP company's address and contact details as one step of a multi-screen registration,
 * reading and writing a shared request object held by CSPRegisterActivity.cspRegisterActivity. On
 * open it prefills fields from that request; on submit it validates in a fixed order, copies every
 * field back into the request and moves to the bank step. Country and address-proof options come
 * from local or activity-held lists, while states and districts are fetched through CSPViewModel
 * and arrive as CSPListener callbacks. All pickers share one RecyclerView inside a bottom sheet,
 * and each pick stores an id in the request while the field shows the display name. Choices depend
 * on each other in the order country, then state, then district: changing a parent clears the
 * values below it.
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
import com.lanbefen.dsewa.databinding.FragmentCspCompanyInfoDetailBinding
import com.lanbefen.dsewa.ui.activity.CSPRegisterActivity
import com.lanbefen.dsewa.ui.adapters.BankAdapter
import com.lanbefen.dsewa.ui.adapters.BranchAdapter
import com.lanbefen.dsewa.ui.adapters.DistrictAdapter
import com.lanbefen.dsewa.ui.adapters.MuncipalityAdapter
import com.lanbefen.dsewa.ui.adapters.RemittanceStaticDataAdapter
import com.lanbefen.dsewa.ui.adapters.StateAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.getCountryData
import com.lanbefen.dsewa.util.isEmailValid
import com.lanbefen.dsewa.util.isValidPhone
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText

import java.util.ArrayList

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Registered as the view model's authListener, so every CSPListener result lands here, including
 * bank, branch and municipality lists. Those lists are shown in the same bottom-sheet RecyclerView
 * as the state and district pickers.
 */
class CSPCompanyInfoFragment : BaseFragment(), CSPListener,
    KodeinAware, DateImageListener {
    /**
     * Kodein container found from the surrounding Android context; the injected factory below is
     * resolved through it lazily.
     */
    override val kodein by kodein()
    private lateinit var viewModel: CSPViewModel
    private lateinit var binding: FragmentCspCompanyInfoDetailBinding
    /**
     * Lazily injected; it is first read in onCreateView to build the view model.
     */
    private val factory: MainViewModelFactory by instance()
    /**
     * Nullable but assigned in onViewCreated; the !! uses elsewhere assume the view has been
     * created.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Created in onViewCreated and reused for both the country list and the address-proof list.
     */
    private lateinit var mAdapter: RemittanceStaticDataAdapter
    /**
     * Used only to prefill fields. When the activity already holds a request, this points at that
     * same object, but submit writes through the activity's reference instead.
     */
    private var mCSPRequest: CSPRegisterRequest = CSPRegisterRequest()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_csp_company_info_detail, container, false)
        // Scoped to this fragment, so a new instance of this screen gets its own CSPViewModel.
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        // From here on, onStarted, onFailure and the list callbacks of this class receive the view
        // model's results.
        viewModel.authListener = this
        // Lets LiveData bound in the layout update for as long as this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet starts hidden and is only expanded when a picker supplies a list.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        // context!! throws if the fragment is detached; at this point the view exists, so a
        // context is present.
        mAdapter = RemittanceStaticDataAdapter(context!!, this)
        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer { user ->

        })

        // Each field is filled only when its stored value is non-empty, so blank values leave the
        // layout's default text in place.
        if (CSPRegisterActivity.cspRegisterActivity.cspRequest != null){
            mCSPRequest = CSPRegisterActivity.cspRegisterActivity.cspRequest
            if (!mCSPRequest.house_number.isNullOrEmpty()){
                binding.etHouseNumber.setText(mCSPRequest.house_number.toString())
            }
            if (!mCSPRequest.road_name.isNullOrEmpty()){
                binding.etRoadName.setText(mCSPRequest.road_name.toString())
            }
            if (!mCSPRequest.city.isNullOrEmpty()){
                binding.etCity.setText(mCSPRequest.city.toString())
            }
            if (!mCSPRequest.pin_code.isNullOrEmpty()){
                binding.etPinCode.setText(mCSPRequest.pin_code.toString())
            }
            // The *_value fields hold display names; the matching ids (district, state, country)
            // stay in the request and are not shown.
            if (!mCSPRequest.district_value.isNullOrEmpty()){
                binding.etDistrict.setText(mCSPRequest.district_value.toString())
            }
            if (!mCSPRequest.state_value.isNullOrEmpty()){
                binding.etState.setText(mCSPRequest.state_value.toString())
            }
            if (!mCSPRequest.country_value.isNullOrEmpty()){
                binding.etCountry.setText(mCSPRequest.country_value.toString())
            }
            if (!mCSPRequest.address_proof_type_value.isNullOrEmpty()){
                binding.etProofType.setText(mCSPRequest.address_proof_type_value.toString())
            }
            if (!mCSPRequest.contact_person_name.isNullOrEmpty()){
                binding.etContactPersonName.setText(mCSPRequest.contact_person_name.toString())
            }
            if (!mCSPRequest.mobile_number.isNullOrEmpty()){
                binding.etMobileNumber.setText(mCSPRequest.mobile_number.toString())
            }
            if (!mCSPRequest.mobile_number2.isNullOrEmpty()){
                binding.etAlterNativeNumber.setText(mCSPRequest.mobile_number2.toString())
            }
            if (!mCSPRequest.land_line_number.isNullOrEmpty()){
                binding.etLandlineNumber.setText(mCSPRequest.land_line_number.toString())
            }
            if (!mCSPRequest.email.isNullOrEmpty()){
                binding.etEmail.setText(mCSPRequest.email.toString())
            }
        }
        // Going back does not write typed text into the shared request. Only the ids already
        // stored by the pickers survive, so unsaved edits are lost when the profile step returns
        // here.
        binding.btnPrevious.setOnClickListener {
            if (CSPRegisterActivity.cspRegisterActivity != null) {
                CSPRegisterActivity.cspRegisterActivity.replaceFragment(CSPCompanyProfileFragment(), "")
            }
        }
        // The checks run in this order, and only the first failing one is reported. The
        // alternative and landline numbers are not checked and are stored as typed, even when
        // empty.
        binding.btnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (CSPRegisterActivity.cspRegisterActivity != null) {
                    val houseNumber = binding.etHouseNumber.toText()
                    val roadName = binding.etRoadName.toText()
                    val city = binding.etCity.toText()
                    val pinCode = binding.etPinCode.toText()
                    val district = binding.etDistrict.toText()
                    val state = binding.etState.toText()
                    val country = binding.etCountry.toText()
                    val proofType = binding.etProofType.toText()
                    val contactPersonName = binding.etContactPersonName.toText()
                    val mobileNumber = binding.etMobileNumber.toText()
                    val alterNativeNumber = binding.etAlterNativeNumber.toText()
                    val landlineNumber = binding.etLandlineNumber.toText()
                    val email = binding.etEmail.toText()
                    if (houseNumber.isEmpty()) {
                        onFailure(getString(R.string.house_number_is_mandatory))
                    } else if (roadName.isEmpty()) {
                        onFailure(getString(R.string.road_name_is_mandatory))
                    } else if (city.isEmpty()) {
                        onFailure(getString(R.string.city_is_mandatory))
                    } else if (pinCode.isEmpty()) {
                        onFailure(getString(R.string.pincode_is_mandatory))
                    } else if (district.isEmpty()) {
                        onFailure(getString(R.string.district_is_mandatory))
                    } else if (state.isEmpty()) {
                        onFailure(getString(R.string.state_is_mandatory))
                    } else if (country.isEmpty()) {
                        onFailure(getString(R.string.country_is_mandatory))
                    } else if (proofType.isEmpty()) {
                        onFailure(getString(R.string.address_proof_is_mandatory))
                    } else if (contactPersonName.isEmpty()) {
                        onFailure(getString(R.string.contact_person_name_is_mandatory))
                    } else if (!isValidPhone(mobileNumber)) {
                        onFailure(getString(R.string.mobile_number_is_mandatory))
                    } else if (!isEmailValid(email)) {
                        onFailure(getString(R.string.please_enter_valid_email_addres))
                    }else{
                        // Reached only when every check passes. The display names for district,
                        // state, country and proof type are written here from the field text,
                        // while their ids were set earlier by the pickers.
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.house_number = houseNumber
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.road_name = roadName
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.city = city
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.pin_code = pinCode
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.district_value = district
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.state_value = state
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.country_value = country
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.address_proof_type_value = proofType
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.contact_person_name = contactPersonName
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.mobile_number = mobileNumber
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.mobile_number2 = alterNativeNumber
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.land_line_number = landlineNumber
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.email = email
                        // Serializes the whole shared request with Gson and passes it to printLog.
                        printLog("getCSPRequest2 -> ", Gson().toJson(CSPRegisterActivity.cspRegisterActivity.cspRequest).toString())

                        // Advances to the bank step; the collected values now live only in the
                        // activity's request.
                        CSPRegisterActivity.cspRegisterActivity.replaceFragment(CSPBankFragment(), "")
                    }
                }
            }
        })
        // A district list needs a chosen state. The field text is checked, but the request sends
        // the stored state id, and the result comes back through ongetDistrict.
        binding.etDistrict.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val state = binding.etState.toText()
                if (state.isEmpty()) {
                    onFailure(getString(R.string.please_select_state_first))
                } else {
                    viewModel.getDistrict(CSPRegisterActivity.cspRegisterActivity.cspRequest.state)
                }
            }
        })

        // Same guard one level up: a country must be chosen first, and the fetched list returns
        // through onGetState.
        binding.etState.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val country = binding.etCountry.toText()
                if (country.isEmpty()) {
                    onFailure(getString(R.string.please_select_country_first))
                } else {
                    viewModel.getState(CSPRegisterActivity.cspRegisterActivity.cspRequest.country)
                }
            }
        })
        // The country list is built locally by getCountryData, with no view-model call. The
        // adapter is reattached because the state, district and bank callbacks replace the
        // RecyclerView's adapter.
        binding.etCountry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.rvOfficeItem.adapter = mAdapter
                mAdapter!!.setAppList(getCountryData())
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        // Address-proof options come from the static data already held by the activity, not from a
        // fetch on this screen.
        binding.etProofType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.rvOfficeItem.adapter = mAdapter
                mAdapter!!.setAppList(CSPRegisterActivity.cspRegisterActivity.staticRemmitanceData.csp_address_proof_type)
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        // Closing the sheet leaves the current selections unchanged.
        binding.ivCloseBottomSheet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

            }
        })
    }

    /**
     * Called by RemittanceStaticDataAdapter; the filter string tells which list the option came
     * from. Any other filter only hides the sheet.
     */
    override fun onOptionClicked(data: DataOptions) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        if (data.filter == "CSP Address Proof Type") {
            binding.etProofType.setText(data.value.toString())
            CSPRegisterActivity.cspRegisterActivity.cspRequest.address_proof_type = data.option_id
        } else if (data.filter == "Country") {

            // Picking the same country again only rewrites its id, so state, district and bank
            // choices are kept.
            if (binding.etCountry.toText() == data.value) {
                binding.etCountry.setText(data.value.toString())
                CSPRegisterActivity.cspRegisterActivity.cspRequest.country = data.option_id
            } else {
                // A different country clears state, district and the stored bank choice and
                // account number. For example, switching from country A to country B empties
                // etState and etDistrict, so tapping district then shows please_select_state_first
                // until a new state is picked.
                binding.etCountry.setText(data.value.toString())
                binding.etDistrict.setText("")
                binding.etState.setText("")
                CSPRegisterActivity.cspRegisterActivity.cspRequest.country = data.option_id
                CSPRegisterActivity.cspRegisterActivity.cspRequest.state = ""
                CSPRegisterActivity.cspRegisterActivity.cspRequest.state_value = ""
                CSPRegisterActivity.cspRegisterActivity.cspRequest.district = ""
                CSPRegisterActivity.cspRegisterActivity.cspRequest.district_value = ""
                CSPRegisterActivity.cspRegisterActivity.cspRequest.bank = ""
                CSPRegisterActivity.cspRegisterActivity.cspRequest.bank_value = ""
                CSPRegisterActivity.cspRegisterActivity.cspRequest.bank_account_type = ""
                CSPRegisterActivity.cspRegisterActivity.cspRequest.bank_account_type_value = ""
                CSPRegisterActivity.cspRegisterActivity.cspRequest.bank_account_number = ""
            }
        }
    }

    /**
     * This callback and several below only hide the progress indicator that onStarted showed;
     * their payloads are not read on this screen.
     */
    override fun onPinVerified() {
        hideProgress()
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
     * Bank and branch picks only close the sheet; nothing is stored in the request here.
     */
    override fun onBankClick(bank: BankData) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onBranchClick(branch: BranchData) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onConfirmRegistration() {
        hideProgress()
    }

    override fun onDateSelected(date: String) {

    }

    /**
     * Stores only the district id. district_value is filled on submit from the field text.
     */
    override fun onDistrictClick(districct: DistrictData) {
        binding.etDistrict.setText(districct.district.toString())
        CSPRegisterActivity.cspRegisterActivity.cspRequest.district = districct.district_id
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Municipality picks only close the sheet; no value is stored.
     */
    override fun onMUncipalityClick(muncipality: MuncipalityData) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Each list callback hides progress, installs a fresh adapter and expands the sheet only for a
     * non-empty list. An empty result leaves the sheet hidden and shows no message.
     */
    override fun ongetBank(banks: java.util.ArrayList<BankData>) {
        hideProgress()
        if (banks.isNotEmpty()) {
            var adapter = BankAdapter(context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(banks)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The state list for the country id sent from the etState click handler.
     */
    override fun onGetState(state: java.util.ArrayList<StateData>) {
        hideProgress()
        if (state.isNotEmpty()) {
            var adapter = StateAdapter(context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(state)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun ongetBranch(branches: java.util.ArrayList<BranchData>) {
        hideProgress()
        if (branches.isNotEmpty()) {
            var adapter = BranchAdapter(context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(branches)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The district list for the state id sent from the etDistrict click handler.
     */
    override fun ongetDistrict(districct: java.util.ArrayList<DistrictData>) {
        hideProgress()
        if (districct.isNotEmpty()) {
            var adapter = DistrictAdapter(context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(districct)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun ongetMuncipality(muncipalites: java.util.ArrayList<MuncipalityData>) {
        hideProgress()
        if (muncipalites.isNotEmpty()) {
            var adapter = MuncipalityAdapter(context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(muncipalites)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Reselecting the shown state keeps the district. A different state clears the district text,
     * id and display value, so the district must be picked again. For example, changing from state
     * X to state Y empties etDistrict.
     */
    override fun onStateClick(state: StateData) {
        if (binding.etState.toText() == state.state) {
            binding.etState.setText(state.state.toString())
            CSPRegisterActivity.cspRegisterActivity.cspRequest.state = state.state_id
        } else {
            binding.etState.setText(state.state.toString())
            CSPRegisterActivity.cspRegisterActivity.cspRequest.state = state.state_id
            CSPRegisterActivity.cspRegisterActivity.cspRequest.district = ""
            CSPRegisterActivity.cspRegisterActivity.cspRequest.district_value = ""
            binding.etDistrict.setText("")
        }
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onTimeSelected(format: String) {

    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
    }

    /**
     * Used both for local validation messages and for view-model errors. requireContext throws if
     * the fragment is no longer attached when the message arrives.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, requireContext())
    }

    /**
     * Same as onFailure, except the message appears as a toast instead of the app's error display.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message);
    }

    /**
     * Shows progress for any view-model request; each result or failure callback hides it again.
     */
    override fun onStarted() {
        showProgress(true)
    }

    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    /**
     * The static data is not kept here; the proof-type picker reads the activity's
     * staticRemmitanceData instead.
     */
    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()

    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()
    }

    override fun onCategoryClick(position: Int) {

    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
    }

    /**
     * Registration results are handled elsewhere; this screen only stops the progress indicator.
     */
    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
    }

    /**
     * Only stops the progress indicator; the CSPRegisterData payload is not read here.
     */
    override fun onSuccess(data: CSPRegisterData) {
        hideProgress()

    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

    }
}
