/*
 * Shows a user's remittance history as a paged list grouped by day, with the remit balance in the
 * header and a date-range filter dialog. onCreate wires the binding, the view model and the
 * adapter, requests page 1 through hitApi and then attaches Paginate, which asks for later pages.
 * Responses come back through the MyOrderListener overrides; onGetRemitanceHsitory merges items
 * into mOrdersList by date and setData pushes the list to the adapter. The page number, the paging
 * flags and startDate/endDate are shared by the scroll callbacks, the filter dialog and the
 * response handlers, and any change of filter resets page to 1 before refetching.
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
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryItemData
import com.lanbefen.dsewa.data.responses.remittancehistory.RemitanceHistoryListData
import com.lanbefen.dsewa.data.responses.remittancehistory.RemittanceHistoryDateWiseData
import com.lanbefen.dsewa.data.responses.wallethistory.WalletHistoryData
import com.lanbefen.dsewa.databinding.FragmentMyOrdersBinding
import com.lanbefen.dsewa.ui.adapters.RemittanceHistoryHeaderAdapter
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

class RemittanceHsitoryActivity : BaseActivity(), KodeinAware, MyOrderListener,
                                  DateImageListener {

    override fun onTimeSelected(format: String) {
    }

    override val kodein by kodein()
    /**
     * Resolved lazily by Kodein, so it is only read when onCreate builds the view model.
     */
    private val factory: MainViewModelFactory by instance()

    private lateinit var binding: FragmentMyOrdersBinding
    private lateinit var viewModel: MyOrderViewModel
    private lateinit var mOrderAdapter: RemittanceHistoryHeaderAdapter
    /**
     * 1-based page sent to the API. onLoadMore raises it, applying or clearing a filter resets it
     * to 1, and a failed load-more takes it back down by one.
     */
    private var page = 1
    /**
     * Empty means no bound. Values are kept in the picker's date_format_picker text form and are
     * sent as they are.
     */
    private var startDate = ""
    private var endDate = ""
    private lateinit var et_FROM: EditText
    private lateinit var et_TO: EditText
    /**
     * Records which field opened the date picker. Only "from" routes a picked date to et_FROM; any
     * other value, including the initial one, routes it to et_TO.
     */
    private var TYPE = "type"
    /**
     * Day groups in the order each date first appears. Page 1 replaces the list and later pages
     * add to it.
     */
    var mOrdersList: ArrayList<RemittanceHistoryDateWiseData> =
        ArrayList<RemittanceHistoryDateWiseData>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_my_orders)
        viewModel = ViewModelProvider(this, factory).get(MyOrderViewModel::class.java)
        // Lets the view model report start, results and failures back to this activity's listener
        // overrides.
        viewModel.authListener = this


        binding.ivBack.setOnClickListener {
            onBackPressed()

        }


        binding.ivBackEnd.setOnClickListener {
            showFilterDialog()
        }

        // A null user leaves the balance text unchanged, and a null or empty remit_balance shows
        // "INR 0".
        viewModel.loggedInUser.observe(this, Observer { user ->
            if(user != null) {
                if (user.remit_balance != null && user.remit_balance.isNotEmpty())
                    binding.tvBalance.text = "INR ${getTwoDecimalString(user.remit_balance.toDouble())}"
                else
                    binding.tvBalance.text = "INR 0"
            }
        })

        binding.tvTitle.text = intent.getStringExtra("key_title").toString()
        binding.rvOrders.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mOrderAdapter = RemittanceHistoryHeaderAdapter(this, this)
        binding.rvOrders.adapter = mOrderAdapter
        // Page 1 is requested before Paginate exists. isFirstTime stays true until the first
        // response, so an early onLoadMore from Paginate cannot skip a page.
        hitApi()

        // Paginate asks for more when the list is within 2 items of its end and shows
        // CustomLoadingListItemCreator's row while isLoading reports true.
        Paginate.with(binding.rvOrders, callbacks).setLoadingTriggerThreshold(2)
            .addLoadingListItem(true).setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()

    }

    /**
     * The query always carries page, and dates only when set. For example, page 2 with no filter
     * sends {page=2}, and page 1 with a filter sends page, start_date and end_date.
     */
    private fun hitApi() {
        var map = HashMap<String, Any>()
        map["page"] = page
        if (startDate.isNotEmpty()) {
            map["start_date"] = startDate
        }
        if (endDate.isNotEmpty()) {
            map["end_date"] = endDate
        }
        viewModel.getRemmitanceHistory(map)
    }


    /**
     * Set from each response's last_page and read by Paginate through hasLoadedAllItems.
     */
    private var isLastPage: Boolean = false
    /**
     * True only while a load-more request is in flight. onFailure reads it to tell a failed next
     * page from a failed first page.
     */
    private var isLoadingItems: Boolean = false
    private var isFirstTime = true


    /**
     * Paginate drives paging through these callbacks and stops calling onLoadMore while isLoading
     * is true or hasLoadedAllItems is true.
     */
    val callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            if (!isFirstTime) {
                page = page.plus(1)
                // Marks the request as a load-more so that onFailure can roll page back.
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
     * Builds a new dialog on every call, fills it with the active filter and keeps the field
     * references in et_FROM and et_TO for onDateSelected.
     */
    fun showFilterDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_filter_report_alert)
        if (dialog.window != null) {
            val window = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            window.clearFlags(0)
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.8f
            window.attributes = wlp
        }
        // Touching outside or pressing back does not close it; only the close icon, Apply or Clear
        // dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        et_FROM = dialog.findViewById(R.id.et_from)
        et_TO = dialog.findViewById(R.id.et_to)
        // Clear is offered only while at least one bound is set.
        if (startDate.isEmpty() && endDate.isEmpty()) {
            dialog.findViewById<TextView>(R.id.tv_clear).visibility = View.GONE
        } else {
            dialog.findViewById<TextView>(R.id.tv_clear).visibility = View.VISIBLE
        }

        if (startDate.isNotEmpty())
            dialog.findViewById<EditText>(R.id.et_from).setText(startDate)
        if (endDate.isNotEmpty())
            dialog.findViewById<EditText>(R.id.et_to).setText(endDate)

        // TYPE must be set before the picker opens, because onDateSelected decides the target
        // field from it.
        dialog.findViewById<EditText>(R.id.et_from).setOnClickListener {
            TYPE = "from"
            openDateCalendar(
                "type_dob",
                this,
                this,
                getString(R.string.date_format_picker)
            )
        }
        dialog.findViewById<EditText>(R.id.et_to).setOnClickListener {
            TYPE = "to"
            openDateCalendar(
                "type_dob",
                this,
                this,
                getString(R.string.date_format_picker)
            )
        }

        // Both dates are required and are parsed with the same pattern the picker uses. A start
        // after the end shows an error and keeps the dialog open, while equal dates are accepted.
        dialog.findViewById<TextView>(R.id.tv_apply).setOnClickListener {
            val fromDate = dialog.findViewById<EditText>(R.id.et_from).text.toString().trim();
            val toDate = dialog.findViewById<EditText>(R.id.et_to).text.toString().trim();

            if (fromDate.isNotEmpty() && toDate.isNotEmpty()) {
                val format = SimpleDateFormat(getString(R.string.date_format_picker))
                val mStartDate = format.parse(fromDate)
                val mEndtDate = format.parse(toDate)
                if (mStartDate.after(mEndtDate)) {
                    showAppErrorMessage(getString(R.string.start_date_should_not_grater_than_end_date), this)
                } else {
                    startDate = fromDate
                    endDate = toDate
                    dialog.dismiss()
                    // Resetting to page 1 makes the next response replace mOrdersList instead of
                    // adding to it.
                    page = 1;
                    hitApi()
                }
            } else {
                showAppErrorMessage(getString(R.string.please_enter_date), this)
            }

        }
        // Drops both bounds and reloads from page 1 without them.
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
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Called by the date picker and writes into the field that TYPE names in the dialog shown most
     * recently.
     */
    override fun onDateSelected(date: String) {
        if (TYPE.equals("from")) {
            et_FROM.setText(date)
        } else {
            et_TO.setText(date)
        }
    }

    /**
     * The full-screen progress shows only for page 1; later pages rely on Paginate's loading row.
     */
    override fun onStarted() {
        if (page == 1)
            showProgress(true)
    }

    /**
     * This screen shows no recharge data, so this callback only hides the progress.
     */
    override fun onGetMyOrders(myOrders: RechargeHistoryData) {
        hideProgress()
    }

    /**
     * Updates the paging flags from last_page, groups the new items by day and refreshes the list.
     */
    override fun onGetRemitanceHsitory(myOrders: RemitanceHistoryListData) {
        hideProgress()

        isLoadingItems = false
        // With last_page = 3, pages 1 and 2 leave more to load, and page 3 or anything beyond
        // marks the end. Every branch clears isFirstTime, which enables onLoadMore.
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

        // Items are grouped by the date part of created_at
        if (!myOrders.data.isNullOrEmpty()) {
            // Page 1 starts a new list. For items A (day X), B (day Y) and C (day X) it gives
            // [X:{A,C}, Y:{B}]. On page 2 an item D on day Y joins the Y group instead of starting
            // a new one.
            if (page == 1) {
                mOrdersList = ArrayList<RemittanceHistoryDateWiseData>()
                for (i in myOrders.data.indices) {
                    var data = myOrders.data.get(i)
                    // The group key is the part of created_at before the first "T" or space. If there
                    // is neither, the whole string becomes the key.
                    val d = data.created_at.split("T", " ")
                    val s = d[0]
                    printLog("Date : ", s)

                    var isDateAvailable: Boolean = true
                    var pos: Int = 0

                    // Linear search over the groups by exact string match on the date key, so each
                    // key occurs at most once in mOrdersList.
                    if (!mOrdersList.isNullOrEmpty()) {
                        for (j in mOrdersList.indices) {
                            val data1 = mOrdersList[j]
                            if (data1.date.equals(s)) {
                                pos = j
                                isDateAvailable = false
                                break
                            }
                        }
                        if (isDateAvailable) {
                            var dateData = RemittanceHistoryDateWiseData()
                            dateData.date = s!!

                            dateData.data.add(data)

                            mOrdersList.add(dateData)
                        } else {
                            var dateData: RemittanceHistoryDateWiseData = mOrdersList.get(pos)
                            dateData.data.add(data)
                            // The group was already changed by the add above, so writing it back
                            // at pos leaves the list as it was.
                            mOrdersList.set(pos, dateData)
                        }
                    } else {
                        var dateData = RemittanceHistoryDateWiseData()
                        dateData.date = s!!

                        dateData.data.add(data)

                        mOrdersList.add(dateData)
                    }
                }
            } else {
                for (i in myOrders.data.indices) {
                    var data = myOrders.data.get(i)
                    // Same day-key split as on page 1, so groups continue across pages.
                    val d = data.created_at.split("T", " ")
                    val s = d[0]
                    var isDateAvailable: Boolean = true
                    var pos: Int = 0

                    if (!mOrdersList.isNullOrEmpty()) {
                        for (j in mOrdersList.indices) {
                            val data1 = mOrdersList[j]
                            if (data1.date.equals(s)) {
                                pos = j
                                isDateAvailable = false
                                break
                            }
                        }
                        if (isDateAvailable) {
                            var dateData = RemittanceHistoryDateWiseData()
                            dateData.date = s!!

                            dateData.data.add(data)

                            mOrdersList.add(dateData)
                        } else {
                            var dateData: RemittanceHistoryDateWiseData = mOrdersList.get(pos)
                            dateData.data.add(data)
                            mOrdersList.set(pos, dateData)
                        }
                    } else {
                        var dateData = RemittanceHistoryDateWiseData()
                        dateData.date = s!!

                        dateData.data.add(data)

                        mOrdersList.add(dateData)
                    }
                }
            }

            setData()
        } else {
            // An empty page ends paging. On page 1 it also empties the list, so setData shows the
            // no-data view.
            if (page == 1) {
                mOrdersList = ArrayList<RemittanceHistoryDateWiseData>()
            }
            isLastPage = true
            setData()
        }
    }

    override fun onGetWalletHistory(walletHistory: WalletHistoryData) {
        hideProgress()
    }

    /**
     * Passes the whole list to the adapter each time. An empty list hides the RecyclerView and
     * shows tvNoData.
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
     * If a load-more failed, page goes back by one and isLoadingItems is cleared, so the next
     * onLoadMore asks for the same page again.
     */
    override fun onFailure(message: String) {
        hideProgress()
        if (isLoadingItems) {
            isLoadingItems = false
            page = page.minus(1)
        }
        showAppErrorMessage(message, this)
    }

    /**
     * Only shows a toast; the progress state is left untouched.
     */
    override fun onFailureMessage(message: String) {
        showToastMessage(message)
    }

    override fun onLogOutError(message: String) {
        hideProgress()

    }

    /**
     * Closes the screen directly instead of using default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Used by the adapter to load row images with a progress placeholder, falling back to the
     * launcher icon on error.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        Glide.with(this).load(image).placeholder(getGlideProgress(this))
            .error(R.mipmap.ic_launcher)
            .into(imageView)
    }

    /**
     * The name, image and currency come from service_provider when present, otherwise the name and
     * image come from category. service_provider_name is always read from category. The result
     * goes to TransactionDetailActivity as JSON under AppConstants.DATA.
     */
    override fun onItemClick(selectedData: RechargeHistoryItemData) {
        printLog("onItemClick : ", "  -> ${Gson().toJson(selectedData)}")
        val detail = TransactionDetail()
        if (selectedData.service_provider != null) {
            detail.service_provider = selectedData.service_provider.provider_name
            detail.image = selectedData.service_provider.image
            detail.currency = selectedData.service_provider.currency
        } else {
            detail.service_provider =
                selectedData.category!!.category_name
            detail.image =
                selectedData.category.category_icon
        }
        detail.date = selectedData.created_at
        detail.order_id = selectedData.order_id
        detail.amount = selectedData.amount
        detail.number = selectedData.phone
        detail.status = selectedData.status
        detail.transaction_id = selectedData.transaction_id
        detail.service_provider_name = selectedData.category!!.category_name
        detail.invoice_url = selectedData.invoice_url
        detail.commision = selectedData.admin_commission
        val intent = Intent(this, TransactionDetailActivity::class.java)
        intent.putExtra(AppConstants.DATA, Gson().toJson(detail))
        startActivity(intent)
    }


    /**
     * Supplies the loading row that Paginate adds at the list end. It has no data, so binding does
     * nothing.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {}
    }

    /**
     * Other listener results are not shown here; this callback only hides the progress.
     */
    override fun onGetAddMoney(walletHistory: AddMoneyHistoryData) {
        hideProgress()
    }

    override fun onCancelledTransaction() {
        hideProgress()
    }

    override fun onModifyTransaction(walletItemDat: AddMoneyDetails?) {

    }

    /**
     * Remittance rows open RemmitanceTransactionDetailActivity with the tapped item serialized as
     * JSON under AppConstants.DATA.
     */
    override fun onRemmitanceItemClick(selectedItem: RemitanceItemData) {
        val intent = Intent(this, RemmitanceTransactionDetailActivity::class.java)
        intent.putExtra(AppConstants.DATA, Gson().toJson(selectedItem))
        startActivity(intent)
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

    }

    override fun onCancelTransaction(walletItemDat: String) {

    }

}
