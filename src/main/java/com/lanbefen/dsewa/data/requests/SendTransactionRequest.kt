/*
 * Holds a money-transfer form's sender, receiver, amount, payment and bank fields as mutable
 * strings, with several choices kept as a field plus a matching _value field.
 */
package com.lanbefen.dsewa.data.requests

import com.lanbefen.dsewa.util.AppConstants
import java.util.Locale

/**
 * Every string defaults to empty except save_beneficiary, which is AppConstants.NO lowercased with
 * the device's default locale, so that default can vary by locale; needToSaveBeneficary is a
 * separate Boolean that nothing here keeps in step with it.
 */
data class SendTransactionRequest(
    var sender_name: String = "",
    var sender_mobile_number: String = "",
    var sender_occupation: String = "",
    var sender_occupation_value: String = "",
    var receiver_name: String = "",
    var receiver_address: String = "",
    var receiver_gender: String = "",
    var receiver_gender_value: String = "",
    var receiver_mobile_number: String = "",
    var receiver_city: String = "",
    var forex_session_id: String = "",
    var collect_amount: String = "",
    var payout_amount: String = "",
    var source_of_fund: String = "",
    var source_of_fund_value: String = "",
    var relationship: String = "",
    var relationship_value: String = "",
    var payment_type: String = "",
    var payment_type_value: String = "",
    var bank_id: String = "",
    var amount: String = "",
    var bank_id_value: String = "",
    var bank_branch_id: String = "",
    var save_beneficiary: String = AppConstants.NO.lowercase(Locale.getDefault()),
    var needToSaveBeneficary: Boolean = false,
    var bank_branch_id_value: String = "",
    var bank_account_number: String = "",
    var service_charge: String = "",
)
