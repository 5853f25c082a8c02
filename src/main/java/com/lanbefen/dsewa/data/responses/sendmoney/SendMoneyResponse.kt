/*
 * Result envelope with a success flag, a message, and data typed as Any, so callers must cast it.
 */
package com.lanbefen.dsewa.data.responses.sendmoney

data class SendMoneyResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: Any = Any()
)
