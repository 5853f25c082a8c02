/*
 * Two callbacks: one delivers a RemmitanceWalletHistoryData history, and the other delivers a
 * single selected WalletHistoryItemData.
 */
package com.lanbefen.dsewa.ui.listener

import com.lanbefen.dsewa.data.responses.remittwalletHsitory.RemmitanceWalletHistoryData
import com.lanbefen.dsewa.data.responses.remittwalletHsitory.WalletHistoryItemData

interface RemmitanceWalletListener {
    fun onGetRemmitanceWalletHsitory(myOrders: RemmitanceWalletHistoryData)
    fun onRemmitanceItemClick(selectedItem: WalletHistoryItemData)
}
