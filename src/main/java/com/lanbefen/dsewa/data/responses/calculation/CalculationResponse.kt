/*
 * Pairs one CalculationData with a message and a success flag that defaults to false.
 */
package com.lanbefen.dsewa.data.responses.calculation

data class CalculationResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: CalculationData = CalculationData()
)
