/*
 * Runs a payment screen for a provider passed in as JSON, then submits the payment through
 * NepalRechargeViewModel and shows the outcome. onCreate reads the provider, labels the inputs
 * from its fields, and lists its plans in a bottom sheet. Picking a plan fills the amount, and a
 * TextWatcher shows that amount plus charges. On submit, the phone and amount are checked against
 * the wallet balance. The request is then sent either at once or after an MPIN check, and results
 * come back through the listener callbacks, which this activity registers as authListener.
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
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.data.responses.nepalrecharge.NepalRechargeData
import com.lanbefen.dsewa.data.responses.serviceprovider.Plans
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.databinding.ActivityNepalRechargeRangeBinding
import com.lanbefen.dsewa.ui.adapters.NepalRangeAdapter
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

/**
 * Fields written in onCreate and in the submit handler are read later by onPinVerified and
 * onSuccess, so a recharge after a PIN check uses the values from the last submit.
 */
class NepalRechargeFixedActivity : BaseActivity(), NepalRechargeListener,
    MPinDialogListener, KodeinAware {

    //region Variable Declaration
    override val kodein by kodein()
    /**
     * Stays null when the intent has no DATA extra, and onSuccess then opens only the home screen.
     */
    private var mServiceItem: ProviderItem? = null
    private var category_id = ""
    private var service_provider_id = ""
    private var strCompanyCode = ""
    /**
     * Set to "0" when a provider is loaded and replaced by the chosen plan's service_code in
     * onCategoryClick.
     */
    private var service_code = ""
    private var strAmount = ""
    private var strPhone = ""
    /**
     * Set to "remit_balance" on every submit that passes validation, before either recharge path.
     */
    private var use_balance = ""

    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: NepalRechargeViewModel
    private lateinit var binding: ActivityNepalRechargeRangeBinding
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var strTitle = ""

    private var myUser: User? = null
    private var remit_balance = 0.0
    /**
     * Holds NPR and stays 0.0 until a user arrives, so any positive total fails the balance check
     * until then.
     */
    private var wallet_balance = 0.0
    private var mPlansAdapter: NepalRangeAdapter? = null
    private var mPlans: Plans? = null
    /**
     * Replaced by the provider's plans list, which may make it null.
     */
    private var mPalnsLIst: ArrayList<Plans>? = ArrayList()
    //endregion

    //region Life Cycle Callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_nepal_recharge_range
        )
        viewModel =
            ViewModelProvider(this, factory).get(
                NepalRechargeViewModel::class.java
            )
        viewModel.authListener = this

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // Starts hidden; it opens only when the amount field is tapped and plans exist, and
        // picking a plan or tapping close hides it again.
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)

        // The adapter gets this activity as its listener, so a tapped row comes back as
        // onCategoryClick(position).
        mPlansAdapter = NepalRangeAdapter(this, this)
        binding.rvOfficeItem.setLayoutManager(LinearLayoutManager(this))
        binding.rvOfficeItem.setAdapter(mPlansAdapter)

        // The observer can fire more than once, and each non-null user recomputes the balance and
        // its label.
        viewModel.getLoggedInUser().observe(this, Observer { user ->
            if (user != null) {
                myUser = user
                binding.rbWallet.visibility = View.VISIBLE
                binding.rbRemittance.visibility = View.GONE
                if (user.remit_balance != null && user.remit_balance.isNotEmpty() ){
                    // remit_balance is converted by the factor AppConstants.NEPAL_CURRENCY; a
                    // missing or empty value gives 0.0.
                    wallet_balance = user.remit_balance.toDouble() * AppConstants.NEPAL_CURRENCY
                    binding.rbWallet.text = getString(R.string.wallet_balance)+"\nNPR " + getTwoDecimalString(wallet_balance)
                }else{
                    wallet_balance = 0.0
                    binding.rbWallet.text =
                        getString(R.string.wallet_balance) +"\nNPR 0"
                }
            }
        })

        // This label only shows the PROCESSING_CHARGES rate; the totals below are computed with
        // CHARGES_PERCENT.
        binding.tvServiceCharge.setText(
            getString(R.string.processing_fees_at)
                    + AppConstants.PROCESSING_CHARGES + "% " + getString(R.string.will_be_charged_extra)
        )

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.isNotEmpty() && s.toString().toDoubleOrNull() != null) {
                    val amount = s.toString().toDouble()
                    val charges = calculatePercentage(
                        AppConstants.CHARGES_PERCENT,
                        amount
                    )
                    val totalAmount = amount + charges
                    binding.tvServiceChargeAmount.setText(getString(R.string.amount) + " " + getTwoDecimalString(totalAmount) )

                } else {
                    binding.tvServiceChargeAmount.text = ""

                }
            }
        })

        if (intent != null) {
            if (intent.hasExtra("title")) {
                // strTitle is read here first because the DATA branch below reuses it for
                // binding.title.
                strTitle = intent.getStringExtra("title")!!
                binding.tvTitle.text = strTitle
            }
            if (intent.hasExtra(AppConstants.DATA)) {
                mServiceItem = Gson().fromJson(
                    intent.getStringExtra(AppConstants.DATA),
                    ProviderItem::class.java
                )
                category_id = mServiceItem!!.category_id
                service_provider_id = mServiceItem!!.id
                strCompanyCode = mServiceItem!!.company_code
                mPalnsLIst = mServiceItem!!.plans
                service_code = "0"

                binding.title.text = strTitle
                // Labels come from fields[0] for the number and fields[1] for the amount, so the
                // provider needs at least two fields.
                binding.tvNumberTitle.text = mServiceItem!!.fields[0].toString()
                binding.etPhoneNumber.hint = mServiceItem!!.fields[0].toString()
                binding.tvAmount.text = mServiceItem!!.fields[1].toString()
                binding.etAmount.hint = mServiceItem!!.fields[1].toString()
                val strUrl = AppConstants.imageBaseUrl + mServiceItem!!.image
                // onLoadImage also hides any progress indicator.
                onLoadImage(strUrl, binding.icon)

                if (mPalnsLIst != null && mPalnsLIst!!.isNotEmpty()) {
                    mPlansAdapter!!.setAppList(mPalnsLIst!!)
                    // Preselects the first plan, which fills the amount field and keeps the sheet
                    // hidden.
                    onCategoryClick(0)
                }
            }
        }

        binding.etAmount.setOnClickListener(View.OnClickListener {
            if (mPalnsLIst != null && mPalnsLIst!!.isNotEmpty()) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        })
        binding.ivCloseBottomSheet.setOnClickListener(View.OnClickListener {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        })

        binding.submit.setOnClickListener(View.OnClickListener {
            // Both values are stored in fields so that onPinVerified can send the same input
            // later.
            strAmount = binding.etAmount.getText().toString().trim()
            strPhone = binding.etPhoneNumber.getText().toString().trim()
            if (strPhone.isEmpty()) {
                onFailure(getString(R.string.please_enter_valid_phone_number))
                return@OnClickListener
            } else if (strAmount.isEmpty()) {
                onFailure(getString(R.string.please_enter_valid_amount))
                return@OnClickListener
            } else if (strAmount.startsWith("0")) {
                onFailure(getString(R.string.amount_should_not_start_wit_zero))
                return@OnClickListener
            } else {
                var amount = strAmount.toDouble()
                var charges = calculatePercentage(
                    AppConstants.CHARGES_PERCENT,
                    amount
                )
                // The charge is added before the balance check: with a balance of 500 and a total
                // of 505 after charges, submission stops here.
                val totalAmount = amount + charges
                if (totalAmount > wallet_balance) {
                    onFailure(getString(R.string.amount_should_not_greater_than_remit_balance))
                    return@OnClickListener
                }
                use_balance = "remit_balance"

                // Only the exact string "yes" routes through the MPIN dialog; any other value
                // recharges immediately.
                if (viewModel.isMPinEnabled() == "yes") {
                    showVerifyMpinDialog(this,this)
                } else {
                    viewModel!!.rechargeNepal(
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
        })

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }
    //endregion

    //region Callbacks
    override fun onPinVerified() {
        // Sends the recharge with the phone, amount, service_code and balance choice stored by the
        // last submit.
        hideProgress()
        viewModel!!.rechargeNepal(
            category_id,
            service_provider_id,
            strCompanyCode,
            service_code,
            strPhone,
            strAmount,
            use_balance
        )
    }

    override fun verifyMpin(mPin: String) {
        // Hands the entered PIN to the view model; the outcome arrives through this activity's
        // listener callbacks.
        viewModel!!.verifyMpin(mPin)
    }

    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess(details: NepalRechargeData) {
        hideProgress()

        val intent = Intent(this, HomeActivity::class.java)
        // The new-task and clear-task flags drop this screen and the rest of the stack, so the
        // detail screen started next opens over the home screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)


            printLog("onItemClick : ", "  -> " + Gson().toJson(details))

            var detail = TransactionDetail()
            // Without a provider item no detail screen opens, and the user only sees home.
            if (mServiceItem != null) {
                detail.service_provider = mServiceItem!!.provider_name
                detail.currency = mServiceItem!!.currency
                detail.image = mServiceItem!!.image
                detail.date = details.created_at
                detail.order_id = details.order_id
                detail.amount = details.amount
                detail.number = details.phone
                detail.status = details.status
                detail.transaction_id = details.transaction_id
                detail.service_provider_name = mServiceItem!!.provider_name
                detail.invoice_url = details.invoice_url
                // The commission shown on the detail screen is the response's admin_commission.
                detail.commision = details.admin_commission

                val intent = Intent(this, TransactionDetailActivity::class.java)
                intent.putExtra(AppConstants.DATA, Gson().toJson(detail))
                startActivity(intent)
            }

        }

    /**
     * Used for the provider icon; it shows a progress placeholder while loading and falls back to
     * the launcher icon on error.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        Glide.with(this)
            .load(image)
            .placeholder(getGlideProgress(this))
            .error(R.mipmap.ic_launcher)
            .into(imageView)
    }

    /**
     * Shows validation and server errors as an app message dialog, while onFailureMessage below
     * uses a toast.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message,this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun createMpin() {
        // no imeplementation
    }

    /**
     * The position indexes mPalnsLIst directly, which matches the rows only because the adapter
     * was given that same list.
     */
    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", position.toString())
        mPlans = mPalnsLIst!![position]
        service_code = mPlans!!.service_code
        // setText fires the TextWatcher, so the total line updates for the chosen plan.
        binding.etAmount.setText(mPlans!!.amount.toString())
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
    }
    //endregion

    //region OverRide Methods
    override fun onBackPressed() {
        // Closes this screen outright, with no extra handling before finishing.
        finish()
    }
    //endregion


}
