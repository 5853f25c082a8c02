/*
 * Pairs a success flag and message with bill data that defaults to an all-empty record.
 */
package com.lanbefen.dsewa.data.responses.electricitybillquery

data class ElectricityBillQueryResponse(
    val success: Boolean                   = false,
    val message: String                    = "",
    val data: ElectricityBillQueryData     = ElectricityBillQueryData()
)
