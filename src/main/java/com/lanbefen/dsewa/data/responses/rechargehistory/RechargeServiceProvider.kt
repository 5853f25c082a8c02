/*
 * Holds one recharge service provider's record as plain fields, with string defaults of empty
 * text.
 */
package com.lanbefen.dsewa.data.responses.rechargehistory

/**
 * Every field has a default, so a no-argument call yields an empty provider; plans and fields stay
 * untyped Any.
 */
data class RechargeServiceProvider(
    val id: String = "",
    val provider_name: String = "",
    val company_code: String = "",
    val category_id: String = "",
    val image: String = "",
    val filter: String = "",
    val status: String = "",
    val currency: String = "",
    val plan_type: String = "",
    val plans: Any = Any(),
    val fields: Any = Any(),
    val created_at: String = "",
    val updated_at: String = ""
)
