/*
 * Drives the settings screen: it inflates a data-bound layout, attaches a SettingViewModel built
 * by the injected factory, and fills the points label and the stored referral code from the
 * observed logged-in user. Row clicks launch account activities or open web pages. The share row
 * turns the stored referral code into a short deep link and passes it to the share helper. One
 * progress indicator is shown when a link build or a viewmodel operation starts, and hidden by the
 * link result or by the listener callbacks. onCreateView must run before onViewCreated, because
 * every later step dereferences binding with !!.
 */
package com.lanbefen.dsewa.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.databinding.FragmentSettingBinding
import com.lanbefen.dsewa.ui.activity.BankDetailsActivity
import com.lanbefen.dsewa.ui.activity.ChangePasswordActivity
import com.lanbefen.dsewa.ui.activity.HelpLineActivity
import com.lanbefen.dsewa.ui.activity.ReportsActivity
import com.lanbefen.dsewa.ui.activity.TalkToAdminActivity
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.SettingListener
import com.lanbefen.dsewa.ui.viewmodel.SettingViewModel
import com.lanbefen.dsewa.util.openWebUrl
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.share
import com.lanbefen.dsewa.util.showAppErrorMessage
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import java.util.Calendar
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class SettingFragment : BaseFragment(), KodeinAware, SettingListener {

    override val kodein by kodein()

    private lateinit var viewModel: SettingViewModel
    /**
     * Resolved by Kodein the first time it is read, which happens in onCreateView, so the
     * fragment's kodein must be available by then.
     */
    private val factory: MainViewModelFactory by instance()

    private var binding: FragmentSettingBinding?=null

    private var address = ""

    private  val NAMETAG = SettingFragment::class.java.simpleName
    /**
     * Starts empty, so tapping share does nothing until the user observer has stored a non-null
     * code.
     */
    private var referalCode = ""
    private var whiteColor = 0
    private var greyColor = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        greyColor = ContextCompat.getColor(requireContext(),R.color.text_color_light_gray)
        whiteColor = ContextCompat.getColor(requireContext(),R.color.white)
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);

        viewModel = ViewModelProvider(this, factory).get(SettingViewModel::class.java)


        binding!!.viewmodel=viewModel
        binding!!.lifecycleOwner=this

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and never reach a
        // cleared binding.
        viewModel.loggedInUser.observe(viewLifecycleOwner, Observer { user ->
            if (user != null) {

                printLog(NAMETAG,Gson().toJson(user))

                if(user.referal_points != null && user.referal_points!!.length!=0){

                    binding!!.tvPoint.text= user.referal_points!!.toString()
                }
                // Runs after the points check, so it wins: points "150" with converted "yes" shows
                // Redeemed. If points are null or empty and not converted, the label keeps the
                // layout's text.
                if(user.referal_points_converted != null && user.referal_points_converted!!.equals("yes")){

                    binding!!.tvPoint.text= "Redeemed"
                }
                // A null code leaves the previously stored code in place.
                if(user.referal_code != null){

                    referalCode= user.referal_code!!
                }

            }
        })

        binding!!.rlChangePassword.setOnClickListener {

            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }

        binding!!.helpline.setOnClickListener {

            startActivity(Intent(requireContext(), HelpLineActivity::class.java))
        }
        binding!!.talkToAdmin.setOnClickListener {

            startActivity(Intent(requireContext(), TalkToAdminActivity::class.java))
        }

        binding!!.reports.setOnClickListener {

            startActivity(Intent(requireContext(), ReportsActivity::class.java))
        }

        binding!!.bankDetail.setOnClickListener {

            startActivity(Intent(requireContext(), BankDetailsActivity::class.java))
        }


        binding!!.share.setOnClickListener {
            createAppLink(referalCode)
        }

        binding!!.llYoutubeVideo.setOnClickListener {

            openWebUrl(requireContext(),"https://videos.example/playlist")
        }

        binding!!.llFacebookLike.setOnClickListener {

            openWebUrl(requireContext(),"https://social.example/page/")
        }
    }

    private fun createAppLink(referCode: String?) {
        // Null or empty codes return silently, with no progress shown and no link request made.
        if (referCode != null && referCode.isNotEmpty()) {


            try {
                // Shown before the build starts; both exits, the link callback and the catch
                // block, hide it again.
                showProgress(true)

                val buo = BranchUniversalObject()
                    .setCanonicalIdentifier(requireActivity().packageName + ":content/12345")
                    .setTitle(getString(R.string.app_name))
                    .setContentDescription(getString(R.string.refer_text_deeplink) + " " + referCode)
                    .setContentImageUrl("https://images.example/app-icon.png")
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .setContentMetadata(ContentMetadata().addCustomMetadata("referCode", referCode))

                // The referral code travels both in the content metadata and as a control
                // parameter of the link.
                val lp: LinkProperties = LinkProperties()
                    .setChannel("facebook")
                    .setFeature("sharing")
                    .setStage("new user")
                    .addControlParameter("\$desktop_url", "https://play.google.com/store/apps/details?id="+requireContext().packageName)
                    .addControlParameter("refer_code", referCode)
                    .addControlParameter("custom_random", Calendar.getInstance().timeInMillis.toString())

                // The URL arrives later through this callback, which is why progress is hidden
                // here and not after the call returns.
                buo.generateShortUrl(requireActivity(), lp) { url, error ->

                    printLog("onLinkCreate","$error $url")
                    hideProgress()
                    // The fragment may have detached while the link was being built;
                    // requireContext and getString would then throw.
                    if (!isAdded) return@generateShortUrl
                    if (error == null) {
                        val shareBody: String =
                            getString(R.string.refer_text_deeplink) + referCode + "\n" + url
                        share(shareBody, requireContext())
                        printLog("BRANCH SDK", "got my Branch link to share: $url")
                    } else {
                        printLog("BRANCH ERROR", "Error: $error")
                    }

                }
            }catch ( e: Exception){
                hideProgress()
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from any launched activity asks the host to set its
        // bottom text colour again.
        getHomeInstance().setBottomTextColor(1)
    }






    /**
     * Listener callbacks from the viewmodel each end the progress started in onStarted.
     */
    override fun onFailure(message: String) {

        hideProgress()
        showAppErrorMessage(message,requireContext())
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }


    override fun onStarted() {

        showProgress(true)
    }

    /**
     * The error is shown to the user first, and then the host performs its logout regardless.
     */
    override fun onLogOutError(message: String) {

        hideProgress()
        showToastMessage(message)
        getHomeInstance().LogOut()
    }

    /**
     * A successful operation only dismisses progress; the screen refreshes through the
     * loggedInUser observer instead.
     */
    override fun onSuccess(user: User) {
        hideProgress()
    }
}
