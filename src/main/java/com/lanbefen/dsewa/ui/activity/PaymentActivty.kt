/*
 * Lets a user add money to a wallet by paying online through Razorpay Checkout. On start it loads
 * the wallet limit and observes the logged-in user's email and phone. The submit button checks the
 * typed amount against that limit and may route through an mPIN check. It then asks the view model
 * for a Razorpay order id and opens checkout with the amount in paise. Checkout reports back to
 * onPaymentSuccess or onPaymentError, which send the outcome to the server and, on success, record
 * the deposit, with state carried between steps in the fields below.
 */
package com.lanbefen.dsewa.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.responses.RazorPayOrderResponse
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyResponse
import com.lanbefen.dsewa.data.responses.transactionresponse.OnlinePaymentResponse
import com.lanbefen.dsewa.databinding.ActivityOnlineTransferBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.AddMoneyListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.isValidString
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.showVerifyMpinDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class PaymentActivty : BaseActivity(),
    KodeinAware,
    AddMoneyListener,
    DateImageListener,
    PaymentResultWithDataListener,
    MPinDialogListener {

    /**
     * Kodein supplies the factory, which onCreate uses to build the view model, so it must resolve
     * before the view model is created.
     */
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()

    private var viewModel: AddMoneyViewModel? = null
    private var binding: ActivityOnlineTransferBinding? = null
    private var mSelectedImage: String = ""
    /**
     * Holds the last parsed amount; it is only overwritten when the field holds a valid string.
     */
    private var enterAmount = 0.0
    /**
     * Stays 0.0 until onSuccessWalletLimit runs, so any positive amount submitted before the limit
     * arrives fails the enterAmount > maxAmount check.
     */
    private var maxAmount = 0.0
    private var maxWalletBalance = 0.0
    private var strDate = ""
    private var strAmount = ""
    /**
     * Sent as the deposit method when the deposit is recorded after a successful payment.
     */
    private var strDeposiVia = "internet_banking"
    private var strTransactioId = ""
    private var userEmail = ""
    private var userPhone = ""
    /**
     * Stays empty until an order response with status "created" carries a valid id. It is then
     * added to the checkout options and passed when recording the deposit.
     */
    private var strOrderId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_transfer)
        viewModel = ViewModelProvider(this, factory).get(AddMoneyViewModel::class.java)
        viewModel!!.authListener = this

        // Preload the Razorpay checkout resources
        Checkout.preload(applicationContext)
        // Only non-empty email and mobile values replace the stored ones, which are later used to
        // prefill checkout.
        viewModel!!.loggedInUser.observe(this, Observer<User> { user ->
            if (user != null) {
                user!!.email?.let { if (it.isNotEmpty()) userEmail = it }
                user!!.mobile?.let { if (it.isNotEmpty()) userPhone = it }
            }
        })

        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Fills the deposit date with today's date in the picker's pattern; onDateSelected can
        // replace it.
        val dateFormat = SimpleDateFormat(getString(R.string.date_format_picker))
        val currentDate = dateFormat.format(Date())
        binding!!.etDepositDate.setText(currentDate)

        // The result comes back through onSuccessWalletLimit, which sets maxAmount for the submit
        // check.
        viewModel!!.getWalletLimit()

        binding!!.submit.setOnClickListener {
            strAmount = binding!!.etAmount.text.toString().trim()
            strDate = binding!!.etDepositDate.text.toString().trim()

            if (isValidString(strAmount)) {
                enterAmount = strAmount.toDoubleOrNull() ?: 0.0
            }
            var needToPay = 0.0
            // Branches are tried in order. For example, "abc" fails the first, "050" fails the
            // second, and "600" with a limit of 500 fails the third. "250" with the PIN off goes
            // to the order call with 25000.0.
            when {
                strAmount.isEmpty() || strAmount.toDoubleOrNull() == null -> {
                    onFailure(getString(R.string.please_enter_valid_amount))
                    binding!!.etAmount.requestFocus()
                }
                strAmount.startsWith("0") -> {
                    onFailure(getString(R.string.amount_should_not_start_wit_zero))
                    binding!!.etAmount.requestFocus()
                }
                enterAmount > maxAmount -> {
                    onFailure(getString(R.string.invalid_amount))
                    binding!!.etAmount.requestFocus()
                }
                else -> {
                    // With the PIN enabled, the order call is deferred to onPinVerified, which
                    // repeats the same paise conversion.
                    if (viewModel!!.isPinEnabled() == "yes")
                        showVerifyMpinDialog(this, this)
                    else {
                        // Multiplies by 100 to turn rupees into paise, e.g. "12.34" gives about
                        // 1234.0.
                        needToPay = strAmount.toDouble() * 100
                        getOrderIdFromApi(needToPay)
                    }
                }
            }

        }

        binding!!.etDepositDate.setOnClickListener {
        }

        binding!!.ivGallery.setOnClickListener {
        }

        binding!!.ivCamera.setOnClickListener {
        }
    }

    private fun getOrderIdFromApi(needToPay: Double) {
        onStarted()
        val params = HashMap<String, Any>()
        // Math.round settles any floating error left after the conversion to whole paise.
        params.put("amount", Math.round(needToPay))
        params.put("currency", "INR")
        // A new random receipt is generated for every order attempt.
        params.put("receipt", UUID.randomUUID().toString())
        params.put("payment_capture", 1)
        val notes = HashMap<String, Any>()
        notes.put("notes_key_1", "Acme Add Money")
        notes.put("notes_key_2", "Amount adding in wallet")
        params.put("notes", notes)

        // The call runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            try {
                val authResponse = viewModel!!.getRazorPayOrderID(params)
                // Progress from onStarted is hidden as soon as the call returns. A response of any
                // other type falls through the when with no message.
                hideProgress()
                when {
                    authResponse is RazorPayOrderResponse -> {
                        // Only a "created" order opens checkout. Otherwise the error description
                        // is shown when present, else the generic bad request text.
                        if (authResponse.status.equals("created")) {
                            authResponse.id.let {
                                if (isValidString(it)) {
                                    strOrderId = it
                                }
                            }
                            // Checkout gets the same rounded paise value sent with the order, e.g.
                            // "25000".
                            startPayment(Math.round(needToPay).toString())
                        } else if (authResponse.error != null) {
                            authResponse.error.description.let {
                                if (isValidString(it)) {
                                    onFailure(it.toString())
                                } else
                                    onFailure(getString(R.string.bad_request_error))
                            }
                        } else {
                            onFailure(getString(R.string.bad_request_error))
                        }
                    }
                }
            } catch (e: ApiException) {
                // Each catch shows the exception's message, or the generic text when it has none.
                // The general Exception catch is last, so the two specific types are matched
                // first.
                e.printStackTrace()
                onFailure(e.message ?: getString(R.string.bad_request_error))
            } catch (e: NoInternetException) {
                e.printStackTrace()
                onFailure(e.message ?: getString(R.string.bad_request_error))
            } catch (t: Exception) {
                t.printStackTrace()
                onFailure(t.message ?: getString(R.string.bad_request_error))
            }
        }
    }

    /**
     * Builds the checkout options from the paise amount string, the order id when known and the
     * observed email and phone, then opens checkout.
     */
    private fun startPayment(toString: String) {
        val activity: Activity = this

        val co = Checkout()

        try {
            val options = JSONObject()
            options.put("name", "Acme Transaction")
            options.put("description", "Transfer Amount")
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            options.put("currency", "INR")
            options.put("amount", toString)
            if (isValidString(strOrderId))
                options.put("order_id", strOrderId);

            val preFill = JSONObject()
            preFill.put("email", userEmail)
            preFill.put("contact", userPhone)

            options.put("prefill", preFill)

            // Method preferences mark only UPI with "1"; net banking, card and wallet are set to
            // "0".
            val experimentalProp = JSONObject()
            experimentalProp.put("netbanking", "0")
            experimentalProp.put("card", "0")
            experimentalProp.put("wallet", "0")
            experimentalProp.put("upi", "1")

            val checkoutprefObj = JSONObject()
            checkoutprefObj.put("method", experimentalProp)

            val prefObj = JSONObject()
            prefObj.put("checkout", checkoutprefObj)

            options.put("options", prefObj)
            Log.e("options To Pay : ", options.toString())

            // Because this activity implements PaymentResultWithDataListener, the outcome arrives
            // in onPaymentSuccess or onPaymentError.
            co.open(activity, options)
        } catch (e: Exception) {
            // A failure while building the options or opening checkout only shows a toast; nothing
            // is reported to the server.
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }

    }

    /**
     * The failure is reported to the server first, before the response is parsed. A null response
     * shows no message. A response whose JSON cannot be parsed, or that has no error object, ends
     * in the exception message instead.
     */
    override fun onPaymentError(errorCode: Int, response: String?, data: PaymentData?) {
        val needToSendData = JSONObject()
        needToSendData.put("status", "onPaymentError")
        needToSendData.put("error_code", errorCode)
        needToSendData.put("response", response)
        needToSendData.put("data", data)
        hitApiForStatus(needToSendData)

        try {
            Log.e("onPaymentError", "Payment failed $errorCode \n $response")
            if (response != null) {
                val responseObject =
                    Gson().fromJson(response, OnlinePaymentResponse::class.java)

                onFailure("Payment failed " + responseObject.error.description)
            }
        } catch (e: Exception) {
            onFailure("Exception in onPaymentError $e")
        }

    }

    /**
     * Reports success to the server, then records the deposit with the amount and date captured at
     * submit. This activity is passed as listener, so completion reaches onSuccess.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, data: PaymentData?) {
        val sendData = JSONObject()
        sendData.put("status", "onPaymentSuccess")
        sendData.put("error_code", 200)
        sendData.put("response", razorpayPaymentId)
        sendData.put("data", data)
        hitApiForStatus(sendData)

        try {
            // A null payment id throws here and is shown through onFailure, so no deposit is
            // recorded.
            strTransactioId = razorpayPaymentId!!
            viewModel!!.addMoneyOnline(
                strAmount, strDate,
                strTransactioId, strDeposiVia, strOrderId, this
            )
        } catch (e: Exception) {
            onFailure("Exception in onPaymentSuccess $e")
        }
    }

    /**
     * Wraps the status object under the "data" key for the view model; its result is not read
     * here.
     */
    private fun hitApiForStatus(sendData: JSONObject) {
        val params = HashMap<String, Any>()
        params.put("data", sendData)
        viewModel!!.sendRazorPayData(params)
    }

    override fun onStarted() {
        showProgress(false)
    }

    /**
     * The new-task and clear-task flags leave Home as the only activity, so back cannot return to
     * this screen.
     */
    override fun onSuccess() {
        hideProgress()
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Sets the limit used by the submit check and shows the current and maximum wallet balances to
     * two decimals.
     */
    override fun onSuccessWalletLimit(authResponse: AddMoneyResponse) {
        hideProgress()
        maxAmount = authResponse.max_amount.toDouble()
        binding!!.tvBalance.setText("INR " + getTwoDecimalString(authResponse.wallet_balance.toDouble()))
        binding!!.tvMaxWalletBal.setText(getString(R.string.maximum_wallet_balance_is_inr) + " " + getTwoDecimalString(authResponse.max_wallet_balance.toDouble()
            ))
    }

    /**
     * The gallery drawable is shown both while the image loads and if it fails.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        Glide.with(this)
            .load(image)
            .placeholder(R.drawable.gallery)
            .error(R.drawable.gallery)
            .into(imageView)
    }

    /**
     * Both failure paths hide progress first. This one shows the app's error message, and
     * onFailureMessage below shows a toast.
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

    /**
     * Finishes directly, so no other back handling runs.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Uses the strAmount captured by the submit click that opened the PIN dialog.
     */
    override fun onPinVerified() {
        hideProgress()
        getOrderIdFromApi(strAmount.toDouble() * 100)
    }

    override fun verifyMpin(mPin: String) {
        viewModel!!.verifyMpin(mPin)
    }

    override fun createMpin() {

    }

    /**
     * Updates both the field and strDate, though submit re-reads the field anyway.
     */
    override fun onDateSelected(date: String) {
        strDate = date
        binding!!.etDepositDate.setText(strDate)
    }

    override fun onTimeSelected(format: String) {

    }

    /**
     * An empty image string shows the placeholder; otherwise the picked image is loaded into its
     * view.
     */
    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        mSelectedImage = image
        if (mSelectedImage.isNotEmpty()) {
            binding!!.ivDummyImage.visibility = View.GONE
            binding!!.ivPickedImage.visibility = View.VISIBLE
            onLoadImage(mSelectedImage, binding!!.ivPickedImage)
        } else {
            binding!!.ivDummyImage.visibility = View.VISIBLE
            binding!!.ivPickedImage.visibility = View.GONE
        }
    }
}
