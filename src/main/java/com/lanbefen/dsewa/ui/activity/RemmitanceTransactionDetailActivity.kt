/*
 * Shows one remittance transaction that arrives as JSON in the launching Intent, fills the layout
 * from it and maps its status string to a label and colors. Two network paths go through
 * ProfileViewModel, which answers through the ProfileListener and PDFDownloadListener callbacks
 * this activity implements. Tapping the full-detail link requests the transaction by reference and
 * opens a full-detail screen. Tapping download asks for storage permissions, requests a PDF, hands
 * its URL to DownloadManager and opens the file when the matching completion broadcast arrives.
 * The id and path saved in onDownLoadStart are the state that lets the broadcast receiver
 * recognise its own download.
 */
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.responses.confirmtransaction.RemitanceItemData
import com.lanbefen.dsewa.data.responses.transactionresponse.TransactionDetails
import com.lanbefen.dsewa.databinding.ActivityRemitanceTransactionDetailBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.PDFDownloadListener
import com.lanbefen.dsewa.ui.listener.ProfileListener
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.downLoadWithDownloadManager
import com.lanbefen.dsewa.util.getActualDateTime
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage

import java.util.HashMap

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class RemmitanceTransactionDetailActivity : BaseActivity(), KodeinAware, ProfileListener, PDFDownloadListener {
    override val kodein: Kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var binding: ActivityRemitanceTransactionDetailBinding
    private var transactionDetail: RemitanceItemData? = null
    private var viewModel: ProfileViewModel? = null
    private var mSelectedImage: String = ""
    private var strAmount: String = ""
    private var strRemarks: String = ""
    private var strPurpose: String = ""
    private var strNumber: String = ""
    /**
     * Compared in onDownloadComplete against the broadcast's download id; it is overwritten by
     * onDownLoadStart once a download is enqueued.
     */
    private var downloadID: Long = 1
    /**
     * Local path of the current download, handed to onPdfDownloaded when the matching completion
     * broadcast arrives.
     */
    private var downloadPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remitance_transaction_detail)
        viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        // Set before any view model call so that every progress, failure and result callback is
        // delivered to this activity.
        viewModel!!.authListener = this
        // Registered for the whole lifetime of the screen and removed in onDestroy; the receiver
        // itself filters by download id.
        registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        binding.ivBack.setOnClickListener { onBackPressed() }
        if (intent != null) {
            if (intent.hasExtra(AppConstants.DATA) == true) {
                // Without this extra transactionDetail stays null, the whole block below is
                // skipped, and only the back and help buttons work.
                transactionDetail = Gson().fromJson(intent.getStringExtra(AppConstants.DATA), RemitanceItemData::class.java)
            }
        }

        if (transactionDetail != null) {
            val greenColor = ContextCompat.getColor(this, R.color.success_background)
            val amberColor = ContextCompat.getColor(this, R.color.pending_background)
            val redColor = ContextCompat.getColor(this, R.color.cancelled_background)
            val textRedColor = ContextCompat.getColor(this, R.color.text_color_red)
            val textGreenColor = ContextCompat.getColor(this, R.color.text_color_green)
            val textWhiteColor = ContextCompat.getColor(this, R.color.white)
            val textYellowColor = ContextCompat.getColor(this, R.color.text_color_yellow)

            binding.tvAmount.text = "${getString(R.string.amount).toUpperCase()}: ${transactionDetail!!.amount}"
            binding.tvDate.text = "${getActualDateTime(transactionDetail!!.created_at)}"
            val status = transactionDetail!!.status;
            binding.tvStatus.text = "${status}"
            binding.tvServiceCharge.text = "${getString(R.string.service_charge1).toUpperCase()}: ${transactionDetail!!.service_charge}"
            binding.tvPayoutAmountValue.text = "${transactionDetail!!.payout}"
            binding.tvReferenceIdValue.text = "${transactionDetail!!.reference_id}"
            binding.tvRefrenceNumberValue.text = "${transactionDetail!!.reference_number}"
            // The ICN row and the full-detail click listener exist only for a non-empty
            // icn_number; the value is also saved in preferences under the key "icn_number".
            if (transactionDetail!!.icn_number != null && transactionDetail!!.icn_number!!.isNotEmpty()) {
                viewModel!!.preference.setStringValue("icn_number", transactionDetail!!.icn_number)
                binding.tvReferenceIdValue.setTextColor(textGreenColor)
                binding.tvIcnNumberValue.setTextColor(textGreenColor)
                binding.tvIcnNumberValue.text = transactionDetail!!.icn_number
                binding.llIcnNumber.visibility = View.VISIBLE
                binding.tvViewFullDetail.setOnClickListener {
                    // Sends reference_id, which must be non-null here, as the lookup value with
                    // reftype "2"; the answer comes back through onGetTranactionDetail.
                    checkIcnNumber(transactionDetail!!.reference_id!!, "2")
                }
            }

            // Status is compared through a string template, so a null status becomes "null" and
            // lands in the else branch; for example "transaction_sent" shows the approved label on
            // a green background.
            if ("$status" == "success" || "$status" == "transaction_sent") {
                binding.tvStatus.setBackgroundColor(greenColor)
                binding.tvStatus.setText(getString(R.string.approved))
            } else if ("$status" == "Un-Paid") {
                binding.tvStatus.setBackgroundColor(amberColor)
                binding.tvStatus.setTextColor(textWhiteColor)
                binding.tvStatus.setText(getString(R.string.pending))
            } else if ("$status" == "CancelRequest") {
                binding.tvStatus.setBackgroundColor(redColor)
                binding.tvStatus.setTextColor(textWhiteColor)
                binding.tvStatus.setText(getString(R.string.cancelled))
            } else {
                // Any other status keeps its raw text from above, shown white on red.
                binding.tvStatus.setBackgroundColor(redColor)
                binding.tvStatus.setTextColor(textWhiteColor)
            }

            binding.llDownload.setOnClickListener {
                // Nothing happens for a missing or empty id; for a reference_id of "R1" the file
                // is saved as "R1.pdf", and the id travels as the url argument.
                if (transactionDetail!!.id != null && transactionDetail!!.id!!.isNotEmpty()) {
                    val path = transactionDetail!!.reference_id + ".pdf"
                    openStoragePermission(transactionDetail!!.id!!, path)
                }
            }
        }

        binding.submit.setOnClickListener {
            val intent: Intent = Intent(this, HelpLineActivity::class.java)
            startActivity(intent)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a receiver that is not registered throws, so the failure is caught and
        // only printed.
        try {
            unregisterReceiver(onDownloadComplete)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the request map with keys "icn_number" and "reftype" that getTrasnactionDetail
     * receives.
     */
    private fun checkIcnNumber(refNumber: String, category: String) {
        val jsonObject = HashMap<String, Any>()
        jsonObject["icn_number"] = refNumber
        jsonObject["reftype"] = category
        viewModel!!.getTrasnactionDetail(jsonObject);
    }

    /**
     * The trailing lambda runs only once both storage permissions are granted; generatePdf then
     * leads to onPdfGenerated with the PDF's URL and the same subpath.
     */
    fun openStoragePermission(url: String, subpath: String) {
        this.askPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) {
            viewModel!!.generatePdf(url, subpath);
        }
                .onDeclined { e ->
                    if (e.hasDenied()) {
                        //the list of denied permissions
                        e.denied.forEach {

                        }

                        // On an ordinary denial the dialog lets the user trigger askAgain, which
                        // repeats the permission request.
                        AlertDialog.Builder(this)
                                .setMessage(getString(R.string.please_accept_our_permission))
                                .setPositiveButton(android.R.string.yes) { _, _ ->
                                    e.askAgain();
                                } //ask again
                                .setNegativeButton(android.R.string.no) { dialog, _ ->
                                    dialog.dismiss();
                                }
                                .show();
                    }

                    // Permissions denied with "never ask again" cannot be requested again, so the
                    // app settings screen is opened straight away without a dialog.
                    if (e.hasForeverDenied()) {
                        //the list of forever denied permissions, user has check 'never ask again'
                        e.foreverDenied.forEach {

                        }
                        // you need to open setting manually if you really need it
                        e.goToSettings();
                    }
                }
    }

    /**
     * The progress indicator is hidden and shown again for the download phase; passing this as the
     * listener makes downLoadWithDownloadManager report back through onDownLoadStart.
     */
    override fun onPdfGenerated(pdfurl: String, subpath: String) {
        hideProgress()
        showProgress(false)
        downLoadWithDownloadManager(pdfurl, this, subpath, this)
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

    override fun onBackPressed() {
        finish()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
    }

    /**
     * Passes the details on as JSON under the same DATA key this screen reads its own input from.
     */
    override fun onGetTranactionDetail(details: TransactionDetails) {
        hideProgress()
        val intent: Intent = Intent(this, RemmitanceFullTransactionDetailActivity::class.java)
        intent.putExtra(AppConstants.DATA, Gson().toJson(details))
        startActivity(intent)
    }

    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A missing extra yields -1, so the broadcast matches only the id recorded by
            // onDownLoadStart.
            val id: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadID == id) {
                Toast.makeText(
                        this@RemmitanceTransactionDetailActivity, "Download Completed",
                        Toast.LENGTH_SHORT
                ).show()
                // Opening the file is reached only through this receiver, after DownloadManager
                // reports completion.
                onPdfDownloaded(downloadPath!!)
            }
        }
    }


    /**
     * Must run before the completion broadcast for that download; otherwise the ids don't match
     * and the finished file is never opened.
     */
    override fun onDownLoadStart(path: String, id: Long) {
        printLog("onDownLoadStart -> ", " ${path}   ->  ${id}")
        this.downloadPath = path
        this.downloadID = id
    }

    override fun onPdfDownloaded(path: String) {
        hideProgress()
        try {
            printLog("onPdfDownloaded -> ", " ${path}")
            // The saved path is parsed as a Uri; if no app can show the PDF, startActivity throws
            // and the exception is only printed.
            val path: Uri = Uri.parse(path)
            val pdfIntent = Intent(Intent.ACTION_VIEW)
            pdfIntent.setDataAndType(path, "application/pdf")
            // Assigning flags replaces any existing flags, leaving only the read grant so the
            // viewer can open the Uri.
            pdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(pdfIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
