/*
 * Implements LanguageDao over the language table, whose saved choice is read from the row with uid
 * 0. Writes use a prepared INSERT OR REPLACE on Room's coroutine executor, deletes use a reusable
 * shared statement, and reads use a LiveData that the invalidation tracker re-queries whenever the
 * language table changes.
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

import com.lanbefen.dsewa.data.db.entities.MyAppLanguage;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class LanguageDao_Impl implements LanguageDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MyAppLanguage> __insertionAdapterOfMyAppLanguage;
    private final SharedSQLiteStatement __preparedStmtOfDeleteLanguage;

    public LanguageDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfMyAppLanguage = new EntityInsertionAdapter<MyAppLanguage>(roomDatabase) {

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MyAppLanguage myAppLanguage) {
                // Placeholder 1 takes uid and placeholder 2 the language, or SQL NULL when it is
                // null, since bindString rejects null.
                supportSQLiteStatement.bindLong(1, myAppLanguage.getUid());
                if (myAppLanguage.getLanguage() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, myAppLanguage.getLanguage());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a save with an existing uid overwrite that row; for example,
                // saving uid 0 twice leaves the one row getLanguage reads.
                return "INSERT OR REPLACE INTO `language` (`uid`,`language`) VALUES (?,?)";
            }
        };
        this.__preparedStmtOfDeleteLanguage = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // Removes every row, not only uid 0.
                return "DELETE FROM language";
            }
        };
    }

    @Override
    public Object updateLanguage(final MyAppLanguage myAppLanguage, Continuation<? super Long> continuation) {
        // Passing true runs the block as a transaction on Room's coroutine context; the call
        // suspends and resumes with the row id.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {

            @Override
            public Long call() throws Exception {
                LanguageDao_Impl.this.__db.beginTransaction();
                try {
                    // Returns the rowid, which equals uid because uid is an INTEGER primary key;
                    // the write commits only because setTransactionSuccessful runs before
                    // endTransaction.
                    long insertAndReturnId = LanguageDao_Impl.this.__insertionAdapterOfMyAppLanguage.insertAndReturnId(myAppLanguage);
                    LanguageDao_Impl.this.__db.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    LanguageDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteLanguage() {
        // Blocking call, so the check throws if it runs inside a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteLanguage.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Releasing in finally returns the shared statement for reuse even when the delete
            // fails.
            this.__preparedStmtOfDeleteLanguage.release(acquire);
        }
    }

    @Override
    public LiveData<MyAppLanguage> getLanguage() {
        // Acquired once with no bind arguments and reused by every LiveData re-query.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM language WHERE uid = 0", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"language"}, false, new Callable<MyAppLanguage>() {

            @Override
            public MyAppLanguage call() throws Exception {
                MyAppLanguage myAppLanguage;
                Cursor query = DBUtil.query(LanguageDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "language");
                    // With no uid 0 row, the LiveData emits null, for example right after
                    // deleteLanguage.
                    if (query.moveToFirst()) {
                        // The constructor takes only the language, so uid is set afterwards from
                        // its own column.
                        myAppLanguage = new MyAppLanguage(query.getString(columnIndexOrThrow2));
                        myAppLanguage.setUid(query.getInt(columnIndexOrThrow));
                    } else {
                        myAppLanguage = null;
                    }
                    return myAppLanguage;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when this callable is garbage-collected,
                // because the LiveData may rerun it until then.
                acquire.release();
            }
        });
    }
}
