/*
 * Provides one process-wide Room database named apx2_db, built on the first getInstance call and
 * returned to every later caller. Callers reach each DAO through the abstract accessor methods.
 */
package com.renridor.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.renridor.database.category.CategoryDao;
import com.renridor.database.itemsettings.ItemSettingsDaoBase;
import com.renridor.database.live.LiveDaoBase;
import com.renridor.database.livecat.LiveCatDao;
import com.renridor.database.series.SeriesDao;
import com.renridor.database.seriescat.SeriesCatDao;
import com.renridor.database.vod.VodDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract LiveCatDao liveDao();
    public abstract LiveDaoBase vodDao();
    public abstract CategoryDao seriesDao();
    public abstract VodDao vodCategoryDao();
    public abstract SeriesCatDao seriesCategoryDao();
    public abstract SeriesDao liveCategoryDao();

    public abstract ItemSettingsDaoBase settingsDao();
    private static volatile AppDatabase INSTANCE;

    /**
     * The volatile field lets the unlocked first check see a fully built instance. The second
     * check inside the lock stops two threads that both saw null from building two databases.
     */
    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = buildDatabase(context);
                }
            }
        }
        return INSTANCE;
    }

    private static AppDatabase buildDatabase(final Context context) {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "apx2_db");
        // Without this, Room throws when a query runs on the main thread; with it, callers can
        // query synchronously from the UI thread.
        builder.allowMainThreadQueries();
        return builder.build();
    }
}
