/*
 * Runs the launch screen: it sets up full-screen drawing, binds SplashViewModel, stores a referral
 * code from a Branch session and applies the observed app language, then fetches Firebase Remote
 * Config. After activation, the remote new_version is compared with the installed version code. An
 * older install gets a non-cancelable update dialog; otherwise, or when the fetch fails, the
 * activity waits for the view model's SplashActivity state. That state starts the admin key
 * request, which sets the map key and then opens HomeActivity or LoginActivity depending on
 * viewModel.isLogin().
 */
package com.lanbefen.dsewa.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.databinding.ActivitySplashBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.viewmodel.SplashViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.changeLanguage
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.toast
import io.branch.referral.Branch
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SplashActivity : BaseActivity(), KodeinAware {

    private lateinit var binding: ActivitySplashBinding
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    private lateinit var viewModel: SplashViewModel

    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()

    /**
     * Remote Config key holding the newest published version code, read as a Long and compared
     * against the installed versionCode in checkForUpdate.
     */
    private val NEW_VERSION = "new_version"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Three API bands: R and above turn off decor fitting so content draws behind the system
        // bars; below 16 the window FLAG_FULLSCREEN flag is used; in between,
        // SYSTEM_UI_FLAG_FULLSCREEN on the decor view hides the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
        } else {
            if (Build.VERSION.SDK_INT < 16) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            } else {
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        viewModel = ViewModelProvider(this, factory).get(
            SplashViewModel::class.java
        )
        binding.viewmodel = viewModel

        // Written on every launch, before any navigation decision is made.
        viewModel.preference.setStringValue("first_time", "true")

        val branch: Branch = Branch.getInstance(applicationContext)
        // Runs when the Branch session finishes. Only an error-free result whose params contain
        // referCode writes refere_code, so a launch without that key leaves the stored value as it
        // was.
        val listener = Branch.BranchReferralInitListener { referringParams, error ->
            if (error == null) {
                printLog("onInitFinished : ", "  ->  $referringParams")
                if (referringParams != null && referringParams.has("referCode")) {
                    val referalCode = referringParams.get("referCode").toString()
                    printLog(
                        "referalCode",
                        referalCode
                    )
                    viewModel.preference.setStringValue("refere_code", referalCode)
                }
            } else {
                Log.i("MyApp", error.getMessage())
            }
        }
        // Passing intent.data lets Branch read the link that opened this activity.
        branch.initSession(listener, intent.data, this)

        // Re-applies the locale each time the observed language changes while this activity is
        // alive; a null value is skipped.
        viewModel.myAppLanguage.observe(this,
            Observer { myAppLanguage ->
                myAppLanguage?.let {
                    changeLanguage(this, it.language!!)
                }

            })

        initFirebaseRemoteConfig()
    }

    /**
     * Does not navigate by itself: it clears the progress indicator and starts the admin key
     * request, whose success path calls mainAction.
     */
    private fun goToMainActivity(){
        hideProgress()
        getAdminKeyData()
    }

    private fun mainAction() {
        // Both targets clear the task, so Back from home or login does not return to this screen.
        if (viewModel.isLogin())
            onHome()
        else
            onLogin()

    }

    fun onLogin() {
        val intent = Intent(this@SplashActivity, LoginActivity::class.java)
        intent.flags=
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun onHome() {
        val intent = Intent(this@SplashActivity, HomeActivity::class.java)
        intent.flags=
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun initFirebaseRemoteConfig(){
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        // An empty settings builder keeps the library defaults, and the values in
        // remote_config_default apply until fetched values are activated.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default)

        // Fetched values younger than 3600 seconds are served from cache instead of a new request.
        val cacheExpiration: Long = 3600 // 1 hour in seconds.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
            .addOnCompleteListener(OnCompleteListener<Void?> { task ->
                if (task.isSuccessful) {
                    printLog("Sucess : ", "Fetch Succeeded")
                    // checkForUpdate runs once activation completes, whether or not activate
                    // itself succeeded.
                    mFirebaseRemoteConfig.activate().addOnCompleteListener {
                        checkForUpdate()
                    }
                }else{
                    printLog("Sucess : ", "Fetch Failed")
                    // A failed fetch skips the version check and goes straight to the normal flow.
                    startTime()
                }
            })

    }

    private fun startTime() {
        // Only the SplashActivity state continues; any other state emitted by the live data is
        // ignored. Using this activity as the owner ties the observer to its lifecycle.
        viewModel.getLiveData().observe(this, Observer { splashState ->
            if (splashState is SplashViewModel.SplashState.SplashActivity) {
                goToMainActivity()
            }
        })
    }

    private fun checkForUpdate(){
        // Example: a new_version of 12 with an installed versionCode of 10 shows the update
        // dialog; 10 against 10 goes on to startTime.
        val latestAppVersion: Long = mFirebaseRemoteConfig.getLong(NEW_VERSION)
        val currentVersionCode = getCurrentVersionCode()
        printLog("latestAppVersion ", "$latestAppVersion Current version : $currentVersionCode")
        // If the package info could not be read, the current version is -1, so any remote value of
        // 0 or more shows the dialog.
        if (getCurrentVersionCode() < latestAppVersion) {
            //show a dialog to update your app

            try {
                // This branch never calls startTime; the non-cancelable dialog ends the launch
                // flow, and its OK button only opens the store listing.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.please_update))
                    .setMessage(getString(R.string.new_version_available))
                    .setPositiveButton(android.R.string.ok) { dialog, which ->
                        val appPackageName = packageName
                        // The market: URI opens the Play Store app; if no activity handles it, the
                        // https listing URL is opened instead.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$appPackageName")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                )
                            )
                            anfe.printStackTrace()
                        }
                    }
                    .setCancelable(false)
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            printLog("Splash ", "This app is already upto date")
            startTime()
        }
    }

    //get current version code
    private fun getCurrentVersionCode(): Long {
        try {
            // Flags 0 asks for no extra package data; the int versionCode is widened to Long for
            // the comparison.
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            return pInfo.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // -1 marks that the package info could not be read.
        return -1
    }

    private fun getAdminKeyData() {
        // Progress is hidden on every exit of the coroutine: once the response arrives, or in each
        // catch.
        showProgress(true)

        lifecycleScope.launch {

            try {
                val keysresponse = viewModel.getAdminKeyData()
                hideProgress()
                // When success is false, nothing further happens: no navigation and no message.
                if (keysresponse.success) {
                    keysresponse.data?.let { admin ->
                        if(!admin.isEmpty()){
                            // Each entry whose meta_key is map_api_key overwrites MAP_KEY, so with
                            // duplicates the last one wins. An empty or null list leaves MAP_KEY
                            // unchanged and still reaches mainAction.
                            for(i in 0 until admin.size) {
                                if(admin[i].meta_key=="map_api_key"){
                                    AppConstants.MAP_KEY = admin[i].meta_value
                                }
                            }
                        }
                    }
                    mainAction()
                }

            } catch (e: ApiException) {
                // ApiException and NoInternetException are caught before the general Exception.
                // All three paths hide progress and toast the message, or an empty string when it
                // is null, and none of them navigate.
                hideProgress()
                e.printStackTrace()
                this@SplashActivity.toast("" + (e.message ?: ""))
            } catch (e: NoInternetException) {
                hideProgress()
                e.printStackTrace()
                this@SplashActivity.toast("" + (e.message ?: ""))
            } catch (e: Exception) {
                hideProgress()
                e.printStackTrace()
                this@SplashActivity.toast("" + (e.message ?: ""))
            }
        }


    }

}
