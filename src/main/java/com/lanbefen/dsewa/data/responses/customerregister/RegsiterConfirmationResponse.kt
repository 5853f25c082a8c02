/*
 * Carries only a message and a success flag, defaulting to empty and false.
 */
package com.lanbefen.dsewa.data.responses.customerregister

data class RegsiterConfirmationResponse(
    val message: String = "",
    val success: Boolean = false
)
