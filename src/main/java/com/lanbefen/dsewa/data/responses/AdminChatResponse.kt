/*
 * Wraps a success flag, message and an optional chat payload held in Cdata.
 */
package com.lanbefen.dsewa.data.responses

data class AdminChatResponse(val success: Boolean = false,
                             val message: String = "",
                             val data: Cdata? = null)
