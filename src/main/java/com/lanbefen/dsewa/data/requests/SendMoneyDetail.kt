/*
 * Mutable money-transfer request whose six string fields all default to empty.
 */
package com.lanbefen.dsewa.data.requests

data class SendMoneyDetail(
    var user_id:String = "",
    var number:String = "",
    var amount:String = "",
    var purpose:String = "",
    var remarks:String = "",
    var transfer_from:String = ""
)
