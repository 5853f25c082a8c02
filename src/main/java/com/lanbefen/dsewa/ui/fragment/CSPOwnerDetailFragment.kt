/*
 * Collects the owner's personal details as one step of a multi-step CSP registration, reading and
 * writing the CSPRegisterRequest held by the shared cspRegisterActivity. onCreateView binds the
 * layout and CSPViewModel and registers this fragment as the view model's listener. onViewCreated
 * then prefills the fields from the shared request and wires each choice field to a bottom-sheet
 * list. On submit it validates the fields, copies them into the request and moves on to the
 * address step. Choices come back through onOptionClicked and the other click callbacks, while
 * most result callbacks only hide the progress indicator.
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
import com.lanbefen.dsewa.databinding.FragmentCspOwnerDetailBinding
import com.lanbefen.dsewa.ui.activity.CSPRegisterActivity.Companion.cspRegisterActivity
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
import com.lanbefen.dsewa.util.isEmailValid
import com.lanbefen.dsewa.util.isValidPhone
import com.lanbefen.dsewa.util.openDateOfBirthCalendar
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText

import java.util.ArrayList

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Implements CSPListener and DateImageListener so the same instance can be handed to the view
 * model, the list adapters and the date picker as their callback target; KodeinAware lets the
 * factory below be resolved from the dependency container.
 */
class CSPOwnerDetailFragment : BaseFragment(), KodeinAware, CSPListener, DateImageListener {
    /**
     * Obtains the Kodein container from the fragment's enclosing Android context.
     */
    override val kodein: Kodein by kodein()

    /**
     * Delegated, so the factory is looked up on first access, which happens in onCreateView.
     */
    private val factory: MainViewModelFactory by instance()


