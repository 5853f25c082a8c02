/*
 * Carries a registration reply with an OTP, a success flag, a message and a LoginData.
 */
package com.lanbefen.dsewa.data.responses.register

import com.lanbefen.dsewa.data.responses.login.LoginData

data class RegisterResponse(
    val otp: String = "",
    val success: Boolean = false,
    val message: String = "",
    val data: LoginData = LoginData()
)
