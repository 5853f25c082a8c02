/*
 * Holds one SendMoneyDetails record, defaulting to an empty instance.
 */
package com.lanbefen.dsewa.data.responses.sendmoney

data class SendMoneyData(
    val details: SendMoneyDetails = SendMoneyDetails()
)
