/*
 * Drives the Nepal recharge screen. It packs the chosen service, provider, phone and amount into a
 * key-value map, sends it through the repository and reports progress and outcome to an attached
 * NepalRechargeListener. MPIN verification follows the same pattern. Callers must set authListener
 * before starting a request, because while it is null every callback is skipped.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.listener.NepalRechargeListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException
import java.util.HashMap

class NepalRechargeViewModel(private val repository: MainRepository): ViewModel() {

    var name: String? = null
    var password: String? = null
    var passwordconfirm: String? = null
    var number: String? = null

    /**
     * Receives every start, success and failure callback; since it is nullable, an unset listener
     * means results are dropped rather than causing a crash.
     */
    var authListener: NepalRechargeListener? = null

    fun getLoggedInUser() = repository.getUser()
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    //Shared Preferences
    fun getPreference() = repository.getPrefernces()

    fun rechargeNepal(category_id: String, service_provider_id: String, company_code: String, service_code: String, phone: String,
                      amount: String, use_balance: String){

        // onStarted fires synchronously before the request is launched, so the listener sees it
        // ahead of any result.
        authListener?.onStarted()
        Coroutines.main {
            try {
               val map = HashMap<String, Any>()
                map["service_code"] = service_code
                map["company_code"] = company_code
                map["phone"] = phone
                map["amount"] = amount
                map["category_id"] = category_id
                map["service_provider_id"] = service_provider_id
                map["use_balance"] = use_balance

                val response =  repository.nepalRecharge(map)
                // On success the listener gets the server message through onFailureMessage and
                // then the data through onSuccess; otherwise it gets only the message through
                // onFailure.
                if(response.success){
                    authListener?.onFailureMessage(response.message)
                    authListener?.onSuccess(response.data)
                }else{
                    authListener?.onFailure(response.message)
                }

            }catch (e: ApiException){
                authListener?.onFailure(e.message!!)
            }catch (e: NoInternetException){
                authListener?.onFailure(e.message!!)
            }catch (ex: Exception){
                authListener?.onFailure(ex.message ?: ex.toString())
            }
        }
    }

    /**
     * Sends only the entered MPIN in the map; a successful response yields no data, just the
     * onPinVerified signal.
     */
    fun verifyMpin(mpin: String){
        authListener?.onStarted()
        Coroutines.main {
            try {
                val map = HashMap<String, Any>()
                map["mpin"] = mpin

                val response = repository.verifyMpin(map)
                if(response.success){
                    authListener?.onPinVerified()
                }else{
                    authListener?.onFailure(response.message)
                }

            }catch (e: ApiException){
                authListener?.onFailure(e.message!!)
            }catch (e: NoInternetException){
                authListener?.onFailure(e.message!!)
            }catch (ex: Exception){
                authListener?.onFailure(ex.message ?: ex.toString())
            }
        }
    }

    /**
     * Returns the stored flag string as it is; the !! makes a missing preference throw instead of
     * returning null.
     */
    fun isMPinEnabled(): String{
        return getPreference().getStringValue(AppConstants.IS_MPIN_ENABLED)!!
    }
}
