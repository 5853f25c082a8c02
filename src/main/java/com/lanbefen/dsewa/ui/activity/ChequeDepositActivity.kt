/*
 * Collects a cheque deposit (amount, deposit date, cheque number, bank name and a receipt image)
 * and submits it through AddMoneyViewModel, either as a new request or as a change to an existing
 * one. If the launching intent carries AddMoneyDetails as JSON under DATA, the form is prefilled
 * and the mode switches from "add" to "modify". The submit handler checks the fields in a fixed
 * order. It then either submits at once or, when the view model reports the PIN as enabled, shows
 * the MPIN dialog and leaves submission to onPinVerified. Date and image pickers report back
 * through DateImageListener callbacks, and a picked image is cropped before its path is kept.
 * Request progress and results come back through the AddMoneyListener callbacks registered in
 * onCreate.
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
import com.lanbefen.dsewa.databinding.FragmentChequeDepositBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.AddMoneyListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel
import com.lanbefen.dsewa.util.AppConstants.Companion.DATA
import com.lanbefen.dsewa.util.AppConstants.Companion.imageBaseUrl
import com.lanbefen.dsewa.util.openDateCalendar
import com.lanbefen.dsewa.util.pickFromCamera
import com.lanbefen.dsewa.util.pickFromGallery
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.showVerifyMpinDialog
import com.theartofdev.edmodo.cropper.CropImage

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class ChequeDepositActivity : BaseActivity(), KodeinAware, AddMoneyListener, DateImageListener,MPinDialogListener {

    /**
     * Set only in onCreate, and every later access uses !!, so no callback may run before
     * setContentView.
     */
    private var binding: FragmentChequeDepositBinding? = null
    private var viewModel: AddMoneyViewModel? = null
    override val kodein: Kodein by closestKodein()
    /**
     * Resolved lazily from the Kodein container found by closestKodein; its first use is when
     * ViewModelProvider is built in onCreate.
     */
    private val factory: MainViewModelFactory by instance()
    /**
     * In modify mode this holds imageBaseUrl plus the stored image name; after cropping it holds a
     * local file path. The empty string means no receipt is chosen, and submission is then
     * blocked.
     */
    private var mSelectedImage: String? = ""
    /**
     * Set only from onDateSelected or from the prefilled deposit_date. The submit handler reads
     * this field, not the text of etDepositDate.
     */
    private var strDate: String? = ""
    private var strAmount: String = ""
    private var strDeposiVia: String = "cheque"
    private var strBankName: String? = ""
    private var chequeNumber: String = ""
    /**
     * Either "add" or "modify". It decides which view model call both the submit handler and
     * onPinVerified make.
     */
    private var TYPE: String = "add"
    private var add_money_id: String? = ""
    /**
     * A fixed description sent only with addMoneymodify; nothing in this class changes it.
     */
    private var strDescrption: String? = "modified"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_cheque_deposit)

        viewModel = ViewModelProvider(this, factory).get(AddMoneyViewModel::class.java)

        // Registers this activity to receive the view model's onStarted, onSuccess and failure
        // callbacks.
        viewModel!!.authListener = this

        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
        if (intent != null && intent.hasExtra(DATA)) {
            val bankFields = Gson().fromJson(
                intent.getStringExtra(DATA), AddMoneyDetails::class.java
            )
            // Any non-null parse switches to modify mode, even when no field is set. Each field is
            // copied only when present, so the layout keeps its defaults for the missing ones.
            if (bankFields != null) {
                TYPE = "modify"
                if (bankFields.amount != null)
                    binding!!.etAmount.setText(bankFields.amount)
                if (bankFields.bank_name != null)
                    binding!!.etBankName.setText(bankFields.bank_name)
                if (bankFields.reciept_number != null)
                    binding!!.etChequeNumber.setText(bankFields.reciept_number)
                if (bankFields.deposit_date != null)
                    binding!!.etDepositDate.setText(bankFields.deposit_date)
                if (bankFields.id != null)
                    add_money_id = bankFields.id
                if (bankFields.deposit_via != null)
                    strDeposiVia = bankFields.deposit_via
                if (bankFields.deposit_date != null)
                    strDate = bankFields.deposit_date

                // The stored image name becomes a full URL so Glide can load it, and so the
                // non-empty image check on submit passes without a new pick.
                if (bankFields.image != null) {
                    mSelectedImage = imageBaseUrl + bankFields.image
                    binding!!.ivDummyImage.visibility = View.GONE
                    binding!!.ivPickedImage.visibility = View.VISIBLE
                    onLoadImage(mSelectedImage!!, binding!!.ivPickedImage)
                }

            }
        }

        // Field values are saved into members here because onPinVerified runs later from the
        // dialog and must send these same values.
        binding!!.submit.setOnClickListener {
            strAmount = binding!!.etAmount.text.toString().trim()
            chequeNumber = binding!!.etChequeNumber.text.toString().trim()
            strBankName = binding!!.etBankName.text.toString().trim()
            // The checks run in order and only the first failure is shown. For example, amount
            // "050" passes the empty check, fails the leading-zero check and moves focus to the
            // amount field before the date is ever looked at.
            if (strAmount.isEmpty()) {
                onFailure(getString(R.string.please_enter_valid_amount))
                binding!!.etAmount.requestFocus()
            }
            else if(strAmount.startsWith("0")){
                onFailure(getString(R.string.amount_should_not_start_wit_zero))
                binding!!.etAmount.requestFocus()
            }
            else if (strDate!!.isEmpty()) {
                onFailure(getString(R.string.please_select_a_date))
            } else if (chequeNumber.isEmpty()) {
                onFailure(getString(R.string.please_enter_your_cheque_number))
                binding!!.etChequeNumber.requestFocus()
            } else if (strBankName!!.isEmpty()) {
                onFailure(getString(R.string.please_enter_your_bank_name))
                binding!!.etBankName.requestFocus()
            } else if (mSelectedImage!!.isEmpty()) {
                onFailure(getString(R.string.please_select_reciept_image))
            }else {
                // isPinEnabled returns a string. Only an exact "yes" routes through the MPIN
                // dialog; any other value submits at once.
                if(viewModel!!.isPinEnabled() == "yes"){
                    showVerifyMpinDialog(this,this)
                }
                else{
                    if (TYPE == "add") {
                        viewModel!!.addMoneyViaCheque(
                            strAmount,
                            strDate!!,
                            mSelectedImage!!,
                            strDeposiVia,
                            chequeNumber,
                            strBankName!!,
                            this
                        )
                    } else {

                        viewModel!!.addMoneymodify(
                            strAmount,
                            strDate!!,
                            mSelectedImage!!,
                            strDeposiVia,
                            strBankName!!,
                            chequeNumber,
                            strDescrption!!,
                            add_money_id!!,
                            this
                        )
                    }
                }

            }

        }

        // The chosen date comes back through onDateSelected, formatted with the pattern from
        // resources.
        binding!!.etDepositDate.setOnClickListener {
            openDateCalendar(
                "type_dob", this, this, getString(R.string.date_format_picker)
            )
        }

        binding!!.ivGallery.setOnClickListener {
            pickFromGallery(this, this)
        }
        binding!!.ivCamera.setOnClickListener {
            pickFromCamera(this, this)
        }

    }

    override fun onStarted() {
        showProgress(false)
    }

    /**
     * Starts HomeActivity as the new root of a cleared task, so Back cannot return to this form.
     */
    override fun onSuccess() {
        hideProgress()
        val intent= Intent(this,HomeActivity::class.java)
        intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * The placeholder and the error image are the same gallery drawable, so a failed load looks
     * like no image was loaded.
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
     * Sends the values saved at the last submit click, branching on TYPE exactly as the submit
     * handler does.
     */
    override fun onPinVerified() {
        hideProgress()
        if (TYPE == "add") {
            viewModel!!.addMoneyViaCheque(
                strAmount,
                strDate!!,
                mSelectedImage!!,
                strDeposiVia,
                chequeNumber,
                strBankName!!,
                this
            )
        } else {
            viewModel!!.addMoneymodify(
                strAmount,
                strDate!!,
                mSelectedImage!!,
                strDeposiVia,
                strBankName!!,
                chequeNumber,
                strDescrption!!,
                add_money_id!!,
                this
            )
        }
    }

    override fun onSuccessWalletLimit(authResponse: AddMoneyResponse) {
        TODO("Not yet implemented")
    }

    /**
     * The date string is stored as given, and that stored string is the value sent on submit.
     */
    override fun onDateSelected(date: String) {
        strDate = date
        binding!!.etDepositDate.setText(strDate.toString())
    }

    override fun onTimeSelected(format: String) {

    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        // mSelectedImage keeps the picker's value until the cropped result below replaces it
        // along with the preview image.
        mSelectedImage = image
        // The crop screen's outcome arrives in onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(fileUri).start(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // On success the cropped file path replaces the picker's value and the preview. On a crop
        // error the selection is cleared, so submit asks for an image again. Any other result
        // code, such as a cancelled crop, leaves both the value and the preview unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                mSelectedImage = resultUri.path!!
                setImage(resultUri.path!!)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                mSelectedImage = ""
                setImage(null)
                onFailure(error?.localizedMessage ?: error.toString())
            }
        }
        // Called for every request code, so results not handled here still reach the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null or empty path shows the placeholder view and hides the picked-image view.
     */
    private fun setImage(image: String?) {
        if (image != null && image.isNotEmpty()) {
            binding!!.ivDummyImage.visibility = View.GONE
            binding!!.ivPickedImage.visibility = View.VISIBLE
            onLoadImage(image, binding!!.ivPickedImage)
        } else {
            binding!!.ivDummyImage.visibility = View.VISIBLE
            binding!!.ivPickedImage.visibility = View.GONE
        }
    }

    /**
     * Finishes directly instead of using the default Back handling; the back arrow in onCreate
     * calls this too.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Only passes the entered PIN to the view model; nothing in this class calls onPinVerified
     * directly.
     */
    override fun verifyMpin(mPin: String) {
        viewModel!!.verifyMpin(mPin)
    }

    override fun createMpin() {

    }
}
