/*
 * Flat send-money deposit record whose fields are all Strings defaulting to empty, so omitted
 * constructor arguments give "" instead of null.
 */
package com.lanbefen.dsewa.data.responses.sendmoney

data class SendMoneyDetails(
    val id: String = "",
    val user_id: String = "",
    val deposit_via: String = "",
    val amount: String = "",
    val reciept_number: String = "",
    val bank_name: String = "",
    val description: String = "",
    val image: String = "",
    val status: String = "",
    val deposit_date: String = "",
    val created_at: String = "",
    val updated_at: String = ""
)
