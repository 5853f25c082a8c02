/*
 * Room queries for the one-row language table: a write replaces the row, the read observes the row
 * with uid 0, and the delete empties the table.
 */
package com.lanbefen.dsewa.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbefen.dsewa.data.db.entities.MyAppLanguage

@Dao
interface LanguageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long

    @Query("DELETE FROM language")
    fun deleteLanguage()

    @Query("SELECT * FROM language WHERE uid = 0")
    fun getLanguage(): LiveData<MyAppLanguage>
}
