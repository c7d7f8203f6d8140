/*
 * Implements FormFieldDao on a RoomDatabase. Writes go through an insert-or-replace adapter, a
 * key-matched delete adapter and one shared delete-by-form statement, each run inside a
 * transaction. Reads bind the key parts into pooled RoomSQLiteQuery objects and turn each cursor
 * row back into a FormField. The seven columns split across the entity's three parts: value, the
 * FormKey's form, athlete and examiner ids, and the FieldSerializationKey's element tag, position
 * and parent tag. The adapters and the shared statement are built once in the constructor and
 * reused by every call.
 */
package com.talsatec.feature.forms.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsatec.feature.forms.data.db.model.FieldSerializationKey;
import com.talsatec.feature.forms.data.db.model.FormField;
import com.talsatec.feature.forms.data.db.model.FormKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormFieldDao_Impl extends FormFieldDao {
  // The database every statement runs against and whose transactions wrap the writes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FormField> __insertionAdapterOfFormField;

  private final EntityDeletionOrUpdateAdapter<FormField> __deletionAdapterOfFormField;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForm;

  public FormFieldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Columns are bound in the order of the INSERT list: 1 value, 2 to 4 the FormKey ids, 5
    // element tag, 6 position, 7 parent tag.
    this.__insertionAdapterOfFormField = new EntityInsertionAdapter<FormField>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a write on an existing five-part key delete the old row and insert the
        // new one, which is how upsert overwrites an answer.
        return "INSERT OR REPLACE INTO `form_field` (`value`,`form_id`,`athlete_id`,`medical_examiner_id`,`element_tag`,`order_in_parent`,`parent_tag`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormField value) {
        if (value.getValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getValue());
        }
        final FormKey _tmpFormKey = value.getFormKey();
        if(_tmpFormKey != null) {
          stmt.bindLong(2, _tmpFormKey.getFormId());
          stmt.bindLong(3, _tmpFormKey.getAthleteId());
          stmt.bindLong(4, _tmpFormKey.getMedicalExaminerId());
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
        final FieldSerializationKey _tmpFieldSerializationKey = value.getFieldSerializationKey();
        if(_tmpFieldSerializationKey != null) {
          if (_tmpFieldSerializationKey.getElementTag() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpFieldSerializationKey.getElementTag());
          }
          // The position is a primitive int, so it is bound without a null check.
          stmt.bindLong(6, _tmpFieldSerializationKey.getOrderInParent());
          if (_tmpFieldSerializationKey.getParentTag() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpFieldSerializationKey.getParentTag());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    // Binds only the five key columns, in the WHERE order: form, athlete and examiner ids, then
    // element tag and position.
    this.__deletionAdapterOfFormField = new EntityDeletionOrUpdateAdapter<FormField>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `form_field` WHERE `form_id` = ? AND `athlete_id` = ? AND `medical_examiner_id` = ? AND `element_tag` = ? AND `order_in_parent` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormField value) {
        final FormKey _tmpFormKey = value.getFormKey();
        if(_tmpFormKey != null) {
          stmt.bindLong(1, _tmpFormKey.getFormId());
          stmt.bindLong(2, _tmpFormKey.getAthleteId());
          stmt.bindLong(3, _tmpFormKey.getMedicalExaminerId());
        } else {
          stmt.bindNull(1);
          stmt.bindNull(2);
          stmt.bindNull(3);
        }
        final FieldSerializationKey _tmpFieldSerializationKey = value.getFieldSerializationKey();
        if(_tmpFieldSerializationKey != null) {
          if (_tmpFieldSerializationKey.getElementTag() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpFieldSerializationKey.getElementTag());
          }
          stmt.bindLong(5, _tmpFieldSerializationKey.getOrderInParent());
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
      }
    };
    // One compiled statement shared by every deleteForm call; acquire hands out the cached
    // statement, or a fresh one if another call is using it, and release gives it back.
    this.__preparedStmtOfDeleteForm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM form_field WHERE form_id = ? AND athlete_id = ? AND medical_examiner_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void upsert(final FormField formField) {
    // Throws if a suspending Room transaction is active, since this blocking call cannot take part
    // in it.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormField.insert(formField);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FormField formField) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for one entity; when no row has that key, nothing changes.
      __deletionAdapterOfFormField.handle(formField);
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
      // handleMultiple binds and runs the delete once per entry, all inside this one transaction,
      // so a failure part way undoes the earlier deletes.
      __deletionAdapterOfFormField.handleMultiple(formFieldList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForm(final int formId, final int athleteId, final int medicalExaminerId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens; the statement is released in finally
    // whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForm.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, formId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, athleteId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, medicalExaminerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForm.release(_stmt);
    }
  }

  @Override
  public FormField getFormField(final int formId, final int athleteId, final int medicalExaminerId,
      final String elementTag, final int orderInParent) {
    // Five placeholders, filled below in order: the three ids, the element tag and the position.
    final String _sql = "SELECT * FROM form_field WHERE form_id = ? AND athlete_id = ? AND medical_examiner_id = ? AND element_tag = ? AND order_in_parent = ? LIMIT 1";
    // acquire takes a pooled query object sized for five arguments; release in finally returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, athleteId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, medicalExaminerId);
    _argIndex = 4;
    if (elementTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, elementTag);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, orderInParent);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FormField _result;
      // Only the first row is read; with the full key bound there is at most one, and an empty
      // cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FormField(_cursor);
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
  public List<FormField> getFieldsInParent(final int formId, final int athleteId,
      final int medicalExaminerId, final String parentTag) {
    // Sorted by order_in_parent, so the list follows the positions of the repeated element, lowest
    // first.
    final String _sql = "SELECT * FROM form_field WHERE form_id = ? AND athlete_id = ? AND medical_examiner_id = ? AND parent_tag = ? ORDER BY order_in_parent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, athleteId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, medicalExaminerId);
    _argIndex = 4;
    if (parentTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentTag);
    }
    // Shares the cursor-reading and release path with getFields.
    return __queryFormFields(_statement);
  }

  @Override
  public List<FormField> getFields(final int formId, final int athleteId,
      final int medicalExaminerId) {
    // No ORDER BY, so rows come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM form_field WHERE form_id = ? AND athlete_id = ? AND medical_examiner_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, athleteId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, medicalExaminerId);
    return __queryFormFields(_statement);
  }

  // Runs a multi-row query and closes the cursor and releases the pooled statement in finally,
  // even when reading throws.
  private List<FormField> __queryFormFields(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount presizes the list; an empty result gives an empty list, never null.
      final List<FormField> _result = new ArrayList<FormField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_FormField(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up each column by name on every call, so it fits any SELECT * over form_field but throws
  // if a column is missing.
  private FormField __entityCursorConverter_FormField(Cursor cursor) {
    final FormField _entity;
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
    final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(cursor, "form_id");
    final int _cursorIndexOfAthleteId = CursorUtil.getColumnIndexOrThrow(cursor, "athlete_id");
    final int _cursorIndexOfMedicalExaminerId = CursorUtil.getColumnIndexOrThrow(cursor, "medical_examiner_id");
    final int _cursorIndexOfElementTag = CursorUtil.getColumnIndexOrThrow(cursor, "element_tag");
    final int _cursorIndexOfOrderInParent = CursorUtil.getColumnIndexOrThrow(cursor, "order_in_parent");
    final int _cursorIndexOfParentTag = CursorUtil.getColumnIndexOrThrow(cursor, "parent_tag");
    final String _tmpValue;
    if (cursor.isNull(_cursorIndexOfValue)) {
      _tmpValue = null;
    } else {
      _tmpValue = cursor.getString(_cursorIndexOfValue);
    }
    // Rebuilds the FormKey from its three columns; they are NOT NULL in the table, so they are
    // read without null checks.
    final FormKey _tmpFormKey;
    final int _tmpFormId;
    _tmpFormId = cursor.getInt(_cursorIndexOfFormId);
    final int _tmpAthleteId;
    _tmpAthleteId = cursor.getInt(_cursorIndexOfAthleteId);
    final int _tmpMedicalExaminerId;
    _tmpMedicalExaminerId = cursor.getInt(_cursorIndexOfMedicalExaminerId);
    _tmpFormKey = new FormKey(_tmpFormId,_tmpAthleteId,_tmpMedicalExaminerId);
    // Rebuilds the FieldSerializationKey from element_tag, order_in_parent and parent_tag;
    // parent_tag is the one of these the table allows to be NULL.
    final FieldSerializationKey _tmpFieldSerializationKey;
    final String _tmpElementTag;
    if (cursor.isNull(_cursorIndexOfElementTag)) {
      _tmpElementTag = null;
    } else {
      _tmpElementTag = cursor.getString(_cursorIndexOfElementTag);
    }
    final int _tmpOrderInParent;
    _tmpOrderInParent = cursor.getInt(_cursorIndexOfOrderInParent);
    final String _tmpParentTag;
    if (cursor.isNull(_cursorIndexOfParentTag)) {
      _tmpParentTag = null;
    } else {
      _tmpParentTag = cursor.getString(_cursorIndexOfParentTag);
    }
    _tmpFieldSerializationKey = new FieldSerializationKey(_tmpElementTag,_tmpOrderInParent,_tmpParentTag);
    // The constructor takes the FormKey, then the FieldSerializationKey, then the value, not the
    // column order.
    _entity = new FormField(_tmpFormKey,_tmpFieldSerializationKey,_tmpValue);
    return _entity;
  }

  // No type converters are needed: every column maps to a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
