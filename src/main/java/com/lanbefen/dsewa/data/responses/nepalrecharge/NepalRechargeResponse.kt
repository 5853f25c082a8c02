/*
 * Pairs a success flag and message with one recharge record.
 */
package com.lanbefen.dsewa.data.responses.nepalrecharge

data class NepalRechargeResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: NepalRechargeData = NepalRechargeData()
)
