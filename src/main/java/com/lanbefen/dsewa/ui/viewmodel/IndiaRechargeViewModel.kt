/*
 * Exposes the India recharge features to the UI by forwarding each request to MainRepository. MPIN
 * verification is the only method that launches its own coroutine and reports back through the
 * listener callbacks. The recharge, plan, offer, operator and history methods are suspend
 * functions that return the repository response directly to their caller. User data and
 * preferences are read fresh from the repository on every access.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.data.responses.IndiaDthRechargeResponse
import com.lanbefen.dsewa.data.responses.indiarecharge.AutoOperatorResponse
import com.lanbefen.dsewa.data.responses.indiarecharge.GetOfferResponse
import com.lanbefen.dsewa.data.responses.indiarecharge.GetPlansResponse
import com.lanbefen.dsewa.data.responses.indiarecharge.IndiaRechargeHistoryResponse
import com.lanbefen.dsewa.ui.listener.IndiaRechargeListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IndiaRechargeViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * Must be set before verifyMpin to receive callbacks; while it is null, every callback is
     * skipped through the safe calls.
     */
    var authListener: IndiaRechargeListener? = null

    /**
     * The getter asks the repository each time, so the LiveData is never cached in this ViewModel.
     */
    val loggedInUser: LiveData<User>
        get() = repository.getUser()

    fun saveUser(user: User) = Coroutines.main {
        repository.saveUser(user)
    }

    /**
     * onStarted fires synchronously before the coroutine is launched, so the UI can show progress
     * before any network work begins.
     */
    fun verifyMpin(mpin: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val hashMap = HashMap<String, Any>()
                // The request body is a map holding the single key "mpin".
                hashMap["mpin"] = mpin
                val response = repository.verifyMpin(hashMap)
                if (response.success) {
                    authListener?.onPinVerified()
                } else {
                    // A response with success false still counts as a failure, and the server's
                    // message is passed through unchanged.
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // This general catch comes last so the two specific exception types above are
                // matched first; toString stands in when the message is null.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    val isMPinEnabled: String
        get() = preference.getStringValue(AppConstants.IS_MPIN_ENABLED)!!

    val preference: PreferenceProvider get() {
        return repository.getPrefernces()
    }

    suspend fun rechargeDthOrPostpaid(params: HashMap<String, Any>?): IndiaDthRechargeResponse {
        // withContext(Dispatchers.IO) runs the repository call off the caller's thread, and any
        // exception goes to the caller, unlike verifyMpin, which catches them.
        return withContext(Dispatchers.IO) { repository.indiadRechargeDthOrPostpaid(params) }
    }

    suspend fun getIndianPlans(hashMap: HashMap<String, Any>?): GetPlansResponse {
        return withContext(Dispatchers.IO) { repository.getIndianPlans(hashMap) }
    }

    suspend fun getIndianOffers(hashMap: HashMap<String, Any>?): GetOfferResponse {
        return withContext(Dispatchers.IO) { repository.getIndianOffer(hashMap) }
    }

    suspend fun getAutoOperatorResponse(hashMap: HashMap<String, Any>?): AutoOperatorResponse {
        return withContext(Dispatchers.IO) { repository.getAutoOperator(hashMap) }
    }

    suspend fun getIndianRecharge(
        page: Int,
        hashMap: HashMap<String, Any>?
    ): IndiaRechargeHistoryResponse {
        // The page number is passed separately from the filter map, so each call fetches one page
        // of history.
        return withContext(Dispatchers.IO) { repository.getIndianRechargeHistory(page, hashMap) }
    }

}
