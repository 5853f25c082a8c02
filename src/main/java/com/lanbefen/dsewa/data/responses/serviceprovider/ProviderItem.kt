/*
 * Holds one service provider's details with its plans, fields and circle entries; every property
 * has a default, so an instance can be built with no arguments.
 */
package com.lanbefen.dsewa.data.responses.serviceprovider

import com.lanbefen.dsewa.data.requests.CircleItemData

/**
 * check_plan_type is the only var, so it alone can be changed after the object is built.
 */
data class ProviderItem(
    val id: String = "",
    val provider_name: String = "",
    val company_code: String = "",
    val category_id: String = "",
    val image: String = "",
    val filter: String = "",
    val status: String = "",
    val currency: String = "",
    val plan_type: String = "",
    var check_plan_type: String = "",
    val plans: ArrayList<Plans> = arrayListOf(),
    val fields: ArrayList<String> = arrayListOf(),
    val circle: ArrayList<CircleItemData> = arrayListOf(),
    val created_at: String = "",
    val updated_at: String = ""
)
