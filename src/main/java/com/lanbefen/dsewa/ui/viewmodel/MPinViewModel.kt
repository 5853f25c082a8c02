/*
 * Sends an MPIN to the repository to be created or verified, and reports progress and outcome
 * through an optional listener. Each call first fires onStarted. It then runs the request inside
 * Coroutines.main with the pin wrapped in a one-entry map. A successful response goes to
 * onPinCreated, while a failed response or any caught exception goes to onFailure. User saving and
 * preference access pass straight through to the repository.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.listener.PinViewListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException

class MPinViewModel(
    private val repository: MainRepository
) : ViewModel() {

    var name: String? = null
    var password: String? = null
    var passwordconfirm: String? = null
    var number: String? = null
    /**
     * Nullable, so every callback uses a safe call; if it is not set before createMpin or
     * verifyMpin, progress and results are silently dropped.
     */
    var authListener: PinViewListener? = null


    fun getLoggedInUser(): LiveData<User> {
        return repository.getUser()
    }

    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    fun createMpin(mpin: String) {
        // Fired before the coroutine starts, so the listener sees the start even when the request
        // fails at once.
        authListener?.onStarted()
        Coroutines.main {
            try {
                val data = HashMap<String, Any>()
                // The request body is a map holding the single key "mpin" with the raw pin string
                // as its value.
                data["mpin"] = mpin

                val response = repository.cretaeMPin(data)
                if (response.success) {
                    authListener?.onFailureMessage(response.message)
                    authListener?.onPinCreated()
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message ?: e.toString())
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message ?: e.toString())
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }

        }

    }


    fun verifyMpin(mpin: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val data = HashMap<String, Any>()
                data["mpin"] = mpin

                val response = repository.verifyMpin(data)
                if (response.success) {
                    // Verification success reuses onPinCreated, so the callback alone does not
                    // tell a created pin from a verified one.
                    authListener?.onPinCreated()
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Any other exception is reported with its message, or with toString() when the
                // message is null.
                authListener?.onFailure(e.message ?: e.toString())
            }

        }

    }

    fun getPreference() : PreferenceProvider {
        return repository.getPrefernces()
    }
}
