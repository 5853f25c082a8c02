/*
 * Room entity holding one user's profile, verification, referral and balance data, with nearly
 * every column a nullable String defaulting to an empty string or "0"/"yes". The primary key sits
 * outside the constructor and defaults to CURRENT_USER_ID, so any User whose uid is left unchanged
 * gets key 0 and the table keeps at most one such row.
 */
package com.lanbefen.dsewa.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no arguments, Room names the table after the class, so the table is called User.
 */
@Entity()
data class User(
    val id: String? = "",
    val name: String? = "",
    val email: String? = "",
    val mobile: String? = "",
    val image: String? = "",
    val mobile_verified:String? = "",
    val referal_code:String? = "",
    val referer:String? = "",
    val otp:String? = "",
    val mpin:String? = "",
    val wrong_mpin_count:Int?=0,
    val dealer_id:String? = "",
    val role:String? = "",
    val status:String? = "",
    val mpin_enabled:String? = "yes",

    val wallet_balance:String? = "0",
    val remit_balance:String? = "0",
    val referal_points:String? = "",
    val referal_points_converted:String? = "",
    val csp_code:String? = "",
    val cspcode_approved:String? = "",
    val ime_registered:String = "",
    val user_type:String? = "",
    val profile_pic:String? = "",
    val proof_type:String? = "",
    val license_front:String? = "",
    val license_back:String? = "",
    val country:String? = "",
    val state:String? = "",
    val district:String? = "",
    val notice:String? = "",
    var allow_login:String? = "",
    var allow_login_date:String? = "",
    val city:String? = "",
    val pincode:String? = "",
    val address:String? = "",
    val block_reason:String? = "",
    var created_at:String? = "",
    var updated_at:String? = "",

) {
    /**
     * Declared in the body rather than the constructor, so uid is left out of the data class's
     * equals, hashCode, copy and toString, while Room still stores it as a mutable column.
     */
    @PrimaryKey(autoGenerate = false)
    var uid: Int? = CURRENT_USER_ID
}
