/*
 * Holds a plans reply: a success flag, a message and a plan list.
 */
package com.lanbefen.dsewa.data.responses.ncellplans

import java.util.ArrayList

/**
 * Only message lacks a default, so every construction must supply it.
 */
data class NCellPanResponse(
    val success: Boolean = false,
    val message: String,
    val data: ArrayList<NCellPlans> = ArrayList()
)
