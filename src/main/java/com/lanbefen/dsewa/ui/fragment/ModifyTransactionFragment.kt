/*
 * Lets the user edit the receiver and bank details of a transaction whose request object lives on
 * the shared cspRegisterActivity as modifyRequest. On view creation the fields are filled from
 * that request. Gender, source of fund, relationship, bank and branch are picked from lists shown
 * in one bottom-sheet RecyclerView, and each pick writes an id back to the request. Submit copies
 * every field's text into the request, checks the required fields in a fixed order, then calls
 * updateTransaction on the activity. The view model reports back through the CSPListener
 * callbacks, most of which only hide the progress indicator.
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
import com.lanbefen.dsewa.data.requests.ModifyTransactionRequest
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
import com.lanbefen.dsewa.databinding.FragmentModifyTransactionBinding
import com.lanbefen.dsewa.ui.activity.SendTransactionActivity.Companion.cspRegisterActivity
import com.lanbefen.dsewa.ui.adapters.BankAdapter
import com.lanbefen.dsewa.ui.adapters.BranchAdapter
import com.lanbefen.dsewa.ui.adapters.RemittanceStaticDataAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * The fragment is the view model's authListener, so bank and branch results and failures arrive
 * here. It is also the callback passed to RemittanceStaticDataAdapter, which is how
 * onOptionClicked gets called.
 */
