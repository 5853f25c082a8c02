/*
 * Bill details plus a list of packages.
 */
package com.lanbefen.dsewa.data.responses.nepalcheck

import java.util.ArrayList

/**
 * user_info is typed Any and defaults to a bare Any instance, so its shape is not fixed.
 */
data class NepalCheckData(
    val bill_number: String = "",
    val due_date: String = "",
    val amount: String = "",
    val user_info: Any = Any(),
    val RefStan: String = "",
    val packages: ArrayList<Packages> = ArrayList(),
)
