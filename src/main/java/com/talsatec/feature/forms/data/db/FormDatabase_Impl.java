/*
 * Room's concrete FormDatabase: it creates and checks the two tables behind FormField and
 * FormMetadata and hands out one DAO of each kind. createOpenHelper wires a RoomOpenHelper
 * delegate whose callbacks create, drop, validate and open the schema at version 1. Opening stores
 * the database handle and starts the invalidation tracker, which watches form_field and
 * form_metadata. The DAO getters build their implementations on first call and share them
 * afterwards, and clearAllTables empties both tables in one transaction before compacting the
 * file.
 */
package com.talsatec.feature.forms.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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
  // Cached DAO; volatile so a thread that skips the synchronized block in formFieldDao still sees
  // a fully built instance.
  private volatile FormFieldDao _formFieldDao;

  // Cached the same way as _formFieldDao, for formMetadataDao.
  private volatile FormMetadataDao _formMetadataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version this table layout belongs to.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Composite primary key: an answer is identified by form, athlete, examiner, element tag
        // and position in its parent, so a repeated element gets one row per position. parent_tag
        // is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `form_field` (`value` TEXT NOT NULL, `form_id` INTEGER NOT NULL, `athlete_id` INTEGER NOT NULL, `medical_examiner_id` INTEGER NOT NULL, `element_tag` TEXT NOT NULL, `order_in_parent` INTEGER NOT NULL, `parent_tag` TEXT, PRIMARY KEY(`form_id`, `athlete_id`, `medical_examiner_id`, `element_tag`, `order_in_parent`))");
        // One metadata row per form, athlete and examiner triple; last_field_write_time is the
        // only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `form_metadata` (`form_version` INTEGER NOT NULL, `last_field_write_time` INTEGER, `form_id` INTEGER NOT NULL, `athlete_id` INTEGER NOT NULL, `medical_examiner_id` INTEGER NOT NULL, PRIMARY KEY(`form_id`, `athlete_id`, `medical_examiner_id`))");
        // room_master_table keeps the schema's identity hash in a single row with id 42, which
        // Room reads on later opens to tell whether the stored schema still matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44be21dbd74b4ea87c9743cb1a913d27')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables, then lets each registered callback react to the
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `form_field`");
        _db.execSQL("DROP TABLE IF EXISTS `form_metadata`");
        // Guarded because mCallbacks may be null when no callback was registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist on a new file, so callbacks can work with them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker initialised on it before any user
        // onOpen callback runs, so queries those callbacks make are already tracked.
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
        // Clears full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of form_field. For each Column the third argument is whether it is NOT
        // NULL and the fourth its position in the primary key, 1 to 5 here, with 0 for columns
        // outside the key (value and parent_tag).
        final HashMap<String, TableInfo.Column> _columnsFormField = new HashMap<String, TableInfo.Column>(7);
        _columnsFormField.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("form_id", new TableInfo.Column("form_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("athlete_id", new TableInfo.Column("athlete_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("medical_examiner_id", new TableInfo.Column("medical_examiner_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("element_tag", new TableInfo.Column("element_tag", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("order_in_parent", new TableInfo.Column("order_in_parent", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("parent_tag", new TableInfo.Column("parent_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormField = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormField = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormField = new TableInfo("form_field", _columnsFormField, _foreignKeysFormField, _indicesFormField);
        // TableInfo.read describes the table as it actually exists in the file, for comparison
        // with the expected layout.
        final TableInfo _existingFormField = TableInfo.read(_db, "form_field");
        // Any difference, such as a renamed column or changed nullability, returns a failed result
        // carrying both layouts in its message, and Room then stops the open with an error.
        if (!_infoFormField.equals(_existingFormField)) {
          return new RoomOpenHelper.ValidationResult(false, "form_field(com.talsatec.feature.forms.data.db.model.FormField).\n"
                  + " Expected:\n" + _infoFormField + "\n"
                  + " Found:\n" + _existingFormField);
        }
        // Same check for form_metadata: form_id, athlete_id and medical_examiner_id form the key
        // in positions 1 to 3, form_version is NOT NULL outside the key, and last_field_write_time
        // is nullable.
        final HashMap<String, TableInfo.Column> _columnsFormMetadata = new HashMap<String, TableInfo.Column>(5);
        _columnsFormMetadata.put("form_version", new TableInfo.Column("form_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormMetadata.put("last_field_write_time", new TableInfo.Column("last_field_write_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormMetadata.put("form_id", new TableInfo.Column("form_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormMetadata.put("athlete_id", new TableInfo.Column("athlete_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormMetadata.put("medical_examiner_id", new TableInfo.Column("medical_examiner_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormMetadata = new TableInfo("form_metadata", _columnsFormMetadata, _foreignKeysFormMetadata, _indicesFormMetadata);
        final TableInfo _existingFormMetadata = TableInfo.read(_db, "form_metadata");
        if (!_infoFormMetadata.equals(_existingFormMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "form_metadata(com.talsatec.feature.forms.data.db.model.FormMetadata).\n"
                  + " Expected:\n" + _infoFormMetadata + "\n"
                  + " Found:\n" + _existingFormMetadata);
        }
        // Reached only when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "44be21dbd74b4ea87c9743cb1a913d27", "6e49af5473c4f094b6870c2cf4c9bdcf");
    // The open helper uses the builder's context and file name with this callback; the configured
    // factory decides which SQLite helper is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker watches exactly the two entity tables named
    // after them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "form_field","form_metadata");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `form_field`");
      _db.execSQL("DELETE FROM `form_metadata`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run in finally, so they happen even if a delete threw.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves logged changes into the main database file; the
      // returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, leaving the file uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs; FormFieldDao_Impl reports an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FormFieldDao.class, FormFieldDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormMetadataDao.class, FormMetadataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are supplied for any version change.
    return Arrays.asList();
  }

  @Override
  public FormFieldDao formFieldDao() {
    // Double-checked locking: the unsynchronised read serves the common case, and the second check
    // inside the lock stops two threads from each building a DAO.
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

  @Override
  public FormMetadataDao formMetadataDao() {
    // Same once-only creation as formFieldDao, locking on this same database object.
    if (_formMetadataDao != null) {
      return _formMetadataDao;
    } else {
      synchronized(this) {
        if(_formMetadataDao == null) {
          _formMetadataDao = new FormMetadataDao_Impl(this);
        }
        return _formMetadataDao;
      }
    }
  }
}
