/*
 * Pairs a success flag and message with an optional NoticeData payload that defaults to null.
 */
package com.lanbefen.dsewa.data.responses

data class NoticeResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: NoticeData?= null
)
