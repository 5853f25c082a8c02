/*
 * Describes one package entry inside the bill data.
 */
package com.lanbefen.dsewa.data.responses.nepalcheck

/**
 * Every field is a string that defaults to empty.
 */
data class Packages(
    val id: String = "",
    val amount: String = "",
    val currency: String = "",
    val device: String = "",
    val value: String = ""
)
