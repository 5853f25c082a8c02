/*
 * Wraps payment details, defaulting to a default-constructed ElectricityPayDetails when none is
 * given.
 */
package com.lanbefen.dsewa.data.responses.electricitypay

data class ElectricityPayData(
    val details: ElectricityPayDetails = ElectricityPayDetails()
)
