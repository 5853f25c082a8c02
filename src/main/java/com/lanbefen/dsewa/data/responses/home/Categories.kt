/*
 * Describes one category; all fields have defaults, so a no-argument instance has empty strings
 * and position zero.
 */
package com.lanbefen.dsewa.data.responses.home

data class Categories(
    val id: String = "",
    val category_name: String= "",
    val status: String= "",
    val position: Int= 0,
    val description: String= "",
    val category_icon: String= "",
    val created_at: String= "",
    val updated_at: String= "",
)
