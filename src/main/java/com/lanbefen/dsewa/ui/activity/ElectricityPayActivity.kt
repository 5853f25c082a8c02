/*
 * Runs a screen for paying an electricity bill in two steps. First, the entered amount, SC number
 * and customer ID and the chosen office are sent as a bill query, and only the query result opens
 * a confirmation sheet from which the payment request is made. Provider details arrive as a
 * Gson-encoded ProviderItem in the launching intent, while the office list and the user come from
 * ElectricityPayViewModel, which reports back through the ElectricityPayListener callbacks
 * implemented here. Mutable fields carry values between the steps, so the bill query must succeed
 * before the confirm button sends its stored bill number, bill amount and RefStan. On success it
 * moves to the home screen and a transaction detail screen.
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
import com.lanbefen.dsewa.data.responses.electricitybillquery.ElectricityBillQueryData
import com.lanbefen.dsewa.data.responses.electricitypay.ElectricityPayDetails
import com.lanbefen.dsewa.data.responses.eletricityoffices.ElectricityOfficesItem
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.databinding.ActivityElectricityPayBinding
import com.lanbefen.dsewa.ui.adapters.OfficeItemAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.ElectricityPayListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.viewmodel.ElectricityPayViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.calculatePercentage
import com.lanbefen.dsewa.util.getActualDate
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.showVerifyMpinDialog
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Receives view-model callbacks through ElectricityPayListener and PIN dialog callbacks through
 * MPinDialogListener; onCreate sets the view model's authListener to this instance.
 */
