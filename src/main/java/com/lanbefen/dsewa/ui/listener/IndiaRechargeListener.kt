/*
 * Recharge callbacks: besides progress, failure and PIN verification, five click callbacks each
 * hand over one selected item, which is an operator, circle, plan, offer or history entry.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.requests.CircleItemData
import com.lanbefen.dsewa.data.requests.OperatorItemData
import com.lanbefen.dsewa.data.responses.indiarecharge.OfferItemdata
import com.lanbefen.dsewa.data.responses.indiarecharge.PlansItemData
import com.lanbefen.dsewa.data.responses.indiarecharge.RechargeItemData
import com.lanbefen.dsewa.data.responses.nepalrecharge.NepalRechargeData

interface IndiaRechargeListener {
    fun onLoadImage(image: String, imageView: ImageView)
    fun onCategoryClick(position: Int)
    fun onFailure(message: String)
    fun onStarted()
    /**
     * Success carries NepalRechargeData, the same type that NepalRechargeListener.onSuccess
     * receives.
     */
    fun onSuccess(details: NepalRechargeData)
    fun onPinVerified()
    fun onFailureMessage(message: String)
    fun onClickOperator(operator: OperatorItemData)
    /**
     * Receives the selected CircleItemData; its parameter shares the name operator with
     * onClickOperator.
     */
    fun onClickCircle(operator: CircleItemData)
    fun onClickPlan(plan: PlansItemData)
    fun onClickOffer(offer: OfferItemdata)
    fun onClickHistoryItem(item: RechargeItemData)

}
