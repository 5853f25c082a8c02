/*
 * A reply with only a message and a success flag, defaulting to empty and false.
 */
package com.lanbefen.dsewa.data.responses.updateForgot

data class UpdateForgotResponse(

	val message: String = "",

	val success: Boolean = false
)
