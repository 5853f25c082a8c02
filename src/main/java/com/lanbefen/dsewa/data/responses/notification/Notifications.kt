/*
 * One page of notifications with paging counts; the page and total defaults are 1 even though the
 * list starts empty.
 */
package com.lanbefen.dsewa.data.responses.notification

import java.util.ArrayList

data class Notifications(
    val current_page: Int = 1,
    val data: ArrayList<NotificationItemData> = ArrayList(),
    val last_page: Int = 1,
    val total: Int = 1
)
