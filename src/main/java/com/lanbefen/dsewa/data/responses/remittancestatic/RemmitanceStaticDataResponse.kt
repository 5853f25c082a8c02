/*
 * Static-data reply whose data is non-null, defaulting to a fresh RemittanceStaticData.
 */
package com.lanbefen.dsewa.data.responses.remittancestatic

data class RemmitanceStaticDataResponse (
    val success:  Boolean = false,
    val message:  String = "",
    val data:  RemittanceStaticData = RemittanceStaticData()
)
