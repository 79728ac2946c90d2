package com.renridor.database;

import b.p.j;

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
    protected b.q.a.c_2 a(b.p.a_2 config) {
        j openHelper = new j(config, new AppDatabaseDelegate(this, 1), "1ce404b6ef2dbb42bd46977f4dda138a", "dc932331180af43c77a07b805a1fb2bd");
        b.q.a.c_2.b_2.a_2 builder = b.q.a.c_2.b_2.a(config.b);
        builder.a(config.c);
        builder.a(openHelper);
        b.q.a.c_2.b_2 configuration = builder.a();
        return config.a.a(configuration);
    }

    @Override
    protected b.p.f_2 d() {
        return new b.p.f_2(this, "live_table", "liveCat_table", "vod_table", "vodCat_table", "series_table", "seriesCat_table","item_settings_table");
    }

    @Override
    public void c() {
        super.a();
        b.q.a.b_2 _db = super.g().getWritableDatabase();
        try {
            super.b();
            // Empty every table inside one transaction
            _db.b("DELETE FROM `live_table`");
            _db.b("DELETE FROM `liveCat_table`");
            _db.b("DELETE FROM `vod_table`");
            _db.b("DELETE FROM `vodCat_table`");
            _db.b("DELETE FROM `series_table`");
            _db.b("DELETE FROM `seriesCat_table`");
            _db.b("DELETE FROM `item_settings_table`");

            super.k();
        } finally {
            super.e();
            _db.d("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.r()) {
                _db.b("VACUUM");
            }
        }
    }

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
}
