/*
 * Stores and reads FormField rows (a formId, an elementId and an optional text value) in the
 * FormField table through a Room database. The constructor builds one reusable statement object
 * per kind of write, and each write method runs its statement inside its own transaction. The read
 * methods bind their arguments to a pooled RoomSQLiteQuery, turn each cursor row into a FormField,
 * and close the cursor and release the query in finally. All methods run synchronously on the
 * caller's thread and share only the __db handle.
 */
package com.talsatec.kiosk_android.concussion.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsatec.kiosk_android.concussion.data.db.model.FormField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormFieldDao_Impl implements FormFieldDao {
  // Database handle shared by every adapter and query below; all transactions are begun and ended
  // on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FormField> __insertionAdapterOfFormField;

  // Used by insertAll(...), where a row with an existing key is replaced as well.
  private final EntityInsertionAdapter<FormField> __insertionAdapterOfFormField_1;

  // Matches rows on the formId and elementId pair, so a FormField passed for deletion is matched
  // only by those two fields and its value is ignored.
  private final EntityDeletionOrUpdateAdapter<FormField> __deletionAdapterOfFormField;

  // Statement object reused across drop() calls: acquire() hands it out and release() gives it
  // back.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  public FormFieldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormField = new EntityInsertionAdapter<FormField>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FormField` (`formId`,`elementId`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormField value) {
        // Bind indices follow the column list in the query: 1 is formId, 2 is elementId and 3 is
        // value, so FormField(7, 42, null) binds 7, 42 and NULL.
        stmt.bindLong(1, value.getFormId());
        stmt.bindLong(2, value.getElementId());
        // A null value is stored as SQL NULL rather than passed to bindString.
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    this.__insertionAdapterOfFormField_1 = new EntityInsertionAdapter<FormField>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FormField` (`formId`,`elementId`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormField value) {
        stmt.bindLong(1, value.getFormId());
        stmt.bindLong(2, value.getElementId());
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfFormField = new EntityDeletionOrUpdateAdapter<FormField>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FormField` WHERE `formId` = ? AND `elementId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormField value) {
        stmt.bindLong(1, value.getFormId());
        stmt.bindLong(2, value.getElementId());
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM formField";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FormField... formfield) {
    // Room throws here if the call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All rows of the varargs are written in one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormField.insert(formfield);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insert, but for a List; an empty list writes nothing and commits
  // an empty transaction.
  @Override
  public void insertAll(final List<FormField> formFieldList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormField_1.insert(formFieldList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FormField... formField) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per entity; an entity with no matching row
      // changes nothing.
      __deletionAdapterOfFormField.handleMultiple(formField);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<FormField> formFieldList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFormField.handleMultiple(formFieldList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      // The DELETE has no WHERE clause, so it removes every row in the table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDrop.release(_stmt);
    }
  }

  @Override
  public FormField getFormField(final int formId, final long elementId) {
    // LIMIT 1 caps the result at one row; if no row matches, the method returns null.
    final String _sql = "SELECT * FROM formField WHERE formId LIKE ? AND elementId LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, elementId);
    __db.assertNotSuspendingTransaction();
    // Column indices are looked up by name once, before any row is read; getColumnIndexOrThrow
    // fails if the result lacks any of the three columns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
      final int _cursorIndexOfElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "elementId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final FormField _result;
      if(_cursor.moveToFirst()) {
        final int _tmpFormId;
        _tmpFormId = _cursor.getInt(_cursorIndexOfFormId);
        final long _tmpElementId;
        _tmpElementId = _cursor.getLong(_cursorIndexOfElementId);
        final String _tmpValue;
        // A NULL in the value column stays null in the returned FormField.
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result = new FormField(_tmpFormId,_tmpElementId,_tmpValue);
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
  public List<FormField> getFields(final int formId) {
    final String _sql = "SELECT * FROM formField WHERE formId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
      final int _cursorIndexOfElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "elementId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // The list is presized to the row count; when nothing matches it stays empty and is
      // returned, never null.
      final List<FormField> _result = new ArrayList<FormField>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reads every row in the order the
      // cursor returns them.
      while(_cursor.moveToNext()) {
        final FormField _item;
        final int _tmpFormId;
        _tmpFormId = _cursor.getInt(_cursorIndexOfFormId);
        final long _tmpElementId;
        _tmpElementId = _cursor.getLong(_cursorIndexOfElementId);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new FormField(_tmpFormId,_tmpElementId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormField> getFieldsGivenIds(final int formId, final List<Long> elementIdList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built at call time because the IN list needs one placeholder for each element id.
    _stringBuilder.append("SELECT * FROM formField WHERE formId LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND elementId IN (");
    // elementIdList must not be null because its size is read here; an empty list appends no
    // placeholders, and then only formId is bound.
    final int _inputSize = elementIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Example: ids [5, 9] give "... IN (?,?)" and an argCount of 3, binding formId at 1, 5 at 2
    // and 9 at 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formId);
    _argIndex = 2;
    for (Long _item : elementIdList) {
      // A null id in the list is bound as SQL NULL.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
      final int _cursorIndexOfElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "elementId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<FormField> _result = new ArrayList<FormField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormField _item_1;
        final int _tmpFormId;
        _tmpFormId = _cursor.getInt(_cursorIndexOfFormId);
        final long _tmpElementId;
        _tmpElementId = _cursor.getLong(_cursorIndexOfElementId);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item_1 = new FormField(_tmpFormId,_tmpElementId,_tmpValue);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every FormField column maps directly to an int, a long
  // or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
