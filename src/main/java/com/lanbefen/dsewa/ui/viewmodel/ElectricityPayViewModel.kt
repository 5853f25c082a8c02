/*
 * Drives an electricity bill payment screen by sending requests through MainRepository and
 * reporting results to a listener. Each of the four request methods calls authListener.onStarted
 * at once, then calls one repository method inside a Coroutines.main block. A true success flag on
 * the response picks the listener's data callback; otherwise the response message goes to
 * onFailure, and any caught Exception also ends in onFailure. Every callback goes through a
 * null-safe call, so the listener must be set before a request for its result to be seen. User
 * data and preferences are read straight from the repository.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.listener.ElectricityPayListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException

import java.util.HashMap

/**
 * The repository comes in through the constructor, so creating this ViewModel needs a factory that
 * supplies a MainRepository.
 */
class ElectricityPayViewModel(
  private val repository: MainRepository
) : ViewModel() {

    var number: String? = null
    var name: String? = null
    var password: String? = null
    var passwordconfirm: String? = null
    /**
     * While this is null, requests still run but every callback, including onStarted, is silently
     * skipped.
     */
    var authListener: ElectricityPayListener? = null


    /**
     * This property has no backing field, so each read calls repository.getUser() again rather
     * than reusing one LiveData.
     */
    val loggedInUser: LiveData<User>
        get() = repository.getUser()

    /**
     * No listener callback is made here, so the caller gets no signal when the save finishes or
     * fails.
     */
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    /**
     * Reports onStarted, then either ongetOfficesData with only the offices list from the response
     * data, or onFailure.
     */
    fun getOffices() {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val ellectricityOfficesResponse = repository.getOffices()
                if (ellectricityOfficesResponse.success) {
                    authListener?.ongetOfficesData(ellectricityOfficesResponse.data.offices)
                } else {
                    authListener?.onFailure(ellectricityOfficesResponse.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // The specific ApiException and NoInternetException catches come before the
                // general Exception catch, so they are reached first. All three report the exception
                // to onFailure.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }


    /**
     * Each argument is sent unchanged under its own parameter name as the map key; for example,
     * service_code goes in as map["service_code"]. On success the whole data object, not a part of
     * it, reaches ongetBillQueryData.
     */
    fun getElectricityBillQuery(
      service_code: String,
      sc_number: String,
      customer_id: String,
      category_id: String,
      service_provider_id: String
    ) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                var map = HashMap<String, Any>()
                map["service_code"] = service_code
                map["sc_number"] = sc_number
                map["customer_id"] = customer_id
                map["category_id"] = category_id
                map["service_provider_id"] = service_provider_id
                val electricityBillQueryResponse = repository.getEllectricityQuery(map)
                if (electricityBillQueryResponse.success) {
                    authListener?.ongetBillQueryData(electricityBillQueryResponse.data)
                } else {
                    authListener?.onFailure(electricityBillQueryResponse.message)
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
     * All ten values, amounts included, are sent as strings with no parsing, range check or
     * rounding in this method, so the server receives exactly what the caller passed.
     */
    fun payElectricity(
      bill_number: String,
      bill_amount: String,
      amount: String,
      customer_id: String,
      sc_number: String,
      service_code: String,
      category_id: String,
      service_provider_id: String,
      RefStan: String,
      use_balance: String
    ) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                var map = HashMap<String, Any>()
                map["service_code"] = service_code
                map["sc_number"] = sc_number
                map["customer_id"] = customer_id
                map["category_id"] = category_id
                map["service_provider_id"] = service_provider_id
                map["bill_number"] = bill_number
                map["bill_amount"] = bill_amount
                map["amount"] = amount
                map["RefStan"] = RefStan
                map["use_balance"] = use_balance
                // This map repeats the five bill query keys and adds bill_number, bill_amount,
                // amount, RefStan and use_balance.
                val electricityPayResponse = repository.payElectricity(map)
                if (electricityPayResponse.success) {
                    // The server message is shown before the payment details are delivered
                    authListener?.onFailureMessage(electricityPayResponse.message)
                    // Only the details part of the response data reaches onSuccess.
                    authListener?.onSuccess(electricityPayResponse.data.details)
                } else {
                    authListener?.onFailure(electricityPayResponse.message)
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
     * A successful check carries no data; onPinVerified is the only signal, and the map holds just
     * the single mpin entry.
     */
    fun verifyMpin(
      mpin: String
    ) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                var map = HashMap<String, Any>()
                map["mpin"] = mpin
                val verifyMPinResponse = repository.verifyMpin(map)
                if (verifyMPinResponse.success) {
                    authListener?.onPinVerified()
                } else {
                    authListener?.onFailure(verifyMPinResponse.message)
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
     * Hands out the repository's PreferenceProvider; isMPinEnabled reads its flag through this.
     */
    fun getPreference(): PreferenceProvider {
        return repository.getPrefernces()
    }

    /**
     * Returns the stored string as it is rather than a Boolean. The IS_MPIN_ENABLED key must
     * already hold a value, because the !! throws a NullPointerException if getStringValue returns
     * null.
     */
    fun isMPinEnabled(): String {
        return getPreference().getStringValue(AppConstants.IS_MPIN_ENABLED)!!
    }

}
