/*
 * Runs a two-step four-digit PIN setup: the user enters a PIN, presses the button, then enters it
 * again, and only matching entries are passed to the view model's createMpin. The activity
 * registers itself as the view model's authListener, so results come back through the
 * PinViewListener callbacks below. TYPE holds the current step and is shared by the button
 * handler, the back handler and the pin-created callbacks. strFrom, read from the launching
 * intent, decides whether leaving opens LoginActivity in a cleared task or just finishes.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.databinding.ActivityCreateMpinBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.PinViewListener
import com.lanbefen.dsewa.ui.viewmodel.MPinViewModel
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage

import `in`.arjsna.passcodeview.PassCodeView

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import org.kodein.di.android.kodein

class MPinActivity : BaseActivity(), PinViewListener, KodeinAware {

    override val kodein: Kodein by kodein()
    private lateinit var viewModel: MPinViewModel
    private lateinit var binding: ActivityCreateMpinBinding
    private val factory: MainViewModelFactory by instance()
    private var gson: Gson? = null
    /**
     * Only the value "register" changes skip and back behaviour; any other value closes the
     * screen.
     */
    private var strFrom: String = "login"

    // first entry of the pin, then its confirmation
    private val NEW = "new"
    private val CONFIRM = "confirm"

    /**
     * Always NEW or CONFIRM, and starts at NEW.
     */
    private var TYPE: String = "new"
    /**
     * Holds the latest text from the pass code view, replaced on every change.
     */
    private var strPasscode = ""
    private var strNewPasscode = ""
    private var strConfirmPassCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = Gson()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_mpin)
        viewModel = ViewModelProvider(this, factory).get(MPinViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.authListener = this
        // The observer only logs the user as JSON; nothing else reads it.
        viewModel.getLoggedInUser().observe(this, Observer { user ->
            if (user != null) {
                printLog("User : ", gson!!.toJson(user))
            }
        })

        // GET CALLING SCREEN FROM INTENT
        if (intent != null && intent.hasExtra("from")) {
            // The !! throws if the extra exists but holds no string.
            strFrom = intent.getStringExtra("from")!!
        }

        // ON SKIP BUTTON CLICK
        binding.tvSkip.setOnClickListener {
            // From registration, skipping clears the task and starts login; otherwise this screen
            // simply closes.
            if (strFrom == "register") {
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else {
                finish()
            }
        }

        // ON TEXT CHANGE
        binding.passCodeView.setOnTextChangeListener(object : PassCodeView.TextChangeListener {
            override fun onTextChanged(text: String) {
                strPasscode = text
            }
        })

        // ON CONFIRM BUTTON CLICK
        binding.buttonVerify.setOnClickListener {
            // Example: "12" gets the four-digit error and the step stays unchanged, while "1234"
            // moves on.
            if (strPasscode.length == 4) {
                if (TYPE == NEW) {
                    // The first entry is stored, the labels switch to confirm mode, and the view
                    // is reset so the second entry starts empty.
                    TYPE = CONFIRM
                    strNewPasscode = strPasscode
                    binding.tvTitle.text = getString(R.string.confirm_your_mpin)
                    binding.buttonVerify.text = getString(R.string.submit)
                    binding.passCodeView.reset()
                } else {
                    strConfirmPassCode = strPasscode
                    // Example: 1234 then 1243 shows the mismatch error and stays in CONFIRM, so
                    // only the confirmation has to be typed again.
                    if (strNewPasscode == strConfirmPassCode) {
                        viewModel.createMpin(strNewPasscode)
                    } else {
                        onFailure(getString(R.string.pin_do_not_match))
                    }
                }
            } else {
                onFailure(getString(R.string.please_enter_four_digit_pin_code))
            }
        }
    }

    /**
     * Progress shown here is hidden by each of the other callbacks.
     */
    override fun onStarted() {
        showProgress(false)
    }

    override fun onLogOutError(message: String) {
        hideProgress()
    }

    override fun onPinConfirMation(picode: String) {
        hideProgress()
    }

    override fun onPinCreated() {
        hideProgress()
        // Resetting to NEW first makes onBackPressed take the exit branch instead of returning to
        // the first entry step.
        TYPE = NEW
        onBackPressed()
    }

    override fun onPinCreated(picode: String) {
        hideProgress()
        TYPE = NEW
        onBackPressed()
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * Also used for local validation errors, so hideProgress runs even when no request was
     * started.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onBackPressed() {
        // In the confirm step, back returns to the first entry step instead of leaving; the stored
        // first PIN is overwritten on the next pass.
        if (TYPE == CONFIRM) {
            TYPE = NEW
            binding.tvTitle.text = getString(R.string.create_your_mpin)
            binding.buttonVerify.text = getString(R.string.next)
            binding.passCodeView.reset()
        } else {
            if (strFrom == "register") {
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else {
                finish()
            }
        }
    }
}
