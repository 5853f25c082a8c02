/*
 * Holds one remittance transaction as immutable text values: record ids, amounts and charges,
 * status and timestamps, receiver details and bank payout details.
 */
package com.lanbefen.dsewa.data.responses.transactionresponse

/**
 * Each field defaults to an empty string, so an instance can be built with no arguments and an
 * unset value reads as "" rather than null. Amounts stay text, so callers must convert them before
 * doing arithmetic.
 */
data class TransactionRemmitance(
    val id: String = "",
    val user_id: String = "",
    val reference_number: String = "",
    val reference_id: String = "",
    val amount: String = "",
    val service_charge: String = "",
    val payout: String = "",
    val otptoken: String = "",
    val filter: String = "",
    val status: String = "",
    val icn_number: String = "",
    val created_at: String = "",
    val updated_at: String = "",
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
    val CalcBy: String = ""
)
