/*
 * Wraps a success flag, message and a nullable list of AdminKeyData records.
 */
package com.lanbefen.dsewa.data.responses

import java.util.ArrayList

/**
 * data defaults to null rather than an empty list.
 */
data class AdminKeysresponse(val success: Boolean = false,
                             val message: String = "",
                             val data: ArrayList<AdminKeyData>? = null)
