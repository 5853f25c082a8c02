/*
 * Holds one branch record as plain strings, each defaulting to empty when absent.
 */
package com.lanbefen.dsewa.data.responses.branchdata

data class BranchData(
    val id: String = "",
    val bank_id: String = "",
    val branch: String = "",
    val branch_id: String = "",
    val created_at: String = "",
    val updated_at: String = ""
)
