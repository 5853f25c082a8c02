/*
 * Holds one recharge plan's amount, detail, validity and talktime as strings.
 */
package com.lanbefen.dsewa.data.responses.indiarecharge

data class PlansItemData(
    var amount: String = "",
    var detail: String = "",
    var validity: String = "",
    val talktime: String = ""
)
