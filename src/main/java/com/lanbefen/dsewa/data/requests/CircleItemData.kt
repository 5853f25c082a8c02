/*
 * Plain data holder with three strings, id, state and circle, each defaulting to empty.
 */
package com.lanbefen.dsewa.data.requests

data class CircleItemData(var id:String = "",
                          var state:String = "",
                          var circle:String="")
