/*
 * Search callbacks; success delivers a java.util.ArrayList of User, which may be empty, alongside
 * progress, failure, click, image and PIN callbacks.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.db.entities.User
import java.util.ArrayList

interface SearchListener {
    fun onLoadImage(image: String, imageView: ImageView)
    fun onCategoryClick(position: Int)
    fun onFailure(message: String)
    fun onStarted()
    fun onSuccess(user: ArrayList<User>)
    fun onPinVerified()
    fun onFailureMessage(message: String)
}
