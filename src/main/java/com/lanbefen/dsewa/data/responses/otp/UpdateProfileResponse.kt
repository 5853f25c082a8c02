/*
 * Pairs a success flag and message with UpdateProfileDat, whose nested user carries the profile.
 */
package com.lanbefen.dsewa.data.responses.otp

data class UpdateProfileResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: UpdateProfileDat = UpdateProfileDat()
)
