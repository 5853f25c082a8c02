/*
 * Holds one deposit record. Every field, including the amount and the dates, is a String that
 * defaults to empty, so amounts and dates stay unparsed text.
 */
package com.lanbefen.dsewa.data.responses.addmoney

data class AddMoneyDetails(
    val id: String="",
    val user_id: String="",
    val deposit_via: String="",
    val amount: String="",
    val reciept_number: String="",
    val bank_name: String="",
    val description: String="",
    val image: String="",
    val status: String="",
    val deposit_date: String="",
    val created_at: String="",
    val updated_at: String=""
)
