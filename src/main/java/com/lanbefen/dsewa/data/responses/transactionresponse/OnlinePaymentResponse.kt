/*
 * Holds just an ErrorData, defaulting to one with all-empty fields.
 */
package com.lanbefen.dsewa.data.responses.transactionresponse

data class OnlinePaymentResponse(
    val error : ErrorData = ErrorData()
)
