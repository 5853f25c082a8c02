/*
 * Collects the personal-details step of a remittance customer registration and stores it in the
 * request object held by the hosting activity through cspRegisterActivity. When the view is
 * created, the inputs are filled from that shared request. Each choice field opens one bottom
 * sheet whose list comes from country data or from the activity's static remittance data. A picked
 * option returns through onOptionClicked, which writes its display text into the input and its
 * option id into the request. Submit copies every input into the request, checks the mandatory
 * fields in a fixed order and, if all pass, swaps in RemittanceRegistertwoFragment.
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
import com.lanbefen.dsewa.databinding.FragmentRemittanceRegisterOneBinding
import com.lanbefen.dsewa.ui.activity.RemittanceRegisterActivity.Companion.cspRegisterActivity
import com.lanbefen.dsewa.ui.adapters.RemittanceStaticDataAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.getCountryData
import com.lanbefen.dsewa.util.openDateOfBirthCalendar
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Acts both as the view model's authListener and as the DateImageListener for the date picker, so
 * network results and date picks arrive here as calls on this fragment.
 */
class RemittanceRegisterOneFragment : BaseFragment(), KodeinAware, CSPListener, DateImageListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var binding: FragmentRemittanceRegisterOneBinding
    private lateinit var viewModel: CSPViewModel
    /**
     * Null until onViewCreated sets it; every click handler and onOptionClicked use !! on it, so
     * they rely on the view having been created.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private lateinit var mAdapter: RemittanceStaticDataAdapter
    /**
     * Replaced in onViewCreated by the activity's request, after which it refers to that same
     * object because Kotlin assigns references; here it is only read for prefilling.
     */
    private var mCSPRequest = RemmitanceRegisterRequest()
    private val EXPIRY = "expiry"
    private val RENEWAL = "renewal"
    private var TYPE = EXPIRY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remittance_register_one, container, false)
        // Scoped to this fragment and built by the injected factory, so the view model lives as
        // long as the fragment rather than the activity.
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        // Routes the view model's callbacks, such as onStarted, onFailure and the data callbacks
        // below, to this fragment.
        viewModel.authListener = this
        // Needed for LiveData expressions in the data-bound layout to update while this fragment
        // is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // Starts hidden. Only the choice fields below expand it, and the close button or picking
        // an option hides it again.
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        // One adapter serves every choice list: each click handler swaps its contents with
        // setAppList, and this fragment is passed in as well.
        mAdapter = RemittanceStaticDataAdapter(context!!, this)
        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer { user ->
        })
        // Prefill the form with what was entered earlier in this registration
        if (cspRegisterActivity != null && cspRegisterActivity.CSPRequest != null) {
            mCSPRequest = cspRegisterActivity.CSPRequest
            // Only non-empty values overwrite an input, so a field the request has not filled
            // keeps whatever the layout shows.
            if (mCSPRequest.mobile_number.isNullOrEmpty().not()) {
                binding.etMobileNumber.setText(mCSPRequest.mobile_number.toString())
            }
            if (mCSPRequest.membership_id.isNullOrEmpty().not()) {
                binding.etMemberShipId.setText(mCSPRequest.membership_id.toString())
            }
            if (mCSPRequest.first_name.isNullOrEmpty().not()) {
                binding.etFirstName.setText(mCSPRequest.first_name.toString())
            }
            if (mCSPRequest.middle_name.isNullOrEmpty().not()) {
                binding.etMiddleName.setText(mCSPRequest.middle_name.toString())
            }
            if (mCSPRequest.last_name.isNullOrEmpty().not()) {
                binding.etLastName.setText(mCSPRequest.last_name.toString())
            }
            // The inputs show the display texts held in the *_value fields; the matching ids such
            // as nationality or gender, set in onOptionClicked, are left untouched here.
            if (mCSPRequest.nationality_value.isNullOrEmpty().not()) {
                binding.etNationality.setText(mCSPRequest.nationality_value.toString())
            }
            if (mCSPRequest.marital_status_value.isNullOrEmpty().not()) {
                binding.etMaritalStatus.setText(mCSPRequest.marital_status_value.toString())
            }
            if (mCSPRequest.dob.isNullOrEmpty().not()) {
                binding.etDob.setText(mCSPRequest.dob.toString())
            }
            if (mCSPRequest.gender_value.isNullOrEmpty().not()) {
                binding.etGender.setText(mCSPRequest.gender_value.toString())
            }
            if (mCSPRequest.father_or_mother_name.isNullOrEmpty().not()) {
                binding.etFatherName.setText(mCSPRequest.father_or_mother_name.toString())
            }
            if (mCSPRequest.email.isNullOrEmpty().not()) {
                binding.etEmail.setText(mCSPRequest.email.toString())
            }

            if (mCSPRequest.occupation_value.isNullOrEmpty().not()) {
                binding.etOccupancyType.setText(mCSPRequest.occupation_value.toString())
            }
            if (mCSPRequest.source_of_fund_value.isNullOrEmpty().not()) {
                binding.etSourceOfFund.setText(mCSPRequest.source_of_fund_value.toString())
            }
        }

        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // The country list comes from getCountryData; the chosen row is handled by the country
        // branch of onOptionClicked.
        binding.etNationality.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(getCountryData())
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // This list and the lists below are read from staticRemmitanceData held by the activity;
        // this fragment never loads that data itself.
        binding.etMaritalStatus.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(cspRegisterActivity.staticRemmitanceData.marital_status)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etGender.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(cspRegisterActivity.staticRemmitanceData.gender)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.etOccupancyType.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(cspRegisterActivity.staticRemmitanceData.occupation)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etSourceOfFund.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter.setAppList(cspRegisterActivity.staticRemmitanceData.source_of_fund)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etDob.setOnClickListener {
            // Passes this fragment as the listener; onDateSelected then writes the chosen text
            // into etDob.
            openDateOfBirthCalendar("type_dob", context!!, this, getString(R.string.date_format_picker1))
        }

        binding.submit.setOnClickListener {
            // Every input's text is written into the shared request before validation, so the
            // values stay in the request even when a check fails and the user remains on this
            // step.
            if (cspRegisterActivity != null) {
                val mobile_number = binding.etMobileNumber.toText()
                val membership_id = binding.etMemberShipId.toText()
                val first_name = binding.etFirstName.toText()
                val middle_name = binding.etMiddleName.toText()
                val last_name = binding.etLastName.toText()
                val nationality = binding.etNationality.toText()
                val marital_status = binding.etMaritalStatus.toText()
                val dob = binding.etDob.toText()
                val gender = binding.etGender.toText()
                val father_name = binding.etFatherName.toText()
                val email_address = binding.etEmail.toText()
                val occupation = binding.etOccupancyType.toText()
                val source_of_fund = binding.etSourceOfFund.toText()

                cspRegisterActivity.CSPRequest.mobile_number = mobile_number
                cspRegisterActivity.CSPRequest.membership_id = membership_id
                cspRegisterActivity.CSPRequest.first_name = first_name
                cspRegisterActivity.CSPRequest.middle_name = middle_name
                cspRegisterActivity.CSPRequest.last_name = last_name
                cspRegisterActivity.CSPRequest.nationality_value = nationality
                cspRegisterActivity.CSPRequest.marital_status_value = marital_status
                cspRegisterActivity.CSPRequest.dob = dob
                cspRegisterActivity.CSPRequest.gender_value = gender
                cspRegisterActivity.CSPRequest.father_or_mother_name = father_name
                cspRegisterActivity.CSPRequest.email = email_address
                cspRegisterActivity.CSPRequest.occupation_value = occupation
                cspRegisterActivity.CSPRequest.source_of_fund_value = source_of_fund
                // Serializes the request with Gson for the log, showing its state right after this
                // step's copy.
                printLog("getCSPRequest1 -> ", Gson().toJson(cspRegisterActivity.CSPRequest).toString())

                // Checks run in order and stop at the first empty field, so only one message shows
                // per tap. For example, with both mobile number and last name empty, only the
                // mobile number message appears. Membership id, middle name, father or mother
                // name, email and source of fund are not checked.
                if (mobile_number.isEmpty()) {
                    onFailure(getString(R.string.mobile_number_is_mandatory))
                } else if (first_name.isEmpty()) {
                    onFailure(getString(R.string.first_name_is_mandatory))
                } else if (last_name.isEmpty()) {
                    onFailure(getString(R.string.last_name_is_mandatory))
                } else if (nationality.isEmpty()) {
                    onFailure(getString(R.string.nationality_is_mandatory))
                } else if (marital_status.isEmpty()) {
                    onFailure(getString(R.string.marital_status_is_mandatory))
                } else if (dob.isEmpty()) {
                    onFailure(getString(R.string.dob_is_mandatory))
                } else if (gender.isEmpty()) {
                    onFailure(getString(R.string.gender_is_mandatory))
                } else if (occupation.isEmpty()) {
                    onFailure(getString(R.string.occupation_is_mandatory))
                } else {
                    // Reached only when all eight checks pass; the next step replaces this
                    // fragment through the activity.
                    cspRegisterActivity.replaceFragment(RemittanceRegistertwoFragment(), "")
                }
            }
        }
    }

    /**
     * The text is put in as given and reaches the request only when submit copies it.
     */
    override fun onDateSelected(date: String) {
        binding.etDob.setText(date)
    }

    /**
     * This callback and the data callbacks below only dismiss the progress indicator that
     * onStarted shows; this step does not use the data they carry.
     */
    override fun onSuccess(data: CSPRegisterData) {
        hideProgress()
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onConfirmRegistration() {
        hideProgress()
    }

    /**
     * Image picks play no part in this step, so this callback is left empty.
     */
    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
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

    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
    }

    /**
     * Also receives the local validation messages from submit, when no progress is showing. It
     * reports through showAppErrorMessage, while onFailureMessage below uses a toast.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, requireContext())
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * The only callback that shows progress; every other implemented callback hides it.
     */
    override fun onStarted() = showProgress(true)
    override fun onCSPRegistered(data: CSPRegisterResponse) = hideProgress()
    override fun onPinVerified() = hideProgress()
    override fun onCategoryClick(position: Int) {
    }

    /**
     * Hides the sheet first and then branches on data.filter by exact string match, so a filter
     * matching none of the five cases only closes the sheet. Each case puts data.value into the
     * visible input and data.option_id into the request's id field.
     */
    override fun onOptionClicked(data: DataOptions) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        if (data.filter == "Country") {
            // The same nationality picked again keeps the address fields, unless option_id is
            // "NPL". In that case they are cleared just as for a change. Example: the current text
            // equals data.value and option_id is "NPL", so state, district, municipality, ward and
            // all temp fields become empty and isSameAddress becomes false.
            if (binding.etNationality.toText() == data.value) {
                if (data.option_id == "NPL") {
                    cspRegisterActivity.CSPRequest.state = ""
                    cspRegisterActivity.CSPRequest.state_value = ""
                    cspRegisterActivity.CSPRequest.district = ""
                    cspRegisterActivity.CSPRequest.address = ""
                    cspRegisterActivity.CSPRequest.house_number = ""
                    cspRegisterActivity.CSPRequest.district_value = ""
                    cspRegisterActivity.CSPRequest.municipality = ""
                    cspRegisterActivity.CSPRequest.municipality_value = ""
                    cspRegisterActivity.CSPRequest.temp_state = ""
                    cspRegisterActivity.CSPRequest.temp_address = ""
                    cspRegisterActivity.CSPRequest.isSameAddress = false
                    cspRegisterActivity.CSPRequest.temp_state_value = ""
                    cspRegisterActivity.CSPRequest.ward_number = ""
                    cspRegisterActivity.CSPRequest.temp_district = ""
                    cspRegisterActivity.CSPRequest.temp_district_value = ""
                    cspRegisterActivity.CSPRequest.temp_house_number = ""
                    cspRegisterActivity.CSPRequest.temp_postal_code = ""
                }
                // Both branches end with the input text and the nationality id set from the picked
                // option.
                binding.etNationality.setText(data.value.toString())
                cspRegisterActivity.CSPRequest.nationality = data.option_id

            } else {
                // A different nationality always clears every permanent and temporary address
                // field and resets isSameAddress. Address data entered later in this registration
                // under the old nationality is not carried over.
                binding.etNationality.setText(data.value.toString())
                cspRegisterActivity.CSPRequest.nationality = data.option_id
                cspRegisterActivity.CSPRequest.state = ""
                cspRegisterActivity.CSPRequest.state_value = ""
                cspRegisterActivity.CSPRequest.district = ""
                cspRegisterActivity.CSPRequest.address = ""
                cspRegisterActivity.CSPRequest.house_number = ""
                cspRegisterActivity.CSPRequest.district_value = ""
                cspRegisterActivity.CSPRequest.municipality = ""
                cspRegisterActivity.CSPRequest.municipality_value = ""
                cspRegisterActivity.CSPRequest.temp_state = ""
                cspRegisterActivity.CSPRequest.temp_address = ""
                cspRegisterActivity.CSPRequest.isSameAddress = false
                cspRegisterActivity.CSPRequest.temp_state_value = ""
                cspRegisterActivity.CSPRequest.temp_district = ""
                cspRegisterActivity.CSPRequest.ward_number = ""
                cspRegisterActivity.CSPRequest.temp_district_value = ""
                cspRegisterActivity.CSPRequest.temp_house_number = ""
                cspRegisterActivity.CSPRequest.temp_postal_code = ""
            }
        } else if (data.filter == "Marital Status") {
            binding.etMaritalStatus.setText(data.value.toString())
            // For marital status, gender, occupation and source of fund, only the id field is set
            // here; the matching *_value field is filled from the input text when submit runs.
            cspRegisterActivity.CSPRequest.marital_status = data.option_id

        } else if (data.filter == "Gender") {
            binding.etGender.setText(data.value.toString())
            cspRegisterActivity.CSPRequest.gender = data.option_id

        } else if (data.filter == "Occupation") {
            binding.etOccupancyType.setText(data.value.toString())
            cspRegisterActivity.CSPRequest.occupation = data.option_id
        } else if (data.filter == "Source of Fund") {
            binding.etSourceOfFund.setText(data.value.toString())
            cspRegisterActivity.CSPRequest.source_of_fund = data.option_id
        }
    }

    /**
     * This callback and the ones below for districts, municipalities, branches, banks and time are
     * empty; this step selects no location, branch or bank.
     */
    override fun onStateClick(state: StateData) {
    }

    override fun onGetState(state: ArrayList<StateData>) {
    }

    override fun ongetDistrict(districct: ArrayList<DistrictData>) {
    }

    override fun onDistrictClick(districct: DistrictData) {
    }

    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {
    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {
    }

    override fun ongetBranch(branches: ArrayList<BranchData>) {
    }

    override fun onBranchClick(branch: BranchData) {
    }

    override fun ongetBank(banks: ArrayList<BankData>) {
    }

    override fun onBankClick(bank: BankData) {
    }

    override fun onTimeSelected(format: String) {
    }

}
