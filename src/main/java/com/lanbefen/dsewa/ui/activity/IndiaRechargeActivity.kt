/*
 * Runs an India recharge payment screen for one service provider, which arrives as JSON in the
 * launching intent. The provider's field labels, its first plan's amount bounds, its image and an
 * operator list cached in preferences set up the form. Submit validates the phone and amount, then
 * either opens the MPIN dialog or calls recharge(). A successful PIN check comes back through
 * onPinVerified, which also calls recharge(). The strPhone, strAmount, strOperatorId and
 * use_balance values set by submit are what recharge() sends, so recharge() must run after a
 * passing submit. On success the activity clears the task back to HomeActivity and opens
 * TransactionDetailActivity on top of it.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.CircleItemData
import com.lanbefen.dsewa.data.requests.OperatorItemData
import com.lanbefen.dsewa.data.requests.OperatorModel
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.data.responses.indiarecharge.OfferItemdata
import com.lanbefen.dsewa.data.responses.indiarecharge.PlansItemData
import com.lanbefen.dsewa.data.responses.indiarecharge.RechargeItemData
import com.lanbefen.dsewa.data.responses.nepalrecharge.NepalRechargeData
import com.lanbefen.dsewa.data.responses.serviceprovider.Plans
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.databinding.ActivityIndiaRechargeBinding
import com.lanbefen.dsewa.ui.adapters.OperatorAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.IndiaRechargeListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.viewmodel.IndiaRechargeViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.calculatePercentage
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.showVerifyMpinDialog
import com.lanbefen.dsewa.util.toast
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Serves as the view model's authListener through IndiaRechargeListener and as the MPIN dialog's
 * callback target, so results from both come back into this activity's methods.
 */
