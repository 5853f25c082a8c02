/*
 * Lets a user recharge a provider plan. It reads a ProviderItem passed as JSON in the intent and
 * loads the provider's plans into a picker bottom sheet. Submit works in two steps: the first
 * press calls checkNepalAmount with the entered number, and the onCheckPayment callback marks the
 * number checked and stores the bill number and reference. The second press validates the amount
 * and pays through payNepalInternet, either directly, through a confirmation sheet or after MPin
 * verification. The view model reports back through the listener methods here, and shared fields
 * carry the state between these callbacks.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.data.responses.NTCItemdata
import com.lanbefen.dsewa.data.responses.NTCPlansResponse
import com.lanbefen.dsewa.data.responses.ncellplans.NCellPlans
import com.lanbefen.dsewa.data.responses.nepalcheck.NepalCheckData
import com.lanbefen.dsewa.data.responses.nepalinternetpay.NepalInternetPayDetails
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.databinding.ActivityNepalNcellPayBinding
import com.lanbefen.dsewa.ui.adapters.NTCPlansAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.listener.NepalInternetPayListener
import com.lanbefen.dsewa.ui.viewmodel.NepalInternetPayViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.calculatePercentage
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.hideKeyboard
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.showVerifyMpinDialog
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Acts as both the view model's auth listener and the MPin dialog listener, so payment results and
 * PIN results both arrive as callbacks on this activity.
 */
