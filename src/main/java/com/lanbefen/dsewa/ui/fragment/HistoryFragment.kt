/*
 * Shows a fixed list of history categories in a vertical RecyclerView and opens a matching screen
 * when a row is tapped. onCreateView inflates the binding and builds NotificationViewModel through
 * the injected factory. onViewCreated then fills the list from getHistoryList and sets the
 * adapter, passing the fragment as its HistoryListener so that row taps come back to
 * onStaticCategoryClick. That handler compares the tapped item's title with string resources,
 * starts the matching activity, and passes the same string under "key_title".
 */
package com.lanbefen.dsewa.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lanbefen.dsewa.IconPojo
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.databinding.FragmentNotificationBinding
import com.lanbefen.dsewa.ui.activity.AddMoneyHistoryActivity
import com.lanbefen.dsewa.ui.activity.IndianHistoryActivity
import com.lanbefen.dsewa.ui.activity.MyOrdersActivity
import com.lanbefen.dsewa.ui.activity.RemittanceHsitoryActivity
import com.lanbefen.dsewa.ui.activity.RemittanceWalletHsitoryActivity
import com.lanbefen.dsewa.ui.activity.WalletHistoryActivity
import com.lanbefen.dsewa.ui.adapters.HistoryItemAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.HistoryListener
import com.lanbefen.dsewa.ui.viewmodel.NotificationViewModel
import com.lanbefen.dsewa.util.getHistoryList
import com.lanbefen.dsewa.util.printLog

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class HistoryFragment : BaseFragment(),KodeinAware,  HistoryListener {
    /**
     * Set in onCreateView and read with !! afterwards, so every later use must come after
     * onCreateView.
     */
    private var binding: FragmentNotificationBinding? = null
    /**
     * Assigned in onCreateView, so the observe call in onViewCreated depends on that lifecycle
     * order.
     */
    private lateinit var viewModel: NotificationViewModel
    override val kodein: Kodein by kodein()
    /**
     * Resolved from the Kodein container on first access, which happens inside onCreateView.
     */
    private val factory: MainViewModelFactory by instance()
    private lateinit var gson: Gson

    private lateinit var mHistoryAdapter: HistoryItemAdapter

    /**
     * The adapter receives this same list in onViewCreated, and onStaticCategoryClick indexes into
     * it, so the adapter's positions must match this list.
     */
    private var mStaticCategoryList = arrayListOf<IconPojo>()

    private var page = 1
    private var limit = 10
    private var isLoadingItems = false
    private var isLastPage = false
    private var isFirstTime = true
    private val NAMETAG = HistoryFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        gson = Gson()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false)
        // Scoped to the fragment rather than its view, so the same ViewModel is returned when the
        // view is recreated.
        viewModel = ViewModelProvider(this, factory).get(NotificationViewModel::class.java)
        binding!!.viewmodel = viewModel
        // Lets LiveData bound in the layout update the views; the owner is the fragment itself,
        // not viewLifecycleOwner.
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed; it
        // only logs non-null users as JSON.
        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer {
            if (it!=null){
                printLog(NAMETAG, Gson().toJson(it))
            }
        })


        binding!!.tvTitle.setText(getString(R.string.history))

        // Rebuilt each time the view is created, so returning from the back stack produces a fresh
        // list.
        mStaticCategoryList = getHistoryList(requireContext())
        // Passing this as the listener routes row taps back to onStaticCategoryClick.
        mHistoryAdapter = HistoryItemAdapter(requireContext(), mStaticCategoryList, this)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding!!.rvOrders.layoutManager = linearLayoutManager
        binding!!.rvOrders.adapter = mHistoryAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so it runs again after coming back from any of the history
        // activities.
        getHomeInstance().setBottomTextColor(3)
    }

    /**
     * position must be a valid index into mStaticCategoryList. Matching is done on display text,
     * so a title that matches no branch does nothing.
     */
    override fun onStaticCategoryClick(position: Int) {
        printLog("onStaticCategoryClick", " ->  $position")

      // The first matching branch wins. For example, a row whose title equals the my_order string
      // opens MyOrdersActivity with key_title set to that same string.
      if (mStaticCategoryList[position].title == getString(R.string.my_order)) {

            startActivity(
                Intent(requireContext(), MyOrdersActivity::class.java)
                    .putExtra("key_title", getString(R.string.my_order))
            )
        }
        else if (mStaticCategoryList[position].title == getString(R.string.add_money_history)) {

            startActivity(
                Intent(requireContext(), AddMoneyHistoryActivity::class.java)
                    .putExtra("key_title", getString(R.string.add_money_history))
            )
        }
        else if (mStaticCategoryList[position].title == getString(R.string.indian_recharge_history)) {

            startActivity(
                Intent(requireContext(), IndianHistoryActivity::class.java)
                    .putExtra("key_title", getString(R.string.indian_recharge_history))
            )
        }
        else if (mStaticCategoryList[position].title == getString(R.string.remiitance_history)) {

            startActivity(
                Intent(requireContext(), RemittanceHsitoryActivity::class.java)
                    .putExtra("key_title", getString(R.string.remiitance_history))
            )
        }
        else if (mStaticCategoryList[position].title == getString(R.string.wallet_history)) {
            startActivity(
                Intent(requireContext(), WalletHistoryActivity::class.java)
                    .putExtra("key_title", getString(R.string.wallet_history))
            )
        }
        else if (mStaticCategoryList[position].title == getString(R.string.remitt_wallet_history)) {
            startActivity(
                Intent(requireContext(), RemittanceWalletHsitoryActivity::class.java)
                    .putExtra("key_title", getString(R.string.remitt_wallet_history))
            )
        }
        else if (mStaticCategoryList[position].title == getString(R.string.recharge_history_nepal)) {
          // Opens the same activity as the my_order branch; only the key_title value differs.
          startActivity(
              Intent(requireContext(), MyOrdersActivity::class.java)
                  .putExtra("key_title", getString(R.string.recharge_history_nepal))
          )


        }
        else if (mStaticCategoryList[position].title == getString(R.string.remiitance_history)) {
        }


    }
}
