/*
 * Asks the host to add a Fragment, either as an instance with a string or by integer id, and
 * reports progress, failure and logout results.
 */
package com.lanbefen.dsewa.ui.listener

import androidx.fragment.app.Fragment
import com.lanbefen.dsewa.data.db.entities.User

interface HomeActivityListener {
    fun onAddFragment(fragment: Fragment, string: String)

    fun onFailure(message: String)

    fun onStarted()


    fun onSuccess(user: User)
    fun onLogOut()
    fun onLOgoutSuccess()
    fun onLogOutError(message: String)
    fun onAddByID(id: Int)

}
