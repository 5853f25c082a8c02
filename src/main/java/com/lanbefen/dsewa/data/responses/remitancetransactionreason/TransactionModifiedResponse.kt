/*
 * Holds an operation result as a success flag and message, defaulting to false and empty.
 */
package com.lanbefen.dsewa.data.responses.remitancetransactionreason

data class TransactionModifiedResponse(
    val success: Boolean = false,
    val message: String = ""
)
