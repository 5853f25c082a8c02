/*
 * Holds one history record: phone, bill number, order and transaction ids, amount, status, error
 * details and timestamps. Every field has a default, so a record built without arguments has empty
 * text, zero commission and null nested objects.
 */
package com.lanbefen.dsewa.data.responses.rechargehistory

import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.responses.home.Categories

/**
 * Amounts, dates and status stay as raw strings. Only admin_commission is numeric, and user,
 * category and service_provider are nullable nested objects.
 */
data class RechargeHistoryItemData(
    val id: String = "",
    val user_id: String = "",
    val category_id: String = "",
    val service_provider_id: String = "",
    val phone: String = "",
    val company_code: String = "",
    val bill_number: String = "",
    val order_id: String = "",
    val amount: String = "",
    val transaction_id: String = "",
    val error_code: String = "",
    val error_message: String = "",
    val submit_date: String = "",
    val status: String = "",
    val admin_commission: Double = 0.0,
    val created_at: String = "",
    val updated_at: String = "",
    val user: User?=null,
    val invoice_url:String = "",
    val category: Categories?=null,
    val service_provider: RechargeServiceProvider?=null,
)
