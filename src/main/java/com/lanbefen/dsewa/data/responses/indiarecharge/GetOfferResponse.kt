/*
 * Wraps offer data in the same message and success shape, with success defaulting to false.
 */
package com.lanbefen.dsewa.data.responses.indiarecharge

data class GetOfferResponse(
    val message:String = "",
    val success:Boolean = false,
    val data:OfferData? = null
)
