/*
 * Holds one untyped value; two default instances never compare equal, since Any() compares by
 * identity.
 */
package com.lanbefen.dsewa.data.responses.remittanceuploaddocument

data class UploadSingleDocumentData(
    val any: Any = Any()
)
