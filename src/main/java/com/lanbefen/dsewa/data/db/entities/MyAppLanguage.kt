package com.lanbefen.dsewa.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The chosen app language, kept as the single row uid 0 of the language table.
 */
@Entity(tableName = "language")
data class MyAppLanguage(
    val language: String?
) {
    @PrimaryKey(autoGenerate = false)
    var uid: Int = 0
}
