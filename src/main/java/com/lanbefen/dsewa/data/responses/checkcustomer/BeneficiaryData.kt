/*
 * Holds one beneficiary record: receiver identity and contact, payout bank details and remittance
 * purpose, all as strings.
 */
package com.lanbefen.dsewa.data.responses.checkcustomer

/**
 * Every property defaults to an empty string, so instances build without arguments and unset
 * fields read as empty, never null.
 */
data class BeneficiaryData(
    val id: String = "",
    val user_id: String = "",
    val sender_id: String = "",
    val ReceiverName: String = "",
    val ReceiverAddress: String = "",
    val ReceiverGender: String = "",
    val ReceiverMobileNo: String = "",
    val ReceiverCity: String = "",
    val ReceiverCountry: String = "",
    val PaymentType: String = "",
    val BankId: String = "",
    val BankBranchId: String = "",
    val BankAccountNumber: String = "",
    val created_at: String = "",
    val updated_at: String = "",
    val SourceOfFund: String = "",
    val Relationship: String = "",
    val PurposeOfRemittance: String = ""
)
