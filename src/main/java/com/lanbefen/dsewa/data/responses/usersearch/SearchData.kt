/*
 * Wraps a list of User entities that starts as an empty, mutable ArrayList.
 */
package com.lanbefen.dsewa.data.responses.usersearch

import com.lanbefen.dsewa.data.db.entities.User

import java.util.ArrayList

data class SearchData(

	val users: ArrayList<User> = arrayListOf()
)
