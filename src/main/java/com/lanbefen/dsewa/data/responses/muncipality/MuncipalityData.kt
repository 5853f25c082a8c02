/*
 * One municipality record; ids and timestamps are all strings, defaulting to empty.
 */
package com.lanbefen.dsewa.data.responses.muncipality

data class MuncipalityData(
    val id:String="",
    val district_id:String="",
    val municipality:String="",
    val municipality_id:String="",
    val created_at:String="",
    val updated_at:String=""
)
