/*
 * Wraps a list of bank records with a success flag and message.
 */
package com.lanbefen.dsewa.data.responses.bankdata

data class BankDataResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: ArrayList<BankData> = arrayListOf()
)
