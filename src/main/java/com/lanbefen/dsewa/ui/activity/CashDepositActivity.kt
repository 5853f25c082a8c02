/*
 * Lets the user file a new cash deposit request for adding money, or edit an existing one, with an
 * amount, bank name, transaction id, deposit date and a receipt image. A JSON extra with earlier
 * deposit details switches the screen into modify mode and fills the form from it. The submit
 * handler checks the input and stores it in fields, then either calls the view model at once or
 * first opens the MPIN dialog, and onPinVerified sends the same stored values. The receipt image
 * is picked from the gallery or camera and cropped, and the cropped file path replaces
 * mSelectedImage. On success the app returns to HomeActivity with a fresh task.
 */
package com.lanbefen.dsewa.ui.activity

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
import com.lanbefen.dsewa.databinding.FragmentCashDepositBinding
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
import com.lanbefen.dsewa.util.showImageFullSizeDrawable
import com.lanbefen.dsewa.util.showVerifyMpinDialog
import com.theartofdev.edmodo.cropper.CropImage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class CashDepositActivity : BaseActivity(), KodeinAware,AddMoneyListener,DateImageListener,MPinDialogListener {

    override val kodein by kodein()
    private lateinit var binding: FragmentCashDepositBinding
    private lateinit var viewModel: AddMoneyViewModel
    private val factory: MainViewModelFactory by instance()
    /**
     * Holds either a local file path from picking and cropping, or a remote URL built from
     * imageBaseUrl plus the stored image name in modify mode; an empty value blocks submission.
     */
    private var mSelectedImage: String = ""
    private var strDate: String = ""
    private var strAmount: String = ""
    /**
     * Starts as "cash" but is replaced by the existing deposit's deposit_via when editing, so a
     * modify request keeps the original channel.
     */
    private var strDeposiVia: String = "cash"
    private var strBankName: String = ""
    private var transaction_id: String = ""
    /**
     * Either "add" or "modify", and it decides whether submit and onPinVerified call
     * addMoneyViaCash or addMoneymodify.
     */
    private var TYPE: String = "add"
    private var add_money_id: String = ""
    /**
     * A fixed description that is sent only with the modify request.
     */
    private var strDescrption: String = "modified"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_cash_deposit)
        viewModel = ViewModelProvider(this, factory).get(AddMoneyViewModel::class.java)
        viewModel.authListener = this
        binding.ivBack.setOnClickListener{onBackPressed()}
        // Data that decodes to null leaves the screen in add mode with an empty form.
        if (intent != null && intent.hasExtra(AppConstants.DATA)) {
            val data = Gson().fromJson<AddMoneyDetails>(
                intent.getStringExtra(AppConstants.DATA),
                AddMoneyDetails::class.java
            )
            if (data != null) {
                TYPE = "modify"
                binding.etAmount.setText(data.amount)
                if (data.bank_name != null) {
                    binding.etBankName.setText(data.bank_name)
                }
                if (data.reciept_number != null) {
                    binding.etTransactionId.setText(data.reciept_number)
                }
                if (data.deposit_date != null) {
                    binding.etDepositDate.setText(data.deposit_date)
                }
                if (data.id != null) {
                    add_money_id = data.id
                }
                if (data.deposit_via != null) {
                    strDeposiVia = data.deposit_via
                }
                if(data.deposit_date != null){
                    strDate = data.deposit_date
                }
                if (data.image != null) {
                    // If the user does not pick a new image, the modify request sends this URL
                    // string instead of a local file path.
                    mSelectedImage = AppConstants.imageBaseUrl + data.image
                    binding.ivDummyImage.visibility = View.GONE
                    binding.ivPickedImage.visibility = View.VISIBLE
                    onLoadImage(mSelectedImage,binding.ivPickedImage)
                }
            }
        }
        binding.submit.setOnClickListener {
            // These values are kept in fields rather than locals because onPinVerified has to
            // reuse them after the MPIN dialog closes; strDate is never read from the text field
            // and comes only from onDateSelected or the prefilled data.
            strAmount = binding.etAmount.text.toString().trim()
            strBankName = binding.etBankName.text.toString().trim()
            transaction_id = binding.etTransactionId.text.toString().trim()
            if(strAmount.isEmpty()){
                onFailure(getString(R.string.please_enter_valid_amount))
                binding.etAmount.requestFocus()
            }else if(strAmount.startsWith("0")){
                onFailure(getString(R.string.amount_should_not_start_wit_zero))
                binding.etAmount.requestFocus()
            }else if(mSelectedImage.isEmpty()){
                onFailure(getString(R.string.please_select_reciept_image))
            }else {
                // When the PIN is enabled, no request is sent here; it goes out only from
                // onPinVerified once the dialog's PIN has been verified.
                if ( viewModel.isPinEnabled().equals("yes")) {
                    showVerifyMpinDialog(
                        this,
                        this@CashDepositActivity
                    )
                } else {
                    if(TYPE.equals("add")) {
                        viewModel.addMoneyViaCash(
                                strAmount,
                                    strDate,
                            mSelectedImage,
                            strDeposiVia,
                                strBankName,transaction_id,
                            this
                        )
                    }else {
                        viewModel.addMoneymodify(
                                strAmount,
                                    strDate,
                            mSelectedImage,
                            strDeposiVia,
                                strBankName,transaction_id,
                                strDescrption,
                                add_money_id,
                            this
                        )
                    }
                }
            }
        }
        binding.ivScanner.setOnClickListener{
            showImageFullSizeDrawable(R.drawable.scanner_id,this)
        }
        binding.etDepositDate.setOnClickListener {
            // The format string from resources decides the shape of the date text that comes back
            // through onDateSelected.
            val dob_format = getString(R.string.date_format_picker)
            openDateCalendar(
                "type_dob",
                this@CashDepositActivity,
                this,
                dob_format
            )
        }
        binding.ivGallery.setOnClickListener {
            pickFromGallery(this, this)
        }
        binding.ivCamera.setOnClickListener {
            pickFromCamera(this, this)
        }

    }

    /**
     * Sends the values captured at the last submit tap, so the form must have been submitted and
     * validated before this callback runs.
     */
    override fun onPinVerified() {
        hideProgress()
        if (TYPE.equals("add")) {
            viewModel.addMoneyViaCash(strAmount,strDate,mSelectedImage,strDeposiVia,strBankName,transaction_id,this)
        } else {

            viewModel.addMoneymodify(strAmount,strDate,mSelectedImage,strDeposiVia,strBankName,transaction_id,strDescrption,add_money_id,this)
        }
    }

    /**
     * Hands the PIN entered in the dialog to the view model, which does the verification.
     */
    override fun verifyMpin(mPin: String) {
        viewModel.verifyMpin(mPin)
    }

    override fun createMpin() {

    }

    override fun onSuccessWalletLimit(authResponse: AddMoneyResponse) {
        TODO("Not yet implemented")
    }


    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess() {
        hideProgress()
        val backIntent = Intent(this, HomeActivity::class.java)
        // Clearing the task removes this screen and the screens below it, so pressing Back from
        // Home cannot return to a deposit that was already sent.
        backIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(backIntent)
    }

    /**
     * Progress is hidden here because loading an image counts as the end of the current work;
     * Glide shows the gallery drawable while loading and also on error.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        Glide.with(this).load(image) .placeholder(R.drawable.gallery)
            .error(R.drawable.gallery).into(imageView)
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message,this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", position.toString())
    }

    /**
     * Both the field and the text box are updated, because submit reads the date only from
     * strDate.
     */
    override fun onDateSelected(date: String) {
        strDate = date
        binding.etDepositDate.setText(strDate)
    }

    override fun onTimeSelected(format: String) {
    }

    /**
     * The uncropped path is stored first and the crop screen is then opened; a successful crop in
     * onActivityResult replaces it with the cropped file's path.
     */
    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        mSelectedImage = image
        CropImage.activity(fileUri).start(this)
    }

    /**
     * Result codes other than OK and the crop error code leave mSelectedImage and the preview
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val mCompressedFilePath = result.uri
                mSelectedImage = mCompressedFilePath.path!!
                setImage(mSelectedImage)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                // Clearing the path means submit fails validation until the user picks a new
                // image.
                mSelectedImage = ""
                setImage(null)
                onFailure(error?.message ?: getString(R.string.please_select_reciept_image))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null or empty path shows the dummy placeholder and hides the picked-image view.
     */
    private fun setImage(image: String?) {
        if (image != null && image.isNotEmpty()) {
            binding.ivDummyImage.visibility = View.GONE
            binding.ivPickedImage.visibility = View.VISIBLE
            onLoadImage(image, binding.ivPickedImage)
        } else {
            binding.ivDummyImage.visibility = View.VISIBLE
            binding.ivPickedImage.visibility = View.GONE
        }
    }

    /**
     * Closes this screen directly instead of using the default back handling; the back arrow also
     * goes through here.
     */
    override fun onBackPressed() {
        finish()
    }
}
