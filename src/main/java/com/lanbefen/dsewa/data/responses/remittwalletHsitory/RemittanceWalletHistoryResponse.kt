/*
 * Top-level remittance history reply; omitted fields fall back to false, empty text and empty
 * data.
 */
package com.lanbefen.dsewa.data.responses.remittwalletHsitory

data class RemittanceWalletHistoryResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: RemittWalletData = RemittWalletData()
)
