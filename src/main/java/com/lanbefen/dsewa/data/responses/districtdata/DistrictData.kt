/*
 * Holds one district record: its ids, state id, name and two timestamps, all stored as strings
 * that default to empty.
 */
package com.lanbefen.dsewa.data.responses.districtdata

data class DistrictData(
    val id: String = "",
    val state_id: String = "",
    val district_id: String = "",
    val district: String = "",
    val created_at: String = "",
    val updated_at: String = ""
)
