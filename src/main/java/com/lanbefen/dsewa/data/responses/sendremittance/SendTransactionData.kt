/*
 * Holds sent-transaction details; amounts, rate and charge are strings, each defaulting to empty.
 */
package com.lanbefen.dsewa.data.responses.sendremittance

data class SendTransactionData(
    val RefNo: String="",
    val AgentTxnRefId: String="",
    val CollectAmount: String="",
    val ExchangeRate: String="",
    val ServiceCharge: String="",
    val PayoutAmount: String="",
    val PayoutCurrency: String=""
)
