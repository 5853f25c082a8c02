/*
 * Collects a recipient number, amount, purpose and remarks for a transfer out of the user's remit
 * balance, checks them on the device, and passes them to SendMoneyDetailActivity as a JSON string.
 * The observed logged-in user supplies wallet_balance, which caps the amount. getWalletLimit
 * reports back through onSuccessWalletLimit and sets maxAmount. The activity registers as the view
 * model's listener before any call, so progress, errors and results come back through the
 * AddMoneyListener methods below. The submit handler makes no network call; it only starts the
 * next activity.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.SendMoneyDetail
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyResponse
import com.lanbefen.dsewa.databinding.FragmentSendMoneyBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.AddMoneyListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.openDateCalendar
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SendMoneyActivity : BaseActivity(), KodeinAware, AddMoneyListener, DateImageListener {
    override val kodein by kodein()

    private val factory: MainViewModelFactory by instance()
    private var mSelectedImage: String = ""

    private var binding: FragmentSendMoneyBinding? = null
    private var viewModel: AddMoneyViewModel? = null

    private var myUser: User? = null

    private var strAmount = ""
    private var strRemarks = ""
    private var strNumber = ""
    private var strPurpose = ""
    private var userId = ""

    /**
     * Starts at 500.0 and is replaced by the wallet_balance value from the wallet-limit response.
     */
    private var maxAmount = 500.0
    private var enterAmount: Double = 0.0

    /**
     * Holds the user's remit_balance as a number and is the upper bound checked on submit.
     */
    private var wallet_balance = 0.0
    private var remit_balance = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_send_money)
        viewModel = ViewModelProvider(this, factory).get(AddMoneyViewModel::class.java)
        // Set before getWalletLimit is called below, so its callbacks reach this activity.
        viewModel!!.authListener = this

        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }

        // A "number" extra pre-fills the recipient and removes focus and cursor so it cannot be
        // edited; without a USER_ID extra, userId stays empty and is sent on as such.
        if (intent != null) {
            if (intent.hasExtra("number")) {
                val number = intent.getStringExtra("number")
                binding!!.etNumber.setText(number!!)
                binding!!.etNumber.isFocusable = false
                binding!!.etNumber.isFocusableInTouchMode = false
                binding!!.etNumber.isCursorVisible = false
            }

            if (intent.hasExtra(AppConstants.USER_ID)) {
                userId = intent.getStringExtra(AppConstants.USER_ID)!!
            }
        }

        // Each emission of a non-null user refreshes the balance label; a null emission leaves the
        // previous balance and label unchanged.
        viewModel!!.loggedInUser.observe(this) { user ->
            if (user != null) {
                myUser = user
                // A null or empty remit_balance shows 0 and sets wallet_balance to 0.0.
                if (user.remit_balance != null && !user.remit_balance.isNullOrEmpty()) {
                    wallet_balance = user.remit_balance!!.toDouble()
                    binding!!.rbWallet.text =
                        getString(R.string.wallet_balance) + "\nINR " + getTwoDecimalString(wallet_balance)
                } else {
                    wallet_balance = 0.0
                    binding!!.rbWallet.text =
                        getString(R.string.wallet_balance) + "\nINR " + 0
                }
            }
        }
        viewModel!!.getWalletLimit()

        binding!!.submit.setOnClickListener {

            // Fields are re-read and trimmed on every tap, so surrounding spaces never count
            // toward the emptiness or length checks.
            strNumber = binding!!.etNumber.text.toString().trim()
            strAmount = binding!!.etAmount.text.toString().trim()
            strPurpose = binding!!.etPurpose.text.toString().trim()
            strRemarks = binding!!.etRemarks.text.toString().trim()

            // Checks run in order and stop at the first failure, which shows an error dialog and
            // focuses that field; for the number, only emptiness and a length of exactly 10
            // characters are checked.
            if (strNumber.isEmpty()) {
                onFailure(getString(R.string.number_should_not_empty))
                binding!!.etNumber.requestFocus()
            } else if (strNumber.length != 10) {
                onFailure(getString(R.string.please_enter_valid_ten_digit_number))
                binding!!.etNumber.requestFocus()
            } else if (strAmount.isEmpty() || strAmount.toDoubleOrNull() == null) {
                onFailure(getString(R.string.please_enter_valid_amount))
                binding!!.etAmount.requestFocus()
            } else if (strAmount.startsWith("0")) {
                onFailure(getString(R.string.amount_should_not_start_wit_zero))
                binding!!.etAmount.requestFocus()
            } else if (strPurpose.isEmpty()) {
                onFailure(getString(R.string.please_enter_transaction_pupose))
                binding!!.etPurpose.requestFocus()
            } else if (strRemarks.isEmpty()) {
                onFailure(getString(R.string.please_enter_your_remarks))
                binding!!.etRemarks.requestFocus()
            } else {
                var amt = strAmount.toDouble()
                printLog("amt: ", "" + amt)
                // With wallet_balance at 200.0, "250" fails here while "200" passes, since only
                // amounts strictly greater than the balance are refused.
                if (amt > wallet_balance) {
                    onFailure(getString(R.string.amount_should_not_greater_than_remit_balance))
                } else {
                    // transfer_from is always "remit_balance", the same balance the check above
                    // used, and the amount is formatted by getTwoDecimalString before it is sent
                    // on.
                    var detail = SendMoneyDetail()
                    detail.amount = getTwoDecimalString(strAmount.toDouble())
                    detail.purpose = strPurpose
                    detail.number = strNumber
                    detail.remarks = strRemarks
                    detail.transfer_from = "remit_balance"
                    detail.user_id = userId

                    // The detail travels as Gson JSON under AppConstants.DATA, so its keys are the
                    // SendMoneyDetail field names.
                    val dataObject = Gson().toJson(detail)

                    val detailIntent = Intent(this, SendMoneyDetailActivity::class.java)
                    detailIntent.putExtra(AppConstants.DATA, dataObject)
                    startActivity(detailIntent)
                }
            }
        }

        // The contacts icon opens a date picker
        binding!!.ivContacts.setOnClickListener {
            openDateCalendar("type_expiry", this, this, getString(R.string.date_format_picker))
        }
    }

    override fun onStarted() {
        // onSuccess, onLoadImage, onSuccessWalletLimit and both failure callbacks hide this
        // progress again.
        showProgress(false)
    }

    override fun onSuccess() {
        hideProgress()

        val intent = Intent(this@SendMoneyActivity, HomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes this activity and those beneath it, so Back
        // from HomeActivity does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Glide shows the gallery drawable while the image loads and when loading fails.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        Glide.with(this).load(image)
            .placeholder(R.drawable.gallery)
            .error(R.drawable.gallery)
            .into(imageView)
    }

    /**
     * Validation errors go through here as a dialog; onFailureMessage shows a toast instead.
     */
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

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        mSelectedImage = image
    }

    override fun onSuccessWalletLimit(authResponse: AddMoneyResponse) {
        hideProgress()
        // Only maxAmount changes here; the submit check still uses wallet_balance from the
        // observed user.
        maxAmount = authResponse.wallet_balance.toDouble()

    }

    override fun onBackPressed() {
        // Calls finish directly instead of the default back handling, so the back icon and the
        // system Back both just close this screen.
        finish()
    }

    /**
     * The date, time and PIN callbacks are required by the listener interfaces and have empty
     * bodies here.
     */
    override fun onDateSelected(date: String) {

    }

    override fun onTimeSelected(format: String) {

    }

    override fun onPinVerified() {

    }
}
