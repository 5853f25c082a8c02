/*
 * Pairs a success flag and message with office data; the default instance is unsuccessful with no
 * offices.
 */
package com.lanbefen.dsewa.data.responses.eletricityoffices

data class ElectricityOfficesResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: ElectricityOfficesData = ElectricityOfficesData(),
)
