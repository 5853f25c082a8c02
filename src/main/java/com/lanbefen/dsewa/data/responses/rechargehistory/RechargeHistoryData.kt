/*
 * Describes one page of recharge history items; data stays null when no list is supplied, and both
 * page numbers default to 1.
 */
package com.lanbefen.dsewa.data.responses.rechargehistory

data class RechargeHistoryData(
    val current_page: Int = 1,
    val last_page: Int = 1,
    val data: ArrayList<RechargeHistoryItemData>? = null
)
