/*
 * Carries a success flag, a message and an untyped data payload, each defaulted.
 */
package com.lanbefen.dsewa.data.responses.cspregister

data class CSPRegisterResponse(
    val success: Boolean = false,
    val message: String = "",
    val `data`: Any = Any()
)
