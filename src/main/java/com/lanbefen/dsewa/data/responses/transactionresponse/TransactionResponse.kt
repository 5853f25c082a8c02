/*
 * Holds a transaction reply; every field has a default, so a no-argument instance can be built.
 */
package com.lanbefen.dsewa.data.responses.transactionresponse

data class TransactionResponse(

	val message: String = "",

	val success: Boolean = false,

	val details: TransactionDetails = TransactionDetails()
)
