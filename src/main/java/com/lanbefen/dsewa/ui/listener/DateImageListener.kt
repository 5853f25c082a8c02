/*
 * Three callbacks for picked values; image selection passes a nullable MIME type, so implementers
 * must handle null.
 */
package com.lanbefen.dsewa.ui.listener

import android.net.Uri

interface DateImageListener {
    fun onDateSelected(date:String)
    fun onIMageSelected(image:String,mimeType:String?,fileUri:Uri)
    fun onTimeSelected(format: String)


}
