/*
 * Supplies the concrete Room database for two tables, user and language, and hands out their DAOs
 * and the open helper that creates, validates and opens the SQLite file. createOpenHelper wraps a
 * RoomOpenHelper delegate whose callbacks create the tables, drop them on destructive migration,
 * check the live schema against the expected columns, and on open store the database and start
 * invalidation tracking. The invalidation tracker observes both tables, so LiveData queries built
 * on it rerun after writes. Each DAO is created lazily once per database and then shared, and
 * clearAllTables empties both tables in one transaction before compacting the file.
 */
package com.lanbefen.dsewa.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Overrides the RoomDatabase hooks and DAO getters; apart from the inherited RoomDatabase state,
 * its only state is the two cached DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAOs stay null until first requested; they are volatile so a value written under the
     * lock in a getter is seen by threads that read it without locking.
     */
    private volatile LanguageDao _languageDao;
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 2 is the schema version given to the delegate; RoomOpenHelper compares it with
        // the file's stored version to decide whether to create, migrate or simply open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Columns and nullability here must match the expected TableInfo built in
                // onValidateSchema: ime_registered is the only NOT NULL user column and uid is a
                // nullable INTEGER primary key. Editing one side without the other makes
                // validation fail on open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER, `id` TEXT, `name` TEXT, `email` TEXT, `mobile` TEXT, `image` TEXT, `mobile_verified` TEXT, `referal_code` TEXT, `referer` TEXT, `otp` TEXT, `mpin` TEXT, `wrong_mpin_count` INTEGER, `dealer_id` TEXT, `role` TEXT, `status` TEXT, `mpin_enabled` TEXT, `wallet_balance` TEXT, `remit_balance` TEXT, `referal_points` TEXT, `referal_points_converted` TEXT, `csp_code` TEXT, `cspcode_approved` TEXT, `ime_registered` TEXT NOT NULL, `user_type` TEXT, `profile_pic` TEXT, `proof_type` TEXT, `license_front` TEXT, `license_back` TEXT, `country` TEXT, `state` TEXT, `district` TEXT, `notice` TEXT, `allow_login` TEXT, `allow_login_date` TEXT, `city` TEXT, `pincode` TEXT, `address` TEXT, `block_reason` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `language` (`uid` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper below, in a fixed
                // row; on later opens the stored value is compared with that argument to detect a
                // changed schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '378fda16fab4328c42bd3200f39b3a52')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops only the entity tables and leaves room_master_table; after the drops, each
                // registered callback is told through onDestructiveMigration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `language`");
                // mCallbacks is null when none were registered, so every loop is guarded; the size
                // is read once and callbacks run in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs only when the file is first created, after the tables exist, so callbacks
                // can seed data.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is stored and the invalidation tracker initialized before any
                // callback runs, so queries or observers started from an onOpen callback find both
                // ready.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes Room's FTS sync triggers before migration steps run; onPostMigrate is
                // empty, so nothing is added back afterwards.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected user schema of 40 columns keyed by name, with the map sized to match.
                // Each Column gives name, SQL type, not-null flag and primary-key position, where
                // 1 makes uid the sole key column and 0 means a column is not in the key.
                HashMap hashMap = new HashMap(40);
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                hashMap.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
                hashMap.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap.put("mobile_verified", new TableInfo.Column("mobile_verified", "TEXT", false, 0, null, 1));
                hashMap.put("referal_code", new TableInfo.Column("referal_code", "TEXT", false, 0, null, 1));
                hashMap.put("referer", new TableInfo.Column("referer", "TEXT", false, 0, null, 1));
                hashMap.put("otp", new TableInfo.Column("otp", "TEXT", false, 0, null, 1));
                hashMap.put("mpin", new TableInfo.Column("mpin", "TEXT", false, 0, null, 1));
                hashMap.put("wrong_mpin_count", new TableInfo.Column("wrong_mpin_count", "INTEGER", false, 0, null, 1));
                hashMap.put("dealer_id", new TableInfo.Column("dealer_id", "TEXT", false, 0, null, 1));
                hashMap.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                hashMap.put("mpin_enabled", new TableInfo.Column("mpin_enabled", "TEXT", false, 0, null, 1));
                hashMap.put("wallet_balance", new TableInfo.Column("wallet_balance", "TEXT", false, 0, null, 1));
                hashMap.put("remit_balance", new TableInfo.Column("remit_balance", "TEXT", false, 0, null, 1));
                hashMap.put("referal_points", new TableInfo.Column("referal_points", "TEXT", false, 0, null, 1));
                hashMap.put("referal_points_converted", new TableInfo.Column("referal_points_converted", "TEXT", false, 0, null, 1));
                hashMap.put("csp_code", new TableInfo.Column("csp_code", "TEXT", false, 0, null, 1));
                hashMap.put("cspcode_approved", new TableInfo.Column("cspcode_approved", "TEXT", false, 0, null, 1));
                // The only user column with the not-null flag set, mirroring NOT NULL in the
                // CREATE statement.
                hashMap.put("ime_registered", new TableInfo.Column("ime_registered", "TEXT", true, 0, null, 1));
                hashMap.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, 1));
                hashMap.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, 1));
                hashMap.put("proof_type", new TableInfo.Column("proof_type", "TEXT", false, 0, null, 1));
                hashMap.put("license_front", new TableInfo.Column("license_front", "TEXT", false, 0, null, 1));
                hashMap.put("license_back", new TableInfo.Column("license_back", "TEXT", false, 0, null, 1));
                hashMap.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                hashMap.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                hashMap.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
                hashMap.put("notice", new TableInfo.Column("notice", "TEXT", false, 0, null, 1));
                hashMap.put("allow_login", new TableInfo.Column("allow_login", "TEXT", false, 0, null, 1));
                hashMap.put("allow_login_date", new TableInfo.Column("allow_login_date", "TEXT", false, 0, null, 1));
                hashMap.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                hashMap.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0, null, 1));
                hashMap.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                hashMap.put("block_reason", new TableInfo.Column("block_reason", "TEXT", false, 0, null, 1));
                hashMap.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
                hashMap.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
                // Empty sets mean the expected table has no foreign keys and no indices, so any
                // present on the device make the comparison fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("user", hashMap, hashSet, hashSet2);
                // Reads the schema actually in the file and compares it with the expected one by
                // value.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "user");
                // Validation stops at the first mismatch and its message shows both schemas, so
                // language is checked only when user passes.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.lanbefen.dsewa.data.db.entities.User).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(2);
                // Unlike in user, uid here is NOT NULL as well as the primary key, matching the
                // language CREATE statement.
                hashMap2.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                hashMap2.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("language", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "language");
                // A valid result with no message is returned only when both tables match.
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "language(com.lanbefen.dsewa.data.db.entities.MyAppLanguage).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "378fda16fab4328c42bd3200f39b3a52", "d88a997967d119766afe1d1e029c28aa");
        // The helper gets the context and file name from the Room configuration, with the
        // RoomOpenHelper as its callback, so create, upgrade and open events reach the delegate
        // above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The configured factory builds the actual helper, so the SQLite implementation can change
        // without touching this class.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, and both entity tables are observed, so a write to
        // either notifies observers registered through the tracker.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "user", "language");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming block, so a call from the main thread fails at once.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure in the second rolls back the first.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `user`");
            writableDatabase.execSQL("DELETE FROM `language`");
            super.setTransactionSuccessful();
        } finally {
            // These steps run even when a delete throws: the transaction ends, rolling back if it
            // was not marked successful, and then a full WAL checkpoint copies logged pages into
            // the main file before VACUUM rebuilds it.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's
            // enclosing transaction is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao getUserDao() {
        UserDao userDao;
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two racing threads from building two instances, so all callers share one
        // UserDao_Impl.
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDao_Impl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }

    @Override
    public LanguageDao getLanguageDao() {
        LanguageDao languageDao;
        // Same double-checked lazy creation as getUserDao, giving one shared LanguageDao_Impl.
        if (this._languageDao != null) {
            return this._languageDao;
        }
        synchronized (this) {
            if (this._languageDao == null) {
                this._languageDao = new LanguageDao_Impl(this);
            }
            languageDao = this._languageDao;
        }
        return languageDao;
    }
}
