/*
 * Holds a result flag, a message and two token strings, all defaulting to false or empty.
 */
package com.lanbefen.dsewa.data.responses.customerregister

data class CustomerRegisterResponse(
    val message: String = "",
    val success: Boolean = false,
    val otptoken: String = "",
    val customer_token: String = ""
)
