/*
 * Runs the internet bill payment flow: checking a customer's bill, paying it, fetching Ncell plans
 * and verifying an MPIN against MainRepository. Each action method first calls
 * authListener.onStarted() at once, then uses Coroutines.main to run a block. That block builds a
 * String-keyed request map, awaits the repository call and reports the outcome through one of the
 * listener's callbacks. Results go only to authListener, so it must be set before calling these
 * methods. getNTCPlans instead returns its response directly to a suspending caller, and
 * isMPinEnabled reads stored preferences.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.data.responses.NTCPlansResponse
import com.lanbefen.dsewa.ui.listener.NepalInternetPayListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NepalInternetPayViewModel(
    private val repository: MainRepository
) : ViewModel() {
    var name: String? = null
    var number: String? = null
    var password: String? = null
    var passwordconfirm: String? = null

    /**
     * Calls repository.getUser() on every read instead of caching, so each access goes back to the
     * repository.
     */
    val loggedInUser: LiveData<User>
        get() = repository.getUser()

    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    /**
     * Every callback is invoked with ?., so while this is null, progress and results are dropped
     * without notice.
     */
    var authListener: NepalInternetPayListener? = null

    /**
     * Sends a bill check request; on success, response.data is passed to onCheckPayment and
     * otherwise the server's message goes to onFailure.
     */
    fun checkNepalAmount(
        service_code:String,
        customer_id:String,
        category_id:String,
        service_provider_id:String,
        product_code:String
    ) {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val txnMap = java.util.HashMap<String, Any>()
                txnMap["service_code"] = service_code
                txnMap["customer_id"] = customer_id
                txnMap["category_id"] = category_id
                txnMap["service_provider_id"] = service_provider_id
                // An empty product_code leaves the key out entirely, so a call with "" sends only
                // the four other fields.
                if (product_code.isNotEmpty()){
                    txnMap["product_code"] = product_code
                }
                val response = repository.nepalCheck(txnMap)

                if (response.success) {
                    authListener?.onCheckPayment(response.data)
                } else {
                    authListener?.onFailure(response.message)
                }


            } catch (e: ApiException) {
                // ApiException and NoInternetException messages are asserted non-null with !!,
                // while any other exception falls back to toString() when it has no message.
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }


    /**
     * Submits the payment with every value sent as a string, and adds package_id only when it is
     * non-empty, as checkNepalAmount does with product_code.
     */
    fun payNepalInternet(
        bill_number:String,
        amount:String,
        customer_id:String,
        service_code:String,
        category_id:String,
        service_provider_id:String,
        RefStan:String,
        package_id:String,
        use_balance:String
    ) {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val txnMap = java.util.HashMap<String, Any>()

                txnMap["bill_number"] = bill_number
                txnMap["amount"] = amount
                txnMap["customer_id"] = customer_id
                txnMap["service_code"] = service_code
                txnMap["category_id"] = category_id
                txnMap["service_provider_id"] = service_provider_id
                txnMap["RefStan"] = RefStan
                txnMap["use_balance"] = use_balance
                if (package_id.isNotEmpty()){
                    txnMap["package_id"] = package_id
                }
                val response = repository.nepalInternetPay(txnMap)

                if (response.success) {
                    // On success the listener gets the server message through onFailureMessage
                    // first, and only then the payment details through onSuccess.
                    authListener?.onFailureMessage(response.message)
                    authListener?.onSuccess(response.data.details)
                } else {
                    authListener?.onFailure(response.message)
                }


            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }


    /**
     * Takes no request parameters; on success it hands the message to onFailureMessage before
     * passing the plans to onGetNcellPLanS, in the same order as payNepalInternet.
     */
    fun checkNCellPlans() {
        authListener?.onStarted()

        Coroutines.main {
            try {

                val response = repository.nCellPLans()
                if (response.success) {
                    authListener?.onFailureMessage(response.message)
                    authListener?.onGetNcellPLanS(response.data)
                } else {
                    authListener?.onFailure(response.message)
                }


            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }


    /**
     * Only a successful response triggers onPinVerified, which carries no data, and a rejected
     * MPIN is reported through onFailure with the server message.
     */
    fun verifyMpin(mpin: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val map = HashMap<String, Any>()
                map["mpin"] = mpin
                val response = repository.verifyMpin(map)
                if (response.success) {
                    authListener?.onPinVerified()
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }
    /**
     * Runs the request on Dispatchers.IO and bypasses authListener, so any exception from the
     * repository reaches the caller.
     */
    suspend fun getNTCPlans(map: HashMap<String, Any>) : NTCPlansResponse{
        return withContext(Dispatchers.IO) {
            repository.getNTCPlans(map)
        }
    }

    /**
     * Returns the raw stored string rather than a Boolean, and the !! means a missing
     * IS_MPIN_ENABLED value throws NullPointerException.
     */
    fun isMPinEnabled(): String {
        return preference.getStringValue(AppConstants.IS_MPIN_ENABLED)!!
    }

    /**
     * Fetched from the repository on each access, which is why isMPinEnabled can use it despite
     * being declared above.
     */
    val preference: PreferenceProvider
        get() = repository.getPrefernces()


}
