/*
 * Runs a mobile recharge screen. The caller passes a JSON ProviderItem in the intent, which sets
 * the service identifiers, field labels and icon. The view model loads the plans and the logged-in
 * user's balance. Submit works in two passes: the first asks the view model to check the customer
 * number, and onCheckPayment stores the bill number and reference. The next pass validates the
 * amount, compares amount plus charges with wallet_balance, and pays either directly or after MPIN
 * verification. Results arrive through listener callbacks, which hide the progress shown in
 * onStarted.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.data.responses.ncellplans.NCellPlans
import com.lanbefen.dsewa.data.responses.nepalcheck.NepalCheckData
import com.lanbefen.dsewa.data.responses.nepalinternetpay.NepalInternetPayDetails
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.databinding.ActivityNepalNcellPayBinding
import com.lanbefen.dsewa.ui.adapters.NcellPlansAdapter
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
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Listens to both the view model and the MPIN dialog. The string fields below hold state shared by
 * the submit, confirm and callback paths, so each payment call reads whatever the last check and
 * plan pick left in them.
 */
class NepalNCellRechargeActivity : BaseActivity(),KodeinAware, NepalInternetPayListener, MPinDialogListener {

    /**
     * Called once the PIN passes. It pays with the same stored fields the direct path uses, so
     * strAmount, strCustomerID, strBillNumber, strREFSCAN and use_balance must be set before the
     * dialog opens, as both click handlers do.
     */
    override fun onPinVerified() {
        hideProgress()
        viewModel!!.payNepalInternet(
            strBillNumber,
            strAmount,
            strCustomerID,
            service_code,
            category_id,
            service_provider_id,
            strREFSCAN,
            strPackageId,
            use_balance)
    }

    /**
     * Hands the entered PIN to the view model; the outcome comes back through the listener
     * callbacks, not a return value.
     */
    override fun verifyMpin(mPin: String) {
        viewModel!!.verifyMpin(mPin)
    }

    override fun createMpin() {

    }

    override val kodein by kodein()

    /**
     * Resolved through the kodein property, so it is first read in onCreate, after the activity is
     * attached.
     */
    private val factory: MainViewModelFactory by instance()
    private var strTitle= ""
    private lateinit var mPlansAdapter : NcellPlansAdapter

    internal var binding : ActivityNepalNcellPayBinding?=null
    internal var viewModel : NepalInternetPayViewModel?=null
    private var mServiceItem : ProviderItem?=null
    /**
     * Filled by onGetNcellPLanS and indexed by adapter position in onCategoryClick, so it must
     * match what the adapter shows.
     */
    private var mPalnsLIst = ArrayList<NCellPlans>()
    private var mNepalCheckData:NepalCheckData?=null
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>?=null
    internal var strAmount = ""
    internal var strProductCode=""
    private var strPhone = ""
    internal var service_provider_id=""
    private var strCompanyCode = ""
    internal var category_id=""
    /**
     * Stays "0" unless the provider item has at least one plan; then the first plan's code
     * replaces it.
     */
    internal var service_code="0"
    /**
     * This and strREFSCAN are set only by onCheckPayment and stay empty until a number check
     * succeeds.
     */
    internal var strBillNumber = ""
    internal var strCustomerID=""
    internal var strREFSCAN=""
    /**
     * Set to the chosen plan's id in onCategoryClick; stays empty if no plan was picked.
     */
    internal var strPackageId=""
    /**
     * Chooses the submit path. When true, the submit button pays directly; when false, it opens
     * the confirm sheet, whose Yes button pays.
     */
    internal var needPackage = true
    /**
     * Set to "remit_balance" just before each payment request made from this class.
     */
    internal var use_balance = ""
    private var myUser: User?=null
    private var remit_balance = 0.0
    /**
     * NPR balance derived from the user's remit_balance; the amount plus charges is checked
     * against it before paying.
     */
    internal var wallet_balance = 0.0
    /**
     * Records that checkedCustomerID passed the server check. Submit clears it when the typed
     * number differs, which forces a new check.
     */
    internal var isCheckedID = false
    private var checkedCustomerID = ""
    internal var bottomSheetConfirmBehavior : BottomSheetBehavior<LinearLayout>?=null

