/*
 * Implements the third step of a remittance registration flow, which collects identity document
 * details, a profile photo and an ID proof file, then submits the whole request. All state lives
 * in the host activity's cspRequest, reached through the imported cspRegisterActivity:
 * onViewCreated reads it to prefill the fields, and the submit button writes the fields back
 * before validating and calling registerCSP. Choice lists open in one bottom sheet that shares a
 * RecyclerView, and the chosen item comes back through listener callbacks such as onOptionClicked.
 * Images go through a permission check, a picker, onIMageSelected, a crop screen and then
 * onActivityResult and setImage. The fields TYPE, DATE_TYPE and citizentype are set just before a
 * picker opens and read when its result arrives.
 */
package com.lanbefen.dsewa.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.PDFView
import com.github.florent37.runtimepermission.kotlin.askPermission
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
import com.lanbefen.dsewa.databinding.FragmentRemittanceRegisterThreeBinding
import com.lanbefen.dsewa.ui.activity.RemittanceRegisterActivity.Companion.cspRegisterActivity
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
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.encode
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getMimeType
import com.lanbefen.dsewa.util.getPlaceOFIssueData
import com.lanbefen.dsewa.util.getSizeinKB
import com.lanbefen.dsewa.util.openDateOfBirthCalendar
import com.lanbefen.dsewa.util.pickPngOrJpegImage
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Serves both as the view model's CSPListener and as the DateImageListener passed to the date and
 * image helpers, so results from all of them arrive on this fragment's own methods.
 */
class RemittanceRegisterThreeFragment : BaseFragment() ,KodeinAware , CSPListener, DateImageListener
{
    private lateinit var binding: FragmentRemittanceRegisterThreeBinding
    private lateinit var viewModel: CSPViewModel
    override val kodein: Kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    // Stays null until onViewCreated sets it, and every click handler and callback dereferences it
    // with !!, so they depend on onViewCreated having run first.
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    // Starts as a fresh request, but onViewCreated assigns it the activity's cspRequest reference,
    // so it points at the same object that the submit handler writes into.
    private var mCSPRequest: RemmitanceRegisterRequest = RemmitanceRegisterRequest()
    // One adapter is shared by the ID type list and both place-of-issue lists; each click swaps
    // its contents with setAppList before the sheet expands.
    private lateinit var mAdapter: RemittanceStaticDataAdapter
    // Together with PROFILE below, these are the two values of TYPE; DATA sends the next picked
    // file to the id_proof fields, and PROFILE sends it to the photo fields.
    private val DATA = "data"
    private val PROFILE = "profile"
    // Set by the image click listeners before the permission and picker flow starts, and read
    // later by onActivityResult and setImage, which may run long after the click.
    private var TYPE = DATA
    private var ISSUE_DATE = "issue_date"
    private val EXPIRY_DATE = "expiry_date"
    private val ISSUE_DATE_CITIZENSHIP = "issue_date_citizenship"

