/*
 * Shows the user's India recharge history as a paged list grouped by day, with an optional
 * date-range filter and a balance header. hitApi sends the current page and any chosen dates
 * through IndiaRechargeViewModel, merges each reply into mOrdersList and hands the result to
 * IndiaHistoryHeaderAdapter through setData. Paging is driven by Paginate callbacks that read the
 * shared flags isFirstTime, isLoadingItems and isLastPage, and onFailure rolls the page back when
 * a later page fails. The filter dialog gets its dates from onDateSelected, and applying or
 * clearing a filter resets to page 1 and reloads. Tapping a record opens TransactionDetailActivity
 * with a JSON summary of it.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.CircleItemData
import com.lanbefen.dsewa.data.requests.OperatorItemData
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.data.responses.indiarecharge.OfferItemdata
import com.lanbefen.dsewa.data.responses.indiarecharge.PlansItemData
import com.lanbefen.dsewa.data.responses.indiarecharge.RechargeHistoryIndiaDateWiseData
import com.lanbefen.dsewa.data.responses.indiarecharge.RechargeItemData
import com.lanbefen.dsewa.data.responses.nepalrecharge.NepalRechargeData
import com.lanbefen.dsewa.databinding.FragmentMyOrdersBinding
import com.lanbefen.dsewa.ui.adapters.IndiaHistoryHeaderAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.IndiaRechargeListener
import com.lanbefen.dsewa.ui.viewmodel.IndiaRechargeViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.VH
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.openDateCalendar
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Besides the history screen, it serves as the IndiaRechargeListener for the adapter and as the
 * DateImageListener for the date picker, so many overrides below are empty.
 */
class IndianHistoryActivity : BaseActivity(), KodeinAware, IndiaRechargeListener,DateImageListener {



    override val kodein: Kodein by kodein()
    /**
     * Resolved lazily from the Kodein container on first use, which happens in onCreate when the
     * view model is built.
     */
    private val factory: MainViewModelFactory by instance()


    private lateinit var binding: FragmentMyOrdersBinding
    /**
     * These point at the fields of the filter dialog opened most recently; they are only assigned
     * in showFilterDialog, so onDateSelected relies on that dialog having been opened first.
     */
    private lateinit var et_FROM: EditText
    private lateinit var et_TO: EditText



    private var isLastPage = false
    private var isLoadingItems: Boolean = false
    private lateinit var mOrderAdapter: IndiaHistoryHeaderAdapter


    private var viewModel: IndiaRechargeViewModel? = null

    /**
     * One-based page index: onLoadMore raises it, onFailure lowers it again during a paging load,
     * and applying or clearing the filter resets it to 1.
     */
    private var page = 1
    /**
     * An empty value means no bound; only non-empty dates are added to the request. Values are
     * kept in the picker's date format.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Set to "from" or "to" just before the picker opens; any value other than "from", including
     * the initial one, sends the picked date to et_TO.
     */
    private var TYPE="type"

    /**
     * Holds one entry per day, each with that day's records, in the order their dates were first
     * seen.
     */
    private var mOrdersList = ArrayList<RechargeHistoryIndiaDateWiseData>()
    /**
     * Stays true until the first reply with data arrives, so Paginate cannot start page 2 while
     * page 1 is still loading.
     */
    private var isFirstTime = true

