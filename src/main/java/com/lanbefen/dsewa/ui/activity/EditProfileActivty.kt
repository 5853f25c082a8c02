/*
 * Lets the user edit their name, email, profile picture and the front and back images of an ID
 * proof, then submits them through ProfileViewModel. The observed logged-in user fills the fields,
 * and stored image paths are turned into full URLs with AppConstants.imageBaseUrl. Each image
 * click sets TYPE before opening the picker, and onIMageSelected reads TYPE to decide which image
 * field and view get the result. The activity registers itself as the view model's authListener,
 * so request progress, success and failure come back through the ProfileListener callbacks here.
 * While the user's status is "temp_login", neither the back icon nor the system back button leaves
 * the screen.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.responses.transactionresponse.TransactionDetails
import com.lanbefen.dsewa.databinding.ActivityEditProfileBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.listener.ProfileListener
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.isEmailValid
import com.lanbefen.dsewa.util.pickImage
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class EditProfileActivty : BaseActivity(), KodeinAware, ProfileListener, DateImageListener,
    MPinDialogListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    /**
     * Both are assigned in onCreate and dereferenced with !! everywhere else, so all other code
     * assumes onCreate has already run.
     */
    private var viewModel: ProfileViewModel? = null
    private var binding: ActivityEditProfileBinding? = null

    // 0 = profile image, 1 = ID proof front, 2 = ID proof back
    private var TYPE = 0;
    /**
     * Each image string holds either a URL built from the stored user or the string returned by
     * the picker; an empty string means no image, which the update validation rejects.
     */
    private var strFrontImage = ""
    private var strProfileImage = ""
    private var strBackImage = ""
    /**
     * Filled from the stored user, then overwritten with the trimmed field text when Update is
     * clicked.
     */
    private var strName = ""
    private var strEmail = ""
    private var strProofType = ""

    /**
     * Stays false until the observer sees a user whose status is exactly "temp_login"; both back
     * paths check it.
     */
    private var TEMP_LOGIN = false
    private var NAMETAG = EditProfileActivty::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityEditProfileBinding>(
            this,
            R.layout.activity_edit_profile
        )
        viewModel =
            ViewModelProvider(this, factory).get<ProfileViewModel>(ProfileViewModel::class.java)
        // Set before any request so that the view model's callbacks reach this activity.
        viewModel?.authListener = this

        binding!!.ivBack.setOnClickListener {
            if (!TEMP_LOGIN) {
                onBackPressed()
            }

        }

        // Runs on every emission of the stored user, and each run resets the text fields and image
        // strings from that record.
        viewModel!!.getLoggedInUser().observe(this, Observer {
            if (it != null) {
                TEMP_LOGIN = it.status.equals("temp_login")
                if (TEMP_LOGIN) {
                    binding!!.ivBack.visibility = View.INVISIBLE
                    // The notice appears only when it is non-null and non-empty, after the
                    // localized notice label.
                    if (it.notice != null && it.notice!!.isNotEmpty()) {
                        binding!!.tvNotice.visibility = View.VISIBLE
                        binding!!.tvNotice.text = getString(R.string.notice) + ": " + it.notice
                    } else {
                        binding!!.tvNotice.visibility = View.GONE
                    }
                } else {
                    binding!!.ivBack.visibility = View.VISIBLE
                    binding!!.tvNotice.visibility = View.GONE
                }

                if (it.name != null) {
                    strName = it.name!!
                    binding!!.etUserName.setText(strName)
                }
                if (it.email != null) {
                    strEmail = it.email!!
                    binding!!.etUserEmail.setText(strEmail)
                }
                if (it.proof_type != null) {
                    strProofType = it.proof_type!!
                    var strProofType1 = ""
                    // Maps stored keys to display names, for example "pan_card" shows "…: Pan
                    // Card"; any other key leaves strProofType1 empty, so the label keeps its
                    // layout text.
                    when (strProofType) {
                        "driving_licence" -> strProofType1 = "Driving Licence"
                        "pan_card" -> strProofType1 = "Pan Card"
                        "aadhar_card" -> strProofType1 = "Aadhar Card"
                    }

                    if (strProofType1.isNotEmpty()) {
                        binding!!.tvProofType.text =
                            getString(R.string.address_proof_type) + ": " + strProofType1
                    }

                }
                // Stored paths are relative, so for example "abc.jpg" becomes imageBaseUrl +
                // "abc.jpg"; empty paths are skipped, so the string stays empty and validation
                // still catches it.
                if (it.profile_pic != null && it.profile_pic!!.isNotEmpty()) {
                    strProfileImage = AppConstants.imageBaseUrl + it.profile_pic
                    onLoadImage(strProfileImage, binding!!.ivUserImage)
                }
                if (it.license_front != null && it.license_front!!.isNotEmpty()) {
                    strFrontImage = AppConstants.imageBaseUrl + it.license_front
                    onLoadImage(strFrontImage, binding!!.ivFrontImage)
                }
                if (it.license_back != null && it.license_back!!.isNotEmpty()) {
                    strBackImage = AppConstants.imageBaseUrl + it.license_back
                    onLoadImage(strBackImage, binding!!.ivBackImage)
                }


            }
        })



        // Checks run in a fixed order and stop at the first failure: profile image, name, email
        // (non-empty and isEmailValid), front image, then back image. Only a fully valid form
        // reaches updateProfile, and focus moves only for the two text fields.
        binding!!.buttonUpadate.setOnClickListener {
            strName = binding!!.etUserName.text.toString().trim()
            strEmail = binding!!.etUserEmail.text.toString().trim()

            if (strProfileImage.isEmpty()) {
                onFailure(getString(R.string.please_select_profile_image))
            } else if (strName.isEmpty()) {
                onFailure(getString(R.string.please_enter_your_name))
                binding!!.etUserName.requestFocus()
            } else if (!(strEmail.isNotEmpty() && isEmailValid(strEmail))) {
                onFailure(getString(R.string.please_enter_valid_email_addres))
                binding!!.etUserEmail.requestFocus()
            } else if (strFrontImage.isEmpty()) {
                onFailure(getString(R.string.please_select_your_selected_id_proof_front_image))
            } else if (strBackImage.isEmpty()) {
                onFailure(getString(R.string.please_select_your_selected_id_proof_back_image))
            } else {
                updateProfile()
            }

        }

        binding!!.ivUserImage.setOnClickListener {
            // TYPE must be set before the picker opens, because onIMageSelected reads it to choose
            // the target.
            TYPE = 0
            pickImage(this, this, true)
        }

        binding!!.ivFrontImage.setOnClickListener {
            TYPE = 1
            pickImage(this, this, true)
        }

        binding!!.ivBackImage.setOnClickListener {
            TYPE = 2

            pickImage(this, this, true)
        }
    }


    private fun updateProfile() {

        // Images the user did not replace are passed as the full URLs built in the observer.
        viewModel!!.updateProfile(strName, strEmail, strProfileImage, strFrontImage, strBackImage,this)
    }

    override fun onStarted() {
        // Shown when a request starts; every result callback below calls hideProgress to dismiss
        // it.
        showProgress(false)
    }


    override fun onSuccess(user: User) {
        hideProgress()
        // A "pending" status signs the user out: the stored user and preferences are cleared, and
        // "intro_required" is written after the clear so that it survives. LoginActivity then
        // starts with CLEAR_TASK and NEW_TASK, which removes this screen from the back stack.
        if (user.status.equals("pending")) {
            // Runs on AsyncTask's background executor, which keeps the deletion and preference
            // writes off the main thread.
            AsyncTask.execute {
                val intent1 = Intent(this, LoginActivity::class.java)
                viewModel!!.deleteUser()
                viewModel!!.preference.clearPrefrences()
                viewModel!!.preference.setStringValue("intro_required", "false")
                intent1.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent1)
            }
        } else {
            // For any other status, a temp-login user stays on this screen, because onBackPressed
            // finishes only when TEMP_LOGIN is false.
            onBackPressed()
        }

    }

    /**
     * Also called by the observer and by the picker callback, and it hides the progress indicator
     * each time. Glide shows the gallery drawable while loading and on error.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        Glide.with(this)
            .load(image)
            .placeholder(R.drawable.gallery)
            .error(R.drawable.gallery)
            .into(imageView)
    }


    /**
     * Validation errors and request failures go through this app message, while onFailureMessage
     * shows a short toast.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * These ProfileListener results only dismiss the progress indicator on this screen.
     */
    override fun onLogOutError(message: String) {
        hideProgress()
    }

    override fun onGetTranactionDetail(details: TransactionDetails) {
        hideProgress()
    }

    override fun onPdfGenerated(pdfurl: String, subpath: String) {
        hideProgress()
    }

    override fun onDateSelected(date: String) {

    }

    override fun verifyMpin(mPin: String) {
    }


    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        // A TYPE outside 0 to 2 is ignored. An empty picker result clears the matching string but
        // leaves the old picture in view, and the update check then rejects it.
        when (TYPE) {
            0 -> {
                strProfileImage = image!!
                if (strProfileImage.isNotEmpty()) {
                    onLoadImage(strProfileImage, binding!!.ivUserImage)
                }
            }
            1 -> {
                strFrontImage = image!!
                if (strFrontImage.isNotEmpty()) {
                    onLoadImage(strFrontImage, binding!!.ivFrontImage)
                }
            }
            2 -> {
                strBackImage = image!!
                if (strBackImage.isNotEmpty()) {
                    onLoadImage(strBackImage, binding!!.ivBackImage)
                }
            }
        }
    }

    override fun createMpin() {

    }

    /**
     * Does not call super, so leaving is done only through finish, and it is blocked while
     * TEMP_LOGIN is true.
     */
    override fun onBackPressed() {
        if (!TEMP_LOGIN) {
            finish()
        }

    }

    override fun onTimeSelected(format: String) {

    }
}
