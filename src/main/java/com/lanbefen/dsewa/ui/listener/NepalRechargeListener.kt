/*
 * Seven recharge callbacks with no default bodies; success hands over NepalRechargeData, the same
 * type that IndiaRechargeListener.onSuccess uses.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.responses.nepalrecharge.NepalRechargeData

interface NepalRechargeListener {
    fun onLoadImage(image: String, imageView: ImageView)
    fun onCategoryClick(position: Int)
    fun onFailure(message: String)
    fun onStarted()
    fun onSuccess(details: NepalRechargeData)
    fun onPinVerified()
    fun onFailureMessage(message: String)
}
