/*
 * Lets the user pick an optional start and end date, asks the view model for a report and
 * downloads the returned PDF through the system DownloadManager before opening it. A submit click
 * checks the dates, then generateReport calls getReports in a coroutine, and a non-empty details
 * string goes to openStoragePermission, which queues the download once storage permissions are
 * granted. onDownLoadStart records the path and id of the queued download, and the completion
 * receiver compares each broadcast against that id before calling onPdfDownloaded. The type field
 * tells onDateSelected which date the picker is filling. The receiver is registered in onCreate
 * and unregistered in onDestroy.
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
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.MyReportsResponse
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyResponse
import com.lanbefen.dsewa.databinding.ActivityReportBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.AddMoneyListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.listener.PDFDownloadListener
import com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.downLoadWithDownloadManager
import com.lanbefen.dsewa.util.isValidString
import com.lanbefen.dsewa.util.openDateCalendar
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toast

import java.text.SimpleDateFormat
import java.util.UUID

import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class ReportsActivity : BaseActivity(), KodeinAware, AddMoneyListener,
    DateImageListener, MPinDialogListener, PDFDownloadListener {
    override val kodein: Kodein by kodein()
    private val factory: MainViewModelFactory by instance()

    private lateinit var binding: ActivityReportBinding
    /**
     * 0 sends the next picked date to the start field and any other value sends it to the end
     * field; each date field's click handler sets it before the calendar opens.
     */
    private var type = 0
    private var viewModel: AddMoneyViewModel? = null
    /**
     * An empty string means no date has been chosen; submit treats both dates being empty as a
     * request with no range.
     */
    private var strStartDate = ""
    private var strEndDate = ""
    /**
     * Replaced by onDownLoadStart and compared with the id in each completion broadcast.
     */
    private var downloadID:Long=1
    private var downloadPath=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report)

        viewModel =
            ViewModelProvider(this, factory).get(AddMoneyViewModel::class.java)
        viewModel!!.authListener = this

        // The receiver is declared as a property, so it already exists here; it stays registered
        // until onDestroy.
        registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))


        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.submit.setOnClickListener {
            // Both dates empty requests an unbounded report, exactly one empty shows an error
            // naming the missing date, and two dates are parsed and compared.
            if (strStartDate.isEmpty() && strEndDate.isEmpty()) {
                generateReport()
            } else if (strStartDate.isEmpty()) {
                onFailure(getString(R.string.please_enter_start_date))
            } else if (strEndDate.isEmpty()) {
                onFailure(getString(R.string.please_enter_end_date))
            } else {
                val dateFormat: SimpleDateFormat =
                    SimpleDateFormat(getString(R.string.date_format_picker))

                // The parse uses the same pattern the picker formats with, so strings stored by
                // onDateSelected parse back.
                val startDate = dateFormat.parse(strStartDate)
                val endDate = dateFormat.parse(strEndDate)
                // after is strict, so equal start and end dates pass and generate a report.
                if (startDate.after(endDate)) {
                    onFailure(getString(R.string.start_date_should_not_grater_than_end_date))
                } else {
                    generateReport()
                }

            }
        }
        binding.etStartDate.setOnClickListener {
            type = 0
            val dateFormat: String = getString(R.string.date_format_picker)
            openDateCalendar("type_dob", this, this, dateFormat)
        }
        binding.etEndDate.setOnClickListener {
            type = 1
            val dateFormat: String = getString(R.string.date_format_picker)
            openDateCalendar("type_dob", this, this, dateFormat)
        }
    }

    override fun onDownLoadStart(path: String,id: Long) {
        printLog("onDownLoadStart -> "," $path   ->  $id")
        downloadPath=path
        downloadID=id
    }

    private fun generateReport() {


        val params: HashMap<String, Any> = HashMap()
        // A key is added only for a non-empty date, so with no dates the map is sent empty.
        if (strEndDate.isNotEmpty()) {
            params["end_date"] = strEndDate
        }
        if (strStartDate.isNotEmpty()) {
            params["start_date"] = strStartDate
        }

        // Every exit from the coroutine below hides this progress again; lifecycleScope cancels
        // the request if the activity is destroyed.
        showProgress(true)
        lifecycleScope.launch {
            try {
                val authResponse: MyReportsResponse = viewModel!!.getReports(params)
                hideProgress()
                // A download starts only when success is true, data is non-null and details is a
                // valid string; otherwise the progress just disappears.
                if (authResponse.success) {
                    if (authResponse.data != null) {
                        if (isValidString(authResponse.data.details)) {
                            downLoadData(authResponse.data.details)
                        }
                    }
                }

            } catch (e: ApiException) {
                hideProgress()
                e.printStackTrace()
                this@ReportsActivity.toast("" + e.message!!)
            } catch (e: NoInternetException) {
                hideProgress()
                e.printStackTrace()
                this@ReportsActivity.toast("" + e.message!!)
            } catch (e: Exception) {
                hideProgress()
                e.printStackTrace()
                this@ReportsActivity.toast("" + (e.message ?: ""))
            }
        }
    }

    private fun downLoadData(details: String) {
        // The file name is the app name, a random UUID and ".pdf", so repeated reports get
        // distinct files.
        openStoragePermission(
            details,
            getString(R.string.app_name) + UUID.randomUUID().toString() + ".pdf"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered, so the failure is caught
        // and only printed.
        try {
            unregisterReceiver(onDownloadComplete)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // -1 is the fallback when the extra is missing. Any id other than the recorded
            // downloadID is ignored.
            val id: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadID == id) {
                Toast.makeText(this@ReportsActivity, "Download Completed", Toast.LENGTH_SHORT).show()
                onPdfDownloaded(downloadPath)
            }
        }

    }

    /**
     * url is the report link from details and subpath is the generated file name. Both are passed
     * to the download helper with this activity as the context and as the listener.
     */
    fun openStoragePermission(url: String, subpath:String) {
        // The download starts only after both storage permissions are granted; otherwise nothing
        // is queued.
        askPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            // Progress is shown while the download runs and is hidden in onPdfDownloaded.
            showProgress(false)
            downLoadWithDownloadManager(url, this,subpath,this)
        }.onDeclined { e ->
            if (e.hasDenied()) {
                e.denied.forEach {
                }
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { _, _ ->
                        e.askAgain()
                    } //ask again
                    .setNegativeButton(android.R.string.no) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            // This check is independent of the one above, so a mix of denied and permanently
            // denied permissions both shows the dialog and opens settings.
            if (e.hasForeverDenied()) {
                e.foreverDenied.forEach {
                    // these permissions are denied permanently, we cannot ask for them normally.
                }
                e.goToSettings()
            }
        }
    }

    override fun onPinVerified() {
        hideProgress()
    }

    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess() {
        hideProgress()
    }

    /**
     * Loads the image into the given view, with the gallery drawable shown while it loads and on
     * error.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        Glide.with(this).load(image)
            .placeholder(R.drawable.gallery)
            .error(R.drawable.gallery)
            .into(imageView)

    }

    /**
     * Used by the submit validation; hides progress, then shows the error through
     * showAppErrorMessage.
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
        printLog("onCategoryClick", "" + position)
    }


    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
    }

    /**
     * The string fields hold the value submit reads, and the text views only display it.
     */
    override fun onDateSelected(date: String) {
        if (type == 0) {
            strStartDate = date
            binding.etStartDate.setText(strStartDate)
        } else {
            strEndDate = date
            binding.etEndDate.setText(strEndDate)
        }
    }

    /**
     * Finishes directly, so the activity closes on every back press.
     */
    override fun onBackPressed() {
        finish()

    }

    override fun createMpin() {

    }

    /**
     * Delegates verification to the view model, which reports back through the listener callbacks.
     */
    override fun verifyMpin(mPin: String) {
        viewModel!!.verifyMpin(mPin)
    }

    override fun onSuccessWalletLimit(authResponse: AddMoneyResponse) {
    }

    override fun onTimeSelected(format: String) {

    }
    /**
     * The path is parsed as a Uri and handed to an external viewer with read permission granted,
     * then also loaded into the in-layout pdfView. If startActivity throws, for example when no
     * app handles PDFs, the exception is printed and the pdfView load is skipped.
     */
    override fun onPdfDownloaded(path: String) {
        hideProgress()
        try {
            printLog("onPdfDownloaded -> "," $path")
            val pdfUri = Uri.parse(path)
            val pdfIntent = Intent(Intent.ACTION_VIEW)
            pdfIntent.setDataAndType(pdfUri, "application/pdf")
            pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(pdfIntent)
            binding.pdfView.fromUri(pdfUri).load()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
