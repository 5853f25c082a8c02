/*
 * Pairs a date string with remittance items; both fields are var and start empty.
 */
package com.lanbefen.dsewa.data.responses.remittancehistory

import com.lanbefen.dsewa.data.responses.confirmtransaction.RemitanceItemData

import java.util.ArrayList

data class RemittanceHistoryDateWiseData(
    var date:String = "",
    var data: ArrayList<RemitanceItemData> = ArrayList()
)
