/*
 * Holds a success flag, a message and a mutable list of document records, which starts empty when
 * no list is given.
 */
package com.lanbefen.dsewa.data.responses.remittanceuploaddocument

import com.lanbefen.dsewa.data.responses.remittancedocumentdata.RemittanceDocumentData

import java.util.ArrayList

data class UploadSingleDocumentResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: ArrayList<RemittanceDocumentData> = arrayListOf()
)
