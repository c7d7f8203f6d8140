/*
 * Implements the metadata DAO for Room on the database passed in. Writes go through one insertion
 * adapter, built in the constructor and reused for every upsert, inside a transaction of their
 * own. The key lookup binds the three key parts into a pooled query and maps the first row back
 * into a FormMetadata.
 */
package com.talsatec.feature.forms.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsatec.feature.forms.data.db.model.FormKey;
import com.talsatec.feature.forms.data.db.model.FormMetadata;

import java.lang.Long;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormMetadataDao_Impl extends FormMetadataDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and how a FormMetadata is bound into it.
  private final EntityInsertionAdapter<FormMetadata> __insertionAdapterOfFormMetadata;

  public FormMetadataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormMetadata = new EntityInsertionAdapter<FormMetadata>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 is the version, 2 the write time,
        // and 3 to 5 the key parts.
        return "INSERT OR REPLACE INTO `form_metadata` (`form_version`,`last_field_write_time`,`form_id`,`athlete_id`,`medical_examiner_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormMetadata value) {
        stmt.bindLong(1, value.getFormVersion());
        // A null write time is stored as SQL NULL rather than as a number.
        if (value.getLastFieldWriteTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLastFieldWriteTime());
        }
        final FormKey _tmpFormKey = value.getFormKey();
        // The key parts go to indexes 3, 4 and 5. Without a key, all three are bound to NULL.
        if(_tmpFormKey != null) {
          stmt.bindLong(3, _tmpFormKey.getFormId());
          stmt.bindLong(4, _tmpFormKey.getAthleteId());
          stmt.bindLong(5, _tmpFormKey.getMedicalExaminerId());
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
      }
    };
  }

  @Override
  public void upsert(final FormMetadata formMetadata) {
    // This is a blocking call, and the assert checks that it is not made from within a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The row is committed only once setTransactionSuccessful runs. If insert throws,
    // endTransaction in the finally block ends the transaction without committing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormMetadata.insert(formMetadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FormMetadata getFormMetadata(final int formId, final int athleteId,
      final int medicalExaminerId) {
    final String _sql = "SELECT * FROM form_metadata WHERE form_id = ? AND athlete_id = ? AND medical_examiner_id = ? LIMIT 1";
    // Acquires a statement with three arguments from a pool. It must be released in the finally
    // block, as below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, athleteId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, medicalExaminerId);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in the finally block whatever the outcome.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so a missing column throws here rather than reading
      // the wrong value.
      final int _cursorIndexOfFormVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "form_version");
      final int _cursorIndexOfLastFieldWriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_field_write_time");
      final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_id");
      final int _cursorIndexOfAthleteId = CursorUtil.getColumnIndexOrThrow(_cursor, "athlete_id");
      final int _cursorIndexOfMedicalExaminerId = CursorUtil.getColumnIndexOrThrow(_cursor, "medical_examiner_id");
      final FormMetadata _result;
      // Only the first row is read. No row gives null, which callers see as nothing stored yet.
      if(_cursor.moveToFirst()) {
        final int _tmpFormVersion;
        _tmpFormVersion = _cursor.getInt(_cursorIndexOfFormVersion);
        final Long _tmpLastFieldWriteTime;
        // NULL in the write time column becomes a null Long, mirroring the bind in upsert.
        if (_cursor.isNull(_cursorIndexOfLastFieldWriteTime)) {
          _tmpLastFieldWriteTime = null;
        } else {
          _tmpLastFieldWriteTime = _cursor.getLong(_cursorIndexOfLastFieldWriteTime);
        }
        final FormKey _tmpFormKey;
        final int _tmpFormId;
        _tmpFormId = _cursor.getInt(_cursorIndexOfFormId);
        final int _tmpAthleteId;
        _tmpAthleteId = _cursor.getInt(_cursorIndexOfAthleteId);
        final int _tmpMedicalExaminerId;
        _tmpMedicalExaminerId = _cursor.getInt(_cursorIndexOfMedicalExaminerId);
        // The three key columns are put back together into the embedded FormKey before the entity
        // is built.
        _tmpFormKey = new FormKey(_tmpFormId,_tmpAthleteId,_tmpMedicalExaminerId);
        _result = new FormMetadata(_tmpFormKey,_tmpFormVersion,_tmpLastFieldWriteTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are listed, since every column maps to an int, a Long or the embedded ints.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
