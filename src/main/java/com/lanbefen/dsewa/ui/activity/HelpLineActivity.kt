/*
 * Shows a helpline screen where the user can call, open WhatsApp or send an email using the text
 * shown in the phone and email views, or open TalkToAdminActivity. The call and WhatsApp icons
 * shake from creation until any call, WhatsApp or phone-text tap stops both animations. A
 * ProfileViewModel is obtained and this activity is registered as its listener. Its
 * ProfileListener callbacks only hide or show progress or display messages, and two of them have
 * empty bodies. Launching the screen with the AppConstants.DATA extra hides the talk-to-admin
 * button.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.responses.transactionresponse.TransactionDetails
import com.lanbefen.dsewa.databinding.ActvityAppHelplineBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.ProfileListener
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.callFromUtil
import com.lanbefen.dsewa.util.emailFromUtil
import com.lanbefen.dsewa.util.goToWhatsApp
import com.lanbefen.dsewa.util.hide
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class HelpLineActivity : BaseActivity(), KodeinAware, ProfileListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var binding: ActvityAppHelplineBinding
    private lateinit var viewModel: ProfileViewModel
    private var mSelectedImage: String = ""

    private var strAmount: String = ""
    private var strRemarks: String = ""
    private var strPurpose: String = ""
    private var strNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.actvity_app_helpline)
        viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        viewModel.authListener = this
        binding.ivBack.setOnClickListener { onBackPressed() }

        // Only checks whether the extra is present; its value is not read. The button stays
        // visible when the extra is absent.
        if (intent != null) {
            if (intent.hasExtra(AppConstants.DATA)) {
                binding.ivTalkToAdmin.hide()
            }
        }

        // Each contact tap stops both shake animations before acting, so the hint ends as soon as
        // the user picks any call or WhatsApp option.
        binding.ivCall.setOnClickListener {
            binding.ivCall.clearAnimation()
            binding.ivWhatsapp.clearAnimation()
            // Passes the phone text as displayed, untrimmed, while the WhatsApp handler below
            // trims it first.
            callFromUtil(this, binding.tvPhone.text.toString())
        }
        binding.ivWhatsapp.setOnClickListener {
            binding.ivCall.clearAnimation()
            binding.ivWhatsapp.clearAnimation()

            val mPhone = binding.tvPhone.text.toString()
            goToWhatsApp(mPhone.trim(), this)

        }
        // Tapping the number itself behaves the same as the call icon.
        binding.tvPhone.setOnClickListener {
            binding.ivCall.clearAnimation()
            binding.ivWhatsapp.clearAnimation()
            callFromUtil(this, binding.tvPhone.text.toString())
        }

        // Tapping the email text does not clear the shake animations, unlike the phone and
        // WhatsApp taps.
        binding.tvEmailAddress.setOnClickListener {
            emailFromUtil(this, binding.tvEmailAddress.text.toString())
        }
        binding.ivTalkToAdmin.setOnClickListener {
            startActivity(
                Intent(
                    this@HelpLineActivity,
                    TalkToAdminActivity::class.java
                )
            )
        }

        // Animations start after all listeners are attached. Each icon gets its own loaded
        // animation instance.
        binding.ivCall.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
        binding.ivWhatsapp.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))


    }

    /**
     * Left empty because this screen shows no transaction details.
     */
    override fun onGetTranactionDetail(details: TransactionDetails) {

    }

    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess(user: User) {
        hideProgress()
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * Only hides progress; no message is shown for a logout error.
     */
    override fun onLogOutError(message: String) {
        hideProgress()
    }

    /**
     * Left empty; this screen loads no images.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {

    }

    override fun onPdfGenerated(pdfurl: String, subpath: String) {
        hideProgress()
    }

    /**
     * Closes the screen directly with finish.
     */
    override fun onBackPressed() {
        finish()
    }



}
