/*
 * Wraps a mutable list of CircleItemData entries, which is empty by default.
 */
package com.lanbefen.dsewa.data.requests

data class CircleModel(var data:ArrayList<CircleItemData> = ArrayList())
