/*
 * Wraps a success flag and message around an optional history payload, which is null by default.
 */
package com.lanbefen.dsewa.data.responses.rechargehistory

data class RechargeHistoryResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: RechargeHistoryData? = null
)
