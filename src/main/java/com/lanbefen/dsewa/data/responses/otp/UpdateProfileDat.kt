/*
 * Wraps a single User under the key user, defaulting to a freshly constructed User().
 */
package com.lanbefen.dsewa.data.responses.otp

import com.lanbefen.dsewa.data.db.entities.User

data class UpdateProfileDat(
    val user: User = User()
)
