/*
 * Describes one banner with image, link, position and placement; HomeData uses this type for both
 * banner lists.
 */
package com.lanbefen.dsewa.data.responses.home

data class TopBannerItem(
    val id: String = "",
    val image: String = "",
    val position: Int = 0,
    val placement: String = "",
    val status: String = "",
    val link: String = "",
    val created_at: String = "",
    val updated_at: String = "",
)
