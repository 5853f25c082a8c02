/*
 * Holds one page of wallet history entries together with its paging counters.
 */
package com.lanbefen.dsewa.data.responses.remittwalletHsitory

import java.util.ArrayList

data class RemmitanceWalletHistoryData(
    val current_page: Int = 1,
    val last_page: Int = 1,
    val total: Int = 1,
    val data: ArrayList<WalletHistoryItemData> = ArrayList()
)
