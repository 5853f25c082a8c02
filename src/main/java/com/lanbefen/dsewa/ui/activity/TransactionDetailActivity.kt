/*
 * Shows one transaction that arrives as a JSON string extra, which onCreate decodes with Gson into
 * a TransactionDetail and writes into the data-bound layout. The status string picks the colour
 * scheme, and a positive commission fills the processing-fee row. Tapping the download area asks
 * for storage permissions and, once granted, saves a bitmap snapshot of the cvDetail card through
 * saveImage. A ProfileViewModel is created with this activity as its listener: the callbacks hide
 * the progress indicator, and the two failure callbacks also show the message. The help button
 * opens HelpLineActivity whether or not a transaction was decoded.
 */
package com.lanbefen.dsewa.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.data.responses.transactionresponse.TransactionDetails
import com.lanbefen.dsewa.databinding.ActivityTransactionDetailBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.ProfileListener
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.calculatePercentage
import com.lanbefen.dsewa.util.convertToBitmap
import com.lanbefen.dsewa.util.getActualDateTime
import com.lanbefen.dsewa.util.getPercentFromValue
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.isValidString
import com.lanbefen.dsewa.util.saveImage
import com.lanbefen.dsewa.util.showAppErrorMessage
import java.util.UUID
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Implements ProfileListener so that the ProfileViewModel built in onCreate reports back through
 * the callbacks at the bottom of the class.
 */
class TransactionDetailActivity : BaseActivity(), KodeinAware, ProfileListener {

    override val kodein: Kodein by kodein()

    /**
     * Resolved lazily through Kodein on first access, which is when onCreate builds the
     * ViewModelProvider.
     */
    private val factory: MainViewModelFactory by instance()
    /**
     * Set once in onCreate and always dereferenced with !!, so nothing that touches it may run
     * before setContentView.
     */
    private var binding: ActivityTransactionDetailBinding? = null
    private var mSelectedImage: String = ""
    private var strAmount: String = ""
    private var strRemarks: String = ""
    private var strPurpose: String = ""
    private var strNumber: String = ""
    /**
     * Filled only when isValidString accepts the transaction's status; otherwise it stays empty,
     * which leads to the red styling below.
     */
    private var status: String = ""

    private var viewModel: ProfileViewModel? = null

