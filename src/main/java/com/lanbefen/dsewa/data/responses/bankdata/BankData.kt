package com.lanbefen.dsewa.data.responses.bankdata

/**
 * One bank record; every field, including id and timestamps, is kept as text.
 */
data class BankData(
    val id: String = "",
    val country_id: String = "",
    val bank: String = "",
    val bank_id: String = "",
    val created_at: String = "",
    val updated_at: String = ""
)
