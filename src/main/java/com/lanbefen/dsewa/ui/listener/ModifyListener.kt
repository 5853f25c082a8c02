/*
 * Three callbacks; OTP verification passes a raw org.json JSONObject, while modification and
 * cancellation both pass a TransactionModifiedResponse.
 */
package com.lanbefen.dsewa.ui.listener

import com.lanbefen.dsewa.data.responses.remitancetransactionreason.TransactionModifiedResponse
import org.json.JSONObject

interface ModifyListener {
    fun onVerifyModifyOtp(jsonObject: JSONObject)
    fun onTransactionModified(jsonObject: TransactionModifiedResponse)
    fun onTransactionCancelled(jsonObject: TransactionModifiedResponse)

}
