/*
 * Wraps the office list, which is a mutable ArrayList that defaults to empty.
 */
package com.lanbefen.dsewa.data.responses.eletricityoffices

data class ElectricityOfficesData(
    val offices: ArrayList<ElectricityOfficesItem> = ArrayList()
)
