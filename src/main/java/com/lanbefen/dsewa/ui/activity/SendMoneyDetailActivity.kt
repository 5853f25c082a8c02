/*
 * Shows a confirmation screen for a money transfer whose details arrive as a JSON string in the
 * launching intent, then submits them through AddMoneyViewModel. The activity registers itself as
 * the view model's listener, so onStarted, onSuccess and the failure callbacks drive the progress
 * indicator and navigation. Submitting goes straight to hitApi or, when the view model reports the
 * PIN as enabled, first opens a PIN dialog whose verifyMpin and onPinVerified callbacks lead to
 * the same call. On success the task is cleared and HomeActivity is started in a new task.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.SendMoneyDetail
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyResponse
import com.lanbefen.dsewa.databinding.ActivitySendMoneyDetailBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.AddMoneyListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.openDateCalendar
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.showVerifyMpinDialog
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SendMoneyDetailActivity : BaseActivity(), KodeinAware, AddMoneyListener,
    DateImageListener, MPinDialogListener {
    private lateinit var binding: ActivitySendMoneyDetailBinding
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: AddMoneyViewModel
    private var mSelectedImage = ""
    /**
     * These transfer values start empty and are filled only from the intent extra, so if that
     * extra is absent hitApi sends empty strings.
     */
    private var strAmount=""
    private var strRemarks=""
    private var strPurpose=""
    private var strNumber=""
    private var strFrom=""
    private var userId=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_money_detail)
        viewModel = ViewModelProvider(this, factory).get(AddMoneyViewModel::class.java)

        // Set before any view model call so its progress, success and failure callbacks reach this
        // activity.
        viewModel.authListener = this

        viewModel.loggedInUser.observe(this, Observer {
            if (it != null) {
                // remit_balance is force-unwrapped and parsed to a Double, so a null or
                // non-numeric value throws here. The label is only updated when a non-null user is
                // emitted.
                binding.tvBalance.text=("INR ${getTwoDecimalString(it.remit_balance!!.toDouble())}")
            }
        })


        binding.ivBack.setOnClickListener { onBackPressed() }

        if (intent!=null)
            if (intent.hasExtra(AppConstants.DATA)) {
                val sendDetail=Gson().fromJson(intent.getStringExtra(AppConstants.DATA),
                    SendMoneyDetail::class.java)
                strAmount=sendDetail.amount
                strNumber=sendDetail.number
                strPurpose=sendDetail.purpose
                strRemarks=sendDetail.remarks
                strFrom=sendDetail.transfer_from
                userId=sendDetail.user_id
                // Only the exact string remit_balance shows the remittance label. Any other
                // transfer_from value, including an empty one, is labelled as wallet balance.
                if (strFrom=="remit_balance")
                    binding.etTransferFrom.text=(getString(R.string.remittance))
                else
                    binding.etTransferFrom.text=(getString(R.string.wallet_balance))
                binding.etNumber.text=strNumber
                binding.etAmount.text=strAmount
                binding.etPurpose.text=(strPurpose)
                binding.etRemarks.text=(strRemarks)
            }


        binding.submit.setOnClickListener {

            // Only the exact string yes counts as enabled. Any other value skips PIN verification
            // and sends immediately.
            if (viewModel.isPinEnabled() == "yes")
                showVerifyMpinDialog(this, this)
            else
                hitApi()

        }


        binding.ivContacts.setOnClickListener {
            openDateCalendar(
                "type_expiry", this,
                this, getString(R.string.date_format_picker)
            )
        }
    }

    override fun createMpin() {
    }


    override fun onPinVerified() {
        // Hides the progress indicator before hitApi starts the transfer request.
        hideProgress()
        hitApi()
    }

    override fun onSuccessWalletLimit(authResponse: AddMoneyResponse) {
        TODO("Not yet implemented")
    }

    override fun verifyMpin(mPin: String) {
        viewModel.verifyMpin(mPin)
    }


    private fun hitApi() {
        // Sends the values captured in onCreate in this argument order, with this activity passed
        // as the listener for the result.
        viewModel.sendMoney(strAmount,strNumber,strRemarks,strPurpose,strFrom,userId,this)
    }

    override fun onDateSelected(date: String) {

    }

    override fun onTimeSelected(format: String) {

    }

    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess() {
        hideProgress()
        // CLEAR_TASK together with NEW_TASK removes this activity and the existing back stack, so
        // Back cannot return to the submitted transfer.
        startActivity(Intent(this, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun onLoadImage(image: String, imageView: ImageView) {

        hideProgress()
        Glide.with(this)
            .load(image)
            .placeholder(R.drawable.gallery)
            .error(R.drawable.gallery)
            .into(imageView)
    }

    override fun onFailure(message: String) {
        // Shows the message through showAppErrorMessage, while onFailureMessage shows it as a
        // toast. Both hide progress first.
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

    override fun onBackPressed() {
        // Ends this activity directly instead of running the default back handling.
        finish()
    }
}
