/*
 * Wraps one page of remittance wallet history, defaulting to an empty page.
 */
package com.lanbefen.dsewa.data.responses.remittwalletHsitory

data class RemittWalletData(
    val remittance: RemmitanceWalletHistoryData = RemmitanceWalletHistoryData()
)
