/*
 * Shows a paged list of add-money records grouped by day, with an optional date-range filter and
 * actions to cancel or modify a record. onCreate sets this activity as the view model's
 * authListener, binds the balance observer and the RecyclerView, and requests page 1 through
 * hitApi. Paginate then calls the callbacks object as the list nears its end. Each response lands
 * in onGetAddMoney, which updates the paging flags, folds the records into mOrdersList by the date
 * part of created_at, and lets setData show either the adapter or the empty view. Applying or
 * clearing a filter and a finished cancellation all reset page to 1 and request again, while a
 * failed load-more moves page back one step.
 */
package com.lanbefen.dsewa.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyDateWiseData
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyDetails
import com.lanbefen.dsewa.data.responses.addmoneyhistory.AddMoneyHistoryData
import com.lanbefen.dsewa.data.responses.confirmtransaction.RemitanceItemData
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryData
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryItemData
import com.lanbefen.dsewa.data.responses.remittancehistory.RemitanceHistoryListData
import com.lanbefen.dsewa.data.responses.wallethistory.WalletHistoryData
import com.lanbefen.dsewa.databinding.FragmentMyOrdersBinding
import com.lanbefen.dsewa.ui.adapters.AddMoneyHeaderAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.ui.viewmodel.MyOrderViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.VH
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.openDateCalendar
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage

