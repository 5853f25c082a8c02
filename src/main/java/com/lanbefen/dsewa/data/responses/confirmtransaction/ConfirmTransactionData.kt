/*
 * Wraps one remittance record, which by default is a RemitanceItemData with every field empty.
 */
package com.lanbefen.dsewa.data.responses.confirmtransaction

data class ConfirmTransactionData(
    val remittance: RemitanceItemData = RemitanceItemData()
)
