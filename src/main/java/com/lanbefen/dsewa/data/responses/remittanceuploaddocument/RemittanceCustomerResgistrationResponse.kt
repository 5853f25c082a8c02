/*
 * Holds a success flag, a message and registration data; every field has a default, so an empty
 * instance can be built.
 */
package com.lanbefen.dsewa.data.responses.remittanceuploaddocument

data class RemittanceCustomerResgistrationResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: RemitanceCustomerRegistrationData = RemitanceCustomerRegistrationData()
)
