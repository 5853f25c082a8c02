/*
 * Holds a send-remittance transaction result, nesting its details; each field has a default.
 */
package com.lanbefen.dsewa.data.responses.sendremittance

data class SendRemittanceTransactionResponse(
    val message: String="",
    val success: Boolean=false,
    val otptoken: String="",
    val referance_number: String="",
    val respoo: SendTransactionData= SendTransactionData()
)
