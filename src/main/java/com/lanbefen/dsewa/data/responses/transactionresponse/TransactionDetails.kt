/*
 * Bundles sender, receiver, transaction and remittance records with an ICN string, each defaulting
 * to an empty instance.
 */
package com.lanbefen.dsewa.data.responses.transactionresponse

data class TransactionDetails(
    val sender: TransactionSender = TransactionSender(),
    val receiver: TransactionReceiver = TransactionReceiver(),
    val transaction: Transaction = Transaction(),
    val icn_number: String = "",
    val remittance: TransactionRemmitance = TransactionRemmitance(),
)
