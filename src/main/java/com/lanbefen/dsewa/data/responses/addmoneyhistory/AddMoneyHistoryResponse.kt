/*
 * Wraps a page of add-money history with a success flag and message.
 */
package com.lanbefen.dsewa.data.responses.addmoneyhistory

data class AddMoneyHistoryResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: AddMoneyHistoryData = AddMoneyHistoryData()
)
