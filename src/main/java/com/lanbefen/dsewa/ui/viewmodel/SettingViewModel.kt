/*
 * ViewModel for a settings screen that passes the repository's logged-in user, preferences and
 * stored app language straight through. It also saves users and forwards login clicks to an
 * optional listener.
 */
package com.lanbefen.dsewa.ui.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.lanbefen.dsewa.data.db.entities.MyAppLanguage
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.listener.SettingListener
import com.lanbefen.dsewa.util.Coroutines

class SettingViewModel( private val repository: MainRepository) : ViewModel() {


    var authListener: SettingListener? = null
    /**
     * Each read calls the repository again, so callers should observe one returned instance and
     * not re-read the property.
     */
    val loggedInUser: LiveData<User> get() = repository.getUser()


    /**
     * Returns at once; the save runs later inside the coroutine started by Coroutines.main.
     */
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    /**
     * Only notifies the listener; when authListener is null the click does nothing.
     */
    fun onLoginButtonClick(view: View) {
        authListener?.onStarted()
    }  val preference: PreferenceProvider get() = repository.getPrefernces()
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage):Long = repository.updateLanguage(appLanguage)
    val myAppLanguage: LiveData<MyAppLanguage> get() = repository.getMyAppLanguage()
    fun deleteLanguage() { repository.deleteLanguage() }



}
