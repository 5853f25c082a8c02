/*
 * Loads one page of notifications through the repository and passes either the list or an error
 * text to an attached NotificationListener. A logout exception goes to onLogOutError rather than
 * the generic failure callback.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.listener.NotificationListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.LogOutException
import com.lanbefen.dsewa.util.NoInternetException

class NotificationViewModel(private val repository: MainRepository): ViewModel() {

    var authListener: NotificationListener? = null

    /**
     * This is a getter, so the repository is queried on every access.
     */
    val loggedInUser get() = repository.getUser()
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    //Shared Preferences
    fun getPreference() = repository.getPrefernces()


    /**
     * Page and limit reach the repository unchanged; only the notifications list from the response
     * data goes to onSuccess.
     */
    fun getNoifications(page: Int, limit: Int){

        authListener?.onStarted()
        Coroutines.main {
            try {

                val response =  repository.getNotification(page, limit)
                if(response.success){
                    authListener?.onSuccess(response.data.notifications)
                }else{
                    authListener?.onFailure(response.message)
                }

            }catch (e: ApiException){
                authListener?.onFailure(e.message ?: e.toString())
            }catch (e: LogOutException){
                authListener?.onLogOutError(e.message ?: e.toString())
            }catch (e: NoInternetException){
                authListener?.onFailure(e.message ?: e.toString())
            }catch (ex: Exception){
                authListener?.onFailure(ex.message ?: ex.toString())
            }
        }
    }


}
