/*
 * Holds the editable fields of a transaction change request, plus an OTP and its token, as mutable
 * strings.
 */
package com.lanbefen.dsewa.data.requests

/**
 * Every property defaults to an empty string, so the no-argument constructor gives a blank request
 * to fill field by field.
 */
data class ModifyTransactionRequest(
    var icn_number: String = "",
    var receiver_name: String = "",
    var receiver_gender: String = "",
    var receiver_gender_value: String = "",
    var receiver_address: String = "",
    var relationship: String = "",
    var relationship_values: String = "",
    var source_of_fund: String = "",
    var source_of_fund_value: String = "",
    var bank_id: String = "",
    var bank_id_value: String = "",
    var bank_branch_id: String = "",
    var bank_branch_id_value: String = "",
    var account_number: String = "",
    var otp: String = "",
    var otp_token: String = ""
)
