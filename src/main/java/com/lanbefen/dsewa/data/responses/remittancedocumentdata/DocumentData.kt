/*
 * Models one document option record, with every field a string that defaults to empty.
 */
package com.lanbefen.dsewa.data.responses.remittancedocumentdata

data class DocumentData(
    val id: String = "",
    val filter: String = "",
    val option_id: String = "",
    val value: String = "",
    val updated_at: String = ""
)
