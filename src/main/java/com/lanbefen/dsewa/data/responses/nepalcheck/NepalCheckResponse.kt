/*
 * Wraps the bill data with a success flag and a message.
 */
package com.lanbefen.dsewa.data.responses.nepalcheck

/**
 * The defaults allow a no-argument build: success false, empty message, default data.
 */
data class NepalCheckResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: NepalCheckData = NepalCheckData()
)
