/*
 * Builds a customer detail screen and handles the callbacks that RemmitanceViewModel and the
 * date/image picker send to it. onCreate binds the layout, gets the view model and registers this
 * activity as its authListener. Callbacks that end a request hide the progress indicator. Success
 * opens HomeActivity as a fresh task, and failures show either an app error message or a toast. An
 * image selection stores only the image string in mSelectedImage. Many listener methods have empty
 * bodies here.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.bankdata.BankData
import com.lanbefen.dsewa.data.responses.branchdata.BranchData
import com.lanbefen.dsewa.data.responses.checkcustomer.BeneficiaryData
import com.lanbefen.dsewa.data.responses.checkcustomer.CheckCustomerResponse
import com.lanbefen.dsewa.data.responses.remittancestatic.RemittanceStaticData
import com.lanbefen.dsewa.databinding.ActivityCustomerDetailBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.RemmitanceListenerListener
import com.lanbefen.dsewa.ui.viewmodel.RemmitanceViewModel
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import java.util.ArrayList
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class CustomerDetailActivity : BaseActivity(), KodeinAware, RemmitanceListenerListener,
    DateImageListener {
    override val kodein by kodein()
    private lateinit var binding: ActivityCustomerDetailBinding
    private lateinit var viewModel: RemmitanceViewModel
    private val factory: MainViewModelFactory by instance()

    /**
     * Holds the image string from the most recent onIMageSelected call. Each selection replaces
     * the previous one.
     */
    private var mSelectedImage: String = ""

    private var strAmount: String = ""
    private var strRemarks: String = ""
    private var strPurpose: String = ""
    private var strNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_customer_detail
        )

        // The authListener is assigned right after the view model is obtained, so progress,
        // success and failure callbacks reach this activity.
        viewModel = ViewModelProvider(this, factory).get(RemmitanceViewModel::class.java)
        viewModel.authListener = this

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.submit.setOnClickListener {


        }

    }

    override fun onStarted() {
        showProgress(false)
    }

    /**
     * Hides progress, then starts HomeActivity with CLEAR_TASK and NEW_TASK. This removes this
     * screen and everything below it, so Back from home does not return here.
     */
    override fun onSuccess() {
        hideProgress()
        val i = Intent(
            this,
            HomeActivity::class.java
        )
        i.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }

    /**
     * Glide shows the gallery drawable while the image loads and keeps it if loading fails. The
     * image string goes to load unchanged.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        Glide.with(this)
            .load(image)
            .placeholder(R.drawable.gallery)
            .error(R.drawable.gallery).into(imageView);

    }

    /**
     * Only hides progress. The response is not read.
     */
    override fun onCustomerChecked(data: CheckCustomerResponse) {
        hideProgress()

    }

    override fun onGetStaticData(data: RemittanceStaticData) {
    }

    override fun ongetBank(banks: ArrayList<BankData>) {
    }

    override fun ongetBranch(branches: ArrayList<BranchData>) {
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    /**
     * Uses a toast, whereas onFailure uses showAppErrorMessage. Both hide progress first.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onBeneficiaryClick(beneficiaryData: BeneficiaryData) {

    }

    override fun onClickDeleteBenaficary(id: String) {
    }

    /**
     * Logs only the position, with the tag "onCategoryClick".
     */
    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", position.toString())
    }

    /**
     * The mimeType and fileUri are not kept. Only the image string is stored.
     */
    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        mSelectedImage = image
    }

    override fun onDateSelected(date: String) {
    }

    override fun onTimeSelected(format: String) {
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onPinVerified() {
    }
}
