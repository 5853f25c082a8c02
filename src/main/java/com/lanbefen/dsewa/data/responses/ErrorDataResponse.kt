/*
 * Holds error details as five string fields, each defaulting to an empty string.
 */
package com.lanbefen.dsewa.data.responses

data class ErrorDataResponse  (
    val code: String = "",
    val description: String ="",
    val source: String ="",
    val step: String ="",
    val reason: String =""
)
