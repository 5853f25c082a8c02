/*
 * Holds the offer payload under uppercase field names, and its RDATA list is null by default.
 */
package com.lanbefen.dsewa.data.responses.indiarecharge

import java.util.ArrayList

data class OfferData(
    val ERROR: String = "",
    val STATUS: String = "",
    val MOBILENO: String = "",
    val RDATA: ArrayList<OfferItemdata>? = null
)
