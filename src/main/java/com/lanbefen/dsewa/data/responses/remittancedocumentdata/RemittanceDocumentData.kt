/*
 * Describes one remittance document entry, keeping ids, flags and timestamps as strings and
 * nesting a DocumentData that defaults to an all-empty instance.
 */
package com.lanbefen.dsewa.data.responses.remittancedocumentdata

data class RemittanceDocumentData(
    val id: String = "",
    val document_id: String = "",
    val is_required: String = "",
    val file_path: String = "",
    var image: String = "",
    val status: String = "",
    val csp_code: String = "",
    val reference_id: String = "",
    val user_id: String = "",
    val created_at: String = "",
    val updated_at: String = "",
    val document: DocumentData = DocumentData()
)