    /**
     * Order matters here. The binding must exist before the sheets, adapter and listeners are
     * wired. authListener is set before checkNCellPlans so the plan result reaches this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nepal_ncell_pay)
        viewModel = ViewModelProvider(this, factory).get(NepalInternetPayViewModel::class.java)
        viewModel!!.authListener = this




        // Both sheets start hidden. The plans sheet opens from the amount field and the confirm
        // sheet from submit.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomSheetLayout)
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN




        mPlansAdapter = NcellPlansAdapter(this,this)
        val recyclerView =  binding!!.rvOfficeItem
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mPlansAdapter



        // Without a title extra, strTitle stays empty and both title views show nothing. fields[0]
        // labels the number input and fields[1] the amount input.
        if (intent!=null){
            if (intent.hasExtra("title")){
                strTitle = intent.getStringExtra("title")!!
                binding!!.tvTitle.text = strTitle
            }
            if (intent.hasExtra(AppConstants.DATA)){
                val strData = intent.getStringExtra(AppConstants.DATA)
                mServiceItem = Gson().fromJson(strData,ProviderItem::class.java)
                category_id = mServiceItem!!.category_id
                service_provider_id = mServiceItem!!.id
                strCompanyCode = mServiceItem!!.company_code
                if (mServiceItem!!.plans.isNotEmpty()){
                    service_code = mServiceItem!!.plans[0].service_code
                }
                binding!!.title.text = strTitle
                binding!!.tvNumberTitle.text = mServiceItem!!.fields[0]
                binding!!.etPhoneNumber.hint = mServiceItem!!.fields[0]
                binding!!.tvAmount.text = mServiceItem!!.fields[1]
                binding!!.etAmount.hint = mServiceItem!!.fields[1]
                onLoadImage(AppConstants.imageBaseUrl+mServiceItem!!.image,binding!!.icon)
            }

        }


        // Because this is an observer, the balance and its label refresh each time the stored user
        // changes, not just once. Only the wallet option is made visible.
        viewModel!!.loggedInUser.observe(this, Observer { user ->
            if (user!=null) {
                myUser = user
                binding!!.rbWallet.visibility = View.VISIBLE
                binding!!.rbRemittance.visibility = View.GONE
                // When remit_balance is null or empty, wallet_balance is 0.0, so every balance
                // check below rejects the payment. For example, "100" becomes 160.0.
                if (!user.remit_balance.isNullOrEmpty()){
                    // remit balance is shown converted to NPR
                    wallet_balance = user.remit_balance!!.toDouble()*AppConstants.NEPAL_CURRENCY
                    binding!!.rbWallet.text = getString(R.string.wallet_balance)+
                        "\nNPR "+getTwoDecimalString(wallet_balance)
                }else{
                    wallet_balance = 0.0
                    binding!!.rbWallet.text = getString(R.string.wallet_balance)+
                            "\nNPR 0"
                }
            }
        })

        // Plans arrive later through onGetNcellPLanS; until then, tapping the amount field does
        // not open the plans sheet.
        viewModel!!.checkNCellPlans()

        binding!!.tvServiceCharge.text = getString(R.string.processing_fees_at)+AppConstants.PROCESSING_CHARGES+
            "% "+ getString(R.string.will_be_charged_extra)

        binding!!.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable) {

            }

            // Shows the amount plus the percentage charge while the user types; an empty field
            // clears the label. Submit and Yes use the same formula, so the figures agree.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()){
                    val percent = s.toString().toDouble()
                    val charges_percent = percent + calculatePercentage(AppConstants.CHARGES_PERCENT,percent)

                    binding!!.tvServiceChargeAmount.text = getString(R.string.amount)+" "+getTwoDecimalString(charges_percent)}else{
                    binding!!.tvServiceChargeAmount.text = ""
                }
            }
        })


        bottomSheetConfirmBehavior = BottomSheetBehavior.from(binding!!.bottomSheetLayoutConfirm)
        bottomSheetConfirmBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN


        // Opens the plan list only once plans are loaded; choosing a plan fills the field through
        // onCategoryClick.
        binding!!.etAmount.setOnClickListener {
            if (mPalnsLIst!=null && mPalnsLIst.isNotEmpty()) {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }


        binding!!.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }


        binding!!.ivCloseBottomSheetConfirm.setOnClickListener {
            bottomSheetConfirmBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding!!.tvCancel.setOnClickListener {
            bottomSheetConfirmBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }


        // Handles the confirm sheet's Yes button, reached when needPackage is false. It repeats
        // the balance check on the total with charges, then pays directly or through the MPIN
        // dialog. The sheet is then hidden, except when the balance check fails and the handler
        // returns early.
        binding!!.tvYes.setOnClickListener {
            val percent = strAmount.toDouble()
            val charges_percent = percent + calculatePercentage(AppConstants.CHARGES_PERCENT,percent)
            if (charges_percent > wallet_balance){
                onFailure(getString(R.string.amount_should_not_greater_than_remit_balance))
                return@setOnClickListener
            }

            use_balance = "remit_balance"
            if (viewModel!!.isMPinEnabled()=="yes"){
                showVerifyMpinDialog(this,this)
            }else {
                viewModel!!.payNepalInternet(
                    strBillNumber,
                    strAmount,
                    strCustomerID,
                    service_code,
                    category_id,
                    service_provider_id,
                    strREFSCAN,
                    strPackageId,
                    use_balance)
            }
            bottomSheetConfirmBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // The first press with an unchecked number requests a server check; onCheckPayment then
        // sets isCheckedID, so the next press validates the amount. Example: number A is checked,
        // then edited to B; the flag drops and the next press checks B.
        binding!!.submit.setOnClickListener {
            strAmount = binding!!.etAmount.text.toString().trim()
            strCustomerID = binding!!.etPhoneNumber.text.toString().trim()
            if (isCheckedID && strCustomerID != checkedCustomerID) isCheckedID = false
            if (!isCheckedID) {
                if (strCustomerID.isEmpty()) {
                    onFailure(getString(R.string.please_enter_valid_detail))
                    binding!!.etPhoneNumber.requestFocus()
                }else{

                    // strProductCode is still empty here unless a plan was picked first.
                    viewModel!!.checkNepalAmount(
                        service_code,
                        strCustomerID,
                        category_id,
                        service_provider_id,
                        strProductCode)
                }
            }else {

                when {
                    strCustomerID.isEmpty() -> {
                        onFailure(getString(R.string.please_enter_valid_detail))
                    }

                    strAmount.isEmpty() -> {
                        onFailure(getString(R.string.please_enter_valid_amount))
                    }

                    strAmount.startsWith("0") -> {
                        onFailure(getString(R.string.amount_should_not_start_wit_zero))
                    }

                    else -> {
                        val percent = strAmount.toDouble()
                        val charges_percent = percent + calculatePercentage(AppConstants.CHARGES_PERCENT,percent)
                        // The payable figure on the confirm sheet is computed before either
                        // branch, so it is ready when the sheet opens.
                        binding!!.tvYourPayable.text  = getTwoDecimalString(charges_percent)
                        if (!needPackage){
                            hideKeyboard(this)
                            // Waits 1.5 seconds after hiding the keyboard before expanding the
                            // confirm sheet.
                            Handler().postDelayed({
                                bottomSheetConfirmBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                            }, 1500)

                        }else {
                            // This branch compares the total including charges against
                            // wallet_balance.
                            if (charges_percent > wallet_balance) {
                                onFailure(getString(R.string.amount_should_not_greater_than_remit_balance))
                                return@setOnClickListener
                            }
                            // Uses the same balance source and payment call as the Yes button.
                            use_balance = "remit_balance"
                            if (viewModel!!.isMPinEnabled()=="yes"){
                                showVerifyMpinDialog(this,this)
                            }else {
                                viewModel!!.payNepalInternet(
                                    strBillNumber,
                                    strAmount,
                                    strCustomerID,
                                    service_code,
                                    category_id,
                                    service_provider_id,
                                    strREFSCAN,
                                    strPackageId,
                                    use_balance)
                            }
                        }
                    }
                }
            }
        }


        binding!!.ivBack.setOnClickListener { onBackPressed() }


    }

    /**
     * Every result callback below hides the progress shown here.
     */
    override fun onStarted() {
        showProgress(false)
    }

