/*
 * Flat record of one internet payment's ids, phone, amounts, error fields and timestamps; every
 * field has a default, so an object can be built without any arguments.
 */
package com.lanbefen.dsewa.data.responses.nepalinternetpay

data class NepalInternetPayDetails(
    val user_id: String = "",
    val category_id: String = "",
    val service_provider_id: String = "",
    val phone: String = "",
    val company_code: String = "",
    val admin_commission: Double = 0.0,
    val order_id: String = "",
    val bill_number: String = "",
    val transaction_id: String = "",
    val error_code: String = "",
    val error_message: String = "",
    val submit_date: String = "",
    val amount: String = "",
    val status: String = "",
    val updated_at: String = "",
    val created_at: String = "",
    val id: String = "",
    val invoice_url: String = ""
)
