/*
 * Wraps an optional page of wallet history with a success flag and message.
 */
package com.lanbefen.dsewa.data.responses.wallethistory

data class WalletHistoryResponse(
    val success: Boolean = false,
    val message: String="",
    val data:WalletHistoryData? = null
)
