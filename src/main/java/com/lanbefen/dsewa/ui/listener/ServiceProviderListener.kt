/*
 * Six callbacks; success passes a java.util.ArrayList of ProviderItem, and two failure variants
 * each pass a message string.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import java.util.ArrayList

interface ServiceProviderListener {
    fun onLoadImage(image: String, imageView: ImageView)
    fun onCategoryClick(position: Int)
    fun onFailure(message: String)
    fun onStarted()
    fun onSuccess(providerList: ArrayList<ProviderItem>)
    fun onFailureMessage(message: String)
}
