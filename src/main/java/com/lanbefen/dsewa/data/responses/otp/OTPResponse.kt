/*
 * Holds an OTP reply's success flag, message and user, with defaults giving false, an empty string
 * and a blank User.
 */
package com.lanbefen.dsewa.data.responses.otp

import com.lanbefen.dsewa.data.db.entities.User

data class OTPResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: User = User()
)
