/*
 * Shows the user's bank account number, built from the logged-in user's mobile number. onCreate
 * inflates the data-binding layout, takes ProfileViewModel from the injected factory and registers
 * this activity as its listener before observing the user. The ProfileListener callbacks then
 * close BaseActivity's progress dialog, and failures also show an error dialog or a toast.
 * Callbacks with nothing to do for this screen are left empty.
 */
package com.lanbefen.dsewa.ui.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.responses.transactionresponse.TransactionDetails
import com.lanbefen.dsewa.databinding.ActivityBankDetailBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.ProfileListener
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class BankDetailsActivity : BaseActivity(), KodeinAware, ProfileListener {

    private var binding: ActivityBankDetailBinding? = null
    override val kodein by closestKodein()
    private val factory: MainViewModelFactory by instance()
    private var viewModel: ProfileViewModel? = null
    private var mSelectedImage: String = ""
    private var strAmount: String = ""
    private var strRemarks: String = ""
    private var strPurpose: String = ""
    private var strNumber: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_detail)
        viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        // Registering as the listener routes the view model's started, success and failure
        // callbacks to the methods below.
        viewModel!!.authListener = this


        binding!!.ivBack.setOnClickListener { onBackPressed() }

        // Tied to this activity's lifecycle, so updates arrive only while it is active and stop
        // when it is destroyed.
        viewModel!!.getLoggedInUser().observe(this, Observer { user ->
            if (user != null) {
                // For example, mobile "9800000000" gives "DSAW9800000000". A null user or a null
                // or empty mobile leaves the label as the layout set it.
                if (user.mobile != null && user.mobile!!.isNotEmpty()) {
                    binding!!.tvAccNumValue.text = "DSAW" + user.mobile
                }
            }
        })
    }

    override fun onStarted() {
        // Passing false hides the dialog's text line, though only the first call that builds the
        // dialog decides this.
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

    override fun onPdfGenerated(pdfurl: String, subpath: String) {
        hideProgress()
    }

    override fun onSuccess(user: User) {
        hideProgress()
    }

    override fun onBackPressed() {
        // Finishes directly, and the back arrow in onCreate goes through here too.
        finish()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {

    }

    override fun onGetTranactionDetail(details: TransactionDetails) {

    }
}
