/*
 * Top-level add-money reply: a success flag, a message, balances and limits as strings, and the
 * nested deposit data.
 */
package com.lanbefen.dsewa.data.responses.addmoney

data class AddMoneyResponse(
    val success: Boolean=false,
    val message: String="",
    val wallet_balance: String="",
    val max_amount: String="",
    val max_wallet_balance: String="",
    val data: AddMoneyData=AddMoneyData()
)
