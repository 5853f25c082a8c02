/*
 * Groups the home payload: user, top and bottom banners sharing one item type, popular services
 * for India and Nepal, categories and a fee.
 */
package com.lanbefen.dsewa.data.responses.home

import com.lanbefen.dsewa.data.db.entities.User

data class HomeData(
    val user: User = User(),
    val top_banners: ArrayList<TopBannerItem> = arrayListOf(),
    val bottom_banners: ArrayList<TopBannerItem> = arrayListOf(),
    val popular_service_india: ArrayList<PopularServiceItem> = arrayListOf(),
    val popular_service_nepal: ArrayList<PopularServiceItem> = arrayListOf(),
    val refer_and_earn: String = "",
    val categories: ArrayList<Categories> = arrayListOf(),
    val processing_fees: Int = 5,
)
