/*
 * Describes one service provider that RechargeData can nest, with every field held as a string.
 */
package com.lanbefen.dsewa.data.responses

/**
 * Each field defaults to an empty string and is typed non-null.
 */
data class RechargeProviderItem(
    val id: String = "",
    val provider_name: String = "",
    val company_code: String = "",
    val category_id: String = "",
    val image: String = "",
    val filter: String = "",
    val status: String = "",
    val currency: String = "",
    val created_at: String = "",
    val updated_at: String = ""
)
