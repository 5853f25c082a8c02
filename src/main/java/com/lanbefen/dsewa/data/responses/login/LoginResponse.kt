/*
 * Wraps a login result: message, success flag defaulting false, LoginData payload.
 */
package com.lanbefen.dsewa.data.responses.login

data class LoginResponse(
    val message: String="",
    val success: Boolean=false,
    val data:  LoginData=LoginData()
)
