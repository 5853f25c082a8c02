/*
 * Drives one payment step. It takes a payment response either from the launching intent or from an
 * API call in the view model, then observes the view model's state. Depending on that state, it
 * opens a UPI app through an explicit ACTION_VIEW intent, shows a web page in WebViewFragment, or
 * finishes with a result. The UPI app's reply returns through resultLauncher to
 * handleUpiAppResult, which turns it into an ExitState for pgState. The raw response and
 * deeplinkLaunched are saved across recreation, so a saved response is parsed again instead of
 * repeating the API call, and the app is not opened twice.
 */
package com.valdano.intent.sdk.ui.b2bPg

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import core.AnalyticsManager
import core.ObjectFactory
import core.ObjectFactoryHolder
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import model.UpiAppResponse
import resources.R
import state.ApiResponseState
import state.ExitState
import state.HandleCollect
import state.OpenIntent
import state.OpenWebView
import state.PgApiError
import state.PgParseError
import state.PgUiState
import viewmodel.B2BPgBaseViewModel
import viewmodel.B2BPgV2ViewModel
import viewmodel.B2BPgViewModelFactory
import webview.WebViewFragment

/**
 * Every result this activity sets passes through finishWithResult, so the merchant-result
 * analytics event is sent before each setResult.
 */
internal class B2bPgActivity : BaseActivity() {
    lateinit var b2BPgBaseViewModel: B2BPgBaseViewModel
    /**
     * Set after the UPI app intent is handed to resultLauncher and persisted in
     * onSaveInstanceState, so a recreated activity that receives the same OpenIntent again returns
     * early instead of opening the app a second time.
     */
    var deeplinkLaunched = false
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; the callback routes the UPI app's reply to
     * handleUpiAppResult.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            handleUpiAppResult(activityResult)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the B2BPgV2ViewModel kept for this activity across
        // configuration changes, built by the factory from the object factory and the intent
        // extras; the guard leaves an already assigned field untouched.
        if (!this::b2BPgBaseViewModel.isInitialized) {
            b2BPgBaseViewModel =
                ViewModelProvider(
                    this,
                    B2BPgViewModelFactory(
                        this.objectFactory(),
                        intent?.extras
                    )
                ).get(B2BPgV2ViewModel::class.java)
        }

        // Saved state wins over the intent: after recreation the stored response is used, falling
        // back to the intent value when none was saved.
        var initialResponse = intent.getStringExtra("B2B_PG_Response")
        savedInstanceState?.apply {
            deeplinkLaunched = getBoolean("deeplink_launched", false)
            initialResponse =
                getString("B2B_PG_Response", initialResponse)
        }

        b2BPgBaseViewModel.run {
            progressVisible.i(true)
            b2bPgResponse = initialResponse
            // A non-blank response means the payment call already happened, so it is parsed
            // directly; otherwise the cast holds because the provider was asked for
            // B2BPgV2ViewModel, and the API call runs on the IO dispatcher.
            if (!initialResponse.isNullOrBlank()) {
                Logger.debug("PgBaseVm", "PAY API response detected, not making API call", null)
                handlePayResponse(initialResponse)
            } else {
                Logger.debug("PgBaseVm", "starting PG API call", null)
                val v2ViewModel = this as B2BPgV2ViewModel
                sendEvent("B2B_PG_API_CALL_STARTED")
                v2ViewModel.scope.launch(Dispatchers.IO) {
                    v2ViewModel.callPgApi()
                }
            }
        }
        // Every state the view model exposes, including exits produced inside it, is handled by
        // handleApiResponse.
        b2BPgBaseViewModel.pgState.observe(
            this,
            {
                handleApiResponse(it)
            }
        )

