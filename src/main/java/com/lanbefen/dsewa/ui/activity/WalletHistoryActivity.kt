/*
 * Shows the user's wallet history as a paged list that can be filtered by date, with transactions
 * grouped by day under headers. onCreate wires the view model with this activity as its listener,
 * shows the balance from the logged-in user and requests page 1. After that, Paginate calls
 * onLoadMore near the list end to ask for further pages. Every request goes through hitApi, which
 * reads the shared page, startDate and endDate fields. Results come back through listener
 * callbacks such as onGetWalletHistory and onFailure, which update the paging flags and the
 * grouped list before setData refreshes the adapter.
 */
package com.lanbefen.dsewa.ui.activity

import android.app.Dialog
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
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyDetails
import com.lanbefen.dsewa.data.responses.addmoneyhistory.AddMoneyHistoryData
import com.lanbefen.dsewa.data.responses.confirmtransaction.RemitanceItemData
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryData
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryItemData
import com.lanbefen.dsewa.data.responses.remittancehistory.RemitanceHistoryListData
import com.lanbefen.dsewa.data.responses.wallethistory.WalletHistoryData
import com.lanbefen.dsewa.data.responses.wallethistory.WalletHistoryDateWiseData
import com.lanbefen.dsewa.databinding.FragmentMyOrdersBinding
import com.lanbefen.dsewa.ui.adapters.MyWalletHeaderAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.ui.viewmodel.MyOrderViewModel
import com.lanbefen.dsewa.util.VH
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.openDateCalendar
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import android.net.Uri

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Acts as the view model's listener and the date picker's listener, so most overrides are
 * callbacks. Several of them belong to other history screens and here only hide the progress or do
 * nothing.
 */
class WalletHistoryActivity : BaseActivity(), KodeinAware, MyOrderListener, DateImageListener {
    override val kodein by kodein()
    private lateinit var binding: FragmentMyOrdersBinding
    /**
     * Both fields are reassigned each time the filter dialog opens. onDateSelected writes into
     * them, so it relies on showFilterDialog having run first, since lateinit fields throw when
     * read unset.
     */
    private lateinit var et_FROM: EditText
    private lateinit var et_TO: EditText
    /**
     * Read by Paginate through hasLoadedAllItems and set only from the wallet-history response
     * handling.
     */
    private var isLastPage: Boolean = false
    /**
     * True only while a later page requested by onLoadMore is in flight. onFailure uses it to tell
     * a failed page load apart from other failures.
     */
    private var isLoadingItems: Boolean = false
    private lateinit var mOrderAdapter: MyWalletHeaderAdapter
    private lateinit var viewModel: MyOrderViewModel
    private val factory: MainViewModelFactory by instance()
    /**
     * One-based page last requested. onLoadMore advances it before the request, and filtering,
     * clearing or cancelling reset it to 1.
     */
    private var page = 1
    /**
     * An empty string means no bound. When set, both dates hold text in the date_format_picker
     * pattern taken from the dialog.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Tells onDateSelected which field receives the picked date: "from" goes to et_FROM and any
     * other value goes to et_TO.
     */
    private var TYPE = "type"

