/*
 * Runs a mobile recharge screen where a ten-digit number, an operator and a circle lead to tabbed
 * plan or offer lists, and a tapped entry fills the amount. Operator and circle lists are parsed
 * once from preference JSON and feed both the bottom-sheet pickers and the number lookup. The
 * current choice lives in shared string fields (operator id and code, circle code, plan type) that
 * adapter callbacks write and the network methods read. Submit checks the input and the remit
 * balance, then recharges either directly or after the MPIN dialog through verifyMpin and
 * onPinVerified. Each request runs in lifecycleScope and reports errors through onFailure; a
 * successful recharge opens HomeActivity as a fresh task with TransactionDetailActivity on top.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.CircleItemData
import com.lanbefen.dsewa.data.requests.CircleModel
import com.lanbefen.dsewa.data.requests.OperatorItemData
import com.lanbefen.dsewa.data.requests.OperatorModel
import com.lanbefen.dsewa.data.requests.RechargeTypeModel
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.data.responses.RechargeData
import com.lanbefen.dsewa.data.responses.indiarecharge.AutoOperatorData
import com.lanbefen.dsewa.data.responses.indiarecharge.OfferItemdata
import com.lanbefen.dsewa.data.responses.indiarecharge.PlansItemData
import com.lanbefen.dsewa.data.responses.indiarecharge.RechargeItemData
import com.lanbefen.dsewa.data.responses.nepalrecharge.NepalRechargeData
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.databinding.ActivityNumberRachargeBinding
import com.lanbefen.dsewa.ui.adapters.CircleAdapter
import com.lanbefen.dsewa.ui.adapters.IndianOfferAdapter
import com.lanbefen.dsewa.ui.adapters.IndianPlansAdapter
import com.lanbefen.dsewa.ui.adapters.OperatorAdapter
import com.lanbefen.dsewa.ui.adapters.TypePagerAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.IndiaRechargeListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.viewmodel.IndiaRechargeViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.isValidString
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.showVerifyMpinDialog
import com.lanbefen.dsewa.util.toast
import com.lanbefen.dsewa.util.toText
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Acts as listener for the plan, offer, operator and circle adapters, for the view model and for
 * the MPIN dialog, so all their callbacks land in the methods below.
 */
