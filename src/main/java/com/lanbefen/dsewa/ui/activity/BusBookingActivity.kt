/*
 * Collects a bus trip's start point, destination, date and time, then sends them as a booking
 * request through the view model. Start and destination come from fixed lists shown in a bottom
 * sheet. The shared `type` field records which field opened the sheet, so `onOptionClicked` writes
 * the pick into the right value. Date and time arrive through picker callbacks into `mDate` and
 * `mTime`. Submit checks all four values in order, and only then builds the request body and sends
 * it on `lifecycleScope`, reporting the outcome as a message or toast.
 */
package com.lanbefen.dsewa.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.databinding.ActivityBusBookingBinding
import com.lanbefen.dsewa.ui.adapters.BusbookingDataAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.BusBookinListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.isValidString
import com.lanbefen.dsewa.util.openDateCalendar
import com.lanbefen.dsewa.util.openTimePicker
import com.lanbefen.dsewa.util.toast
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * The activity passes itself as `this` to the adapter and to the date and time pickers, so it
 * implements their listener interfaces to receive the selections.
 */
class BusBookingActivity : BaseActivity(), KodeinAware, BusBookinListener,
    DateImageListener, MPinDialogListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()


    private var viewModel: AddMoneyViewModel? = null
    private var binding: ActivityBusBookingBinding? = null
    /**
     * These stay empty until a picker or sheet callback fills them, and submit treats all four as
     * required.
     */
    private var mFrom=""
    private var mTo=""
    private var mDate=""
    private var mTime=""
    private var mFromList = ArrayList<String>()
    private var mToList = ArrayList<String>()
    private lateinit var mAdapter: BusbookingDataAdapter
    private val FROM="from"
    private var TO="to"
    /**
     * Set to `FROM` or `TO` by whichever field was tapped last and read in `onOptionClicked`, so a
     * pick goes to the start location unless the To field opened the sheet.
     */
    private var type=FROM
    private var bottomSheetBehavior:BottomSheetBehavior<LinearLayout>?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bus_booking)
        viewModel = ViewModelProvider(this, factory).get(AddMoneyViewModel::class.java)
        bottomSheetBehavior= BottomSheetBehavior.from<LinearLayout>(binding!!.bottomSheetLayout)
       // Hidden at start so the sheet appears only after tapping the From or To field.
       bottomSheetBehavior!!.state=BottomSheetBehavior.STATE_HIDDEN
        mAdapter= BusbookingDataAdapter(this,this)
        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding!!.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state=BottomSheetBehavior.STATE_HIDDEN
        }
        mFromList.add("Mumbai")
        mFromList.add("Surat")
        mFromList.add("Ahmedabad")
        mFromList.add("Vapi")

        mToList.add("Sunauli Border,")
        mToList.add("Kirishna Nagar Border")
        mToList.add("Rupadhiya Border")
        mToList.add("Gaurifanta border")

        binding!!.etFrom.setOnClickListener {
            type=FROM
            // Both fields reuse the one adapter instance, and `setAppList` swaps its contents to
            // the matching list each time the sheet opens.
            binding!!.rvOfficeItem.adapter=mAdapter
            mAdapter.setAppList(mFromList)
            bottomSheetBehavior!!.state=BottomSheetBehavior.STATE_EXPANDED
        }

        binding!!.etTo.setOnClickListener {
            type=TO
            binding!!.rvOfficeItem.adapter=mAdapter
            mAdapter.setAppList(mToList)
            bottomSheetBehavior!!.state=BottomSheetBehavior.STATE_EXPANDED
        }

        binding!!.submit.setOnClickListener {

            // The nested checks report only the first missing value, in the order start, end,
            // date, time. For example, with start and date set but no end, only the end-location
            // message is shown.
            if(isValidString(mFrom))
            {
                if(isValidString(mTo))
                {
                    if(isValidString(mDate))
                    {
                        if(isValidString(mTime))
                        {
                            bookBus()
                        }
                        else {
                            showMessage(getString(R.string.please_select_travel_time))
                        }
                    } else {
                        showMessage(getString(R.string.please_select_travel_date))
                    }

                }
                else
                {
                    showMessage(getString(R.string.please_select_end_location))
                }
            }
            else
            {
                showMessage(getString(R.string.please_select_start_location))
            }
        }
        binding!!.etDate.setOnClickListener {
            val dateFormat = getString(R.string.date_format_picker)
            openDateCalendar("type_expiry",this,this,dateFormat)
        }
        binding!!.etTime.setOnClickListener {
            val dateFormat = getString(R.string.time_format_picker)
            openTimePicker(this,dateFormat,this)
        }
    }

    override fun onOptionClicked(data: String) {
        // The sheet closes first, then the choice is stored in `mFrom` or `mTo` and shown in the
        // matching field.
        bottomSheetBehavior!!.state=BottomSheetBehavior.STATE_HIDDEN
        if(type==FROM)
        {
            mFrom=data
            binding!!.etFrom.setText(mFrom)
        }
        else
        {
            mTo=data
            binding!!.etTo.setText(mTo)
        }
    }

    override fun onTimeSelected(format: String) {
        mTime=format
        binding!!.etTime.setText(mTime)
    }

    override fun onDateSelected(date: String) {
        mDate=date
        binding!!.etDate.setText(mDate)
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

    }

    override fun createMpin() {

    }

    override fun onBackPressed() {
        finish()
    }
    /**
     * Passes the entered PIN straight to the view model.
     */
    override fun verifyMpin(mPin: String) {
        viewModel!!.verifyMpin(mPin)
    }

    /**
     * Runs only after submit has found all four values present.
     */
    private fun bookBus() {
        showProgress(true)
        val body = HashMap<String,Any>()
        body["from"]=mFrom
        body["destination"]=mTo
        // Date and time are joined with one space under a single key, so a date D and a time T are
        // sent as "D T".
        body["date"]=mDate+" "+mTime
        // Launched on `lifecycleScope`, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            try {
                val response = viewModel!!.bookBus(body)
                // `hideProgress` is called on the success path and in each catch, so the progress
                // indicator clears however the call ends.
                hideProgress()
                if (response.success) {
                    // A successful response shows the coming-soon message and no booking details.
                    showMessage(getString(R.string.coming_soon))
                } else {
                    this@BusBookingActivity.toast("" +response.message)
                }
            } catch (e: ApiException) {
                hideProgress()
                e.printStackTrace()
                this@BusBookingActivity.toast("" + e.message!!)
            } catch (e: NoInternetException) {
                hideProgress()
                e.printStackTrace()
                this@BusBookingActivity.toast("" + e.message!!)
            } catch (e: Exception) {
                hideProgress()
                e.printStackTrace()
                this@BusBookingActivity.toast("" + e.message)
            }
        }
    }
}
