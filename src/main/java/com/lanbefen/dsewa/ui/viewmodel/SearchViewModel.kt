/*
 * Runs keyword searches and MPIN checks against the repository and reports the results through an
 * optional SearchListener. It also forwards reads and saves of the stored User and preference
 * lookups. Each request method calls onStarted right away, then launches its work through
 * Coroutines.main. There, the response's success flag chooses onSuccess or onPinVerified over
 * onFailure. Every thrown exception becomes an onFailure message, so callers learn of errors only
 * through the listener.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.listener.SearchListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException

class SearchViewModel(private val repository: MainRepository) : ViewModel() {
    /**
     * Callbacks use safe calls, so while this is null all results and errors are dropped; attach
     * it before calling search or verifyMpin.
     */
    var authListener: SearchListener? = null




    fun getLoggedInUser() : LiveData<User> {
        return repository.getUser()
    }


    fun saveUser(user: User) { Coroutines.main {repository.saveUser(user)}
    }
    fun search(keyword: String){
        authListener?.onStarted()
        Coroutines.main {
            try {
                val paramMap = HashMap<String, Any>()
                paramMap["keyword"] = keyword
                val authResponse = repository.searchUser(paramMap)
                if (authResponse.success) {
                    authListener?.onSuccess(authResponse.data.users)

                } else {
                    authListener?.onFailure(authResponse.message)

                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Any exception not caught above lands here, and falling back to toString when the
                // message is null keeps the onFailure argument non-null.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }
    fun getPreference() : PreferenceProvider {
        return repository.getPrefernces()
    }

    fun isPinEnabled(): String {
       // Returns the stored string unchanged, and the !! throws NullPointerException when nothing
       // is stored under that key.
       return getPreference().getStringValue(AppConstants.IS_MPIN_ENABLED)!!
    }

    fun verifyMpin(mpin: String){
        authListener?.onStarted()
        Coroutines.main {
            try {
                val paramMap = HashMap<String, Any>()
                paramMap["mpin"] = mpin

                val authResponse = repository.verifyMpin(paramMap)
                if (authResponse.success) {
                    // A successful check passes no payload to the listener, unlike search, which
                    // hands over the matched users.
                    authListener?.onPinVerified()

                } else {
                    authListener?.onFailure(authResponse.message)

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
}
