/*
 * Declares the Room database of the user and language tables at schema version 2.
 * AppDatabase(context) returns one shared instance, and its getUserDao and getLanguageDao give the
 * queries.
 */
package com.lanbefen.dsewa.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanbefen.dsewa.data.db.entities.MyAppLanguage
import com.lanbefen.dsewa.data.db.entities.User

/**
 * Room finds the committed AppDatabase_Impl by name; invoke builds the database once per process.
 */
@Database(entities = [User::class, MyAppLanguage::class], version = 2)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getUserDao(): UserDao

    abstract fun getLanguageDao(): LanguageDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        private val LOCK = Any()

        /**
         * Double-checked locking: the fast path reads the volatile field without the lock, and the
         * second check inside the lock stops two threads that both saw null from building two
         * databases.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "MyDatabase.db")
                .build()
    }
}
