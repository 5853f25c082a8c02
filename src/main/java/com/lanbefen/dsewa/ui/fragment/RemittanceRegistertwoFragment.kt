/*
 * Second step of a multi-step remittance registration, where the user enters a permanent and a
 * temporary address into the request object held by
 * RemittanceRegisterActivity.cspRegisterActivity.cspRequest. On creation it fills the fields from
 * that request, then lets the user pick state, district and municipality from lists that
 * CSPViewModel loads and hands back through the CSPListener callbacks below. Each list is shown in
 * one shared bottom sheet. Picking a new state clears the dependent district and municipality, and
 * picking a new district clears the municipality. A "same address" checkbox makes the permanent
 * fields follow the temporary ones. Submit copies every field into the shared request, validates
 * it and moves to step three, while Previous returns to step one.
 */
package com.lanbefen.dsewa.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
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
import com.lanbefen.dsewa.databinding.FragmentRemittanceRegisterTwoBinding
import com.lanbefen.dsewa.ui.activity.RemittanceRegisterActivity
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
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class RemittanceRegistertwoFragment : BaseFragment(), KodeinAware,CSPListener, DateImageListener {

    // 0 = permanent address field, 1 = temporary address field
    private var DISTRICT_TYPE: Int = 0
    /**
     * Same 0/1 convention as the field above, but for the state list; set by the two state click
     * listeners and read by onStateClick to choose which state field the pick fills.
     */
    private var STATE_TYPE: Int = 0
    override val kodein by closestKodein()
    /**
     * Injected through Kodein and used only to build the CSPViewModel in onCreateView.
     */
    private val factory : MainViewModelFactory by instance()
    private lateinit var mAdapter: RemittanceStaticDataAdapter
    private lateinit var binding: FragmentRemittanceRegisterTwoBinding
    /**
     * Starts as an empty request and is replaced in onViewCreated when the activity already holds
     * one; it is read only to fill the fields, while every later write goes to the activity's
     * cspRequest directly.
     */
    private var mCSPRequest = RemmitanceRegisterRequest()
    private lateinit var viewModel: CSPViewModel
    /**
     * Stays null until onViewCreated; one sheet and its single RecyclerView are reused for the
     * state, district, municipality, bank and branch lists.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the data-binding layout without attaching it; the fragment framework attaches
        // the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_remittance_register_two,
            container,
            false
        )
        // The ViewModel is scoped to this fragment and built by the injected factory so it can
        // receive its dependencies.
        viewModel = ViewModelProvider(this,factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        // Registers this fragment as the receiver of the ViewModel's results, so every list, error
        // and progress event arrives through the override methods further down.
        viewModel.authListener = this
        // Lets LiveData-backed expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet starts hidden and is expanded only when a non-empty list arrives in one of the
        // onGet... callbacks.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        mAdapter = RemittanceStaticDataAdapter(this.context!!, this)

        // The four watchers below copy each change in a temporary field into its permanent
        // counterpart while cbSame is checked; for example, typing "Ka" into the temporary state
        // field also sets the permanent state text to "Ka". Ward number, municipality and postal
        // code are not mirrored.
        binding.etTempState.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                if(binding.cbSame.isChecked){
                    binding.etState.setText(s.toString())
                }
            }
        })

        // Mirrors the temporary district text into the permanent district field while the
        // same-address box is checked.
        binding.etTempDistrict.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                if(binding.cbSame.isChecked){
                    binding.etDistrict.setText(s.toString())
                }
            }
        })

        // Mirrors the temporary address text into the permanent address field while the
        // same-address box is checked.
        binding.etTempAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                if(binding.cbSame.isChecked){
                    binding.etAddress.setText(s.toString())
                }
            }
        })

        // Mirrors the temporary house number into the permanent house number field while the
        // same-address box is checked.
        binding.etTempHouseNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                if(binding.cbSame.isChecked){
                    binding.etHouseNumber.setText(s.toString())
                }
            }
        })

        // Fills the fields from the request the activity already holds. The order matters: cbSame
        // is set before the temporary fields are filled, so with the box checked the watchers
        // above overwrite the permanent state, district, address and house number with the
        // temporary values.
        if(RemittanceRegisterActivity.cspRegisterActivity.cspRequest != null ){
            mCSPRequest = RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!

            // Same check as isNullOrEmpty in the lines below: a null or empty stored state name
            // leaves the field untouched.
            if(mCSPRequest.state_value != null) {
                if(mCSPRequest.state_value!!.isNotEmpty())
                    binding.etState.setText(mCSPRequest.state_value!!.toString())
            }

            if(!mCSPRequest.district_value.isNullOrEmpty())
                binding.etDistrict.setText(mCSPRequest.district_value!!.toString())

            if(!mCSPRequest.municipality_value.isNullOrEmpty())
                binding.etMuncipality.setText(mCSPRequest.municipality_value!!.toString())

            if(!mCSPRequest.address.isNullOrEmpty())
                binding.etAddress.setText(mCSPRequest.address!!.toString())

            if(!mCSPRequest.ward_number.isNullOrEmpty())
                binding.etWardNumber.setText(mCSPRequest.ward_number!!.toString())

            if(!mCSPRequest.house_number.isNullOrEmpty())
                binding.etHouseNumber.setText(mCSPRequest.house_number!!.toString())

            // Only "IND" shows the same-address checkbox and hides the municipality row. It is
            // ticked only when isSameAddress was saved by an earlier Submit. Any other nationality
            // hides the box and forces it off, so no mirroring happens, and shows the municipality
            // row.
            if(mCSPRequest.nationality == "IND" && mCSPRequest.isSameAddress){
                binding.cbSame.isChecked = true
                binding.cbSame.visibility = View.VISIBLE
                binding.rlMuncipality.visibility = View.GONE
            } else if(mCSPRequest.nationality == "IND" ){
                binding.cbSame.visibility = View.VISIBLE
                binding.rlMuncipality.visibility = View.GONE
            } else {
                binding.cbSame.isChecked = false
                binding.cbSame.visibility = View.GONE
                binding.rlMuncipality.visibility = View.VISIBLE
            }

            if(!mCSPRequest.temp_state_value.isNullOrEmpty())
                binding.etTempState.setText(mCSPRequest.temp_state_value!!.toString())

            if(!mCSPRequest.temp_district_value.isNullOrEmpty())
                binding.etTempDistrict.setText(mCSPRequest.temp_district_value!!.toString())

            if(!mCSPRequest.temp_address.isNullOrEmpty())
                binding.etTempAddress.setText(mCSPRequest.temp_address!!.toString())

            if(!mCSPRequest.temp_postal_code.isNullOrEmpty())
                binding.etPostalCode.setText(mCSPRequest.temp_postal_code!!.toString())

            if(!mCSPRequest.temp_house_number.isNullOrEmpty())
                binding.etTempHouseNumber.setText(mCSPRequest.temp_house_number!!.toString())

        }

        // Unlike Submit, this does not copy the field texts into the shared request before showing
        // step one.
        binding.btnPrevious.setOnClickListener {
            if(RemittanceRegisterActivity.cspRegisterActivity != null) {
                RemittanceRegisterActivity.cspRegisterActivity.replaceFragment(RemittanceRegisterOneFragment(),"")
            }
        }

        // Every field text is copied into the shared request before validation, so typed values
        // stay in the request even when a check fails and the user stays on this step.
        binding.btnSubmit.setOnClickListener {
            if(RemittanceRegisterActivity.cspRegisterActivity != null) {

                var state_value = binding.etState.toText()
                var district_value = binding.etDistrict.toText()
                var muncipality_value = binding.etMuncipality.toText()
                var address = binding.etAddress.toText()
                var ward_number = binding.etWardNumber.toText()
                var house_number = binding.etHouseNumber.toText()
                var temp_state_value = binding.etTempState.toText()
                var temp_district_value = binding.etTempDistrict.toText()
                var temp_address = binding.etTempAddress.toText()
                var temp_postal_code = binding.etPostalCode.toText()
                var temp_house_number = binding.etTempHouseNumber.toText()

                // Saving the checkbox lets the prefill above restore it when this step is shown
                // again.
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.isSameAddress = binding.cbSame.isChecked
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.state_value = state_value
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.district_value = district_value
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.municipality_value = muncipality_value
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.address = address
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.ward_number = ward_number
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.house_number = house_number
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_state_value = temp_state_value
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_district_value = temp_district_value
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_address = temp_address
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_postal_code = temp_postal_code
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_house_number = temp_house_number

                // Logs the whole request as JSON after this step's values are written.
                printLog("getCSPRequest2 -> ",Gson().toJson(RemittanceRegisterActivity.cspRegisterActivity.cspRequest).toString())

                // The first empty required field stops the chain with its message. Municipality is
                // required only when nationality is "NPL". For example, "IND" with an empty
                // municipality passes, because its row is hidden. Ward number, house number and
                // postal code are not checked.
                if(state_value.isEmpty()){
                    onFailure(getString(R.string.state_is_mandatory))
                } else if(district_value.isEmpty()){
                    onFailure(getString(R.string.district_is_mandatory))
                } else if(RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.nationality == "NPL" && muncipality_value.isEmpty()){
                    onFailure(getString(R.string.muncipality_is_mandatory))
                } else if(address.isEmpty()){
                    onFailure(getString(R.string.address_is_mandatory))
                } else if(district_value.isEmpty()){
                    onFailure(getString(R.string.district_is_mandatory))
                } else if(temp_state_value.isEmpty()){
                    onFailure(getString(R.string.state_is_mandatory))
                } else if(temp_district_value.isEmpty()){
                    onFailure(getString(R.string.district_is_mandatory))
                } else if(temp_address.isEmpty()){
                    onFailure(getString(R.string.address_is_mandatory))
                } else{
                    // All checks passed, so the flow moves on to step three.
                    RemittanceRegisterActivity.cspRegisterActivity.replaceFragment(RemittanceRegisterThreeFragment(),"")
                }


            }
        }

        // While the same-address box is checked the permanent district comes from the temporary
        // one, so this picker does nothing. Otherwise it needs a state text and loads districts by
        // the state id that onStateClick stored, not by the displayed name.
        binding.etDistrict.setOnClickListener {
            if(!binding.cbSame.isChecked) {
                DISTRICT_TYPE = 0
                if (binding.etState.toText().isEmpty()) {
                    onFailure(getString(R.string.please_select_state_first))
                } else {
                    viewModel.getDistrict(RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.state)
                }
            }
        }

        // Loads municipalities for the district id that onDistrictClick stored, once a district
        // name is present; the result comes back through ongetMuncipality.
        binding.etMuncipality.setOnClickListener {
            DISTRICT_TYPE = 0
            if (binding.etDistrict.toText().isEmpty()) {
                onFailure(getString(R.string.please_select_state_first))
            } else {
                viewModel.getMuncipality(RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.district)
            }
        }

        // The permanent state list is filtered by the request's nationality and is blocked while
        // the same-address box is checked.
        binding.etState.setOnClickListener {
            if(!binding.cbSame.isChecked) {
                STATE_TYPE = 0
                viewModel.getState(
                    RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.nationality
                )
            }
        }

        // Loads districts for the temporary state id stored by onStateClick and marks the pick for
        // the temporary field.
        binding.etTempDistrict.setOnClickListener {
            DISTRICT_TYPE = 1
            if (binding.etTempState.toText().isEmpty()) {
                onFailure(getString(R.string.please_select_state_first))
            } else {
                viewModel.getDistrict(RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_state)
            }
        }

        // The temporary state list is always queried with "IND", whatever the request's
        // nationality.
        binding.etTempState.setOnClickListener {
            STATE_TYPE = 1
            viewModel.getState("IND")
        }

        // Hides the sheet without storing any selection.
        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }

    }


    /**
     * Shows progress when a ViewModel call starts; each result or failure callback below hides it
     * again.
     */
    override fun onStarted() {
        showProgress(true)
    }

    override fun onSuccess(data: CSPRegisterData) {
        hideProgress()
    }

    /**
     * Used both for ViewModel errors and for this fragment's own validation messages, shown
     * through showAppErrorMessage rather than as a toast.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message,requireContext())
    }

    /**
     * Same as onFailure but shows the message as a toast.
     */
    override fun onFailureMessage(message: String) {
     hideProgress()
        showToastMessage(message)
    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
    }

    override fun onConfirmRegistration() {
        hideProgress()
    }

    /**
     * This and the callbacks that follow have nothing to do on this step; they exist because
     * CSPListener and DateImageListener require them.
     */
    override fun onCategoryClick(position: Int) {
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
    }

    override fun onDateSelected(date: String) {
    }
    override fun onTimeSelected(format: String) {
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
     * DISTRICT_TYPE, set by the district click listeners, picks the target field. The stored id is
     * compared via toString, so a null stored district counts as different from any pick. The text
     * and id change only on a different district, which also clears the municipality; re-picking
     * the same district keeps it. The display names (district_value and the rest) are not set
     * here; Submit takes them from the field texts.
     */
    override fun onDistrictClick(districct: DistrictData) {
        if(DISTRICT_TYPE == 0){
            if(
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.district.toString() != districct.district_id
            ){
                binding.etDistrict.setText(districct.district.toString())
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.district = districct.district_id
                binding.etMuncipality.setText("")
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.municipality = ""
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.municipality_value = ""
            }
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        } else {
            if(
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_district.toString() != districct.district_id
            ) {
                binding.etTempDistrict.setText(districct.district.toString())
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_district = districct.district_id
                // With the box checked the permanent district id follows the temporary pick. Its
                // text follows through the etTempDistrict watcher, triggered by the setText above.
                if(binding.cbSame.isChecked){
                    RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.district = districct.district_id
                    binding.etMuncipality.setText("")
                    RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.municipality = ""
                    RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.municipality_value = ""
                }
            }
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        }
    }

    /**
     * No same-id check here, so re-picking replaces the text and id every time; municipality_value
     * is filled from the field text on Submit.
     */
    override fun onMUncipalityClick(muncipality: MuncipalityData) {
        binding.etMuncipality.setText(muncipality.municipality.toString())
        RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.municipality = muncipality.municipality_id
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Each list result builds a new adapter on the shared RecyclerView and expands the sheet. An
     * empty list only hides progress, leaving the sheet in its current state with no message.
     */
    override fun ongetBank(banks: ArrayList<BankData>) {
        hideProgress()
        if (banks.isNotEmpty()) {
            val adapter = BankAdapter(this.context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(banks)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Result of either district click listener; the pick returns through onDistrictClick, which
     * reads DISTRICT_TYPE.
     */
    override fun ongetDistrict(districct: ArrayList<DistrictData>) {
        hideProgress()
        if (districct.isNotEmpty()) {
            val adapter = DistrictAdapter(this.context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(districct)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same pattern as ongetBank, for branch lists.
     */
    override fun ongetBranch(branches: ArrayList<BranchData>) {
        hideProgress()
        if (branches.isNotEmpty()) {
            val adapter = BranchAdapter(this.context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(branches)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Result of the municipality click listener; the pick returns through onMUncipalityClick.
     */
    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {
        hideProgress()
        if (muncipalites.isNotEmpty()) {
            val adapter = MuncipalityAdapter(this.context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(muncipalites)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Option, bank and branch picks only close the sheet; nothing from them is stored on this
     * step.
     */
    override fun onOptionClicked(data: DataOptions) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onBankClick(bank: BankData) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onBranchClick(branch: BranchData) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Result of either state click listener; the pick returns through onStateClick, which reads
     * STATE_TYPE.
     */
    override fun onGetState(state: ArrayList<StateData>) {
        hideProgress()
        if (state.isNotEmpty()) {
            val adapter = StateAdapter(this.context!!, this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(state)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * STATE_TYPE picks the target. A different state clears that address's district and its cached
     * name, and for the permanent address also the municipality, so no district from the old state
     * stays. Re-picking the same state changes nothing.
     */
    override fun onStateClick(state: StateData) {
        if(STATE_TYPE == 0){
            if(
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.state != state.state_id
            ){
                binding.etState.setText(state.state.toString())
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.state = state.state_id
                binding.etDistrict.setText("")
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.district = ""
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.district_value = ""
                binding.etMuncipality.setText("")
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.municipality = ""
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.municipality_value = ""
            }
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        } else {
            if(
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_state != state.state_id
            ) {
                binding.etTempState.setText(state.state.toString())
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_state = state.state_id
                binding.etTempDistrict.setText("")
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_district = ""
                RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.temp_district_value = ""
                // With the same-address box checked the permanent state id follows the temporary
                // pick and its district and municipality are cleared. The permanent state text
                // follows through the etTempState watcher.
                if(binding.cbSame.isChecked){
                    binding.etDistrict.setText("")
                    RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.state = state.state_id
                    RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.district = ""
                    RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.district_value = ""
                    binding.etMuncipality.setText("")
                    RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.municipality = ""
                    RemittanceRegisterActivity.cspRegisterActivity.cspRequest!!.municipality_value = ""
                }
            }
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        }
    }


    /**
     * The remaining callbacks only hide the progress that onStarted showed.
     */
    override fun onPinVerified() {
        hideProgress()
    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
    }

    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()
    }

}
