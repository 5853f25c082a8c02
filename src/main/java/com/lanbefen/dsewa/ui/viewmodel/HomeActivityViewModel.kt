/*
 * Connects the home screen to MainRepository, exposing the stored user, preferences and app
 * language, and running logout. Logout runs inside Coroutines.main and reports its start and
 * outcome through the nullable authListener, which has to be set first for any callback to fire.
 * An ApiException whose message contains "Error Code: 401", and any LogOutException, go to
 * onLogOutError; other failures go to onFailure.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.MyAppLanguage
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.listener.HomeActivityListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.LogOutException
import com.lanbefen.dsewa.util.NoInternetException

class HomeActivityViewModel(private val repository: MainRepository) :ViewModel() {



    /**
     * While this is null, every callback in onLogout is skipped by the safe calls.
     */
    var authListener: HomeActivityListener?=null

    /**
     * Each read calls repository.getUser() again instead of caching the result.
     */
    val loggedInUser: LiveData<User>
        get() = repository.getUser()

    fun deleteUser() {
        repository.deleteUser()
    }


    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }


fun onLogout(){
    authListener?.onStarted()
    Coroutines.main {
        try {
                val authResponse =  repository.logout()
                    if(authResponse.success){
                        authListener?.onLOgoutSuccess()
                    }
                    authListener?.onFailure(authResponse.message)

        }catch (e: ApiException){
            if (!e.message.isNullOrEmpty()){
                // a 401 means the session has expired
                if (e.message!!.contains("Error Code: 401")){
                    authListener?.onLogOutError(e.message!!)

                }else{
                    authListener?.onFailure(e.message!!)

                }
            }

        }catch (e: LogOutException){
            authListener?.onLogOutError(e.message!!)

        }catch (e: NoInternetException){
            authListener?.onFailure(e.message!!)

        }catch (e:Exception){
            // Falls back to toString() so that an exception without a message still yields text.
            authListener?.onFailure(e.message ?: e.toString())

        }
    }
}

    val preference: PreferenceProvider get() {
        return repository.getPrefernces()
    }

    /**
     * This is a suspend function, so callers must already be in a coroutine, unlike saveUser,
     * which launches its own.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage)= repository.updateLanguage(appLanguage)

    fun getMyAppLanguage() = repository.getMyAppLanguage()

    fun deleteLanguage() {
        repository.deleteLanguage()
    }

}
