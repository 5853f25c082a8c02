/*
 * Wraps a payment reply: a success flag defaulting to false, a message, and an ElectricityPayData
 * payload.
 */
package com.lanbefen.dsewa.data.responses.electricitypay

data class ElectricityPayResponse(
    val success: Boolean = false,

    val message: String = "",

    val data: ElectricityPayData = ElectricityPayData()
)
