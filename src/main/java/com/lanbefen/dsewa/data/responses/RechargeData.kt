/*
 * Holds one recharge record as strings, plus a numeric commission and optional nested category and
 * provider objects.
 */
package com.lanbefen.dsewa.data.responses

import com.lanbefen.dsewa.data.responses.home.Categories

/**
 * Every parameter has a default, so it builds with no arguments; category and service_provider
 * then stay null.
 */
data class RechargeData(
    val id: String = "",
    val user_id: String = "",
    val category_id: String = "",
    val service_provider_id: String = "",
    val customer_id: String = "",
    val amount: String = "",
    val operator_code: String = "",
    val txnid: String = "",
    val order_id: String = "",
    val status: String = "",
    val paid_via: String = "",
    val created_at: String = "",
    val admin_commission: Double = 0.0,
    val invoice_url: String = "",
    val updated_at: String = "",
    val category: Categories? = null,
    val service_provider: RechargeProviderItem? = null
)
