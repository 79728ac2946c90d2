/*
 * Supplies a SeriesCatDao: each get() gets the AppDatabase from databaseProvider, hands it to
 * DatabaseModule.provideSeriesCatDao and rejects a null result. The static methods let callers do
 * the same work by passing the module and the provider directly, with no factory instance.
 */
package com.renridor.di2;

import com.renridor.database.AppDatabase;
import com.renridor.database.seriescat.SeriesCatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SeriesCatDaoFactory implements Factory<SeriesCatDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public SeriesCatDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static SeriesCatDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new SeriesCatDaoFactory(module, databaseProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below instead of a null
   * injected field.
   */
  public static SeriesCatDao provideSeriesCatDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideSeriesCatDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SeriesCatDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideSeriesCatDao(module, databaseProvider.get());
  }

  @Override
  public SeriesCatDao get() {
    return provideInstance(module, databaseProvider);
  }
}
