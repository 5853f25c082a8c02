/*
 * Carries only a success flag and message for a booking call.
 */
package com.lanbefen.dsewa.data.responses

/**
 * Not a data class, so equality compares references rather than field values.
 */
class BusBookingResponse(val success: Boolean = false, val message: String = "")
