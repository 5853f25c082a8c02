/*
 * Pairs a success flag with optional ReportData, defaulting to false and null.
 */
package com.lanbefen.dsewa.data.responses

data class MyReportsResponse  (
    val success: Boolean = false,
    val data: ReportData? = null,
)
