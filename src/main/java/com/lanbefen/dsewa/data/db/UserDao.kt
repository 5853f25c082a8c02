/*
 * Room queries for the user table, implemented by UserDao_Impl: a suspending upsert, an observed
 * read of the current user's row and a non-suspending delete of every row.
 */
package com.lanbefen.dsewa.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbefen.dsewa.data.db.entities.CURRENT_USER_ID
import com.lanbefen.dsewa.data.db.entities.User

@Dao
interface UserDao {

    /** Inserts or replaces the single stored user (uid CURRENT_USER_ID). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(user: User): Long

    @Query("SELECT * FROM user WHERE uid = $CURRENT_USER_ID")
    fun getUser(): LiveData<User>

    @Query("DELETE FROM user")
    fun deleteUser()
}
