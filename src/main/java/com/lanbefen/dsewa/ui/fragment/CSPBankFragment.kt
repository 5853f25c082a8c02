/*
 * Collects the bank, device and working-hours step of a CSP registration and writes it into the
 * registration request held by CSPRegisterActivity. When the view is created, it refills the form
 * from that request and wires each field. The account type, device, connectivity and off-day
 * fields fill one shared bottom-sheet list from the activity's static data. The bank field asks
 * CSPViewModel for banks, and the two time fields open a time picker. Results come back through
 * the CSPListener and DateImageListener callbacks, which swap the sheet's adapter, store the
 * chosen id and hide the sheet, while Submit checks every field in order before storing the text
 * values and moving on to CSPOwnerDetailFragment.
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
import com.lanbefen.dsewa.data.db.entities.User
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
import com.lanbefen.dsewa.databinding.FragmentCspBankDetailBinding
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
import com.lanbefen.dsewa.util.openTimePicker
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText

import java.util.ArrayList

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * The fragment is its own view-model listener and its own adapter click listener, so every loaded
 * list and every picked item returns through the overrides below.
 */
class CSPBankFragment : BaseFragment(),KodeinAware,
    CSPListener,DateImageListener {

    override val kodein by kodein()
    /**
     * Resolved lazily from the Kodein container above; it is first needed in onCreateView to build
     * the view model.
     */
    private val factory : MainViewModelFactory by instance()

    /**
     * Stays null until onViewCreated; every handler dereferences it with !!, and those handlers
     * are only registered after it has been assigned.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private lateinit var binding: FragmentCspBankDetailBinding

    private lateinit var viewModel: CSPViewModel

    /**
     * A single adapter instance serves four option lists; onOptionClicked tells them apart by the
     * filter on the chosen option.
     */
    private lateinit var mAdapter: RemittanceStaticDataAdapter

    /**
     * Starts as an empty request and is replaced by the activity's request when one exists; it is
     * read only to refill the form, while Submit writes to the activity's request directly.
     */
    private var mCSPRequest= CSPRegisterRequest()

    /**
     * TYPE records which time field opened the picker and START is the value it is compared with;
     * because TYPE starts as "start", a time result with no prior click fills the start field.
     */
    private var START :String = "start"
    private var TYPE :String ="start"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate<FragmentCspBankDetailBinding>(
                inflater,
                R.layout.fragment_csp_bank_detail, container, false
        )

        // Scoped to this fragment through the injected factory; setting authListener to this
        // fragment routes every view-model result to the callbacks below.
        viewModel  = ViewModelProvider(this,factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        viewModel.authListener = (this)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden from the start so the sheet appears only after a list has been loaded into it.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        // context!! relies on the fragment being attached, which holds while onViewCreated runs.
        mAdapter = RemittanceStaticDataAdapter(context!!,this)


        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer<User> {
        })


        // Refill the form with values already stored in the registration request
        if (CSPRegisterActivity.cspRegisterActivity.getCSPRequest() != null){
            mCSPRequest = CSPRegisterActivity.cspRegisterActivity.getCSPRequest()

            if(!mCSPRequest.bank_value.isNullOrEmpty())
                binding.etBank.setText(mCSPRequest.bank_value.toString())

            if(!mCSPRequest.bank_account_type_value.isNullOrEmpty())
                binding.etAccountType.setText(mCSPRequest.bank_account_type_value.toString())

            if(!mCSPRequest.bank_account_number.isNullOrEmpty())
                binding.etAccountNumber.setText(mCSPRequest.bank_account_number.toString())

            if(!mCSPRequest.ifsc.isNullOrEmpty())
                binding.etIfscCode.setText(mCSPRequest.ifsc.toString())

            if(!mCSPRequest.device_value.isNullOrEmpty())
                binding.etDevice.setText(mCSPRequest.device_value.toString())

            if(!mCSPRequest.connectivity_type_value.isNullOrEmpty())
                binding.etConnectivityType.setText(mCSPRequest.connectivity_type_value.toString())

            if(!mCSPRequest.provider.isNullOrEmpty())
                binding.etProvider.setText(mCSPRequest.provider.toString())

            if(!mCSPRequest.start_time.isNullOrEmpty())
                binding.etStartTime.setText(mCSPRequest.start_time.toString())

            if(!mCSPRequest.end_time.isNullOrEmpty())
                binding.etEndTime.setText(mCSPRequest.end_time.toString())

            // Only "N" checks the No button; any other stored value leaves the radio buttons as
            // the layout sets them.
            if(!mCSPRequest.has_week_off.isNullOrEmpty() && mCSPRequest.has_week_off =="N")
                binding.rbNo.isChecked = true

            if(!mCSPRequest.off_day_value.isNullOrEmpty())
                binding.etOffDay.setText(mCSPRequest.off_day_value.toString())

        }


        // Goes back without copying the current fields; only Submit writes them into the request.
        binding.btnPrevious.setOnClickListener {
            if(CSPRegisterActivity.cspRegisterActivity != null){
                CSPRegisterActivity.cspRegisterActivity.replaceFragment(CSPCompanyInfoFragment(),"")
            }
        }

        binding.btnSubmit.setOnClickListener {
            if(CSPRegisterActivity.cspRegisterActivity != null){

                val bank = binding.etBank.toText()
                val accType = binding.etAccountType.toText()
                val accNo = binding.etAccountNumber.toText()
                val ifsc = binding.etIfscCode.toText()
                val device = binding.etDevice.toText()
                val ConnectivityType = binding.etConnectivityType.toText()
                val provider = binding.etProvider.toText()
                val stTime = binding.etStartTime.toText()
                val endTime = binding.etEndTime.toText()
                // With rbNo checked the flag is "N"; any other state, including nothing checked,
                // gives "Y".
                val hasWeekOff = if(binding.rbNo.isChecked) "N" else "Y"
                val week_off = binding.etOffDay.toText()

                // Checks run in form order and stop at the first empty field, so one message shows
                // at a time; with bank and IFSC both empty, only the bank message appears.
                if (bank.isEmpty()) {
                    onFailure(getString(R.string.bank_name_is_mandatory))
                    return@setOnClickListener
                }
                if (accType.isEmpty()) {
                    onFailure(getString(R.string.acc_type_is_mandatory))
                    return@setOnClickListener
                }
                if (accNo.isEmpty()) {
                    onFailure(getString(R.string.acc_number_is_mandatory))
                    return@setOnClickListener
                }
                if (ifsc.isEmpty()) {
                    onFailure(getString(R.string.ifsc_code_is_mandatory))
                    return@setOnClickListener
                }
                if (device.isEmpty()) {
                    onFailure(getString(R.string.device_is_mandatory))
                    return@setOnClickListener
                }
                if (ConnectivityType.isEmpty()) {
                    onFailure(getString(R.string.connectivity_type_is_mandatory))
                    return@setOnClickListener
                }
                if (provider.isEmpty()) {
                    onFailure(getString(R.string.provider_is_mandatory))
                    return@setOnClickListener
                }
                if (stTime.isEmpty()) {
                    onFailure(getString(R.string.start_time_is_mandatory))
                    return@setOnClickListener
                }
                if (endTime.isEmpty()) {
                    onFailure(getString(R.string.end_time_is_mandatory))
                    return@setOnClickListener
                }

                // An off day is required only when the flag is "Y"; with "N", an empty off day
                // passes and is stored as empty text.
                if (hasWeekOff == "Y" && week_off.isEmpty()) {
                    onFailure(getString(R.string.off_day_is_mandatory))
                    return@setOnClickListener
                }
                else{
                    // These are the display texts; the matching ids were stored earlier by
                    // onOptionClicked and onBankClick, so the request carries both the id and the
                    // label of each choice.
                    CSPRegisterActivity.cspRegisterActivity.getCSPRequest().bank_value = bank
                    CSPRegisterActivity.cspRegisterActivity.getCSPRequest().bank_account_type_value = accType
                    CSPRegisterActivity.cspRegisterActivity.getCSPRequest().bank_account_number = accNo
                    CSPRegisterActivity.cspRegisterActivity.getCSPRequest().ifsc = ifsc
                    CSPRegisterActivity.cspRegisterActivity.getCSPRequest().device_value = device
                    CSPRegisterActivity.cspRegisterActivity.getCSPRequest().connectivity_type_value = ConnectivityType
                    CSPRegisterActivity.cspRegisterActivity.getCSPRequest().provider = provider
                    CSPRegisterActivity.cspRegisterActivity.getCSPRequest().start_time = stTime
                    CSPRegisterActivity.cspRegisterActivity.getCSPRequest().end_time = endTime
                    CSPRegisterActivity.cspRegisterActivity.getCSPRequest().has_week_off = hasWeekOff
                    CSPRegisterActivity.cspRegisterActivity.getCSPRequest().off_day_value = week_off

                    // Serialises the whole request to JSON with Gson and passes it to printLog.
                    printLog("getCSPRequest3 -> ",Gson().toJson(CSPRegisterActivity.cspRegisterActivity.getCSPRequest()))

                    CSPRegisterActivity.cspRegisterActivity.replaceFragment(CSPOwnerDetailFragment(),"")
                }
            }
        }

        binding.etBank.setOnClickListener {
            // The bank list is filtered by the country already held in the request; the list
            // arrives in ongetBank.
            viewModel.getBank(CSPRegisterActivity.cspRegisterActivity.getCSPRequest().country)
        }
        binding.etAccountType.setOnClickListener {
            // The adapter is set again each time because the bank, state, branch, district and
            // municipality callbacks replace the sheet's adapter with their own.
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(CSPRegisterActivity.cspRegisterActivity.staticRemmitanceData.bank_account_type)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etDevice.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(CSPRegisterActivity.cspRegisterActivity.staticRemmitanceData.csp_device)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etConnectivityType.setOnClickListener {

            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(CSPRegisterActivity.cspRegisterActivity.staticRemmitanceData.csp_device_connectivity_type)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etOffDay.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(CSPRegisterActivity.cspRegisterActivity.staticRemmitanceData.has_week_off)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }


        // TYPE must be set before the picker opens so that onTimeSelected knows which field to
        // fill.
        binding.etStartTime.setOnClickListener {
            TYPE = START
            openTimePicker(context!!, getString(R.string.csp_time_format),this)
        }

        binding.etEndTime.setOnClickListener {
            TYPE = "end"
            openTimePicker(context!!, getString(R.string.csp_time_format),this)
        }


        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }

    }

    /**
     * Any TYPE other than START, such as "end", writes to the end-time field.
     */
    override fun onTimeSelected(format: String) {
        if(TYPE == START)
        binding.etStartTime.setText(format)
        else
        binding.etEndTime.setText(format)
    }

    /**
     * Callbacks that this screen does not act on only dismiss the progress indicator that
     * onStarted showed.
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
     * The sheet closes first, then the option's filter text picks the field; for example, an
     * option with filter "CSP Device" puts its value in etDevice and its option_id in
     * request.device. A filter matching none of the four strings only closes the sheet.
     */
    override fun onOptionClicked(data: DataOptions) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        if(data.filter =="Bank Account Type") {
            binding.etAccountType.setText(data.value.toString())
            CSPRegisterActivity.cspRegisterActivity.getCSPRequest().bank_account_type = data.option_id
        }
        else if(data.filter =="CSP Device") {
            binding.etDevice.setText(data.value.toString())
            CSPRegisterActivity.cspRegisterActivity.getCSPRequest().device = data.option_id
        }
        else if(data.filter =="CSP Device Connectivity Type") {
            binding.etConnectivityType.setText(data.value.toString())
            CSPRegisterActivity.cspRegisterActivity.getCSPRequest().connectivity_type = data.option_id
        }
        else if(data.filter =="Has Week Off") {
            binding.etOffDay.setText(data.value.toString())
            CSPRegisterActivity.cspRegisterActivity.getCSPRequest().off_day = data.option_id
        }
    }

    /**
     * The bank name is shown in the field, while bank_id goes into the request's bank.
     */
    override fun onBankClick(bank: BankData) { 
        binding.etBank.setText(bank.bank.toString())
        CSPRegisterActivity.cspRegisterActivity.getCSPRequest().bank = bank.bank_id
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * This screen has no branch field, so a branch pick only closes the sheet.
     */
    override fun onBranchClick(branch: BranchData) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * The district is written to the request even though no field on this screen shows it.
     */
    override fun onDistrictClick(districct: DistrictData) {
        CSPRegisterActivity.cspRegisterActivity.getCSPRequest().district = districct.district
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * A null or empty list only hides the progress and leaves the sheet hidden; otherwise a new
     * BankAdapter replaces whatever adapter the sheet held and the sheet expands.
     */
    override fun ongetBank(banks: ArrayList<BankData>) {
        hideProgress()
        if(!banks.isNullOrEmpty()){

            binding.rvOfficeItem.adapter = BankAdapter(context!!,this)
            (binding.rvOfficeItem.adapter as BankAdapter).setAppList(banks)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onConfirmRegistration() {
        hideProgress()
    }

    /**
     * Same pattern as ongetBank for states; a pick lands in onStateClick, which stores state_id.
     */
    override fun onGetState(state: ArrayList<StateData>) {
        hideProgress()
        if(!state.isNullOrEmpty()){

            binding.rvOfficeItem.adapter = StateAdapter(context!!,this)
            (binding.rvOfficeItem.adapter as StateAdapter).setAppList(state)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same pattern for branches; a pick lands in onBranchClick, which changes nothing but the
     * sheet.
     */
    override fun ongetBranch(branches: ArrayList<BranchData>) {
        hideProgress()
        if(!branches.isNullOrEmpty()){

            binding.rvOfficeItem.adapter = BranchAdapter(context!!,this)
            (binding.rvOfficeItem.adapter as BranchAdapter).setAppList(branches)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same pattern for districts; a pick lands in onDistrictClick.
     */
    override fun ongetDistrict(districct: ArrayList<DistrictData>) {
        hideProgress()
        if(!districct.isNullOrEmpty()){

            binding.rvOfficeItem.adapter = DistrictAdapter(context!!,this)
            (binding.rvOfficeItem.adapter as DistrictAdapter).setAppList(districct)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same pattern for municipalities; a pick only closes the sheet.
     */
    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {
        hideProgress()
        if(!muncipalites.isNullOrEmpty()){

            binding.rvOfficeItem.adapter = MuncipalityAdapter(context!!,this)
            (binding.rvOfficeItem.adapter as MuncipalityAdapter).setAppList(muncipalites)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
    }

    override fun onStateClick(state: StateData) {
        CSPRegisterActivity.cspRegisterActivity.getCSPRequest().state = state.state_id
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
    }

    /**
     * Shared by the Submit checks and by view-model errors; it shows the message through
     * showAppErrorMessage after hiding any progress.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, requireContext())
    }

    /**
     * Shows the message as a toast rather than through showAppErrorMessage.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * The only callback that shows progress; the result and failure callbacks hide it again.
     */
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
    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()
    }

    /**
     * Date and image callbacks from DateImageListener have no field to fill on this screen.
     */
    override fun onDateSelected(date: String) {
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
    }

    override fun onPinVerified() {
        hideProgress()
    }

    override fun onCategoryClick(position: Int) {
    }


}
