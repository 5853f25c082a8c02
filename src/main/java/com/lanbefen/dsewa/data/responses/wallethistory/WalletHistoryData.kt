/*
 * Holds one page of wallet items; both page numbers default to 1 and the list to null.
 */
package com.lanbefen.dsewa.data.responses.wallethistory

import java.util.ArrayList

data class WalletHistoryData(
    val current_page: Int = 1,
    val last_page:Int = 1,
    val data:ArrayList<WalletItemData>? = null
)
