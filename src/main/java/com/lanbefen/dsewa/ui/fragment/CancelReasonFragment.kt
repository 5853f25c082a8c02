/*
 * Collects a reason for cancelling a transaction. Tapping the reason field opens a bottom sheet
 * listing the transaction_cancel_reason options from SendTransactionActivity.cspRegisterActivity's
 * static data. Picking one fills the field and stores its option id in the view model's preference
 * under "cancel_reason". The verify button passes the trimmed text to the activity's
 * onReasonAdded, or reports an error when it is blank. The fragment registers itself as the
 * CSPViewModel's authListener, and most of its result callbacks only close the progress indicator
 * that onStarted opens.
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
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanbefen.dsewa.R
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
import com.lanbefen.dsewa.databinding.FragmentCancelReasonBinding
import com.lanbefen.dsewa.ui.activity.SendTransactionActivity
import com.lanbefen.dsewa.ui.adapters.RemittanceStaticDataAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.showAppErrorMessage

import java.util.ArrayList

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class CancelReasonFragment : BaseFragment(), KodeinAware, CSPListener,
    DateImageListener {
    override val kodein by kodein()

    /**
     * Built in onViewCreated with this fragment as its second argument. It is attached to
     * rvOfficeItem only when the reason field is tapped.
     */
    private lateinit var mAdapter: RemittanceStaticDataAdapter

    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: CSPViewModel
    /**
     * Null until onViewCreated assigns it. The !! uses in the click handlers and onOptionClicked
     * depend on that assignment having run.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private lateinit var binding: FragmentCancelReasonBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancel_reason, container, false)
        // The ViewModel is scoped to this fragment, so the same instance is returned while the
        // fragment stays alive.
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        // Routes the view model's callbacks to this fragment's CSPListener methods.
        viewModel.authListener = this
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // The sheet starts hidden and appears only after the reason field is tapped.
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        // context!! throws if the fragment is detached. It is attached here because onViewCreated
        // runs after onCreateView.
        mAdapter = RemittanceStaticDataAdapter(context!!, this)
        binding.apply {

            buttonVerify.setOnClickListener {
                // Trimming makes whitespace-only input count as empty. For example, "   " becomes
                // "" and takes the error branch.
                val reason = etReason.text.toString().trim()

                if (reason.isNotEmpty())
                SendTransactionActivity.cspRegisterActivity.onReasonAdded(
                    reason
                )
                else
                    onFailure(getString(R.string.please_select_a_reason))



            }

            ivCloseBottomSheet.setOnClickListener {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
            }
            // Show the cancel reason options in the bottom sheet
            etReason.setOnClickListener {
                // The adapter is reattached and its list reloaded on every tap. Changes to the
                // shared static data therefore show the next time the sheet opens.
                rvOfficeItem.adapter = mAdapter
                mAdapter.setAppList(SendTransactionActivity.cspRegisterActivity.staticRemmitanceData.transaction_cancel_reason)

                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }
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

    override fun ongetBank(banks: ArrayList<BankData>) {
        hideProgress()
    }

    override fun onGetState(state: ArrayList<StateData>) {
        hideProgress()
    }

    override fun ongetBranch(branches: ArrayList<BranchData>) {
        hideProgress()
    }

    override fun ongetDistrict(districct: ArrayList<DistrictData>) {
        hideProgress()
    }

    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {
        hideProgress()
    }

    /**
     * Bank, branch, district, municipality, state and category selections do nothing on this
     * screen.
     */
    override fun onBankClick(bank: BankData) {

    }

    override fun onBranchClick(branch: BranchData) {

    }

    override fun onDistrictClick(districct: DistrictData) {
    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
    }

    override fun onStateClick(state: StateData) {
    }

    override fun onOptionClicked(data: DataOptions) {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        // The sheet closes for any option. Only an option whose filter is exactly "Transaction
        // Cancel Reason" updates the field.
        if(data.filter=="Transaction Cancel Reason"){
            binding.etReason.setText("${data.value}")
            // The preference keeps option_id while the field shows value. The verify button sends
            // the displayed text, not this id.
            viewModel.preference.setStringValue("cancel_reason",data.option_id)
        }

    }
    override fun onConfirmRegistration() {
    }


    override fun onCategoryClick(position: Int) {
    }

    override fun onTimeSelected(format: String) {
    }

    override fun onDateSelected(date: String) {
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
    }

    /**
     * requireContext throws if the fragment is no longer attached when the failure arrives.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, requireContext())
    }

    /**
     * Unlike onFailure, this reports the message as a toast.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)

    }

    override fun onStarted() {
        // Every result and failure callback in this class calls hideProgress, which closes this
        // indicator.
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

    /**
     * Only hides progress. The image is not loaded into imageView here.
     */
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
