/*
 * Wraps one report's details text, which defaults to an empty string when not given.
 */
package com.lanbefen.dsewa.data.responses

data class ReportData(
    val details: String = ""
)
