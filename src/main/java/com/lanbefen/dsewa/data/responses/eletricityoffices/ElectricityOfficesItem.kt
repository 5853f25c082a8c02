/*
 * Holds one office's id, name and code, each an empty string by default.
 */
package com.lanbefen.dsewa.data.responses.eletricityoffices

data class ElectricityOfficesItem(
    val id: String = "",
    val office_name: String = "",
    val office_code: String = ""
)
