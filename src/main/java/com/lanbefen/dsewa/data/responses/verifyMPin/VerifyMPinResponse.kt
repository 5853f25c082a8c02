/*
 * Carries a success flag and message, defaulting to false and an empty string.
 */
package com.lanbefen.dsewa.data.responses.verifyMPin

data class VerifyMPinResponse(
    val success: Boolean = false,
    val message:String = ""
)
