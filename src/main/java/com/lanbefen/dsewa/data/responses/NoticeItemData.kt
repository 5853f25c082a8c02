/*
 * Holds one notice entry, with every field defaulting to an empty string.
 */
package com.lanbefen.dsewa.data.responses

data class NoticeItemData(
    val id: String = "",
    val task: String = "",
    val description: String = "",
    val image: String = ""
)
