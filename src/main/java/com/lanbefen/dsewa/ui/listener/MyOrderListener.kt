/*
 * History screen callbacks: separate delivery methods for recharge, add-money, wallet and
 * remittance histories, each with its own data type. It also covers item clicks, modify and cancel
 * requests for a transaction, and failure and logout errors.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyDetails
import com.lanbefen.dsewa.data.responses.addmoneyhistory.AddMoneyHistoryData
import com.lanbefen.dsewa.data.responses.confirmtransaction.RemitanceItemData
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryData
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryItemData
import com.lanbefen.dsewa.data.responses.remittancehistory.RemitanceHistoryListData
import com.lanbefen.dsewa.data.responses.wallethistory.WalletHistoryData

interface MyOrderListener {
    fun onStarted()
    fun onFailure(message: String)
    fun onGetMyOrders(myOrders: RechargeHistoryData)
    fun onLoadImage(image: String, imageView: ImageView)
    fun onItemClick(selectedData: RechargeHistoryItemData)
    fun onLogOutError(message: String)
    fun onGetAddMoney(walletHistory: AddMoneyHistoryData)
    fun onGetWalletHistory(walletHistory: WalletHistoryData)
    fun onGetRemitanceHsitory(remittance: RemitanceHistoryListData)
    fun onRemmitanceItemClick(selectedItem: RemitanceItemData)
    /**
     * The details argument is nullable, so implementers must cope with a modify request that
     * carries no AddMoneyDetails.
     */
    fun onModifyTransaction(walletItemDat: AddMoneyDetails?)
    /**
     * Cancellation is requested with a plain string, and onCancelledTransaction reports completion
     * without any data.
     */
    fun onCancelTransaction(walletItemDat: String)
    fun onCancelledTransaction()
    fun onFailureMessage(message: String)
}
