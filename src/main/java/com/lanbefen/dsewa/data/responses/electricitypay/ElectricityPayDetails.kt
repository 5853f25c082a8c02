/*
 * Holds one electricity bill payment record as immutable values; every field defaults to an empty
 * string or zero, so an instance can be built with no arguments.
 */
package com.lanbefen.dsewa.data.responses.electricitypay

/**
 * The amount is held as text while admin_commission is a Double, so any arithmetic on amount needs
 * a conversion first.
 */
data class ElectricityPayDetails(
    val user_id: String = "",

    val category_id: String = "",

    val service_provider_id: String = "",

    val phone: String = "",

    val company_code: String = "",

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

    val admin_commission: Double = 0.0,

    val id: String = "",

    val invoice_url: String = ""
)
