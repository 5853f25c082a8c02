/*
 * Runs a remittance send form. It refills the inputs from the request object held by
 * SendTransactionActivity.cspRegisterActivity and lets the user pick occupation, gender,
 * relationship, source of fund, payment mode, bank and branch from one shared bottom sheet. On
 * submit it copies every input back into that request and calls registerCSP on the activity. Picks
 * come back through the CSPListener callbacks, which store the chosen ids in the activity's
 * request while the fields show display text. Typing an amount is debounced by one second;
 * checkBalance asks the view model for charges, and ongetCalculationData writes the returned
 * amounts into the form.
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
import com.jakewharton.rxbinding.widget.RxTextView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.SendTransactionRequest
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
import com.lanbefen.dsewa.databinding.FragmentSendTransactionBinding
import com.lanbefen.dsewa.ui.activity.SendTransactionActivity
import com.lanbefen.dsewa.ui.adapters.BankAdapter
import com.lanbefen.dsewa.ui.adapters.BranchAdapter
import com.lanbefen.dsewa.ui.adapters.RemittanceStaticDataAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getPaymentMode
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText
import java.util.concurrent.TimeUnit
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

/**
 * Acts as the view model's authListener, so every network result, progress start and failure from
 * CSPViewModel lands in the callbacks below, and as the click listener for the bank, branch and
 * option adapters shown in the bottom sheet.
 */
