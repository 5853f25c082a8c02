/*
 * Holds an integer icon, a title and a description, with the same shape as AddMoneyItem.
 */
package com.lanbefen.dsewa.data.requests

data class IntroScreenItem(var icon:Int = 0,
                           var title:String = "",
                           var description:String = "")