    // Chooses which text field onDateSelected fills; any value other than ISSUE_DATE or
    // EXPIRY_DATE falls through to the citizenship issue date.
    private var DATE_TYPE = ISSUE_DATE
    // "0" fills the ID place of issue, "1" the citizenship place of issue
    private var citizentype = "0"
    // Handles both the direct file picker and the crop screen; for any request code, a null data
    // intent shows the "pick a valid file" error.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data != null) {
            // Request code FILE_PICKER delivers a file path directly, with no cropping. That path can be
            // an image or a PDF.
            if (requestCode == AppConstants.FILE_PICKER) {
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the chosen file's path from the "result_file_path" extra.
                    val path = data.getStringExtra("result_file_path") as String
                    if (path != null && path.isNotEmpty()) {
                        printLog("MIMETYPE :  ", "  ->   " + getMimeType(path))
                        val mimetype = getMimeType(path)
                        val size: String? = getSizeinKB(File(path).length())
                        printLog("FIle Size : ", "  ->   " + size)
                        // The size from getSizeinKB is parsed as a double and compared against
                        // 500, so "512.3" is rejected and "499.9" passes; on rejection the request
                        // is left unchanged.
                        if (size != null && size.toDouble() > 500) {
                            onFailure(getString(R.string.file_size_should_not_greater_than))
                            return
                        }
                        // Each slot stores three values: the base64 text, which submit checks; the
                        // raw path, which onViewCreated uses to show the file again; and the MIME
                        // type, which decides between a preview and a PDF icon.
                        if (TYPE == DATA) {
                            val base64Image: String = encode(path)
                            cspRegisterActivity!!.cspRequest.id_proof = base64Image
                            cspRegisterActivity!!.cspRequest.id_proof_value = path
                            cspRegisterActivity!!.cspRequest.id_data_type = mimetype!!
                            // A MIME type containing "image" gets a Glide preview; anything else,
                            // such as "application/pdf", shows the PDF icon instead.
                            if (mimetype.contains("image")) {
                                onLoadImage(path, binding.ivIdPhoto)
                            } else {
                                binding.ivIdPhoto.setImageResource(R.drawable.ic_pdf_format)
                            }
                        } else {
                            val base64Image: String = encode(path)
                            cspRegisterActivity!!.cspRequest.photo = base64Image
                            cspRegisterActivity!!.cspRequest.photo_value = path
                            cspRegisterActivity!!.cspRequest.photo_data_type = mimetype!!
                            if (mimetype.contains("image")) {
                                onLoadImage(path, binding.ivProfile)
                            } else {
                                binding.ivProfile.setImageResource(R.drawable.ic_pdf_format)
                            }
                        }
                    }
                }
            }else if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The result of the crop screen that onIMageSelected started.
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri: Uri = result.getUri()
                    // The crop result is handed over with strMimeType, which onIMageSelected
                    // saved, because this branch reads the MIME type from that field rather than
                    // from the crop result.
                    setImage(resultUri.path!!,strMimeType)
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result.error
                    printLog("Crop error : ", "  ->   " + error)
                    onFailure(getString(R.string.please_pick_a_valid_file))
                }
            }
        }else {
            onFailure(getString(R.string.please_pick_a_valid_file))
        }
    }

    // Carries the MIME type from onIMageSelected to the later crop result; it stays empty until an
    // image has been selected.
    private var strMimeType : String = ""
    // Asks for storage and camera permissions; once all are granted it opens the PNG/JPEG picker
    // and passes this fragment as the receiver of the selection.
    fun openStoragePermission()
    {
        askPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA) {
            //all permissions already granted or just granted
            pickPngOrJpegImage(requireActivity(), this)

        }.onDeclined { e ->
            if (e.hasDenied()) {
                e.denied.forEach {

                }

                // When any permission is denied, a dialog offers to ask again; "no" simply closes
                // it.
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { dialog, which -> e.askAgain() }
                    .setNegativeButton(android.R.string.no) { dialog, which -> }
                    .show()
            }
            // Permissions denied with "never ask again" send the user straight to the app settings
            // without a dialog; if a decline holds both kinds, both branches run.
            if (e.hasForeverDenied()) {
                //the list of forever denied permissions, user has check 'never ask again'

                // you need to open setting manually if you really need it
                e.foreverDenied.forEach {

                }
                e.goToSettings();
            }

        }
    }

    // Nothing happens on a category click in this step.
    override fun onCategoryClick(position: Int) {


    }

    // Stores the district name on the request and closes the sheet; no field on this screen
    // displays it.
    override fun onDistrictClick(districct: DistrictData) {
        cspRegisterActivity!!.cspRequest.district = districct.district
        bottomSheetBehavior!!.state =BottomSheetBehavior.STATE_HIDDEN
    }

    // Closes the sheet without storing anything on the request.
    override fun onMUncipalityClick(muncipality: MuncipalityData) {
        bottomSheetBehavior!!.state =BottomSheetBehavior.STATE_HIDDEN
    }

    // Stores state_id on the request and closes the sheet.
    override fun onStateClick(state: StateData) {

        cspRegisterActivity!!.cspRequest.state = state.state_id
        bottomSheetBehavior!!.state =BottomSheetBehavior.STATE_HIDDEN
    }

    // Builds the view model through the Kodein-injected factory and registers this fragment as its
    // authListener, so the view model's results arrive at the CSPListener methods below; setting
    // lifecycleOwner lets the layout's bindings follow LiveData.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_remittance_register_three, container, false)
        viewModel = ViewModelProvider(this, factory).get(CSPViewModel::class.java)
        binding.viewmodel = viewModel
        viewModel.authListener = this
        binding.lifecycleOwner = this
        return binding.root
    }

    // Loads the file at the given path into the PDFView with vertical swiping, double-tap zoom,
    // antialiasing, no password, no scroll handle and no page spacing.
    fun showPdf(uri: String, pdfView: PDFView) {



        val file = File(uri)



        pdfView.fromFile(file)



                .enableSwipe(true)

                .swipeHorizontal(false)

                .enableDoubletap(true)

                .defaultPage(1)

                .enableAnnotationRendering(false)

                .password(null)

                .scrollHandle(null)

                .enableAntialiasing(true)

                .spacing(0)

                .load()



    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Publishes this instance through the companion property.
        mThreeFragment =this

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)

        // The sheet starts hidden and is expanded only when a list is loaded into it.
        bottomSheetBehavior!!.state =BottomSheetBehavior.STATE_HIDDEN
        mAdapter = RemittanceStaticDataAdapter(context!!,this)
        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer { })
        // Prefills the screen from the shared request, so returning from step two or reopening
        // this step shows earlier input and images.
        if( cspRegisterActivity!!.cspRequest != null)
        {
            mCSPRequest = cspRegisterActivity!!.cspRequest

            if(mCSPRequest.id_type_value != null && mCSPRequest.id_type_value.isNotEmpty())
                binding.etIdType.setText(mCSPRequest.id_type_value)
            // For nationality "NPL", the place-of-issue row is shown, and the three citizenship
            // rows are hidden when the ID type is "Citizenship" and shown otherwise, which matches
            // the extra checks in the submit handler; for any other nationality the place of issue
            // is cleared and hidden.
            if (mCSPRequest!!.nationality!!.equals("NPL")) {

                if (mCSPRequest!!.id_place_of_issue_value!= null) {
                    binding.etPlaceOfIssue!!.setText(mCSPRequest!!.id_place_of_issue_value)
                }
                binding.rlPlaceOfIssue.visibility =View.VISIBLE
                // With no stored ID type, the citizenship rows keep the visibility they already
                // have.
                if (mCSPRequest!!.id_type_value != null) {
                    if (mCSPRequest!!.id_type_value.equals("Citizenship")) {
                        binding.rlIssueDateCitizenship.visibility =View.GONE
                        binding.rlPlaceOfIssueCitizenship.visibility =View.GONE
                        binding.rlCitizenshipNumber.visibility =View.GONE

                    } else {
                        binding.rlIssueDateCitizenship.visibility =View.VISIBLE
                        binding.rlPlaceOfIssueCitizenship.visibility =View.VISIBLE
                        binding.rlCitizenshipNumber.visibility =View.VISIBLE
                    }
                }
            } else {
                binding.etPlaceOfIssue.setText("")
                binding.rlPlaceOfIssue.visibility =View.GONE
            }
            // Each field is set only when its stored value is non-empty, so untouched fields keep
            // their layout hints.
            if(mCSPRequest.id_number != null && mCSPRequest.id_number.isNotEmpty())
                binding.etIdNumber.setText(mCSPRequest.id_number)
            if(mCSPRequest.id_place_of_issue_value != null && mCSPRequest.id_place_of_issue_value.isNotEmpty())
                binding.etPlaceOfIssue.setText(mCSPRequest.id_place_of_issue_value)
            if(mCSPRequest.issue_date != null && mCSPRequest.issue_date.isNotEmpty())
                binding.etIssueOfDate.setText(mCSPRequest.issue_date)
            if(mCSPRequest.expiry_date != null && mCSPRequest.expiry_date.isNotEmpty())
                binding.etExpiryDate.setText(mCSPRequest.expiry_date)
            if(mCSPRequest.id_no_citizenship != null && mCSPRequest.id_no_citizenship.isNotEmpty())
                binding.etIdNoCitizenship.setText(mCSPRequest.id_no_citizenship)
            if(mCSPRequest.id_issue_place_citizenship_value != null && mCSPRequest.id_issue_place_citizenship_value.isNotEmpty())
                binding.etPlaceOfIssueCitizenship.setText(mCSPRequest.id_issue_place_citizenship_value)
            if(mCSPRequest.id_issue_date_citizenship != null && mCSPRequest.id_issue_date_citizenship.isNotEmpty())
                binding.etIssueOfDateCitizenship.setText(mCSPRequest.id_issue_date_citizenship)

            // Shows the stored files again, using the same rule as onActivityResult: a MIME type
            // containing "image" gets a preview, and anything else gets the PDF icon.
            if (mCSPRequest!!.photo_value != null && mCSPRequest!!.photo_value.isNotEmpty()) {
                if (mCSPRequest!!.photo_data_type.toString().contains("image")) {

                    onLoadImage(mCSPRequest!!.photo_value, binding.ivProfile)
                } else {
                    binding.ivProfile.setImageResource(R.drawable.ic_pdf_format)
                }
            }
            if (mCSPRequest!!.id_proof_value!= null && mCSPRequest!!.id_proof_value.isNotEmpty()) {
                if (mCSPRequest!!.id_data_type.toString().contains("image")) {
                    onLoadImage(mCSPRequest!!.id_proof_value, binding.ivIdPhoto)
                } else {
                    binding.ivIdPhoto.setImageResource(R.drawable.ic_pdf_format)
                }
            }
        }


        // Goes back to step two; this button does not copy the typed values into the request.
        binding.btnPrevious.setOnClickListener { cspRegisterActivity.replaceFragment(RemittanceRegistertwoFragment(), "") }
        // Every field is copied into the request before validation, so what was typed survives a
        // failed check and shows again when the screen is rebuilt.
        binding.btnSubmit.setOnClickListener {
            if( cspRegisterActivity!= null) {
                val idType = binding!!.etIdType.toText()
                val idTypeNumber = binding.etIdNumber!!.toText()
                val placeOfIssue = binding.etPlaceOfIssue!!.toText()
                val issueOfDate = binding.etIssueOfDate!!.toText()
                val expiryDate = binding.etExpiryDate!!.toText()
                val idNumberCitizenship = binding.etIdNoCitizenship!!.toText()
                val nationalityCitizenshipValue = binding.etPlaceOfIssueCitizenship!!.toText()
                val issueDateCitizenship = binding.etIssueOfDateCitizenship!!.toText()

                cspRegisterActivity!!.cspRequest.id_type_value = idType
                cspRegisterActivity!!.cspRequest.id_number = idTypeNumber
                cspRegisterActivity!!.cspRequest.id_place_of_issue_value = placeOfIssue
                cspRegisterActivity!!.cspRequest.issue_date = issueOfDate
                cspRegisterActivity!!.cspRequest.expiry_date = expiryDate
                cspRegisterActivity!!.cspRequest.id_no_citizenship = idNumberCitizenship
                cspRegisterActivity!!.cspRequest.id_issue_place_citizenship_value =
                    nationalityCitizenshipValue
                cspRegisterActivity!!.cspRequest.id_issue_date_citizenship = issueDateCitizenship
                // Checks run in order and stop at the first failure: ID type, ID number, issue
                // date, then the citizenship number, place and date for NPL with a type other than
                // "Citizenship", and finally the ID proof. For example, NPL with "Passport" and an
                // empty citizenship number shows the citizenship number error. Expiry date, place
                // of issue and the profile photo are not checked here.
                if (idType.isEmpty()) {
                    this.onFailure(getString(R.string.id_type_is_mandatory))
                } else if (idTypeNumber!!.isEmpty()) {
                    this.onFailure(getString(R.string.id_type_number_is_mandatory))
                } else if (issueOfDate!!.isEmpty()) {
                    this.onFailure(getString(R.string.issue_date_is_mandatory))

                } else if (cspRegisterActivity!!.cspRequest.nationality.equals("NPL") && !idType.equals("Citizenship")) {
                    if (idNumberCitizenship!!.isEmpty()) {
                        this.onFailure(getString(R.string.id_citizenship_type_number_is_mandatory))
                    } else if (nationalityCitizenshipValue!!.isEmpty()) {
                        this.onFailure(getString(R.string.citizenship_place_issue_is_mandatory))
                    } else if (issueDateCitizenship!!.isEmpty()) {
                        this.onFailure(getString(R.string.citizenship_issue_date_is_mandatory))
                    } else if (cspRegisterActivity!!.cspRequest.id_proof!!.isEmpty()) {
                        this.onFailure(getString(R.string.id_image_is_mandatory))
                    } else {
                        // Logs the full request as JSON and then hands the submission to the
                        // activity's registerCSP.
                        printLog("getCSPRequest3 -> ", Gson().toJson(cspRegisterActivity!!.cspRequest));
                        cspRegisterActivity!!.registerCSP()

                    }
                } else {
                    if (cspRegisterActivity!!.cspRequest.id_proof!!.isEmpty()) {
                        this.onFailure(getString(R.string.id_image_is_mandatory))
                    } else {
                        printLog("getCSPRequest3 -> ", Gson().toJson(cspRegisterActivity!!.cspRequest));
                        cspRegisterActivity!!.registerCSP()
                    }
                }
            }

        }
        binding.ivProfile.setOnClickListener {
            // TYPE is set before the permission flow so that the eventual file lands in the photo
            // slot.
            TYPE = PROFILE
            openStoragePermission()
        }
        binding.ivIdPhoto.setOnClickListener {
            // Likewise, this routes the eventual file into the id_proof slot.
            TYPE = DATA
            openStoragePermission()
        }

        // Nationality "IND" loads the Indian identification list, and any other nationality, NPL
        // included, loads the Nepalese one; the pick returns through onOptionClicked, which
        // matches on the list's filter string.
        binding.etIdType.setOnClickListener {


            binding.rvOfficeItem!!.adapter = (mAdapter)
            if(cspRegisterActivity!!.cspRequest.nationality!!.equals("IND"))
                mAdapter.setAppList( cspRegisterActivity!!.staticRemmitanceData.customer_identification_type_indian)
            else
                mAdapter.setAppList( cspRegisterActivity!!.staticRemmitanceData.customer_identification_type_neplease)
            bottomSheetBehavior!!.state  = BottomSheetBehavior.STATE_EXPANDED
        }



        binding.etPlaceOfIssue.setOnClickListener {
            // citizentype is set before the list opens so that onOptionClicked knows which
            // place-of-issue field to fill.
            citizentype = "0";
            binding.rvOfficeItem!!.adapter = (mAdapter)
            mAdapter.setAppList( getPlaceOFIssueData())
            bottomSheetBehavior!!.state  = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.etPlaceOfIssueCitizenship.setOnClickListener {
            citizentype = "1";
            binding.rvOfficeItem!!.adapter = (mAdapter)
            mAdapter.setAppList( getPlaceOFIssueData())
            bottomSheetBehavior!!.state  = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.etIssueOfDate.setOnClickListener {
            // Each date field records its DATE_TYPE before the calendar opens, because
            // onDateSelected only receives the date string.
            DATE_TYPE = ISSUE_DATE
            openDateOfBirthCalendar("", context!!,this,getString(R.string.date_format_picker1))
        }
        binding.etExpiryDate.setOnClickListener {
            DATE_TYPE = EXPIRY_DATE
            openDateOfBirthCalendar("", context!!,this,getString(R.string.date_format_picker1))
        }
        binding.etIssueOfDateCitizenship.setOnClickListener {
            DATE_TYPE = ISSUE_DATE_CITIZENSHIP
            openDateOfBirthCalendar("", context!!,this,getString(R.string.date_format_picker1))
        }



        // Closes the sheet without any selection.
        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state =BottomSheetBehavior.STATE_HIDDEN
        }
    }

    // Shows progress; every result and failure callback in this class hides it again.
    override fun onStarted() {
        showProgress(true)
    }

    // Also used for local validation and file-size errors, so it both clears any progress
    // indicator and shows the message in a dialog.
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, requireContext())
    }

    // Same as onFailure, but shows the message as a toast.
    override fun onFailureMessage(message: String) {

        hideProgress()
        showToastMessage(message)
    }

    // Routes a picked option by its filter string, compared exactly and case-sensitively. Indian
    // ID types set only the text and id_type; Nepalese ID types also toggle the citizenship rows;
    // "place_of_issue" fills the field chosen by citizentype. Options with any other filter just
    // close the sheet.
    override fun onOptionClicked(data: DataOptions) {
        bottomSheetBehavior!!.state =BottomSheetBehavior.STATE_HIDDEN
        if(data.filter.equals("Customer Identification Type (Indian)")) {

            binding.etIdType.setText(data.value)
            cspRegisterActivity!!.cspRequest.id_type = data.option_id
        }else if(data.filter.equals("Customer Identification Type (Neplease)")) {

            binding.etIdType.setText(data.value)
            cspRegisterActivity!!.cspRequest.id_type = data.option_id
            if(data.value.equals("Citizenship")){
                binding.rlIssueDateCitizenship.visibility =View.GONE
                binding.rlPlaceOfIssueCitizenship.visibility =View.GONE
                binding.rlCitizenshipNumber.visibility =View.GONE
            }else{
                binding.rlIssueDateCitizenship.visibility =View.VISIBLE
                binding.rlPlaceOfIssueCitizenship.visibility =View.VISIBLE
                binding.rlCitizenshipNumber.visibility =View.VISIBLE
            }
        }else if(data.filter.equals("place_of_issue")) {
            if(citizentype == "0") {
                binding.etPlaceOfIssue.setText(data.value)
                cspRegisterActivity!!.cspRequest.id_place_of_issue = data.option_id
            }else{
                binding.etPlaceOfIssueCitizenship.setText(data.value)
                cspRegisterActivity!!.cspRequest.id_issue_place_citizenship = data.option_id
            }
        }
    }

    // Bank and branch picks only close the sheet; nothing is stored in this step.
    override fun onBankClick(bank: BankData) {
        bottomSheetBehavior!!.state =BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onBranchClick(branch: BranchData) {
        bottomSheetBehavior!!.state =BottomSheetBehavior.STATE_HIDDEN
    }

    // Each list callback builds a new adapter and replaces the RecyclerView's adapter, so the
    // sheet shows the most recent list; an empty list only hides progress and leaves the sheet as
    // it was.
    override fun ongetBank(banks: ArrayList<BankData>) {

        hideProgress()
        if (!(banks.isEmpty())) {
            val adapter = BankAdapter(requireContext(),this)
            binding.rvOfficeItem!!.adapter = (adapter)
            adapter.setAppList(banks)
            bottomSheetBehavior!!.state  = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun ongetBranch(branches: ArrayList<BranchData>) {

        hideProgress()
        if (!(branches.isEmpty())) {
            val adapter = BranchAdapter(requireContext(),this)
            binding.rvOfficeItem!!.adapter = (adapter)
            adapter.setAppList(branches)
            bottomSheetBehavior!!.state  = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun ongetDistrict(districct: ArrayList<DistrictData>) {

        hideProgress()
        if (!(districct.isEmpty())) {
            val adapter = DistrictAdapter(requireContext(),this)
            binding.rvOfficeItem!!.adapter = (adapter)
            adapter.setAppList(districct)
            bottomSheetBehavior!!.state  = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>) {

        hideProgress()
        if (!(muncipalites.isEmpty())) {
            val adapter = MuncipalityAdapter(requireContext(),this)
            binding.rvOfficeItem!!.adapter = (adapter)
            adapter.setAppList(muncipalites)
            bottomSheetBehavior!!.state  = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // This callback and the others below that only call hideProgress exist to satisfy CSPListener,
    // and have nothing else to do in this step.
    override fun onGetStaticData(data: RemittanceStaticData) {

        hideProgress()
    }

    override fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>) {

        hideProgress()
    }

    // Loads a local path or URL into the view with Glide, using a progress drawable as the
    // placeholder while it loads.
    override fun onLoadImage(image: String, imageView: ImageView) {
        Glide
                .with(requireContext()!!)
                .load(image)
                .placeholder(getGlideProgress(requireContext()))
                .into(imageView);
    }

    override fun onSendTransaction(sendTransactionResponse: SendRemittanceTransactionResponse) {

        hideProgress()
    }

    override fun onConfirmTransaction(confirmTransaction: ConfirmTransactionResponse) {

        hideProgress()
    }

    override fun ongetCalculationData(calculationData: CalculationData) {

        hideProgress()
    }

    override fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse) {

        hideProgress()
    }
    override fun onCSPRegistered(data: CSPRegisterResponse) {

        hideProgress()
    }

    override fun onConfirmRegistration() {
        hideProgress()
    }

    override fun onPinVerified() {
        hideProgress()
    }

    // Stores a cropped image: a null or empty MIME type is saved as "", the same 500 size limit
    // applies, and unlike the file-picker branch it always shows a Glide preview, with no PDF icon
    // case.
    private fun setImage(path: String,mimeType: String?) {
        var mimeType: String? = mimeType

        if (mimeType == null||mimeType.isEmpty()) {
            mimeType ="";
        }
        val size: String? = getSizeinKB(File(path).length())
        printLog("FIle Size : ", "  ->   " + size)
        if (size != null && size.toDouble() > 500) {
            onFailure(getString(R.string.file_size_should_not_greater_than))
            return
        }
        if (TYPE == DATA) {
            val base64Image: String = encode(path)
            cspRegisterActivity!!.cspRequest.id_proof = base64Image
            cspRegisterActivity!!.cspRequest.id_proof_value = path
            cspRegisterActivity!!.cspRequest.id_data_type = mimeType
            onLoadImage(path, binding.ivIdPhoto)
        } else {
            val base64Image: String = encode(path)
            cspRegisterActivity!!.cspRequest.photo = base64Image
            cspRegisterActivity!!.cspRequest.photo_value = path
            cspRegisterActivity!!.cspRequest.photo_data_type = mimeType
            onLoadImage(path, binding.ivProfile)
        }
    }
    override fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>) {

        hideProgress()
    }
    override fun onSuccess(data: CSPRegisterData) {
        hideProgress()
    }

    override fun onGetUpoadDocument(data: UploadDocumentData) {

        hideProgress()
    }

    // Same pattern as the other list callbacks: a non-empty state list replaces the sheet's
    // adapter and expands the sheet.
    override fun onGetState(state: ArrayList<StateData>) {

        hideProgress()
        if (!(state.isEmpty())) {
            val adapter = StateAdapter(requireContext(),this)
            binding.rvOfficeItem!!.adapter = (adapter)
            adapter.setAppList(state)
            bottomSheetBehavior!!.state  = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // Fills the field chosen by DATE_TYPE with the date as the picker formatted it.
    override fun onDateSelected(date: String) {
        if(DATE_TYPE.equals(ISSUE_DATE)) {
            binding.etIssueOfDate.setText(date)
        }else if(DATE_TYPE.equals(EXPIRY_DATE)) {
            binding.etExpiryDate.setText(date)
        }else {
            binding.etIssueOfDateCitizenship.setText(date)
        }
    }

    // Time selection is not used in this step.
    override fun onTimeSelected(format: String) {

    }

    companion object {
        /**
         * Being lateinit, reading it before any onViewCreated has run throws; afterwards it holds
         * the instance that ran onViewCreated most recently.
         */
        lateinit var mThreeFragment : RemittanceRegisterThreeFragment
    }

    // An empty image string is ignored; otherwise the MIME type is saved for the crop step and the
    // crop screen is started from the host activity, whose result the crop branch of
    // onActivityResult handles.
    override fun onIMageSelected(image: String,mimeType: String?,fileUri: Uri) {
        if(image != null && image.isNotEmpty())
        {
            strMimeType = mimeType!!
            CropImage.activity(fileUri).start(requireActivity());
        }
    }

}
