/*
 * Lists municipality records with message and success; data defaults to an empty ArrayList.
 */
package com.lanbefen.dsewa.data.responses.muncipality

import java.util.ArrayList

data class MuncipalityResponse(
    val message: String="",
    val success: Boolean=false,
    val data:ArrayList<MuncipalityData> = ArrayList()
)
