/*
 * One option record of three strings, each defaulting to empty.
 */
package com.lanbefen.dsewa.data.responses.remittancestatic

data class DataOptions (
    val option_id :String = "",
    val value :String = "",
    val filter :String = "",
)
