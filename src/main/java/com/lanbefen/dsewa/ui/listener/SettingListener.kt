/*
 * Settings callbacks: success delivers a User, and the others signal the start or pass an error
 * message.
 */
package com.lanbefen.dsewa.ui.listener

import com.lanbefen.dsewa.data.db.entities.User

interface SettingListener {
    fun onFailure(message:String)
    fun onStarted()
    fun onSuccess(user: User)
    fun onLogOutError(message: String)
    fun onFailureMessage(message: String)

}
