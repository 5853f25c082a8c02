/*
 * Payment callbacks: progress, failure, PIN verification, a payment check returning
 * NepalCheckData, a success with NepalInternetPayDetails, and a list of NCellPlans.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.responses.ncellplans.NCellPlans
import com.lanbefen.dsewa.data.responses.nepalcheck.NepalCheckData
import com.lanbefen.dsewa.data.responses.nepalinternetpay.NepalInternetPayDetails
import java.util.ArrayList

interface NepalInternetPayListener {

    fun onLoadImage(image: String, imageView: ImageView)
    fun onCategoryClick(position: Int)
    fun onFailure(message: String)
    fun onStarted()
    fun onSuccess(details: NepalInternetPayDetails)
    fun onPinVerified()
    fun onFailureMessage(message: String)
    fun onCheckPayment(details: NepalCheckData)
    /**
     * The plans arrive as a java.util.ArrayList, so an empty list is possible and must be handled.
     */
    fun onGetNcellPLanS(data: ArrayList<NCellPlans>)
}
