/*
 * Holds the default primary key that every User row gets unless uid is reassigned.
 */
@file:JvmName("UserKt")

package com.lanbefen.dsewa.data.db.entities

const val CURRENT_USER_ID = 0
