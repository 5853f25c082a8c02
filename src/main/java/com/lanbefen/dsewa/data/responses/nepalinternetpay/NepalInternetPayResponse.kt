/*
 * Top-level reply pairing a success flag and message with the nested payment data.
 */
package com.lanbefen.dsewa.data.responses.nepalinternetpay

data class NepalInternetPayResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: NepalInternetPayData = NepalInternetPayData()
)
