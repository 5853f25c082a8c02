/*
 * Wraps recharge history, and unlike the other wrappers here its success flag defaults to true.
 */
package com.lanbefen.dsewa.data.responses.indiarecharge

data class IndiaRechargeHistoryResponse(
    val message: String = "",
    val success: Boolean = true,
    val data: IndiarechargeData? = null

)
