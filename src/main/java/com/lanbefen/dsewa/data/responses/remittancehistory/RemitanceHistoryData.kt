/*
 * Holds one page of remittance history, defaulting to an empty first page.
 */
package com.lanbefen.dsewa.data.responses.remittancehistory

data class RemitanceHistoryData(
    val remittance: RemitanceHistoryListData = RemitanceHistoryListData()
)
