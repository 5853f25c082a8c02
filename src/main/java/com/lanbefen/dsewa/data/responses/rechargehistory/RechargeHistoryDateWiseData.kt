/*
 * Groups RechargeHistoryItemData entries under a date string; both fields are var and the list is
 * mutable, so entries can be added after construction.
 */
package com.lanbefen.dsewa.data.responses.rechargehistory

data class RechargeHistoryDateWiseData(
    var date: String = "",
    var data: ArrayList<RechargeHistoryItemData> = ArrayList(),
)
