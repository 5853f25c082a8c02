/*
 * Fetches service providers for a category and NTC plans from the repository, and forwards
 * stored-user and preference access. getDataBYCategory follows a listener protocol: it calls
 * onStarted first, then inside Coroutines.main it calls onSuccess with the response's providers,
 * or onFailure with the server message or the exception text. getNTCPlans instead returns its
 * response directly to a suspending caller.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.data.responses.NTCPlansResponse
import com.lanbefen.dsewa.ui.listener.ServiceProviderListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceProviderViewModel(private val repository: MainRepository) : ViewModel() {
    var name: String? = null
    var number: String? = null
    var password: String? = null
    var passwordconfirm: String? = null
    /**
     * Callbacks use safe calls, so none fire while this is null; set it before calling
     * getDataBYCategory.
     */
    var authListener: ServiceProviderListener? = null




    fun getLoggedInUser() : LiveData<User> {
        return repository.getUser()
    }


    fun saveUser(user: User) { Coroutines.main {repository.saveUser(user)}
    }
    fun getDataBYCategory(categoryID: String){
        authListener?.onStarted()
        Coroutines.main {
            try {
                val paramMap = HashMap<String, Any>()
                // The category is sent as the only request entry, under the key category_id.
                paramMap["category_id"] = categoryID
                val authResponse = repository.getCAtegoryBYId(paramMap)
                if (authResponse.success) {
                    authListener?.onSuccess(authResponse.data.providers)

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

    /**
     * Switches to Dispatchers.IO for the repository call and resumes the caller with the result;
     * exceptions are not caught here, so they reach the caller.
     */
    suspend fun getNTCPlans(map:HashMap<String,Any>): NTCPlansResponse{
        return withContext(Dispatchers.IO) {
            repository.getNTCPlans(map)
        }
    }

    fun getPreference() : PreferenceProvider{
        return repository.getPrefernces()
    }
}
