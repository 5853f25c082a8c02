/*
 * Callback receiving either a picked image with its MIME type and URI, or a date string.
 */
package com.lanbefen.dsewa.ui.listeners

import android.net.Uri

interface UtilListener {
    fun onImageSelected(image: String, mimeType: String, fileUri: Uri?)
    fun onDateSelected(date: String)
}
