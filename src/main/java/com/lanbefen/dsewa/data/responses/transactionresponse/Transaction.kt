/*
 * Carries one transaction's amounts, rate, payout account, purpose, status and dates, all kept as
 * unparsed strings.
 */
package com.lanbefen.dsewa.data.responses.transactionresponse

/**
 * Every field defaults to an empty string, so TransactionDetails can build an empty instance as
 * its default.
 */
data class Transaction(
    val TransferAmount: String = "",
    val ServiceCharge: String = "",
    val CollectedAmount: String = "",
    val ExchangeRate: String = "",
    val PayoutAmount: String = "",
    val PayoutCurrency: String = "",
    val SendingBranch: String = "",
    val PaymentMethod: String = "",
    val PayoutBank: String = "",
    val PayoutBranch: String = "",
    val AccountNo: String = "",
    val AccountName: String = "",
    val PurposeOfRemit: String = "",
    val SourceOfFund: String = "",
    val TransactionDate: String = "",
    val Status: String = "",
    val PaidDate: String = "",
    val CancelDate: String = "",
)
