/*
 * Pairs a success flag and message with the home data payload.
 */
package com.lanbefen.dsewa.data.responses.home

data class HomeResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: HomeData = HomeData()
)
