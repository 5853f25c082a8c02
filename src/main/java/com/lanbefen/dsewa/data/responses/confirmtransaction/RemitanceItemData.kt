/*
 * Describes one remittance record, including ids, references, token, status and timestamps, each
 * stored as a string defaulting to empty.
 */
package com.lanbefen.dsewa.data.responses.confirmtransaction

data class RemitanceItemData(
    val id: String = "",
    val user_id: String = "",
    val reference_number: String = "",
    val reference_id: String = "",
    val amount: String = "",
    val service_charge: String = "",
    val payout: String = "",
    val otptoken: String = "",
    val filter: String = "",
    val status: String = "",
    val icn_number: String = "",
    val created_at: String = "",
    val updated_at: String = ""
)
