/*
 * Describes one chat message with its sender and receiver users, room, text, attached file,
 * status, and timestamps kept as raw strings.
 */
package com.lanbefen.dsewa.data.responses

import com.lanbefen.dsewa.data.db.entities.User

/**
 * Absent users stay null, while absent strings default to empty.
 */
data class Chatdata(val id: String = "",
                    val status: String = "",
                    val sender: User? = null,
                    val receiver: User? = null,
                    val room_id: String = "",
                    val message: String = "",
                    val file: String = "",
                    val updated_at: String = "",
                    val created_at: String = "",
                    val deleted_by: String = "",
                    val deleted_at: String = "")
