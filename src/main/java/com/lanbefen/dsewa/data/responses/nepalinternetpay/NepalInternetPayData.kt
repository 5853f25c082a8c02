/*
 * Wraps one payment details object, defaulting to an all-empty details instance.
 */
package com.lanbefen.dsewa.data.responses.nepalinternetpay

data class NepalInternetPayData(
    val details: NepalInternetPayDetails = NepalInternetPayDetails()
)
