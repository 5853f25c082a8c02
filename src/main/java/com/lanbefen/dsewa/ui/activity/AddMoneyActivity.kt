/*
 * Lets the user top up their wallet by checking a typed amount against a limit from the server,
 * creating a Razorpay order through the view model and opening Razorpay Checkout for a UPI
 * payment. Checkout reports back through onPaymentSuccess or onPaymentError. Both callbacks send
 * the raw result to the server, and success then posts the deposit to the wallet. The view model
 * answers through the AddMoneyListener overrides, and its onSuccess returns the user to
 * HomeActivity. Fields such as strAmount, strDate and strOrderId carry values from the button tap
 * through to those later asynchronous callbacks. A RecyclerView lists other deposit methods, each
 * opening its own screen, and bank transfer details are built from the user's mobile number.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.AddMoneyItem
import com.lanbefen.dsewa.data.responses.RazorPayOrderResponse
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyResponse
import com.lanbefen.dsewa.data.responses.transactionresponse.OnlinePaymentResponse
import com.lanbefen.dsewa.databinding.FragmentAddMoneyBinding
import com.lanbefen.dsewa.ui.adapters.AddMoneyAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.AddMoneyListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.isValidString
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.showVerifyMpinDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class AddMoneyActivity : BaseActivity(), KodeinAware, AddMoneyListener, PaymentResultWithDataListener, MPinDialogListener {

    private lateinit var binding: FragmentAddMoneyBinding
    private lateinit var viewModel: AddMoneyViewModel
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var mAddMoneyAdapter: AddMoneyAdapter

    /**
     * Items from viewModel.getAddMoneyList, shown by the adapter; a tapped row's position is
     * routed in onCategoryClick.
     */
    private var mAddMoneyLIst = arrayListOf<AddMoneyItem>()
    private var mUserMobile = ""
    /**
     * Parsed amount, compared with maxAmount; it is updated only when the typed text passes
     * isValidString.
     */
    private var enterAmount=0.0
    private var strDate=""
    private var strAmount=""
    /**
     * Fixed deposit method label sent with every online add in onPaymentSuccess.
     */
    private var strDeposiVia="internet_banking"
    /**
     * Filled from the string the success callback passes, then sent as the transaction id.
     */
    private var strTransactioId=""
    private var userEmail = ""
    private var userPhone = ""
    /**
     * Order id from the latest "created" order response; if a later response has no valid id, the
     * earlier value stays.
     */
    private var strOrderId = ""
    /**
     * Upper limit for one top-up, 1000.0 until onSuccessWalletLimit replaces it with the server
     * value.
     */
    private var maxAmount=1000.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_add_money)
        viewModel = ViewModelProvider(this, factory).get(AddMoneyViewModel::class.java)
        // Results of view model calls come back to this activity through the listener overrides
        // below.
        viewModel.authListener = this
        mAddMoneyLIst = viewModel.getAddMoneyList(this)
        mAddMoneyAdapter = AddMoneyAdapter(this, mAddMoneyLIst, this)

        binding.rvProviders.layoutManager = LinearLayoutManager(this)
        binding.rvProviders.adapter = mAddMoneyAdapter

        // Preloads Checkout before any payment starts, so startPayment can open it later.
        Checkout.preload(applicationContext)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The bank details and the admin/user card choice depend on the logged-in user, so they
        // are set only once the user arrives; a null user leaves the layout as it is.
        viewModel.loggedInUser.observe(this, Observer { user ->
            if (user != null) {
                if (!user.email.isNullOrEmpty()) {
                    userEmail = user.email!!
                }
                if (!user.mobile.isNullOrEmpty()) {
                    userPhone = user.mobile!!
                    mUserMobile = user.mobile!!
                        // The account number shown is built from the user's mobile number.
                        binding.tvInstruction.setText(
                        "A/c Name:- Acme Fintech Corp\n" +
                                "A/c Number:- ACME${mUserMobile}\n" +
                                "A/c Type:- Current\n" +
                                "IFSC:- ICIC0000104\n" +
                                "Branch:- CMS Mumbai"
                    )
                }
                // The admin account gets the admin add-money card instead of the user one
                if(mUserMobile=="5550001234") {
                    binding.cvAdminAddMoney.visibility= View.VISIBLE
                    binding.cvUserAddMoney.visibility= View.GONE
                    binding.tvCompaint.visibility= View.GONE
                } else {
                    binding.cvAdminAddMoney.visibility= View.GONE
                    binding.cvUserAddMoney.visibility= View.VISIBLE
                    binding.tvCompaint.visibility= View.VISIBLE
                }
            }
        })
        // The label first shows the default limit and is rewritten when the wallet limit response
        // arrives.
        binding.rbBelow.setText(getString(R.string.below_5000)+" "+maxAmount.toInt())
        // Checking this option shows the amount entry and hides the bank instructions; unchecking
        // it does the reverse. The complaint link stays visible either way.
        binding.rbBelow.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                binding.cvAdd.visibility=View.VISIBLE
                binding.llAmountOption.visibility=View.VISIBLE
                binding.tvInstruction.visibility=View.GONE

                binding.tvCompaint.visibility=View.VISIBLE
                binding.tvMainInstruction.visibility=View.GONE
                binding.tvMainInstructionHindi.visibility=View.GONE
                binding.tvServiceCharge.visibility=View.GONE
            }else{
                binding.cvAdd.visibility=View.GONE
                binding.llAmountOption.visibility=View.GONE
                binding.tvInstruction.visibility=View.VISIBLE

                binding.tvCompaint.visibility=View.VISIBLE
                binding.tvMainInstruction.visibility=View.VISIBLE
                binding.tvMainInstructionHindi.visibility=View.VISIBLE
                binding.tvServiceCharge.visibility=View.VISIBLE
            }
        }
        // Selection starts on rbOther; rbBelow's listener fires only when its own checked state
        // changes.
        binding.rbOther.setChecked(true)
        binding.tvCompaint.setOnClickListener {
            Intent(this, CashDepositActivity::class.java).also {
                startActivity(it)
            }
        }

        binding.tvAddNow.setOnClickListener {
            strAmount = binding.etAmount.text.toString().trim()
            // The date is taken at tap time and kept in strDate for addMoneyOnline after payment
            // succeeds.
            val dateFormat: DateFormat = SimpleDateFormat(getString(R.string.date_format_picker))
            val date = Date()
            strDate = dateFormat.format(date)
            if(isValidString(strAmount)){
                enterAmount=strAmount.toDoubleOrNull() ?: 0.0
            }
            when {
                strAmount.isNullOrEmpty() || strAmount.toDoubleOrNull() == null -> {
                    onFailure(getString(R.string.please_enter_valid_amount))
                    binding.etAmount.requestFocus()
                }
                strAmount.startsWith("0") -> {
                    onFailure(getString(R.string.amount_should_not_start_wit_zero))
                    binding.etAmount.requestFocus()
                }
                enterAmount>maxAmount -> {

                    onFailure(getString(R.string.amount_should_not_greater_than_5000) +" "+getTwoDecimalString(maxAmount))
                    binding.etAmount.requestFocus()
                }
                else -> {
                    // With the PIN enabled, the payment waits for the MPIN dialog and resumes in
                    // onPinVerified.
                    if(viewModel.isPinEnabled()=="yes"){
                        showVerifyMpinDialog(this, this)
                    }else {
                        // Converts rupees to paise, so "250.5" becomes 25050.0.
                        val total = strAmount.toDouble() * 100
                        getOrderIdFromApi(total)
                    }
                }
            }
        }
        // Asks for the wallet limit; the answer arrives in onSuccessWalletLimit.
        viewModel.getWalletLimit()    }
    /**
     * Creates a Razorpay order for an amount in paise. If the order status is "created", it opens
     * Checkout; otherwise it shows the server's error description or a generic bad-request
     * message.
     */
    private fun getOrderIdFromApi(totalAmount: Double) {
        onStarted()
        val params = HashMap<String, Any>()
        // Rounding removes floating-point error: 1.13 * 100 gives 112.99999999999999, which rounds
        // to 113.
        params["amount"] = Math.round(totalAmount)
        params["currency"] = "INR"
        // A new random receipt is made for every attempt, so repeated taps create separate orders.
        params["receipt"] = UUID.randomUUID().toString()
        params["payment_capture"] = 1
        val map = hashMapOf<String, String>(
            "notes_key_1" to "Acme Add Money",
            "notes_key_2" to "Amount adding in wallet"
        )
        params["notes"] = map
        lifecycleScope.launch {
            try {
                val razorPayOrderResponse: RazorPayOrderResponse =
                    viewModel.getRazorPayOrderID(params)
                // Progress is hidden before branching, so every outcome below leaves the spinner
                // off.
                hideProgress()
                if (razorPayOrderResponse.status == "created") {
                    if (isValidString(razorPayOrderResponse.id)) {
                        strOrderId= razorPayOrderResponse.id!!
                    }
                    startPayment(Math.round(totalAmount).toString())
                } else if (razorPayOrderResponse.error != null &&  isValidString(razorPayOrderResponse.error!!.description)) {
                    onFailure(razorPayOrderResponse.error!!.description.toString())
                } else {
                    onFailure(getString(R.string.bad_request_error))
                }
            } catch (apiException: ApiException) {
                apiException.printStackTrace()
                onFailure("" + (apiException.message ?: ""))
            } catch (noInternetException: NoInternetException) {
                noInternetException.printStackTrace()
                onFailure("" + (noInternetException.message ?: ""))
            } catch (ex: Exception) {
                ex.printStackTrace()
                onFailure("" + (ex.message ?: ""))
            }
        }
    }

    /**
     * Opens Checkout for UPI with the amount in paise as a string. The order id is attached only
     * when one is held. Any exception thrown while building the options or opening Checkout shows
     * a toast instead of reaching the payment callbacks.
     */
    private fun startPayment(amount: String) {
        val activity: AddMoneyActivity = this
        val co = Checkout()
        try {
            val options = JSONObject()
            options.put("name", "Acme Transaction")
            options.put("description", "Transfer Amount")
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            options.put("currency", "INR")
            options.put("amount", amount)
            options.put("method", "upi")
            if (isValidString(strOrderId)) {
                options.put("order_id", strOrderId)
            }
            val preFill = JSONObject()
            preFill.put("email", userEmail)
            preFill.put("contact", userPhone)
            // Prefills the Checkout form with the email and phone taken from the observed user.
            options.put("prefill", preFill)
            Log.e("options To Pay : ", options.toString())

            co.open(activity, options)
        } catch (e: Exception) {
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * Reports the failure to the server first. It then parses the response JSON into
     * OnlinePaymentResponse to show its error description. A parse failure or a missing error
     * object is caught and shown as an exception message.
     */
    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData?) {
        val needToSend = JSONObject()
        needToSend.put("status", "onPaymentError")
        needToSend.put("error_code", errorCode)
        needToSend.put("response", response)
        needToSend.put("data", paymentData)
        hitApiForStatus(needToSend)
        try {
            Log.e("onPaymentError", "Payment failed $errorCode \n $response")
            if (response != null) {
                val onlinePaymentResponse: OnlinePaymentResponse =
                    Gson().fromJson(response, OnlinePaymentResponse::class.java)
                onFailure("Payment failed ${onlinePaymentResponse.error!!.description}")
            }
        } catch (e: Exception) {
            onFailure("Exception in onPaymentError $e")
        }
    }

    /**
     * Reports success to the server. It then records the deposit using the amount, date and order
     * id saved when the button was tapped, plus the returned payment string. The wallet result
     * comes back through onSuccess or onFailure.
     */
    override fun onPaymentSuccess(response: String?, paymentData: PaymentData?) {
        val needToSend = JSONObject()
        needToSend.put("status", "onPaymentSuccess")
        needToSend.put("error_code", 200)
        needToSend.put("response", response)
        needToSend.put("data", paymentData)
        hitApiForStatus(needToSend)
        try {
            // A null response throws here and is caught below, so addMoneyOnline is skipped.
            strTransactioId=response!!
            viewModel.addMoneyOnline(
                strAmount, strDate,strTransactioId,strDeposiVia,strOrderId,this
            )
        } catch (e: Exception) {
            onFailure("Exception in onPaymentSuccess $e")
        }
    }

    /**
     * Wraps a callback's outcome under a single "data" key and hands it to the view model; both
     * payment callbacks call this before their own handling.
     */
    private fun hitApiForStatus(needToSendData: JSONObject) {
        val params = HashMap<String, Any>()
        params["data"] = needToSendData
        viewModel.sendRazorPayData(params)
    }


    /**
     * Class Override Methods of AddMoneyListener
     */
    override fun onStarted() {
        showProgress(false)
    }

    /**
     * The clear-task flags leave HomeActivity as the only screen in a fresh task, so back does not
     * return to this payment screen.
     */
    override fun onSuccess() {
        hideProgress()
        Intent(this, HomeActivity::class.java).also {
            it.flags= Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(it)
        }
    }

    /**
     * Replaces the limit used by the amount check and refreshes the option label. toInt drops any
     * fraction on the label, so 2500.75 shows as 2500.
     */
    override fun onSuccessWalletLimit(authResponse: AddMoneyResponse) {
        hideProgress()
        maxAmount=authResponse.max_amount.toDouble()
        binding.rbBelow.setText(getString(R.string.below_5000)+" "+maxAmount.toInt())
    }

    /**
     * Failures appear as an app error message, while onFailureMessage uses a toast.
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
     * Only clears the progress indicator; no image is loaded here.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
    }

    /**
     * Positions 0 to 3 open cash, cheque, RTGS and payment screens; any other position is logged
     * and ignored.
     */
    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick",position.toString())

        if(position==0){
            Intent(this,CashDepositActivity::class.java).also {
                startActivity(it)
            }
        }else if(position==1){
            Intent(this,ChequeDepositActivity::class.java).also {
                startActivity(it)
            }
        }else if(position==2){
            Intent(this,RTGSActivity::class.java).also {
                startActivity(it)
            }
        }else if(position==3){
            Intent(this,PaymentActivty::class.java).also {
                startActivity(it)
            }
        }

    }

    /**
     * Continues the flow that the PIN check paused, recomputing paise from the saved strAmount.
     */
    override fun onPinVerified() {
        hideProgress()
        getOrderIdFromApi(strAmount.toDouble() * 100)
    }
    /**
     * Nothing happens when MPIN creation is requested from this screen.
     */
    override fun createMpin() {

    }

    /**
     * Passes the entered PIN to the view model for checking.
     */
    override fun verifyMpin(mPin: String) {
        viewModel.verifyMpin(mPin)
    }


    /**
     * Activity onBackPressed
     */
    override fun onBackPressed() {
        // Finishes directly; the back arrow also ends here through onBackPressed.
        finish()
    }
}
