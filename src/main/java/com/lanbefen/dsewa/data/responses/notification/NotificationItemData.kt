/*
 * Holds one notification's fields as strings, and each field defaults to an empty string when it
 * is not given.
 */
package com.lanbefen.dsewa.data.responses.notification

data class NotificationItemData(
    val id: String = "",
    val user_id: String = "",
    val title: String = "",
    val text: String = "",

    val status: String = "",
    val created_at: String = "",
    val updated_at: String = ""
)
