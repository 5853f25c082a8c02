/*
 * Holds an operator and circle lookup result, and every field defaults to an empty string.
 */
package com.lanbefen.dsewa.data.responses.indiarecharge

data class AutoOperatorData(
    val operator:String = "",
    val circle:String = "",
    val status:String = "",
    val message:String = ""
)
