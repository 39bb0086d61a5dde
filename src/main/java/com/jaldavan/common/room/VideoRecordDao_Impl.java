/*
 * Room-generated data access for `videoRecord` rows: four prebuilt statements created once in the
 * constructor handle insert, delete-by-id, update-by-id and clear-all, and three queries read rows
 * back through `cursorToVideoRecord`. Every write runs inside its own transaction that is marked
 * successful only after the statement returns, so an exception ends it without committing. Reads
 * lease a `RoomSQLiteQuery` and a cursor, and release both in `finally` whether or not mapping
 * succeeds. Each public method first asserts that no suspending transaction is open, because all
 * of them block the calling thread.
 */
package com.jaldavan.common.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares the one `RoomDatabase` passed in; the adapters and the shared statement are bound to it
 * and reused across calls.
 */
public final class VideoRecordDao_Impl implements VideoRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoRecord> __insertionAdapterOfVideoRecord;

  private final EntityDeletionOrUpdateAdapter<VideoRecord> __deletionAdapterOfVideoRecord;

  private final EntityDeletionOrUpdateAdapter<VideoRecord> __updateAdapterOfVideoRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VideoRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoRecord = new EntityInsertionAdapter<VideoRecord>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` writes an id of 0 as NULL so the database picks the id; on a conflict,
        // `OR REPLACE` swaps out the existing row instead of failing.
        return "INSERT OR REPLACE INTO `videoRecord` (`id`,`videoId`,`updateTime`,`data`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecord value) {
        // Parameter order must match the column list above: 1 id, 2 videoId, 3 updateTime, 4 data;
        // the null strings are bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.videoId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.videoId);
        }
        stmt.bindLong(3, value.updateTime);
        if (value.data == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.data);
        }
      }
    };
    this.__deletionAdapterOfVideoRecord = new EntityDeletionOrUpdateAdapter<VideoRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `videoRecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVideoRecord = new EntityDeletionOrUpdateAdapter<VideoRecord>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, as the new value and in the WHERE clause, so the row's id never
        // actually changes.
        return "UPDATE OR REPLACE `videoRecord` SET `id` = ?,`videoId` = ?,`updateTime` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.videoId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.videoId);
        }
        stmt.bindLong(3, value.updateTime);
        if (value.data == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.data);
        }
        // Parameter 5 feeds the WHERE clause; it is the same `getId()` as parameter 1.
        stmt.bindLong(5, value.getId());
      }
    };
    // Compiled once and leased per call through `acquire`/`release`, so concurrent callers don't
    // share one live statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM videoRecord";
        return _query;
      }
    };
  }

  @Override
  public long insert(final VideoRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the inserted or replacing row.
      long _result = __insertionAdapterOfVideoRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final VideoRecord record) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows affected, so this is 0 when no row has this record's
      // id.
      _total +=__deletionAdapterOfVideoRecord.handle(record);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final VideoRecord record) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfVideoRecord.handle(record);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and is released only after it ends,
    // in `finally`, so it returns to the pool even if the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, 0 for an empty table.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<VideoRecord> getAll() {
    final String _sql = "select * from videoRecord order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the cursor's row count; rows come out newest `updateTime` first.
      final List<VideoRecord> _result = new ArrayList<VideoRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoRecord _item;
        _item = cursorToVideoRecord(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VideoRecord getVideoRecord(final String videoId) {
    final String _sql = "select *from videoRecord where `videoId`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null videoId is bound as NULL, and because `=` against NULL is never true in SQL, the
    // query then finds no row.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final VideoRecord _result;
      // Only the first matching row is mapped; any further rows with the same videoId are ignored,
      // and no match yields null.
      if(_cursor.moveToFirst()) {
        _result = cursorToVideoRecord(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoRecord> getRecentRecords() {
    // Same mapping as `getAll`, but capped at the 20 rows with the highest `updateTime`.
    final String _sql = "select * from videoRecord order by updateTime desc limit 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<VideoRecord> _result = new ArrayList<VideoRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoRecord _item;
        _item = cursorToVideoRecord(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks columns up by name, so it works for `select *` whatever the column order.
   */
  private VideoRecord cursorToVideoRecord(final Cursor cursor) {
    int rowIdID = cursor.getColumnIndex("id");
    int videoIdID = cursor.getColumnIndex("videoId");
    int updateTimeID = cursor.getColumnIndex("updateTime");
    int dataID = cursor.getColumnIndex("data");
    VideoRecord videoRecord =new VideoRecord();
    // `getColumnIndex` returns -1 for a column missing from the result; that field then keeps the
    // value a fresh `VideoRecord` starts with.
    if (rowIdID!=-1){
      videoRecord.setId(cursor.getInt(rowIdID));
    }
    if (videoIdID!=-1){
      videoRecord.videoId = cursor.getString(videoIdID);
    }
    if (updateTimeID!=-1){
      videoRecord.updateTime = cursor.getLong(updateTimeID);
    }
    if (dataID!=-1){
      videoRecord.data = cursor.getString(dataID);
    }
    return videoRecord;
  }
}
