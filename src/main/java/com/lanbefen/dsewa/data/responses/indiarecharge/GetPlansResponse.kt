/*
 * Wraps the plan list, which is a mutable var that starts as an empty list rather than null.
 */
package com.lanbefen.dsewa.data.responses.indiarecharge

import java.util.ArrayList

data class GetPlansResponse(
    val message:String = "",
    val success:Boolean = false,
    var data:ArrayList<PlansItemData> = arrayListOf()

)