class IndiaRechargeActivity : BaseActivity(), KodeinAware,
    IndiaRechargeListener, MPinDialogListener {

    override val kodein by kodein()
    /**
     * Resolved lazily from the Kodein container, so it is first read when onCreate builds the view
     * model.
     */
    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: IndiaRechargeViewModel

    private lateinit var binding: ActivityIndiaRechargeBinding
    private var strTitle = ""
    private var strAmount = ""
    private var strPhone = ""
    private var service_provider_id = ""
    private var strCompanyCode = ""
    private var category_id = ""
    /**
     * Stays "0" unless the provider's plans list has at least one entry.
     */
    private var service_code = "0"
    private var mServiceItem: ProviderItem? = null
    /**
     * These defaults of 10.0 to 500.0 apply only when the provider arrives without plans.
     */
    private var minValue: Double = 10.0
    private var maxValue: Double = 500.0
    private var myUser: User? = null
    private var remit_balance: Double = 0.0
    /**
     * Filled from the user's remit_balance string and used as the upper limit for the entered
     * amount.
     */
    private var wallet_balance: Double = 0.0
    /**
     * Set to "remit_balance" only after the amount passes the balance check, and sent as the
     * use_balance request field.
     */
    private var use_balance: String = ""
    private var mPlans: Plans? = null
    /**
     * Starts as the provider id and is replaced by the id of any operator picked from the bottom
     * sheet.
     */
    private var strOperatorId = ""
    private lateinit var mOperatorData: OperatorModel
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_india_recharge)
        viewModel =
            ViewModelProvider(this, factory).get(IndiaRechargeViewModel::class.java)
        viewModel.authListener = this
        if (intent != null) {
            if (intent.hasExtra("title")) {
                // hasExtra is checked first, so the non-null assertion only fails if the extra is
                // present but holds null.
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
                // The provider id fills both service_provider_id and strOperatorId, so a recharge
                // without an operator pick is sent under the provider's own id.
                strOperatorId = mServiceItem!!.id
                binding.etOperator.setText("" + mServiceItem!!.provider_name)
                service_code = "0"
                binding.title.text = strTitle

                // The fields list is read by position: index 0 labels the phone field, 1 the
                // operator field and 2 the amount field, so the list needs at least three entries.
                binding.tvNumberTitle.text = mServiceItem!!.fields[0].toString()
                binding.etPhoneNumber.hint = mServiceItem!!.fields[0].toString()

                binding.tvOperator.text = mServiceItem!!.fields[1].toString()
                binding.etOperator.hint = mServiceItem!!.fields[1].toString()

                binding.tvAmount.text = mServiceItem!!.fields[2].toString()
                binding.etAmount.hint = mServiceItem!!.fields[2].toString()

                val imageUrl = AppConstants.imageBaseUrl + mServiceItem!!.image
                onLoadImage(imageUrl, binding.icon)

                // Only the first plan sets the bounds. For example, min "20" and max "1000" give a
                // valid range of 20.0 to 1000.0.
                if (mServiceItem!!.plans != null && !mServiceItem!!.plans.isEmpty()) {
                    minValue = mServiceItem!!.plans[0].min.toDouble()
                    maxValue = mServiceItem!!.plans[0].max.toDouble()
                    service_code = mServiceItem!!.plans[0].service_code
                }
            }
        }

        // The cached "operator" preference string is parsed as JSON into OperatorModel and later
        // feeds the operator picker.
        mOperatorData = Gson().fromJson(
            viewModel.preference.getStringValue("operator"),
            OperatorModel::class.java
        )

        // Each user emission shows the wallet option, hides the remittance one and refreshes
        // wallet_balance. An empty or null remit_balance sets the balance to 0.0, so any later
        // amount fails the balance check.
        viewModel.loggedInUser.observe(this, Observer {
            it?.let { user ->
                myUser = user
                binding.rbWallet.visibility = View.VISIBLE
                binding.rbRemittance.visibility = View.GONE
                if (user.remit_balance != null && user.remit_balance.isNotEmpty()) {
                    wallet_balance = user.remit_balance.toDouble()
                    binding.rbWallet.text =
                        getString(R.string.wallet_balance) + "\n" + "INR " + getTwoDecimalString(
                            wallet_balance
                        )
                } else {
                    wallet_balance = 0.0
                    binding.rbWallet.text = getString(R.string.wallet_balance) + "\n" + "INR 0"
                }
            }
        })

        binding.tvServiceCharge.text =
            getString(R.string.processing_fees_at) + AppConstants.PROCESSING_CHARGES + "% " + getString(R.string.will_be_charged_extra)
        // On each edit, numeric text shows the amount plus calculatePercentage(CHARGES_PERCENT,
        // amount), formatted by getTwoDecimalString. Text that does not parse, such as "" or ".",
        // clears the label.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().toDoubleOrNull() != null) {
                    val amo = s.toString().toDouble()
                    val feesAmount: Double = calculatePercentage(
                        AppConstants.CHARGES_PERCENT,
                        amo
                    )
                    val newAmount = amo + feesAmount
                    binding.tvServiceChargeAmount.text =
                        getString(R.string.amount) + " " + getTwoDecimalString(newAmount)
                } else {
                    binding.tvServiceChargeAmount.text = ""
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The sheet starts hidden and opens only from the operator field.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // A new OperatorAdapter is built and filled with the cached operator data on every tap.
        // The picked item returns through onClickOperator.
        binding.etOperator.setOnClickListener {
            if (mOperatorData != null && mOperatorData.data != null) {
                val adapter = OperatorAdapter(this, this)
                binding.rvOfficeItem.layoutManager = LinearLayoutManager(this)
                binding.rvOfficeItem.adapter = adapter
                adapter.setAppList(mOperatorData.data)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // The checks run in order, and the first failure shows an error and stops the click. The
        // order is: phone present, amount present, no leading zero, within bounds, and within
        // wallet balance.
        binding.submit.setOnClickListener {
            strAmount = binding.etAmount.text.toString().trim()
            strPhone = binding.etPhoneNumber.text.toString().trim()

            if (strPhone.isEmpty()) {
                onFailure(getString(R.string.please_enter_valid_phone_number))
                binding.etPhoneNumber.requestFocus()
                return@setOnClickListener
            }

            if (strAmount.isEmpty()) {
                onFailure(getString(R.string.please_enter_valid_amount))
                binding.etAmount.requestFocus()
                return@setOnClickListener
            }

            // This also rejects "0", "050" and "0.5".
            if (strAmount.startsWith("0")) {
                onFailure("" + getString(R.string.amount_should_not_start_wit_zero))
                binding.etAmount.requestFocus()
                return@setOnClickListener
            }

            if (strAmount.toDoubleOrNull() == null || strAmount.toDouble() < minValue || strAmount.toDouble() > maxValue) {
                onFailure("Amount should be $minValue to $maxValue")
                binding.etAmount.requestFocus()
                return@setOnClickListener
            }
            // An amount equal to the balance passes. Only a larger amount is refused.
            if (strAmount.toDouble() > wallet_balance) {
                onFailure(getString(R.string.amount_should_not_greater_than_remit_balance))
                return@setOnClickListener
            } else {
                use_balance = "remit_balance"
            }

            // Only the exact string "yes" routes through the MPIN dialog. Any other value
            // recharges at once.
            if (viewModel.isMPinEnabled.equals("yes")) {
                showVerifyMpinDialog(this, this);
            } else {
                recharge()
            }
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Reads the phone, amount, operator id and balance source left by the submit click, so it must
     * not run before a passing submit.
     */
    private fun recharge() {
        onStarted()
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["customer_id"] = strPhone
        hashMap["service_provider_id"] = strOperatorId
        hashMap["amount"] = strAmount
        hashMap["use_balance"] = use_balance
        // The call runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            try {
                val response = viewModel.rechargeDthOrPostpaid(hashMap)
                hideProgress()
                // A success without data.recharge only shows the toast and leaves the user on this
                // screen.
                if (response.success) {
                    toast(response.message)
                    if (response.data != null && response.data.recharge != null) {
                        val mRechargeItem = response.data.recharge

                        val intent = Intent(this@IndiaRechargeActivity, HomeActivity::class.java)
                        // Clearing the task removes this screen, so backing out of the detail
                        // screen lands on HomeActivity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        val transactionDetail = TransactionDetail()
                        // The detail screen opens only when a provider item came with the intent,
                        // because its name, currency and image come from there.
                        if (mServiceItem != null) {
                            transactionDetail.service_provider = mServiceItem!!.provider_name
                            transactionDetail.currency = mServiceItem!!.currency
                            transactionDetail.image = mServiceItem!!.image
                            transactionDetail.date = mRechargeItem.created_at
                            transactionDetail.order_id = mRechargeItem.order_id
                            transactionDetail.amount = mRechargeItem.amount
                            transactionDetail.number = mRechargeItem.customer_id
                            transactionDetail.status = mRechargeItem.status
                            transactionDetail.transaction_id = mRechargeItem.txnid
                            transactionDetail.service_provider_name = mServiceItem!!.provider_name
                            transactionDetail.invoice_url = mRechargeItem.invoice_url
                            transactionDetail.commision = mRechargeItem.admin_commission

                            val i2 =
                                Intent(this@IndiaRechargeActivity, TransactionDetailActivity::class.java)
                            i2.putExtra(AppConstants.DATA, Gson().toJson(transactionDetail))
                            startActivity(i2)
                        }
                    }
                } else {
                    onFailure(response.message.toString())
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                onFailure("" + e.message!!)
            } catch (e: NoInternetException) {
                e.printStackTrace()
                onFailure("" + e.message!!)
            } catch (e: Exception) {
                e.printStackTrace()
                // Generic exceptions may carry no message, so an empty string is used instead.
                onFailure("" + (e.message ?: ""))
            }
        }
    }

    /**
     * This and the other empty callbacks exist only to satisfy IndiaRechargeListener.
     */
    override fun onClickCircle(operator: CircleItemData) {

    }

    /**
     * Hides the sheet, shows the picked name and changes the id that the next recharge sends.
     */
    override fun onClickOperator(operator: OperatorItemData) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.etOperator.setText("" + operator.name.toString())
        strOperatorId = operator.id
    }

    override fun onClickOffer(offer: OfferItemdata) {

    }

    override fun onClickHistoryItem(item: RechargeItemData) {

    }

    override fun onClickPlan(plan: PlansItemData) {

    }

    /**
     * Progress is hidden first because recharge() calls onStarted and shows it again.
     */
    override fun onPinVerified() {
        hideProgress()
        recharge()
    }

    /**
     * The PIN is passed to the view model unchecked, and its result arrives through the listener
     * callbacks.
     */
    override fun verifyMpin(mPin: String) {
        viewModel.verifyMpin(mPin)
    }

    override fun createMpin() = Unit

    override fun onStarted() {
        showProgress(false)
    }

    /**
     * Follows the same navigation as the success branch of recharge(), but builds the detail from
     * NepalRechargeData, taking the number from its phone field.
     */
    override fun onSuccess(details: NepalRechargeData) {
        hideProgress()
        val intent = Intent(this@IndiaRechargeActivity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        printLog("onItemClick : ", "  -> " + Gson().toJson(details))

        val transactionDetail = TransactionDetail()
        if (mServiceItem != null) {
            transactionDetail.service_provider = mServiceItem!!.provider_name
            transactionDetail.currency = mServiceItem!!.currency
            transactionDetail.image = mServiceItem!!.image
            transactionDetail.date = details.created_at
            transactionDetail.order_id = details.order_id
            transactionDetail.amount = details.amount
            transactionDetail.number = details.phone
            transactionDetail.status = details.status
            transactionDetail.transaction_id = details.transaction_id
            transactionDetail.service_provider_name = mServiceItem!!.provider_name
            transactionDetail.invoice_url = details.invoice_url
            transactionDetail.commision = details.admin_commission

            val i2 = Intent(this@IndiaRechargeActivity, TransactionDetailActivity::class.java)
            i2.putExtra(AppConstants.DATA, Gson().toJson(transactionDetail))
            startActivity(i2)
        }
    }

    /**
     * Hides progress as a side effect, shows Glide's progress placeholder while loading and falls
     * back to the launcher icon on error.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        Glide.with(this).load(image).placeholder(getGlideProgress(this))
            .error(R.mipmap.ic_launcher).into(imageView)
    }

    /**
     * Failures shown here use the app's error display, while onFailureMessage below shows only a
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

    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", "$position")
    }

    /**
     * Finishes directly, so any in-flight recharge coroutine is cancelled with the activity's
     * lifecycle.
     */
    override fun onBackPressed() {
        finish()
    }
}
