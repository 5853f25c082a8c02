/*
 * Holds one add-money record as seventeen string fields, each defaulting to an empty string, so
 * the amount and the dates stay as text and must be parsed before any arithmetic or date
 * comparison.
 */
package com.lanbefen.dsewa.data.responses.wallethistory

data class WalletAddMoney(
    val id:String = "",
    val user_id :String= "",
    val deposit_via:String = "",
    val amount: String= "",
    val reciept_number:String = "",
    val bank_name:String= "",
    val description:String = "",
    val remarks:String = "",
    val purpose:String = "",
    val transaction_id:String = "",
    val utr_number :String= "",
    val cheque_number:String = "",
    val image: String= "",
    val status: String="",
    val deposit_date:String = "",
    val created_at:String = "",
    val updated_at:String = ""

)
