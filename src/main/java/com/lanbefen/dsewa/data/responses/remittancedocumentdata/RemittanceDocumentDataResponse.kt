/*
 * Wraps a success flag, message and mutable list of RemittanceDocumentData, which defaults to
 * empty.
 */
package com.lanbefen.dsewa.data.responses.remittancedocumentdata

import java.util.ArrayList

data class RemittanceDocumentDataResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: ArrayList<RemittanceDocumentData> = arrayListOf()
)
