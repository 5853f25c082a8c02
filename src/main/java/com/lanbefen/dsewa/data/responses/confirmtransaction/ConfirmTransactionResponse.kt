/*
 * Pairs a message and success flag with confirmation data, defaulting to empty, false and empty
 * data.
 */
package com.lanbefen.dsewa.data.responses.confirmtransaction

data class ConfirmTransactionResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: ConfirmTransactionData = ConfirmTransactionData()
)
