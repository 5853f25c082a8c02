/*
 * Pairs a date string with a list of wallet history entries, both reassignable after construction.
 */
package com.lanbefen.dsewa.data.responses.remittwalletHsitory

import java.util.ArrayList

data class RemmitanceWalletHistoryDateWiseData(
    var date: String = "",
    var data: ArrayList<WalletHistoryItemData> = ArrayList()
)
