/*
 * Wraps a branch list with a message and a success flag that defaults to false.
 */
package com.lanbefen.dsewa.data.responses.branchdata

data class BranchDataResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: ArrayList<BranchData> = arrayListOf()
)
