/*
 * Holds one key/value setting record; only updated_at has no default, so construction must pass
 * it.
 */
package com.lanbefen.dsewa.data.responses

data class AdminKeyData(val id: String = "",
                        val meta_key: String = "",
                        val meta_value: String = "",
                        val filter: String = "",
                        val updated_at: String)
