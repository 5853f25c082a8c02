/*
 * Top-level notification reply, with success false and an empty payload by default.
 */
package com.lanbefen.dsewa.data.responses.notification

data class NotificationResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: NotificationData = NotificationData()
)
