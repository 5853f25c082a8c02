/*
 * Holds a plan; min and max are strings defaulting to "10" and "50".
 */
package com.lanbefen.dsewa.data.responses.serviceprovider

data class Plans(
    val service_code: String="0",
    val min: String="10",
    val max: String="50",
    val amount: String=""
)
