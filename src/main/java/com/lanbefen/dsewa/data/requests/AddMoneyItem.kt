/*
 * Plain data holder with an integer icon, a title and a description, all defaulting to zero or
 * empty.
 */
package com.lanbefen.dsewa.data.requests

data class AddMoneyItem(var icon:Int=0,
                        var title:String="",
                        var description:String="")
