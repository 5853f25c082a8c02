/*
 * Login callbacks; onSuccess and onOtpSuccess both deliver a User, while onRegisterSucess delivers
 * only an otp string.
 */
package com.lanbefen.dsewa.ui.listener

import com.lanbefen.dsewa.data.db.entities.User

interface LoginListener {
    fun onFailure(message:String)
    fun onStarted()
    fun onSuccess(user: User)
    fun onOtpSuccess(user: User)
    fun onRegisterSucess(otp: String)
    fun onFailureMessage(message: String)
}