    /**
     * Clears the task and starts HomeActivity, then opens TransactionDetailActivity on top with
     * the response mapped into TransactionDetail. Without a provider item, only the home screen
     * opens.
     */
    override fun onSuccess(details: NepalInternetPayDetails) {
        hideProgress()
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)


        printLog("onItemClick : ","  -> "+Gson().toJson(details))
        val detail = TransactionDetail()
        if (mServiceItem!=null) {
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
            detail.commision = details.admin_commission
            val intent = Intent(this, TransactionDetailActivity::class.java)
            intent.putExtra(AppConstants.DATA, Gson().toJson(detail))
            startActivity(intent)
        }


    }

    /**
     * Replaces the stored list even when it is empty, but only a non-empty list is passed to the
     * adapter.
     */
    override fun onGetNcellPLanS(data: ArrayList<NCellPlans>) {
        hideProgress()
        mPalnsLIst = data
        if (mPalnsLIst!=null && mPalnsLIst.isNotEmpty()){
            mPlansAdapter.setAppList(mPalnsLIst)
        }
    }

    /**
     * Saves the checked number so submit can tell whether the user edited it later. The bill
     * number and RefStan are carried into the payment request.
     */
    override fun onCheckPayment(details: NepalCheckData) {
        hideProgress()
        isCheckedID = true
        checkedCustomerID = strCustomerID
        mNepalCheckData = details
        strBillNumber = details.bill_number
        strREFSCAN = mNepalCheckData!!.RefStan
    }

    /**
     * If loading fails, the launcher icon is shown in place of the image.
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
     * Both failure callbacks end the progress; this one shows the app's error message and the next
     * shows a toast.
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
     * Setting the field's text fires the TextWatcher, so the charge label updates to the plan
     * amount. Submit later re-reads strAmount from the field.
     */
    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick","$position")
        strPackageId = mPalnsLIst[position].id
        binding!!.etAmount.setText(mPalnsLIst[position].amount)
        strAmount = mPalnsLIst[position].amount
        strProductCode = mPalnsLIst[position].product_code
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

    }


    /**
     * Back closes this screen at once; the back icon routes here too.
     */
    override fun onBackPressed() {
        finish()
    }
}
