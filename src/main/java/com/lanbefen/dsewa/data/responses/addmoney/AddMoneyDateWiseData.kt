/*
 * Groups several AddMoneyDetails entries under one date string; both fields are mutable.
 */
package com.lanbefen.dsewa.data.responses.addmoney

import java.util.ArrayList

data class AddMoneyDateWiseData (
    var date: String="",
    var data: ArrayList<AddMoneyDetails> = ArrayList()
)
