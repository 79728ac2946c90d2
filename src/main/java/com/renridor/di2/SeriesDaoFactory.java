/*
 * Supplies a SeriesDao by getting the AppDatabase from databaseProvider and passing it to
 * DatabaseModule.provideSeriesDao, then checking the result for null. Nothing is stored between
 * calls, so every get() goes through the provider and the module again.
 */
package com.renridor.di2;

import com.renridor.database.AppDatabase;
import com.renridor.database.series.SeriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SeriesDaoFactory implements Factory<SeriesDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public SeriesDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static SeriesDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new SeriesDaoFactory(module, databaseProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if the module
   * returns null.
   */
  public static SeriesDao provideSeriesDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideSeriesDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SeriesDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideSeriesDao(module, databaseProvider.get());
  }

  @Override
  public SeriesDao get() {
    return provideInstance(module, databaseProvider);
  }
}
