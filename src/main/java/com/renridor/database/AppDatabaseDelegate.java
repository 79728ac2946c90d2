/*
 * Room's open helper uses this delegate for schema work. It creates the seven app tables and
 * Room's master table on a new database, drops the seven app tables when asked, and passes create
 * and open events to AppDatabase_Impl. The database object is given at construction and only used
 * for those two events.
 */
package com.renridor.database;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Schema work for AppDatabase_Impl, as Room's generated delegate does it. */
public class AppDatabaseDelegate extends RoomOpenHelper.Delegate {
    private final AppDatabase_Impl database;

    /**
     * The version is passed to RoomOpenHelper.Delegate, where the open helper reads it.
     */
    public AppDatabaseDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running this on a database that already has a
        // table leaves that table and its rows unchanged. Each table has an autoincrementing
        // integer id as primary key; the other columns are nullable except those marked NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `favorite` INTEGER NOT NULL, `locked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER, `locked` INTEGER NOT NULL, `orderId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vod_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` TEXT, `added` TEXT, `categoryId` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `favorite` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vodCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `series_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        // Holds per-item settings (order, favourite, lock, origin) keyed by a text entityId; its
        // four flag and order columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT, `itemOrder` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `origin` INTEGER NOT NULL)");
        // Room's own bookkeeping table, created alongside the app tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema identity hash. INSERT OR REPLACE on a fixed id keeps one row, however
        // often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ce404b6ef2dbb42bd46977f4dda138a')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the seven app tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `live_table`");
        _db.execSQL("DROP TABLE IF EXISTS `liveCat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `vod_table`");
        _db.execSQL("DROP TABLE IF EXISTS `vodCat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `series_table`");
        _db.execSQL("DROP TABLE IF EXISTS `seriesCat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `item_settings_table`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // Passes the create event to the database object.
        database.dispatchCreate(_db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // Passes the open event to the database object.
        database.dispatchOpen(_db);
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Always reports the schema as valid with a null message, so no table layout is compared
        // on open.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
