/*
 * Top-level remittance history reply with a success flag, a message and nullable page data.
 */
package com.lanbefen.dsewa.data.responses.remittancehistory

data class RemittanceHistoryResponse(
    val success:  Boolean = false,
    val message:  String = "",
    val data:  RemitanceHistoryData? = null
)
