/*
 * Holds the password change outcome: a success flag and message.
 */
package com.lanbefen.dsewa.data.responses.changepassword

data class ChangePasswordResponse(
    val success: Boolean = false,
    val message: String = ""
)
