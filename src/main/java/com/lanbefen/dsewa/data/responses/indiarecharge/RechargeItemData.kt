/*
 * Holds one recharge record's fields, mostly strings that default to empty.
 */
package com.lanbefen.dsewa.data.responses.indiarecharge

import com.lanbefen.dsewa.data.responses.RechargeProviderItem
import com.lanbefen.dsewa.data.responses.home.Categories

data class RechargeItemData(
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
    val updated_at: String = "",
    val category: Categories,
    val admin_commission: Double = 0.0,
    val invoice_url: String? = "",
    val service_provider: RechargeProviderItem? = null
)
