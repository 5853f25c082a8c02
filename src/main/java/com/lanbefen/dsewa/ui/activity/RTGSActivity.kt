/*
 * Runs a form screen for sending a deposit record (amount, date, UTR number, bank name, receipt
 * image) either as a new entry or as a change to an existing record passed in as JSON. onCreate
 * fills the form from that JSON when present. The submit listener checks the fields in a fixed
 * order, then either asks for the MPIN first or calls the view model directly. The view model
 * reports back through the listener methods here, and success restarts HomeActivity as a fresh
 * task. Image picking runs picker → onIMageSelected → crop screen → onActivityResult, which stores
 * the cropped file path.
 */
package com.lanbefen.dsewa.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyDetails
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyResponse
import com.lanbefen.dsewa.databinding.FragmentRTGSBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.AddMoneyListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.openDateCalendar
import com.lanbefen.dsewa.util.pickFromCamera
import com.lanbefen.dsewa.util.pickFromGallery
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.showVerifyMpinDialog
import com.theartofdev.edmodo.cropper.CropImage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class RTGSActivity : BaseActivity(), KodeinAware, AddMoneyListener, DateImageListener,MPinDialogListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance<MainViewModelFactory>()
    private var binding: FragmentRTGSBinding? = null
    private var viewModel: AddMoneyViewModel? = null
    /**
     * Holds either a full URL (edit mode: imageBaseUrl plus the stored name) or a local path from
     * the crop result, and submit only needs it to be non-empty.
     */
    private var mSelectedImage: String = ""
    /**
     * Set only by onDateSelected or the incoming record, never read back from etDepositDate, so
     * validation checks this value rather than the field text.
     */
    private var strDate: String = ""
    /**
     * This and the next three fields (except strDeposiVia) are refilled from the text fields on
     * every submit click, and onPinVerified reuses them, so the PIN path sends the values as they
     * were at the click.
     */
    private var strAmount: String = ""
    /**
     * Stays "paid_online" in add mode; edit mode replaces it with the record's deposit_via when
     * that is non-null.
     */
    private var strDeposiVia: String = "paid_online"
    private var strBankName: String = ""
    private var chequeNumber: String = ""
    /**
     * "add" unless a record arrives in the intent, then "modify"; it picks addMoneyViaRTGS or
     * addMoneymodify both on submit and in onPinVerified.
     */
    private var TYPE: String = "add"
    private var add_money_id: String = ""
    /**
     * Fixed text sent only with modify requests.
     */
    private var strDescrption: String = "modified"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_r_t_g_s)
        viewModel = ViewModelProvider(this, factory)[AddMoneyViewModel::class.java]
        // Set before any request so onStarted, onSuccess and the failure callbacks reach this
        // activity.
        viewModel!!.authListener = this
        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
        if (intent != null && intent.hasExtra(AppConstants.DATA)) {
            val addMoneyDetails =
                Gson().fromJson(intent.getStringExtra(AppConstants.DATA), AddMoneyDetails::class.java)
            // A null parse result leaves TYPE as "add" and the form empty.
            if (addMoneyDetails != null) {
                TYPE = "modify"
                // Each field is copied only when non-null, so missing values leave the form's
                // defaults in place.
                if (addMoneyDetails.amount != null) binding!!.etAmount.setText(addMoneyDetails.amount)
                if (addMoneyDetails.bank_name != null) binding!!.etBankName.setText(addMoneyDetails.bank_name)
                if (addMoneyDetails.reciept_number != null) binding!!.etChequeNumber.setText(
                    addMoneyDetails.reciept_number
                )
                if (addMoneyDetails.deposit_date != null) binding!!.etDepositDate.setText(
                    addMoneyDetails.deposit_date
                )
                if (addMoneyDetails.id != null) add_money_id = addMoneyDetails.id
                if (addMoneyDetails.deposit_via != null) strDeposiVia =
                    addMoneyDetails.deposit_via
                if (addMoneyDetails.deposit_date != null) strDate = addMoneyDetails.deposit_date
                // Showing the stored image and setting mSelectedImage lets an edit pass the
                // receipt check without picking a new image.
                if (addMoneyDetails.image != null) {
                    mSelectedImage = AppConstants.imageBaseUrl + addMoneyDetails.image
                    binding!!.ivDummyImage.visibility = View.GONE
                    binding!!.ivPickedImage.visibility = View.VISIBLE
                    onLoadImage(mSelectedImage, binding!!.ivPickedImage)
                }
            }
        }
        binding!!.submit.setOnClickListener {
            // Values are trimmed, so input of only spaces counts as empty.
            strAmount = binding!!.etAmount.text.toString().trim()
            chequeNumber = binding!!.etChequeNumber.text.toString().trim()
            strBankName = binding!!.etBankName.text.toString().trim()
            // The checks run top to bottom and stop at the first failure. For example, "0500"
            // fails the leading-zero check, "500" passes, and an empty date then fails before the
            // UTR number is looked at.
            if (strAmount.isEmpty()) {
                onFailure(getString(R.string.please_enter_valid_amount))
                binding!!.etAmount.requestFocus()
            } else if (strAmount.startsWith("0")) {
                onFailure(getString(R.string.amount_should_not_start_wit_zero))
                binding!!.etAmount.requestFocus()
            } else if (strDate.isEmpty()) {
                onFailure(getString(R.string.please_select_a_date))
            } else if (chequeNumber.isEmpty()) {
                onFailure(getString(R.string.please_enter_utr_number))
                binding!!.etChequeNumber.requestFocus()
            }else if (strBankName.isEmpty()) {
                onFailure(getString(R.string.please_enter_your_bank_name))
                binding!!.etBankName.requestFocus()
            } else if (mSelectedImage.isEmpty()) {
                onFailure(getString(R.string.please_select_reciept_image))
            } else {
                // With the PIN on, no request is sent here: the dialog calls verifyMpin, and
                // onPinVerified sends the request.
                if(viewModel!!.isPinEnabled().toString()=="yes")
                    showVerifyMpinDialog(this,this)

               else if (TYPE == "add") {
                    // The argument order differs between the two calls: addMoneyViaRTGS takes
                    // chequeNumber before strBankName, while addMoneymodify takes strBankName
                    // before chequeNumber.
                    viewModel!!.addMoneyViaRTGS(
                        strAmount,
                        strDate,
                        mSelectedImage,
                        strDeposiVia,
                        chequeNumber,
                        strBankName,
                        this
                    )
                } else viewModel!!.addMoneymodify(
                    strAmount,
                    strDate,
                    mSelectedImage,
                    strDeposiVia,
                    strBankName,
                    chequeNumber,
                    strDescrption,
                    add_money_id,
                    this
                )
            }
        }

        binding!!.etDepositDate.setOnClickListener {
            openDateCalendar(
                "type_dob",
                this,
                this,
                getString(R.string.date_format_picker)
            )
        }

        binding!!.ivGallery.setOnClickListener {
            pickFromGallery(
                this,
                this
            )
        }

        binding!!.ivCamera.setOnClickListener {
            pickFromCamera(
                this,
                this
            )
        }
    }

    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess() {
        hideProgress()
        // Clearing the task means Back from HomeActivity cannot return to this form.
        startActivity(Intent(this, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    /**
     * Also called directly from onCreate and setImage, where it hides any progress shown at that
     * moment.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        Glide.with(this).load(image).placeholder(R.drawable.gallery).error(R.drawable.gallery)
            .into(imageView)
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", position.toString())
    }

    /**
     * The date string comes from the calendar opened with R.string.date_format_picker, and it is
     * stored and shown unchanged.
     */
    override fun onDateSelected(date: String) {
        strDate = date
        binding!!.etDepositDate.setText(strDate)
    }

    override fun onTimeSelected(format: String) {
    }

    /**
     * Every picked image goes through the crop screen, and the result comes back to
     * onActivityResult.
     */
    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        // mSelectedImage holds the image reported by the picker until the cropped result in
        // onActivityResult replaces it.
        mSelectedImage = image
        CropImage.activity(fileUri).start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result codes other than OK and the crop error code, such as a cancel, leave
        // mSelectedImage as the picker's value and keep the old preview.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri: Uri = result.uri
                // Stores the Uri's path, not the Uri string, so later requests get a file path.
                mSelectedImage = resultUri.path!!
                setImage(resultUri.path!!)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                // Clearing the image makes the next submit ask for a receipt again.
                mSelectedImage = ""
                setImage(null)
                onFailure(error?.localizedMessage ?: error.toString())
            }
        }
        // super is called for every request code, including crop results.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setImage(image: String?) {
        // Null or empty input shows the placeholder view and hides the picked-image view.
        if (image?.isNotEmpty() == true) {
            binding!!.ivDummyImage.visibility = View.GONE
            binding!!.ivPickedImage.visibility = View.VISIBLE
            onLoadImage(image, binding!!.ivPickedImage)
        } else {
            binding!!.ivDummyImage.visibility = View.VISIBLE
            binding!!.ivPickedImage.visibility = View.GONE
        }
    }

    /**
     * Reuses the values captured at the submit click; any edits made while the dialog was open are
     * not read.
     */
    override fun onPinVerified() {
        hideProgress()
        if (TYPE == "add") {
            viewModel!!.addMoneyViaRTGS(
                strAmount,
                strDate,
                mSelectedImage,
                strDeposiVia,
                chequeNumber,
                strBankName,
                this
            )
        } else viewModel!!.addMoneymodify(
            strAmount,
            strDate,
            mSelectedImage,
            strDeposiVia,
            strBankName,
            chequeNumber,
            strDescrption,
            add_money_id,
            this
        )
    }

    override fun onSuccessWalletLimit(authResponse: AddMoneyResponse) {
        TODO("Not yet implemented")
    }

    override fun verifyMpin(mPin: String) {
        // Passes the entered PIN to the view model, and onPinVerified continues the submit flow.
        viewModel!!.verifyMpin(mPin)
    }

    override fun createMpin() {
    }
    /**
     * Closes the screen directly, and the back arrow in onCreate calls this as well.
     */
    override fun onBackPressed() {
        finish()
    }
}
