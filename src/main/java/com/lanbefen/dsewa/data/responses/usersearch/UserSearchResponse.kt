/*
 * A search reply pairing a success flag and message with SearchData, whose user list defaults to
 * empty.
 */
package com.lanbefen.dsewa.data.responses.usersearch

data class UserSearchResponse(

	val success: Boolean = false,

	val message: String = "",

	val data: SearchData = SearchData()
)
