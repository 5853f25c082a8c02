/*
 * Holds a message, a success flag and plan items; the list is non-null and starts empty.
 */
package com.lanbefen.dsewa.data.responses

import java.util.ArrayList

data class NTCPlansResponse  (
    val message: String = "",
    val success: Boolean = false,
    val data: ArrayList<NTCItemdata> = ArrayList()
)
