/*
 * Groups a code, message and agent session id, all defaulting to empty strings.
 */
package com.lanbefen.dsewa.data.responses.checkcustomer

data class Response(
    val Code: String = "",
    val Message: String = "",
    val AgentSessionId: String = ""
)
