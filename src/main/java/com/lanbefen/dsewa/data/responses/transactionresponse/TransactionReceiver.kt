/*
 * Holds a transaction's receiver details as strings; every field defaults to empty, so
 * construction needs no arguments.
 */
package com.lanbefen.dsewa.data.responses.transactionresponse

data class TransactionReceiver(
    val ReceiverName: String = "",
    val ReceiverGender: String = "",
    val ReceiverCountry: String = "",
    val ReceiverAddress: String = "",
    val ReceiverMobileNo: String = "",
    val ReceiverRelationWithSender: String = "",
)
