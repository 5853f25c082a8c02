/*
 * A customer check result with name, mobile number, AML and KYC statuses, plus a Response.
 */
package com.lanbefen.dsewa.data.responses.checkcustomer

data class CheckCustomerData(
    val Response: Response = Response(),
    val Name: String = "",
    val MobileNo: String = "",
    val AMLStatus: String = "",
    val KYCStatus: String = ""
)
