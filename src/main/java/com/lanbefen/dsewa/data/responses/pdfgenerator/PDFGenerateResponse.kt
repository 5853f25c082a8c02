/*
 * Bundles a message and success flag with PDFData; since every field has a default, the class can
 * be built with no arguments.
 */
package com.lanbefen.dsewa.data.responses.pdfgenerator

data class PDFGenerateResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: PDFData = PDFData()
)
