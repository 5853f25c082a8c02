/*
 * Holds amounts, service charge, exchange rate and payout currency as strings, each defaulting to
 * empty.
 */
package com.lanbefen.dsewa.data.responses.calculation

data class CalculationData(
    val forex_session_id: String = "",
    val collect_amount: String = "",
    val service_charge: String = "",
    val exchange_rate: String = "",
    val payout_amount: String = "",
    val payout_currency: String = "",
    val payment_type: String = ""
)
