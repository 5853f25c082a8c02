/*
 * Implements UserDao on Room's runtime classes, and all three paths share the RoomDatabase passed
 * in. An insertion adapter binds a User into INSERT OR REPLACE, a shared statement clears the
 * table, and a LiveData query rebuilds a User from the cursor. Bind positions and cursor slots
 * both follow COLUMNS, and the User constructor call reads those slots by position. A column added
 * or moved must therefore change COLUMNS, the INSERT column list, the values array and the
 * constructor call together.
 */
package com.lanbefen.dsewa.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbefen.dsewa.data.db.entities.User;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the user table, written in the form Room's compiler gives. COLUMNS follows the
 * committed CREATE TABLE in AppDatabase_Impl; bind() and the cursor read use the same order.
 */
public final class UserDao_Impl implements UserDao {
    /**
     * Worked example: email is index 3, so bind() writes it as parameter 4 and getUser passes s[3]
     * as the third constructor argument.
     */
    private static final String[] COLUMNS = {"uid", "id", "name", "email", "mobile", "image", "mobile_verified", "referal_code", "referer", "otp", "mpin", "wrong_mpin_count", "dealer_id", "role", "status", "mpin_enabled", "wallet_balance", "remit_balance", "referal_points", "referal_points_converted", "csp_code", "cspcode_approved", "ime_registered", "user_type", "profile_pic", "proof_type", "license_front", "license_back", "country", "state", "district", "notice", "allow_login", "allow_login_date", "city", "pincode", "address", "block_reason", "created_at", "updated_at"};

    private final RoomDatabase __db;
    /**
     * Compiles the INSERT once and reuses it for every upsert.
     */
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;
    /**
     * One compiled DELETE reused across calls; each acquire is paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

    public UserDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(roomDatabase) {

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, User user) {
                // The getters follow COLUMNS order: values[0] is uid and values[11] is
                // wrong_mpin_count, the two values that can be Integer.
                Object[] values = {user.getUid(), user.getId(), user.getName(), user.getEmail(), user.getMobile(), user.getImage(), user.getMobile_verified(), user.getReferal_code(), user.getReferer(), user.getOtp(), user.getMpin(), user.getWrong_mpin_count(), user.getDealer_id(), user.getRole(), user.getStatus(), user.getMpin_enabled(), user.getWallet_balance(), user.getRemit_balance(), user.getReferal_points(), user.getReferal_points_converted(), user.getCsp_code(), user.getCspcode_approved(), user.getIme_registered(), user.getUser_type(), user.getProfile_pic(), user.getProof_type(), user.getLicense_front(), user.getLicense_back(), user.getCountry(), user.getState(), user.getDistrict(), user.getNotice(), user.getAllow_login(), user.getAllow_login_date(), user.getCity(), user.getPincode(), user.getAddress(), user.getBlock_reason(), user.getCreated_at(), user.getUpdated_at()};
                // Nulls are stored as SQL NULL; the two INTEGER columns (uid, wrong_mpin_count)
                // are bound as longs and every other column as text.
                for (int i = 0; i < values.length; i++) {
                    if (values[i] == null) {
                        // SQLite parameters count from 1, hence i + 1.
                        supportSQLiteStatement.bindNull(i + 1);
                    } else if (values[i] instanceof Integer) {
                        supportSQLiteStatement.bindLong(i + 1, (Integer) values[i]);
                    } else {
                        supportSQLiteStatement.bindString(i + 1, (String) values[i]);
                    }
                }
            }

            @Override
            public String createQuery() {
                // REPLACE makes the insert an upsert of the single row keyed by uid.
                return "INSERT OR REPLACE INTO `user` (`uid`,`id`,`name`,`email`,`mobile`,`image`,`mobile_verified`,`referal_code`,`referer`,`otp`,`mpin`,`wrong_mpin_count`,`dealer_id`,`role`,`status`,`mpin_enabled`,`wallet_balance`,`remit_balance`,`referal_points`,`referal_points_converted`,`csp_code`,`cspcode_approved`,`ime_registered`,`user_type`,`profile_pic`,`proof_type`,`license_front`,`license_back`,`country`,`state`,`district`,`notice`,`allow_login`,`allow_login_date`,`city`,`pincode`,`address`,`block_reason`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The DELETE has no WHERE, so it removes every row of the table, not only the row that
        // getUser reads.
        this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM user";
            }
        };
    }

    @Override
    public Object upsert(final User user, Continuation<? super Long> continuation) {
        // With inTransaction true, CoroutinesRoom.execute runs the callable on Room's transaction
        // executor and suspends the caller until it returns.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {

            @Override
            public Long call() throws Exception {
                UserDao_Impl.this.__db.beginTransaction();
                try {
                    // The Long handed back to the caller is the SQLite row id of the written row.
                    long insertAndReturnId = UserDao_Impl.this.__insertionAdapterOfUser.insertAndReturnId(user);
                    UserDao_Impl.this.__db.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; if the insert
                    // throws, the write is rolled back and the exception reaches the suspended
                    // caller.
                    UserDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteUser() {
        // Room rejects this blocking call when it is made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteUser.acquire();
        // beginTransaction makes Room refuse this call on the main thread, because buildDatabase
        // does not allow main-thread queries.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released even when the delete throws, so the shared compiled
            // statement goes back for reuse.
            this.__preparedStmtOfDeleteUser.release(acquire);
        }
    }

    @Override
    public LiveData<User> getUser() {
        // The query has no bind arguments, hence 0, and its row filter is fixed at uid 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE uid = 0", 0);
        // While the LiveData is observed, Room runs the callable again each time the user table is
        // invalidated, so each upsert or delete produces a new value.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {

            @Override
            public User call() throws Exception {
                Cursor query = DBUtil.query(UserDao_Impl.this.__db, acquire, false, null);
                try {
                    // An empty table emits null.
                    if (!query.moveToFirst()) {
                        return null;
                    }
                    // Every column is read as text into s at its COLUMNS index. s[0] (uid) and
                    // s[11] (wrong_mpin_count) are read as text too, but the integer reads below
                    // are used in their place.
                    String[] s = new String[COLUMNS.length];
                    for (int i = 0; i < COLUMNS.length; i++) {
                        // getColumnIndexOrThrow throws if a column listed in COLUMNS is missing
                        // from the result.
                        s[i] = query.getString(CursorUtil.getColumnIndexOrThrow(query, COLUMNS[i]));
                    }
                    int wrongMpinCount = CursorUtil.getColumnIndexOrThrow(query, "wrong_mpin_count");
                    // The arguments are s[1] to s[39] in order, except position 11, which takes
                    // wrong_mpin_count as an Integer (null when the column is NULL); uid is not a
                    // constructor argument.
                    User user = new User(s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], query.isNull(wrongMpinCount) ? null : query.getInt(wrongMpinCount), s[12], s[13], s[14], s[15], s[16], s[17], s[18], s[19], s[20], s[21], s[22], s[23], s[24], s[25], s[26], s[27], s[28], s[29], s[30], s[31], s[32], s[33], s[34], s[35], s[36], s[37], s[38], s[39]);
                    int uid = CursorUtil.getColumnIndexOrThrow(query, "uid");
                    // uid is set after construction, and a NULL uid stays null instead of becoming
                    // 0.
                    user.setUid(query.isNull(uid) ? null : query.getInt(uid));
                    return user;
                } finally {
                    // The cursor is closed in finally, so it is closed on the empty-table return
                    // as well.
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                // The LiveData may run the callable many times, so the pooled query is returned to
                // the pool only when the callable is garbage collected.
                acquire.release();
            }
        });
    }
}
