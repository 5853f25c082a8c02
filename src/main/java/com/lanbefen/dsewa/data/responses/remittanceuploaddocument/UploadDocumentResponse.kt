/*
 * Pairs a success flag and message with upload data, each with a default.
 */
package com.lanbefen.dsewa.data.responses.remittanceuploaddocument

data class UploadDocumentResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: UploadDocumentData = UploadDocumentData()
)
