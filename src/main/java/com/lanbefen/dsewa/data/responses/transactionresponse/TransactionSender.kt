/*
 * Sender fields for a transaction, all strings that default to empty; the capitalised property
 * names stay as written.
 */
package com.lanbefen.dsewa.data.responses.transactionresponse

data class TransactionSender(

	val SenderName: String = "",

	val SenderGender: String = "",

	val SenderCountry: String = "",

	val SenderAddress: String = "",

	val SenderMobileNo: String = "",

	val SenderIdType: String = "",

	val SenderEmail: String = ""
)