class SendTransactionFragment : BaseFragment(), KodeinAware, CSPListener, DateImageListener {
    override val kodein by kodein()
    /**
     * Set in onViewCreated and dereferenced with !! everywhere, so no callback that touches the
     * sheet may run before the view exists.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private lateinit var binding: FragmentSendTransactionBinding
    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: CSPViewModel
    /**
     * Starts as an empty request and is replaced by the activity's own request object during
     * restore, so both names then refer to the same instance.
     */
    private var mCSPRequest = SendTransactionRequest()
    private val EXPIRY: String = "expiry"
    private val RENEWAL: String = "renewal"
    private var TYPE: String = EXPIRY
    private lateinit var mAdapter: RemittanceStaticDataAdapter
    /**
     * Public and read outside this class; it stays true only when a restored amount exists.
     */
    var isFirstTime = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_send_transaction,
            container,
            false
        )
        // The view model is scoped to this fragment and built by the Kodein-provided factory, so
        // it lives as long as the fragment does, not the activity.
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        // Registering this fragment here is what routes onStarted, onFailure and every data
        // callback below back into the form.
        viewModel.authListener = this
        // Gives the data-bound layout the view's lifecycle so LiveData bindings stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet starts hidden and is only expanded by a picker click or by a non-empty bank or
        // branch list.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        // One adapter instance serves all static-option pickers; context!! throws if the fragment
        // is not attached.
        mAdapter = RemittanceStaticDataAdapter(context!!, this)
        // Observes loggedInUser for the view's lifetime with a handler that does nothing with the
        // values.
        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer { })

        // Refill the form from the request kept by the activity
        if (SendTransactionActivity.cspRegisterActivity != null) {
            // The let block runs only when the activity already holds a request; otherwise every
            // field keeps its layout default and isFirstTime stays true.
            SendTransactionActivity.cspRegisterActivity.cspRequest?.let {
                this.mCSPRequest = it
                if (!mCSPRequest.sender_name.isNullOrEmpty()) {
                    binding.etSenderName.setText(mCSPRequest.sender_name.toString())
                    // Each restored text field moves its cursor to the end so further typing
                    // appends.
                    binding.etSenderName.setSelection(binding.etSenderName.getText().length)
                }
                // The save-beneficiary checkbox is shown only when the request says the
                // beneficiary still needs saving.
                if (mCSPRequest.needToSaveBeneficary) {
                    binding.cbBeneficiary.setVisibility(View.VISIBLE)
                } else {
                    binding.cbBeneficiary.setVisibility(View.GONE)
                }
                if (!mCSPRequest.sender_mobile_number.isNullOrEmpty()) {
                    binding.etSenderMobileNumber.setText(mCSPRequest.sender_mobile_number.toString())
                    binding.etSenderMobileNumber.setSelection(binding.etSenderMobileNumber.getText().length)
                }
                if (!mCSPRequest.sender_occupation_value.isNullOrEmpty()) {
                    binding.etSenderOccupancyType.setText(mCSPRequest.sender_occupation_value.toString())
                    binding.etSenderOccupancyType.setSelection(binding.etSenderOccupancyType.getText().length)
                }
                if (!mCSPRequest.receiver_name.isNullOrEmpty()) {
                    binding.etReceiverName.setText(mCSPRequest.receiver_name.toString())
                    binding.etReceiverName.setSelection(binding.etReceiverName.getText().length)
                }
                if (!mCSPRequest.receiver_gender_value.isNullOrEmpty()) {
                    binding.etGender.setText(mCSPRequest.receiver_gender_value.toString())
                    binding.etGender.setSelection(binding.etGender.getText().length)
                }
                if (!mCSPRequest.receiver_address.isNullOrEmpty()) {
                    binding.etAddress.setText(mCSPRequest.receiver_address.toString())
                    binding.etAddress.setSelection(binding.etAddress.getText().length)
                }
                if (!mCSPRequest.receiver_mobile_number.isNullOrEmpty()) {
                    binding.etReceiverMobileNumber.setText(mCSPRequest.receiver_mobile_number.toString())
                    binding.etReceiverMobileNumber.setSelection(binding.etReceiverMobileNumber.getText().length)
                }
                if (!mCSPRequest.receiver_city.isNullOrEmpty()) {
                    binding.etReceiverCity.setText(mCSPRequest.receiver_city.toString())
                    binding.etReceiverCity.setSelection(binding.etReceiverCity.getText().length)
                }
                if (!mCSPRequest.source_of_fund_value.isNullOrEmpty()) {
                    binding.etSourceOfFund.setText(mCSPRequest.source_of_fund_value.toString())
                }
                if (!mCSPRequest.relationship_value.isNullOrEmpty()) {
                    binding.etRelationship.setText(mCSPRequest.relationship_value.toString())
                }
                if (!mCSPRequest.payment_type_value.isNullOrEmpty()) {
                    val payment_mode = mCSPRequest.payment_type_value.toString()
                    binding.etPaymentMode.setText(mCSPRequest.payment_type_value.toString())
                    // The radio is chosen by comparing display text. For example, a stored value
                    // equal to the bank_deposi string checks rbBank and shows the bank section;
                    // any other value, including the cash label, checks rbCash and hides it.
                    if (payment_mode == getString(R.string.bank_deposi)) {
                        binding.rbBank.setChecked(true)
                        binding.llBankDetail.setVisibility(View.VISIBLE)
                    } else {
                        binding.llBankDetail.setVisibility(View.GONE)
                        binding.rbCash.setChecked(true)
                    }
                    // A restored payment mode is locked so it cannot be changed on this screen;
                    // with no stored mode the field stays selectable.
                    binding.etPaymentMode.setEnabled(false)
                    binding.etPaymentMode.setClickable(false)
                }else{
                    binding.etPaymentMode.setEnabled(true)
                    binding.etPaymentMode.setClickable(true)
                }
                // Only the display names of bank and branch are restored; the ids bank_id and
                // bank_branch_id are left as they are in the request.
                if (!mCSPRequest.bank_id_value.isNullOrEmpty()) {
                    binding.etBankId.setText(mCSPRequest.bank_id_value.toString())
                }
                if (!mCSPRequest.bank_branch_id_value.isNullOrEmpty()) {
                    binding.etBranchId.setText(mCSPRequest.bank_branch_id_value.toString())
                }
                if (!mCSPRequest.bank_account_number.isNullOrEmpty()) {
                    binding.etAccountNumber.setText(mCSPRequest.bank_account_number.toString())
                    binding.etAccountNumber.setSelection(binding.etAccountNumber.getText().length)
                }
                // The amounts are restored as text. textChanges emits the current text when
                // subscribed, and the amount watcher skips its first non-empty text only when an
                // amount was restored, so a restored amount does not start a new calculation.
                if (!mCSPRequest.amount.isNullOrEmpty()) {
                    binding.etAmount.setText(mCSPRequest.amount.toString())
                } else isFirstTime = false
                if (!mCSPRequest.collect_amount.isNullOrEmpty()) {
                    binding.etAmountCollected.setText(mCSPRequest.collect_amount.toString())
                }
                if (!mCSPRequest.payout_amount.isNullOrEmpty()) {
                    binding.etAmountPayable.setText(mCSPRequest.payout_amount.toString())
                }
                if (!mCSPRequest.service_charge.isNullOrEmpty()) {
                    binding.etServiceCharge.setText(mCSPRequest.service_charge.toString())
                }
            }
        }


        binding.ivCloseBottomSheet.setOnClickListener { view ->
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Every picker reinstalls mAdapter before filling it, because ongetBank and ongetBranch
        // put their own adapters into the same rvOfficeItem.
        binding.etSenderOccupancyType.setOnClickListener { view ->
            binding.rvOfficeItem.setAdapter(mAdapter)
            // The option lists come from staticRemmitanceData on the activity, so it must be
            // loaded before these fields are clicked.
            mAdapter.setAppList(SendTransactionActivity.cspRegisterActivity.staticRemmitanceData.occupation)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etSourceOfFund.setOnClickListener { view ->
            binding.rvOfficeItem.setAdapter(mAdapter)
            mAdapter.setAppList(SendTransactionActivity.cspRegisterActivity.staticRemmitanceData.source_of_fund)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.etGender.setOnClickListener { view ->
            binding.rvOfficeItem.setAdapter(mAdapter)
            mAdapter.setAppList(SendTransactionActivity.cspRegisterActivity.staticRemmitanceData.gender)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.etRelationship.setOnClickListener { view ->
            binding.rvOfficeItem.setAdapter(mAdapter)
            mAdapter.setAppList(SendTransactionActivity.cspRegisterActivity.staticRemmitanceData.relationship)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.etPaymentMode.setOnClickListener { view ->
            binding.rvOfficeItem.setAdapter(mAdapter)
            // Payment modes come from the local getPaymentMode helper rather than the static data;
            // the pick is handled in onOptionClicked under the Payment Type filter.
            mAdapter.setAppList(getPaymentMode(requireContext()))
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Banks are fetched only after a payment mode is chosen; the list comes back through
        // ongetBank with the fixed argument "NPL".
        binding.etBankId.setOnClickListener { view ->
            val payment_method = binding.etPaymentMode.toText()
            if (payment_method.isNotEmpty())
                viewModel.getBank("NPL")
            else
                onFailureMessage(getString(R.string.please_select_paymet_mode))
        }
        // The branch list needs both a payment mode and a bank id set by onBankClick. With no
        // payment mode the click does nothing and shows no message.
        binding.etBranchId.setOnClickListener { view ->
            val payment_method = binding.etPaymentMode.toText()
            if (payment_method.isNotEmpty()) {
                if (SendTransactionActivity.cspRegisterActivity.cspRequest.bank_id.isEmpty()) {
                    onFailure(getString(R.string.please_select_bank_first))
                } else {
                    viewModel.getBranch(SendTransactionActivity.cspRegisterActivity.cspRequest.bank_id)
                }
            }
        }

        // Attached after the restore block, so checking rbCash or rbBank while refilling does not
        // clear restored bank values. Switching to cash wipes bank ids, names and the account
        // number in both request and fields and makes the account field non-focusable; it does not
        // hide llBankDetail.
        binding.rbPaymentType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_cash) {
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_account_number = ""
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_branch_id = ""
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_branch_id_value = ""
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_id = ""
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_id_value = ""
                binding.etAccountNumber.setText("")
                binding.etBankId.setText("")
                binding.etBranchId.setText("")
                binding.etAccountNumber.setFocusable(false)
                binding.etAccountNumber.setFocusableInTouchMode(false)
                binding.etAccountNumber.setCursorVisible(false)
            } else {
                binding.etAccountNumber.setFocusable(true)
                binding.etAccountNumber.setFocusableInTouchMode(true)
                binding.etAccountNumber.setCursorVisible(true)
            }
        }
        // Recalculate charges once the amount stops changing
        RxTextView.textChanges(binding.etAmount)
            .debounce(1, TimeUnit.SECONDS)
            .subscribe(SendTransactionAmountTypedAction(this))
        // Submit first copies every field into the activity's request and only then validates, so
        // the request reflects the form even when a check fails.
        binding.submit.setOnClickListener { view ->
            if (SendTransactionActivity.cspRegisterActivity != null) {
                val getSenderName = binding.etSenderName.toText()
                val getSenderNumber = binding.etSenderMobileNumber.toText()
                val getOccupancy = binding.etSenderOccupancyType.toText()
                val getReceiverName = binding.etReceiverName.toText()
                val getAddress = binding.etAddress.toText()
                val getGender = binding.etGender.toText()
                val getReceiverNumber = binding.etReceiverMobileNumber.toText()
                val getCity = binding.etReceiverCity.toText()
                val getSourceOfFUnd = binding.etSourceOfFund.toText()
                val getRelationship = binding.etRelationship.toText()
                val getPaymentMode = binding.etPaymentMode.toText()
                // Only the exact cash_payment label maps to "C"; every other value, including an
                // empty field, maps to "B".
                val paymentType: String =
                    if (getPaymentMode == getString(R.string.cash_payment)) "C" else "B"
                val getBankId = binding.etBankId.toText()
                val getBranchId = binding.etBranchId.toText()
                val getAccNumber = binding.etAccountNumber.toText()
                val getAmount = binding.etAmount.toText()
                val getAmountCollected = binding.etAmountCollected.toText()
                val getAmountPayable = binding.etAmountPayable.toText()
                val getServiceCharge = binding.etServiceCharge.toText()

                // save_beneficiary is the lowercased form of AppConstants.YES or AppConstants.NO,
                // depending on the checkbox.
                if (binding.cbBeneficiary.isChecked()) {
                    SendTransactionActivity.cspRegisterActivity.cspRequest.save_beneficiary =
                        AppConstants!!.YES.toLowerCase()
                } else {
                    SendTransactionActivity.cspRegisterActivity.cspRequest.save_beneficiary =
                        AppConstants!!.NO.toLowerCase()
                }
                SendTransactionActivity.cspRegisterActivity.cspRequest.sender_name = getSenderName
                SendTransactionActivity.cspRegisterActivity.cspRequest.sender_mobile_number =
                    getSenderNumber
                SendTransactionActivity.cspRegisterActivity.cspRequest.sender_occupation_value =
                    getOccupancy
                SendTransactionActivity.cspRegisterActivity.cspRequest.receiver_name =
                    getReceiverName
                SendTransactionActivity.cspRegisterActivity.cspRequest.receiver_address =
                    getAddress
                SendTransactionActivity.cspRegisterActivity.cspRequest.receiver_gender_value =
                    getGender
                SendTransactionActivity.cspRegisterActivity.cspRequest.receiver_mobile_number =
                    getReceiverNumber
                SendTransactionActivity.cspRegisterActivity.cspRequest.receiver_city = getCity
                SendTransactionActivity.cspRegisterActivity.cspRequest.source_of_fund_value =
                    getSourceOfFUnd
                SendTransactionActivity.cspRegisterActivity.cspRequest.relationship_value =
                    getRelationship
                SendTransactionActivity.cspRegisterActivity.cspRequest.payment_type = paymentType
                SendTransactionActivity.cspRegisterActivity.cspRequest.payment_type_value =
                    getPaymentMode
                // These set only the display names; the ids bank_id and bank_branch_id come from
                // onBankClick and onBranchClick.
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_id_value = getBankId
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_branch_id_value =
                    getBranchId
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_account_number =
                    getAccNumber
                SendTransactionActivity.cspRegisterActivity.cspRequest.amount = getAmount
                SendTransactionActivity.cspRegisterActivity.cspRequest.collect_amount =
                    getAmountCollected
                SendTransactionActivity.cspRegisterActivity.cspRequest.payout_amount =
                    getAmountPayable
                SendTransactionActivity.cspRegisterActivity.cspRequest.service_charge =
                    getServiceCharge
                printLog(
                    "getCSPRequest1 -> ",
                    Gson().toJson(SendTransactionActivity.cspRegisterActivity.cspRequest)
                        .toString()
                )
                // Checks run in a fixed order, and only the first empty field is reported. For
                // example, with sender name filled but sender number empty, only
                // sender_number_is_mandatory appears.
                if (getSenderName.isEmpty()) {
                    onFailure(getString(R.string.sender_name_is_mandatory))
                } else if (getSenderNumber.isEmpty()) {
                    onFailure(getString(R.string.sender_number_is_mandatory))
                } else if (getOccupancy.isEmpty()) {
                    onFailure(getString(R.string.occupation_is_mandatory))
                } else if (getReceiverName.isEmpty()) {
                    onFailure(getString(R.string.receiver_name_is_mandatory))
                } else if (getAddress.isEmpty()) {
                    onFailure(getString(R.string.address_is_mandatory))
                } else if (getReceiverNumber.isEmpty()) {
                    onFailure(getString(R.string.receiver_number_is_mandatory))
                } else if (getCity.isEmpty()) {
                    onFailure(getString(R.string.city_is_mandatory))
                } else if (getGender.isEmpty()) {
                    onFailure(getString(R.string.gender_is_mandatory))
                } else if (getRelationship.isEmpty()) {
                    onFailure(getString(R.string.relationship_is_mandatory))
                } else if (getSourceOfFUnd.isEmpty()) {
                    onFailure(getString(R.string.source_of_fund_is_mandatory))
                } else if (getAmount.isEmpty()) {
                    onFailure(getString(R.string.amount_is_mandatory))
                } else if (getAmountCollected.isEmpty()) {
                    onFailure(getString(R.string.collected_amount_is_mandatory))
                } else {
                    // Bank, branch and account number are required when the bank radio is
                    // checked or a non-cash payment mode is chosen. In cash mode the request goes
                    // straight to registerCSP on the activity.
                    if (binding.rbBank.isChecked() || (getPaymentMode.isNotEmpty() && paymentType == "B")) {
                        if (getBankId.isEmpty()) {
                            onFailure(getString(R.string.bank_name_is_mandatory))
                        } else if (getBranchId.isEmpty()) {
                            onFailure(getString(R.string.branch_name_is_mandatory))
                        } else if (getAccNumber.isEmpty()) {
                            onFailure(getString(R.string.acc_number_is_mandatory))
                        } else {
                            // The activity performs the registration from its own request object,
                            // so nothing is passed from here.
                            SendTransactionActivity.cspRegisterActivity.registerCSP()
                        }
                    } else {
                        SendTransactionActivity.cspRegisterActivity.registerCSP()
                    }
                }

            }
        }

    }

    /**
     * Asks the view model for charges for the current amount; the result arrives in
     * ongetCalculationData. It does nothing when the amount field is empty.
     */
    fun checkBalance() {
        val payment_mode = binding.etPaymentMode.toText()
        val getAmount = binding.etAmount.toText()
        // Derives the payment type from the field text the same way submit does, so an unchosen
        // mode counts as bank.
        val paymentType: String = if (payment_mode == getString(R.string.cash_payment)) "C" else "B"
        if (getAmount.isNotEmpty()) {
            // Bank mode needs a bank id first. For example, amount "1000" with no bank picked
            // shows bank_name_is_mandatory as a message and makes no call.
            if (paymentType == "B") {
                if (SendTransactionActivity.cspRegisterActivity.cspRequest.bank_id.isEmpty()) {
                    onFailureMessage(getString(R.string.bank_name_is_mandatory))
                } else {
                    viewModel.getCalculation(
                        SendTransactionActivity.cspRegisterActivity.cspRequest.bank_id,
                        getAmount,
                        paymentType
                    )
                }
            } else {
                // Cash mode sends whatever bank_id holds, which is empty after a cash pick in
                // onOptionClicked, together with the amount and "C".
                viewModel.getCalculation(
                    SendTransactionActivity.cspRegisterActivity.cspRequest.bank_id,
                    getAmount,
                    paymentType
                )

            }
        }
    }

    /**
     * Only ends the progress indicator; the form is not changed on this result.
     */
    override fun onSuccess(data: CSPRegisterData) {
       hideProgress()
    }

    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()
    }

    /**
     * Stores the bank id in the activity's request, shows the name, closes the sheet and reruns
     * checkBalance so charges are recalculated for the chosen bank.
     */
    override fun onBankClick(bank: BankData) {
        SendTransactionActivity.cspRegisterActivity.cspRequest.bank_id = bank.bank_id
        binding.etBankId.setText(bank.bank.toString())
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        checkBalance()
    }

    /**
     * Stores the branch id and shows its name with the first letter capitalized; unlike a bank
     * pick, it triggers no recalculation.
     */
    override fun onBranchClick(branch: BranchData) {
        SendTransactionActivity.cspRegisterActivity.cspRequest.bank_branch_id = branch.branch_id
        binding.etBranchId.setText(branch.branch.capitalize())
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * An empty list only hides progress and leaves the sheet as it is. Otherwise a new BankAdapter
     * replaces whatever rvOfficeItem held.
     */
    override fun ongetBank(banks: ArrayList<BankData>) {
        hideProgress()
        if (banks.isNotEmpty()) {
            // This local adapter shadows the mAdapter field, which the static-option pickers keep
            // using.
            val mAdapter = BankAdapter(requireContext(), this)
            binding.rvOfficeItem.setAdapter(mAdapter)
            mAdapter.setAppList(banks)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Works like ongetBank, but with a fresh BranchAdapter whose clicks return through
     * onBranchClick.
     */
    override fun ongetBranch(branches: ArrayList<BranchData>) {
        hideProgress()
        if (branches.isNotEmpty()) {
            val mAdapter = BranchAdapter(requireContext(), this)
            binding.rvOfficeItem.setAdapter(mAdapter)
            mAdapter.setAppList(branches)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The date, time and image callbacks of DateImageListener do nothing in this fragment.
     */
    override fun onDateSelected(date: String) {

    }

    override fun onTimeSelected(format: String) {

    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

    }

    /**
     * Only hides progress; the given image view is not touched.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()

    }

    /**
     * Routes a static-option pick by its filter label, which must match one of the exact strings
     * below. A pick with any other filter only closes the sheet.
     */
    override fun onOptionClicked(data: DataOptions) {
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        // Each branch shows the option's value text and stores its option_id in the matching id
        // field of the activity's request.
        if (data!!.filter == "Gender") {
            binding.etGender.setText(data!!.value.toString())
            SendTransactionActivity.cspRegisterActivity.cspRequest.receiver_gender = data.option_id
        } else if (data!!.filter == "Occupation") {
            binding.etSenderOccupancyType.setText(data!!.value.toString())
            SendTransactionActivity.cspRegisterActivity.cspRequest.sender_occupation =
                data.option_id
        } else if (data!!.filter == "Source of Fund") {
            binding.etSourceOfFund.setText(data!!.value.toString())
            SendTransactionActivity.cspRegisterActivity.cspRequest.source_of_fund = data.option_id
        } else if (data!!.filter == "Relationship") {
            binding.etRelationship.setText(data!!.value.toString())
            SendTransactionActivity.cspRegisterActivity.cspRequest.relationship = data.option_id
        } else if (data!!.filter == "Payment Type") {
            // The field takes the chosen mode's text, but the radio group is not changed here.
            binding.etPaymentMode.setText(data!!.value.toString())
            // Choosing cash clears every bank value in request and fields, hides the bank section
            // and recalculates charges without a bank.
            if (data.value == getString(R.string.cash_payment)) {
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_account_number = ""
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_branch_id = ""
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_branch_id_value = ""
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_id = ""
                SendTransactionActivity.cspRegisterActivity.cspRequest.bank_id_value = ""
                binding.etAccountNumber.setText("")
                binding.etBankId.setText("")
                binding.etBranchId.setText("")
                binding.llBankDetail.setVisibility(View.GONE)
                checkBalance()

            } else {
                // Choosing a non-cash mode reveals the bank, branch and account rows and enables
                // the account field, but makes no calculation call; that follows once a bank is
                // picked in onBankClick.
                binding.rlBank.setVisibility(View.VISIBLE)
                binding.rlBranch.setVisibility(View.VISIBLE)
                binding.rlAccountNumber.setVisibility(View.VISIBLE)
                binding.etAccountNumber.setFocusable(true)
                binding.etAccountNumber.setFocusableInTouchMode(true)
                binding.etAccountNumber.setCursorVisible(true)
                binding.llBankDetail.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * The category, district, municipality and state callbacks are left empty here.
     */
    override fun onCategoryClick(position: Int) {
    }

    override fun onDistrictClick(districct: DistrictData) {
    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {

    }

    override fun onStateClick(state: StateData) {

    }

    override fun ongetDistrict(districct: ArrayList<DistrictData>) {
    }

    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {
    }

    override fun onGetState(state: ArrayList<StateData>) {
    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
    }

    /**
     * Fills the collected, payable, service-charge and exchange-rate fields from the calculation
     * result, overwriting what the user typed there.
     */
    override fun ongetCalculationData(calculationData: CalculationData) {
        hideProgress()
        binding.etAmountCollected.setText(calculationData.collect_amount)
        binding.etAmountPayable.setText(calculationData.payout_amount)
        binding.etServiceCharge.setText(calculationData.service_charge)
        binding.etExchangeRate.setText(calculationData.exchange_rate)
        // The forex session id from the latest calculation is kept on the request for the later
        // registration.
        SendTransactionActivity.cspRegisterActivity.cspRequest.forex_session_id = calculationData.forex_session_id
    }

    /**
     * Like the remaining result callbacks, this one only ends the progress indicator.
     */
    override fun onSendTransaction(sendTransactionResponse: SendRemittanceTransactionResponse) {
        hideProgress()
    }

    override fun onConfirmTransaction(confirmTransaction: ConfirmTransactionResponse) {
        hideProgress()
    }

    override fun onConfirmRegistration() {
        hideProgress()
    }

    override fun onPinVerified() {
        hideProgress()
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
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

    /**
     * Called by the view model when a request begins; each result or failure callback hides the
     * progress again.
     */
    override fun onStarted() {
        showProgress(true)
    }

    /**
     * Shows the message through showAppErrorMessage.
     */
    override fun onFailure(message: String) {
        // The try block catches the exception requireContext throws once the fragment is detached,
        // so a late failure is only printed.
        try {
            hideProgress()
            showAppErrorMessage(message, requireContext())
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shows the message through showToastMessage instead of the error dialog helper, and has no
     * detach guard.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }
}
