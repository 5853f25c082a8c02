/*
 * Groups WalletItemData entries under one date string; both fields are mutable vars.
 */
package com.lanbefen.dsewa.data.responses.wallethistory

import java.util.ArrayList

data class WalletHistoryDateWiseData(
    var date: String = "",
    var data: ArrayList<WalletItemData> = arrayListOf()
)
