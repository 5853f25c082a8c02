/*
 * Shows the service providers of one category in a three-column grid and opens a payment screen
 * for the provider the user taps. onCreate reads the title and category_id extras, attaches the
 * adapter and registers the activity as the view model's listener, and only then asks the view
 * model for the category's providers. The view model answers through the listener callbacks.
 * onSuccess stores the list in mProviderList, saves a reduced operator list as JSON in preferences
 * and fills the grid. onCategoryClick later indexes that same list by adapter position, picks a
 * target screen by provider id and passes the provider as JSON.
 */
package com.lanbefen.dsewa.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.OperatorItemData
import com.lanbefen.dsewa.data.requests.OperatorModel
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.databinding.ActivityServiceProviderBinding
import com.lanbefen.dsewa.ui.adapters.ServiceProviderAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.ServiceProviderListener
import com.lanbefen.dsewa.ui.viewmodel.ServiceProviderViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.AppConstants.Companion.DATA
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.getLocationMode
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class ServiceProviderActivity : BaseActivity(), ServiceProviderListener, KodeinAware {

    /**
     * The factory below is resolved lazily from this container, so it is first read in onCreate
     * when the view model is built.
     */
    override val kodein by closestKodein()
    private val factory: MainViewModelFactory by instance()
    private  lateinit var binding: ActivityServiceProviderBinding
    private lateinit var viewModel: ServiceProviderViewModel
    private lateinit var mServiceProviderAdapter: ServiceProviderAdapter
    /**
     * Created at the start of onCreate; the user observer dereferences it with !!.
     */
    private var gson: Gson? = null
    /**
     * Stays "0" and is sent as the category when the intent has no category_id extra.
     */
    private var strID = "0"
    private var strTItle = ""
    /**
     * Replaced on each successful load; onCategoryClick reads providers from here by grid
     * position.
     */
    private var mProviderList: ArrayList<ProviderItem> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = Gson()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_provider)
        viewModel = ViewModelProvider(this, factory).get(ServiceProviderViewModel::class.java)
        binding.viewModel = viewModel
        // Set before the data request below, so every callback from that request reaches this
        // activity.
        viewModel.authListener = this
        // The observer only logs the user as JSON; it does not change the screen.
        viewModel.getLoggedInUser().observe(this, Observer { user ->
            if (user != null) {
                val userresponce = gson!!.toJson(user)
                printLog("User : ", userresponce)
            }
        })

        if (intent != null) {
            if (intent.hasExtra("title")) {
                // The extra is unwrapped with !!, so a title extra that is present but null throws
                // here.
                strTItle = intent.getStringExtra("title")!!
                binding.tvTitle.text = strTItle
            }
            if (intent.hasExtra("category_id")) {
                strID = intent.getStringExtra("category_id")!!
            }
        }

        mServiceProviderAdapter = ServiceProviderAdapter(this, this)
        binding.rvProviders.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.rvProviders.adapter = mServiceProviderAdapter
        binding.ivBack.setOnClickListener { v -> onBackPressed() }
        // Issued last, after the adapter is attached, so onSuccess always has a grid to fill.
        viewModel.getDataBYCategory(strID)
    }

    /**
     * Requests fine and coarse location together. On grant it logs the location mode. On refusal
     * it offers to ask again, and if any permission was set to never ask again it opens the app
     * settings. Both branches can run for one refusal.
     */
    fun openLOcationPermissionDialog(value: Boolean) {
        this.askPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) {
            printLog("LOCATION MODE : ", " = " + getLocationMode(this))
        }.onDeclined { e ->
            //notify the user
            if (e.hasDenied()) {
                //the list of denied permissions
                e.denied.forEach {
                }

                // The Yes button repeats the same permission request through askAgain.
                AlertDialog.Builder(this)
                        .setMessage(getString(R.string.please_accept_our_permission))
                        .setPositiveButton(android.R.string.yes) { dialog, which -> e.askAgain() }
                        .setNegativeButton(android.R.string.no) { dialog, which -> dialog.dismiss() }
                        .show()
            }
            if (e.hasForeverDenied()) {
                //the list of forever denied permissions, user has check 'never ask again'

                e.foreverDenied.forEach {
                }
                // open the app settings so the permissions can be granted manually
                e.goToSettings()
            }
        }

    }


    private fun currentLocationRequest() {}

    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        // Both buttons set AppConstants.NEEDREFRESH to true. The positive button also opens the
        // system location settings.
        builder.setMessage(getString(R.string.gps_is_off)).setCancelable(false).setPositiveButton(android.R.string.ok) { dialog, id ->
            AppConstants.NEEDREFRESH = true
            startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }.setNegativeButton(android.R.string.no) { dialog, id ->
            AppConstants.NEEDREFRESH = true
            dialog.cancel()
        }
        val alert = builder.create()
        // The dialog is not cancelable, so it can only be closed with one of its two buttons.
        alert.setCancelable(false)
        alert.show()
    }

    /**
     * Method for start loading
     */
    override fun onStarted() {
        // Every result callback below hides this progress again.
        showProgress(false)
    }

    /**
     * Override on back pressed
     */
    override fun onBackPressed() {
        // Closes the screen directly; the back arrow in the layout calls this too.
        finish()
    }

    /**
     * Method for success the [providerList].
     */
    override fun onSuccess(providerList: ArrayList<ProviderItem>) {
        hideProgress()
        mProviderList = providerList
        val operatorModel = OperatorModel()
        val dataModels = ArrayList<OperatorItemData>()
        // Copies only company_code, provider_name and id of each provider into the operator
        // entries, keeping their order.
        for (item in mProviderList) {
            val dataModel = OperatorItemData()
            dataModel.code = item.company_code
            dataModel.name = item.provider_name
            dataModel.id = item.id
            dataModels.add(dataModel)
        }
        operatorModel.data = dataModels
        // Each successful load overwrites the JSON stored under the "operator" key before the grid
        // is updated.
        viewModel.getPreference().setStringValue("operator", Gson().toJson(operatorModel))
        setDataInAdapter()

    }

    private fun setDataInAdapter() {
        // When the list is empty, the adapter is not updated and the grid is hidden behind the
        // no-data text.
        if (mProviderList.isNotEmpty()) {
            binding.rvProviders.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
            mServiceProviderAdapter.setAppList(mProviderList)
        } else {
            binding.rvProviders.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
        }
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        // Shows a progress drawable while the image loads and the launcher icon if loading fails.
        Glide.with(this@ServiceProviderActivity)
                .load(image)
                .placeholder(getGlideProgress(this))
                .error(R.mipmap.ic_launcher)
                .into(imageView)
    }

    /**
     * Method for failure message
     */
    override fun onFailureMessage(message: String) {
        // Server-side messages are shown as a toast, while onFailure uses showAppErrorMessage
        // instead.
        hideProgress()
        showToastMessage(message)
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", position.toString() + "")
        // Works because the adapter was given mProviderList itself, so grid positions match list
        // indexes.
        val mModel: ProviderItem = mProviderList[position]
        val pos = mModel.id.toInt()
        // Ids 29 to 31 get a check_plan_type on the shared list item. For example, id 30 becomes
        // "ntc_voice_service" and is then routed to the NTC plans screen.
        if (pos == 29) {
            mModel.check_plan_type = "ntc_data_service"
        } else if (pos == 30) {
            mModel.check_plan_type = "ntc_voice_service"
        } else if (pos == 31) {
            mModel.check_plan_type = "ntc_recommended_service"
        }
        // Serialized after check_plan_type is set, so the next screen receives that value in the
        // DATA extra.
        val strData = Gson().toJson(mModel)

        // The exact ids 7 and 13 are tested before the ranges. Both lie in gaps between the ranges
        // below.
        if (mModel.id.toString() == "7") { // electricity pay code
            val recharge = Intent(this, ElectricityPayActivity::class.java)
            recharge.putExtra("title", mModel.provider_name)
            recharge.putExtra(DATA, strData)
            startActivity(recharge)

        } else if (mModel.id.toString() == "13") { // NCell recharge
            val rechargeNcell = Intent(this, NepalNCellRechargeActivity::class.java)
            rechargeNcell.putExtra("title", mModel.provider_name)
            rechargeNcell.putExtra(DATA, strData)
            startActivity(rechargeNcell)

        } else if (pos > 0 && pos <= 6) { // Nepal recharge, fixed or range
            // For example, id 4 with plan_type "fixed" opens the fixed screen. Any other plan_type
            // opens the range screen.
            if (mModel.plan_type.toString() == "fixed") {
                val recharge = Intent(this, NepalRechargeFixedActivity::class.java)
                recharge.putExtra("title", mModel.provider_name)
                recharge.putExtra(DATA, strData)
                startActivity(recharge)
            } else {
                val recharge = Intent(this, NepalRechargeRangeActivity::class.java)
                recharge.putExtra("title", mModel.provider_name)
                recharge.putExtra(DATA, strData)
                startActivity(recharge)
            }
        } else if (pos > 7 && pos <= 12) { // Nepal's Internet Activity
            // Covers ids 8 to 12.
            val recharge = Intent(this, NepalInternetPayActivity::class.java)
            recharge.putExtra("title", mModel.provider_name)
            recharge.putExtra(DATA, strData)
            startActivity(recharge)

        } else if (pos > 13 && pos <= 28) { // India recharge
            // Covers ids 14 to 28.
            val recharge = Intent(this, IndiaRechargeActivity::class.java)
            recharge.putExtra("title", mModel.provider_name)
            recharge.putExtra(DATA, strData)
            startActivity(recharge)

        } else if (pos > 28 && pos <= 31) { // NTC plans
            // Ids 0 or lower, and ids above 31, match no branch and start no screen.
            val recharge = Intent(this, NTCPlansRechargeActivity::class.java)
            recharge.putExtra("title", mModel.provider_name)
            recharge.putExtra(DATA, strData)
            startActivity(recharge)
        }
    }

}
