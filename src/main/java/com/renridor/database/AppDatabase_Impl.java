/*
 * Backs the app's Room database. It builds the SQLite open helper around AppDatabaseDelegate and
 * tracks seven tables for change notification. It hands out one lazily created DAO per accessor,
 * each cached in a volatile field. clearAllTables empties every table in one transaction, then
 * checkpoints the log and vacuums. dispatchCreate and dispatchOpen give the delegate access to
 * protected RoomDatabase members on create and open.
 */
package com.renridor.database;

import androidx.room.RoomOpenHelper;

import com.renridor.database.category.CategoryDao;
import com.renridor.database.category.CategoryDaoImpl;
import com.renridor.database.itemsettings.ItemSettingsDao;
import com.renridor.database.itemsettings.ItemSettingsDaoBase;
import com.renridor.database.live.LiveDaoBase;
import com.renridor.database.live.LiveDaoImpl;
import com.renridor.database.livecat.LiveCatDao;
import com.renridor.database.livecat.LiveCatDaoImpl;
import com.renridor.database.series.SeriesDao;
import com.renridor.database.series.SeriesDaoImpl;
import com.renridor.database.seriescat.SeriesCatDao;
import com.renridor.database.seriescat.SeriesCatDaoImpl;
import com.renridor.database.vod.VodDao;
import com.renridor.database.vod.VodDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile LiveDaoBase vodDao;
    private volatile LiveCatDao liveDao;
    private volatile VodDao vodCategoryDao;
    private volatile CategoryDao seriesDao;
    private volatile SeriesDao liveCategoryDao;
    private volatile SeriesCatDao seriesCategoryDao;
    private volatile ItemSettingsDaoBase settingsDao;

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // The delegate carries schema version 1, and the two hash strings go to RoomOpenHelper
        // unchanged.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new AppDatabaseDelegate(this, 1), "1ce404b6ef2dbb42bd46977f4dda138a", "dc932331180af43c77a07b805a1fb2bd");
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        // Registering RoomOpenHelper as the callback routes the helper's create, open and upgrade
        // events to the delegate.
        builder.callback(openHelper);
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        // The factory from the configuration builds the real helper, so the SQLite implementation
        // is chosen by whoever built config.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        // Only writes to these seven tables notify observers; a table left off this list never
        // triggers invalidation.
        return new androidx.room.InvalidationTracker(this, "live_table", "liveCat_table", "vod_table", "vodCat_table", "series_table", "seriesCat_table","item_settings_table");
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed, because the
        // deletes and VACUUM block.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is started through RoomDatabase rather than _db, which keeps Room's
            // invalidation bookkeeping in step with the deletes.
            super.beginTransaction();
            // Empty every table inside one transaction
            _db.execSQL("DELETE FROM `live_table`");
            _db.execSQL("DELETE FROM `liveCat_table`");
            _db.execSQL("DELETE FROM `vod_table`");
            _db.execSQL("DELETE FROM `vodCat_table`");
            _db.execSQL("DELETE FROM `series_table`");
            _db.execSQL("DELETE FROM `seriesCat_table`");
            _db.execSQL("DELETE FROM `item_settings_table`");

            // Without this mark, endTransaction rolls back and every table is left as it was.
            super.setTransactionSuccessful();
        } finally {
            // Because endTransaction is in finally, the transaction closes even when a delete
            // throws, and the checkpoint and VACUUM still run.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file; the cursor is
            // closed at once since its rows are unused.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * This is double-checked locking. The volatile read skips the lock once the DAO exists, and
     * the second check under synchronized(this) stops two racing threads from building two
     * instances. The accessors below repeat this.
     */
    @Override
    public SeriesCatDao seriesCategoryDao() {
        if (seriesCategoryDao != null) {
            return seriesCategoryDao;
        } else {
            synchronized(this) {
                if(seriesCategoryDao == null) {
                    seriesCategoryDao = new SeriesCatDaoImpl(this);
                }
                return seriesCategoryDao;
            }
        }
    }


    /**
     * Returns an ItemSettingsDao, exposed as ItemSettingsDaoBase.
     */
    @Override
    public ItemSettingsDaoBase settingsDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    settingsDao = new ItemSettingsDao(this);
                }
                return settingsDao;
            }
        }
    }

    @Override
    public LiveCatDao liveDao() {
        if (liveDao != null) {
            return liveDao;
        } else {
            synchronized(this) {
                if(liveDao == null) {
                    liveDao = new LiveCatDaoImpl(this);
                }
                return liveDao;
            }
        }
    }

    /**
     * The field named vodDao holds a LiveDaoImpl.
     */
    @Override
    public LiveDaoBase vodDao() {
        if (vodDao != null) {
            return vodDao;
        } else {
            synchronized(this) {
                if(vodDao == null) {
                    vodDao = new LiveDaoImpl(this);
                }
                return vodDao;
            }
        }
    }

    @Override
    public VodDao vodCategoryDao() {
        if (vodCategoryDao != null) {
            return vodCategoryDao;
        } else {
            synchronized(this) {
                if(vodCategoryDao == null) {
                    vodCategoryDao = new VodDaoImpl(this);
                }
                return vodCategoryDao;
            }
        }
    }

    @Override
    public CategoryDao seriesDao() {
        if (seriesDao != null) {
            return seriesDao;
        } else {
            synchronized(this) {
                if(seriesDao == null) {
                    seriesDao = new CategoryDaoImpl(this);
                }
                return seriesDao;
            }
        }
    }

    /**
     * The field named liveCategoryDao holds a SeriesDaoImpl.
     */
    @Override
    public SeriesDao liveCategoryDao() {
        if (liveCategoryDao != null) {
            return liveCategoryDao;
        } else {
            synchronized(this) {
                if(liveCategoryDao == null) {
                    liveCategoryDao = new SeriesDaoImpl(this);
                }
                return liveCategoryDao;
            }
        }
    }

    /** Room's generated onCreate work, for AppDatabaseDelegate (mCallbacks is protected). */
    void dispatchCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mCallbacks is null when none were added; otherwise each callback gets onCreate in list
        // order.
        if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(_db);
            }
        }
    }

    /** Room's generated onOpen work, for AppDatabaseDelegate (these RoomDatabase members are protected). */
    void dispatchOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before any callback runs, so
        // callbacks see an open database with tracking ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(_db);
            }
        }
    }
}
