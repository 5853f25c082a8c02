package com.lanbefen.dsewa

/**
 * Mutable pair of an icon Int and a title, defaulting to 0 and empty.
 */
data class IconPojo(
    var icon: Int = 0,
    var title: String = ""
)
