/*
 * Takes a sender's mobile number, asks the view model to check it against the remittance service,
 * and routes the result in one of four ways: to registration, to a helpline notice, to a
 * beneficiary chooser in a bottom sheet, or straight to the send-transaction screen. Static option
 * lists requested at start turn option ids into display values, which go into a
 * SendTransactionRequest that is passed on as a Gson JSON extra. For a bank-deposit beneficiary,
 * the bank list and then the branch list are fetched in turn. Only a matching branch opens the
 * transaction screen. Sender fields saved by a successful check are reused by later beneficiary
 * clicks.
 */
package com.lanbefen.dsewa.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.SendTransactionRequest
import com.lanbefen.dsewa.data.responses.bankdata.BankData
import com.lanbefen.dsewa.data.responses.branchdata.BranchData
import com.lanbefen.dsewa.data.responses.checkcustomer.BeneficiaryData
import com.lanbefen.dsewa.data.responses.checkcustomer.CheckCustomerResponse
import com.lanbefen.dsewa.data.responses.remittancestatic.RemittanceStaticData
import com.lanbefen.dsewa.databinding.ActivityServiceRemmitanceNumberBinding
import com.lanbefen.dsewa.ui.adapters.BeneficiaryAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.RemmitanceListenerListener
import com.lanbefen.dsewa.ui.viewmodel.RemmitanceViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.isValidPhone
import com.lanbefen.dsewa.util.isValidString
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Results come back through the listener overrides below, and beneficiary rows call back into
 * onBeneficiaryClick and onClickDeleteBenaficary; the date, time and PIN callbacks do nothing
 * here.
 */
