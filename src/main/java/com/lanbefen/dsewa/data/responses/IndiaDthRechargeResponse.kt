/*
 * Carries a success flag, a message and optional recharge data, defaulting to false, empty and
 * null.
 */
package com.lanbefen.dsewa.data.responses

data class IndiaDthRechargeResponse  (
    val success: Boolean = false,
    val message: String ="",
    val data : IndiaDthRechargeData? = null
)