        b2BPgBaseViewModel.progressVisible.observe(
            this,
            { showProgress ->
                setProgressVisible(showProgress)
            }
        )
    }

    /**
     * Only a non-blank response is stored, so an activity recreated before any response arrived
     * starts the API call again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("deeplink_launched", deeplinkLaunched)
        b2BPgBaseViewModel.b2bPgResponse?.takeIf { it.isNotBlank() }?.let {
            outState.putString("B2B_PG_Response", it)
        }
    }

    /**
     * Dispatches on the state kind: ApiResponseState picks the next step from the parsed response,
     * and ExitState builds the merchant result intent; any other state, including null, is
     * ignored.
     */
    private fun handleApiResponse(it: PgUiState?) {
        if (it is ApiResponseState) {
            val response = it.apiResponse
            Logger.debug("PgActivity", "handling api response: $response", null)
            when (response) {
                is PgApiError -> {
                    finishWithError("ERROR_B2B_API_RETURNED_ERROR", response.errorMessage)
                }
                is PgParseError -> {
                    finishWithError("ERROR_SDK_NOT_ABLE_TO_PARSE_B2B_RESPONSE", response.rawResponse)
                }
                is OpenIntent -> {
                    val intentUri = Uri.parse(response.intentUri)
                    val targetAppPackageName = response.targetPackageName

                    // A blank package name ends the flow with an error, but finishWithError does
                    // not return, so control falls through and the isFinishing check below is what
                    // stops the launch.
                    if (targetAppPackageName.isNullOrBlank()) {
                        b2BPgBaseViewModel.sendIntentFailureEvent(
                            intentUri?.toString(),
                            targetAppPackageName,
                            "TARGET_APP_PACKAGE_NAME_NULL"
                        )
                        Logger.debug("PgActivity", "Target app package name is null", null)
                        finishWithError(
                            "ERROR_TARGET_APP_PACKAGE_NAME_IS_NULL",
                            null
                        )
                    } else {
                        if (deeplinkLaunched) {
                            Logger.debug("PgActivity", "app intent was already launched", null)
                            return
                        }
                    }

                    // Setting the package makes the intent explicit, so resolveActivity asks only
                    // whether that one app handles the URI.
                    val intent = Intent(Intent.ACTION_VIEW, intentUri).apply {
                        this.`package` = targetAppPackageName
                    }

                    if (!isFinishing) {
                        if (intent.resolveActivity(packageManager) != null) {
                            val properties = mapOf(
                                "intentUri" to intentUri?.toString(),
                                "targetPackageName" to targetAppPackageName,
                                "merchantAppId" to (ObjectFactory.appContext?.packageName ?: "")
                            )
                            sendEvent("B2B_PG_OPEN_APP_FOR_INTENT_SUCCESS", properties)
                            Logger.debug(
                                "PgActivity",
                                "starting app $targetAppPackageName",
                                null
                            )
                            // Launching through resultLauncher sends the app's reply back to
                            // handleUpiAppResult; the flag is set only on this success path.
                            resultLauncher.launch(intent)
                            deeplinkLaunched = true
                        } else {
                            Logger.debug(
                                "PgActivity",
                                "$targetAppPackageName cannot resolve intent",
                                null
                            )
                            b2BPgBaseViewModel.sendIntentFailureEvent(
                                intentUri?.toString(),
                                targetAppPackageName,
                                "INTENT_RESOLVE_ACTIVITY_NULL"
                            )
                            finishWithError(
                                "ERROR_APP_NOT_FOUND_WITH_GIVEN_PACKAGE_NAME",
                                null
                            )
                        }
                    } else {
                        Logger.debug(
                            "PgActivity",
                            "activity is finishing, cannot launch intent",
                            null
                        )
                    }
                }
                // A collect flow opens no app; the ExitState given to pgState carries result OK
                // and is not marked cancelled.
                HandleCollect -> {
                    sendEvent("B2B_PG_HANDLE_COLLECT")
                    b2BPgBaseViewModel.pgState.k(
                        ExitState(
                            "OK",
                            false,
                            null
                        )
                    )
                }
                is OpenWebView -> {
                    val payUrl = response.url
                    val payPageContext = response.payPageContext
                    val properties = mapOf(
                        "url" to payUrl,
                        "merchantAppId" to (ObjectFactory.appContext?.packageName ?: "")
                    )
                    sendEvent("B2B_PG_WEBVIEW_OPENING_STARTED", properties)

                    // Only a URL that passes isValidOpenUrl gets the progress bar hidden, the page
                    // context stored in the object factory, and the fragment placed in the
                    // fragmentLoad container; a rejected URL becomes the error result.
                    if (payUrl.isNotBlank() && isValidOpenUrl(payUrl)) {
                        Logger.debug("PgActivity", "opening in wv", null)
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        objectFactory().put("payPageContext", payPageContext)
                        supportFragmentManager.beginTransaction()
                            .replace(findViewById<FragmentContainerView>(R.id.fragmentLoad).id,
                                WebViewFragment().apply {
                                    this.arguments = Bundle().apply {
                                        putString("URL", payUrl)
                                        putParcelable("data_factory", this@B2bPgActivity.objectFactory())
                                    }
                                }).commit()
                    } else {
                        finishWithError("ERROR_UNSUPPORTED_WEB_VIEW_URL_ERROR", payUrl)
                    }
                }
            }
        } else if (it is ExitState) {
            // The transaction result goes in key_txn_result and any extra bundle is merged in;
            // only an explicit true for wasCancelled gives RESULT_CANCELED, so both null and false
            // finish with RESULT_OK.
            val key_txn_result = it.txnResult
            val wasCancelled = it.wasCancelled
            val intentExtras = it.resultExtras
            val intent = Intent().apply {
                putExtra("key_txn_result", key_txn_result)
                if (intentExtras != null) {
                    putExtras(intentExtras)
                }
            }
            Logger.debug(
                "PgActivity",
                "exiting, was cancelled = $wasCancelled, key_txn_result = $key_txn_result",
                null
            )
            if (wasCancelled == true) {
                finishWithResult(RESULT_CANCELED, intent)
            } else {
                finishWithResult(RESULT_OK, intent)
            }
        }
    }

    /**
     * A null value from the observer leaves the progress bar as it is.
     */
    private fun setProgressVisible(show: Boolean?) {
        show?.let {
            findViewById<View>(R.id.progressBar).apply {
                visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Example: the user backs out of the UPI app, giving RESULT_CANCELED, and fromIntent returns
     * null, so the response falls back to a FAILED result from txnResultFactory as JSON and
     * isUserCancelled is true. With any other result code, a missing reply leaves the response
     * null.
     */
    private fun handleUpiAppResult(data: ActivityResult) {
        b2BPgBaseViewModel.run {
            val response =
                if (data.resultCode == RESULT_CANCELED) {
                    UpiAppResponse.fromIntent(data.data)?.toString() ?: txnResultFactory.create(
                        "FAILED"
                    )?.toJson()
                } else {
                    UpiAppResponse.fromIntent(data.data)?.toString()
                }
            val isUserCancelled = data.resultCode == RESULT_CANCELED
            val properties = mapOf(
                "response" to response,
                "isUserCancelled" to isUserCancelled,
                "targetPackageName" to targetPackageName
            )
            sendEvent("B2B_PG_UPI_APP_RETURNED_RESULT", properties)
            pgState.k(ExitState(response, isUserCancelled, null))
        }
    }

    /**
     * Analytics failures, including a missing or wrongly typed AnalyticsManager, are caught and
     * logged, so they never interrupt the payment flow.
     */
    private fun sendEvent(eventName: String, properties: Map<String, Any?>? = null) {
        try {
            val analyticsManager =
                ObjectFactoryHolder.factory().get(AnalyticsManager::class.java) as AnalyticsManager
            val event = analyticsManager.createEvent(eventName)
            properties?.forEach { (key, value) ->
                event.put(key, value)
            }
            analyticsManager.send(event)
        } catch (e: Exception) {
            Logger.error("EventDebug", "error in send event")
        }
    }

    /**
     * Errors always reach the merchant as RESULT_CANCELED with key_error_code, plus
     * key_error_result only when a detail is given.
     */
    fun finishWithError(
        key_error_code: String,
        key_error_result: String?
    ) {
        val intent = Intent().apply {
            putExtra("key_error_code", key_error_code)
            key_error_result?.let {
                putExtra("key_error_result", key_error_result)
            }
        }
        finishWithResult(RESULT_CANCELED, intent)
    }

    /**
     * The event records the result code and the string form of the extras, and it is sent before
     * setResult and finish run.
     */
    fun finishWithResult(resultCode: Int, intent: Intent) {
        val properties = mapOf(
            "resultCode" to resultCode.toString(),
            "intentExtras" to (intent.extras?.toString() ?: "")
        )
        sendEvent("B2B_PG_MERCHANT_RESULT_SENT", properties)
        setResult(resultCode, intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun isValidOpenUrl(url: String?): Boolean {
            // Requires an https scheme checked case-insensitively, a host ending in the fixed
            // payments suffix, and no occurrence of javascript anywhere in the URL. Example: an
            // http URL fails the scheme check, and && short-circuits, so URL parsing never runs
            // for it.
            return (url != null && url.isNotEmpty() && url.lowercase().startsWith("https://") &&
                    URL(url).host.endsWith(".payments.example") && !url.lowercase()
                .contains("javascript"))
                .also { Logger.info("PgActivity", "$url url validity result : $it") }
        }
    }
}
