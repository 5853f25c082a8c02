package com.lanbefen.dsewa.data.responses.indiarecharge

/**
 * One offer of OfferData.RDATA. The lower-case names are the exact field names of the offer list.
 */
data class OfferItemdata(
    val price: String = "",
    val ofrtext: String = "",
    val logdesc: String = ""
)