class NTCPlansRechargeActivity : BaseActivity(), KodeinAware, NepalInternetPayListener,
    MPinDialogListener {
    /**
     * Left empty: no MPin creation is handled on this screen.
     */
    override fun createMpin() {

    }

    private lateinit var mPlansAdapter: NTCPlansAdapter
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    lateinit var viewModel: NepalInternetPayViewModel
    lateinit var binding: ActivityNepalNcellPayBinding
    private var strTitle = ""
    /**
     * Holds the plans fetched by getNTCPlans. onCategoryClick indexes into it by adapter position,
     * so it must stay in the same order as the list handed to the adapter. It becomes null if the
     * response carries no data.
     */
    private var mPalnsLIst: ArrayList<NTCItemdata>? = java.util.ArrayList()
    var strAmount = ""
    var strProductCode = ""
    private var strPhone = ""
    var service_provider_id = ""
    private var strCompanyCode = ""
    var category_id = ""
    /**
     * Sent as the service code. It stays "0" unless the provider item has at least one plan, in
     * which case the first plan's code is used.
     */
    var service_code = "0"
    var strBillNumber = ""
    private var mStrNTCAMOUNT = ""
    var strCustomerID = ""
    var strREFSCAN = ""
    var strPackageId = ""
    /**
     * Chooses the second-press path: true pays at once, false opens the confirmation sheet.
     * Nothing in this class sets it to false.
     */
    var needPackage = true
    /**
     * Set just before paying or showing the MPin dialog, because onPinVerified reads it later when
     * the PIN result comes back.
     */
    var use_balance = ""

    private var remit_balance = 0.0
    /**
     * Spendable balance in NPR, derived from the user's remit_balance. Both payment paths compare
     * the amount plus the charge against it.
     */
    var wallet_balance = 0.0

    private var mServiceItem: ProviderItem? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    lateinit var bottomSheetConfirmBehavior: BottomSheetBehavior<LinearLayout>
    private var mNepalCheckData: NepalCheckData? = null
    /**
     * Becomes true once onCheckPayment accepts the current number. Submit clears it when the
     * number field no longer matches strCustomerID, which forces a fresh check.
     */
    var isCheckedID = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nepal_ncell_pay)
        viewModel = ViewModelProvider(this, factory).get(NepalInternetPayViewModel::class.java)
        viewModel.authListener = this

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        mPlansAdapter = NTCPlansAdapter(this, this)
        binding.rvOfficeItem.layoutManager = LinearLayoutManager(this)
        binding.rvOfficeItem.adapter = mPlansAdapter

        intent?.let {
            if (intent.hasExtra("title")) {
                strTitle = intent.getStringExtra("title")!!
                binding.tvTitle.text = strTitle
            }
            // The provider item drives everything else on the screen: ids, codes, labels, icon and
            // the plan type to fetch.
            if (intent.hasExtra(AppConstants.DATA)) {
                mServiceItem = Gson().fromJson<ProviderItem>(
                    intent.getStringExtra(AppConstants.DATA),
                    ProviderItem::class.java
                )
                // These non-null assertions require the extra to hold a parseable ProviderItem.
                category_id = mServiceItem!!.category_id
                service_provider_id = mServiceItem!!.id
                strCompanyCode = mServiceItem!!.company_code
                if (mServiceItem!!.plans.isNotEmpty())
                    service_code = mServiceItem!!.plans[0].service_code

                binding.title.text = strTitle
                // Labels come from the provider's field list, which needs at least two entries.
                // Index 0 names the number input and index 1 names the amount input.
                binding.tvNumberTitle.text = "${mServiceItem!!.fields[0]}"
                binding.etPhoneNumber.hint = "${mServiceItem!!.fields[0]}"
                binding.tvAmount.text = "${mServiceItem!!.fields[1]}"
                binding.etAmount.hint = "${mServiceItem!!.fields[1]}"
                onLoadImage(AppConstants.imageBaseUrl + mServiceItem!!.image, binding.icon)

            }
        }
        // Whenever the stored user changes, wallet_balance is recomputed as remit_balance times
        // NEPAL_CURRENCY, or 0 when the balance is missing or empty. Only the wallet option is
        // shown.
        viewModel.loggedInUser.observe(this, Observer { user ->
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
        // This runs after the intent is parsed because it needs mServiceItem. With no item, no
        // plans are fetched and the plan sheet never opens.
        mServiceItem?.let { getNTCPlans(it.check_plan_type) }
        binding.tvServiceCharge.text =
            getString(R.string.processing_fees_at) + AppConstants.PROCESSING_CHARGES + "% " + getString(
                R.string.will_be_charged_extra
            )
        // Shows a live preview of the charge: the amount plus the CHARGES_PERCENT share from
        // calculatePercentage. Text that doesn't parse, such as ".", counts as 0.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    val amount = s.toString().toDoubleOrNull() ?: 0.0
                    val total = amount + calculatePercentage(AppConstants.CHARGES_PERCENT, amount)
                    binding.tvServiceChargeAmount.text =
                        getString(R.string.amount) + " " + getTwoDecimalString(total)
                } else {
                    binding.tvServiceChargeAmount.text = ""
                }

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        bottomSheetConfirmBehavior = BottomSheetBehavior.from(binding.bottomSheetLayoutConfirm)
        bottomSheetConfirmBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Tapping the amount field opens the plan picker only after a non-empty plan list has
        // loaded.
        binding.etAmount.setOnClickListener {
            if (!mPalnsLIst.isNullOrEmpty()) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.ivCloseBottomSheetConfirm.setOnClickListener {
            bottomSheetConfirmBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.tvCancel.setOnClickListener {
            bottomSheetConfirmBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // The confirmation sheet's Yes button repeats the same amount-plus-charge balance check,
        // then pays the same way as the direct path.
        binding.tvYes.setOnClickListener {
            val amount = strAmount.toDouble()
            val total = amount + calculatePercentage(AppConstants.CHARGES_PERCENT, amount)
            if (total > wallet_balance) {
                onFailure(getString(R.string.amount_should_not_greater_than_remit_balance))
                return@setOnClickListener
            }
            use_balance = "remit_balance"
            if (viewModel.isMPinEnabled() == "yes") {
                showVerifyMpinDialog(this, this)
            } else {
                viewModel.payNepalInternet(
                    strBillNumber,
                    strAmount,
                    strCustomerID,
                    service_code,
                    category_id,
                    service_provider_id,
                    strREFSCAN,
                    strPackageId,
                    use_balance
                )
            }
            // The sheet is hidden whether payment started or the MPin dialog was shown.
            bottomSheetConfirmBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.submit.text = "${getString(R.string.check_plan)}"
        // Implements the two-step submit. Both fields are re-read on every press, so strAmount
        // holds the amount field's text at press time, replacing whatever onCheckPayment stored.
        binding.submit.setOnClickListener {
            strAmount = binding.etAmount.text.toString().trim()
            if (binding.etPhoneNumber.text.toString().trim() != strCustomerID) isCheckedID = false
            strCustomerID = binding.etPhoneNumber.text.toString().trim()
            // First step: only the number is required. The check passes strProductCode from the
            // last picked plan, or an empty string if no plan was picked.
            if (!isCheckedID) {
                if (strCustomerID.isEmpty()) {
                    onFailure(getString(R.string.please_enter_valid_detail))
                    binding.etPhoneNumber.requestFocus()
                } else {
                    viewModel.checkNepalAmount(
                        service_code,
                        strCustomerID,
                        category_id,
                        service_provider_id,
                        strProductCode
                    )
                }
            } else {
                // Second step: amounts beginning with 0, such as "050" or "0.5", are rejected
                // before any total is computed.
                if (strCustomerID.isEmpty()) {
                    onFailure(getString(R.string.please_enter_valid_detail))
                } else if (strAmount.isEmpty()) {
                    onFailure(getString(R.string.please_enter_valid_amount))
                } else if (strAmount.startsWith("0")) {
                    onFailure(getString(R.string.amount_should_not_start_wit_zero))
                } else {
                    val amount = strAmount.toDouble()
                    val total = amount + calculatePercentage(AppConstants.CHARGES_PERCENT, amount)

                    // This is the payable figure shown on the confirmation sheet.
                    binding.tvYourPayable.text = "${getTwoDecimalString(total)}"
                    if (!needPackage) {
                        hideKeyboard(this)
                        // The confirmation sheet expands 1.5 s after the keyboard is asked to
                        // hide.
                        Handler().postDelayed({
                            bottomSheetConfirmBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }, 1500)
                    } else {
                        // On this path the check uses the amount plus the charge against the
                        // scaled balance.
                        if (total > wallet_balance) {
                            onFailure(getString(R.string.amount_should_not_greater_than_remit_balance))
                            return@setOnClickListener
                        }
                        use_balance = "remit_balance"
                        if (viewModel.isMPinEnabled() == "yes") {
                            showVerifyMpinDialog(this, this)
                        } else {
                            viewModel.payNepalInternet(
                                strBillNumber,
                                strAmount,
                                strCustomerID,
                                service_code,
                                category_id,
                                service_provider_id,
                                strREFSCAN,
                                strPackageId,
                                use_balance
                            )
                        }
                    }
                }
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Loads the plan list for the given type on lifecycleScope, so the request stops when the
     * activity is destroyed. Progress appears through onStarted and is hidden when a response
     * arrives. An unsuccessful response or any exception ends in onFailure. An empty or null list
     * leaves the adapter unchanged.
     */
    private fun getNTCPlans(type: String) {
        onStarted()
        val params: HashMap<String, Any> = HashMap()
        params["type"] = type
        lifecycleScope.launch {
            try {
                val authResponse: NTCPlansResponse = viewModel.getNTCPlans(
                    params
                )
                hideProgress()
                if (authResponse.success) {
                    mPalnsLIst = authResponse.data

                    if (!mPalnsLIst.isNullOrEmpty()) {
                        mPlansAdapter.setAppList(mPalnsLIst!!)
                    }
                } else {
                    onFailure("${authResponse.message}")
                }

            } catch (e: ApiException) {
                e.printStackTrace()
                onFailure("" + e.message!!)
            } catch (e: NoInternetException) {
                e.printStackTrace()
                onFailure("" + e.message!!)
            } catch (e: Exception) {
                e.printStackTrace()
                onFailure(e.message ?: "")

            }
        }
    }

    /**
     * MPin success callback. It pays using the fields stored before the dialog opened, including
     * use_balance.
     */
    override fun onPinVerified() {
        hideProgress()
        viewModel.payNepalInternet(
            strBillNumber,
            strAmount,
            strCustomerID,
            service_code,
            category_id,
            service_provider_id,
            strREFSCAN,
            strPackageId,
            use_balance
        )
    }

    /**
     * Passes the entered PIN to the view model. The outcome returns through onPinVerified or one
     * of the failure callbacks.
     */
    override fun verifyMpin(mPin: String) {
        viewModel.verifyMpin(mPin)
    }

    override fun onStarted() {
        showProgress(false)
    }

    /**
     * Clears the task back to HomeActivity. When the provider item is known, it then opens
     * TransactionDetailActivity on top, passing a TransactionDetail built from the response and
     * the provider as JSON under AppConstants.DATA.
     */
    override fun onSuccess(details: NepalInternetPayDetails) {
        hideProgress()
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        printLog("onItemClick : ", "  -> " + Gson().toJson(details))

        val transactionRequest = TransactionDetail()
        mServiceItem?.let {
            transactionRequest.service_provider = mServiceItem!!.provider_name
            transactionRequest.currency = mServiceItem!!.currency
            transactionRequest.image = mServiceItem!!.image
            transactionRequest.date = details.created_at
            transactionRequest.order_id = details.order_id
            transactionRequest.amount = details.amount
            transactionRequest.number = details.phone
            transactionRequest.status = details.status
            transactionRequest.transaction_id = details.transaction_id
            transactionRequest.service_provider_name = mServiceItem!!.provider_name
            transactionRequest.invoice_url = details.invoice_url
            transactionRequest.commision = details.admin_commission
            val intent2 = Intent(this, TransactionDetailActivity::class.java)
            intent2.putExtra(AppConstants.DATA, Gson().toJson(transactionRequest))
            startActivity(intent2)
        }
    }

    /**
     * Ncell plans are not used on this screen, so this callback only hides the progress indicator.
     */
    override fun onGetNcellPLanS(data: ArrayList<NCellPlans>) {
        hideProgress()
    }

    /**
     * Handles the check result. It marks the number as checked, keeps the bill number and RefStan
     * that payment sends, and relabels submit as proceed so the next press takes the payment
     * branch.
     */
    override fun onCheckPayment(details: NepalCheckData) {
        hideProgress()
        isCheckedID = true
        mNepalCheckData = details
        mStrNTCAMOUNT = details.amount
        strAmount = details.amount
        strBillNumber = mNepalCheckData!!.bill_number
        strREFSCAN = mNepalCheckData!!.RefStan
        binding.submit.text = "${getString(R.string.proceed)}"
    }

    /**
     * Also called from onCreate for the provider icon. It falls back to the launcher icon when
     * loading fails.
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
     * Reports errors as a dialog; onFailureMessage below uses a toast instead. Both hide the
     * progress indicator first.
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
     * Handles a plan picked from the sheet. Setting the amount text also triggers the charge
     * preview through the watcher. It stores the package id sent with payment and the pack id sent
     * with the check, then closes the sheet.
     */
    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", "$position")

        strPackageId = mPalnsLIst!![position].id
        binding.etAmount.setText("${mPalnsLIst!![position].price}")
        strAmount = mPalnsLIst!![position].price
        strProductCode = mPalnsLIst!![position].pack_id
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Just finishes the activity, so both the back arrow and the back key leave this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Holds the latest logged-in user, assigned by the observer in onCreate.
     */
    private var myUser: User? = null

}