    /**
     * Paginate reads isLoading and hasLoadedAllItems to decide when to call onLoadMore, so these
     * flags must be kept current by hitApi and onFailure.
     */
    val callbacks: Paginate.Callbacks = object : Paginate.Callbacks {
        // The first request comes from onCreate, not from here, so this call is ignored until that
        // request has been answered.
        override fun onLoadMore() {
            if (!isFirstTime) {
                page += 1
                // This stays true until the response arrives or the request fails. Until then,
                // Paginate does not ask for another page.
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


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_my_orders)
        viewModel = ViewModelProvider(this, factory)[IndiaRechargeViewModel::class.java]

        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivBackEnd.setOnClickListener {
            showFilterDialog()
        }



        // A null balance or an empty one shows "INR 0"; any other value is shown with two
        // decimals, e.g. "1234.5" shows as "INR 1234.50".
        viewModel!!.loggedInUser.observe(this, Observer {

            if (it!=null) {
                if (it.remit_balance != null && it.remit_balance.isNotEmpty()) {
                    binding.tvBalance.text =
                        "INR " + getTwoDecimalString(it.remit_balance.toDouble())
                } else {
                    binding.tvBalance.text = "INR 0"
                }
            }

        })


        binding.tvTitle.text = intent.getStringExtra("key_title").toString()

        binding.rvOrders.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        mOrderAdapter = IndiaHistoryHeaderAdapter(this, this)
        binding.rvOrders.adapter = mOrderAdapter
        // The first page loads before pagination is attached; isFirstTime keeps any early
        // onLoadMore from asking for page 2.
        hitApi()

        // Paginate asks for more once the list scrolls within two items of its end, and shows the
        // custom loading row while isLoading is true.
        Paginate.with(binding.rvOrders, callbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
    }
    /**
     * Builds the row Paginate shows at the bottom while a page is loading; the row is static, so
     * binding does nothing.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(
                view
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
// Bind custom loading row if needed
        }
    }

    /**
     * Sends page both as an argument and inside the map, with start_date and end_date added only
     * when set. The reply either replaces the list (page 1) or extends it (later pages), then
     * updates the paging flags and the view.
     */
    private fun hitApi() {



        val map= HashMap<String,Any>()
        map["page"]=page
        if (startDate.isNotEmpty()){
            map["start_date"]=startDate
        }
        if (endDate.isNotEmpty()){
            map["end_date"]=endDate
        }

        lifecycleScope.launch {
            try {

                val response = viewModel!!.getIndianRecharge(page,map)


                hideProgress()
                if (response.success) {
                    if (response.data != null && response.data!!.data != null) {
                        val data = response.data


                        // Cleared here so Paginate may ask for the next page once this reply is
                        // handled.
                        isLoadingItems = false


                        if (data != null) {


                            // page is compared with data.total: with total 3, page 2 leaves more
                            // to load, and page 3 or any later page marks the last page.
                            if (page < data.total) {
                                isLastPage = false
                                isFirstTime = false
                            } else if (page == data.total) {
                                isLastPage = true
                                isFirstTime = false
                            } else {
                                isLastPage = true
                                isFirstTime = false
                            }



                            // Records are grouped under the date part of created_at, the text
                            // before "T" or " ". "YYYY-MM-DDThh:mm:ss" or "YYYY-MM-DD hh:mm:ss" is keyed by
                            // "YYYY-MM-DD". Groups keep the order in which their date first
                            // appears.
                            if (data.data != null && data.data!!.isNotEmpty()) {
                                // Group the records under their date (the part of created_at before "T" or " ")
                                if (page == 1) {
                                    // A new list is built for page 1, so a reload after a filter
                                    // change or clear drops the old groups instead of merging with
                                    // them.
                                    mOrdersList = ArrayList()

                                    for ( k in data.data!!.indices) {
                                        val mObject = data.data!![k]

                                        val date =
                                            mObject.created_at.split("T", " ")[0]
                                        printLog("Date : ", date)
                                        var mNewDate = true
                                        var pos = 0


                                        if (mOrdersList.isNotEmpty()) {
                                            // Linear search for the group with this date; the
                                            // break leaves pos on the match. If there is no match,
                                            // pos ends on the last index but is unused, as a new
                                            // group is appended.
                                            for (i in mOrdersList.indices) {
                                                if (mOrdersList[i].date.equals(date)) {
                                                    mNewDate = false
                                                    pos = i
                                                    break
                                                }
                                                pos = i
                                            }

                                            if (mNewDate) {
                                                val mData = RechargeHistoryIndiaDateWiseData()
                                                mData.date = date
                                                mData.data.add(mObject)


                                                mOrdersList.add(mData)
                                            } else {
                                                val mData = mOrdersList[pos]
                                                mData.data.add(mObject)



                                                mOrdersList[pos] = mData
                                            }


                                        } else {
                                            val mData = RechargeHistoryIndiaDateWiseData()
                                            mData.date = date
                                            mData.data.add(mObject)


                                            mOrdersList.add(mData)
                                        }



                                    }


                                } else {

                                    // Later pages merge into the existing groups, so a day whose
                                    // records span pages 1 and 2 still shows under a single
                                    // header.
                                    for (k in data.data!!.indices) {
                                        val mObject = data.data!![k]

                                        val date =
                                            mObject.created_at.split("T", " ")[0]
                                        printLog("Date : ", date)
                                        var mNewDate = true
                                        var pos = 0

                                        if (mOrdersList.isNotEmpty()) {
                                            for (i in mOrdersList.indices) {
                                                if (mOrdersList[i].date.equals(date)) {
                                                    mNewDate = false
                                                    pos = i
                                                    break
                                                }
                                                pos = i
                                            }



                                            if (mNewDate) {
                                                val mData = RechargeHistoryIndiaDateWiseData()
                                                mData.date = date
                                                mData.data.add(mObject)


                                                mOrdersList.add(mData)
                                            } else {
                                                val mData = mOrdersList[pos]
                                                mData.data.add(mObject)



                                                mOrdersList[pos] = mData
                                            }


                                        } else {
                                            val mData = RechargeHistoryIndiaDateWiseData()
                                            mData.date = date
                                            mData.data.add(mObject)
                                            mOrdersList.add(mData)
                                        }

                                    }


                                }

                                setData()
                            } else {
                                // An empty page ends paging; on page 1 the list is also cleared,
                                // so setData shows the no-data view.
                                if (page == 1) {
                                    mOrdersList = ArrayList()
                                }
                                isLastPage = true
                                setData()
                            }


                        } else {
                            // When the body carries no data, paging is unblocked. A later page
                            // fails, so it is rolled back and can be asked for again.
                            isFirstTime = false
                            if (isLoadingItems) onFailure(response.message.toString())
                        }
                    }
                } else {
                    // An unsuccessful reply goes through onFailure, which also rolls back page
                    // during a paging load.
                    onFailure(response.message.toString())
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                onFailure("" + e.message!!)
            } catch (e: NoInternetException) {
                e.printStackTrace()
                onFailure("" + e.message!!)
            } catch (e: Exception) {
                e.printStackTrace()
                // Unlike the two cases above, a missing message is shown as an empty string here.
                onFailure("" + (e.message ?: ""))
            }
        }

    }
    /**
     * Opens a modal dialog that cannot be dismissed by back or an outside touch; only the close
     * icon, apply and clear close it.
     */
    fun showFilterDialog() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_filter_report_alert)

        // A transparent background lets the layout draw its own shape, and the window behind is
        // dimmed to 0.8.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val lp = dialog.window!!.attributes
            lp.gravity = Gravity.CENTER
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.8f
            dialog.window!!.attributes = lp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        et_FROM = dialog.findViewById(R.id.et_from)
        et_TO = dialog.findViewById(R.id.et_to)


        // Clear is shown only while a start or end date is set, as there is nothing to clear
        // otherwise.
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

        // Each field opens the picker instead of taking typed text; TYPE records which field gets
        // the result in onDateSelected.
        dialog.findViewById<EditText>(R.id.et_from).setOnClickListener {
            TYPE="from"
            openDateCalendar(
                "type_dob",
                this@IndianHistoryActivity,
                this,getString(R.string.date_format_picker)
            )
        }

        dialog.findViewById<EditText>(R.id.et_to).setOnClickListener {
            TYPE="to"
            openDateCalendar(
                "type_dob",
                this@IndianHistoryActivity,
                this,getString(R.string.date_format_picker)
            )
        }

        dialog.findViewById<TextView>(R.id.tv_apply).setOnClickListener {
            // Both values are stored only once the range is accepted, so a rejected range is not
            // sent.
            val fromDate = dialog.findViewById<EditText>(R.id.et_from).text.toString().trim()
            val toDate = dialog.findViewById<EditText>(R.id.et_to).text.toString().trim()

            if (fromDate.isNotEmpty()&&toDate.isNotEmpty()){
                // Both dates are parsed with the same format string the picker uses, so picked
                // values read back correctly.
                val sdf = SimpleDateFormat(getString(R.string.date_format_picker))
                val dateFrom = sdf.parse(fromDate)
                val dateTo = sdf.parse(toDate)
                // Only a start after the end is rejected; equal dates pass as a one-day range.
                if(dateFrom.after(dateTo)){
                    showAppErrorMessage(getString(R.string.start_date_should_not_grater_than_end_date), this)
                }else{
                    dialog.dismiss()
                    startDate = fromDate
                    endDate = toDate
                    page=1
                    hitApi()
                }
            }else{
                showAppErrorMessage(getString(R.string.please_enter_date), this)
            }
        }

        // Clearing drops both bounds and reloads page 1, whose reply replaces the filtered list.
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
     * TYPE was set by the field tapped last, so the date lands in that field.
     */
    override fun onDateSelected(date: String) {
        if (TYPE=="from"){
            et_FROM.setText(date)
        }else{
            et_TO.setText(date)
        }
    }

    /**
     * Not needed here; this screen picks dates only.
     */
    override fun onTimeSelected(format: String) {

    }

    /**
     * Passes the whole grouped list to the adapter each time; an empty list hides the RecyclerView
     * and shows the no-data text instead.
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
     * Shows the progress indicator; hitApi and onFailure hide it again.
     */
    override fun onStarted() {
        showProgress(true)
    }

    override fun onSuccess(details: NepalRechargeData) {

    }

    /**
     * During a paging load the page is rolled back so the next onLoadMore asks for it again: if
     * page 3 fails, page returns to 2 and the next scroll asks for 3. A failed first load or
     * reload changes no page.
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
     * Shows a toast, unlike onFailure, which shows the app error message and resets the paging
     * state.
     */
    override fun onFailureMessage(message: String) {
        showToastMessage(message)
    }

    override fun onPinVerified() {

    }

    /**
     * Shows a progress placeholder while loading and the launcher icon if the image fails.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        Glide
            .with(this)
            .load(image)
            .placeholder(getGlideProgress(this))
            .error(R.mipmap.ic_launcher)
            .into(imageView)
    }

    override fun onCategoryClick(position: Int) {
    }

    override fun onClickOffer(offer: OfferItemdata) {

    }

    override fun onClickCircle(operator: CircleItemData) {

    }

    override fun onClickOperator(operator: OperatorItemData) {

    }

    override fun onClickPlan(plan: PlansItemData) {

    }

    /**
     * Finishes directly, so the back arrow and system back both close this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Copies the tapped record into a TransactionDetail, passes it as a JSON string under
     * AppConstants.DATA and opens the detail screen.
     */
    override fun onClickHistoryItem(selectedData: RechargeItemData) {
        printLog("onItemClick : ", "  -> " + Gson().toJson(selectedData))

        val detail= TransactionDetail()
        // Provider name, image and currency come from the service provider when present; otherwise
        // the category name and icon are used, and currency is left unset.
        if (selectedData.service_provider!=null){
            detail.service_provider=selectedData.service_provider.provider_name
            detail.image=selectedData.service_provider.image
            detail.currency=selectedData.service_provider.currency
        }else{
            detail.service_provider=selectedData.category.category_name
            detail.image=selectedData.category.category_icon
        }

        detail.date=selectedData.created_at
        detail.order_id=selectedData.order_id
        detail.amount=selectedData.amount
        detail.number=selectedData.customer_id
        detail.status=selectedData.status
        detail.transaction_id=selectedData.txnid
        // Unlike service_provider above, this is always filled from the category.
        detail.service_provider_name=selectedData.category.category_name
        detail.invoice_url=""
        detail.commision=selectedData.admin_commission



        val intent=Intent(this,TransactionDetailActivity::class.java)
        intent.putExtra(AppConstants.DATA,Gson().toJson(detail))
        startActivity(intent)
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

    }

}
