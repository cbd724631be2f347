/*
 * Wires the LCP database into Room for two tables, passphrases and licenses, and hands out one
 * shared LcpDao_Impl. When Room opens the file it uses the delegate from createOpenDelegate:
 * createAllTables builds both tables and records the identity hash on a new file, and
 * onValidateSchema compares the columns on disk with the entity definitions. onOpen then starts
 * the invalidation tracker, which createInvalidationTracker sets up to watch the same two table
 * names. The table names recur in the create, drop, clear, tracker and validation code, so a
 * rename must touch every one of them.
 */
package org.readium.r2.lcp.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_ELSE", "LocalVariableName")
public class LcpDatabase_Impl : LcpDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so the DAO is built once on the first lcpDao call and
   * that same instance is reused, even when threads race on the first call.
   */
  private val _lcpDao: Lazy<LcpDao> = lazy {
    LcpDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The 2 is the schema version; the first hash is the one stored in room_master_table below,
    // and Room compares the stored value with it to tell whether the file on disk matches this
    // schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "89728981fa80b09a9dfcadc5da1fac1d", "5d10e612217ff998826d5cb27e94a97b") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Only passphrase is NOT NULL here; license_id, provider and user_id accept NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `passphrases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `license_id` TEXT, `provider` TEXT, `user_id` TEXT, `passphrase` TEXT NOT NULL)")
        // An insert that leaves out registered stores 0, and the validation below expects that
        // same default.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `licenses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `license_id` TEXT NOT NULL, `right_print` INTEGER, `right_copy` INTEGER, `registered` INTEGER NOT NULL DEFAULT 0)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, even if this runs
        // twice.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89728981fa80b09a9dfcadc5da1fac1d')")
      }

      // room_master_table is left in place; only the two entity tables are dropped.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `passphrases`")
        connection.execSQL("DROP TABLE IF EXISTS `licenses`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking so that observers of passphrases or licenses learn of writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks passphrases before licenses and returns at the first mismatch, so a licenses
      // mismatch is reported only once passphrases matches.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsPassphrases: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, notNull, primary key position and default value; id is key
        // position 1, and every other column uses 0 because it is not part of the key.
        _columnsPassphrases.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassphrases.put("license_id", TableInfo.Column("license_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassphrases.put("provider", TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassphrases.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassphrases.put("passphrase", TableInfo.Column("passphrase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPassphrases: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPassphrases: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPassphrases: TableInfo = TableInfo("passphrases", _columnsPassphrases, _foreignKeysPassphrases, _indicesPassphrases)
        val _existingPassphrases: TableInfo = read(connection, "passphrases")
        if (!_infoPassphrases.equals(_existingPassphrases)) {
          // The message puts the expected and the found table layouts side by side, so the
          // differing column can be read from it directly.
          return RoomOpenDelegate.ValidationResult(false, "passphrases(org.readium.r2.lcp.persistence.Passphrase).\n" +
                  " Expected:\n" + _infoPassphrases + "\n" +
                  " Found:\n" + _existingPassphrases)
        }
        val _columnsLicenses: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLicenses.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLicenses.put("license_id", TableInfo.Column("license_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLicenses.put("right_print", TableInfo.Column("right_print", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLicenses.put("right_copy", TableInfo.Column("right_copy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default "0" must match the DEFAULT 0 in the CREATE statement, or validation fails on
        // files created by it.
        _columnsLicenses.put("registered", TableInfo.Column("registered", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLicenses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLicenses: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLicenses: TableInfo = TableInfo("licenses", _columnsLicenses, _foreignKeysLicenses, _indicesLicenses)
        val _existingLicenses: TableInfo = read(connection, "licenses")
        if (!_infoLicenses.equals(_existingLicenses)) {
          return RoomOpenDelegate.ValidationResult(false, "licenses(org.readium.r2.lcp.persistence.License).\n" +
                  " Expected:\n" + _infoLicenses + "\n" +
                  " Found:\n" + _existingLicenses)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema has no shadow tables or views, so only the two named
    // tables are tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(
      this,
      _shadowTablesMap,
      _viewTables,
      "passphrases",
      "licenses",
    )
  }

  public override fun clearAllTables() {
    // Deletes the rows of both tables but keeps the tables themselves.
    super.performClear(false, "passphrases", "licenses")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Room checks, keyed by the DAO class, that the converters LcpDao_Impl needs have been
    // supplied.
    _typeConvertersMap.put(LcpDao::class, LcpDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // An empty set means Room expects no auto-migration specs for this database.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Returns no auto-migrations, so none run when the version changes.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun lcpDao(): LcpDao = _lcpDao.value
}
