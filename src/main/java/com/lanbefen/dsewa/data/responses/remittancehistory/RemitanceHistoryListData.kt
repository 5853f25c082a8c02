/*
 * One page of remittance items with current and last page numbers, both defaulting to 1.
 */
package com.lanbefen.dsewa.data.responses.remittancehistory

import com.lanbefen.dsewa.data.responses.confirmtransaction.RemitanceItemData

import java.util.ArrayList

data class RemitanceHistoryListData(
    val current_page:Int = 1,
    val last_page:Int = 1,
    val data: ArrayList<RemitanceItemData>? = null
)
