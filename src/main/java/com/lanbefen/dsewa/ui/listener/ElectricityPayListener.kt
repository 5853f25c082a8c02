/*
 * Nine callbacks with no default bodies: progress and failure signals, PIN verification, a success
 * carrying ElectricityPayDetails, a bill query result and a list of offices.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.responses.electricitybillquery.ElectricityBillQueryData
import com.lanbefen.dsewa.data.responses.electricitypay.ElectricityPayDetails
import com.lanbefen.dsewa.data.responses.eletricityoffices.ElectricityOfficesItem
import java.util.ArrayList

interface ElectricityPayListener {

    fun onLoadImage(image: String, imageView: ImageView)
    fun onCategoryClick(position: Int)
    fun onFailure(message: String)
    fun onStarted()
    fun onSuccess(details: ElectricityPayDetails)
    fun onPinVerified()
    fun onFailureMessage(message: String)
    fun ongetBillQueryData(data: ElectricityBillQueryData)
    /**
     * The offices arrive as a java.util.ArrayList of ElectricityOfficesItem, which may be empty.
     */
    fun ongetOfficesData(data: ArrayList<ElectricityOfficesItem>)
}