import java.text.SimpleDateFormat

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class AddMoneyHistoryActivity : BaseActivity(), KodeinAware, MyOrderListener,
    DateImageListener {
    private lateinit var binding: FragmentMyOrdersBinding
    /**
     * True only while a load-more page is in flight. onLoadMore sets it and onGetAddMoney or
     * onFailure clears it. Paginate reads it to avoid starting a second load, and onFailure reads
     * it to undo the page++.
     */
    private var isLoadingItems: Boolean = false
    private lateinit var mOrderAdapter: AddMoneyHeaderAdapter
    /**
     * Reassigned each time showFilterDialog runs, so onDateSelected always writes into the most
     * recently built dialog. They stay uninitialised until the first dialog opens.
     */
    private lateinit var et_FROM: EditText
    private lateinit var et_TO: EditText

    override val kodein by kodein()
    /**
     * Holds one AddMoneyDateWiseData per distinct date, each keeping that day's records in arrival
     * order. A new list replaces it whenever page 1 is loaded.
     */
    private var mOrdersList = ArrayList<AddMoneyDateWiseData>()
    /**
     * Returned to Paginate by hasLoadedAllItems, so once it is true no further onLoadMore calls
     * are made.
     */
    private var isLastPage: Boolean = false
    private val factory: MainViewModelFactory by instance<MainViewModelFactory>()
    /**
     * 1-based page number sent as "page". hitApi reads it, so every caller sets it before the
     * request.
     */
    private var page = 1
    private lateinit var viewModel: MyOrderViewModel
    /**
     * An empty value means no bound. A non-empty value is kept exactly as typed in the dialog, in
     * the R.string.date_format_picker format.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * Records which dialog field opened the picker. Any value other than "from" makes
     * onDateSelected fill et_TO.
     */
    private var TYPE: String = "type"

    /**
     * Blocks onLoadMore until the first response arrives. Paginate is built right after the page-1
     * request, so it may ask for more before that request returns, which would otherwise move page
     * to 2 too early.
     */
    private var isFirstTime: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_my_orders)
        viewModel = ViewModelProvider(this, factory).get(MyOrderViewModel::class.java)
        viewModel.authListener = this
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivBackEnd.setOnClickListener {
            showFilterDialog()
        }
        // A null or empty remit_balance shows "INR 0". Otherwise the value is converted to a
        // double and shown with two decimals after "INR ".
        viewModel.loggedInUser.observe(this, Observer<User> {
            if (it != null) {

                if (!it.remit_balance.isNullOrEmpty()) {
                    binding.tvBalance.text =
                        "INR " + getTwoDecimalString(it.remit_balance!!.toDouble())
                } else {
                    binding.tvBalance.text = "INR 0"
                }
            }
        })
        binding.tvTitle.text = intent.getStringExtra("key_title").toString()
        binding.rvOrders.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mOrderAdapter = AddMoneyHeaderAdapter(this, this)
        binding.rvOrders.adapter = mOrderAdapter
        // The first request goes out before Paginate is attached, and isFirstTime keeps Paginate
        // from adding a second one in parallel.
        hitApi()
        // A load is triggered when the last two items come into range. The extra loading row comes
        // from CustomLoadingListItemCreator.
        Paginate.with(binding.rvOrders, callbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
    }

    /**
     * Always sends the current page, plus start_date and end_date only when set. For example, page
     * 3 with no filter sends just {"page": 3}.
     */
    private fun hitApi() {
        val param = HashMap<String, Any>()
        param["page"] = page

        if (startDate.isNotEmpty()) {
            param["start_date"] = startDate
        }
        if (endDate.isNotEmpty()) {
            param["end_date"] = endDate
        }
        viewModel.getAddMoney(param)
    }

    /**
     * Supplies Paginate's loading row at the end of the list. Binding is empty because the row
     * shows no per-item data.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }
    }

    val callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            // Ignored until the first response has set isFirstTime to false. After that it
            // advances the page and marks a load-more as running, so onStarted skips the
            // full-screen progress and onFailure knows to step back.
            if (!isFirstTime) {
                page++
                isLoadingItems = true
                hitApi()
            }
        }

        override fun isLoading(): Boolean {
            // Indicate whether new page loading is in progress or not
            return isLoadingItems
        }

        override fun hasLoadedAllItems(): Boolean {
            // Indicate whether all data (pages) are loaded or not

            return isLastPage
        }
    }

    /**
     * Builds a new dialog on each call. It cannot be dismissed with back or by tapping outside, so
     * only the close icon, Apply or Clear close it.
     */
    fun showFilterDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_filter_report_alert)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlmp: WindowManager.LayoutParams = dialog.window!!.attributes
            wlmp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            wlmp.flags = wlmp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // Dims the screen behind the dialog by 80%.
            wlmp.dimAmount = 0.80f
            dialog.window!!.attributes = wlmp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        et_FROM = dialog.findViewById<EditText>(R.id.et_from)
        et_TO = dialog.findViewById<EditText>(R.id.et_to)

        // Clear is offered only when a filter is active, and the fields are prefilled with the
        // current bounds.
        if (startDate.isNotEmpty() || endDate.isNotEmpty()) {
            dialog.findViewById<TextView>(R.id.tv_clear).visibility = View.VISIBLE
        } else {
            dialog.findViewById<TextView>(R.id.tv_clear).visibility = View.GONE
        }
        if (startDate.isNotEmpty()) {
            dialog.findViewById<EditText>(R.id.et_from).setText(startDate)
        }
        if (endDate.isNotEmpty()) {
            dialog.findViewById<EditText>(R.id.et_to).setText(endDate)
        }
        // TYPE is set before the picker opens so the picked date goes back into this field.
        // "type_dob" is passed through unchanged.
        dialog.findViewById<EditText>(R.id.et_from).setOnClickListener {
            TYPE = "from"
            openDateCalendar(
                "type_dob",
                this@AddMoneyHistoryActivity,
                this@AddMoneyHistoryActivity,
                this@AddMoneyHistoryActivity.getString(
                    R.string.date_format_picker
                )
            )
        }
        dialog.findViewById<EditText>(R.id.et_to).setOnClickListener {
            TYPE = "to"
            openDateCalendar(
                "type_dob",
                this@AddMoneyHistoryActivity,
                this@AddMoneyHistoryActivity,
                this@AddMoneyHistoryActivity.getString(
                    R.string.date_format_picker
                )
            )
        }
        // Both dates are required and are parsed with the same format the picker uses. Only a
        // start strictly after the end is rejected, so a one-day range where start equals end is
        // accepted.
        dialog.findViewById<TextView>(R.id.tv_apply).setOnClickListener {
            val fromDate = dialog.findViewById<EditText>(R.id.et_from).text.toString().trim()
            val toDate = dialog.findViewById<EditText>(R.id.et_to).text.toString().trim()
            if (fromDate.isNotEmpty() && toDate.isNotEmpty()) {
                val sdf = SimpleDateFormat(getString(R.string.date_format_picker))
                val start = sdf.parse(fromDate)
                val end = sdf.parse(toDate)
                if (start.after(end)) {
                    showAppErrorMessage(getString(R.string.start_date_should_not_grater_than_end_date), this)
                } else {
                    dialog.dismiss()
                    // Filter state changes only after validation passes. Resetting page to 1 makes
                    // the response replace the list instead of appending to it.
                    startDate = fromDate
                    endDate = toDate
                    page = 1
                    hitApi()
                }
            } else {
                showAppErrorMessage(getString(R.string.please_enter_date), this)
            }
        }
        // Drops both bounds and reloads from page 1, which brings back the unfiltered history.
        dialog.findViewById<TextView>(R.id.tv_clear).setOnClickListener {
            dialog.dismiss()
            startDate = ""
            endDate = ""
            page = 1
            hitApi()
        }
        dialog.findViewById<ImageView>(R.id.iv_date_close).setOnClickListener {
            dialog.dismiss()
        }
        if (!dialog.isShowing)
            dialog.show()
    }


    /**
     * Fills whichever field last opened the picker, as recorded in TYPE.
     */
    override fun onDateSelected(date: String) {
        if (TYPE == "from") {
            et_FROM.setText("$date")
        } else {
            et_TO.setText("$date")
        }
    }

    override fun onTimeSelected(format: String) {

    }

    /**
     * The full-screen progress appears only for page 1. Later pages rely on Paginate's loading
     * row.
     */
    override fun onStarted() {
        if (page == 1) {
            showProgress(true)
        }
    }

    override fun onGetMyOrders(myOrders: RechargeHistoryData) {
        hideProgress()

    }

    override fun onGetWalletHistory(myOrders: WalletHistoryData) {
        hideProgress()

    }

    /**
     * Every branch clears isFirstTime. isLastPage stays false only while page < last_page. For
     * example, page 2 of 5 keeps paging, while page 5 of 5, or anything beyond it, stops.
     */
    override fun onGetAddMoney(myOrders: AddMoneyHistoryData) {
        hideProgress()
        isLoadingItems = false
        if (page < myOrders.last_page) {
            isLastPage = false
            isFirstTime = false
        } else if (page == myOrders.last_page) {
            isLastPage = true
            isFirstTime = false
        } else {
            isLastPage = true
            isFirstTime = false
        }
        // Null or empty data ends paging whatever last_page says. On page 1 it also empties the
        // list, so results from an earlier filter do not remain on screen.
        if (myOrders.data != null) {

            if (myOrders.data.isEmpty()) {
                if (page == 1) {
                    mOrdersList = ArrayList<AddMoneyDateWiseData>()
                }
                isLastPage = true
                setData()
            } else {
                // On page 1 the list is rebuilt from scratch. For example, two records on one day
                // followed by one on another give two groups, the first holding two records.
                if (page == 1) {
                    mOrdersList = ArrayList<AddMoneyDateWiseData>()
                    for (i in 0 until myOrders.data.size) {
                        // Only the text before the first "T" or " " is kept as the group key. A
                        // created_at value without either is used whole.
                        val date: String = myOrders.data[i].created_at.split("T", " ")[0]
                        printLog("Date : ", date)
                        if (mOrdersList.isNotEmpty()) {
                            // alreadyExist stays true when no group has this date, and a new group
                            // is appended. Otherwise pos points at the matching group, and the
                            // record joins it.
                            var alreadyExist = true
                            var pos = 0
                            for (j in 0 until mOrdersList.size) {
                                if (mOrdersList[j].date == date) {
                                    alreadyExist = false
                                    pos = j
                                    break
                                }
                            }
                            if (alreadyExist) {
                                val item = AddMoneyDateWiseData()
                                item.date = date
                                item.data.add(myOrders.data[i])
                                mOrdersList.add(item)
                            } else {
                                val item = mOrdersList[pos]
                                item.data.add(myOrders.data[i])
                                mOrdersList[pos] = item
                            }
                        } else {
                            val item = AddMoneyDateWiseData()
                            item.date = date
                            item.data.add(myOrders.data[i])
                            mOrdersList.add(item)
                        }
                    }

                } else {

                    // Later pages are merged into the existing groups. A day that spans a page
                    // boundary therefore continues under its existing header instead of getting a
                    // second one.
                    for (i in 0 until myOrders.data.size) {
                        val date: String = myOrders.data[i].created_at.split("T", " ")[0]
                        printLog("Date : ", date)
                        if (mOrdersList.isNotEmpty()) {
                            var alreadyExist = true
                            var pos = 0
                            for (j in 0 until mOrdersList.size) {
                                if (mOrdersList[j].date == date) {
                                    alreadyExist = false
                                    pos = j
                                    break
                                }
                            }
                            if (alreadyExist) {
                                val item = AddMoneyDateWiseData()
                                item.date = date
                                item.data.add(myOrders.data[i])
                                mOrdersList.add(item)
                            } else {
                                val item = mOrdersList[pos]
                                item.data.add(myOrders.data[i])
                                mOrdersList[pos] = item
                            }
                        } else {
                            val item = AddMoneyDateWiseData()
                            item.date = date
                            item.data.add(myOrders.data[i])
                            mOrdersList.add(item)
                        }
                    }

                }
                setData()

            }
        } else {
            if (page == 1) {
                mOrdersList = ArrayList<AddMoneyDateWiseData>()
            }
            isLastPage = true
            setData()

        }
    }

    override fun onGetRemitanceHsitory(remittance: RemitanceHistoryListData) {
        hideProgress()

    }

    /**
     * Hands the whole grouped list to the adapter each time, or hides the RecyclerView and shows
     * the empty view when there are no groups.
     */
    private fun setData() {
        if (mOrdersList.isNotEmpty()) {
            mOrderAdapter.setAppList(mOrdersList)
            binding.rvOrders.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.rvOrders.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
        }
    }

    /**
     * A failed load-more moves page back so the next onLoadMore asks for the same page again. A
     * failed page-1 request leaves page at 1.
     */
    override fun onFailure(message: String) {
        hideProgress()
        if (isLoadingItems) {
            isLoadingItems = false
            page--
        }
        showAppErrorMessage(message, this)
    }

    /**
     * Shows a toast only and leaves any progress indicator as it is.
     */
    override fun onFailureMessage(message: String) {
        showToastMessage(message)
    }

    override fun onLogOutError(message: String) {
        hideProgress()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        Glide.with(this)
            .load(image).placeholder(getGlideProgress(this)).error(R.mipmap.ic_launcher)
            .into(imageView)
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

    }

    override fun onBackPressed() {
        finish()
    }

    override fun onItemClick(selectedData: RechargeHistoryItemData) {

    }

    /**
     * Sends the record id as "addmoney_id". When the cancellation succeeds, onCancelledTransaction
     * reloads the list.
     */
    override fun onCancelTransaction(walletItemDat: String) {
        val request = java.util.HashMap<String, Any>()
        request["addmoney_id"] = walletItemDat
        viewModel.cancelTransaction(request)
    }

    override fun onRemmitanceItemClick(selectedItem: RemitanceItemData) {

    }

    /**
     * Serialises the record to JSON and opens the screen that matches its deposit_via under
     * AppConstants.DATA, then closes this screen. Any other deposit_via value, or a null record,
     * does nothing.
     */
    override fun onModifyTransaction(walletItemDat: AddMoneyDetails?) {
        if (walletItemDat != null) {
            val data = Gson().toJson(walletItemDat)
            if (walletItemDat.deposit_via == "cash") {
                val intent = Intent(this, CashDepositActivity::class.java)
                intent.putExtra(AppConstants.DATA, data)
                startActivity(intent)
                finish()
            } else if (walletItemDat.deposit_via == "cheque") {
                val intent = Intent(this, ChequeDepositActivity::class.java)
                intent.putExtra(AppConstants.DATA, data)
                startActivity(intent)
                finish()
            } else if (walletItemDat.deposit_via == "paid_online") {
                val intent = Intent(this, RTGSActivity::class.java)
                intent.putExtra(AppConstants.DATA, data)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Reloads from page 1 so the cancelled record's new state replaces the old list.
     */
    override fun onCancelledTransaction() {
        hideProgress()
        page = 1
        hitApi()
    }
}
