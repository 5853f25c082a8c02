/*
 * Holds an optional list of notice items; an unset task stays null rather than an empty list.
 */
package com.lanbefen.dsewa.data.responses

import java.util.ArrayList

data class NoticeData (
    val task: ArrayList<NoticeItemData>? = null,
)
