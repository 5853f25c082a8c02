/*
 * Exposes the logged-in user, admin chat calls and preference strings from the repository, and
 * drives the splash screen. On construction it starts a five-second timer, then posts a
 * SplashState that observers of getLiveData use to leave the splash. The chat calls are suspend
 * functions moved onto the IO dispatcher.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.data.responses.AdminChatResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MainViewModel(

    private val repository: MainRepository,

    ) : ViewModel() {
    /**
     * Custom getter, so each read calls repository.getUser() again instead of caching one
     * LiveData.
     */
    val loggedInUser: LiveData<User>
        get() = repository.getUser()

    /**
     * Suspends, so callers must be in a coroutine; it returns the Long produced by
     * repository.saveUser.
     */
    suspend fun saveLoggedInUser(user: User): Long {
        return repository.saveUser(user)
    }

    sealed class SplashState {
        class SplashActivity : SplashState()
    }

    /**
     * Assigned only in init and exposed read-only through getLiveData.
     */
    private val mutableLiveData: MutableLiveData<SplashState>

    suspend fun sendMessage(map: HashMap<String, RequestBody>): AdminChatResponse {
        return withContext(Dispatchers.IO) {
            repository.sendMessage(map)
        }

    }

    suspend fun getChatHistory(): AdminChatResponse {
        return withContext(Dispatchers.IO) {
            repository.getChatHistory()
        }

    }
    fun getStringValue(key : String): String {

        return repository.getPrefernces().getStringValue(key)!!
    }

    init {
        mutableLiveData = MutableLiveData<SplashState>()
        // Switch away from the splash screen after a fixed delay
        viewModelScope.launch(Dispatchers.Default) {
            // Runs in viewModelScope, so if the ViewModel is cleared within the 5000 ms, the job
            // is cancelled and nothing is posted.
            delay(5000L)
            // postValue is used because this coroutine runs on Dispatchers.Default, off the main
            // thread.
            mutableLiveData.postValue(SplashState.SplashActivity())
        }
    }

    fun getLiveData(): LiveData<SplashState> {
        return mutableLiveData
    }
}