class ModifyTransactionFragment : BaseFragment(), KodeinAware, CSPListener, DateImageListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var binding: FragmentModifyTransactionBinding
    private lateinit var viewModel: CSPViewModel
    /**
     * Set in onViewCreated and used with !! everywhere else, so any picker callback that arrives
     * before the view exists would throw.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * One adapter serves the gender, source of fund and relationship pickers; only its list is
     * swapped per field.
     */
    private lateinit var mAdapter: RemittanceStaticDataAdapter
    /**
     * Starts as an empty request. It is replaced by the activity's modifyRequest when one exists,
     * and from then on both names refer to the same object.
     */
    private var mCSPRequest = ModifyTransactionRequest()

    private val EXPIRY = "expiry"
    private val RENEWAL = "renewal"

    private var TYPE = EXPIRY



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_modify_transaction,
            container,
            false
        )
        // The view model comes from the Kodein-injected factory and is tied to this fragment.
        // Registering as authListener before returning lets onStarted and the result callbacks
        // reach this screen.
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        viewModel.authListener = this
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // The sheet starts hidden and opens only from a picker click or from a non-empty bank or
        // branch list.
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        mAdapter = RemittanceStaticDataAdapter(context!!, this@ModifyTransactionFragment)

        viewModel.loggedInUser.observe(viewLifecycleOwner, object : Observer<User> {
            override fun onChanged(it: User) {

            }
        })

        // Fields are prefilled only when the activity holds a request. The prefill uses the
        // *_value display strings. The matching ids (receiver_gender, bank_id and others) are left
        // as they are unless the user picks again.
        if (cspRegisterActivity != null) {
            if (cspRegisterActivity!!.modifyRequest != null) {
                mCSPRequest = cspRegisterActivity!!.modifyRequest!!
                val name = mCSPRequest!!.receiver_name
                if (name != null && name.isNotEmpty()) {
                    // Only the first character is upper-cased, so the length does not change and
                    // the cursor ends after the last character; for example, "ram" becomes "Ram"
                    // with the cursor at 3.
                    binding.etReceiverName.setText(name.capitalize())
                    binding.etReceiverName.setSelection(name.length)
                }

                if (!mCSPRequest!!.receiver_gender_value.isNullOrEmpty()) {
                    binding.etGender.setText(mCSPRequest!!.receiver_gender_value)
                }

                if (!mCSPRequest!!.receiver_address.isNullOrEmpty()) {
                    binding.etAddress.setText(mCSPRequest!!.receiver_address)
                }

                if (!mCSPRequest!!.source_of_fund_value.isNullOrEmpty()) {
                    binding.etSourceOfFund.setText(mCSPRequest!!.source_of_fund_value)
                }


                if (!mCSPRequest!!.relationship_values.isNullOrEmpty()) {
                    binding.etRelationship.setText(mCSPRequest!!.relationship_values)
                }

                if (!mCSPRequest!!.bank_id_value.isNullOrEmpty()) {
                    binding.etBankId.setText(mCSPRequest!!.bank_id_value)
                }

                if (!mCSPRequest!!.bank_branch_id_value.isNullOrEmpty()) {
                    binding.etBranchId.setText(mCSPRequest!!.bank_branch_id_value)
                }

                if (!mCSPRequest!!.account_number.isNullOrEmpty()) {
                    binding.etAccountNumber.setText(mCSPRequest!!.account_number)
                }

            }
        }


        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // The shared adapter is attached again on each click because the bank or branch picker may
        // have replaced the RecyclerView's adapter.
        binding.etSourceOfFund.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter!!.setAppList(cspRegisterActivity!!.staticRemmitanceData.source_of_fund)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etGender.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter!!.setAppList(cspRegisterActivity!!.staticRemmitanceData.gender)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etRelationship.setOnClickListener {
            binding.rvOfficeItem.adapter = mAdapter
            mAdapter!!.setAppList(cspRegisterActivity!!.staticRemmitanceData.relationship)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The bank list is requested for "NPL". The sheet opens later in ongetBank, and only if
        // the list is not empty.
        binding.etBankId.setOnClickListener {
            viewModel.getBank("NPL")
        }

        binding.etBranchId.setOnClickListener {
            // With an empty bank field the click does nothing. With bank text but no bank_id on
            // the request (for example, prefilled text that was never picked), an error is shown
            // instead of loading branches.
            if (binding.etBankId.toText().isNotEmpty()) {
                if (cspRegisterActivity!!.modifyRequest!!.bank_id.isEmpty()) {
                    onFailure(getString(R.string.please_select_bank_first))
                } else {
                    viewModel.getBranch(cspRegisterActivity!!.modifyRequest!!.bank_id)
                }
            }

        }


        // All displayed text is copied into modifyRequest before validation runs, so the request
        // changes even when a check then fails.
        binding.submit.setOnClickListener {
            if (cspRegisterActivity != null) {
                val receiverName = binding.etReceiverName.toText()
                val address = binding.etAddress.toText()
                val gender = binding.etGender.toText()
                val sourceOfFund = binding.etSourceOfFund.toText()
                val relationship = binding.etRelationship.toText()
                val bankName = binding.etBankId.toText()
                val branchName = binding.etBranchId.toText()
                val accountNumber = binding.etAccountNumber.toText()

                cspRegisterActivity!!.modifyRequest!!.receiver_name = receiverName
                cspRegisterActivity!!.modifyRequest!!.receiver_address = address
                cspRegisterActivity!!.modifyRequest!!.receiver_gender_value = gender
                cspRegisterActivity!!.modifyRequest!!.relationship_values = relationship
                cspRegisterActivity!!.modifyRequest!!.source_of_fund_value = sourceOfFund
                cspRegisterActivity!!.modifyRequest!!.bank_id_value = bankName
                cspRegisterActivity!!.modifyRequest!!.bank_branch_id_value = branchName
                cspRegisterActivity!!.modifyRequest!!.account_number = accountNumber

                printLog("getCSPRequest1 -> ", Gson().toJson(cspRegisterActivity!!.modifyRequest))

                // Checks run in this order and only the first empty field is reported; for
                // example, with the name filled and both address and gender empty, only the
                // address message appears.
                if (receiverName.isEmpty()) {
                    onFailure(getString(R.string.receiver_name_is_mandatory))
                } else if (address.isEmpty()) {
                    onFailure(getString(R.string.address_is_mandatory))
                } else if (gender.isEmpty()) {
                    onFailure(getString(R.string.gender_is_mandatory))
                } else if (relationship.isEmpty()) {
                    onFailure(getString(R.string.relationship_is_mandatory))
                } else if (sourceOfFund.isEmpty()) {
                    onFailure(getString(R.string.source_of_fund_is_mandatory))
                } else if (bankName.isNotEmpty()) {
                    // Branch and account number are only required once a bank is entered
                    if (bankName.isEmpty()) {
                        onFailure(getString(R.string.bank_name_is_mandatory))
                    } else if (branchName.isEmpty()) {
                        onFailure(getString(R.string.branch_name_is_mandatory))
                    } else if (accountNumber.isEmpty()) {
                        onFailure(getString(R.string.acc_number_is_mandatory))
                    } else {
                        cspRegisterActivity!!.updateTransaction()
                    }
                } else {
                    cspRegisterActivity!!.updateTransaction()
                }


            }
        }

    }

    /**
     * These data callbacks ignore their payload and only end the progress started in onStarted.
     */
    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()
    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {
        hideProgress()
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()
    }

    override fun onSendTransaction(sendTransactionResponse: SendRemittanceTransactionResponse) {
        hideProgress()
    }

    override fun onConfirmTransaction(confirmTransaction: ConfirmTransactionResponse) {
        hideProgress()
    }

    /**
     * A failure goes through showAppErrorMessage, while onFailureMessage below uses a toast; both
     * hide the progress first. This is also the path for local validation errors.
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
     * Progress is shown when a view-model request begins and hidden by whichever result or failure
     * callback follows.
     */
    override fun onStarted() {
        showProgress(true)
    }

    /**
     * The option's filter must match one of the three strings exactly. For any other filter the
     * sheet still closes but nothing is written. option_id goes into the request as the id, and
     * value becomes the field's display text.
     */
    override fun onOptionClicked(data: DataOptions) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN


        if (data.filter == "Gender") {
            binding.etGender.setText(data.value.toString())
            cspRegisterActivity!!.modifyRequest!!.receiver_gender = data.option_id
        } else if (data.filter == "Source of Fund") {
            binding.etSourceOfFund.setText(data.value.toString())
            cspRegisterActivity!!.modifyRequest!!.source_of_fund = data.option_id
        } else if (data.filter == "Relationship") {
            binding.etRelationship.setText(data.value.toString())
            cspRegisterActivity!!.modifyRequest!!.relationship = data.option_id
        }
    }

    override fun onSuccess(data: CSPRegisterData) {
        hideProgress()
    }

    /**
     * The date, time and image callbacks are required by DateImageListener but have no use on this
     * screen.
     */
    override fun onDateSelected(date: String) {
    }

    override fun onTimeSelected(format: String) {
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
    }

    /**
     * Only hides progress; the given ImageView is not touched.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
    }

    override fun onPinVerified() {
        hideProgress()
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
    }

    override fun onConfirmRegistration() {
        hideProgress()
    }

    override fun ongetCalculationData(calculationData: CalculationData) {
        hideProgress()
    }

    override fun onCategoryClick(position: Int) {
    }

    /**
     * Comparing with the stored bank_id means picking the same bank again keeps the chosen branch.
     */
    override fun onBankClick(bank: BankData) {
        // Picking a different bank clears the branch text, so a new branch must be picked before
        // the update can be submitted.
        if (cspRegisterActivity!!.modifyRequest!!.bank_id != bank.bank_id) {
            binding.etBranchId.setText("")
        }
        // The bank_id stored here is what the branch click later passes to getBranch.
        cspRegisterActivity!!.modifyRequest!!.bank_id = bank.bank_id
        binding.etBankId.setText(bank.bank.toString())
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Only the branch id is stored here; the shown name reaches bank_branch_id_value on submit.
     */
    override fun onBranchClick(branch: BranchData) {
        cspRegisterActivity!!.modifyRequest!!.bank_branch_id = branch.branch_id
        binding.etBranchId.setText(branch.branch.capitalize())
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * A new BankAdapter replaces whatever adapter the sheet held. An empty list hides progress and
     * shows neither the sheet nor a message.
     */
    override fun ongetBank(banks: java.util.ArrayList<BankData>) {
        hideProgress()
        if (banks.isNotEmpty()) {
            val adapter = BankAdapter(requireContext(), this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(banks)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Follows the same pattern as banks: a fresh BranchAdapter, and with an empty list the sheet
     * stays hidden.
     */
    override fun ongetBranch(branches: java.util.ArrayList<BranchData>) {
        hideProgress()
        if (branches.isNotEmpty()) {
            val adapter = BranchAdapter(requireContext(), this)
            binding.rvOfficeItem.adapter = adapter
            adapter.setAppList(branches)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The location-list callbacks are empty because this screen only requests bank and branch
     * lists.
     */
    override fun ongetDistrict(districct: java.util.ArrayList<DistrictData>) {
    }

    override fun onGetState(state: ArrayList<StateData>) {
    }

    override fun onDistrictClick(districct: DistrictData) {
    }

    override fun onStateClick(state: StateData) {
    }

    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {
    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {
    }

}
