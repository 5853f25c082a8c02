/*
 * Builds the home screen: it inflates the layout through data binding, gets a
 * HomeFragmentViewModel from the Kodein-injected factory and registers itself as the view model's
 * listener. The HomeFragmentListener callbacks below fill the screen from the HomeData they
 * receive. A LiveData observer keeps the cached User and the wallet balance up to date, and the
 * invite and remittance actions read that cached user. Banner sliders and two three-column grids
 * (local tiles from getHomeCategory and server categories) send taps to activities. A notice
 * dialog may pop up on the first run, and category "8" fetches providers into preferences before
 * opening NumberRachargeActivity.
 */
package com.lanbefen.dsewa.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lanbefen.dsewa.IconPojo
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.CircleItemData
import com.lanbefen.dsewa.data.requests.CircleModel
import com.lanbefen.dsewa.data.requests.OperatorItemData
import com.lanbefen.dsewa.data.requests.OperatorModel
import com.lanbefen.dsewa.data.responses.NoticeItemData
import com.lanbefen.dsewa.data.responses.home.Categories
import com.lanbefen.dsewa.data.responses.home.HomeData
import com.lanbefen.dsewa.data.responses.home.TopBannerItem
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.data.responses.serviceprovider.ServiceProviderResponse
import com.lanbefen.dsewa.databinding.FragmentHomeBinding
import com.lanbefen.dsewa.ui.activity.AddMoneyActivity
import com.lanbefen.dsewa.ui.activity.AddMoneyHistoryActivity
import com.lanbefen.dsewa.ui.activity.BusBookingActivity
import com.lanbefen.dsewa.ui.activity.EditProfileActivty
import com.lanbefen.dsewa.ui.activity.HelpLineActivity
import com.lanbefen.dsewa.ui.activity.IndianHistoryActivity
import com.lanbefen.dsewa.ui.activity.MyOrdersActivity
import com.lanbefen.dsewa.ui.activity.NumberRachargeActivity
import com.lanbefen.dsewa.ui.activity.RemittanceHsitoryActivity
import com.lanbefen.dsewa.ui.activity.RemittanceServiceNumberActivity
import com.lanbefen.dsewa.ui.activity.RemittanceWalletHsitoryActivity
import com.lanbefen.dsewa.ui.activity.SearchUserActivity
import com.lanbefen.dsewa.ui.activity.ServiceProviderActivity
import com.lanbefen.dsewa.ui.activity.WalletHistoryActivity
import com.lanbefen.dsewa.ui.adapters.AdpaterForHome
import com.lanbefen.dsewa.ui.adapters.HomeBottomBannerAdapter
import com.lanbefen.dsewa.ui.adapters.HomeCategoryAdapter
import com.lanbefen.dsewa.ui.adapters.HomeTopBannerAdapter
import com.lanbefen.dsewa.ui.adapters.NoticeAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.HomeFragmentListener
import com.lanbefen.dsewa.ui.viewmodel.HomeFragmentViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.getHomeCategory
import com.lanbefen.dsewa.util.getTwoDecimalString
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.share
import com.lanbefen.dsewa.util.showAppErrorMessage
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import java.lang.reflect.Type
import java.util.Calendar
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(), KodeinAware,
        HomeFragmentListener {
    /**
     * Kodein container taken from the host through kodein(). The factory below is resolved lazily
     * by instance(), so it is first needed inside onCreateView.
     */
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()

    /**
     * Layout manager of the notice carousel. It is created only in showNoticeDialog, and
     * onArrowClick reads its visible positions.
     */
    private lateinit var categoryLinearLayoutManager1: LinearLayoutManager


    private lateinit var mHomeCategoryAdapter: HomeCategoryAdapter
    private lateinit var mHomeStaticCategoryAdapter: AdpaterForHome
    private lateinit var mNoticeAdapter: NoticeAdapter
    private lateinit var viewModel: HomeFragmentViewModel
    /**
     * Set in onCreateView and read with !! everywhere else, so the code that uses it assumes the
     * view exists.
     */
    private var binding: FragmentHomeBinding? = null

    private lateinit var mNoticeRecyclerView: RecyclerView

    /**
     * These lists mirror what the adapters show, so a click position can be mapped back to its
     * item. onSuccess replaces mCategoryList, and onCategoryClick indexes into it.
     */
    private var mCategoryList: ArrayList<Categories> = arrayListOf()
    private var mStaticCategoryList: ArrayList<IconPojo> = arrayListOf()
    private var mTopBannerList = arrayListOf<TopBannerItem>()
    private var mBottomBannerList = arrayListOf<TopBannerItem>()

    private lateinit var homeTopBannerAdapter: HomeTopBannerAdapter
    private lateinit var homeBottomBannerAdapter: HomeBottomBannerAdapter
    private var userId: String = ""
    private var gson: Gson? = null
    /**
     * Cached from the logged-in-user LiveData. It stays null until the first non-null emission,
     * and until then the invite and remittance taps do nothing.
     */
    private var myUser: User? = null
    private val NAMETAG: String = HomeFragment::class.java.simpleName

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root itself and the framework
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel = ViewModelProvider(this, factory).get(HomeFragmentViewModel::class.java)
        binding!!.viewmodel = viewModel
        // The fragment registers itself as authListener. The callbacks it implements below are
        // onStarted, onSuccess, onFailure, onLogOutError, onToastMessage and onGetActiveNotices.
        viewModel.authListener = this
        // Lets LiveData expressions bound in the layout update with this fragment's lifecycle.
        binding!!.lifecycleOwner = this

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()
        // USER_ID must already be stored in preferences, because a null value makes the !! throw.
        userId = viewModel.preference.getStringValue(AppConstants.USER_ID)!!
        homeTopBannerAdapter = HomeTopBannerAdapter(requireContext(), this)
        binding!!.topBannerSlider.setSliderAdapter(homeTopBannerAdapter)
        binding!!.topBannerSlider.setCurrentPageListener {

        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the binding is not touched after that.
        viewModel.getLoggedInUser().observe(viewLifecycleOwner, Observer { user ->
            user?.let {
                printLog(NAMETAG, Gson().toJson(user))
                myUser = user;
                var remitBalance = it.remit_balance
                // Example: a remit_balance of "250" shows "INR  " followed by
                // getTwoDecimalString(250.0). A null or empty balance shows "INR  0".
                if (remitBalance != null && remitBalance.isNotEmpty()) {
                    binding!!.tvWalletBalance.text = "INR  " + getTwoDecimalString(remitBalance.toDouble())
                    binding!!.tvWalletBalanceNpr.text = getString(R.string.wallet_balance) + " "
                } else {
                    binding!!.tvWalletBalance.text = "INR  " + 0.toString()
                    binding!!.tvWalletBalanceNpr.text = getString(R.string.wallet_balance)
                }

                // This runs on every emission that carries the status "temp_login", so the profile
                // editor is opened again each time such a user value arrives.
                if (myUser?.status != null && myUser?.status == "temp_login") {
                    startActivity(Intent(requireContext(), EditProfileActivty::class.java))
                }
            }
        })

        // Only a cached user with a non-null referral code starts link creation. An empty code is
        // then ignored inside createAppLink.
        binding!!.tvInvite.setOnClickListener {
            if (myUser != null && myUser?.referal_code != null) {
                createAppLink(myUser?.referal_code!!)
            }
        }

        homeBottomBannerAdapter = HomeBottomBannerAdapter(requireContext(), this)
        binding!!.bottomBannerSlider.setSliderAdapter(homeBottomBannerAdapter)

        // Static tiles are matched later by comparing their titles with string resources, so each
        // title must equal one of those strings for its tap to do anything.
        mStaticCategoryList = getHomeCategory(requireContext())
        mHomeStaticCategoryAdapter = AdpaterForHome(requireContext(), mStaticCategoryList, this)
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        binding!!.rvStaticCategory.layoutManager = gridLayoutManager
        binding!!.rvStaticCategory.adapter = mHomeStaticCategoryAdapter

        mHomeCategoryAdapter = HomeCategoryAdapter(requireContext(), this)
        val gridLayoutManager1 = GridLayoutManager(requireContext(), 3)
        gridLayoutManager1.orientation = RecyclerView.VERTICAL
        binding!!.rvCategories.layoutManager = gridLayoutManager1
        binding!!.rvCategories.adapter = mHomeCategoryAdapter

        // Asks the view model for home data. onSuccess fills the banners, the categories, the fees
        // and the refer card from the HomeData it receives.
        viewModel.getHomeData()

        binding!!.ivNotification.setOnClickListener {
            getHomeInstance()
                    .replaceFragment(NotificationFragment(), "")
        }

        binding!!.cvAddMoney.setOnClickListener {
            startActivity(Intent(requireContext(), AddMoneyActivity::class.java))
        }

        // Notices are fetched only while "first_time" holds "true". The flag is then set to
        // "false", so later views skip the fetch. A missing value also skips it.
        if (viewModel.preference.getStringValue("first_time") == "true") {
            viewModel.getActiveNotices()
            viewModel.preference.setStringValue("first_time", "false")
        }

    }

    /**
     * Left scrolls to one item before the first visible one, and never below 0. Right scrolls to
     * one past the last visible one. Example: if the first visible item is 3, left goes to 2; if
     * it is 0, left stays at 0. Both fields are set in showNoticeDialog.
     */
    override fun onArrowClick(type: String) {
        mNoticeRecyclerView?.let {
            if (type == "left") {
                if (categoryLinearLayoutManager1.findFirstVisibleItemPosition() > 0) mNoticeRecyclerView?.smoothScrollToPosition(categoryLinearLayoutManager1.findFirstVisibleItemPosition() - 1)
                else mNoticeRecyclerView?.smoothScrollToPosition(0)
            } else {
                mNoticeRecyclerView?.smoothScrollToPosition(categoryLinearLayoutManager1.findLastVisibleItemPosition() + 1)

            }
        }

    }

    /**
     * Glide shows R.drawable.banner while loading and again if the load fails. requireContext ties
     * the request to the attached fragment.
     */
    override fun onLoadImage(imageUrl: String, imageView: ImageView) {
        Glide.with(requireContext())
                .load(imageUrl)
                .placeholder(R.drawable.banner)
                .error(R.drawable.banner)
                .into(imageView)
    }

    /**
     * requireContext throws IllegalStateException once the fragment is detached. The catch keeps a
     * late failure callback from crashing the app.
     */
    override fun onFailure(message: String) {
        try {
            hideProgress()
            showAppErrorMessage(message, requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides progress, shows the message as a toast, then asks the host activity to log out.
     */
    override fun onLogOutError(message: String) {
        hideProgress()
        showToastMessage(message)
        getHomeInstance().LogOut()
    }

    /**
     * The message is not shown here; only the progress indicator is hidden.
     */
    override fun onToastMessage(message: String) {
        hideProgress()
    }

    override fun onStarted() {
        showProgress(false)
    }

    /**
     * For each section, a non-null, non-empty list makes its card visible and feeds the adapter.
     * Otherwise the card is hidden, and the adapter keeps whatever it held before.
     */
    override fun onSuccess(homeData: HomeData) {
        hideProgress()

        if (homeData.top_banners != null && homeData.top_banners!!.isNotEmpty()) {
            mTopBannerList = homeData.top_banners!!
            homeTopBannerAdapter.updateList(mTopBannerList)
            binding!!.cvTopBanner.visibility = View.VISIBLE
        } else binding!!.cvTopBanner.visibility = View.GONE

        printLog("Check Values1 : ", " -> " + AppConstants.PROCESSING_CHARGES + "   ->  " + AppConstants.CHARGES_PERCENT)
        // Overwrites process-wide values in AppConstants. Example: a processing_fees of "2.5" sets
        // PROCESSING_CHARGES to that value and CHARGES_PERCENT to 2.5. The log lines before and
        // after print the old and the new values.
        AppConstants.PROCESSING_CHARGES = homeData.processing_fees
        AppConstants.CHARGES_PERCENT = homeData.processing_fees.toDouble()
        printLog("Check Values2 : ", " -> " + AppConstants.PROCESSING_CHARGES + "   ->  " + AppConstants.CHARGES_PERCENT)

        if (homeData.bottom_banners != null && homeData.bottom_banners!!.isNotEmpty()) {
            mBottomBannerList = homeData.bottom_banners!!
            homeBottomBannerAdapter.updateList(mBottomBannerList)
            binding!!.cvBottomBanner.visibility = View.VISIBLE
        } else binding!!.cvBottomBanner.visibility = View.GONE


        if (homeData.categories != null && homeData.categories?.isNotEmpty()!!) {
            mCategoryList = homeData.categories!!
            mHomeCategoryAdapter.updateList(mCategoryList)
            binding!!.cvCategories.visibility = View.VISIBLE
        } else binding!!.cvCategories.visibility = View.GONE

        // The value is compared through toString, so anything other than exactly "on" hides the
        // refer-and-earn card.
        if (homeData.refer_and_earn.toString() == "on") {
            binding!!.cvReferEarn.visibility = View.VISIBLE
        } else binding!!.cvReferEarn.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        getHomeInstance()
                .setBottomTextColor(0)
    }

    /**
     * Once the dialog's checkbox has stored "dont_show_again" as "true", fetched notices are no
     * longer shown.
     */
    override fun onGetActiveNotices(it: ArrayList<NoticeItemData>?) {
        if (viewModel.preference.getStringValue("dont_show_again") != "true") {
            showNoticeDialog(it)
        }
    }

    /**
     * Builds a modal that cannot be cancelled and shows the notices as a horizontal carousel. The
     * list must be non-null because of the it!! below. The recycler view and its layout manager
     * are stored in fields so that onArrowClick can scroll them.
     */
    private fun showNoticeDialog(it: ArrayList<NoticeItemData>?) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_notices)
        dialog.window?.let {
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.clearFlags(0)
            dialog.window?.let { window ->
                val lp = window.attributes
                lp.gravity = Gravity.CENTER
                // FLAG_DIM_BEHIND is OR-ed into the existing flags, so the flags already set on
                // the window are kept, and dimAmount 0.2 gives a light dim.
                lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                lp.dimAmount = 0.2f
                window.attributes = lp
            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The close button only appears after a short delay
        Handler(Looper.myLooper()!!).postDelayed({
            dialog.findViewById<ImageView>(R.id.iv_date_close).visibility = View.VISIBLE
        }, 5000)

        mNoticeAdapter = NoticeAdapter(requireContext(), this)
        categoryLinearLayoutManager1 = LinearLayoutManager(requireContext())
        categoryLinearLayoutManager1.orientation = RecyclerView.HORIZONTAL
        mNoticeRecyclerView = dialog.findViewById(R.id.rv_notices)
        mNoticeRecyclerView?.layoutManager = categoryLinearLayoutManager1
        mNoticeRecyclerView?.adapter = mNoticeAdapter
        // PagerSnapHelper snaps the horizontal list so that one notice settles in view after each
        // fling.
        val mSnapHelper: SnapHelper = PagerSnapHelper()
        mSnapHelper.attachToRecyclerView(mNoticeRecyclerView)
        mNoticeAdapter.setAppList(it!!)

        // The checkbox is read only when the dialog is closed. Leaving it unchecked leaves the
        // preference unchanged, so the notices can appear again on a later fetch.
        dialog.findViewById<ImageView>(R.id.iv_date_close).setOnClickListener {
            val checkBox = dialog.findViewById<AppCompatCheckBox>(R.id.cb_dont_show)
            if (checkBox.isChecked) viewModel.preference.setStringValue("dont_show_again", "true")
            dialog.dismiss()
        }

        // Showing a dialog for a finishing activity fails to attach its window, so the dialog is
        // skipped in that case.
        if (!requireActivity().isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * The anonymous TypeToken keeps the generic ArrayList<JsonObject> type at runtime, so Gson
     * builds JsonObject elements for a JSON array string.
     */
    fun fromString(value: String?): ArrayList<JsonObject> {
        val listType: Type? = object : TypeToken<ArrayList<JsonObject>>() {}.type
        return Gson().fromJson(value, listType)
    }

    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", " ->  $position")
        val mCategory = mCategoryList[position]
        // Only a category whose id equals "8" takes the provider-lookup path. Every other category
        // opens ServiceProviderActivity with its name and id as extras.
        if (mCategory.id.equals("8")) {
            getProviderById("8")
        } else {
            val intent = Intent(requireContext(), ServiceProviderActivity::class.java)
            intent.putExtra("title", mCategory.category_name)
            intent.putExtra("category_id", mCategory.id.toString())
            startActivity(intent)
        }
    }

    /**
     * Each title is compared with localized strings in order, and the first match wins. A title
     * that matches no string does nothing. The history screens receive their own title under
     * "key_title".
     */
    override fun onStaticCategoryClick(position: Int) {
        printLog("onStaticCategoryClick", " ->  $position")

        if (mStaticCategoryList[position].title.equals(getString(R.string.add_money))) {
            startActivity(Intent(requireContext(), AddMoneyActivity::class.java))
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.bus))) {
            startActivity(Intent(requireContext(), BusBookingActivity::class.java))
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.app_name))) {
            startActivity(Intent(requireContext(), SearchUserActivity::class.java))
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.my_order))) {
            val intent = Intent(requireContext(), MyOrdersActivity::class.java)
            intent.putExtra("key_title", getString(R.string.my_order))
            startActivity(intent)
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.add_money_history))) {
            val intent = Intent(requireContext(), AddMoneyHistoryActivity::class.java)
            intent.putExtra("key_title", getString(R.string.add_money_history))
            startActivity(intent)
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.indian_recharge_history))) {
            val intent = Intent(requireContext(), IndianHistoryActivity::class.java)
            intent.putExtra("key_title", getString(R.string.indian_recharge_history))
            startActivity(intent)
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.remiitance_history))) {
            val intent = Intent(requireContext(), RemittanceHsitoryActivity::class.java)
            intent.putExtra("key_title", getString(R.string.remiitance_history))
            startActivity(intent)
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.remittance))) {
            // If no user has been cached yet, a remittance tap does nothing.
            if (myUser != null) {
                if (viewModel.getUserType() != "user") {
                    // For any user type other than "user", a non-empty csp_code that is not
                    // approved with "yes" leads to the helpline dialog instead; a null
                    // cspcode_approved counts as not approved.
                    if (myUser!!.csp_code != null && myUser!!.csp_code!!.isNotEmpty() && myUser!!.cspcode_approved != "yes") {
                        showHelplineProcess(getString(R.string.please_contact_to_admin_for_csp_code), requireContext())
                        // Returning here keeps the remittance screen from opening while the
                        // helpline alert is up.
                        return
                    }
                }
                startActivity(Intent(requireContext(), RemittanceServiceNumberActivity::class.java))
            }
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.wallet_history))) {
            val intent = Intent(requireContext(), WalletHistoryActivity::class.java)
            intent.putExtra("key_title", getString(R.string.wallet_history))
            startActivity(intent)
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.remitt_wallet_history))) {
            val intent = Intent(requireContext(), RemittanceWalletHsitoryActivity::class.java)
            intent.putExtra("key_title", getString(R.string.remitt_wallet_history))
            startActivity(intent)
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.recharge_history_india))) {
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.recharge_history_nepal))) {
            val intent = Intent(requireContext(), MyOrdersActivity::class.java)
            intent.putExtra("key_title", getString(R.string.recharge_history_nepal))
            startActivity(intent)
        } else if (mStaticCategoryList[position].title.equals(getString(R.string.remiitance_history))) {
        }

    }

    /**
     * Turns the shared alert layout into a single-button notice: cancel is hidden and the yes
     * button is relabeled OK. The dialog cannot be dismissed except by OK, which also opens
     * HelpLineActivity.
     */
    fun showHelplineProcess(message: String, mContext: Context) {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.window?.let {
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.clearFlags(0)
            dialog.window?.let { window ->
                val lp = window.attributes
                lp.gravity = Gravity.CENTER
                lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                lp.dimAmount = 0.2f
                window.attributes = lp
            }
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
        dialog.findViewById<TextView>(R.id.tv_yes).setText(android.R.string.ok)
        dialog.findViewById<TextView>(R.id.tv_title).text = mContext.getString(R.string.alert)
        dialog.findViewById<TextView>(R.id.tv_message).text = message

        dialog.findViewById<TextView>(R.id.tv_yes).setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), HelpLineActivity::class.java))
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }



    /////////// BRANCH DEEPLINK ///////////////
    private fun createAppLink(referalCode: String) {
        // An empty code leaves the progress indicator off and does nothing else.
        if (referalCode.isNotEmpty()) {
            try {
                showProgress(true)

                // The referral code travels both as custom metadata on the content object and as
                // the "refer_code" control parameter below.
                val buo = BranchUniversalObject()
                        .setCanonicalIdentifier(requireActivity().packageName + ":content/12345")
                        .setTitle(getString(R.string.app_name))
                        .setContentDescription(getString(R.string.refer_text_deeplink) + " " + referalCode)
                        .setContentImageUrl("https://lh3.googleusercontent.com/3R2QIknQv8937ExSGcwup5k7kho9dSdsI5eNwVGhhNCv_-SvaiFsQz7VmSq8uR7WNyVE=s180-rw")
                        .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                        .setContentMetadata(ContentMetadata().addCustomMetadata("referCode", referalCode))

                // "custom_random" carries the current time in milliseconds, so the parameters
                // differ from one request to the next.
                val lp = LinkProperties()
                        .setChannel("facebook")
                        .setFeature("sharing")
                        .setStage("new user")
                        .addControlParameter("\$desktop_url", "https://play.google.com/store/apps/details?id=" + requireContext().packageName)
                        .addControlParameter("refer_code", referalCode)
                        .addControlParameter("custom_random", Calendar.getInstance().timeInMillis.toString())

                // The Branch callback arrives asynchronously. Progress is hidden first, then
                // isAdded stops the work before requireContext could throw on a detached fragment.
                // On success, the share text is the refer text, the code and the URL on a new
                // line; errors are only logged.
                buo.generateShortUrl(requireActivity(), lp) { url, error ->
                    printLog("onLinkCreate", "$error $url")
                    hideProgress()
                    if (!isAdded) return@generateShortUrl
                    if (error == null) {
                        val shareMessage: String = getString(R.string.refer_text_deeplink) + referalCode + "\n" + url
                        share(shareMessage, requireContext())
                        printLog("BRANCH SDK", "got my Branch link to share: $url")
                    } else printLog("BRANCH ERROR", "Error: $error")
                }
            } catch (e: Exception) {
                // Any exception while building or requesting the link only hides progress and
                // prints the stack trace.
                hideProgress()
                e.printStackTrace()
            }
        }
    }


    /**
     * Runs in lifecycleScope, so the request is cancelled with the fragment. Every provider
     * becomes an operator (code, name, id), but circles are copied from the first provider only.
     * Example: three providers, the first with two circles, store three operators and two circles.
     * Both lists go to preferences as JSON before NumberRachargeActivity starts.
     */
    private fun getProviderById(strId: String) {
        onStarted()
        val params: HashMap<String, Any> = HashMap()
        params["category_id"] = strId
        lifecycleScope.launch {
            try {
                val response: ServiceProviderResponse = viewModel.getProviderByCategoryId(params)
                hideProgress()
                if (response.success) {
                    // A successful response with no providers only hides progress and opens
                    // nothing.
                    if (response.data != null && response.data.providers != null && !response.data.providers.isEmpty()) {
                        val providersList: List<ProviderItem> = response.data.providers
                        val operatorModel = OperatorModel()
                        val circleModel = CircleModel()
                        val circles = java.util.ArrayList<CircleItemData>()
                        val operators = java.util.ArrayList<OperatorItemData>()
                        for (i in providersList.indices) {
                            val item = providersList[i]
                            if (i == 0) {
                                item.circle?.let { circles.addAll(it) }
                            }
                            val operatorItemData = OperatorItemData()
                            operatorItemData.code = item.company_code
                            operatorItemData.name = item.provider_name
                            operatorItemData.id = item.id
                            operators.add(operatorItemData)
                        }
                        operatorModel.data = operators
                        circleModel.data = circles
                        viewModel.preference.setStringValue("circles", Gson().toJson(circleModel).toString())
                        viewModel.preference.setStringValue("operator", Gson().toJson(operatorModel).toString())
                        val intent = Intent(requireContext(), NumberRachargeActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    // An unsuccessful response is reported through onFailure with the server
                    // message.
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
                onFailure(e.message ?: e.toString())
            }
        }
    }

    private fun setAcceptedOrderList() {

    }

}
