/*
 * Holds one recharge record as plain values, where each field defaults to an empty string or zero,
 * so a record can be built with no arguments.
 */
package com.lanbefen.dsewa.data.responses.nepalrecharge

data class NepalRechargeData(
    val id: String = "",
    val user_id: String = "",
    val category_id: String = "",
    val service_provider_id: String = "",
    val phone: String = "",
    val company_code: String = "",
    val bill_number: String = "",
    val order_id: String = "",
    val amount: String = "",
    val admin_commission: Double = 0.0,
    val transaction_id: String = "",
    val error_code: String = "",
    val error_message: String = "",
    val submit_date: String = "",
    val status: String = "",
    val created_at: String = "",
    val updated_at: String = "",
    val invoice_url: String = ""
)
