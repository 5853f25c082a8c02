/*
 * Lets the user change their password and then signs them out. The submit handler reads three
 * fields, checks them locally, and passes the old and new values to
 * ProfileViewModel.changePassword. The view model answers through the ProfileListener callbacks on
 * this activity, which onCreate registers as authListener. On success, LogOut deletes the stored
 * user, resets preferences and restarts the app at LoginActivity as a new task. Validation stops
 * at the first failing field, focuses it and shows one message.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.responses.transactionresponse.TransactionDetails
import com.lanbefen.dsewa.databinding.ActivityChangePasswordBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.ProfileListener
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel
import com.lanbefen.dsewa.util.isValidPassword
import com.lanbefen.dsewa.util.isVisibleOrNot
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class ChangePasswordActivity : BaseActivity(), KodeinAware , ProfileListener{
    override val kodein by kodein()
    private lateinit var binding: ActivityChangePasswordBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * Resolved lazily through Kodein, so it is first read in onCreate, after the kodein property
     * is available.
     */
    private val factory: MainViewModelFactory by instance()

    /**
     * These hold the trimmed values from the latest submit tap. They start empty and are
     * overwritten on every tap.
     */
    private var strOldPassword: String = ""
    private var strNewPassword: String = ""
    private var strConfirmPassword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_change_password
        )

        // The authListener must be set before any view model call, or its progress and result
        // callbacks would not reach this activity.
        viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        viewModel.authListener = this

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.submit.setOnClickListener {

            // Trimming makes "pass1 " in the new field match "pass1" in the confirm field.
            strOldPassword = binding.etCurrentPassword.text.toString().trim()

            strNewPassword = binding.etNewPassword.text.toString().trim()

            strConfirmPassword = binding.etConfirmPassword.text.toString().trim()

            // The checks run in a fixed order: current, then new, then confirm. Each failure
            // returns early, so only one error appears per tap.
            if (!isValidPassword(strOldPassword)) {
                binding.etCurrentPassword.requestFocus()
                // setSelection with the text length puts the cursor after the last character of
                // the focused field.
                binding.etCurrentPassword.setSelection(strOldPassword.length)
                onFailure(getString(R.string.please_enter_valid_current_password))
                return@setOnClickListener
            }

            if (!isValidPassword(strNewPassword)) {
                binding.etNewPassword.requestFocus()
                binding.etNewPassword.setSelection(strNewPassword.length)
                onFailure(getString(R.string.please_enter_valid_new_password))
                return@setOnClickListener
            }

            // The confirm value gets no isValidPassword check of its own. It only has to equal the
            // new password, which already passed that check.
            if (strConfirmPassword != strNewPassword) {
                binding.etConfirmPassword.requestFocus()
                binding.etConfirmPassword.setSelection(strConfirmPassword.length)
                onFailure(getString(R.string.password_do_not_match))
                return@setOnClickListener
            }

            // This line is reached only when all three checks pass. The outcome comes back through
            // onStarted and then onSuccess, onFailure or onFailureMessage.
            viewModel.changePassword(
                strOldPassword,
                strNewPassword
            )
        }

        binding.ivOldPassword.setOnClickListener {
            isVisibleOrNot(binding.etCurrentPassword, binding.ivOldPassword)
        }
        binding.ivNewPassword.setOnClickListener {
            isVisibleOrNot(binding.etNewPassword, binding.ivNewPassword)
        }
        binding.ivConfirmPassword.setOnClickListener {
            isVisibleOrNot(binding.etConfirmPassword, binding.ivConfirmPassword)
        }

    }

    override fun onStarted() {
        showProgress(false)
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    /**
     * Shows the message as a toast, while onFailure uses showAppErrorMessage. Both hide progress
     * first.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onPdfGenerated(pdfurl: String, subpath: String) {
        hideProgress()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {

    }

    override fun onLogOutError(message: String) {
        hideProgress()
    }

    /**
     * The User argument is not read. A successful change always leads to sign-out.
     */
    override fun
            onSuccess(user: User) {
        hideProgress()
        LogOut()
    }

    override fun onGetTranactionDetail(details: TransactionDetails) {
    }

    fun LogOut() {
        // The body runs on AsyncTask's shared background executor, off the main thread, so
        // deleteUser and the preference writes do not run on the UI thread.
        AsyncTask.execute(Runnable {
            val intent = Intent(
                this@ChangePasswordActivity,
                LoginActivity::class.java
            )
            viewModel.deleteUser()
            viewModel.preference.clearPrefrences()
            // This write must come after clearPrefrences, or the clear would erase it.
            viewModel.preference.setStringValue("intro_required", "false")
            // CLEAR_TASK together with NEW_TASK removes every existing activity in the task, so
            // Back from the login screen cannot return here.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        })


    }

    override fun onBackPressed() {
        finish()
    }

}
