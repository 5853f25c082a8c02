/*
 * ViewModel for the splash screen. On creation it starts a coroutine that waits 3000 ms and then
 * posts a SplashActivity state, which observers of getLiveData receive. It also reports whether
 * login should be skipped, based on a stored preference. The rest passes the repository's language
 * records and admin key fetch straight through.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanbefen.dsewa.data.db.entities.MyAppLanguage
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.data.responses.AdminKeysresponse
import com.lanbefen.dsewa.util.AppConstants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel (
        val repository: MainRepository


) : ViewModel() {

    sealed class SplashState{
        class SplashActivity  : SplashState()
    }

    private val mutableLiveData: MutableLiveData<SplashState> = MutableLiveData()

    init {
        //delay to show splash screen for 3 seconds
        viewModelScope.launch(Dispatchers.Default) {
            delay(3000)
            // postValue is needed because this runs on Dispatchers.Default rather than the main
            // thread. If the ViewModel is cleared before the delay ends, viewModelScope cancels
            // the coroutine and no state is posted.
            mutableLiveData.postValue(SplashState.SplashActivity())
        }
    }

    fun getLiveData(): LiveData<SplashState> {
        return mutableLiveData

    }

    val loggedInUser: LiveData<User> get() = repository.getUser()

    val preference: PreferenceProvider get() = repository.getPrefernces()


    fun isLogin(): Boolean {
        // True only when the stored IS_REMEMBER text is exactly "true". Values such as "TRUE" or
        // "1" give false.
        if(preference.getStringValue(AppConstants.IS_REMEMBER).toString()=="true") {
            return true
        }else{
            return false
        }

    }

    suspend fun updateLanguage(appLanguage: MyAppLanguage):Long = repository.updateLanguage(appLanguage)
    val myAppLanguage: LiveData<MyAppLanguage> get() = repository.getMyAppLanguage()
    fun deleteLanguage() { repository.deleteLanguage() }



    suspend fun getAdminKeyData(): AdminKeysresponse {
        // Moves the repository call onto the IO dispatcher and suspends until it returns; any
        // exception it throws reaches the caller.
        return withContext(Dispatchers.IO){
            repository.getAdminKeyData()

        }
    }

}
