package com.lanbefen.dsewa.ui.activity

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.ModifyTransactionRequest
import com.lanbefen.dsewa.data.responses.transactionresponse.TransactionDetails
import com.lanbefen.dsewa.databinding.ActivityFullTransferDetailBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.PDFDownloadListener
import com.lanbefen.dsewa.ui.listener.ProfileListener
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.downLoadWithDownloadManager1
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class RemmitanceFullTransactionDetailActivity : BaseActivity(), KodeinAware, ProfileListener,
    PDFDownloadListener {
    override val kodein by kodein()
    private var binding: ActivityFullTransferDetailBinding? = null
    private val factory: MainViewModelFactory by instance()
    private var viewModel: ProfileViewModel? = null
    private var transactionDetail: TransactionDetails? = null
    /**
     * This request collects values from the receiver, transaction and remittance sections. A field
     * is overwritten only when its section, and for some fields the value itself, is present.
     * Otherwise the field keeps the value ModifyTransactionRequest starts with.
     */
    private var sendTransactionRequest: ModifyTransactionRequest = ModifyTransactionRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_full_transfer_detail)
        viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        viewModel!!.setAuthListener(this)
        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Registered before any download can start so the completion broadcast is never missed. It
        // is unregistered in onDestroy.
        registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        if (intent != null) {
            if (intent.hasExtra(AppConstants.DATA)) {
                // The detail arrives as JSON under AppConstants.DATA. If the extra is absent,
                // nothing is filled in, but the edit and delete handlers below are still attached.
                transactionDetail = Gson().fromJson(
                    intent.getStringExtra(AppConstants.DATA),
                    TransactionDetails::class.java
                )
            }
        }
        // Each section is applied only when Gson produced it, so a partial payload fills in just
        // the matching views and request fields.
        if (transactionDetail != null) {
            //setting all the data to  views
            if (transactionDetail!!.sender != null) {
                binding!!.tvSenderName.text = transactionDetail!!.sender.senderName.toString()
                binding!!.tvSenderGender.text = transactionDetail!!.sender.senderGender.toString()
                binding!!.tvSenderCountry.text = transactionDetail!!.sender.senderCountry.toString()
                binding!!.tvSenderId.text = transactionDetail!!.sender.senderIdType.toString()
                binding!!.tvSenderAddress.text = transactionDetail!!.sender.senderAddress.toString()
                binding!!.tvSenderMobile.text = transactionDetail!!.sender.senderMobileNo.toString()
                binding!!.tvSenderEmail.text = transactionDetail!!.sender.senderEmail.toString()
            }
            if (transactionDetail!!.receiver != null) {
                binding!!.tvReceiverName.text = transactionDetail!!.receiver.receiverName.toString()
                binding!!.tvReceiverGender.text =
                    transactionDetail!!.receiver.receiverGender.toString()
                binding!!.tvReceiverCountry.text =
                    transactionDetail!!.receiver.receiverCountry.toString()
                binding!!.tvReceiverRelationShip.text =
                    transactionDetail!!.receiver.receiverRelationWithSender.toString()
                binding!!.tvReceiverAddress.text =
                    transactionDetail!!.receiver.receiverAddress.toString()
                binding!!.tvReceiverMobile.text =
                    transactionDetail!!.receiver.receiverMobileNo.toString()

                //data to send for modify and cancel transaction
                sendTransactionRequest!!.receiver_name =
                    transactionDetail!!.receiver.receiverName.toString()
                sendTransactionRequest!!.receiver_address =
                    transactionDetail!!.receiver.receiverAddress.toString()
                sendTransactionRequest!!.receiver_gender_value =
                    transactionDetail!!.receiver.receiverGender.toString()
                sendTransactionRequest!!.relationship_values =
                    transactionDetail!!.receiver.receiverRelationWithSender.toString()
                // The ICN comes from stored preferences, not from the transaction detail. If no
                // value is stored, the !! throws here.
                sendTransactionRequest!!.icn_number = viewModel!!.preference.getStringValue("icn_number")!!
            }
            if (transactionDetail!!.transaction != null) {
                binding!!.tvTransferAmount.text =
                    transactionDetail!!.transaction.transferAmount.toString()
                binding!!.tvServiceCharge.text =
                    transactionDetail!!.transaction.serviceCharge.toString()
                binding!!.tvCollectedAmount.text =
                    transactionDetail!!.transaction.collectedAmount.toString()
                binding!!.tvExchangeRate.text =
                    transactionDetail!!.transaction.exchangeRate.toString()
                binding!!.tvPayoutCurrency.text =
                    transactionDetail!!.transaction.payoutCurrency.toString()
                binding!!.tvPayoutAmount.text =
                    transactionDetail!!.transaction.payoutAmount.toString()
                binding!!.tvSendingBranch.text =
                    transactionDetail!!.transaction.sendingBranch.toString()
                binding!!.tvPaymentMode.text =
                    transactionDetail!!.transaction.paymentMethod.toString()
                binding!!.tvPurposeOfRemitance.text =
                    transactionDetail!!.transaction.purposeOfRemit.toString()
                sendTransactionRequest!!.bank_id_value =
                    transactionDetail!!.transaction.payoutBank.toString()
                sendTransactionRequest!!.bank_branch_id_value =
                    transactionDetail!!.transaction.payoutBank.toString()
                binding!!.tvSourceOfFund.text =
                    transactionDetail!!.transaction.sourceOfFund.toString()
                if (transactionDetail!!.transaction.sourceOfFund != null) {
                    sendTransactionRequest!!.source_of_fund_value =
                        transactionDetail!!.transaction.sourceOfFund.toString()
                }
                binding!!.tvStatus.text = transactionDetail!!.transaction.status.toString()
                binding!!.tvTransactionDate.text =
                    transactionDetail!!.transaction.transactionDate.toString()
                binding!!.tvPaidDate.text = transactionDetail!!.transaction.paidDate.toString()
                binding!!.tvCancelDate.text = transactionDetail!!.transaction.cancelDate.toString()
                // Paid transactions, and any status containing "cancel" such as "Cancelled",
                // cannot be edited or cancelled, so both actions are hidden.
                if (transactionDetail!!.transaction.status.toLowerCase().equals("paid") || transactionDetail!!.transaction.status.toLowerCase().contains("cancel")) {
                    binding!!.ivEdit.visibility = View.GONE
                    binding!!.ivDelete.visibility = View.GONE
                } else {
                    binding!!.ivEdit.visibility = View.VISIBLE
                    binding!!.ivDelete.visibility = View.VISIBLE
                }
            }
            if (transactionDetail!!.remittance != null) {
                if (transactionDetail!!.remittance.receiverGender != null) {
                    sendTransactionRequest!!.receiver_gender =
                        transactionDetail!!.remittance.receiverGender.toString()
                }
                if (transactionDetail!!.remittance.sourceOfFund != null) {
                    sendTransactionRequest!!.source_of_fund =
                        transactionDetail!!.remittance.sourceOfFund.toString()
                }
                if (transactionDetail!!.remittance.relationship != null) {
                    sendTransactionRequest!!.relationship =
                        transactionDetail!!.remittance.relationship.toString()
                }
                if (transactionDetail!!.remittance.bankId != null) {
                    sendTransactionRequest!!.bank_id = transactionDetail!!.remittance.bankId.toString()
                }
                if (transactionDetail!!.remittance.bankBranchId != null) {
                    sendTransactionRequest!!.bank_branch_id =
                        transactionDetail!!.remittance.bankBranchId.toString()
                }
                if (transactionDetail!!.remittance.bankAccountNumber != null) {
                    sendTransactionRequest!!.account_number =
                        transactionDetail!!.remittance.bankAccountNumber.toString()
                }
                val remittance = transactionDetail!!.remittance
                binding!!.llDownload.setOnClickListener {
                    // The PDF is requested only for a non-empty remittance id. The saved file is
                    // named after reference_id, so a detail with id "x" and reference_id "R1" is
                    // saved as "R1.pdf".
                    if (remittance.id != null && remittance.id.isNotEmpty()) {
                        val subpath = "${remittance.reference_id}.pdf"
                        openStoragePermission(remittance.id, subpath)
                    }
                }
            }
        }
        // Cancel and modify send the same serialized request. Only the "transaction_type"
        // preference, written before the launch, tells the next screen which of the two was
        // chosen.
        binding!!.ivDelete.setOnClickListener {
            viewModel!!.preference.setStringValue("transaction_type", "cancel")
            val intent = Intent(this, SendTransactionActivity::class.java)
            intent.putExtra("transaction_data", Gson().toJson(sendTransactionRequest))
            startActivity(intent)
        }
        binding!!.ivEdit.setOnClickListener {
            viewModel!!.preference.setStringValue("transaction_type", "modify")
            val intent = Intent(this, SendTransactionActivity::class.java)
            intent.putExtra("transaction_data", Gson().toJson(sendTransactionRequest))
            startActivity(intent)
        }
        binding!!.submit.setOnClickListener {
            val intent = Intent(this, HelpLineActivity::class.java)
            startActivity(intent)
        }
    }

    private var downloadID: Long = 1
    private var downloadPath: String = ""

    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // The completion broadcast is not filtered by download, so it is matched against the
            // id recorded in onDownLoadStart. A missing extra yields -1, which no enqueued
            // download id has.
            if (downloadID == id) {
                Toast.makeText(this@RemmitanceFullTransactionDetailActivity, "Download Completed", Toast.LENGTH_SHORT).show()
                onPdfDownloaded(downloadPath)
            }
        }
    }

    override fun onPdfGenerated(pdfurl: String, subpath: String) {
        // The progress indicator is shown again here and stays up through the download.
        // onPdfDownloaded or a failure callback hides it.
        hideProgress()
        showProgress(false)
        downLoadWithDownloadManager1(pdfurl, this, subpath, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, so the failure is caught and only logged.
            unregisterReceiver(onDownloadComplete)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onGetTranactionDetail(details: TransactionDetails) {
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
    }

    override fun onStarted() {
        showProgress(false)
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onLogOutError(message: String) {
        hideProgress()
    }

    override fun onSuccess(user: User) {
        hideProgress()
    }

    /**
     * generatePdf runs only once every listed permission is granted. Its result comes back through
     * onPdfGenerated, which starts the download.
     */
    fun openStoragePermission(url: String, subpath: String) {
        askPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA) {
            viewModel!!.generatePdf(url, subpath)
        }.onDeclined { e ->
            if (e.hasDenied()) {
                e.denied.forEach {
                }
                AlertDialog.Builder(this)
                    .setMessage(
                        this.getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { dialog, which -> e.askAgain() } //ask again
                    .setNegativeButton(android.R.string.no) { dialog, which -> dialog.dismiss() }
                    .show()
            }
            // Permanently denied permissions can no longer be requested from a dialog, so the user
            // is sent to the app settings instead.
            if (e.hasForeverDenied()) {
                e.foreverDenied.forEach {
                }
                e.goToSettings();
            }

        }
    }

    /**
     * Back, whether from the system button or ivBack, only closes this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Saves the path and id that the completion receiver compares against and then opens.
     */
    override fun onDownLoadStart(path: String, id: Long) {
        printLog("onDownLoadStart -> ", " $path   ->  $id")
        downloadPath = path
        downloadID = id
    }

    override fun onPdfDownloaded(path: String) {
        hideProgress()
        try {
            printLog("onPdfDownloaded -> ", " $path")
            val uri = Uri.parse(path)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            // Assigning flags replaces any set earlier. The flag lets the chosen viewer read the
            // file URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
