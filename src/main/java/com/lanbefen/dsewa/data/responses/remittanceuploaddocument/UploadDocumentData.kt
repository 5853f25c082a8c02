/*
 * Carries one untyped value, which defaults to a fresh Any instance.
 */
package com.lanbefen.dsewa.data.responses.remittanceuploaddocument

data class UploadDocumentData(
    val any: Any = Any()
)
