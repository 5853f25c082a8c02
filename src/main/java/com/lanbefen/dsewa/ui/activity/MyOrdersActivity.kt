/*
 * Shows the user's order history as a paged list grouped by date, with an optional from–to date
 * filter. onCreate binds the layout and registers this activity as the view model's listener. It
 * then requests page 1 and attaches Paginate, whose callbacks request later pages as the user
 * nears the end of the list. Each response comes back through onGetMyOrders, which merges items
 * into mOrdersList by date prefix and hands the whole list to the adapter through setData. The
 * filter dialog, the calendar callback and the paging callbacks share startDate, endDate, TYPE,
 * page and the loading flags. Applying or clearing a filter resets page to 1 before the next
 * request.
 */
package com.lanbefen.dsewa.ui.activity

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
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyDetails
import com.lanbefen.dsewa.data.responses.addmoneyhistory.AddMoneyHistoryData
import com.lanbefen.dsewa.data.responses.confirmtransaction.RemitanceItemData
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryData
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryDateWiseData
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryItemData
import com.lanbefen.dsewa.data.responses.remittancehistory.RemitanceHistoryListData
import com.lanbefen.dsewa.data.responses.wallethistory.WalletHistoryData
import com.lanbefen.dsewa.databinding.FragmentMyOrdersBinding
import com.lanbefen.dsewa.ui.adapters.MyOrderHeaderAdapter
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
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Acts as the listener for MyOrderViewModel results and for date picks from openDateCalendar, so
 * every response and picked date for this screen arrives through the overrides below.
 */
