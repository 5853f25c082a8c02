/*
 * Runs a Nepal mobile recharge for one provider that arrives as a JSON extra. onCreate labels the
 * inputs from that provider and takes the allowed amount range from its first plan. It also
 * observes the logged-in user so wallet_balance tracks the stored remittance balance. The submit
 * button checks the input and then either recharges straight away through the view model or first
 * shows the mPIN dialog. After a PIN is accepted, onPinVerified sends the recharge with the same
 * strPhone, strAmount and use_balance that submit stored. The view model reports back through the
 * NepalRechargeListener callbacks in this class.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.data.responses.nepalrecharge.NepalRechargeData
import com.lanbefen.dsewa.data.responses.serviceprovider.Plans
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.databinding.ActivityNepalRechargeBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.listener.NepalRechargeListener
import com.lanbefen.dsewa.ui.viewmodel.NepalRechargeViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.calculatePercentage
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.showVerifyMpinDialog

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class NepalRechargeRangeActivity : BaseActivity(), KodeinAware, NepalRechargeListener, MPinDialogListener {

    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: NepalRechargeViewModel
    private lateinit var binding: ActivityNepalRechargeBinding
    private var strTitle = ""
    private var strAmount = ""
    private var strPhone = ""
    private var service_provider_id = ""
    private var strCompanyCode = ""
    private var category_id = ""
    /**
     * Stays "0" when the provider has no plans. Otherwise the first plan's service_code replaces
     * it.
     */
    private var service_code = "0"
    private var mServiceItem: ProviderItem? = null
    private var mPlans: Plans? = null
    /**
     * The amount range 10 to 500 applies unless the provider's first plan supplies min and max.
     */
    private var minValue: Double = 10.0
    private var maxValue: Double = 500.0
    private lateinit var myUser: User
    private var remit_balance = 0.0
    /**
     * Holds the remittance balance converted with NEPAL_CURRENCY. It stays 0.0 until the user
     * observer emits, so before that the balance check rejects any positive total.
     */
    private var wallet_balance = 0.0
    /**
     * Set to "remit_balance" just before a recharge and passed to rechargeNepal as the balance
     * source.
     */
    private var use_balance : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_nepal_recharge)
        viewModel = ViewModelProvider(this, factory).get(NepalRechargeViewModel::class.java)
        // Registers this activity so the view model can report start, success and failure through
        // the callbacks below.
        viewModel.authListener = this

        if (intent != null) {
            if (intent.hasExtra("title")) {
                // hasExtra only proves the key exists. If the value under it is not a String,
                // getStringExtra returns null and the !! throws.
                strTitle = intent.getStringExtra("title")!!
                binding.tvTitle.text = strTitle
            }

            if (intent.hasExtra(AppConstants.DATA)) {
                // The provider JSON must parse to a non-null ProviderItem, because every later
                // line dereferences it with !!.
                mServiceItem = Gson().fromJson(
                    intent.getStringExtra(AppConstants.DATA),
                    ProviderItem::class.java
                )

                category_id = mServiceItem!!.category_id
                service_provider_id = mServiceItem!!.id
                strCompanyCode = mServiceItem!!.company_code
                service_code = "0"

                binding.title.text = strTitle
                // fields must hold at least two entries: index 0 labels the phone input and index
                // 1 labels the amount input. A shorter list throws.
                binding.tvNumberTitle.text = mServiceItem!!.fields[0]
                binding.etPhoneNumber.hint = mServiceItem!!.fields[0]
                binding.tvAmount.text = mServiceItem!!.fields[1]
                binding.etAmount.hint = mServiceItem!!.fields[1]


                // Joins the base URL and the provider's image path, then hands the result to Glide
                // through onLoadImage.
                val url = AppConstants.imageBaseUrl + mServiceItem!!.image

                onLoadImage(url, binding.icon)

                // The first plan, when present, supplies the allowed range and service code
                if (mServiceItem!!.plans != null)
                    if (!mServiceItem!!.plans.isEmpty()) {
                        minValue = mServiceItem!!.plans[0].min.toDouble()
                        maxValue = mServiceItem!!.plans[0].max.toDouble()
                        service_code = mServiceItem!!.plans[0].service_code
                    }
            }
        }

        // The observer reruns on every change to the stored user, so the displayed and checked
        // balance follows the latest value. A null user leaves the previous values in place.
        viewModel.getLoggedInUser().observe(this, Observer { user ->
            if (user != null) {
                myUser = user
                binding.rbWallet.visibility = View.VISIBLE
                binding.rbRemittance.visibility = View.GONE

                if (user.remit_balance != null && user.remit_balance.isNotEmpty()) {
                    wallet_balance = user.remit_balance.toDouble() * AppConstants.NEPAL_CURRENCY
                    binding.rbWallet.text =
                        getString(R.string.wallet_balance) + "\nNPR " + getTwoDecimalString(wallet_balance)
                } else {
                    wallet_balance = 0.0
                    binding.rbWallet.text = getString(R.string.wallet_balance) + "\nNPR 0"
                }
            }
        })

        // The label shows PROCESSING_CHARGES, while both amount calculations below use
        // CHARGES_PERCENT.
        binding.tvServiceCharge.text =
            getString(R.string.processing_fees_at) + AppConstants.PROCESSING_CHARGES + "% " + getString(
                R.string.will_be_charged_extra
            )


        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Gives a live preview of the amount plus calculatePercentage(CHARGES_PERCENT,
            // amount), formatted to two decimals. Only text that parses as a double produces a
            // preview.
            override fun onTextChanged(amount: CharSequence, p1: Int, p2: Int, p3: Int) {

                if (amount.toString().toDoubleOrNull() != null) {

                    var srvChargeAmt = 0.0
                    val chargedAmount: Double = amount.toString().toDouble()
                    val totalChargedAmount: Double =
                        chargedAmount + calculatePercentage(AppConstants.CHARGES_PERCENT, chargedAmount)
                    srvChargeAmt = totalChargedAmount
                    binding.tvServiceChargeAmount.text =
                        getString(R.string.amount) + " " + getTwoDecimalString(srvChargeAmt)
                } else {
                    // Empty or non-numeric text, such as "abc" or "-", clears the preview.
                    binding.tvServiceChargeAmount.text = ""
                }
            }
        })

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // The sheet starts hidden, and the close button hides it again.
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.submit.setOnClickListener {
            // The trimmed values are kept in fields because onPinVerified reads them later, after
            // the dialog.
            strAmount = binding.etAmount.text.toString().trim()
            strPhone = binding.etPhoneNumber.text.toString().trim()

            // The checks run in order and the first failure stops the submit. Each failure shows
            // an error dialog and, except for the balance check, moves focus to the offending
            // input.
            if (strPhone.isEmpty()) {
                val msg = getString(R.string.please_enter_valid_phone_number)
                onFailure(msg)
                binding.etPhoneNumber.requestFocus()
            } else if (strAmount.isEmpty() || strAmount.toDoubleOrNull() == null) {
                val msg = getString(R.string.please_enter_valid_amount)
                onFailure(msg)
                binding.etAmount.requestFocus()
            } else if (strAmount.startsWith("0")) {
                val msg = getString(R.string.amount_should_not_start_wit_zero)
                onFailure(msg)
                binding.etAmount.requestFocus()
            } else if (strAmount.toDouble() < minValue || strAmount.toDouble() > maxValue) {
                onFailure("Amount should be " + minValue + " to " + maxValue)
                binding.etAmount.requestFocus()
            } else {

                val chargedAmount: Double = strAmount.toDouble()
                val totalChargedAmount: Double =
                    chargedAmount + calculatePercentage(AppConstants.CHARGES_PERCENT, chargedAmount)

                // The balance must cover the amount plus the fee, not the amount alone. With a
                // wallet of 100.0, entering 100 fails whenever the fee is positive.
                if (totalChargedAmount > wallet_balance) {
                    val msg = getString(R.string.amount_should_not_greater_than_remit_balance)
                    onFailure(msg)
                    return@setOnClickListener
                }

                use_balance = "remit_balance"

                // mPIN is only required when the view model returns exactly "yes". Any other value
                // recharges immediately.
                if (viewModel.isMPinEnabled() == "yes") {
                    showVerifyMpinDialog(this, this)
                } else {
                    viewModel.rechargeNepal(
                        category_id,
                        service_provider_id,
                        strCompanyCode,
                        service_code,
                        strPhone,
                        strAmount,
                        use_balance
                    )
                }
            }

        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Reached after PIN verification succeeds. It clears the progress indicator and sends the
     * recharge with the values stored at submit.
     */
    override fun onPinVerified() {
        hideProgress()
        viewModel.rechargeNepal(
            category_id,
            service_provider_id,
            strCompanyCode,
            service_code,
            strPhone,
            strAmount,
            use_balance
        )
    }

    override fun createMpin() {

    }

    /**
     * Forwards the PIN entered in the dialog to the view model for checking.
     */
    override fun verifyMpin(mPin: String) {
        viewModel.verifyMpin(mPin)
    }

    /**
     * Assigned in onCreate before either click handler can use it, so the !! accesses there find
     * it set.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Called by the view model when a request begins. The indicator is hidden again by the
     * success, failure and image callbacks.
     */
    override fun onStarted() {
        showProgress(false)
    }

    /**
     * Home is started first with the task cleared, so this screen no longer stays in the back
     * stack. The transaction details screen, when built, is started after it.
     */
    override fun onSuccess(details: NepalRechargeData) {
        hideProgress()
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        printLog("onItemClick : ", "  -> " + Gson().toJson(details))
        // The detail record mixes provider fields (name, currency, image) with response fields. If
        // mServiceItem is null, only the home screen opens.
        val mRechargeHistory = TransactionDetail()

        if (mServiceItem != null) {
            mRechargeHistory.service_provider = mServiceItem!!.provider_name
            mRechargeHistory.currency = mServiceItem!!.currency
            mRechargeHistory.image = mServiceItem!!.image
            mRechargeHistory.date = details.created_at
            mRechargeHistory.order_id = details.order_id
            mRechargeHistory.amount = details.amount
            mRechargeHistory.number = details.phone
            mRechargeHistory.status = details.status
            mRechargeHistory.transaction_id = details.transaction_id
            mRechargeHistory.service_provider_name = mServiceItem!!.provider_name
            mRechargeHistory.invoice_url = details.invoice_url
            mRechargeHistory.commision = details.admin_commission

            val intent = Intent(this, TransactionDetailActivity::class.java)
            intent.putExtra(AppConstants.DATA, Gson().toJson(mRechargeHistory))
            startActivity(intent)
        }

    }

    /**
     * Besides loading the icon, this also hides progress. Glide shows a progress placeholder while
     * loading and the launcher icon if the load fails.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()

        Glide.with(this).load(image)
            .placeholder(getGlideProgress(this))
            .error(R.mipmap.ic_launcher)
            .into(imageView)
    }

    /**
     * Validation and view-model errors use an app error dialog, whereas onFailureMessage uses a
     * toast.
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
     * Category clicks are only logged on this screen.
     */
    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", position.toString())
    }

    /**
     * Finishes without calling super, so Back always closes this screen directly.
     */
    override fun onBackPressed() {
        finish()
    }
}