    /**
     * Day groups collected across all loaded pages. A page-1 response or an empty page-1 result
     * replaces the list with a new one.
     */
    private var mOrdersList: ArrayList<WalletHistoryDateWiseData> = ArrayList()
    /**
     * Stays true until the first wallet-history response arrives, so onLoadMore cannot advance to
     * page 2 while the page-1 request from onCreate is still pending.
     */
    private var isFirstTime = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_my_orders)
        viewModel = ViewModelProvider(this, factory).get(MyOrderViewModel::class.java)
        viewModel.authListener = this
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivBackEnd.setOnClickListener { showFilterDialog() }
        viewModel.loggedInUser.observe(this, Observer {
            if (it != null) {
                if (!it.remit_balance.isNullOrEmpty()) {
                    // The balance is shown to two decimals with an INR prefix, and a null or empty
                    // balance is shown as "INR 0".
                    binding.tvBalance.text = "INR ${getTwoDecimalString(it.remit_balance.toDouble())}"
                } else {
                    binding.tvBalance.text = "INR 0"
                }

            }
        })
        binding.tvTitle.text = intent.getStringExtra("key_title").toString()
        binding.rvOrders.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        mOrderAdapter = MyWalletHeaderAdapter(this, this)
        binding.rvOrders.adapter = mOrderAdapter
        // Page 1 is requested directly here. Paginate only takes over for the pages that follow.
        hitApi()
        // onLoadMore fires when the list is scrolled within 2 items of its end, and a footer row
        // from CustomLoadingListItemCreator is added to the list.
        Paginate.with(binding.rvOrders, callbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
    }

    /**
     * Paginate consults isLoading and hasLoadedAllItems before calling onLoadMore. The flags they
     * return are maintained by the response and failure handlers below.
     */
    val callbacks: Paginate.Callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            if (!isFirstTime) {
                // The page is advanced before the request; if the request fails, onFailure steps
                // it back.
                page++
                isLoadingItems = true
                hitApi()
            }

        }

        override fun isLoading(): Boolean {
            return isLoadingItems
        }

        override fun hasLoadedAllItems(): Boolean {
            return isLastPage
        }
    }


    /**
     * Builds the footer row for Paginate. Nothing is bound because the layout is static.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }


    /**
     * Sends page on every request but adds the date keys only when they are set. For example, page
     * 2 with only a start date gives {page=2, start_date=...}, and a cleared filter omits both
     * keys instead of sending empty values.
     */
    private fun hitApi() {
        val map = HashMap<String, Any>()
        map["page"] = page
        if (startDate.isNotEmpty()) {
            map["start_date"] = startDate
        }
        if (endDate.isNotEmpty()) {
            map["end_date"] = endDate
        }
        viewModel.getWalletHistory(map)
    }

    /**
     * Builds a new dialog on every call, prefilled with the current filter. Because it is not
     * cancelable, it closes only through apply with valid dates, clear, or the close icon.
     */
    fun showFilterDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_filter_report_alert)

        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            clearFlags(0)
            val wlp = attributes.apply {
                gravity = Gravity.CENTER
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                // Dims the screen behind the centred dialog to 80%.
                dimAmount = 0.8f
            }
            attributes = wlp
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        et_FROM = dialog.findViewById(R.id.et_from)
        et_TO = dialog.findViewById(R.id.et_to)
        // The clear action appears only while at least one date filter is active.
        if (startDate.isEmpty() && endDate.isEmpty()) {
            dialog.findViewById<TextView>(R.id.tv_clear).visibility = View.GONE
        } else {
            dialog.findViewById<TextView>(R.id.tv_clear).visibility = View.VISIBLE
        }

        if (startDate.isNotEmpty()) {
            dialog.findViewById<EditText>(R.id.et_from).setText(startDate)
        }
        if (endDate.isNotEmpty()) {
            dialog.findViewById<EditText>(R.id.et_to).setText(endDate)
        }

        dialog.findViewById<EditText>(R.id.et_from).setOnClickListener {
            TYPE = "from"
            // Both fields open the same picker, and the TYPE set just before the call decides
            // where onDateSelected puts the result.
            openDateCalendar("type_dob", this, this, getString(R.string.date_format_picker))
        }
        dialog.findViewById<EditText>(R.id.et_to).setOnClickListener {
            TYPE = "to"
            openDateCalendar("type_dob", this, this, getString(R.string.date_format_picker))
        }

        dialog.findViewById<TextView>(R.id.tv_apply).setOnClickListener {
            val fromDate = dialog.findViewById<EditText>(R.id.et_from).text.toString().trim()
            val toDate = dialog.findViewById<EditText>(R.id.et_to).text.toString().trim()
            // Both dates are required. Because the check uses the strict after, equal dates pass,
            // while a start later than the end shows an error and keeps the dialog open.
            if (fromDate.isNotEmpty() && toDate.isNotEmpty()) {
                val simpleDateFormat =
                    SimpleDateFormat(getString(R.string.date_format_picker))
                val startDate1: Date = simpleDateFormat.parse(fromDate)
                val endDate2: Date = simpleDateFormat.parse(toDate)
                if (startDate1.after(endDate2)) {
                    showAppErrorMessage(getString(R.string.start_date_should_not_grater_than_end_date), this)
                } else {
                    dialog.dismiss()
                    // The filter is stored only once it has been validated. Resetting page to 1
                    // makes onGetWalletHistory replace the list instead of appending to it.
                    startDate = fromDate
                    endDate = toDate
                    page = 1
                    hitApi()
                }
            } else showAppErrorMessage(getString(R.string.please_enter_date), this)
        }

        // Drops both bounds and reloads from page 1, so the next request carries only the page
        // key.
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

        if (!dialog.isShowing) {
            dialog.show()
        }


    }

    override fun onDateSelected(date: String) {
        if (TYPE == "from")
            et_FROM.setText(date)
        else
            et_TO.setText(date)
    }

    /**
     * The full-screen progress is shown only for the first page; later pages rely on the Paginate
     * footer.
     */
    override fun onStarted() {
        if (page == 1)
            showProgress(true)
    }


    /**
     * A response type belonging to another screen, so it only hides the progress here.
     */
    override fun onGetMyOrders(myOrders: RechargeHistoryData) {
        hideProgress()
    }

    override fun onGetWalletHistory(myOrders: WalletHistoryData) {
        hideProgress()
        isLoadingItems = false
        // With last_page 5, page 2 leaves more to load, while page 5 or an out-of-range page 6
        // marks the end. Every branch clears isFirstTime so later scrolling can load more.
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
        // Rows are grouped under the part of created_at before "T" or " ", so "<day> <time>"
        // falls under "<day>". Groups keep the order in which their day first appears. A row whose
        // day already has a group is appended to that group, even when the group came from an
        // earlier page, so a day split across pages stays under one header.
        if (myOrders.data != null && myOrders.data.isNotEmpty()) {
            // Page 1 starts a new list so that a reload after filtering or cancelling does not mix
            // in rows from the earlier results.
            if (page == 1) {
                mOrdersList = ArrayList()
                for (i in 0 until myOrders.data.size) {
                    val data = myOrders.data[i]
                    val date = data.created_at.split("T", " ")[0]
                    printLog("Date : ", date)

                    if (mOrdersList.isNotEmpty()) {
                        var isAdd = true
                        var indx = 0
                        // A linear search over the groups in which the first match wins. With
                        // groups [d1, d2], a d2 row joins index 1, while a d3 row becomes a new
                        // group at the end.
                        for (j in mOrdersList.indices) {
                            if (mOrdersList[j].date == date) {
                                isAdd = false
                                indx = j
                                break
                            } else isAdd = true
                        }

                        if (isAdd) {
                            val dateWiseData = WalletHistoryDateWiseData()
                            dateWiseData.date = date
                            dateWiseData.data.add(data)
                            mOrdersList.add(dateWiseData)
                        } else {
                            val dateWiseData = mOrdersList[indx]
                            dateWiseData.data.add(data)
                            mOrdersList[indx] = dateWiseData
                        }
                    } else {
                        val dateWiseData = WalletHistoryDateWiseData()
                        dateWiseData.date = date
                        dateWiseData.data.add(data)
                        mOrdersList.add(dateWiseData)
                    }

                }
            } else {
                // Merges the rows of a later page into the existing groups using the same rule as
                // page 1.
                for (i in 0 until myOrders.data.size) {
                    val data = myOrders.data[i]
                    val date = data.created_at.split("T", " ")[0]
                    printLog("Date : ", date)
                    if (mOrdersList.isNotEmpty()) {
                        var isAdd = true
                        var indx = 0
                        for (j in mOrdersList.indices) {
                            if (mOrdersList[j].date == date) {
                                isAdd = false
                                indx = j
                                break
                            } else isAdd = true
                        }

                        if (isAdd) {
                            val dateWiseData = WalletHistoryDateWiseData()
                            dateWiseData.date = date
                            dateWiseData.data.add(data)
                            mOrdersList.add(dateWiseData)
                        } else {
                            val dateWiseData = mOrdersList[indx]
                            dateWiseData.data.add(data)
                            mOrdersList[indx] = dateWiseData
                        }
                    } else {
                        val dateWiseData = WalletHistoryDateWiseData()
                        dateWiseData.date = date
                        dateWiseData.data.add(data)
                        mOrdersList.add(dateWiseData)
                    }
                }
            }
            setData()
        } else {
            // An empty page 1 clears the list so the no-data view shows. An empty later page keeps
            // the loaded groups and stops further loading through isLastPage.
            if (page == 1) {
                mOrdersList = ArrayList()
            }
            isLastPage = true
            setData()
        }
    }

    /**
     * The adapter receives the list only when it is non-empty. With no groups, the list is hidden
     * and tvNoData is shown instead.
     */
    private fun setData() {
        if (mOrdersList.isEmpty()) {
            binding.rvOrders.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            mOrderAdapter.setAppList(mOrdersList)
            binding.rvOrders.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        }
    }


    /**
     * A failed request for a later page clears the loading flag and steps the page back, so
     * Paginate can ask for it again.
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
     * Only shows a toast. It neither hides the progress nor changes the paging state.
     */
    override fun onFailureMessage(message: String) {
        showToastMessage(message)
    }

    override fun onLogOutError(message: String) {
        hideProgress()
    }

    /**
     * Sends the id passed from the adapter as addmoney_id. When the cancellation succeeds,
     * onCancelledTransaction reloads the history.
     */
    override fun onCancelTransaction(walletItemDat: String) {
        val map = HashMap<String, Any>()
        map["addmoney_id"] = walletItemDat
        viewModel.cancelTransaction(map)
    }

    override fun onModifyTransaction(walletItemDat: AddMoneyDetails?) {
    }

    override fun onGetAddMoney(walletHistory: AddMoneyHistoryData) {
        hideProgress()
    }

    /**
     * Reloads from page 1 so the cancelled entry is shown in its updated state, and the grouped
     * list is rebuilt from scratch.
     */
    override fun onCancelledTransaction() {
        hideProgress()
        page = 1
        hitApi()
    }

    override fun onGetRemitanceHsitory(remittance: RemitanceHistoryListData) {
        hideProgress()
    }

    /**
     * The adapter delegates image loading to this activity. Glide shows a progress placeholder
     * while loading and the launcher icon if loading fails.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        Glide.with(this)
            .load(image)
            .placeholder(getGlideProgress(this))
            .error(R.mipmap.ic_launcher)
            .into(imageView)
    }


    /**
     * Clicks on recharge-history items have no effect on this screen.
     */
    override fun onItemClick(selectedData: RechargeHistoryItemData) {

    }


    /**
     * Finishes the activity directly; the back icon in onCreate uses this same path.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

    }
    override fun onRemmitanceItemClick(selectedItem: RemitanceItemData) {
    }
    override fun onTimeSelected(format: String) {
    }

}
