/*
 * Shows the user's notifications as a paged list that grows as it is scrolled. onCreateView sets
 * this fragment as the view model's listener, and onViewCreated asks for page 1 and attaches
 * Paginate to the list. Results come back through onStarted, onSuccess and the failure callbacks.
 * The fields page, isLoadingItems, isLastPage and isFirstTime are shared between those callbacks
 * and the Paginate callbacks, and they decide which page is asked for next and when paging stops.
 */
package com.lanbefen.dsewa.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.responses.notification.NotificationItemData
import com.lanbefen.dsewa.data.responses.notification.Notifications
import com.lanbefen.dsewa.databinding.FragmentNotificationBinding
import com.lanbefen.dsewa.ui.adapters.NotificationAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.NotificationListener
import com.lanbefen.dsewa.ui.viewmodel.NotificationViewModel
import com.lanbefen.dsewa.util.VH
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class NotificationFragment : BaseFragment(), KodeinAware, NotificationListener {
    private var binding: FragmentNotificationBinding? = null
    private var gson: Gson? = null
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: NotificationViewModel

    private lateinit var mHistoryAdapter: NotificationAdapter
    private var mOrderList = arrayListOf<NotificationItemData>()
    private var isLoadingItems = false
    private var isLastPage = false
    private var page = 1
    private var limit = 10
    private var isFirstTime = true
    private val NAMETAG = NotificationFragment::class.java.simpleName
    /**
     * Paginate calls onLoadMore only while isLoading is false and hasLoadedAllItems is false, so
     * these two flags are what gate each further request.
     */
    val callbacks: Paginate.Callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            // Until the first response arrives, isFirstTime stays true, so a load-more fired while
            // page 1 is still pending does not move page past 1.
            if (!isFirstTime) {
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        gson = Gson()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false)
        viewModel = ViewModelProvider(this, factory).get(NotificationViewModel::class.java)
        binding!!.viewmodel = viewModel
        // The listener must be set before onViewCreated calls hitApi, otherwise the view model
        // would have no listener to report the first page to.
        viewModel!!.authListener = this
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loggedInUser.observe(viewLifecycleOwner, object : Observer<User?> {
            override fun onChanged(user: User?) {
                if (user != null) {
                    printLog(NAMETAG, Gson().toJson(user))
                }
            }
        })

        mHistoryAdapter = NotificationAdapter(requireContext(),this)

        val llm = LinearLayoutManager(requireContext())
        llm.orientation = LinearLayoutManager.VERTICAL
        binding!!.rvOrders.layoutManager = llm
        binding!!.rvOrders.adapter = mHistoryAdapter
        // page is still 1 here, so this is the first request; later pages are only asked for
        // through onLoadMore.
        hitApi()
        //pagination
        Paginate.with(binding!!.rvOrders, callbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
    }

    fun hitApi()
    {
        // The view model reports back through onStarted, onSuccess, onFailure, onFailureMessage or
        // onLogOutError on this fragment.
        viewModel!!.getNoifications(page,limit)
    }

    override fun onResume() {
        super.onResume()
        getHomeInstance().setBottomTextColor(3)
    }

    //show the list when there is data, otherwise the no-data text
    private fun setAcceptedOrderList() {
        // The adapter is given the whole gathered list each time, not only the newest page.
        if (mOrderList != null && mOrderList!!.isNotEmpty()) {
            mHistoryAdapter!!.setAppList(mOrderList!!)
            binding!!.rvOrders.visibility = View.VISIBLE
            binding!!.tvNoData.visibility = View.GONE
        } else {
            binding!!.rvOrders.visibility = View.GONE
            binding!!.tvNoData.visibility = View.VISIBLE
        }
    }

    override fun onLoadImage(imageUrl: String, imageView: ImageView) {
        // Images are loaded at a fixed 80 by 80 size, and the placeholder is shown both while
        // loading and on error.
        Glide.with(requireContext())
            .load(imageUrl)
            .placeholder(R.drawable.ic_user_placeholder)
            .error(R.drawable.ic_user_placeholder)
            .override(80, 80)
            .into(imageView)
    }


    //pagination
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(view)
        }

        /**
         * The loading row has no data, so there is nothing to bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }
    override fun onStarted() {
        showProgress(true)
    }
    override fun onCategoryClick(
        liveOrder: JsonObject,
        from: String
    ) {

        gson!!.toJson(liveOrder)

    }
    override fun onSuccess(myOrders: Notifications) {
        hideProgress()
        isLoadingItems = false
        // For example, with last_page 5, page 2 leaves more to load, while page 5 or any page
        // above 5 marks the end. Every branch clears isFirstTime, which lets paging start.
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
        // A response for page 1 replaces the list, so a fresh load does not keep old rows; later
        // pages are added to the end.
        if (myOrders.data != null && myOrders.data.isNotEmpty()) {
            if (page == 1) {
                mOrderList = ArrayList()
                mOrderList!!.clear()
                mOrderList!!.addAll(myOrders.data)
            } else {
                mOrderList!!.addAll(myOrders!!.data)
            }
        } else {
            // An empty page ends paging whatever last_page says. If it was page 1, the list is
            // emptied so the no-data text shows.
            if (page == 1) {
                mOrderList = ArrayList()
            }
            isLastPage = true
        }
        setAcceptedOrderList()
    }

    override fun onFailure(message: String) {
        // Only a failed load-more request steps page back, so the next onLoadMore asks for the
        // same page again. If the first request fails, isFirstTime stays true and paging stays
        // blocked.
        if (isLoadingItems) {
            page--
            isLoadingItems = false
        }
        // requireContext throws if the fragment is no longer attached, and the catch keeps that
        // from crashing the app.
        try {
            hideProgress()
            showAppErrorMessage(message, requireContext())
        } catch (es: Exception) {
            es.printStackTrace()
        }
    }

    override fun onFailureMessage(message: String) {
        try {
            hideProgress()
            showToastMessage(message)
        } catch (es: Exception) {
            es.printStackTrace()
        }
    }
    override fun onLogOutError(message: String)
    {
        try {
            hideProgress()
            showToastMessage(message)
            // After the message is shown, the host screen is told to log the user out.
            getHomeInstance().LogOut()
        }catch (es:Exception)
        {
            es.printStackTrace()
        }
    }
}
