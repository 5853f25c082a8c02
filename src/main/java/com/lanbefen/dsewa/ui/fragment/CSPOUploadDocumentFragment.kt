/*
 * Shows a three-column grid of documents to attach during registration, uploads a picked file for
 * one tile at a time, then submits once every required document has a file. onViewCreated asks the
 * view model for the document list, which comes back through the listener callbacks. Those
 * callbacks replace mDocumentList and refresh the adapter. Tapping a tile stores its index in
 * selected_position and opens the picker, and onActivityResult uploads the chosen file against
 * that document's id. Submit sends the mobile number from the activity's request, and
 * onGetUpoadDocument closes the activity.
 */
package com.lanbefen.dsewa.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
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
import com.lanbefen.dsewa.databinding.FragmentCspDocumentListBinding
import com.lanbefen.dsewa.ui.activity.CSPRegisterActivity
import com.lanbefen.dsewa.ui.adapters.DocumentListAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getMimeType
import com.lanbefen.dsewa.util.getSizeinKB
import com.lanbefen.dsewa.util.pickFile
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage

import java.io.File

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class CSPOUploadDocumentFragment : BaseFragment(), KodeinAware, CSPListener, DateImageListener {

    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var binding: FragmentCspDocumentListBinding
    private lateinit var viewModel: CSPViewModel
    private lateinit var mAdapter: DocumentListAdapter
    /**
     * Starts as an empty request and is swapped in onViewCreated for the activity's request when
     * one exists; this screen reads only its mobile_number.
     */
    private var mCSPRequest: CSPRegisterRequest = CSPRegisterRequest()
    /**
     * Replaced as a whole, not merged, by both the static-data and the single-upload callbacks,
     * and indexed by selected_position when a file comes back.
     */
    private var mDocumentList: ArrayList<RemittanceDocumentData> = ArrayList()
    /**
     * Written by onCategoryClick just before the picker opens and read when the picked file
     * returns, so it ties each upload to the tapped tile.
     */
    private var selected_position = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_csp_document_list, container, false)
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        // Registering as listener before getDocumentStaticData runs at the end of onViewCreated
        // lets that call's result reach onGetStaticDocumentData.
        viewModel.authListener = this;
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets this fragment as its callback target, which is how tile taps reach
        // onCategoryClick.
        mAdapter = DocumentListAdapter(context!!, this)
        binding.rvDocumentList.layoutManager =
            GridLayoutManager(requireContext(), 3)
        binding.rvDocumentList.adapter = mAdapter
        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer {

        })
        // The activity is reached through a static reference; when it has no request yet, the
        // empty default request is kept.
        CSPRegisterActivity.cspRegisterActivity.getCSPRequest()?.let {
            mCSPRequest = it
        }

        binding.btnSubmit.setOnClickListener {
            CSPRegisterActivity.cspRegisterActivity?.let {

                // Every required document must have a file before submitting
                var validate = true
                // The loop stops at the first required document without a file, so with two
                // missing only the first is named in the error.
                for (data : RemittanceDocumentData in mDocumentList) {
                    if (data.is_required == AppConstants.YES) {
                        if (data.file_path.isNullOrEmpty()) {
                            onFailure(data.document.value + " in Required.")
                            validate = false
                            break;
                        }
                    }
                }

                // An empty list leaves validate true because the loop never runs, so this check is
                // what blocks submitting with no documents.
                if (mDocumentList.isNotEmpty()) {

                    if (validate) {
                        // Only the mobile number is sent here, because each file was already sent
                        // on its own through uploadSingleDocument.
                        viewModel.getUploadDocument(
                            mCSPRequest.mobile_number
                        )
                    }


                } else {
                    onFailure(getString(R.string.documents_mandatory))
                }
            }
        }

        // Starts the fetch of the document list; onStarted shows progress and the result lands in
        // onGetStaticDocumentData.
        viewModel.getDocumentStaticData()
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


    override fun onConfirmRegistration() {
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

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {
        hideProgress()
    }

    override fun onCSPRegistered(data: CSPRegisterResponse) {
        hideProgress()
    }

    /**
     * Uploads the given image against the document at selected_position, passing mimeType through
     * even when it is null.
     */
    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        viewModel.uploadSingleDocument(image, mDocumentList[selected_position].id, requireContext(), mimeType)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Missing result data shows the invalid-file error whatever the request code, while a
        // cancelled pick that still carries data is ignored silently.
        if (data != null) {
            when (requestCode) {
                AppConstants.FILE_PICKER -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // The picker is expected to return its path under this extra key; the !!
                        // throws if it is absent.
                        val picturePath = data.getStringExtra("result_file_path")!!
                        if (picturePath.isNotEmpty()) {
                            printLog("MIMETYPE :  ", "  ->   " + getMimeType(picturePath))

                            val mimeType = getMimeType(picturePath)

                            val sizeinKB = getSizeinKB(File(picturePath).length())
                            printLog("FIle Size : ", "  ->   " + sizeinKB)

                            // Files above 500 KB are rejected
                            if (sizeinKB != null) {
                                if (sizeinKB.toDouble() > 500) {
                                    onFailure(getString(R.string.file_size_should_not_greater_than))
                                    return
                                }
                            }


                            // Uses the document id at the tapped position; the updated list comes
                            // back in onGetSingleDocumentUpload.
                            viewModel.uploadSingleDocument(picturePath, mDocumentList[selected_position].id, requireContext(), mimeType)
                        }
                    }
                }
            }
        } else {
            onFailure(getString(R.string.please_pick_a_valid_file))
        }

    }


    /**
     * Failures shown as an error dialog; onFailureMessage below shows a toast instead, and both
     * hide the progress first.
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
     * Progress shown here is cleared by hideProgress in whichever result or failure callback fires
     * next.
     */
    override fun onStarted() {
        showProgress(true)
    }

    override fun onCategoryClick(position: Int) {
        selected_position = position
        pickFile(this)
    }

    /**
     * The returned list replaces mDocumentList even when empty, but the adapter is only refreshed
     * when it has items, so an empty reply leaves the old tiles shown while submit reports
     * documents as mandatory.
     */
    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {
        hideProgress()
        mDocumentList = daUploadSingleDocumentData
        if (daUploadSingleDocumentData.isNotEmpty()) {
            mAdapter.setAppList(mDocumentList)
        }
    }

    override fun onGetStaticData(data: RemittanceStaticData) {
      hideProgress()
    }

    /**
     * Same replace-then-refresh rule as the upload callback: an empty list is stored but not
     * pushed to the adapter.
     */
    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {
        hideProgress()
        mDocumentList = data
        if (data.isNotEmpty()) {
            mAdapter.setAppList(mDocumentList)
        }
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {
        hideProgress()
        // Closing the registration activity ends the whole flow once the final upload call
        // succeeds.
        CSPRegisterActivity.cspRegisterActivity.finish()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        // Glide shows a progress drawable while loading and the address-proof drawable if the load
        // fails.
        Glide.with(requireContext()).load(image).placeholder(getGlideProgress(requireContext()))
            .error(R.drawable.ic_asset_address_proof).into(imageView)
    }
 override fun onPinVerified() {
        hideProgress()
    }
    override fun onSuccess(data: CSPRegisterData) {
        hideProgress()
    }

    /**
     * Selection callbacks from the listener interfaces have no role on this screen and are left
     * empty.
     */
    override fun onBankClick(bank: BankData) {

    }

    override fun onBranchClick(branch: BranchData) {

    }


    override fun onDateSelected(date: String) {

    }

    override fun onDistrictClick(districct: DistrictData) {

    }

    override fun onMUncipalityClick(muncipality: MuncipalityData) {

    }

  

    override fun onOptionClicked(data: DataOptions) {

    }

  

    override fun onStateClick(state: StateData) {

    }

    override fun onTimeSelected(format: String) {

    }

   

}
