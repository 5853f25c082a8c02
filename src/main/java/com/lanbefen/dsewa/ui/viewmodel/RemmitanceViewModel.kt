/*
 * Runs the remittance screen's server calls and returns each result to a single optional listener
 * rather than through return values. Each listener-based request follows the same path: it signals
 * onStarted, builds a parameter map, calls the repository inside a Coroutines.main block, and then
 * reports either a result callback or onFailure. A response whose success flag is false is
 * reported as a failure with the server's message. Thrown API, connectivity and other exceptions
 * also become onFailure messages. The list of add-money options and the preference values are
 * built locally, and beneficiary removal returns its response directly to the caller.
 */
package com.lanbefen.dsewa.ui.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.data.requests.AddMoneyItem
import com.lanbefen.dsewa.data.responses.AdminChatResponse
import com.lanbefen.dsewa.ui.listener.RemmitanceListenerListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemmitanceViewModel (

    private val repository: MainRepository
) : ViewModel() {

    /**
     * Every callback goes through a safe call, so results are dropped without error unless a
     * listener is attached before a request starts.
     */
    var authListener: RemmitanceListenerListener? = null

    fun getLoggedInUser(): LiveData<User> {
        return repository.getUser()
    }

    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }


    fun checkNumber(strNumber: String) {
        // Sent before the coroutine is launched, so the listener sees the start of the request
        // before any result or failure arrives from this method.
        authListener?.onStarted()


        Coroutines.main {
            try {
                val params = HashMap<String, Any>()
                params["mobile_number"] = strNumber
                val checkCustomerResponse = repository.checkCustomerResponse(params)
                authListener?.onCustomerChecked(checkCustomerResponse)
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // The catch-all comes after the two specific exception types; a null message falls
                // back to the exception's toString so onFailure still gets text.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }
    /**
     * Builds a new list on each call with four entries in a fixed order: counter deposit, cheque,
     * RTGS and online transfer, each with its own drawable. All four entries share the
     * counter_deposit_desc description.
     */
    fun getAddMoneyList(mContext: Context): ArrayList<AddMoneyItem> {

        val list = ArrayList<AddMoneyItem>()
        var title: String? = null
        var desc: String? = null

        title = mContext.getString(R.string.counter_deposit)
        desc = mContext.getString(R.string.counter_deposit_desc)
        list.add(AddMoneyItem(R.drawable.deposit, title, desc))

        title = mContext.getString(R.string.cheque)
        desc = mContext.getString(R.string.counter_deposit_desc)
        list.add(AddMoneyItem(R.drawable.cheque_deposit, title, desc))

        title = mContext.getString(R.string.rtgs)
        desc = mContext.getString(R.string.counter_deposit_desc)
        list.add(AddMoneyItem(R.drawable.transfer, title, desc))

        title = mContext.getString(R.string.online_transfer)
        desc = mContext.getString(R.string.counter_deposit_desc)
        list.add(AddMoneyItem(R.drawable.online_transfer, title, desc))
        return list
    }
    fun getPreference(): PreferenceProvider {
        return repository.getPrefernces()
    }
    /**
     * Read from preferences on every access; the !! throws if no value is stored under
     * "user_type".
     */
    val userType: String
        get() = getPreference().getStringValue("user_type")!!

    /**
     * Likewise read on every access, and it throws if the flag has never been stored.
     */
    val isPinEnabled:String
        get() {
            return getPreference().getStringValue(AppConstants.IS_MPIN_ENABLED)!!
        }

    fun verifyMpin(
        mpin: String,
    ){

        authListener?.onStarted()

        Coroutines.main {
            try {
                val params=HashMap<String,Any>()
                params["mpin"] = mpin

                val verifyMpin = repository.verifyMpin(params)

                // The server decides through the success flag: true triggers onPinVerified, and
                // false passes the server's message to onFailure.
                if (verifyMpin.success){
                    authListener?.onPinVerified()
                }else{
                    authListener?.onFailure(verifyMpin.message)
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

    fun getStaticData() {

        authListener?.onStarted()

        Coroutines.main {
            try {

                val getStaticData = repository.getStaticData()
                // Only the data payload is forwarded on success, so the listener never receives
                // the response wrapper.
                if (getStaticData.success){
                    authListener?.onGetStaticData(getStaticData.data)
                }else{
                    authListener?.onFailure(getStaticData.message)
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

    fun getBranch(state:String) {

        authListener?.onStarted()

        Coroutines.main {
            try {

                val params=HashMap<String,Any>()
                // The argument is sent under the "bank_id" key whatever it is called here. For
                // example, getBranch("7") sends {bank_id=7}.
                params["bank_id"] = state

                val getBranck = repository.getBranck(params)
                if (getBranck.success){
                    authListener?.ongetBranch(getBranck.data)
                }else{
                    authListener?.onFailure(getBranck.message)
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
    fun getBank(state: String){

        authListener?.onStarted()

        Coroutines.main {
            try {

                val params=HashMap<String,Any>()
                // The argument is sent as "country_id"; banks are looked up by country, and the
                // chosen bank id is then passed to getBranch.
                params["country_id"] = state

                val getBank = repository.getBank(params)
                if (getBank.success){
                    authListener?.ongetBank(getBank.data)
                }else{
                    authListener?.onFailure(getBank.message)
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
     * Unlike the other requests, this one bypasses the listener. It must be called from a
     * coroutine, and it runs the repository call on Dispatchers.IO, so exceptions reach the
     * caller.
     */
    suspend fun removeBeneficary(map:HashMap<String, Any>): AdminChatResponse = withContext(Dispatchers.IO)
    {
        repository.removeBeneficary(map)
    }
}
