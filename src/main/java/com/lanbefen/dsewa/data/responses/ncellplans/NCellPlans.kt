/*
 * Describes one plan, with every value kept as text.
 */
package com.lanbefen.dsewa.data.responses.ncellplans

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments, and
 * amount stays text rather than a number.
 */
data class NCellPlans(
    val id: String = "",
    val name: String = "",
    val headline: String = "",
    val first_view: String = "",
    val description: String = "",
    val amount: String = "",
    val product_code: String = "",
    val filter: String = "",
    val created_at: String = "",
    val updated_at: String = "",
)
