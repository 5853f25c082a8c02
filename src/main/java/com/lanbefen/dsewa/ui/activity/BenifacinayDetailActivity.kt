/*
 * Beneficiary details screen whose submit button opens CustomerDetailActivity. It registers with
 * RemmitanceViewModel as its listener and also takes date and image picker callbacks. Each view
 * model callback that has a body first closes the progress dialog. onSuccess then restarts the app
 * at HomeActivity on a fresh task, onLoadImage fills the given ImageView with Glide, and failures
 * show an error dialog or a toast. Most other callbacks are empty; a picked image's string is only
 * stored in mSelectedImage.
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
import com.lanbefen.dsewa.databinding.ActivityBenifacinaryDetailBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.RemmitanceListenerListener
import com.lanbefen.dsewa.ui.viewmodel.RemmitanceViewModel
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class BenifacinayDetailActivity : BaseActivity(), KodeinAware, RemmitanceListenerListener,
    DateImageListener {

    private var binding: ActivityBenifacinaryDetailBinding? = null
    override val kodein by closestKodein()
    private val factory: MainViewModelFactory by instance()
    private var viewModel: RemmitanceViewModel? = null
    private var mSelectedImage: String = ""
    private var strAmount: String = ""
    private var strRemarks: String = ""
    private var strPurpose: String = ""
    private var strNumber: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_benifacinary_detail)
        viewModel = ViewModelProvider(this, factory).get(RemmitanceViewModel::class.java)
        // Registering as the listener sends the view model's callbacks to the overrides below.
        viewModel!!.authListener = this


        binding!!.ivBack.setOnClickListener { onBackPressed() }
        // Starts CustomerDetailActivity with no extras and without finishing, so back returns to
        // this screen.
        binding!!.submit.setOnClickListener {
            val intent = Intent(this, CustomerDetailActivity::class.java)
            startActivity(intent)
        }


    }

    override fun onStarted() {
        // Passing false hides the dialog's text line, though only the first call that builds the
        // dialog decides this.
        showProgress(false)
    }

    override fun onSuccess() {
        hideProgress()
        val intent = Intent(this, HomeActivity::class.java)
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so HomeActivity becomes
        // the task's only activity and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onCustomerChecked(data: CheckCustomerResponse) {
        hideProgress()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()
        // Glide.with(this) ties the request to this activity's lifecycle; the gallery drawable
        // shows both while loading and when loading fails.
        Glide.with(this)
            .load(image)
            .placeholder(R.drawable.gallery)
            .error(R.drawable.gallery)
            .into(imageView)
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        // showToastMessage hides the dialog again, which is harmless because hideProgress checks
        // isShowing first.
        showToastMessage(message)
    }

    override fun onCategoryClick(position: Int) {
        // The position is only logged; no other action follows.
        printLog("onCategoryClick", position.toString())
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        // Only the image string is kept; mimeType and fileUri are ignored.
        mSelectedImage = image
    }

    override fun onGetStaticData(data: RemittanceStaticData) {

    }

    override fun onPinVerified() {

    }

    override fun onBeneficiaryClick(beneficiaryData: BeneficiaryData) {

    }

    override fun onClickDeleteBenaficary(id: String) {

    }

    override fun onBackPressed() {
        // Finishes directly instead of using the default back handling; the back arrow in onCreate
        // goes through here too.
        finish()
    }

    override fun ongetBank(banks: java.util.ArrayList<BankData>) {

    }

    override fun ongetBranch(branches: java.util.ArrayList<BranchData>) {

    }

    override fun onDateSelected(date: String) {

    }

    override fun onTimeSelected(format: String) {

    }
}
