/*
 * Profile callbacks that deliver a User, a TransactionDetails object and a generated PDF's url
 * with a subpath, plus progress, failure and logout errors.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.responses.transactionresponse.TransactionDetails

interface ProfileListener {
    fun onFailure(message:String)
    fun onStarted()
    fun onSuccess(user: User)
    fun onLoadImage(image: String, imageView: ImageView)
    fun onLogOutError(message: String)
    fun onPdfGenerated(pdfurl: String,subpath: String)
    fun onGetTranactionDetail(details: TransactionDetails)
    fun onFailureMessage(message: String)

}