class ElectricityPayActivity : BaseActivity(), KodeinAware, ElectricityPayListener,
    MPinDialogListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance<MainViewModelFactory>()
    private lateinit var viewModel: ElectricityPayViewModel
    private lateinit var binding: ActivityElectricityPayBinding

    private var strTitle = ""
    /**
     * Decoded from the intent's DATA extra. When that extra is absent it stays null, category_id
     * and service_provider_id stay empty, and onSuccess skips the detail screen.
     */
    private var mServiceItem: ProviderItem? = null

    /**
     * Replaced wholesale by ongetOfficesData and handed to the adapter there; onCategoryClick
     * indexes it by adapter position, so both must hold the same list.
     */
    private var mOffices = ArrayList<ElectricityOfficesItem>()
    private var mSelectedOfficeItem: ElectricityOfficesItem? = null
    /**
     * Set by the last bill query; its bill number, Amount and RefStan are copied into
     * strBillNUmber, strBillAmount and strRfScan, which the payment call reads.
     */
    private var mSelectedQueryItem: ElectricityBillQueryData? = null
    private lateinit var mOfficeAdapter: OfficeItemAdapter
    private var strAmount: String = ""
    private var scNumber: String = ""
    private var customer_id: String = ""
    private var service_provider_id: String = ""
    private var category_id: String = ""

    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var bottomSheetConfirmBehavior: BottomSheetBehavior<LinearLayout>? = null

    /**
     * Office code of the office picked in onCategoryClick; it is sent as the service code in both
     * the bill query and the payment.
     */
    private var service_code: String = ""

    private var strOfficeName: String = ""

    private var strBillNUmber: String = ""
    private var strBillAmount: String = ""
    private var strRfScan: String = ""
    /**
     * Set to "remit_balance" in the confirm handler just before paying, and passed as the last
     * payment argument.
     */
    private var use_balance = ""
    private var remit_balance = 0.0
    /**
     * Stays 0.0 until the logged-in user is observed, so until then the confirm check rejects any
     * positive total.
     */
    private var wallet_balance = 0.0

    private var myUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and view model are created first because the intent handling, observer and
        // listeners below all use them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_electricity_pay)
        viewModel = ViewModelProvider(this, factory).get(ElectricityPayViewModel::class.java)
        viewModel.authListener = this

        if (intent != null) {
            if (intent.hasExtra("title")) {
                strTitle = intent.getStringExtra("title")!!
                binding.tvTitle.text = strTitle.toString()
            }
            if (intent.hasExtra(AppConstants.DATA)) {
                mServiceItem =
                    Gson().fromJson(intent.getStringExtra(AppConstants.DATA), ProviderItem::class.java)
                category_id = mServiceItem!!.category_id
                service_provider_id = mServiceItem!!.id
                binding.title.text = strTitle.toString()
                // Icon URL is the provider's image path appended to AppConstants.imageBaseUrl.
                val imageUrl = AppConstants.imageBaseUrl + mServiceItem!!.image
                onLoadImage(imageUrl, binding.icon)
            }
        }

        // The wallet option is always shown and remittance hidden. wallet_balance computed here is
        // the limit the confirm handler checks against, and a missing or empty remit_balance gives
        // 0.0.
        viewModel.loggedInUser.observe(this, Observer { user ->
            user?.let {
                myUser = user
                binding.rbWallet.visibility = View.VISIBLE
                binding.rbRemittance.visibility = View.GONE
                // Wallet balance shown is the remittance balance scaled by 1.6
                if (user.remit_balance != null && user.remit_balance!!.isNotEmpty()) {
                    wallet_balance = user.remit_balance!!.toDouble() * AppConstants.NEPAL_CURRENCY
                    binding.rbWallet.text =
                        getString(R.string.wallet_balance) + "\nNPR " + getTwoDecimalString(wallet_balance)
                } else {
                    wallet_balance = 0.0
                    binding.rbWallet.text =
                        getString(R.string.wallet_balance) + "\nNPR 0"
                }
            }
        })

        // Fetched once up front so the office sheet can open at once; a tap on the office field
        // refetches only while the list is still empty.
        viewModel.getOffices()

        binding.tvServiceCharge.text =
            getString(R.string.processing_fees_at) + AppConstants.PROCESSING_CHARGES + "% " + getString(
                R.string.will_be_charged_extra
            )
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A field that is empty or not yet a number clears the total. Other text is
                // parsed as a Double.
                val amount = s.toString().toDoubleOrNull()
                if (amount != null) {
                    // Uses the same amount-plus-calculatePercentage formula as the confirm check
                    // and the query callback, so the preview, payable and limit figures agree.
                    val amountTotal = amount + calculatePercentage(
                        AppConstants.CHARGES_PERCENT,
                        amount
                    )
                    binding.tvServiceChargeAmount.text =
                        getString(R.string.amount) + " " + getTwoDecimalString(amountTotal)
                } else {
                    binding.tvServiceChargeAmount.text = ""
                }
            }
        })

        // Both sheets start hidden; the office sheet is expanded from the office field and the
        // confirm sheet from ongetBillQueryData.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)


        bottomSheetConfirmBehavior = BottomSheetBehavior.from(binding.bottomSheetLayoutConfirm)
        bottomSheetConfirmBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)

        // The activity is passed as both context and click listener, so row taps arrive in
        // onCategoryClick.
        mOfficeAdapter = OfficeItemAdapter(this, this)
        binding.rvOfficeItem.layoutManager = LinearLayoutManager(this)
        binding.rvOfficeItem.adapter = mOfficeAdapter

        binding.etOffice.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // A refetch does not open the sheet, because ongetOfficesData only fills the
                // adapter; a second tap is needed to expand it.
                if (mOffices.isEmpty()) {
                    viewModel.getOffices()
                } else {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })

        binding.ivCloseBottomSheet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        })

        binding.ivCloseBottomSheetConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                bottomSheetConfirmBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        })

        binding.tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                bottomSheetConfirmBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        })

        binding.tvYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // strAmount was checked by submit as non-empty and not starting with zero before
                // the query that led here.
                val amount = strAmount.toDouble()
                val amountTotal = amount + calculatePercentage(
                    AppConstants.CHARGES_PERCENT,
                    amount
                )
                // The limit applies to the total with charge, not to the bare amount, so a balance
                // equal to the amount is still rejected whenever calculatePercentage adds a
                // positive charge.
                if (amountTotal > wallet_balance) {
                    onFailure(getString(R.string.amount_should_not_greater_than_remit_balance))
                } else {
                    use_balance = "remit_balance"
                    // With MPIN on, payment waits for the PIN dialog and onPinVerified, which
                    // sends the same stored fields; in either case the confirm sheet is hidden
                    // right away.
                    if (viewModel.isMPinEnabled() == "yes") {
                        showVerifyMpinDialog(this@ElectricityPayActivity, this@ElectricityPayActivity)
                    } else {
                        viewModel.payElectricity(
                            strBillNUmber,
                            strBillAmount,
                            strAmount,
                            customer_id,
                            scNumber,
                            service_code,
                            category_id,
                            service_provider_id,
                            strRfScan,
                            use_balance
                        )
                    }

                    bottomSheetConfirmBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

                }
            }
        })
        binding.submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Fields are trimmed before the checks, so "  120 " is stored as "120" and blank
                // input counts as empty.
                strAmount = binding.etAmount.text.toString().trim()
                customer_id = binding.etCustomerId.text.toString().trim()
                scNumber = binding.etScNumber.text.toString().trim()
                strOfficeName = binding.etOffice.text.toString().trim()

                if (strAmount.isEmpty()) {
                    onFailure(getString(R.string.please_enter_valid_amount))
                    binding.etAmount.requestFocus()
                } else if (strAmount.startsWith("0")) {
                    onFailure(getString(R.string.amount_should_not_start_wit_zero))
                    binding.etAmount.requestFocus()
                } else if (scNumber.isEmpty()) {
                    onFailure(getString(R.string.please_enter_sc_number))
                    binding.etScNumber.requestFocus()
                } else if (customer_id.isEmpty()) {
                    onFailure(getString(R.string.please_enter_customer_id))
                    binding.etCustomerId.requestFocus()
                } else if (strOfficeName.isEmpty()) {
                    onFailure(getString(R.string.please_select_office_name))
                } else {
                    // Nothing is paid here: the result comes back in ongetBillQueryData, which
                    // fills and opens the confirm sheet.
                    viewModel.getElectricityBillQuery(
                        service_code,
                        scNumber,
                        customer_id,
                        category_id,
                        service_provider_id
                    )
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
     * Reached on the PIN path only; it relies on use_balance and the bill fields already set by
     * the confirm handler and the bill query.
     */
    override fun onPinVerified() {
        hideProgress()
        viewModel.payElectricity(
            strBillNUmber,
            strBillAmount,
            strAmount,
            customer_id,
            scNumber,
            service_code,
            category_id,
            service_provider_id,
            strRfScan,
            use_balance
        )
    }

    override fun createMpin() {

    }

    /**
     * Passes the entered PIN to the view model, which does the check.
     */
    override fun verifyMpin(mPin: String) {
        viewModel.verifyMpin(mPin)
    }

    /**
     * Every view-model request shows progress here, and each result callback below hides it first.
     */
    override fun onStarted() {
        showProgress(false)
    }

    /**
     * Home is started first with flags that clear the task. The detail screen is then started only
     * when mServiceItem is set, with the response fields plus the provider name, image and
     * currency encoded by Gson under AppConstants.DATA, and commission fixed at 0.0.
     */
    override fun onSuccess(details: ElectricityPayDetails) {
        hideProgress()
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

        val transactionDetail = TransactionDetail()


        if (mServiceItem != null) {
            transactionDetail.service_provider = mServiceItem!!.provider_name
            transactionDetail.image = mServiceItem!!.image
            transactionDetail.date = details.created_at
            transactionDetail.currency = mServiceItem!!.currency
            transactionDetail.order_id = details.order_id
            transactionDetail.amount = details.amount
            transactionDetail.number = details.phone
            transactionDetail.status = details.status
            transactionDetail.transaction_id = details.transaction_id
            transactionDetail.service_provider_name = mServiceItem!!.provider_name
            transactionDetail.invoice_url = details.invoice_url
            transactionDetail.commision = 0.0

            val intent = Intent(this, TransactionDetailActivity::class.java)
            intent.putExtra(AppConstants.DATA, Gson().toJson(transactionDetail))
            startActivity(intent)
        }
    }

    /**
     * Your payable shows the user's own amount plus charge, while total payable shows the bill's
     * Amount; nothing here makes the two match.
     */
    override fun ongetBillQueryData(data: ElectricityBillQueryData) {
        hideProgress()

        mSelectedQueryItem = data
        strBillNUmber = mSelectedQueryItem!!.bill_number
        strBillAmount = mSelectedQueryItem!!.Amount
        strRfScan = mSelectedQueryItem!!.RefStan
        binding.tvName.text = data.name.toString()
        binding.tvCustomerId.text = data.customer_id.toString()
        binding.tvSubscriberNumber.text = data.sc_number.toString()
        binding.tvDueDate.text = getActualDate(data.DueDate).toString()
        val amount = strAmount.toDouble()
        val amountTotal = amount + calculatePercentage(
            AppConstants.CHARGES_PERCENT,
            amount
        )
        binding.tvYourPayable.text = getTwoDecimalString(amountTotal).toString()
        binding.tvTotalPayable.text = data.Amount.toString()
        bottomSheetConfirmBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun ongetOfficesData(data: ArrayList<ElectricityOfficesItem>) {
        hideProgress()
        mOffices = data
        mOfficeAdapter.setAppList(mOffices)
    }


    /**
     * Also called from onCreate for the provider icon; Glide shows a progress placeholder while
     * loading and the launcher icon on error.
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
     * Shows the app error dialog; onFailureMessage below shows a toast instead.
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
     * Takes the office at that adapter position in mOffices, stores its office code for the query
     * and payment, shows its name in the office field and closes the sheet.
     */
    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", position.toString())
        mSelectedOfficeItem = mOffices[position]
        service_code = mSelectedOfficeItem!!.office_code
        binding.etOffice.setText(mSelectedOfficeItem!!.office_name.toString())
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)

    }

    /**
     * Closes this screen directly without calling the base back handling.
     */
    override fun onBackPressed() {
        finish()
    }


}
