/*
 * Pairs a success flag and message with ForgotData; every field has a default, so it needs no
 * arguments.
 */
package com.lanbefen.dsewa.data.responses.forgot

data class ForgetResponse(

    val success: Boolean = false,
    val message: String = "",
    val data: ForgotData = ForgotData()
)
