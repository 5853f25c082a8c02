/*
 * Lets the user search for other users by typing, and opens the send-money screen for the one they
 * pick. Edits to the search box are debounced, then either clear the list (empty text) or start a
 * search through the view model. The view model reports back through the SearchListener callbacks
 * this activity implements. Results are stored in userList and passed to the adapter, and a tap
 * reads userList by row position, so both must always hold the same list.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.widget.RxTextView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.databinding.ActivitySearchUserBinding
import com.lanbefen.dsewa.ui.adapters.SearchUserAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.SearchListener
import com.lanbefen.dsewa.ui.viewmodel.SearchViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.hideKeyboard
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import rx.Subscription
import rx.functions.Action1
import java.util.concurrent.TimeUnit

class SearchUserActivity : BaseActivity(),
    KodeinAware,
    SearchListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    var viewModel: SearchViewModel? = null
    private var binding: ActivitySearchUserBinding? = null
    var mAdapter: SearchUserAdapter? = null
    var userList: ArrayList<User> = arrayListOf()
    /**
     * Kept so onDestroy can stop the text-change stream, which otherwise keeps emitting into this
     * activity.
     */
    private var searchSubscription: Subscription? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_search_user
        )
        viewModel = ViewModelProvider(this, factory).get(SearchViewModel::class.java)
        // Set before any text can arrive, so that onStarted, onSuccess and the failure callbacks
        // reach this activity.
        viewModel!!.authListener = this
        binding!!.ivBack.setOnClickListener {
            hideKeyboard(this)
            onBackPressed()
        }
        mAdapter = SearchUserAdapter(this, this)

        binding!!.rvUsers.adapter = mAdapter
        searchSubscription = RxTextView.textChanges(binding!!.etSearch)
            .debounce(1, TimeUnit.SECONDS) // wait for a 1 sec pause in typing before emitting the string
            .subscribe(object : Action1<CharSequence> {
                override fun call(event: CharSequence?) {
                    printLog("TAG", "Stopped typing!")
                    // Clearing the box emits an empty string, which clears the listed results
                    // without running a search.
                    if (event != null) {
                        val textString = event.toString()
                        // RxJava's debounce emits on a background scheduler by default, so the
                        // adapter and view model calls are moved to the main thread.
                        runOnUiThread {
                            if (textString.isEmpty()) {
                                userList = arrayListOf()
                                mAdapter!!.setAppList(userList)
                            } else {
                                viewModel!!.search(textString)
                            }
                        }
                    }
                }
            })
    }


    /**
     * Called when the view model begins a search, so progress is shown until a success or failure
     * callback hides it.
     */
    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess(users: ArrayList<User>) {
        hideProgress()
        // An empty result clears the list and adapter, so userList and the adapter's rows stay
        // the same list.
        if (users.isNotEmpty()) {
            userList = users
            mAdapter!!.setAppList(userList)
        } else {
            userList = arrayListOf()
            mAdapter!!.setAppList(userList)
        }
    }


    override fun onLoadImage(image: String, imageView: ImageView) {
        hideProgress()

        // The gallery drawable is shown while the image loads and also if it fails to load.
        Glide.with(this)
            .load(image)
            .placeholder(R.drawable.gallery)
            .error(R.drawable.gallery)
            .into(imageView)


    }

    /**
     * Shows the failure through the app's error-message helper rather than a toast.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onCategoryClick(position: Int) {
        printLog("onCategoryClick", "" + position)
        // The position comes from the adapter, so it indexes the same list that was last passed to
        // setAppList.
        val user = userList[position]
        hideKeyboard(this)
        val intent = Intent(this, SendMoneyActivity::class.java)
        intent.putExtra("number", user.mobile)
        intent.putExtra(AppConstants.USER_ID, user.id)
        startActivity(intent)
        // Finishing removes the search screen from the back stack, so going back from
        // SendMoneyActivity skips it.
        finish()
    }

    override fun onPinVerified() {

    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Unsubscribes before super.onDestroy so that no debounced text reaches the view model or
        // adapter after the activity is gone.
        searchSubscription?.unsubscribe()
        super.onDestroy()
    }
}
