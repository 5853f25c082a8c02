/*
 * Models one recharge record, as nested in a wallet history entry, keeping amounts, dates, status
 * and error details as plain strings.
 */
package com.lanbefen.dsewa.data.responses.wallethistory

/**
 * Every field defaults to an empty string, so each is optional.
 */
data class WalletRecharge(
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
    val created_at: String = "",
    val updated_at: String = "",
)
