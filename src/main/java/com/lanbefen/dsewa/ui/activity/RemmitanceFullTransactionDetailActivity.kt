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
import com.lanbefen.dsewa.util.downLoadWithDownloadManager
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Shows one remittance transaction passed in as JSON, lets the user open it for cancel or modify
 * in SendTransactionActivity, and downloads its PDF receipt. The PDF path is a chain: the download
 * click asks for storage permission, the view model generates the PDF, onPdfGenerated starts a
 * DownloadManager download, onDownLoadStart records its id, and the completion broadcast opens the
 * file.
 */
class RemmitanceFullTransactionDetailActivity : BaseActivity(), KodeinAware, ProfileListener,
    PDFDownloadListener {
    override val kodein by kodein()
    /**
     * Set once in onCreate, and read with !! everywhere after that.
     */
    private var binding: ActivityFullTransferDetailBinding? = null
    private val factory: MainViewModelFactory by instance()
    private var viewModel: ProfileViewModel? = null
    /**
     * Stays null when the launching intent has no AppConstants.DATA extra; then no field is
     * filled, and edit/delete still send an empty request.
     */
    private var transactionDetail: TransactionDetails? = null
    /**
     * Collects fields from the receiver, transaction and remittance sections during onCreate, and
     * is serialized as-is by both the edit and the delete click. Any field whose source is null or
     * absent keeps the request's default value.
     */
    private var sendTransactionRequest: ModifyTransactionRequest = ModifyTransactionRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_full_transfer_detail)
        // The view model's listener is this activity, so its progress, failure and PDF callbacks
        // arrive in the overrides below.
        viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        viewModel!!.authListener = this
        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Registered before any click can start a download, so the completion broadcast is never
        // missed. It receives every finished system download; onReceive filters by downloadID.
        // onDestroy unregisters it.
        registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        if (intent != null) {
            if (intent.hasExtra(AppConstants.DATA)) {
                // Gson builds the object from the JSON string; each of the sender, receiver,
                // transaction and remittance sections may be null and is checked on its own below.
                transactionDetail = Gson().fromJson(
                    intent.getStringExtra(AppConstants.DATA),
                    TransactionDetails::class.java
                )
            }
        }
        if (transactionDetail != null) {
            //setting all the data to  views
            if (transactionDetail!!.sender != null) {
                binding!!.tvSenderName.text = transactionDetail!!.sender.SenderName.toString()
                binding!!.tvSenderGender.text = transactionDetail!!.sender.SenderGender.toString()
                binding!!.tvSenderCountry.text = transactionDetail!!.sender.SenderCountry.toString()
                binding!!.tvSenderId.text = transactionDetail!!.sender.SenderIdType.toString()
                binding!!.tvSenderAddress.text = transactionDetail!!.sender.SenderAddress.toString()
                binding!!.tvSenderMobile.text = transactionDetail!!.sender.SenderMobileNo.toString()
                binding!!.tvSenderEmail.text = transactionDetail!!.sender.SenderEmail.toString()
            }
            if (transactionDetail!!.receiver != null) {
                binding!!.tvReceiverName.text = transactionDetail!!.receiver.ReceiverName.toString()
                binding!!.tvReceiverGender.text =
                    transactionDetail!!.receiver.ReceiverGender.toString()
                binding!!.tvReceiverCountry.text =
                    transactionDetail!!.receiver.ReceiverCountry.toString()
                binding!!.tvReceiverRelationShip.text =
                    transactionDetail!!.receiver.ReceiverRelationWithSender.toString()
                binding!!.tvReceiverAddress.text =
                    transactionDetail!!.receiver.ReceiverAddress.toString()
                binding!!.tvReceiverMobile.text =
                    transactionDetail!!.receiver.ReceiverMobileNo.toString()

                //data to send for modify and cancel transaction
                sendTransactionRequest!!.receiver_name =
                    transactionDetail!!.receiver.ReceiverName.toString()
                sendTransactionRequest!!.receiver_address =
                    transactionDetail!!.receiver.ReceiverAddress.toString()
                sendTransactionRequest!!.receiver_gender_value =
                    transactionDetail!!.receiver.ReceiverGender.toString()
                sendTransactionRequest!!.relationship_values =
                    transactionDetail!!.receiver.ReceiverRelationWithSender.toString()
                // Throws if no "icn_number" was stored in preferences, because of the !!.
                sendTransactionRequest!!.icn_number = viewModel!!.preference.getStringValue("icn_number")!!
            }
            if (transactionDetail!!.transaction != null) {
                binding!!.tvTransferAmount.text =
                    transactionDetail!!.transaction.TransferAmount.toString()
                binding!!.tvServiceCharge.text =
                    transactionDetail!!.transaction.ServiceCharge.toString()
                binding!!.tvCollectedAmount.text =
                    transactionDetail!!.transaction.CollectedAmount.toString()
                binding!!.tvExchangeRate.text =
                    transactionDetail!!.transaction.ExchangeRate.toString()
                binding!!.tvPayoutCurrency.text =
                    transactionDetail!!.transaction.PayoutCurrency.toString()
                binding!!.tvPayoutAmount.text =
                    transactionDetail!!.transaction.PayoutAmount.toString()
                binding!!.tvSendingBranch.text =
                    transactionDetail!!.transaction.SendingBranch.toString()
                binding!!.tvPaymentMode.text =
                    transactionDetail!!.transaction.PaymentMethod.toString()
                binding!!.tvPurposeOfRemitance.text =
                    transactionDetail!!.transaction.PurposeOfRemit.toString()
                // The request keeps both the transaction section's payout bank and branch (the
                // _value fields) and the remittance section's BankId and BankBranchId set further
                // down.
                sendTransactionRequest!!.bank_id_value =
                    transactionDetail!!.transaction.PayoutBank.toString()
                sendTransactionRequest!!.bank_branch_id_value =
                    transactionDetail!!.transaction.PayoutBranch.toString()
                binding!!.tvSourceOfFund.text =
                    transactionDetail!!.transaction.SourceOfFund.toString()
                // Unlike the label above it, the request field is only overwritten when a value
                // exists.
                if (transactionDetail!!.transaction.SourceOfFund != null) {
                    sendTransactionRequest!!.source_of_fund_value =
                        transactionDetail!!.transaction.SourceOfFund.toString()
                }
                binding!!.tvStatus.text = transactionDetail!!.transaction.Status.toString()
                binding!!.tvTransactionDate.text =
                    transactionDetail!!.transaction.TransactionDate.toString()
                binding!!.tvPaidDate.text = transactionDetail!!.transaction.PaidDate.toString()
                binding!!.tvCancelDate.text = transactionDetail!!.transaction.CancelDate.toString()
                // Status is compared in lower case: "PAID" equals "paid" and "Cancelled" contains
                // "cancel", so both hide edit and delete; "Pending" shows them. A null Status
                // fails both tests. When the transaction section is null, neither branch runs, and
                // the icons keep the layout's visibility.
                if (transactionDetail!!.transaction.Status?.toLowerCase().equals("paid") || transactionDetail!!.transaction.Status?.toLowerCase()?.contains("cancel") == true) {
                    binding!!.ivEdit.visibility = View.GONE
                    binding!!.ivDelete.visibility = View.GONE
                } else {
                    binding!!.ivEdit.visibility = View.VISIBLE
                    binding!!.ivDelete.visibility = View.VISIBLE
                }
            }
            if (transactionDetail!!.remittance != null) {
                // Each remittance field is copied only when non-null, so the request keeps its
                // defaults for missing ones.
                if (transactionDetail!!.remittance.ReceiverGender != null) {
                    sendTransactionRequest!!.receiver_gender =
                        transactionDetail!!.remittance.ReceiverGender.toString()
                }
                if (transactionDetail!!.remittance.SourceOfFund != null) {
                    sendTransactionRequest!!.source_of_fund =
                        transactionDetail!!.remittance.SourceOfFund.toString()
                }
                if (transactionDetail!!.remittance.Relationship != null) {
                    sendTransactionRequest!!.relationship =
                        transactionDetail!!.remittance.Relationship.toString()
                }
                if (transactionDetail!!.remittance.BankId != null) {
                    sendTransactionRequest!!.bank_id = transactionDetail!!.remittance.BankId.toString()
                }
                if (transactionDetail!!.remittance.BankBranchId != null) {
                    sendTransactionRequest!!.bank_branch_id =
                        transactionDetail!!.remittance.BankBranchId.toString()
                }
                if (transactionDetail!!.remittance.BankAccountNumber != null) {
                    sendTransactionRequest!!.account_number =
                        transactionDetail!!.remittance.BankAccountNumber.toString()
                }
                // Captured so that the click handler uses this remittance even if
                // transactionDetail changes later.
                val remittance = transactionDetail!!.remittance
                binding!!.llDownload.setOnClickListener {
                    if (remittance.id != null && remittance.id.isNotEmpty()) {
                        // The file is named after reference_id, so reference_id "R1001" is saved
                        // as "R1001.pdf". The remittance id, not this name, is what is passed on
                        // as the first argument.
                        val subpath = "${remittance.reference_id}.pdf"
                        openStoragePermission(remittance.id, subpath)
                    }
                }
            }
        }
        // Cancel and modify send the same JSON. SendTransactionActivity can only tell them apart
        // by the "transaction_type" preference, so it must be written before startActivity.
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

    /**
     * Holds the id of the download started last; the receiver compares incoming ids against it.
     * onDownLoadStart overwrites the initial 1.
     */
    private var downloadID: Long = 1
    /**
     * Set together with downloadID in onDownLoadStart, and handed to onPdfDownloaded when that
     * download finishes.
     */
    private var downloadPath: String = ""

    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A broadcast without the extra yields -1.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // Ignores downloads this screen did not start; only the most recent one is tracked, so
            // an earlier download finishing after a newer one started is ignored.
            if (downloadID == id) {
                Toast.makeText(this@RemmitanceFullTransactionDetailActivity, "Download Completed", Toast.LENGTH_SHORT).show()
                onPdfDownloaded(downloadPath)
            }
        }
    }

    /**
     * Resets the progress indicator and shows it again, so it stays up while DownloadManager
     * works. It passes this activity as the listener, which receives onDownLoadStart and later
     * onPdfDownloaded.
     */
    override fun onPdfGenerated(pdfurl: String, subpath: String) {
        hideProgress()
        showProgress(false)
        downLoadWithDownloadManager(pdfurl, this, subpath, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws if the receiver is not registered; the catch keeps
            // onDestroy from crashing in that case.
            unregisterReceiver(onDownloadComplete)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Required by ProfileListener; this screen gets its details from the intent instead.
     */
    override fun onGetTranactionDetail(details: TransactionDetails) {
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
    }

    /**
     * Progress shown here is hidden by the failure, logout-error, success and PDF-downloaded
     * callbacks.
     */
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
     * Both storage permissions must be granted before the view model is asked to generate the PDF.
     * A refusal produces no PDF request at all.
     */
    fun openStoragePermission(url: String, subpath: String) {
        askPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) {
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
            if (e.hasForeverDenied()) {
                e.foreverDenied.forEach {
                }
                e.goToSettings();
            }

        }
    }

    /**
     * Finishes directly, so the ivBack click and the system back both just close this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Records the path and id before the download can complete, so the receiver can match the
     * finished download and knows which file to open.
     */
    override fun onDownLoadStart(path: String, id: Long) {
        printLog("onDownLoadStart -> ", " $path   ->  $id")
        downloadPath = path
        downloadID = id
    }

    /**
     * Hides the progress from onPdfGenerated. The path is parsed as a Uri and offered to any PDF
     * viewer with read permission. If no app can handle it, startActivity throws; the exception is
     * only printed.
     */
    override fun onPdfDownloaded(path: String) {
        hideProgress()
        try {
            printLog("onPdfDownloaded -> ", " $path")
            val uri = Uri.parse(path)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
