/*
 * A single callback that asks the implementer to load an image, given as a string, into an
 * ImageView.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView

interface CommentListener {
    fun onLoadImage(image: String, imageView: ImageView)
}
