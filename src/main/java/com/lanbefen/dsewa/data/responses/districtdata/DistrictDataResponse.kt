/*
 * Pairs a success flag and message with a list of DistrictData that defaults to empty.
 */
package com.lanbefen.dsewa.data.responses.districtdata

data class DistrictDataResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: ArrayList<DistrictData> = arrayListOf()
)
