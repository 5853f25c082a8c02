/*
 * Groups recharge items under one date string; both default to empty.
 */
package com.lanbefen.dsewa.data.responses.indiarecharge

import java.util.ArrayList

data class RechargeHistoryIndiaDateWiseData(
    var date: String = "",
    var data: ArrayList<RechargeItemData> = arrayListOf()
)
