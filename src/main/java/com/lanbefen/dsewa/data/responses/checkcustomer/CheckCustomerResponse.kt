/*
 * Holds a check-customer reply whose defaults are an empty message, false success, empty data, and
 * null beneficiary and sender.
 */
package com.lanbefen.dsewa.data.responses.checkcustomer

data class CheckCustomerResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: CheckCustomerData = CheckCustomerData(),
    val beneficiary: ArrayList<BeneficiaryData>? = null,
    val sender: SenderData? = null
)