class RemittanceServiceNumberActivity : BaseActivity(), KodeinAware, RemmitanceListenerListener,
        DateImageListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private var mSelectedImage: String? = ""

    private lateinit var binding: ActivityServiceRemmitanceNumberBinding
    private lateinit var viewModel: RemmitanceViewModel
    /**
     * Holds the last number that passed validation, so that removing a beneficiary can run the
     * same check again and refresh the list.
     */
    private var strNumber: String = ""

    private lateinit var mAdapter: BeneficiaryAdapter
    /**
     * Starts as an empty object and is replaced in onGetStaticData; every lookup against it leaves
     * a display value as "" when the list is null or empty or has no matching option_id.
     */
    private var mStaticData: RemittanceStaticData? = RemittanceStaticData()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private var strName: String = ""
    private var strKycStatus: String? = ""
    private var strMobileNumber: String = ""
    private var strOccupationId: String = ""
    /**
     * Rebuilt in onCustomerChecked and onBeneficiaryClick; ongetBank and ongetBranch write bank
     * and branch names into whichever instance is current, so they rely on the click that started
     * them having built it first.
     */
    private var sendTransactionRequest: SendTransactionRequest? = SendTransactionRequest()

    /**
     * Null until the observed logged-in user first arrives; onCustomerChecked checks for null
     * before it reads the CSP fields.
     */
    private var myUSer: User? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_remmitance_number)
        viewModel = ViewModelProvider(this, factory).get(RemmitanceViewModel::class.java)
        // The listener is set before getStaticData or checkNumber is called, so results from those
        // requests can reach this activity.
        viewModel.authListener = this



        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })


        // The sheet stays hidden until a successful check returns at least one beneficiary.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        viewModel.getLoggedInUser().observe(this, Observer { user ->
            if (user != null) {
                this.myUSer = user
                // A null role fails this test and falls to the else branch, so it is treated like
                // the "user" role and gets the number prefilled.
                if (myUSer!!.role != null && myUSer!!.role!!.toString() != "user") {

                    if (myUSer!!.csp_code != null && !myUSer!!.csp_code!!.isEmpty()) {
                        if (myUSer!!.cspcode_approved != null && myUSer!!.cspcode_approved!!.toString() == "yes") {
                            if (myUSer!!.ime_registered != null && myUSer!!.ime_registered!!.equals("no")) {

                            }
                        } else if (myUSer!!.cspcode_approved?.equals("no") == true) {

                        }
                    }

                }else{
                    // Plain users get their own mobile number prefilled
                    if (user.mobile != null && user.mobile!!.isNotEmpty()) {
                        binding.etNumber.setText(user.mobile)
                        // Puts the cursor after the prefilled number.
                        binding.etNumber.setSelection(binding.etNumber.text.length)
                    }
                }


            }
        })



        // The adapter starts empty and gets its rows in onCustomerChecked from the check
        // response's beneficiary list.
        mAdapter = BeneficiaryAdapter(this, this)
        binding.rvOfficeItem.adapter = mAdapter

        binding.submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The number is validated locally first; an invalid one goes to onFailure, which
                // hides progress and shows the error dialog, and no request is sent.
                strNumber = binding.etNumber.toText()
                if (!isValidPhone(strNumber)) {
                    onFailure(getString(R.string.please_enter_valid_ten_digit_number))
                    return
                }
                viewModel.checkNumber(strNumber)

            }
        })
        // Requested once per creation; if a number is checked before onGetStaticData arrives, the
        // occupation display value stays "".
        viewModel.getStaticData()

        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Uses sendTransactionRequest as it stands: after a successful check it carries that
        // sender's fields, and before any check it is the empty request set at construction.
        binding.tvNewTransaction.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            sendTransactionRequest?.needToSaveBeneficary = true
            val intent = Intent(this, SendTransactionActivity::class.java)
            // Each path into SendTransactionActivity writes this same preference value before
            // starting it.
            viewModel.getPreference().setStringValue("transaction_type", "simple_transaction")
            intent.putExtra("type", "")
            intent.putExtra("number", "")
            intent.putExtra("name", "")
            intent.putExtra(AppConstants.DATA, Gson().toJson(sendTransactionRequest))
            intent.putExtra("from", "beneficiary_new")
            startActivity(intent)
            finish()
        }
    }

    /**
     * Replaces the whole option set, so later lookups use the new lists.
     */
    override fun onGetStaticData(data: RemittanceStaticData) {
        hideProgress()
        this.mStaticData = data
    }

    /**
     * Shows progress at the start of a request; each result and failure callback hides it again.
     */
    override fun onStarted() {
        showProgress(false)
    }

    /**
     * Branches first on success, then on KYCStatus. A failure with the unregistered-mobile message
     * shows the helpline for the "user" type and opens registration for any other type. Other
     * failures show the message. "Approved" fills the sender and shows beneficiaries or opens the
     * transaction screen, "Pending" shows the helpline, and any other status passes the CSP code
     * check and then opens registration.
     */
    override fun onCustomerChecked(data: CheckCustomerResponse) {
        hideProgress()

        if (!data.success) {
            // This is an exact, case-sensitive text match; any other message text goes to
            // onFailure.
            if (data.message.toString() == "This mobile is not registered yet!") {
                // The comparison is against the view model's userType, not the observed user's
                // role.
                if (viewModel.userType == "user") {

                    val str = getString(R.string.your_are_not_a_agent)
                    showHelplineProcess(
                            str,
                            this
                    )

                } else {
                    val intent = Intent(this, RemittanceRegisterActivity::class.java)

                    intent.putExtra("type", data.data.KYCStatus)
                    intent.putExtra("number", "")
                    intent.putExtra("name", "")
                    startActivity(intent)
                    finish()
                }

            } else {
                onFailure(data.message)
            }
        } else {
            // Only the exact text "Approved" counts; for example, "approved" falls through to the
            // final else branch.
            val isKYCApproved = data.data.KYCStatus == "Approved"
            if (isKYCApproved) {
                // strOccupationId changes only when the response value passes isValidString;
                // otherwise it keeps what an earlier check in this activity stored.
                if (isValidString(data.sender!!.Occupation)) {
                    strOccupationId = data.sender!!.Occupation
                }
                strKycStatus = data.data.KYCStatus
                strName = data.data.Name
                strMobileNumber = data.data.MobileNo
                // A fresh request drops any receiver or bank fields left from an earlier
                // beneficiary click.
                sendTransactionRequest = SendTransactionRequest()
                var occupationvalue = ""
                if (mStaticData != null && mStaticData!!.occupation != null && mStaticData!!.occupation!!.isNotEmpty()) {
                    // A linear search where the first matching option_id wins: with options
                    // [{"1","A"},{"2","B"}] and strOccupationId "2", occupationvalue becomes "B".
                    for (i in mStaticData!!.occupation!!.indices) {
                        if (mStaticData!!.occupation!![i].option_id == strOccupationId) {
                            occupationvalue = mStaticData!!.occupation!![i].value
                            break
                        }
                    }
                }

                sendTransactionRequest?.sender_name = strName
                sendTransactionRequest?.sender_mobile_number = strMobileNumber
                sendTransactionRequest?.sender_occupation = strOccupationId
                sendTransactionRequest?.sender_occupation_value = occupationvalue
                // With beneficiaries, the flow pauses here until a row is tapped, and it continues
                // in onBeneficiaryClick.
                if (data.beneficiary != null && data.beneficiary!!.isNotEmpty()) {
                    mAdapter.setAppList(data.beneficiary!!)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    // With no saved beneficiaries, the sender goes straight to the transaction
                    // screen with needToSaveBeneficary set and "from" set to "beneficiary_new",
                    // the same as the new-transaction button.
                    val intent = Intent(this, SendTransactionActivity::class.java)
                    sendTransactionRequest?.needToSaveBeneficary = true
                    viewModel.getPreference().setStringValue("transaction_type", "simple_transaction")
                    intent.putExtra("type", data.data.KYCStatus)
                    intent.putExtra("number", data.data.MobileNo)
                    intent.putExtra("name", data.data.Name)
                    intent.putExtra(AppConstants.DATA, Gson().toJson(sendTransactionRequest))
                    intent.putExtra("from", "beneficiary_new")
                    startActivity(intent)
                    finish()
                }


            } else if (data.data.KYCStatus == "Pending") {
                val str = getString(R.string.please_contact_to_admin_for_kyc_status)
                showHelplineProcess(
                        str,
                        this
                )
            } else {
                // If the logged-in user has not loaded yet, myUSer is null and the flow goes
                // directly to registration. With a non-empty csp_code, a null cspcode_approved
                // counts as not approved.
                if (myUSer != null) {
                    if (myUSer!!.csp_code != null && !myUSer!!.csp_code!!.isEmpty()) {
                        if (myUSer!!.cspcode_approved != "yes") {
                            val str = getString(R.string.please_contact_to_admin_for_csp_code)
                            showHelplineProcess(
                                    str,
                                    this
                            )
                            return
                        }
                    }
                }

                // Registration receives the status text as "type"; the number and name extras are
                // left empty.
                val intent = Intent(this, RemittanceRegisterActivity::class.java)
                intent.putExtra("type", data.data.KYCStatus)
                intent.putExtra("number", "")
                intent.putExtra("name", "")
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Occupation is looked up from the sender's strOccupationId, while gender, relationship,
     * source of fund and purpose are looked up from the tapped beneficiary. A "C" payment type
     * opens the transaction screen at once. Any other valid payment type hides the sheet and
     * starts the bank and branch lookups. If PaymentType is not valid, nothing opens.
     */
    override fun onBeneficiaryClick(beneficiaryData: BeneficiaryData) {
        var occupationvalue = ""
        var gendervalue = ""
        var sourcevalue = ""
        var relationshipvalue = ""
        var purposevalue = ""
        // If mStaticData is null, every display value stays "" and the request is still built.
        if (mStaticData != null) {
            if (mStaticData!!.occupation != null && mStaticData!!.occupation!!.isNotEmpty()) {
                for (i in mStaticData!!.occupation!!.indices) {
                    if (mStaticData!!.occupation!![i].option_id == strOccupationId) {
                        occupationvalue = mStaticData!!.occupation!![i].value
                        break
                    }
                }
            }

            // Each lookup runs only when the beneficiary has a valid id for it, so an empty id
            // skips the search and leaves the value "".
            if (isValidString(beneficiaryData.ReceiverGender)) {
                if (mStaticData!!.gender != null && mStaticData!!.gender!!.isNotEmpty()) {
                    for (i in mStaticData!!.gender!!.indices) {
                        if (mStaticData!!.gender!![i].option_id == beneficiaryData.ReceiverGender) {
                            gendervalue = mStaticData!!.gender!![i].value
                            break
                        }
                    }
                }
            }

            if (isValidString(beneficiaryData.Relationship)) {
                if (mStaticData!!.relationship != null && mStaticData!!.relationship!!.isNotEmpty()) {
                    for (i in mStaticData!!.relationship!!.indices) {
                        if (mStaticData!!.relationship!![i].option_id == beneficiaryData.Relationship) {
                            relationshipvalue = mStaticData!!.relationship!![i].value
                            break
                        }
                    }
                }
            }

            if (isValidString(beneficiaryData.SourceOfFund)) {
                if (mStaticData!!.source_of_fund != null && mStaticData!!.source_of_fund!!.isNotEmpty()) {
                    for (i in mStaticData!!.source_of_fund!!.indices) {
                        if (mStaticData!!.source_of_fund!![i].option_id == beneficiaryData.SourceOfFund) {
                            sourcevalue = mStaticData!!.source_of_fund!![i].value
                            break
                        }
                    }
                }
            }

            if (isValidString(beneficiaryData.PurposeOfRemittance)) {
                if (mStaticData!!.purpose_of_remittance != null && mStaticData!!.purpose_of_remittance!!.isNotEmpty()) {
                    for (i in mStaticData!!.purpose_of_remittance!!.indices) {
                        if (mStaticData!!.purpose_of_remittance!![i].option_id == beneficiaryData.PurposeOfRemittance) {
                            purposevalue = mStaticData!!.purpose_of_remittance!![i].value
                            break
                        }
                    }
                }
            }
        }

        // The new request takes its sender fields from the last successful check, so a click
        // before any check carries empty sender data.
        sendTransactionRequest = SendTransactionRequest()

        sendTransactionRequest?.sender_name = strName
        sendTransactionRequest?.sender_mobile_number = strMobileNumber
        sendTransactionRequest?.sender_occupation = strOccupationId
        sendTransactionRequest?.sender_occupation_value = occupationvalue

        if (isValidString(beneficiaryData.ReceiverName)) {
            sendTransactionRequest?.receiver_name = beneficiaryData.ReceiverName
        }

        if (isValidString(beneficiaryData.ReceiverAddress)) {
            sendTransactionRequest?.receiver_address = beneficiaryData.ReceiverAddress
        }

        if (isValidString(beneficiaryData.ReceiverGender)) {
            sendTransactionRequest?.receiver_gender = beneficiaryData.ReceiverGender
        }
        // The gender value is always assigned, even as "", whereas the source-of-fund and
        // relationship values below are set only together with their ids.
        sendTransactionRequest?.receiver_gender_value = gendervalue

        if (isValidString(beneficiaryData.ReceiverMobileNo)) {
            sendTransactionRequest?.receiver_mobile_number = beneficiaryData.ReceiverMobileNo
        }

        if (isValidString(beneficiaryData.ReceiverCity)) {
            sendTransactionRequest?.receiver_city = beneficiaryData.ReceiverCity
        }

        if (isValidString(beneficiaryData.SourceOfFund)) {
            sendTransactionRequest?.source_of_fund = beneficiaryData.SourceOfFund
            sendTransactionRequest?.source_of_fund_value = sourcevalue
        }

        if (isValidString(beneficiaryData.Relationship)) {
            sendTransactionRequest?.relationship = beneficiaryData.Relationship
            sendTransactionRequest?.relationship_value = relationshipvalue
        }

        if (isValidString(beneficiaryData.BankAccountNumber)) {
            sendTransactionRequest?.bank_account_number = beneficiaryData.BankAccountNumber
        }

        if (isValidString(beneficiaryData.BankBranchId)) {
            sendTransactionRequest?.bank_branch_id = beneficiaryData.BankBranchId
        }

        if (isValidString(beneficiaryData.BankId)) {
            sendTransactionRequest?.bank_id = beneficiaryData.BankId
        }

        if (isValidString(beneficiaryData.PaymentType)) {
            sendTransactionRequest?.payment_type = beneficiaryData.PaymentType
            // Only the exact code "C" is treated as cash; every other valid code is handled as a
            // bank deposit.
            if (beneficiaryData.PaymentType == "C") {
                sendTransactionRequest?.payment_type_value = getString(R.string.cash_payment)
                val intent = Intent(this, SendTransactionActivity::class.java)
                viewModel.getPreference().setStringValue("transaction_type", "simple_transaction")
                intent.putExtra("type", strKycStatus)
                intent.putExtra("number", strMobileNumber)
                intent.putExtra("name", strName)
                intent.putExtra(AppConstants.DATA, Gson().toJson(sendTransactionRequest))
                intent.putExtra("from", "beneficiary_added")
                startActivity(intent)
                finish()
            } else {
                // Hiding the sheet here stops a second row from being tapped while the bank and
                // branch requests run.
                sendTransactionRequest?.payment_type_value = getString(R.string.bank_deposi)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                // Bank and branch names are resolved before opening the transaction screen
                if (isValidString(beneficiaryData.BankId)) {
                    // With no valid BankId, no request is made and the screen stays open with the
                    // sheet hidden.
                    viewModel.getBank("NPL")
                }
            }

        }
    }

    /**
     * Looks for the request's bank_id in the returned list, stores that bank's name, and then asks
     * for its branches. The search stops at the first match. With an empty list or no match, no
     * branch request is made and nothing opens.
     */
    override fun ongetBank(banks: ArrayList<BankData>) {
        hideProgress()
        if (banks.isNotEmpty()) {
            for (i in banks.indices) {
                // The comparison goes through the safe call, so a null sendTransactionRequest
                // compares as null and matches only a null bank_id.
                if (banks[i].bank_id == sendTransactionRequest?.bank_id) {
                    sendTransactionRequest?.bank_id_value = banks[i].bank
                    if (isValidString(banks[i].bank_id)) {
                        viewModel.getBranch(banks[i].bank_id)
                    }
                    break
                }
            }
        }
    }

    /**
     * The list holds branches, despite the parameter name. The first branch whose id equals the
     * request's bank_branch_id supplies bank_branch_id_value and opens the transaction screen,
     * after bank_id_value was already set in ongetBank.
     */
    override fun ongetBranch(banks: java.util.ArrayList<BranchData>) {
        hideProgress()
        if (banks.isNotEmpty()) {
            for (i in banks.indices) {
                // Without a matching branch, the loop ends and this activity stays open.
                if (banks[i].branch_id == sendTransactionRequest?.bank_branch_id) {
                    sendTransactionRequest?.bank_branch_id_value = banks[i].branch
                    val intent = Intent(this, SendTransactionActivity::class.java)
                    viewModel.getPreference().setStringValue("transaction_type", "simple_transaction")
                    intent.putExtra("type", strKycStatus)
                    intent.putExtra("number", strMobileNumber)
                    intent.putExtra("name", strName)
                    intent.putExtra(AppConstants.DATA, Gson().toJson(sendTransactionRequest))
                    intent.putExtra("from", "beneficiary_added")
                    startActivity(intent)
                    finish()
                    break
                }
            }
        }
    }

    /**
     * Success with no payload only clears the progress indicator.
     */
    override fun onSuccess() {
        hideProgress()

    }

    /**
     * Glide loads the given image into the view and shows the gallery drawable both while loading
     * and on error.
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
     * Failures reported here appear in the app's error dialog, while onFailureMessage below uses a
     * toast.
     */
    override fun onFailure(message: String) {
        hideProgress()

        showAppErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)

    }

    /**
     * Reuses the shared alert layout with the cancel button hidden, and it cannot be dismissed by
     * back or by an outside touch. Pressing OK is therefore the only exit, and it always opens
     * HelpLineActivity and finishes this activity. mContext supplies the dialog and its title,
     * while the intent is built from this activity.
     */
    fun showHelplineProcess(message: String, mContext: Context) {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)

            val window = dialog.window
            val wlp = window!!.attributes
            wlp.gravity = Gravity.CENTER
            // The OR keeps the window's existing flags and adds dimming behind the dialog at 20%
            // strength.
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            window.attributes = wlp
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val tvCancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView

        tvCancel.visibility = View.GONE
        val yes = dialog.findViewById<View>(R.id.tv_yes) as TextView
        yes.setText(android.R.string.ok)

        val tvTitle = dialog.findViewById<View>(R.id.tv_title) as TextView
        tvTitle.text = mContext.getString(R.string.alert)

        val path = dialog.findViewById<View>(R.id.tv_message) as TextView
        path.text = message

        // The dialog is dismissed before finish so that it is not left attached to a finishing
        // activity.
        dialog.findViewById<View>(R.id.tv_yes).setOnClickListener {
            dialog.dismiss()
            val intent = Intent(
                    this,
                    HelpLineActivity::class.java
            )

            startActivity(intent)
            finish()
        }

        if (!dialog.isShowing)
            dialog.show()
    }

    /**
     * Only logs the tapped position.
     */
    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", "" + position.toString())
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        mSelectedImage = image
    }

    /**
     * Back closes the activity directly, and ivBack routes here as well.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Removal always goes through the confirmation dialog first.
     */
    override fun onClickDeleteBenaficary(id: String) {
        showBeneficary(
                getString(R.string.do_you_want_to_remove_this_beneficary),
                this,
                id
        )
    }

    /**
     * Uses the same layout and window setup as showHelplineProcess, but shows the cancel button.
     * OK dismisses the dialog and sends the removal request for the given id, while cancel only
     * dismisses it.
     */
    fun showBeneficary(message: String, mContext: Context, id: String) {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)

            val window = dialog.window
            val wlp = window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            window.attributes = wlp
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val tvCancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView

        tvCancel.visibility = View.VISIBLE
        val yes = dialog.findViewById<View>(R.id.tv_yes) as TextView
        yes.setText(android.R.string.ok)

        val tvTitle = dialog.findViewById<View>(R.id.tv_title) as TextView
        tvTitle.text = mContext.getString(R.string.alert)

        val path = dialog.findViewById<View>(R.id.tv_message) as TextView
        path.text = message

        dialog.findViewById<View>(R.id.tv_yes).setOnClickListener {
            dialog.dismiss()

            hitApiForRemoveBeneficary(id)

        }

        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()

        }


        if (!dialog.isShowing)
            dialog.show()
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed. On
     * success, checking strNumber again rebuilds the list. For example, after the last beneficiary
     * is removed, an "Approved" check with no beneficiaries opens SendTransactionActivity
     * directly.
     */
    private fun hitApiForRemoveBeneficary(id: String) {
        showProgress(false)
        // The request body is a map with the single key "id".
        val edd = HashMap<String, Any>()
        edd["id"] = id
        lifecycleScope.launch {
            // The specific exceptions are caught before the general Exception; all three print the
            // stack trace and show the message in the same way.
            try {
                val statsResponse = viewModel.removeBeneficary(edd)
                if (statsResponse.success) {
                    hideProgress()
                    showToastMessage(statsResponse.message)

                    // Reload the beneficiary list for the same number
                    viewModel.checkNumber(strNumber)
                } else {
                    showMessage(statsResponse.message)

                }
            } catch (e: ApiException) {
                e.printStackTrace()
                // The "" prefix turns the message into a String, and a missing message shows as
                // empty text.
                showMessage("" + (e.message ?: ""))
            } catch (e: NoInternetException) {
                e.printStackTrace()
                showMessage("" + (e.message ?: ""))
            } catch (e: Exception) {
                e.printStackTrace()
                showMessage("" + (e.message ?: ""))
            }

        }
    }

    override fun onDateSelected(date: String) {
        //not use
    }

    override fun onTimeSelected(format: String) {
        //not use
    }

    override fun onPinVerified() {
        //not use
    }


}
