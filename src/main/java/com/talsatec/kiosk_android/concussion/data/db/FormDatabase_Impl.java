/*
 * Backs a Room database with one table, FormField, which stores a text value for each form
 * element, keyed by the form id and element id. createOpenHelper supplies the callbacks Room runs
 * to create, drop, validate and open the version 1 schema. createInvalidationTracker registers the
 * table for change notices. formFieldDao lazily builds the DAO, and clearAllTables empties the
 * table and then compacts the file.
 */
package com.talsatec.kiosk_android.concussion.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDatabase_Impl extends FormDatabase {
  // Volatile, so a DAO built under the lock in formFieldDao is seen fully constructed by threads
  // that read this field without locking.
  private volatile FormFieldDao _formFieldDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The two hash strings passed after the delegate let Room detect
    // whether the schema stored on disk matches this code's schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key allows at most one row per pair of formId and elementId.
        // Because value is NOT NULL, a null value cannot be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormField` (`formId` INTEGER NOT NULL, `elementId` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`formId`, `elementId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in Room's bookkeeping table so later opens can compare
        // it. INSERT OR REPLACE keeps a single row for that id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4000fb80e11becb9c26391c3013867d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `FormField`");
        // mCallbacks is null when no database callbacks are registered, so each loop is guarded;
        // the callbacks run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and user callbacks run, so they see the
        // opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The fourth Column argument is the column's position in the primary key: formId is 1,
        // elementId is 2, and value is 0, meaning not in the key. The true flag marks each column
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFormField = new HashMap<String, TableInfo.Column>(3);
        _columnsFormField.put("formId", new TableInfo.Column("formId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("elementId", new TableInfo.Column("elementId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormField = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormField = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormField = new TableInfo("FormField", _columnsFormField, _foreignKeysFormField, _indicesFormField);
        // Any difference from the live table in columns, types, nullability, key order, foreign
        // keys or indices fails validation. The message then shows the expected and found shapes.
        final TableInfo _existingFormField = TableInfo.read(_db, "FormField");
        if (!_infoFormField.equals(_existingFormField)) {
          return new RoomOpenHelper.ValidationResult(false, "FormField(com.talsatec.kiosk_android.concussion.data.db.model.FormField).\n"
                  + " Expected:\n" + _infoFormField + "\n"
                  + " Found:\n" + _existingFormField);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4000fb80e11becb9c26391c3013867d", "b76dd40cefeb13f7e314c34d808012b6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty, so only FormField itself is observed for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FormField");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, because the delete, the checkpoint and VACUUM all block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FormField`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete throws. It ends the transaction first, then forces a full WAL
      // checkpoint, and runs VACUUM only when no outer transaction is still open, since SQLite
      // rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FormFieldDao.class, FormFieldDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are defined, so both this set and the list below
    // are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public FormFieldDao formFieldDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second null check
    // under the lock keeps two threads from each building a DAO.
    if (_formFieldDao != null) {
      return _formFieldDao;
    } else {
      synchronized(this) {
        if(_formFieldDao == null) {
          _formFieldDao = new FormFieldDao_Impl(this);
        }
        return _formFieldDao;
      }
    }
  }
}
