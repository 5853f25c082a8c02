/*
 * Carries an order record whose fields, including amount, attempts and created_at, are all strings
 * defaulting to empty.
 */
package com.lanbefen.dsewa.data.responses

data class RazorPayOrderResponse(
    val id: String = "",
    val entity: String = "",
    val amount: String = "",
    val amount_paid: String = "",
    val amount_due: String = "",
    val currency: String = "",
    val receipt: String = "",
    val status: String = "",
    val attempts: String = "",
    val created_at: String = "",
    val error: ErrorDataResponse? = null
)
