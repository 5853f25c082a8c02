/*
 * One wallet history entry: amount and balances, the ids of its linked remittance, add-money or
 * recharge record, and the full nested record.
 */
package com.lanbefen.dsewa.data.responses.remittwalletHsitory

import com.lanbefen.dsewa.data.responses.wallethistory.WalletAddMoney
import com.lanbefen.dsewa.data.responses.wallethistory.WalletRecharge

data class WalletHistoryItemData(
    val id: String = "",
    val user_id: String = "",
    val amount: String = "",
    val old_balance: String = "",
    val new_balance: String = "",
    val remittance_id: String = "",
    val add_money_id: String = "",
    val recharge_id: String = "",
    val type: String = "",
    val filter: String = "",
    val description: String = "",
    val created_at: String = "",
    val updated_at: String = "",
    val recharge: WalletRecharge? = null,
    val addmoney: WalletAddMoney? = null,
    val remittance: RemittanceWalletItemData? = null
)
