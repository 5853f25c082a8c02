/*
 * Holds a success flag and message, defaulting to false and empty.
 */
package com.lanbefen.dsewa.data.responses.createMPin

data class MPinResponse(
    val success: Boolean = false,
    val message: String = ""
)
