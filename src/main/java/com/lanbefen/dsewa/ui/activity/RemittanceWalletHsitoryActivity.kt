/*
 * Shows the user's remittance wallet history as a paged list grouped by day, with an optional
 * date-range filter. onCreate wires the view model's listeners to this activity, shows the remit
 * balance and asks for page 1. Paginate then calls the callbacks to ask for further pages as the
 * list nears its end. Each response goes to onGetRemmitanceWalletHsitory, which merges items into
 * mOrdersList by day and passes the whole list to the adapter. The filter dialog sets startDate
 * and endDate, resets page to 1 and reloads; item taps open detail screens with the item sent as
 * JSON.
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
import com.lanbefen.dsewa.data.responses.remittwalletHsitory.RemmitanceWalletHistoryData
import com.lanbefen.dsewa.data.responses.remittwalletHsitory.RemmitanceWalletHistoryDateWiseData
import com.lanbefen.dsewa.data.responses.remittwalletHsitory.WalletHistoryItemData
import com.lanbefen.dsewa.data.responses.wallethistory.WalletHistoryData
import com.lanbefen.dsewa.databinding.FragmentMyOrdersBinding
import com.lanbefen.dsewa.ui.adapters.WalletHistoryHeaderAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.ui.listener.RemmitanceWalletListener
import com.lanbefen.dsewa.ui.viewmodel.MyOrderViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.VH
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.openDateCalendar
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import java.text.SimpleDateFormat
import java.util.HashMap
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class RemittanceWalletHsitoryActivity : BaseActivity(), KodeinAware,
    MyOrderListener, DateImageListener, RemmitanceWalletListener {
    /**
     * Kodein supplies the view model factory through the instance() delegate below.
     */
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var binding: FragmentMyOrdersBinding
    private lateinit var viewModel: MyOrderViewModel

    /**
     * True only between a load-more request and its response or failure; Paginate reads it through
     * isLoading, and onFailure uses it to decide whether to undo the page increment.
     */
    private var isLoadingItems = false
    /**
     * Set from last_page in each response; once true, Paginate stops calling onLoadMore.
     */
    private var isLastPage = false
    /**
     * The 1-based page sent as "page"; it is raised before each load-more and reset to 1 whenever
     * the filter changes, so that the next response replaces the list instead of adding to it.
     */
    private var page = 1
    /**
     * The dates are kept as the text shown in the picker format; an empty value means that bound
     * is left out of the request.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * Records which field opened the date picker ("from" or "to"), so onDateSelected knows where
     * to write the chosen date.
     */
    private var TYPE = "type"

    private lateinit var mOrderAdapter: WalletHistoryHeaderAdapter
    /**
     * Holds one entry per day, in the order each day first appeared across all loaded pages.
     */
    private var mOrdersList: ArrayList<RemmitanceWalletHistoryDateWiseData> = ArrayList()

    /**
     * Both fields are reassigned each time showFilterDialog runs, and onDateSelected writes into
     * them, so the picker must only be opened from the dialog.
     */
    private lateinit var et_FROM : EditText
    private lateinit var et_TO : EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_my_orders)
        viewModel = ViewModelProvider(this, factory).get(MyOrderViewModel::class.java)
        // Both listeners point at this activity, so every view-model callback below lands here.
        viewModel.authListener = this
        viewModel.remittListener = this


        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivBackEnd.setOnClickListener { showFilterDialog() }
        // A missing or empty remit_balance shows "INR 0"; any other value is parsed to Double and
        // formatted by getTwoDecimalString.
        viewModel.loggedInUser.observe(this, Observer { user ->
            user?.let {
                if (it?.remit_balance != null && it?.remit_balance!!.isNotEmpty()) {
                    binding.tvBalance.text =
                        "INR ${getTwoDecimalString(it?.remit_balance!!.toDouble())}"
                } else {
                    binding.tvBalance.text =
                        "INR 0"
                }
            }
        })

        // getStringExtra gives a nullable String, and toString() on null yields the text "null",
        // so a missing extra shows that word as the title.
        binding.tvTitle.text = intent.getStringExtra("key_title").toString()


        binding.rvOrders.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mOrderAdapter = WalletHistoryHeaderAdapter(this, this)
        binding.rvOrders.adapter = mOrderAdapter
        // Page 1 is requested before Paginate is attached; isFirstTime stays true until the first
        // response, so any onLoadMore call made before then sends nothing.
        hitApi()

        // Paginate asks for more once the last visible row is within 2 items of the end, and it
        // shows the row from CustomLoadingListItemCreator while isLoading is true.
        Paginate.with(binding.rvOrders, callbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
    }




    /**
     * Builds the request from the current page and filter, so callers must set page and the dates
     * before calling it.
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
        viewModel.getRemmitanceWalletHistory(map)
    }


    /**
     * A new dialog is built on every call. Because it cannot be cancelled by back or by an outside
     * touch, it closes only through the close icon, Clear, or an Apply that passes validation.
     */
    fun showFilterDialog() {
        val dialog1 = Dialog(this)
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog1.setContentView(R.layout.dialog_filter_report_alert)
        if (dialog1.window != null) {
            dialog1.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // A mask of 0 clears no flags.
            dialog1.window!!.clearFlags(0)
            val windowManager = dialog1.window!!.attributes
            windowManager.gravity = Gravity.CENTER
            // Adds FLAG_DIM_BEHIND to the existing flags, and dimAmount 0.8 darkens the activity
            // behind the dialog.
            windowManager.flags = windowManager.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            windowManager.dimAmount = 0.8f
            dialog1.window!!.attributes = windowManager
        }
        dialog1.setCancelable(false)
        dialog1.setCanceledOnTouchOutside(false)

        et_FROM = dialog1?.findViewById<EditText>(R.id.et_from)!!
        et_TO = dialog1?.findViewById<EditText>(R.id.et_to)!!

        // Clear is offered only while at least one bound is set.
        if (startDate.isEmpty() && endDate.isEmpty())
            dialog1?.findViewById<TextView>(R.id.tv_clear)!!.visibility = View.GONE
        else
            dialog1?.findViewById<TextView>(R.id.tv_clear)!!.visibility = View.VISIBLE

        if (startDate.isNotEmpty())
            dialog1?.findViewById<EditText>(R.id.et_from)!!.setText(startDate)

        if (endDate.isNotEmpty())
            dialog1?.findViewById<EditText>(R.id.et_to)!!.setText(endDate)

        // Both fields open the same picker in the same format; only TYPE tells onDateSelected
        // which field to fill.
        dialog1?.findViewById<EditText>(R.id.et_from)!!.setOnClickListener {
            TYPE = "from"
            openDateCalendar(
                "type_dob",
                this,
                this,
                getString(R.string.date_format_picker)
            )
        }

        dialog1?.findViewById<EditText>(R.id.et_to)!!.setOnClickListener {
            TYPE = "to"
            openDateCalendar(
                "type_dob",
                this,
                this,
                getString(R.string.date_format_picker)
            )
        }

        dialog1?.findViewById<TextView>(R.id.tv_apply)!!.setOnClickListener {
            val from = et_FROM.text.toString().trim()
            val to = et_TO.text.toString().trim()

            // Both dates are required. They are parsed with the picker's own pattern, so they are
            // compared as dates rather than as text; equal dates pass because after() is false for
            // them. For example, a From of the 10th and a To of the 5th shows the error and keeps
            // the old filter.
            if (from.isEmpty() || to.isEmpty()) {
                showAppErrorMessage(getString(R.string.please_enter_date), this)
            } else {
                val simpleDateFormat = SimpleDateFormat(getString(R.string.date_format_picker))
                val strt = simpleDateFormat.parse(from)
                val end = simpleDateFormat.parse(to)
                if (strt.after(end)) {
                    showAppErrorMessage(getString(R.string.start_date_should_not_grater_than_end_date), this)
                } else {
                    startDate = from
                    endDate = to
                    dialog1?.dismiss()
                    // Resetting to page 1 makes the response rebuild mOrdersList for the new
                    // range.
                    page = 1
                    hitApi()
                }
            }
        }
        // Clear drops both bounds and reloads from page 1 with no date keys in the request.
        dialog1?.findViewById<TextView>(R.id.tv_clear)!!.setOnClickListener {
            dialog1?.dismiss()
            startDate = ""
            endDate = ""
            page = 1
            hitApi()
        }

        dialog1?.findViewById<ImageView>(R.id.iv_date_close)!!.setOnClickListener {
            dialog1?.dismiss()
        }

        if (!dialog1.isShowing) {
            dialog1.show()
        }
    }

    /**
     * Any TYPE other than "from" writes to the To field.
     */
    override fun onDateSelected(date: String) {

        if (TYPE == "from") {
            et_FROM.setText(date)
        } else {
            et_TO.setText(date)
        }

    }

    /**
     * The full-screen progress appears only for the first page; later pages rely on Paginate's
     * loading row.
     */
    override fun onStarted() {
        if (page == 1) {
            showProgress(true)
        }

    }

    /**
     * These callbacks come from the shared listener interfaces, and this screen only hides the
     * progress in them.
     */
    override fun onGetMyOrders(myOrders: RechargeHistoryData) {
        hideProgress()

    }

    override fun onGetRemitanceHsitory(myOrders: RemitanceHistoryListData) {
        hideProgress()

    }

    override fun onGetWalletHistory(walletHistory: WalletHistoryData) {
        hideProgress()
    }

    /**
     * Handles each history page: it updates the paging flags, merges the items by day, then
     * refreshes the view.
     */
    override fun onGetRemmitanceWalletHsitory(myOrders: RemmitanceWalletHistoryData) {
        hideProgress()
        isLoadingItems = false

        // For example, page 2 with last_page 3 keeps paging, and page 3 stops it. Every branch
        // clears isFirstTime, which lets onLoadMore start working after the first response.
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


        // A page with items is merged in. An empty page clears the list only when it is page 1,
        // and in all cases it ends paging.
        if (myOrders.data != null && myOrders.data.isNotEmpty()) {

            // Page 1 starts a fresh list, so after a reload or a filter change the old groups are
            // not kept.
            if (page == 1) {
                mOrdersList = ArrayList()
                for (data in myOrders.data) {
                    // Items are grouped by the date part of created_at, before "T" or a space. An
                    // item whose date already has a group is appended to that group, even when it
                    // comes from a later page, so a day split across pages still shows under one
                    // header.
                    val certainDate = data.created_at.split("T", " ")
                    // When created_at contains neither "T" nor a space, index 0 is the whole
                    // string, and that string becomes the day key.
                    printLog("Date : ", certainDate[0])
                    var pos: Int = 0
                    if (!mOrdersList.isEmpty()) {
                        var datee: Boolean = true

                        // A linear search over the existing groups; datee stays true and pos stays
                        // 0 when no group has this day.
                        for (i in 0..mOrdersList.size - 1) {
                            if (mOrdersList[i].date == certainDate[0]) {
                                datee = false
                                pos = i
                                break
                            }

                        }
                        if (datee) {
                            val itemModel = RemmitanceWalletHistoryDateWiseData()
                            itemModel.date = certainDate[0]
                            itemModel.data.add(data)
                            mOrdersList.add(itemModel)
                        } else {
                            // list is the same object already stored at pos, so adding to it
                            // updates the group in place, and the set call stores that same object
                            // again.
                            var list = mOrdersList[pos]
                            list.data.add(data)
                            mOrdersList[pos] = list
                        }

                    } else {
                        val itemModel = RemmitanceWalletHistoryDateWiseData()
                        itemModel.date = certainDate[0]
                        itemModel.data.add(data)
                        mOrdersList.add(itemModel)
                    }

                }
            } else {
                // Later pages use the same grouping but keep the existing list, so a day that
                // continues from the previous page joins its existing group.
                for (data in myOrders.data) {
                    val certainDate = data.created_at.split("T", " ")
                    printLog("Date : ", certainDate[0])
                    var pos: Int = 0
                    if (!mOrdersList.isEmpty()) {
                        var datee: Boolean = true

                        for (i in 0..mOrdersList.size - 1) {
                            if (mOrdersList[i].date == certainDate[0]) {
                                datee = false
                                pos = i
                                break
                            }

                        }
                        if (datee) {
                            val itemModel = RemmitanceWalletHistoryDateWiseData()
                            itemModel.date = certainDate[0]
                            itemModel.data.add(data)
                            mOrdersList.add(itemModel)
                        } else {
                            var list = mOrdersList[pos]
                            list.data.add(data)
                            mOrdersList[pos] = list
                        }

                    } else {
                        val itemModel = RemmitanceWalletHistoryDateWiseData()
                        itemModel.date = certainDate[0]
                        itemModel.data.add(data)
                        mOrdersList.add(itemModel)
                    }

                }
            }
            // The adapter always receives the whole list, not just the new page.
            setData()
        } else {
            // An empty page after page 1 keeps what is already shown and only stops paging.
            if (page == 1)
                mOrdersList = ArrayList()
            isLastPage = true
            setData()

        }
    }


    /**
     * Switches between the list and the no-data text, depending on whether any group exists.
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
     * If a load-more failed, the page increment is undone so the next scroll retries the same
     * page, and isLoadingItems is cleared so Paginate can trigger again; a failed first page
     * leaves page unchanged.
     */
    override fun onFailure(message: String) {
        hideProgress()
        if (isLoadingItems) {
            isLoadingItems = false
            page -= 1
        }
        showAppErrorMessage(message, this)
    }

    /**
     * Only shows a toast; the progress is not hidden here.
     */
    override fun onFailureMessage(message: String) {
        showToastMessage(message)
    }

    override fun onLogOutError(message: String) {
        hideProgress()
    }

    /**
     * Loads the image with a progress placeholder and falls back to the launcher icon if loading
     * fails.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        Glide.with(this)
            .load(image)
            .placeholder(getGlideProgress(this))
            .error(R.mipmap.ic_launcher)
            .into(imageView)


    }

    /**
     * Although it is declared after onCreate, it is initialised when the activity is constructed,
     * so it is already true before the first request.
     */
    private var isFirstTime = true
    /**
     * Paginate calls onLoadMore only while isLoading and hasLoadedAllItems both return false.
     */
    val callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            if (!isFirstTime) {
                // The page is raised before the request; onFailure lowers it again if this load
                // fails.
                page += 1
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
     * Supplies the loading row Paginate adds at the end of the list; it has no data to bind.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }

    /**
     * Closes the screen directly.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Builds a TransactionDetail from a recharge item. Provider fields come from service_provider
     * when it is present, and otherwise the category's name and icon are used.
     * service_provider_name is always read from category, so category must be non-null in both
     * cases.
     */
    override fun onItemClick(selectedData: RechargeHistoryItemData) {
        printLog("onItemClick : ", "  -> " + Gson().toJson(selectedData))

        val transactionDetail = TransactionDetail()
        if (selectedData.service_provider != null) {
            transactionDetail.apply {
                service_provider = selectedData.service_provider!!.provider_name
                image = selectedData.service_provider!!.image
                currency = selectedData.service_provider!!.currency
            }
        } else {
            transactionDetail.apply {
                service_provider = selectedData.category!!.category_name
                image = selectedData.category!!.category_icon
            }
        }
        transactionDetail.apply {
            date = selectedData.created_at
            order_id = selectedData.order_id
            amount = selectedData.amount
            number = selectedData.phone
            status = selectedData.status
            transaction_id = selectedData.transaction_id
            service_provider_name = selectedData.category!!.category_name
            invoice_url = selectedData.invoice_url
            commision = selectedData.admin_commission
        }

        // The detail screen receives the record as JSON under AppConstants.DATA.
        startActivity(Intent(this, TransactionDetailActivity::class.java)
            .putExtra(AppConstants.DATA, Gson().toJson(transactionDetail)))


    }

    override fun onGetAddMoney(walletHistory: AddMoneyHistoryData) {
         hideProgress()
    }

    override fun onCancelledTransaction() {
        hideProgress()
    }

    /**
     * Sends the remittance item to the detail screen as JSON under AppConstants.DATA.
     */
    override fun onRemmitanceItemClick(selectedItem: RemitanceItemData) {
        startActivity(Intent(this, RemmitanceTransactionDetailActivity::class.java)
            .putExtra(AppConstants.DATA, Gson().toJson(selectedItem)))
    }

    /**
     * When the item has a remittance, its fields are packed into a RemitanceItemData, with filter
     * taken from the wallet item itself, and that object opens the remittance detail screen.
     * Without a remittance, no screen opens.
     */
    override fun onRemmitanceItemClick(selectedItem: WalletHistoryItemData) {
        if (selectedItem.remittance != null){
            var mData = RemitanceItemData(selectedItem.remittance!!.id,selectedItem.remittance!!.user_id,
                selectedItem.remittance!!.reference_number,selectedItem.remittance!!.reference_id,selectedItem.remittance!!.amount,
                selectedItem.remittance!!.service_charge,selectedItem.remittance!!.payout,selectedItem.remittance!!.otptoken,
                selectedItem.filter,selectedItem.remittance!!.status,selectedItem.remittance!!.icn_number,selectedItem.remittance!!.created_at,
                selectedItem.remittance!!.updated_at)

            startActivity(
                Intent(this, RemmitanceTransactionDetailActivity::class.java)
                    .putExtra(AppConstants.DATA, Gson().toJson(mData))
            )
        }else{
            selectedItem.recharge
        }
    }

    /**
     * These listener methods do nothing on this screen.
     */
    override fun onCancelTransaction(walletItemDat: String) {

    }

    override fun onModifyTransaction(walletItemDat: AddMoneyDetails?) {
         }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

    }


    override fun onTimeSelected(format: String) {

    }
}