    private var transactionDetail: TransactionDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because every later step in onCreate reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_detail)
        viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        viewModel!!.authListener = this
        binding!!.ivBack.setOnClickListener {
            onBackPressed();
        }
        // Without the DATA extra, transactionDetail stays null and the whole block below is
        // skipped, so only the back and help buttons get wired.
        if (intent != null && intent.hasExtra(AppConstants.DATA)) {
            transactionDetail =
                Gson().fromJson(intent.getStringExtra(AppConstants.DATA), TransactionDetail::class.java)
        }

        if (transactionDetail != null) {
            // The image loads only when the path is non-null and non-empty; the relative path is
            // appended to imageBaseUrl, and the launcher icon shows while loading and on error.
            if (transactionDetail!!.image != null) {
                if (transactionDetail!!.image!!.isNotEmpty()) {
                    Glide.with(this)
                        .load(AppConstants.imageBaseUrl + transactionDetail!!.image)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(binding!!.ivServiceProvider);
                }
            }
            binding!!.tvProviderName.text =
                transactionDetail!!.service_provider + " | " + transactionDetail!!.number
            binding!!.tvDate.text = getActualDateTime(transactionDetail!!.date).toString()
            if (isValidString(transactionDetail!!.status)) {
                status = transactionDetail!!.status!!

                binding!!.tvStatus.text = status.toString()
            }
            if (!transactionDetail!!.amount.isNullOrEmpty()) {
                binding!!.tvAmount.text = transactionDetail!!.currency + " " + getTwoDecimalString(
                    transactionDetail!!.amount!!.toDouble()
                )
            }
            binding!!.tvServiceProviderValue.text = transactionDetail!!.service_provider_name.toString()
            binding!!.tvTransactionCodeValue.text = transactionDetail!!.transaction_id.toString()
            binding!!.tvProcessedByValue.text = transactionDetail!!.order_id.toString()
            // The fee row is filled only when commision is positive and amount is non-empty;
            // otherwise tvProcessing and tvProcessingValue keep whatever the layout gives them.
            if (transactionDetail!!.commision > 0 && !transactionDetail!!.amount.isNullOrEmpty()) {
                var percentageCommission = getPercentFromValue(
                    transactionDetail!!.commision,
                    transactionDetail!!.amount!!.toDouble()
                )
                // The same value returned by getPercentFromValue is shown in the label and then
                // passed to calculatePercentage together with the amount; that result is shown
                // with the currency to two decimals.
                binding!!.tvProcessing.text = getString(R.string.processing_fees) + " " + percentageCommission + "%"
                if (transactionDetail?.amount != null) {
                    if (transactionDetail!!.amount!!.isNotEmpty()) {
                        var priceAfterDiscount = calculatePercentage(
                            percentageCommission,
                            transactionDetail!!.amount!!.toDouble()
                        )
                        binding!!.tvProcessingValue.text = transactionDetail!!.currency + " " + getTwoDecimalString(
                            priceAfterDiscount
                        )
                    }

                }

            }

            val successBackground = ContextCompat.getColor(this, R.color.success_background)
            val pendingBackground = ContextCompat.getColor(this, R.color.pending_background)
            val cancelledBackground = ContextCompat.getColor(this, R.color.cancelled_background)

            val textColorRed = ContextCompat.getColor(this, R.color.text_color_red)
            val textColorGreen = ContextCompat.getColor(this, R.color.text_color_green)
            val textColorYellow = ContextCompat.getColor(this, R.color.text_color_yellow)
            // The match is exact, so only all-lower or all-upper spellings count: "Success", an
            // empty status or any other value gets the cancelled red styling.
            if (status == "success" || status == "SUCCESS") {

                binding!!.tvStatus.setBackgroundColor(successBackground)
                binding!!.tvStatus.setTextColor(textColorGreen)
                binding!!.tvAmount.setTextColor(textColorGreen)

            } else if (status == "pending" || status == "PENDING") {
                binding!!.tvStatus.setBackgroundColor(pendingBackground)
                binding!!.tvStatus.setTextColor(textColorYellow)
                binding!!.tvAmount.setTextColor(textColorYellow)

            } else {
                binding!!.tvStatus.setBackgroundColor(cancelledBackground)
                binding!!.tvStatus.setTextColor(textColorRed)
                binding!!.tvAmount.setTextColor(textColorRed)
            }
            // This listener is attached only when a transaction was decoded; the save itself
            // happens in the permission flow of openStoragePermission.
            binding!!.llDownload.setOnClickListener(View.OnClickListener {
                val fileName = getString(R.string.app_name) + UUID.randomUUID() + ".png"
                openStoragePermission("", "")
            })

        }
        // Wired outside the transactionDetail check, so help is reachable even when no data
        // arrived.
        binding!!.submit.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@TransactionDetailActivity, HelpLineActivity::class.java)
            startActivity(intent)
        })

    }

    /**
     * The snapshot of cvDetail is taken only after both storage permissions are granted.
     */
    fun openStoragePermission(url: String, subpath: String) {
        // The trailing lambda runs only when both permissions are granted; onDeclined handles both
        // kinds of refusal, and both branches can run when some permissions are denied and others
        // are denied forever.
        askPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) {
            // Save a snapshot of the detail card as an image
            val bitmap = convertToBitmap(binding!!.cvDetail, -1)
            // The snapshot is taken at tap time, so it reflects the colours and texts set in
            // onCreate.
            saveImage(bitmap, this);
        }
            .onDeclined { e ->
                if (e.hasDenied()) {
                    e.denied.forEach {
                    }
                    // Yes asks for the permissions again through askAgain; No only closes the
                    // dialog, so nothing is saved.
                    AlertDialog.Builder(this)
                        .setMessage(getString(R.string.please_accept_our_permission))
                        .setPositiveButton(android.R.string.yes) { dialog, which -> e.askAgain() }
                        .setNegativeButton(android.R.string.no) { dialog, which -> dialog.dismiss() }
                        .show()
                }
                if (e.hasForeverDenied()) {
                    e.foreverDenied.forEach {
                    }
                    // Permissions denied forever cannot be asked for again, so the app settings
                    // screen is opened instead.
                    e.goToSettings();
                }
            }

    }


    /**
     * Paired with the hideProgress calls in the callbacks below that end a view-model request.
     */
    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess(user: User) {
        hideProgress();

    }

    /**
     * Hard failures go through showAppErrorMessage with this activity, while onFailureMessage
     * shows a toast instead.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onLoadImage(image: String, imageView: ImageView) {

    }

    /**
     * Closes the screen directly instead of using the default back handling; ivBack routes through
     * this too.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onGetTranactionDetail(details: TransactionDetails) {

    }

    override fun onPdfGenerated(pdfurl: String, subpath: String) {
        hideProgress()
    }

    override fun onLogOutError(message: String) {
        hideProgress();
    }


}
