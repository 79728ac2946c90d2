/*
 * Supplies a LiveCatDao each time get() is called: it gets the AppDatabase from databaseProvider
 * and asks DatabaseModule.provideLiveCatDao for the DAO. No instance is kept here, so any reuse
 * depends on what the module and the database return.
 */
package com.renridor.di2;

import com.renridor.database.AppDatabase;
import com.renridor.database.livecat.LiveCatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveCatDaoFactory implements Factory<LiveCatDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LiveCatDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static LiveCatDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new LiveCatDaoFactory(module, databaseProvider);
  }

  /**
   * Preconditions.checkNotNull turns a null from the module into a NullPointerException with the
   * message below.
   */
  public static LiveCatDao provideLiveCatDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideLiveCatDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LiveCatDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideLiveCatDao(module, databaseProvider.get());
  }

  @Override
  public LiveCatDao get() {
    return provideInstance(module, databaseProvider);
  }
}
