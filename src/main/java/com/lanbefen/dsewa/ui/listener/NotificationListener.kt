/*
 * Notification callbacks; a click passes a Gson JsonObject plus a from string, success delivers a
 * Notifications object, and images load by URL into an ImageView.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.google.gson.JsonObject
import com.lanbefen.dsewa.data.responses.notification.Notifications

interface NotificationListener {
    fun onFailure(message:String)
    fun onStarted()
    fun onSuccess(liveOrder: Notifications)
    fun onLoadImage(imageUrl: String, imageView: ImageView)
    fun onLogOutError(message: String)
    fun onFailureMessage(message: String)
    fun onCategoryClick(liveOrder:JsonObject,from:String)
}
