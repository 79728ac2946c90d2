/*
 * Builds the database objects. provideAppDatabase gets the AppDatabase through
 * AppDatabase.getInstance, and each of the other seven methods takes that database and returns the
 * result of one of its accessor methods as the declared DAO type. The factory classes in this
 * package call these methods and check what they return for null.
 */
package com.renridor.di2;

import android.app.Application;

import com.renridor.database.AppDatabase;
import com.renridor.database.itemsettings.ItemSettingsDaoBase;
import com.renridor.database.livecat.LiveCatDao;
import com.renridor.database.live.LiveDaoBase;
import com.renridor.database.category.CategoryDao;
import com.renridor.database.vod.VodDao;
import com.renridor.database.seriescat.SeriesCatDao;
import com.renridor.database.series.SeriesDao;

public class DatabaseModule {
  /**
   * This is the only public method here. The others are package-private, so only classes in this
   * package, such as the factories, can call them.
   */
  public AppDatabase provideAppDatabase(Application application) {
    return AppDatabase.getInstance(application);
  }

  ItemSettingsDaoBase provideItemSettingsDao(AppDatabase appDatabase) {
    return appDatabase.settingsDao();
  }

  LiveCatDao provideLiveCatDao(AppDatabase appDatabase) {
    return appDatabase.liveDao();
  }

  LiveDaoBase provideLiveDao(AppDatabase appDatabase) {
    return appDatabase.vodDao();
  }

  CategoryDao provideCategoryDao(AppDatabase appDatabase) {
    return appDatabase.seriesDao();
  }

  VodDao provideVodDao(AppDatabase appDatabase) {
    return appDatabase.vodCategoryDao();
  }

  SeriesCatDao provideSeriesCatDao(AppDatabase appDatabase) {
    return appDatabase.seriesCategoryDao();
  }

  SeriesDao provideSeriesDao(AppDatabase appDatabase) {
    return appDatabase.liveCategoryDao();
  }
}
