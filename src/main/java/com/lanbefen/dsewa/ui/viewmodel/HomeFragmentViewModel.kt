/*
 * Backs the home screen by loading home data and active notices through the repository and
 * reporting progress, results and errors to authListener. getHomeData copies fields of the
 * returned user into preferences and the local store before calling onSuccess. authListener must
 * be set before the load calls, because every callback is skipped while it is null. Provider,
 * plan, user and language calls go straight through to the repository.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.lanbefen.dsewa.data.db.entities.MyAppLanguage
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.data.responses.NTCPlansResponse
import com.lanbefen.dsewa.data.responses.serviceprovider.ServiceProviderResponse
import com.lanbefen.dsewa.ui.listener.HomeFragmentListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.LogOutException
import com.lanbefen.dsewa.util.NoInternetException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeFragmentViewModel(private val repository: MainRepository): ViewModel() {
    var authListener: HomeFragmentListener? = null
    fun getLoggedInUser(): LiveData<User> = repository.getUser()

     fun saveUser(user: User) {
         Coroutines.main { repository.saveUser(user) }
     }

    fun getHomeData(){
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.getHomeData()
                val homeResponse = response.data
                // The !! on mpin_enabled, role, id and name throws if any is null. The generic
                // Exception handler then reports onFailure instead of onSuccess, and the user is
                // not saved, though values written before the null one stay in preferences.
                homeResponse.user?.let { user ->
                    preference.setStringValue(AppConstants.IS_MPIN_ENABLED, user.mpin_enabled!!)
                    preference.setStringValue("user_type", user.role!!)
                    preference.setStringValue(AppConstants.USER_ID, user.id!!)
                    preference.setStringValue("name", user.name!!)
                    saveUser(user)
                }
                authListener?.onSuccess(homeResponse)
            }catch (e: ApiException){
                // A message containing "Error Code: 401" is routed to onLogOutError. A null or
                // empty message produces no callback at all after onStarted.
                e.message.let { msg->
                    if(!msg.isNullOrEmpty()){
                        if(msg.contains("Error Code: 401")){
                            authListener?.onLogOutError(msg)
                        } else {
                            authListener?.onFailure(msg)
                        }

                    }
                }
            }catch (e: LogOutException){
                authListener?.onLogOutError(e.message!!)
            }catch (e: NoInternetException){
                authListener?.onFailure(e.message!!)
            }catch (e: Exception){
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    fun getActiveNotices(){
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.getActiveNotices()
                // Only the task field is passed on, as null when data is null. Any failure leaves
                // the listener with no callback after onStarted.
                authListener?.onGetActiveNotices(response.data?.task)
            }catch (e: Exception){
                // Failures are ignored
            }
        }
    }

    /**
     * The repository call runs on the IO dispatcher, and errors propagate to the suspending caller
     * instead of going to the listener.
     */
    suspend fun getProviderByCategoryId(map:HashMap<String,Any>): ServiceProviderResponse = withContext(
        Dispatchers.IO){
        repository.getCAtegoryBYId(map)
    }

    suspend fun getNTCPlans(map:HashMap<String,Any>): NTCPlansResponse = withContext(
        Dispatchers.IO){
        repository.getNTCPlans(map)
    }
    /**
     * The provider is fetched from the repository again on every access.
     */
    val preference: PreferenceProvider get() {
        return repository.getPrefernces()
    }

    /**
     * Reads the value that getHomeData stores, and throws if nothing has been stored yet.
     */
    fun getUserType(): String {
        return preference.getStringValue("user_type")!!

    }

    suspend fun updateLanguage(appLanguage:MyAppLanguage):Long{
        return repository.updateLanguage(appLanguage)
    }

    fun getMyAppLanguage():LiveData<MyAppLanguage>{
        return repository.getMyAppLanguage()
    }

    fun deleteLanguage(){
        repository.deleteLanguage()
    }
}
