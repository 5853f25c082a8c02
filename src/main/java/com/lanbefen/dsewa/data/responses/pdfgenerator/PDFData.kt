/*
 * Carries one pdfurl string, which is empty by default when no value is supplied.
 */
package com.lanbefen.dsewa.data.responses.pdfgenerator

data class PDFData(
    val pdfurl: String = ""
)
