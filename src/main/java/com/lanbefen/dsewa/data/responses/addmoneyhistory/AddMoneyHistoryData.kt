/*
 * Holds one page of add-money history records along with the numbers that locate that page.
 */
package com.lanbefen.dsewa.data.responses.addmoneyhistory

import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyDetails

/**
 * With every default used, this describes an empty first page that is also the last, sized for ten
 * records.
 */
data class AddMoneyHistoryData(
    val current_page: Int = 1,
    val data: ArrayList<AddMoneyDetails> = arrayListOf(),
    val first_page_url: String = "",
    val last_page: Int = 1,
    val per_page: Int = 10
)
