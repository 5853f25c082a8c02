/*
 * Holds the intro screen's form fields and listener, and reads the logged-in user and preferences
 * from MainRepository on each access.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.listener.IntroListener
import com.lanbefen.dsewa.util.Coroutines

class IntroViewModel(private val repository: MainRepository) : ViewModel() {

    val loggedInUser: LiveData<User>
        get() = repository.getUser()

    fun saveUser(user: User) = Coroutines.main {
        repository.saveUser(user)
    }


    /**
     * Plain holders for the form input, null until the UI sets them; nothing in this class reads
     * or checks them.
     */
    var name: String? = null
    var number: String? = null
    var password: String? = null
    var passwordconfirm: String? = null

    var authListener: IntroListener? = null


    fun getPreference(): PreferenceProvider {
        return repository.getPrefernces();
    }

}
