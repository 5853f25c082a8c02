/*
 * Holds a popular service entry that carries only a message string, empty by default.
 */
package com.lanbefen.dsewa.data.responses.home

data class PopularServiceItem(
    val message: String = "",
)
