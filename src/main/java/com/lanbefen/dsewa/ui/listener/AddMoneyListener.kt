/*
 * Eight callbacks without default bodies, so an implementer overrides every one; only
 * onSuccessWalletLimit hands over a full AddMoneyResponse.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyResponse

interface AddMoneyListener {

    fun onLoadImage(image: String, imageView: ImageView)
    fun onCategoryClick(position: Int)
    fun onFailure(message: String)
    fun onStarted()
    fun onSuccess()
    fun onSuccessWalletLimit(authResponse: AddMoneyResponse)
    fun onPinVerified()
    fun onFailureMessage(message: String)
}
