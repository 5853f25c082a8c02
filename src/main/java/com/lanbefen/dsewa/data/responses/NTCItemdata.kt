/*
 * Describes one plan entry as ten string fields, each defaulting to empty.
 */
package com.lanbefen.dsewa.data.responses

data class NTCItemdata  (
    val id: String ="",
    val pack_id: String="",
    val package_name: String="",
    val price: String="",
    val validity: String="",
    val description: String="",
    val service_code: String="",
    val type: String="",
    val created_at: String="",
    val updated_at: String="",
)
