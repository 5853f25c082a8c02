/*
 * Carries an otp string and a mobile string, both empty by default.
 */
package com.lanbefen.dsewa.data.responses.forgot

data class ForgotData(
    val otp: String = "",
    val mobile: String = ""
)
