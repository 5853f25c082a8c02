/*
 * Carries a logout's message and success flag; success defaults to false.
 */
package com.lanbefen.dsewa.data.responses.logout

data class LogOutResponse(
    val message: String="",
    val success: Boolean=false
)