class MyOrdersActivity : BaseActivity(), KodeinAware,
    MyOrderListener, DateImageListener {

    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()

    private lateinit var binding: FragmentMyOrdersBinding
    private lateinit var viewModel: MyOrderViewModel
    private lateinit var mOrderAdapter: MyOrderHeaderAdapter

    /**
     * One-based page number. onLoadMore increments it, onFailure rolls it back after a failed
     * load-more, and applying or clearing a filter resets it to 1.
     */
    private var page = 1
    /**
     * An empty string means no bound, and hitApi then leaves the key out. A set value is the text
     * from the dialog field, sent as typed.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Records which dialog field the next calendar pick should fill. Only "from" targets et_FROM;
     * any other value fills et_TO.
     */
    private var TYPE = "type"
    /**
     * True only between a load-more request and its response. onFailure checks it to decide
     * whether the page++ must be undone.
     */
    private var isLoadingItems = false
    private var isLastPage = false
    private var mOrdersList: ArrayList<RechargeHistoryDateWiseData> = ArrayList()

    private lateinit var et_FROM: EditText
    private lateinit var et_TO: EditText
    /**
     * Blocks onLoadMore until onGetMyOrders has run once, so no later page is requested before the
     * first response. Nothing sets it back to true.
     */
    private var isFirstTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_my_orders)
        // The factory comes from Kodein. Setting authListener to this routes the start, success
        // and failure callbacks to the overrides in this class.
        viewModel = ViewModelProvider(this, factory).get(MyOrderViewModel::class.java)
        viewModel.authListener = this

        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.ivBackEnd.setOnClickListener {
            showFilterDialog()
        }

        // A null or empty remit_balance shows "INR 0". Otherwise the string is parsed to a Double
        // and formatted by getTwoDecimalString.
        viewModel.loggedInUser.observe(this, Observer {
            if (it != null) {
                val cur_balance = it.remit_balance
                if(cur_balance != null  && cur_balance.isNotEmpty()){
                    binding.tvBalance.text = "INR " + getTwoDecimalString(cur_balance.toDouble())
                } else {
                    binding.tvBalance.text = "INR 0"
                }
            }
        })

        // A missing extra becomes the text "null", because toString on a null String? returns
        // "null".
        binding.tvTitle.text = intent.getStringExtra("key_title").toString()


        binding.rvOrders.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        mOrderAdapter = MyOrderHeaderAdapter(this, this)
        binding.rvOrders.adapter = mOrderAdapter

        // The first request goes out for page 1 with no date bounds, before Paginate is attached.
        hitApi()


        // Paginate watches the list's scroll position. With threshold 2, it asks for more when the
        // end is within two items, and while loading it shows the row built by
        // CustomLoadingListItemCreator.
        Paginate.with(binding.rvOrders, callbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
    }

    /**
     * Builds the footer row Paginate shows while a page loads. The layout is static, so binding
     * does nothing.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
        }
    }

    /**
     * Paginate calls onLoadMore only while isLoading and hasLoadedAllItems both return false, so
     * these two flags gate every request after the first.
     */
    val callbacks: Paginate.Callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            if(!isFirstTime){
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
     * Builds the request parameters from the current page and filter. For example, page 2 with
     * only a start date sends page and start_date and omits end_date.
     */
    private fun hitApi() {
        val map = HashMap<String, Any>()
        map["page"] = page
        if (startDate.isNotEmpty())
            map["start_date"] = startDate
        if (endDate.isNotEmpty())
            map["end_date"] = endDate

        viewModel.getMyOrders(map)
    }

    /**
     * A new dialog is built on each call, and et_FROM and et_TO are pointed at its fields so that
     * onDateSelected writes into the dialog now showing.
     */
    fun showFilterDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_filter_report_alert)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.clearFlags(0)
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.8f
            window.attributes = wlp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        et_FROM = dialog.findViewById(R.id.et_from)
        et_TO = dialog.findViewById(R.id.et_to)

        // Clear is offered only while a filter is active. Any existing bounds are pre-filled so
        // the user can edit them.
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

        // Opens the calendar after setting TYPE. The picked date comes back through
        // onDateSelected.
        dialog.findViewById<EditText>(R.id.et_from).setOnClickListener {
            TYPE = "from"
            openDateCalendar("type_dob",this, this, getString(R.string.date_format_picker))
        }

        dialog.findViewById<EditText>(R.id.et_to).setOnClickListener {
            TYPE = "to"
            openDateCalendar("type_dob",this, this, getString(R.string.date_format_picker))
        }

        dialog.findViewById<TextView>(R.id.tv_apply).setOnClickListener {

            val fromDate = dialog.findViewById<EditText>(R.id.et_from).text.toString().trim()
            val toDate = dialog.findViewById<EditText>(R.id.et_to).text.toString().trim()

            // Both dates are required, and both are parsed with the same pattern the picker uses.
            // Because after is strict, equal dates pass, so from and to on the same day is
            // accepted.
            if (fromDate.isNotEmpty() && toDate.isNotEmpty()) {
                val sdf = SimpleDateFormat(getString(R.string.date_format_picker))
                val startDateNew = sdf.parse(fromDate)
                val endDateNew = sdf.parse(toDate)
                if (startDateNew.after(endDateNew)) {
                    showAppErrorMessage(getString(R.string.start_date_should_not_grater_than_end_date), this)
                } else {
                    // The dialog closes only on valid input, and the new bounds take effect with a
                    // fresh page-1 request. On error, the dialog stays open with the typed values.
                    dialog.dismiss()
                    startDate = fromDate
                    endDate = toDate
                    page = 1
                    hitApi()
                }
            } else {
                showAppErrorMessage(getString(R.string.please_enter_date), this)
            }

        }

        // Drops both bounds and reloads from page 1 without a filter.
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
     * Writes the picked date into whichever field TYPE names. This depends on showFilterDialog
     * having set et_FROM and et_TO first.
     */
    override fun onDateSelected(date: String) {
        if (TYPE == "from") {
            et_FROM.setText(date)
        } else {
            et_TO.setText(date)
        }
    }

    /**
     * The full-screen progress appears only for page 1. Later pages rely on Paginate's loading row
     * instead.
     */
    override fun onStarted() {
        if (page == 1) {
            showProgress(true)
        }
    }

    /**
     * More pages remain only while page < last_page. For example, page 2 of 3 keeps paging on,
     * while page 3 of 3, or a page past last_page, sets isLastPage. Every branch clears
     * isFirstTime.
     */
    override fun onGetMyOrders(myOrders: RechargeHistoryData) {
        hideProgress()
        isLoadingItems = false
        if (page < myOrders.last_page) {
            isLastPage = false
            isFirstTime = false
        } else {
            if (page == myOrders.last_page) {
                isLastPage = true
                isFirstTime = false
            } else {
                isLastPage = true
                isFirstTime = false
            }
        }

        // Page 1 starts a new list, which discards earlier groups, for example after a filter
        // change. Later pages merge into the existing groups.
        if (myOrders.data != null && !myOrders.data.isEmpty()) {
            if(page == 1){
                mOrdersList = ArrayList()
                for (i in 0 until myOrders.data.size) {
                    var isAddItem = true
                    var postion = 0
                    val data = myOrders.data[i]
                    // Groups by the text before the first "T" or " " in created_at, e.g. "abc def" goes
                    // under "abc". Items with the same prefix share one group, in arrival order.
                    val date = data.created_at.split("T", " ")[0]
                    printLog("Date : ", date)
                    if (!mOrdersList.isEmpty()) {
                        for (j in 0 until mOrdersList.size) {
                            if (mOrdersList[j].date == date) {
                                isAddItem = false
                                postion = j
                                break
                            }
                        }
                        if (isAddItem) {
                            val mDate = RechargeHistoryDateWiseData()
                            mDate.date = date
                            mDate.data.add(data)
                            mOrdersList.add(mDate)
                        } else {
                            val mData = mOrdersList[postion]
                            mData.data.add(data)
                            mOrdersList[postion] = mData
                        }
                    } else {
                        val mDate = RechargeHistoryDateWiseData()
                        mDate.date = date
                        mDate.data.add(data)
                        mOrdersList.add(mDate)

                    }
                }
            } else {
                // Same grouping, applied on top of earlier pages. An item whose prefix matches a
                // group from an earlier page is appended to that group rather than starting a new
                // header.
                for (i in 0 until myOrders.data.size) {
                    var isAddItem = true
                    var postion = 0
                    val data = myOrders.data[i]
                    val date = data.created_at.split("T", " ")[0]
                    printLog("Date : ", date)
                    if (!mOrdersList.isEmpty()) {
                        for (j in 0 until mOrdersList.size) {
                            if (mOrdersList[j].date == date) {
                                isAddItem = false
                                postion = j
                                break
                            }
                        }
                        if (isAddItem) {
                            val mDate = RechargeHistoryDateWiseData()
                            mDate.date = date
                            mDate.data.add(data)
                            mOrdersList.add(mDate)
                        } else {
                            val mData = mOrdersList[postion]
                            mData.data.add(data)
                            mOrdersList[postion] = mData
                        }
                    } else {
                        val mDate = RechargeHistoryDateWiseData()
                        mDate.date = date
                        mDate.data.add(data)
                        mOrdersList.add(mDate)

                    }
                }
            }

            setData()
        } else {
            // An empty response stops paging. On page 1 it also empties the list so the no-data
            // text shows; on later pages the loaded items stay.
            if (page == 1)
                mOrdersList = ArrayList()
            isLastPage = true
            setData()
        }
    }

    /**
     * Passes the whole accumulated list on every call, not just the new items. An empty list hides
     * the RecyclerView and shows tvNoData instead.
     */
    private fun setData() {
        if (!mOrdersList.isEmpty()) {
            mOrderAdapter.setAppList(mOrdersList)
            binding.rvOrders.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.rvOrders.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
        }
    }

    /**
     * The page is rolled back only for a failed load-more. For example, if page 3 fails, page
     * returns to 2, so the next onLoadMore asks for 3 again. A failed page-1 request leaves page
     * unchanged.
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
     * Shows a toast only and leaves the progress indicator as it is.
     */
    override fun onFailureMessage(message: String) {
        showToastMessage(message)
    }

    override fun onLogOutError(message: String) {
        hideProgress()
    }

    /**
     * Loads the image with a progress placeholder and falls back to the launcher icon on error.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        Glide.with(this)
            .load(image)
            .placeholder(
                getGlideProgress(this)
            )
            .error(R.mipmap.ic_launcher)
            .into(imageView)
    }

    /**
     * Closes the screen directly on back.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Copies the tapped order into a TransactionDetail and passes it to TransactionDetailActivity
     * as JSON under AppConstants.DATA. Provider name, image and currency come from
     * service_provider when present; otherwise name and image come from category.
     * service_provider_name is always read from category.
     */
    override fun onItemClick(selectedData: RechargeHistoryItemData) {

        printLog("onItemClick : ", "  -> " + Gson().toJson(selectedData))
        val tmp = TransactionDetail()
        if (selectedData.service_provider != null) {
            tmp.service_provider = selectedData.service_provider.provider_name
            tmp.image = selectedData.service_provider.image
            tmp.currency = selectedData.service_provider.currency
        } else {
            tmp.service_provider = selectedData.category!!.category_name
            tmp.image = selectedData.category.category_icon
        }

        tmp.date = selectedData.created_at
        tmp.order_id = selectedData.order_id
        tmp.amount = selectedData.amount
        tmp.number = selectedData.phone
        tmp.status = selectedData.status
        tmp.transaction_id = selectedData.transaction_id
        tmp.service_provider_name = selectedData.category!!.category_name
        tmp.invoice_url = selectedData.invoice_url
        tmp.commision = selectedData.admin_commission

        val intent = Intent(this, TransactionDetailActivity::class.java)
        intent.putExtra(AppConstants.DATA, Gson().toJson(tmp))
        startActivity(intent)
    }

    /**
     * The remaining listener methods serve other history screens. Here they only hide the progress
     * indicator or do nothing.
     */
    override fun onGetRemitanceHsitory(remittance: RemitanceHistoryListData) {
        hideProgress()
    }

    override fun onRemmitanceItemClick(selectedItem: RemitanceItemData) {
    }

    override fun onGetWalletHistory(walletHistory: WalletHistoryData) {
        hideProgress()
    }

    override fun onCancelledTransaction() {
        hideProgress()
    }

    override fun onCancelTransaction(walletItemDat: String) {
    }

    override fun onGetAddMoney(walletHistory: AddMoneyHistoryData) {
        hideProgress()
    }

    override fun onModifyTransaction(walletItemDat: AddMoneyDetails?) {
    }

    override fun onTimeSelected(format: String) {
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
    }
}
