/*
 * Holds a single id string, empty by default.
 */
package com.lanbefen.dsewa.data.responses

data class ChatHistory(val id: String = "")
