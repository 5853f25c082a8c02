/*
 * Lets the user pay an internet bill for one service provider, whose details arrive as JSON in the
 * launching intent. Payment takes two taps of submit. The first tap sends the customer ID to the
 * view model for a check. onCheckPayment then records the bill number and reference, and either
 * leaves the amount free to edit or fills it from a package chosen in a bottom sheet. The second
 * tap validates the amount, adds the percentage charge and checks it against the converted
 * remittance balance. It then pays directly, through a confirm sheet, or after MPIN verification
 * through onPinVerified; onSuccess opens the transaction details.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.data.responses.ncellplans.NCellPlans
import com.lanbefen.dsewa.data.responses.nepalcheck.NepalCheckData
import com.lanbefen.dsewa.data.responses.nepalcheck.Packages
import com.lanbefen.dsewa.data.responses.nepalinternetpay.NepalInternetPayDetails
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.databinding.ActivityNepalInternetPayBinding
import com.lanbefen.dsewa.ui.adapters.NepalInternetPayAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.listener.NepalInternetPayListener
import com.lanbefen.dsewa.ui.viewmodel.NepalInternetPayViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.calculatePercentage
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.hideKeyboard
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.showVerifyMpinDialog
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class NepalInternetPayActivity : BaseActivity(), KodeinAware, NepalInternetPayListener, MPinDialogListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    /**
     * Title taken from the intent extra; it is shown both in the header and in the form title.
     */
    private var strTitle = ""
    private lateinit var mPlansAdapter: NepalInternetPayAdapter
    /**
     * Packages returned by the last check; when this list is empty, tapping the amount field does
     * not open the package sheet.
     */
    private var mPalnsLIst = ArrayList<Packages>()

    lateinit var viewModel: NepalInternetPayViewModel
    lateinit var binding: ActivityNepalInternetPayBinding
    var strAmount = ""
    private var strPhone = ""
    var service_provider_id = ""
    private var strCompanyCode = ""
    var category_id = ""
    var service_code = ""
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    lateinit var bottomSheetConfirmBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Bill number and reference returned by onCheckPayment, sent unchanged with the payment.
     */
    var strBillNumber = ""
    var strCustomerID = ""
    var strREFSCAN = ""
    /**
     * Id of the selected package, set only by onCategoryClick.
     */
    var strPackageId = ""
    /**
     * True when the check returned no fixed amount and packages must be picked; this decides
     * whether submit goes through the confirm sheet or pays at once.
     */
    var needPackage = true
    /**
     * Balance source sent with the payment; set to "remit_balance" just before paying or opening
     * the MPIN dialog, so onPinVerified sends the same value.
     */
    var use_balance = ""
    private var myUser: User? = null
    private var mNepalCheckData: NepalCheckData? = null
    /**
     * True once the current customer ID has passed the check; submit clears it when the ID text
     * changes.
     */
    var isCheckedID = false
    private var mServiceItem: ProviderItem? = null
    private var remit_balance = 0.00
    /**
     * Remittance balance after conversion to NPR; every payment path compares the total including
     * charges against it.
     */
    var wallet_balance = 0.00

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nepal_internet_pay)
        viewModel = ViewModelProvider(this, factory).get(
            NepalInternetPayViewModel::class.java
        )
        viewModel.authListener = this

        // Both bottom sheets start hidden and are expanded only by the amount field, submit or the
        // delayed confirm step.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)

        mPlansAdapter = NepalInternetPayAdapter(this, this)
        binding.rvOfficeItem.layoutManager = LinearLayoutManager(this)
        binding.rvOfficeItem.adapter = mPlansAdapter

        if (intent != null) {
            if (intent.hasExtra("title")) {
                strTitle = intent.getStringExtra("title")!!
                binding.tvTitle.text = strTitle
            }
            // The provider JSON sets the category, provider id and company code, and also supplies
            // the labels for both inputs.
            if (intent.hasExtra(AppConstants.DATA)) {
                val data = Gson().fromJson(intent.getStringExtra(AppConstants.DATA), ProviderItem::class.java)
                mServiceItem = data
                category_id = data.category_id
                service_provider_id = data.id
                strCompanyCode = data.company_code
                // The service code is fixed at "0" for both the check and the payment.
                service_code = "0"
                binding.title.text = strTitle
                // The field labels come from the first two entries of the provider's fields list,
                // so a provider with fewer than two fields throws here.
                binding.tvNumberTitle.text = data.fields[0].toString()
                binding.etPhoneNumber.hint = data.fields[0].toString()
                binding.tvAmount.text = data.fields[1].toString()
                binding.etAmount.hint = data.fields[1].toString()

                onLoadImage(AppConstants.imageBaseUrl + data.image, binding.icon)
            }
        }
        // Each update of the logged-in user refreshes the balance shown on the wallet option; the
        // remittance option stays hidden.
        viewModel.loggedInUser.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                myUser = it
                binding.rbWallet.visibility = View.VISIBLE
                binding.rbRemittance.visibility = View.GONE
                if (it.remit_balance != null && it.remit_balance.isNotEmpty()) {
                    // Remittance balance is shown as an NPR amount
                    wallet_balance = it.remit_balance.toDouble() * AppConstants.NEPAL_CURRENCY
                    binding.rbWallet.text = getString(R.string.wallet_balance) + "\nNPR " + getTwoDecimalString(wallet_balance)
                } else {
                    wallet_balance = 0.0
                    binding.rbWallet.text = getString(R.string.wallet_balance) + "\nNPR " + "0"
                }
            }
        })
        binding.tvServiceCharge.text = getString(R.string.processing_fees_at) + AppConstants.PROCESSING_CHARGES + "% " + getString(R.string.will_be_charged_extra)
        binding.etAmount.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable) {}
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            // Live preview of amount plus charge: for an entry of 1000 whose charge works out to
            // 25, it shows 1025.00; text that is not a number clears the preview.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().toDoubleOrNull() != null) {
                    val netAmount = p0.toString().toDouble()
                    val total = netAmount + calculatePercentage(AppConstants.CHARGES_PERCENT, netAmount)
                    binding.tvServiceChargeAmount.text = getString(R.string.amount) + " " + getTwoDecimalString(total)
                } else {
                    binding.tvServiceChargeAmount.text = ""
                }
            }
        })

        bottomSheetConfirmBehavior = BottomSheetBehavior.from(binding.bottomSheetLayoutConfirm)
        bottomSheetConfirmBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)

        // The amount field is made non-focusable in package mode, so a tap here opens the package
        // list instead of the keyboard.
        binding.etAmount.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (mPalnsLIst.isNotEmpty() && needPackage) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }

            })
        binding.ivCloseBottomSheet.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                }

            })

        binding.ivCloseBottomSheetConfirm.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetConfirmBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        })

        binding.tvCancel.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetConfirmBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        })

        // Confirm step, reached only for fixed-amount bills: it repeats the balance check, then
        // starts MPIN verification or pays at once, and hides the sheet in every case.
        binding.tvYes.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val total = strAmount.toDouble() + calculatePercentage(AppConstants.CHARGES_PERCENT, strAmount.toDouble())
                if (total > wallet_balance) {
                    onFailure(getString(R.string.amount_should_not_greater_than_remit_balance))
                    return
                }else{
                    use_balance = "remit_balance"
                    if (viewModel.isMPinEnabled() == "yes") {
                        showVerifyMpinDialog(this@NepalInternetPayActivity!!, this@NepalInternetPayActivity!!)
                    }else {
                        viewModel.payNepalInternet(
                            strBillNumber!!,
                            strAmount!!,
                            strCustomerID!!,
                            service_code,
                            category_id,
                            service_provider_id,
                            strREFSCAN!!,
                            strPackageId!!,
                            use_balance!!
                        )
                    }
                }
                bottomSheetConfirmBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        })

        binding.submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The amount and ID are read fresh on every tap, so edits made after the check are
                // picked up.
                strAmount = binding.etAmount.text.toString().trim()
                val strEnteredID = binding.etPhoneNumber.text.toString().trim()
                // Changing the ID after a successful check forces a new check, so a bill number
                // and reference are never paid against a different customer.
                if (isCheckedID && strEnteredID != strCustomerID) isCheckedID = false
                strCustomerID = strEnteredID

                if (!isCheckedID) {
                    if (strCustomerID.isEmpty()) {
                        onFailure(getString(R.string.please_enter_valid_detail))
                        binding.etPhoneNumber.requestFocus()
                    } else {
                        // The first stage only checks the customer ID; the amount is ignored until
                        // onCheckPayment sets isCheckedID.
                        viewModel.checkNepalAmount(
                            service_code,
                            strCustomerID!!,
                            category_id,
                            service_provider_id,
                            ""
                        )
                    }
                } else {

                    if (strCustomerID.isEmpty()) {
                        onFailure(getString(R.string.please_enter_valid_detail))
                    } else if (strAmount.isEmpty()) {
                        onFailure(getString(R.string.please_enter_valid_amount))
                    } else if (strAmount.startsWith("0")) {
                        onFailure(getString(R.string.amount_should_not_start_wit_zero))
                    } else {
                        // The payable total shown is the amount plus calculatePercentage of it.
                        val total = strAmount.toDouble() + calculatePercentage(AppConstants.CHARGES_PERCENT, strAmount.toDouble())
                        binding.tvYourPayable.text = getTwoDecimalString(total).toString()

                        // Fixed-amount bills go through the confirm sheet, while package payments
                        // go straight to the balance check and payment.
                        if (!needPackage) {
                            hideKeyboard(this@NepalInternetPayActivity)
                            // The confirm sheet expands 1.5 seconds after the keyboard hide
                            // request, through a Handler bound to the main thread.
                            Handler().postDelayed({
                                this@NepalInternetPayActivity!!.bottomSheetConfirmBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                            }, 1500)

                        } else {
                            val total = strAmount.toDouble() + calculatePercentage(AppConstants.CHARGES_PERCENT, strAmount.toDouble())
                            if (total > wallet_balance) {
                                onFailure(getString(R.string.amount_should_not_greater_than_remit_balance))
                            }else{
                                use_balance = "remit_balance"
                                if (viewModel.isMPinEnabled() == "yes") {
                                    showVerifyMpinDialog(this@NepalInternetPayActivity!!, this@NepalInternetPayActivity!!)
                                }else {
                                    viewModel.payNepalInternet(
                                        strBillNumber!!,
                                        strAmount!!,
                                        strCustomerID!!,
                                        service_code,
                                        category_id,
                                        service_provider_id,
                                        strREFSCAN!!,
                                        strPackageId!!,
                                        use_balance!!
                                    )
                                }
                            }
                        }

                    }
                }

            }
        })
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }

        })

    }

    /**
     * Called after the PIN dialog succeeds; it pays with the values stored before the dialog
     * opened, including use_balance.
     */
    override fun onPinVerified() {
        hideProgress()
        viewModel.payNepalInternet(
            strBillNumber!!,
            strAmount!!,
            strCustomerID!!,
            service_code,
            category_id,
            service_provider_id,
            strREFSCAN!!,
            strPackageId!!,
            use_balance!!
        )
    }

    override fun onGetNcellPLanS(data: ArrayList<NCellPlans>) {
        hideProgress()
    }

    /**
     * Forwards the PIN typed in the dialog to the view model; a successful check comes back as
     * onPinVerified.
     */
    override fun verifyMpin(mPin: String) {
        viewModel.verifyMpin(mPin)
    }

    override fun onStarted() {
        showProgress(false)
    }

    /**
     * HomeActivity is started with a cleared task, and the transaction details screen is then
     * started on top of it. The details screen opens only when a provider item was parsed from the
     * intent.
     */
    override fun onSuccess(details: NepalInternetPayDetails) {
        hideProgress()
        val intent = Intent(this, HomeActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)

        printLog("onItemClick : ", "  -> " + Gson().toJson(details))
        // Provider name, currency and image come from the intent's provider item; the rest comes
        // from the payment response.
        var txn = TransactionDetail()
        if (mServiceItem != null) {
            txn.service_provider = mServiceItem!!.provider_name
            txn.currency = mServiceItem!!.currency
            txn.image = mServiceItem!!.image
            txn.date = details.created_at
            txn.order_id = details.order_id
            txn.amount = details.amount
            txn.number = details.phone
            txn.status = details.status
            txn.transaction_id = details.transaction_id
            txn.service_provider_name = mServiceItem!!.provider_name
            txn.invoice_url = details.invoice_url
            txn.commision = details.admin_commission
            val intent = Intent(this, TransactionDetailActivity::class.java)
            intent.putExtra(AppConstants.DATA, Gson().toJson(txn))
            startActivity(intent)
        }
    }

    /**
     * Result of the customer ID check; from here on submit takes the payment path until the ID
     * changes.
     */
    override fun onCheckPayment(details: NepalCheckData) {
        hideProgress()
        isCheckedID = true
        mNepalCheckData = details
        strBillNumber = details.bill_number
        strREFSCAN = mNepalCheckData!!.RefStan

        binding.rlPackages.visibility = View.VISIBLE
        // A positive amount from the check means a fixed bill: the amount field becomes editable,
        // the package list is cleared and the dropdown arrow is removed.
        if (mNepalCheckData!!.amount.toDouble() > 0.0) {
            needPackage = false
            binding.tvTotalPayable.text = details.amount.toString()
            binding.etAmount.isFocusable = true
            binding.etAmount.isFocusableInTouchMode = true
            binding.etAmount.isCursorVisible = true

            mPalnsLIst = ArrayList()
            binding.etAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            needPackage = true
            // Package mode: the field can no longer be typed into, so its value comes only from
            // onCategoryClick.
            binding.etAmount.isFocusable = false
            binding.etAmount.isFocusableInTouchMode = false
            binding.etAmount.isCursorVisible = false

            mPalnsLIst = mNepalCheckData!!.packages
            if (mPalnsLIst != null && mPalnsLIst.isNotEmpty()) {
                mPlansAdapter.setAppList(mPalnsLIst!!)
                // Preselects the first package, filling the amount and package id so submit can
                // pay without opening the sheet.
                onCategoryClick(0)

                binding.etAmount.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ccp_ic_arrow_drop_down,
                    0
                )
            }else{
                binding.tvTotalPayable.text = details.amount.toString()
                needPackage = false
                binding.etAmount.isFocusable = true
                binding.etAmount.isFocusableInTouchMode = true
                binding.etAmount.isCursorVisible = true

                mPalnsLIst = ArrayList()
                binding.etAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            }
        }

    }

    /**
     * Also called directly from onCreate for the provider icon; a failed load shows the launcher
     * icon.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        Glide.with(this).load(image).placeholder(getGlideProgress(this))
            .error(R.mipmap.ic_launcher).into(imageView)
    }

    /**
     * Shows the error in the app's message view; onFailureMessage below uses a toast instead.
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
     * Called by the adapter and with 0 from onCheckPayment; the position must be valid for
     * mPalnsLIst. It sets the package id and the amount, both on screen and in strAmount, and
     * closes the sheet.
     */
    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", position.toString())
        strPackageId = mPalnsLIst[position].id

        binding.etAmount.setText(mPalnsLIst[position].amount.toString())

        strAmount = mPalnsLIst[position].amount

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

    }

    /**
     * Back simply finishes this screen, leaving any open sheet or pending check behind.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun createMpin() {
    }


}
