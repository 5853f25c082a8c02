/*
 * One state record; all fields, ids and timestamps included, default to empty strings.
 */
package com.lanbefen.dsewa.data.responses.statedata

data class StateData(
    val id: String = "",
    val country_id: String = "",
    val state: String = "",
    val state_id: String = "",
    val created_at: String = "",
    val updated_at: String = ""
)
