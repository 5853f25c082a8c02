/*
 * Holds one electricity bill lookup result as plain strings; every field defaults to an empty
 * string, so the class can be built with no arguments.
 */
package com.lanbefen.dsewa.data.responses.electricitybillquery

/**
 * Amount and DueDate are strings, so numeric or date handling must parse them where used.
 */
data class ElectricityBillQueryData(
    val bill_number: String        = "",
    val DueDate: String            = "",
    val Amount: String             = "",
    val name: String               = "",
    val RefStan: String            = "",
    val customer_id: String        = "",
    val sc_number: String          = "",
    val category_id: String        = "",
    val service_provider_id: String = "",
    val service_code: String       = ""
)
