/*
 * Wraps a message, a success flag defaulting to false, and StateData records.
 */
package com.lanbefen.dsewa.data.responses.statedata

import java.util.ArrayList

data class StateDataResponse(
    val message: String = "",
    val success: Boolean = false,
    val data : ArrayList<StateData> = ArrayList()
)
