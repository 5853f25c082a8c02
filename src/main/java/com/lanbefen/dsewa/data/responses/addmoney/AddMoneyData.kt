/*
 * Wraps one AddMoneyDetails record, defaulting to an empty record when none is given.
 */
package com.lanbefen.dsewa.data.responses.addmoney

data class AddMoneyData(
    val details: AddMoneyDetails = AddMoneyDetails()
)