class NumberRachargeActivity : BaseActivity(), KodeinAware, IndiaRechargeListener, MPinDialogListener {

    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var binding: ActivityNumberRachargeBinding
    private lateinit var viewModel: IndiaRechargeViewModel
    private var mServiceItem: ProviderItem? = null
    private var strTitle: String = ""
    private var myUser: User? = null
    /**
     * Sent as service_provider_id, and it gates tab building, since setDataAccordingAdapter does
     * nothing while it is blank.
     */
    private var strOperatorId: String = ""
    /**
     * Holds the operator code, not the display name: onClickOperator and the lookup both store the
     * code, and it is sent as "operator" to the plan and offer requests.
     */
    private var strOperatorName: String = ""
    private var strPhone: String = ""
    /**
     * Plan type sent with plan requests; it starts as "TUP" and changes as tabs are selected.
     */
    private var strType: String = "TUP"
    private var strAmount: String = ""
    /**
     * Parsed from the user's remit_balance and compared against the entered amount on submit.
     */
    private var wallet_balance: Double = 0.0
    /**
     * Stays empty until submit passes the balance check, which sets it to "remit_balance" just
     * before recharging.
     */
    private var use_balance: String = ""
    /**
     * Holds the circle code sent to the server, while the field on screen shows the state label.
     */
    private var strCircle: String = ""
    private lateinit var mOperatorData: OperatorModel
    private lateinit var mCircleModel: CircleModel
    /**
     * One sheet and one RecyclerView serve both pickers; each picker swaps in its own adapter
     * before expanding it.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private lateinit var mRechargeTypeAdapter: TypePagerAdapter
    /**
     * Tab positions index into this list, so it must be the same list that was passed to the pager
     * adapter.
     */
    private var mTabList: ArrayList<RechargeTypeModel> = ArrayList()
    private lateinit var mPlansAdapter: IndianPlansAdapter
    private lateinit var mOfferAdapter: IndianOfferAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_number_racharge)
        viewModel = ViewModelProvider(this, factory).get(IndiaRechargeViewModel::class.java)
        // Lets the view model report progress, failures and MPIN results back through this
        // activity's listener methods.
        viewModel.authListener = this

        //get user from db
        viewModel.loggedInUser.observe(this, Observer { user: User? ->
            if (user != null) {
                // Runs on every emission, so a refreshed user row also refreshes the balance label
                // and the limit used on submit.
                myUser = user
                binding.rbWallet.visibility = View.VISIBLE
                binding.rbRemittance.visibility = View.GONE
                // With an empty or missing balance, the label shows 0 and wallet_balance is 0.0, so
                // any positive amount then fails the balance check.
                if (user.remit_balance != null && user.remit_balance.isNotEmpty()) {
                    wallet_balance = user.remit_balance.toDouble()
                    binding.rbWallet.text = getString(R.string.wallet_balance) + "\nINR " + getTwoDecimalString(wallet_balance)
                } else {
                    wallet_balance = 0.0
                    binding.rbWallet.text = getString(R.string.wallet_balance) + "\nINR 0"
                }
            }
        })

        // Both lists must already be saved in preferences before this screen opens; they are
        // parsed here once and then reused.
        mOperatorData = Gson().fromJson(viewModel.preference.getStringValue("operator"), OperatorModel::class.java)
        mCircleModel = Gson().fromJson(viewModel.preference.getStringValue("circles"), CircleModel::class.java)

        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Triggers the lookup each time an edit leaves exactly 10 characters, so changing
                // one digit of a full number fires it again, while 9 or 11 characters do not.
                if (s.isNotEmpty() && s.toString().length == 10) {
                    hitApiForAutoOperator(s.toString())
                }
            }

        })

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // Starts hidden; only the operator and circle pickers expand it, and closing or picking an
        // item hides it again.
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        mPlansAdapter = IndianPlansAdapter(this, this)
        mOfferAdapter = IndianOfferAdapter(this, this)
        mRechargeTypeAdapter = TypePagerAdapter(this, supportFragmentManager)

        binding.viewpager.adapter = mRechargeTypeAdapter
        // The pager gets its tabs only once setDataAccordingAdapter has built mTabList and called
        // setViewPagerAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewpager, true)

        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.etOperator.setOnClickListener {
            // A new adapter is built on each open, and a tapped row comes back through
            // onClickOperator.
            if (mOperatorData != null && mOperatorData.data != null) {
                val adapter = OperatorAdapter(this, this)
                binding.rvOfficeItem.layoutManager = LinearLayoutManager(this)
                binding.rvOfficeItem.adapter = adapter
                adapter.setAppList(mOperatorData.data!!)
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }

        }
        binding.etCircle.setOnClickListener {
            // Same pattern as the operator picker, and a tapped row comes back through
            // onClickCircle.
            if (mCircleModel != null && mCircleModel.data != null) {
                val adapter = CircleAdapter(this, this)
                binding.rvOfficeItem.layoutManager = LinearLayoutManager(this)
                binding.rvOfficeItem.adapter = adapter
                adapter.setAppList(mCircleModel.data!!)
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.submit.setOnClickListener {
            // Reads the amount and phone again at submit time, so recharge sends whatever is on
            // screen at this moment.
            strAmount = binding.etAmount.toText()
            strPhone = binding.etPhoneNumber.toText()
            // Only the first failing rule is reported: with phone "98765" and nothing else filled
            // in, only the phone message appears. Phones longer than 10 characters pass this
            // check.
            when {
                strPhone.length < 10 -> {
                    toast(getString(R.string.please_enter_valid_phone_number))
                }
                !isValidString(strOperatorId) -> {
                    toast(getString(R.string.please_select_operator))
                }
                !isValidString(strCircle) -> {
                    toast(getString(R.string.please_select_circle))
                }
                // A leading zero is rejected, so "050" and "0.5" both fail, while "50" passes.
                !isValidString(strAmount) || strAmount.startsWith("0") -> {
                    toast(getString(R.string.please_enter_valid_amount))
                }
                else -> {
                    // In this branch the amount has already passed isValidString, so it is parsed.
                    // With amount 150 and a wallet_balance of 100.0 the request stops with the
                    // balance error.
                    val balance: Double = if (isValidString(strAmount)) strAmount.toDouble() else 0.0
                    if (balance > wallet_balance) {
                        onFailure(getString(R.string.amount_should_not_greater_than_remit_balance))
                    } else {
                        use_balance = "remit_balance"
                        // Only the exact string "yes" asks for the MPIN; any other value recharges
                        // at once.
                        if (viewModel.isMPinEnabled == "yes") {
                            showVerifyMpinDialog(this, this)
                        } else {
                            recharge()
                        }
                    }
                }
            }
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Rebuilds the pager from mTabList each time operator or circle data changes, and re-registers
     * the tab listener after setupWithViewPager.
     */
    fun setViewPagerAdapter() {
        mRechargeTypeAdapter = TypePagerAdapter(this, supportFragmentManager)
        binding.viewpager.adapter = mRechargeTypeAdapter
        // Drops listeners from earlier rebuilds so that one tap does not start several plan or
        // offer requests.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.setupWithViewPager(binding.viewpager, true)
        mRechargeTypeAdapter.updateList(mTabList)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val model = mTabList[tab!!.position]
                // Stores the tab's type before the call, because hitApiforPlans reads strType from
                // the field.
                strType = model.type!!
                if (model.type == "recommended") {
                    hitApiForOffers(strOperatorName)
                } else {
                    hitApiforPlans(strCircle, strOperatorName)

                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Sends the number to the server and maps the returned circle and operator codes onto the
     * stored lists, filling the labels and codes. When a code has no match in the list, the
     * previous selection for that field is kept.
     */
    private fun hitApiForAutoOperator(phone: String) {
        onStarted()
        val map: HashMap<String, Any> = HashMap()
        map["mobile"] = phone
        lifecycleScope.launch {
            try {

                val response = viewModel.getAutoOperatorResponse(map)
                // Progress is hidden before checking success, so it also clears on a
                // server-reported failure.
                hideProgress()
                if (response.success) {
                    if (response.data != null) {
                        val data: AutoOperatorData = response.data
                        // Matching is by exact code equality against the stored circle list; the
                        // label then shows that entry's state.
                        if (isValidString(data.circle) && mCircleModel.data != null) {

                            val size = mCircleModel.data!!.size
                            for (i in 0 until size) {
                                if (mCircleModel.data!![i].circle == data.circle) {
                                    strCircle = data.circle
                                    binding.etCircle.setText(mCircleModel.data!![i].state.toString())
                                    break
                                }
                            }

                        }

                        if (isValidString(data.operator) && mOperatorData.data != null) {

                            val size = mOperatorData.data!!.size
                            for (i in 0 until size) {
                                if (mOperatorData.data!![i].code == data.operator) {
                                    // Uses the stored entry's id as the operator id and the
                                    // server's code as strOperatorName.
                                    strOperatorId = mOperatorData.data!![i].id!!
                                    strOperatorName = data.operator!!
                                    binding.etOperator.setText(mOperatorData.data!![i].name.toString())
                                    break
                                }
                            }

                        }
                        // Runs even when the operator did not match; tabs are built only if an
                        // operator id is set, whether from this lookup or from an earlier choice.
                        setDataAccordingAdapter()
                    }
                } else {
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
                onFailure("" + (e.message ?: e.toString()))

            }
        }
    }

    /**
     * Builds the tab list for the chosen operator and starts loading the first tab's content, then
     * rebuilds the pager. It needs an operator id but does not check the circle here.
     */
    private fun setDataAccordingAdapter(){
        if (isValidString(strOperatorId)) {
            mTabList = ArrayList()
            // Operator codes "AT" and "VI" get an extra "recommended" tab first and load offers by
            // phone. Every other operator resets strType to "TUP", the first tab, and loads its
            // plans.
            if (strOperatorName == "AT" || strOperatorName == "VI") {
                mTabList.add(RechargeTypeModel(getString(R.string.my_offer), "recommended"))
                mTabList.add(RechargeTypeModel(getString(R.string.tup_detail), "TUP"))
                mTabList.add(RechargeTypeModel(getString(R.string.ftt_detail), "FTT"))
                mTabList.add(RechargeTypeModel(getString(R.string.two_g_detail), "2G"))
                mTabList.add(RechargeTypeModel(getString(R.string.three_g_detail), "3G"))
                mTabList.add(RechargeTypeModel(getString(R.string.sms_detail), "SMS"))
                mTabList.add(RechargeTypeModel(getString(R.string.lsc_detail), "LSC"))
                mTabList.add(RechargeTypeModel(getString(R.string.other_recharge_detail), "OTR"))
                mTabList.add(RechargeTypeModel(getString(R.string.rmg_detail), "RMG"))
                hitApiForOffers(strOperatorName)
            } else {
                strType = "TUP"
                mTabList.add(RechargeTypeModel(getString(R.string.tup_detail), "TUP"))
                mTabList.add(RechargeTypeModel(getString(R.string.ftt_detail), "FTT"))
                mTabList.add(RechargeTypeModel(getString(R.string.two_g_detail), "2G"))
                mTabList.add(RechargeTypeModel(getString(R.string.three_g_detail), "3G"))
                mTabList.add(RechargeTypeModel(getString(R.string.sms_detail), "SMS"))
                mTabList.add(RechargeTypeModel(getString(R.string.lsc_detail), "LSC"))
                mTabList.add(RechargeTypeModel(getString(R.string.other_recharge_detail), "OTR"))
                mTabList.add(RechargeTypeModel(getString(R.string.rmg_detail), "RMG"))
                hitApiforPlans(strCircle, strOperatorName)
            }
            setViewPagerAdapter()
        }
    }

    /**
     * Both parameters shadow the fields of the same name, while the plan type still comes from the
     * strType field. An empty or null list leaves the previous plans or offers on screen.
     */
    private fun hitApiforPlans(strCircle: String, strOperatorName: String) {
        onStarted()
        strPhone = binding.etPhoneNumber.toText()
        val map: HashMap<String, Any> = HashMap()
        map["circle"] = strCircle
        map["operator"] = strOperatorName
        map["type"] = strType

        lifecycleScope.launch {
            try {

                val response = viewModel.getIndianPlans(map)
                hideProgress()
                if (response.success) {
                    if (response.data != null) {
                        val list = response.data
                        if (list != null && list.isNotEmpty()) {
                            // Swaps the shared RecyclerView to the plans adapter, because offers
                            // and plans take turns in rvPlans.
                            binding.rvPlans.adapter = mPlansAdapter
                            mPlansAdapter.setAppList(list)
                        }
                    }
                } else {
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
                onFailure("" + (e.message ?: e.toString()))

            }
        }
    }

    /**
     * Requests offers for the number currently in the phone field and the given operator code, and
     * shows them in the shared list with the offer adapter.
     */
    private fun hitApiForOffers(operator: String) {
        onStarted()
        strPhone = binding.etPhoneNumber.toText()
        val map: HashMap<String, Any> = HashMap()
        map["mobile"] = strPhone
        map["operator"] = operator

        lifecycleScope.launch {
            try {
                val response = viewModel.getIndianOffers(map)
                hideProgress()
                if (response.success) {
                    if (response.data != null) {
                        val data = response.data
                        // Offers appear only when RDATA has entries; otherwise whatever rvPlans
                        // showed before stays.
                        if (data!!.RDATA != null && data.RDATA!!.isNotEmpty()) {
                            binding.rvPlans.adapter = mOfferAdapter
                            mOfferAdapter.setAppList(data.RDATA!!)
                        }
                    }
                } else {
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
                onFailure("" + (e.message ?: e.toString()))

            }
        }
    }

    override fun onSuccess(details: NepalRechargeData) {

    }

    /**
     * Stores the display name on screen, and the id and code in fields. Tabs are rebuilt only once
     * a circle is also chosen; for example, picking a circle first and then an operator triggers
     * the rebuild here.
     */
    override fun onClickOperator(operator: OperatorItemData) {
        binding.etOperator.setText(operator.name.toString())
        strOperatorId = operator.id.toString()
        strOperatorName = operator.code.toString()
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        if (isValidString(strOperatorId) && isValidString(strCircle)) {
            setDataAccordingAdapter()
        }
    }

    /**
     * The parameter is a circle item despite its name; it stores the state as the label and the
     * circle as the code, then rebuilds tabs if an operator is already chosen.
     */
    override fun onClickCircle(operator: CircleItemData) {
        binding.etCircle.setText(operator.state.toString())
        strCircle = operator.circle.toString()
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        if (isValidString(strOperatorId) && isValidString(strCircle)) {
            setDataAccordingAdapter()
        }
    }

    /**
     * Tapping an offer only fills the amount; the user still has to press submit.
     */
    override fun onClickOffer(offer: OfferItemdata) {
        binding.etAmount.setText(offer.price.toString())
    }

    override fun onClickPlan(plan: PlansItemData) {
        binding.etAmount.setText(plan.amount.toString())
    }

    override fun onClickHistoryItem(item: RechargeItemData) {
    }

    override fun onCategoryClick(position: Int) {

    }


    override fun onStarted() {
        showProgress(true)
    }

    /**
     * Server and exception errors go to the app's error dialog, while onFailureMessage below shows
     * only a toast.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        toast(message)
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        // Shows a progress drawable while loading and the launcher icon if the load fails.
        Glide.with(this)
                .load(image)
                .placeholder(getGlideProgress(this))
                .error(R.mipmap.ic_launcher)
                .into(imageView)
    }

    override fun createMpin() {
        //nothing to do here
    }

    /**
     * Hands the PIN to the view model; recharge continues only through the onPinVerified callback.
     */
    override fun verifyMpin(mPin: String) {
        viewModel.verifyMpin(mPin)
    }

    /**
     * Recharges with the phone, amount and balance source captured at submit.
     */
    override fun onPinVerified() {
        hideProgress()
        recharge()
    }

    /**
     * Posts the recharge with the phone as customer_id and the selected operator id and circle
     * code. On success it shows the server message and navigates only when the response carries
     * recharge data.
     */
    private fun recharge() {
        onStarted()
        val map: HashMap<String, Any> = HashMap()
        map["customer_id"] = strPhone
        map["service_provider_id"] = strOperatorId
        map["amount"] = strAmount
        map["use_balance"] = use_balance
        map["circle"] = strCircle
        lifecycleScope.launch {
            try {

                val response = viewModel.rechargeDthOrPostpaid(map)
                hideProgress()
                if (response.success) {
                    this@NumberRachargeActivity.toast(response.message)
                    if (response.data != null && response.data!!.recharge != null) {
                        val recharge: RechargeData = response.data!!.recharge!!
                        val intentHome = Intent(this@NumberRachargeActivity, HomeActivity::class.java)
                        // Clearing the task makes Home the only screen left, so returning from the
                        // detail screen lands on Home instead of this form.
                        intentHome.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intentHome)
                        val detail = TransactionDetail()
                        // The detail screen opens only when the response includes a service
                        // provider; otherwise the user ends on Home.
                        if (recharge.service_provider != null) {

                            detail.service_provider = recharge.service_provider!!.provider_name
                            detail.currency = recharge.service_provider!!.currency
                            detail.image = recharge.service_provider!!.image
                            detail.date = recharge.created_at
                            detail.order_id = recharge.order_id
                            detail.amount = recharge.amount
                            detail.number = recharge.customer_id
                            detail.status = recharge.status
                            detail.transaction_id = recharge.txnid
                            detail.service_provider_name = recharge.service_provider!!.provider_name
                            detail.invoice_url = recharge.invoice_url
                            detail.commision = recharge.admin_commission
                            val intent = Intent(this@NumberRachargeActivity, TransactionDetailActivity::class.java)
                            // The detail screen receives its data as Gson JSON under
                            // AppConstants.DATA, so its fields must match TransactionDetail.
                            intent.putExtra(AppConstants.DATA, Gson().toJson(detail))
                            startActivity(intent)

                        }
                    }
                } else {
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
                onFailure("" + (e.message ?: e.toString()))

            }
        }
    }


}
