/*
 * Collects the CSP owner's address and education details as one step of a multi-screen
 * registration, reading and writing the request object held by the shared CSPRegisterActivity
 * instance. When the view is created it prefills the text fields from that request, then wires
 * each picker field to a single bottom sheet. That sheet's RecyclerView gets a different adapter
 * per field: fixed option lists come from country data or the activity's static data, while state
 * and district lists arrive through CSPListener callbacks from CSPViewModel. Picking an item
 * writes its display text into the field and its id into the request. Submit checks all thirteen
 * fields in order, copies their text into the request and asks the activity to register. Country
 * must be chosen before state and state before district, and changing a higher level clears the
 * text of the lower ones.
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
import com.lanbefen.dsewa.databinding.FragmentCspOwnerAddressDetailBinding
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
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText

import java.util.ArrayList

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Implements both listener interfaces so the view model and the adapters can call back into one
 * object. Most callbacks that this screen does not use only hide the progress indicator or do
 * nothing.
 */
class CSPOwnerAddressDetailFragment : BaseFragment(), KodeinAware, CSPListener,
    DateImageListener {
    /**
     * The DI container is taken from the closest Android context, and factory is resolved from it
     * the first time it is read.
     */
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var binding: FragmentCspOwnerAddressDetailBinding
    /**
     * Starts as an empty request and is replaced by the activity's request during prefill. It is
     * only read for prefill; Submit and the pickers write straight to the activity's request
     * instead.
     */
    private var mCSPRequest : CSPRegisterRequest = CSPRegisterRequest()
    private lateinit var viewModel: CSPViewModel
    /**
     * Shared by the country, proof type, education and additional course pickers, each of which
     * swaps in its own list before expanding the sheet.
     */
    private lateinit var mAdapter: RemittanceStaticDataAdapter
    /**
     * Assigned in onViewCreated and force-unwrapped everywhere else, so no click or view-model
     * callback may run before the view exists.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with data binding so the layout can refer to the view model through
        // binding.viewmodel.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_csp_owner_address_detail, container, false)
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with other registration screens.
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        // Routes every view-model result to the callbacks below; this must be set before any
        // request such as getState is made.
        viewModel.authListener = this
        // Lets LiveData-backed layout expressions update while the fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BottomSheetBehavior.from throws unless the layout is a child of a CoordinatorLayout with
        // a bottom-sheet behavior. The sheet starts hidden and only opens when a picker is used.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        // context!! holds here because the view is only created while the fragment is attached.
        mAdapter = RemittanceStaticDataAdapter(context!!, this)
        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer {

        })
        // Prefill the form with values already stored in the registration request
        if(CSPRegisterActivity.cspRegisterActivity.cspRequest != null){
            // Only the display texts (the _value fields) are restored for district, state,
            // country, proof type, qualification and course; their ids stay as they are in the
            // activity's request.
            mCSPRequest = CSPRegisterActivity.cspRegisterActivity.cspRequest
            // Null or empty values are skipped so the field keeps whatever the layout shows by
            // default.
            if(!mCSPRequest.owner_district_value.isNullOrEmpty()){
                binding.etDistrict.setText(mCSPRequest.owner_district_value.toString())
            }

            if(!mCSPRequest.owner_state_value.isNullOrEmpty()){
                binding.etState.setText(mCSPRequest.owner_state_value.toString())
            }

            if(!mCSPRequest.owner_country_value.isNullOrEmpty()){
                binding.etCountry.setText(mCSPRequest.owner_country_value.toString())
            }

            if(!mCSPRequest.owners_house_number.isNullOrEmpty()){
                binding.etHouseNumber.setText(mCSPRequest.owners_house_number.toString())
            }

            if(!mCSPRequest.owners_road_name.isNullOrEmpty()){
                binding.etRoadName.setText(mCSPRequest.owners_road_name.toString())
            }

            if(!mCSPRequest.owners_city.isNullOrEmpty()){
                binding.etCity.setText(mCSPRequest.owners_city.toString())
            }

            if(!mCSPRequest.owners_pin_code.isNullOrEmpty()){
                binding.etPinCode.setText(mCSPRequest.owners_pin_code.toString())
            }

            if(!mCSPRequest.owners_village_code.isNullOrEmpty()){
                binding.etVillageCode.setText(mCSPRequest.owners_village_code.toString())
            }

            if(!mCSPRequest.owners_address_prrof_type_value.isNullOrEmpty()){
                binding.etProofType.setText(mCSPRequest.owners_address_prrof_type_value.toString())
            }

            if(!mCSPRequest.owner_qualification_value.isNullOrEmpty()){
                binding.etEducation.setText(mCSPRequest.owner_qualification_value.toString())
            }

            if(!mCSPRequest.owner_additonal_course_value.isNullOrEmpty()){
                binding.etAdditionalCourse.setText(mCSPRequest.owner_additonal_course_value.toString())
            }

            if(!mCSPRequest.owners_institute_name.isNullOrEmpty()){
                binding.etInstituteName.setText(mCSPRequest.owners_institute_name.toString())
            }

            if(!mCSPRequest.owners_date_of_passed.isNullOrEmpty()){
                binding.etPassedDate.setText(mCSPRequest.owners_date_of_passed.toString())
            }

        }
        // Going back does not copy the typed text into the request, so text typed here since the
        // last Submit does not reappear when this screen is opened again.
        binding.btnPrevious.setOnClickListener {
            if(CSPRegisterActivity.cspRegisterActivity != null){
                CSPRegisterActivity.cspRegisterActivity.replaceFragment(
                    CSPOwnerDetailFragment(),
                    ""
                )
            }
        }
        binding.btnSubmit.setOnClickListener {
            if(CSPRegisterActivity.cspRegisterActivity != null){
                // toText reads each field so every check below runs on one consistent snapshot of
                // the form.
                val district = binding.etDistrict.toText()
                val state = binding.etState.toText()
                val country = binding.etCountry.toText()
                val houseNumber = binding.etHouseNumber.toText()
                val roadName = binding.etRoadName.toText()
                val city = binding.etCity.toText()
                val pinCode = binding.etPinCode.toText()
                val villageCode = binding.etVillageCode.toText()
                val proofType = binding.etProofType.toText()
                val education = binding.etEducation.toText()
                val additionalCourse = binding.etAdditionalCourse.toText()
                val instituteName = binding.etInstituteName.toText()
                val passedDate = binding.etPassedDate.toText()
                // Checks run top to bottom and stop at the first empty field, so only one message
                // is shown. For example, with both state and city empty the user sees only the
                // state message.
                when {
                    district.isEmpty() -> {
                        onFailure(getString(R.string.district_is_mandatory))
                    }
                    state.isEmpty() -> {
                        onFailure(getString(R.string.state_is_mandatory))
                    }
                    country.isEmpty() -> {
                        onFailure(getString(R.string.country_is_mandatory))
                    }
                    houseNumber.isEmpty() -> {
                        onFailure(getString(R.string.house_number_is_mandatory))
                    }
                    roadName.isEmpty() -> {
                        onFailure(getString(R.string.road_name_is_mandatory))
                    }
                    city.isEmpty() -> {
                        onFailure(getString(R.string.city_is_mandatory))
                    }
                    pinCode.isEmpty() -> {
                        onFailure(getString(R.string.pincode_is_mandatory))
                    }
                    villageCode.isEmpty() -> {
                        onFailure(getString(R.string.residantial_address_is_mandatory))
                    }
                    proofType.isEmpty() -> {
                        onFailure(getString(R.string.address_proof_is_mandatory))
                    }
                    education.isEmpty() -> {
                        onFailure(getString(R.string.qualification_is_mandatory))
                    }
                    additionalCourse.isEmpty() -> {
                        onFailure(getString(R.string.additional_course_is_mandatory))
                    }
                    instituteName.isEmpty() -> {
                        onFailure(getString(R.string.institute_name_is_mandatory))
                    }
                    passedDate.isEmpty() -> {
                        onFailure(getString(R.string.passed_year_is_mandatory))
                    }
                    else -> {
                        // Only the visible text is stored here. The matching ids (owners_state,
                        // owners_district, owners_country and the option ids) were written earlier
                        // by the picker callbacks.
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owner_district_value = district
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owner_state_value = state
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owner_country_value = country
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_house_number = houseNumber
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_road_name = roadName
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_city = city
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_pin_code = pinCode
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_village_code = villageCode
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_address_prrof_type_value = proofType
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owner_qualification_value = education
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owner_additonal_course_value = additionalCourse
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_institute_name = instituteName
                        CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_date_of_passed = passedDate
                        // Logs the complete request as JSON just before it is sent.
                        printLog(
                            "getCSPRequest5 -> ",
                            "${Gson().toJson(CSPRegisterActivity.cspRegisterActivity.cspRequest)}"
                        )
                        // Registration is started by the activity, which owns the full request
                        // built across all the screens.
                        CSPRegisterActivity.cspRegisterActivity.registerCSP()
                    }
                }
            }
        }

        // The district lookup uses the owners_state id stored by onStateClick, not the state text;
        // ongetDistrict is the callback that shows a district list.
        binding.etDistrict.setOnClickListener {
            val state = binding.etState.toText()
            if(state.isEmpty()){
                onFailure(getString(R.string.please_select_state_first))
            }else{
                // The id passed here is the one onStateClick wrote into the request.
                viewModel.getDistrict(CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_state)
            }
        }
        binding.etState.setOnClickListener {
            val country = binding.etCountry.toText()
            if(country.isEmpty()){
                onFailure(getString(R.string.please_select_country_first))
            }else{
                // Uses the owners_country id stored by onOptionClicked when a country was picked;
                // onGetState is the callback that lists states.
                viewModel.getState(CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_country)
            }
        }

        binding.etCountry.setOnClickListener {
            // The sheet's list may still hold a state, district or bank adapter from an earlier
            // lookup, so the shared option adapter is put back before its data is replaced.
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(getCountryData())
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etProofType.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            // These option lists come from the static data held by the activity rather than from a
            // new request.
            mAdapter.setAppList(CSPRegisterActivity.cspRegisterActivity.staticRemmitanceData.owners_address_proof_type)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etEducation.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(CSPRegisterActivity.cspRegisterActivity.staticRemmitanceData.educational_qualification)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etAdditionalCourse.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(CSPRegisterActivity.cspRegisterActivity.staticRemmitanceData.additional_course)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Closing the sheet this way changes no field and no request value.
        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Stores the bank id in bank_value without changing any field on this screen.
     */
    override fun onBankClick(bank: BankData) {
        CSPRegisterActivity.cspRegisterActivity.cspRequest.bank_value =
            bank.bank_id
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * This callback and the similar ones below that only call hideProgress end the spinner started
     * by onStarted, because this screen has no use for their data.
     */
    override fun onConfirmRegistration() {
        hideProgress()
    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
    }

    override fun onConfirmTransaction(confirmTransaction: ConfirmTransactionResponse) {
        hideProgress()
    }

    override fun onCategoryClick(position: Int) {

    }

    override fun onDateSelected(date: String) {

    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

    }

    override fun onSendTransaction(sendTransactionResponse: SendRemittanceTransactionResponse) {
        hideProgress()
    }

    override fun onTimeSelected(format: String) {
    }

    override fun ongetCalculationData(calculationData: CalculationData) {
        hideProgress()
    }

    /**
     * Branch and municipality picks only dismiss the sheet; nothing is stored from them on this
     * screen.
     */
    override fun onBranchClick(branch: BranchData) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Shows the district name and keeps its id in owners_district, which Submit sends with the
     * rest of the request.
     */
    override fun onDistrictClick(districct: DistrictData) {
        binding.etDistrict.setText(districct.district.toString())
        CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_district =
            districct.district_id
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * An empty list leaves the sheet as it is and shows nothing, but the progress indicator is
     * still hidden. A fresh adapter is built for each response, so no items from an earlier list
     * remain.
     */
    override fun ongetBank(banks: ArrayList<BankData>) {
        hideProgress()
        if(banks.isNotEmpty()){
            val adapter = BankAdapter(context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(banks)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * A new StateAdapter is built for each response, and its clicks return through onStateClick.
     */
    override fun onGetState(state: ArrayList<StateData>) {
        hideProgress()
        if(state.isNotEmpty()){
            val adapter =
                StateAdapter(context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(state)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun ongetBranch(branches: ArrayList<BranchData>) {
        hideProgress()
        if(branches.isNotEmpty()){
            val adapter = BranchAdapter(context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(branches)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same pattern as the state list; picks from this list come back through onDistrictClick.
     */
    override fun ongetDistrict(districct: ArrayList<DistrictData>) {
        hideProgress()
        if(districct.isNotEmpty()){
            val adapter = DistrictAdapter(context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(districct)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {
        hideProgress()
        if(muncipalites.isNotEmpty()){
            val adapter =
                MuncipalityAdapter(context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(muncipalites)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Clearing the district text forces a new district pick, because Submit rejects an empty
     * district field. Only the text is cleared; the stored owners_district id is left unchanged.
     */
    override fun onStateClick(state: StateData) {
        binding.etState.setText(state.state.toString())
        binding.etDistrict.setText("")
        CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_state =
            state.state_id
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
    }

    /**
     * Branches on an exact match of the option's filter text; an option whose filter matches none
     * of these four only hides the sheet. For example, picking a Country option sets the country
     * text, clears state and district, and stores option_id in owners_country, which the state
     * field then passes to getState.
     */
    override fun onOptionClicked(data: DataOptions) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        if(data.filter == "Country"){
            binding.etCountry.setText(data.value.toString())
            binding.etState.setText("")
            binding.etDistrict.setText("")
            // A new country invalidates the state and district texts above, so both are emptied
            // before the new id is stored.
            CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_country =
                data.option_id
        }else if(data.filter == "Owners Address Proof Type"){
            binding.etProofType.setText(data.value.toString())
            CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_address_prrof_type =
                data.option_id
        }
        else if(data.filter == "Educational Qualification"){
            binding.etEducation.setText(data.value.toString())
            CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_qualification =
                data.option_id
        }else if(data.filter == "Additional Course"){
            binding.etAdditionalCourse.setText(data.value.toString())
            CSPRegisterActivity.cspRegisterActivity.cspRequest.owners_additional_course =
                data.option_id
        }
    }

    /**
     * Serves both the local validation messages and errors reported by the view model, showing
     * them in the app's error dialog. requireContext throws if the fragment is already detached.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, requireContext())
    }

    /**
     * Same as onFailure, except that the message is shown as a toast instead of in the error
     * dialog.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * Called by the view model when a request begins; each result or failure callback above then
     * hides the indicator again.
     */
    override fun onStarted() {
        showProgress(true)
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

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
    }

    override fun onPinVerified() {
        hideProgress()
    }

    override fun onSuccess(data: CSPRegisterData) {
        hideProgress()
    }
}
