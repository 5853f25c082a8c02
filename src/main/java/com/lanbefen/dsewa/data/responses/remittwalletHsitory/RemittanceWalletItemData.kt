/*
 * Holds one remittance wallet history record as plain immutable values, with the sender, receiver,
 * bank and charge details kept side by side.
 */
package com.lanbefen.dsewa.data.responses.remittwalletHsitory

/**
 * Every property is a String that defaults to empty, so amounts and timestamps must be parsed
 * before any arithmetic or comparison, and a call with no arguments yields an all-empty record.
 * The data class equals and copy cover every property, so two records are equal only when all of
 * their fields match.
 */
data class RemittanceWalletItemData(
    val id: String = "",
    val user_id: String = "",
    val reference_number: String = "",
    val reference_id: String = "",
    val amount: String = "" ,
    val service_charge: String = "",
    val payout: String = "",
    val otptoken: String = "",
    val filter: String = "",
    val status: String = "",

    val icn_number: String = "",
    val created_at: String = "",
    val updated_at:String = "",
    val ReceiverName: String = "",
    val ReceiverAddress: String = "",
    val ReceiverGender: String = "",
    val ReceiverMobileNo: String = "",
    val ReceiverCity: String = "",
    val ReceiverCountry: String = "",

    val ForexSessionId: String = "",
    val AgentTxnRefId: String = "",
    val CollectAmount: String = "",
    val PayoutAmount: String = "",
    val SourceOfFund: String = "",
    val Relationship: String = "",
    val PurposeOfRemittance: String = "",
    val PaymentType: String = "",
    val BankId: String = "",
    val BankBranchId: String = "",
    val BankAccountNumber: String = "",
    val CalcBy: String = "",
    val sender_id: String = "",
    val admin_commission: String = ""
)
