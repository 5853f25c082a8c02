package com.lanbefen.dsewa.ui.adapters

/**
 * HomeFragment's top banner slider. HomeBottomBannerAdapter already slides TopBannerItem images over
 * item_top_banner, so the top slider uses that same class under this name.
 */
typealias HomeTopBannerAdapter = HomeBottomBannerAdapter
