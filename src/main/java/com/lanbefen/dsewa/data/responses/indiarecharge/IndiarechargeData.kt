/*
 * Holds one page of recharge history, with the page starting at one, the total at zero and the
 * item list nullable.
 */
package com.lanbefen.dsewa.data.responses.indiarecharge

import java.util.ArrayList

data class IndiarechargeData(
    val current_page: Int = 1,
    val total: Int = 0,
    val data: ArrayList<RechargeItemData>? = null
)