    private lateinit var viewModel: CSPViewModel
    private lateinit var binding: FragmentCspOwnerDetailBinding
    /**
     * Adapter for the static option lists. The choice fields reuse it and swap its list, while
     * ongetBank and the other list handlers put their own adapters on the same RecyclerView in its
     * place.
     */
    private lateinit var mAdapter: RemittanceStaticDataAdapter
    /**
     * Nullable but only assigned in onViewCreated; every use applies !!, so a callback arriving
     * before then throws.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Starts as an empty request and is replaced by the activity's request object when one exists;
     * it is only read for prefilling, since submit writes to the activity's request directly.
     */
    private var mCSPRequest: CSPRegisterRequest = CSPRegisterRequest()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_csp_owner_detail, container, false)
        // The view model is scoped to this fragment and built by the injected factory, so it is
        // recreated with a new fragment instance.
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        // Routes the view model's progress, success and failure callbacks back to the overrides
        // below.
        viewModel.authListener = this
        // Needed for LiveData bound in the layout through the viewmodel variable to update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheetLayout is a
        // child of a CoordinatorLayout with a bottom sheet behavior set.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // Hidden at start, so the sheet only shows after a choice field is tapped or a list
        // arrives.
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)

        mAdapter = RemittanceStaticDataAdapter(context!!, this)
        binding.rvOfficeItem.adapter = mAdapter

        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer {

        })


        // Prefill the form with values already entered in the registration flow
        if (cspRegisterActivity!!.CSPRequest != null) {
            // Assigning the reference makes mCSPRequest the same object the activity holds, so
            // values entered in earlier steps, or on a return visit, appear here.
            mCSPRequest = cspRegisterActivity!!.CSPRequest!!
            // Each field is filled only when its stored value is non-empty, so blank values leave
            // the layout's initial text in place.
            if (!mCSPRequest.owners_name.isNullOrEmpty()) {
                binding.etOwnerName.setText(mCSPRequest.owners_name.toString())


            }

            // The choice fields are refilled from the *_value display strings; the matching ids
            // live in separate request fields set by onOptionClicked.
            if (!mCSPRequest.owner_gender_value.isNullOrEmpty()) {
                binding.etGender.setText(mCSPRequest.owner_gender_value.toString())
            }

            if (!mCSPRequest.owners_dob.isNullOrEmpty()) {
                binding.etDob.setText(mCSPRequest.owners_dob.toString())
            }

            if (!mCSPRequest.owners_father_name.isNullOrEmpty()) {
                binding.etFatherName.setText(mCSPRequest.owners_father_name.toString())
            }

            if (!mCSPRequest.owners_spouse_name.isNullOrEmpty()) {
                binding.etSpouseName.setText(mCSPRequest.owners_spouse_name.toString())
            }

            if (!mCSPRequest.owner_category_value.isNullOrEmpty()) {
                binding.etCategory.setText(mCSPRequest.owner_category_value.toString())
            }

            if (!mCSPRequest.owner_handicaped_value.isNullOrEmpty()) {
                binding.etPhysicalHandicaped.setText(mCSPRequest.owner_handicaped_value.toString())
            }

            if (!mCSPRequest.owner_occupation_value.isNullOrEmpty()) {
                binding.etOccupancyType.setText(mCSPRequest.owner_occupation_value.toString())
            }

            if (!mCSPRequest.owners_mobile_number.isNullOrEmpty()) {
                binding.etMobileNumber.setText(mCSPRequest.owners_mobile_number.toString())
            }

            if (!mCSPRequest.owners_contact_number.isNullOrEmpty()) {
                binding.etAlterNativeNumber.setText(mCSPRequest.owners_contact_number.toString())
            }
            if (!mCSPRequest.owners_email.isNullOrEmpty()) {
                binding.etEmail.setText(mCSPRequest.owners_email.toString())
            }
            if (!mCSPRequest.owners_pan_card.isNullOrEmpty()) {
                binding.etPanNumber.setText(mCSPRequest.owners_pan_card.toString())
            }
            if (!mCSPRequest.owner_id_type_value.isNullOrEmpty()) {
                binding.etIdType.setText(mCSPRequest.owner_id_type_value.toString())
            }
            if (!mCSPRequest.owners_id_number.isNullOrEmpty()) {
                binding.etIdTypeNumber.setText(mCSPRequest.owners_id_number.toString())
            }
        }

        // Navigates back without copying the fields into the request, so edits made since the last
        // submit are not kept.
        binding.btnPrevious.setOnClickListener {
            if (cspRegisterActivity != null) {
                cspRegisterActivity!!.replaceFragment(CSPBankFragment(), "")
            }
        }


        // Nothing happens on tap when the activity reference is null.
        binding.btnSubmit.setOnClickListener {
            if (cspRegisterActivity != null) {
                // Every field is read as text up front, so the validation chain below only
                // compares strings.
                val sender_name = binding.etOwnerName.toText()
                val sender_gender = binding.etGender.toText()
                val sender_dob = binding.etDob.toText()
                val father_name = binding.etFatherName.toText()
                val spouse_name = binding.etSpouseName.toText()
                val owner_category = binding.etCategory.toText()
                val physically_handicapped = binding.etPhysicalHandicaped.toText()
                val occupation_type = binding.etOccupancyType.toText()
                val sender_mobile_numer = binding.etMobileNumber.toText()
                val sec_mobile_number = binding.etAlterNativeNumber.toText()
                val sender_email = binding.etEmail.toText()
                val pan_number = binding.etPanNumber.toText()
                val id_type = binding.etIdType.toText()
                val sender_identity_number = binding.etIdTypeNumber.toText()

                // The checks run in order and stop at the first failure, showing only its message.
                // Example: an empty name and an invalid mobile number report only the name. Spouse
                // name, category, handicap status, occupation and alternate number are never
                // checked and may be blank.
                if (sender_name.isEmpty()) {
                    onFailure(getString(R.string.owner_name_is_mandatory))
                } else if (sender_gender.isEmpty()) {
                    onFailure(getString(R.string.gender_is_mandatory))
                } else if (sender_dob.isEmpty()) {
                    onFailure(getString(R.string.dob_is_mandatory))
                } else if (father_name.isEmpty()) {
                    onFailure(getString(R.string.father_name_is_mandatory))

                }  else if (!isValidPhone(sender_mobile_numer)){
                        onFailure(getString(R.string.please_enter_valid_ten_digit_number))
                    }
                    else if (sender_email.isNotEmpty() && !isEmailValid(sender_email)) {
                        onFailure(getString(R.string.please_enter_valid_email_addres))
                    } else if (pan_number.isEmpty()) {
                        onFailure(getString(R.string.pan_number_is_mandatory))
                    } else if (id_type.isEmpty()) {
                        onFailure(getString(R.string.id_type_is_mandatory))

                    } else if (sender_identity_number.isEmpty()) {
                        onFailure(getString(R.string.id_type_number_is_mandatory))

                    }
                 else {
                    // Stores the display strings; the option ids for gender, category, handicap,
                    // occupation and id type were already written when the user picked them in
                    // onOptionClicked.
                    cspRegisterActivity!!.CSPRequest!!.owners_name = sender_name
                    cspRegisterActivity!!.CSPRequest!!.owner_gender_value = sender_gender
                    cspRegisterActivity!!.CSPRequest!!.owners_dob = sender_dob
                    cspRegisterActivity!!.CSPRequest!!.owners_father_name = father_name
                    cspRegisterActivity!!.CSPRequest!!.owners_spouse_name = spouse_name
                    cspRegisterActivity!!.CSPRequest!!.owner_category_value = owner_category
                    cspRegisterActivity!!.CSPRequest!!.owner_handicaped_value = physically_handicapped
                    cspRegisterActivity!!.CSPRequest!!.owner_occupation_value = occupation_type
                    cspRegisterActivity!!.CSPRequest!!.owners_mobile_number = sender_mobile_numer
                    cspRegisterActivity!!.CSPRequest!!.owners_contact_number = sec_mobile_number
                    cspRegisterActivity!!.CSPRequest!!.owners_email = sender_email
                    cspRegisterActivity!!.CSPRequest!!.owners_pan_card = pan_number
                    cspRegisterActivity!!.CSPRequest!!.owner_id_type_value = id_type
                    cspRegisterActivity!!.CSPRequest!!.owners_id_number = sender_identity_number

                    // Logs the whole accumulated request as JSON, which shows every step's values
                    // gathered so far.
                    printLog(
                            "getCSPRequest4 -> ",
                            Gson().toJson(cspRegisterActivity!!.CSPRequest).toString()
                    )

                    // Only reached when every check passed, so the address step always receives a
                    // request with the mandatory owner fields set.
                    cspRegisterActivity!!.replaceFragment(CSPOwnerAddressDetailFragment(), "")

                }
            }
        }


        // Each choice field loads its list from the activity's static data into mAdapter and
        // expands the sheet; the pick returns through onOptionClicked, which fills the field and
        // hides the sheet.
        binding.etGender.setOnClickListener {
            mAdapter.setAppList(cspRegisterActivity!!.staticRemmitanceData!!.gender)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etCategory.setOnClickListener {
            mAdapter.setAppList(cspRegisterActivity!!.staticRemmitanceData!!.owner_category)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etPhysicalHandicaped.setOnClickListener {
            mAdapter.setAppList(cspRegisterActivity!!.staticRemmitanceData!!.physically_handicapped)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etOccupancyType.setOnClickListener {
            mAdapter.setAppList(cspRegisterActivity!!.staticRemmitanceData!!.alternate_occupation_type)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED            }

        binding.etIdType.setOnClickListener {
            mAdapter.setAppList(cspRegisterActivity!!.staticRemmitanceData!!.owners_id_type)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED        }

        // The "type_dob" tag and this listener let the picker report the chosen date back through
        // onDateSelected, formatted with the date_format_picker1 pattern.
        binding.etDob.setOnClickListener {
            openDateOfBirthCalendar("type_dob", context!!, this, getString(R.string.date_format_picker1))
        }

        // Closing the sheet leaves the field and the request unchanged.
        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        }

    }

    /**
     * Handles both local validation messages and errors from the view model; hiding progress first
     * keeps a spinner from staying up behind the error dialog.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, requireContext())

    }

    /**
     * Called by the view model when a request begins; the result callbacks below hide the spinner
     * again.
     */
    override fun onStarted() {
        showProgress(true)
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()

    }

    /**
     * Same as onFailure but shows a toast instead of the error dialog.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)

    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()

    }

    /**
     * Stores the chosen bank id on the shared request and closes the sheet.
     */
    override fun onBankClick(bank: BankData) {
        cspRegisterActivity!!.CSPRequest!!.bank_value = bank.bank_id
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Only closes the sheet; the chosen branch is not stored.
     */
    override fun onBranchClick(branch: BranchData) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

    }

    override fun onSuccess(data: CSPRegisterData) {
        hideProgress()

    }

    override fun onConfirmRegistration() {
        hideProgress()

    }

    /**
     * Stores the district name, not an id, as the owner's district.
     */
    override fun onDistrictClick(districct: DistrictData) {
        cspRegisterActivity!!.CSPRequest!!.owners_district = districct.district
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()

    }

    /**
     * An empty list only hides progress and leaves the sheet as it was; a non-empty one replaces
     * the RecyclerView's adapter with a new BankAdapter and expands the sheet.
     */
    override fun ongetBank(banks: ArrayList<BankData>) {
        hideProgress()
        if (!banks.isEmpty()) {
            val adapter = BankAdapter(context!!,this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(banks)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same pattern as ongetBank with a StateAdapter; selection returns through onStateClick.
     */
    override fun onGetState(state: ArrayList<StateData>) {
        hideProgress()
        if (!state.isEmpty()) {
            val adapter = StateAdapter(context!!,this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(state)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }    }

    /**
     * Same pattern with a MuncipalityAdapter; selection returns through onMUncipalityClick.
     */
    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {
        hideProgress()
        if (!muncipalites.isEmpty()) {
            val adapter = MuncipalityAdapter(context!!,this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(muncipalites)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same pattern with a BranchAdapter; selection returns through onBranchClick.
     */
    override fun ongetBranch(branches: ArrayList<BranchData>) {
        hideProgress()
        if (!branches.isEmpty()) {
            val adapter = BranchAdapter(context!!,this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(branches)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same pattern with a DistrictAdapter; selection returns through onDistrictClick.
     */
    override fun ongetDistrict(districct: ArrayList<DistrictData>) {
        hideProgress()
        if (!districct.isEmpty()) {
            val adapter = DistrictAdapter(context!!,this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(districct)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()

    }

    /**
     * Only closes the sheet; the chosen municipality is not stored.
     */
    override fun onMUncipalityClick(muncipality: MuncipalityData) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

    }

    override fun ongetCalculationData(calculationData: CalculationData) {
        hideProgress()

    }

    override fun onConfirmTransaction(confirmTransaction: ConfirmTransactionResponse) {
        hideProgress()

    }

    override fun onSendTransaction(sendTransactionResponse: SendRemittanceTransactionResponse) {
        hideProgress()

    }

    /**
     * The sheet closes for any option, then the option's filter label picks which field it fills.
     * Matching uses exact, case-sensitive string equality, so an unknown label changes nothing.
     */
    override fun onOptionClicked(data: DataOptions) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        // Example: an option with filter "Gender" puts its value text in the gender field and its
        // option_id in owners_gender, while the display text reaches owner_gender_value only on
        // submit.
        if (data.filter.equals("Gender")) {
            binding.etGender.setText(data.value.toString())
            cspRegisterActivity!!.CSPRequest!!.owners_gender = data.option_id
        } else if (data.filter.equals("Owner Category")) {
            binding.etCategory.setText(data.value.toString())
            cspRegisterActivity!!.CSPRequest!!.owners_category = data.option_id
        } else if (data.filter.equals("Physically Handicapped")) {
            binding.etPhysicalHandicaped.setText(data.value.toString())
            cspRegisterActivity!!.CSPRequest!!.owners_is_handicapped = data.option_id
        } else if (data.filter.equals("Alternate Occupation Type")) {
            binding.etOccupancyType.setText(data.value.toString())
            cspRegisterActivity!!.CSPRequest!!.owners_alternate_occupation = data.option_id
        } else if (data.filter.equals("Owners Id Type")) {
            binding.etIdType.setText(data.value.toString())
            cspRegisterActivity!!.CSPRequest!!.owners_id_type = data.option_id
        }
    }

    override fun onCategoryClick(position: Int) {

    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()

    }

    /**
     * Only fills the field; the date reaches the request when submit copies etDob.
     */
    override fun onDateSelected(date: String) {
        binding.etDob.setText(date)
    }

    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {
        hideProgress()

    }

    override fun onTimeSelected(format: String) {
    }

    /**
     * Stores the state id, unlike the district handler, which stores the name.
     */
    override fun onStateClick(state: StateData) {
        cspRegisterActivity!!.CSPRequest!!.owners_state = state.state_id
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Like the other result callbacks that follow, this only clears the progress indicator.
     */
    override fun onPinVerified() {
        hideProgress()
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()

    }

}
