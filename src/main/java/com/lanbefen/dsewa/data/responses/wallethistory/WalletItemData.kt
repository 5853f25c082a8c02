/*
 * Models one wallet history entry as strings, optionally holding a nested recharge record and an
 * add-money record.
 */
package com.lanbefen.dsewa.data.responses.wallethistory

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class WalletItemData(
    val id: String = "",
    val user_id: String = "",
    val amount: String = "",
    val old_balance: String = "",
    val new_balance: String = "",
    val recharge_id: String = "",
    val money_transfer_id: String = "",
    val add_money_id: String = "",
    val description: String = "",
    val type: String = "",
    val filter: String = "",
    val created_at: String = "",
    val updated_at: String = "",
    val recharge: WalletRecharge? = null,
    val addmoney: WalletAddMoney? = null,
)
