/*
 * Error details as five strings, each defaulting to empty.
 */
package com.lanbefen.dsewa.data.responses.transactionresponse

data class ErrorData(
    val code: String = "",
    val description: String = "",
    val source: String = "",
    val step: String = "",
    val reason: String = ""
)
