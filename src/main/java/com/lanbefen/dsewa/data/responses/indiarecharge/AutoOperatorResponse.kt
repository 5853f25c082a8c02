/*
 * Wraps the operator lookup with a message and a success flag, and data stays null unless it is
 * supplied.
 */
package com.lanbefen.dsewa.data.responses.indiarecharge

data class AutoOperatorResponse(
    val message:String = "",
    val success:Boolean = false,
    val data:AutoOperatorData? = null


)
