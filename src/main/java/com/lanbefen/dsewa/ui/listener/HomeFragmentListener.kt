/*
 * Home screen callbacks: clicks by position or type string, image loading by URL, progress,
 * failure and toast messages, and delivery of HomeData.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.responses.NoticeItemData
import com.lanbefen.dsewa.data.responses.home.HomeData
import java.util.ArrayList

interface HomeFragmentListener {
    fun onCategoryClick(position: Int)
    fun onFailure(message: String)
    fun onStarted()
    fun onSuccess(homeData: HomeData)
    fun onLoadImage(imageUrl: String, imageView: ImageView)
    fun onStaticCategoryClick(position: Int)
    fun onArrowClick(type: String)
    fun onToastMessage(message: String)
    fun onLogOutError(message: String)
    /**
     * The notice list is nullable, so implementers must handle a null list as well as an empty
     * one.
     */
    fun onGetActiveNotices(it: ArrayList<NoticeItemData>?)
}
