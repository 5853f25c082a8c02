/*
 * Wraps the notification page so that a no-argument instance still holds an empty page.
 */
package com.lanbefen.dsewa.data.responses.notification

data class NotificationData(
    val notifications: Notifications = Notifications()
)
