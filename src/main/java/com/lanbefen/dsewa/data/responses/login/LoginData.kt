/*
 * Holds a login token and User, defaulting to empty string and User().
 */
package com.lanbefen.dsewa.data.responses.login

import com.lanbefen.dsewa.data.db.entities.User

data class LoginData(
    val token:String="",
    val user: User= User()
)
