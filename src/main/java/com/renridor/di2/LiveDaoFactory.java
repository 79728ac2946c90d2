/*
 * Supplies a LiveDaoBase: get() delegates to provideInstance, which gets the AppDatabase from
 * databaseProvider and passes it to DatabaseModule.provideLiveDao. Both fields are set once in the
 * constructor and only read after that.
 */
package com.renridor.di2;

import com.renridor.database.AppDatabase;
import com.renridor.database.live.LiveDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveDaoFactory implements Factory<LiveDaoBase> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LiveDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static LiveDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new LiveDaoFactory(module, databaseProvider);
  }

  /**
   * Throws a NullPointerException with the message below when the module returns null, so a
   * non-null result is guaranteed for injection.
   */
  public static LiveDaoBase provideLiveDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideLiveDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LiveDaoBase provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideLiveDao(module, databaseProvider.get());
  }

  @Override
  public LiveDaoBase get() {
    return provideInstance(module, databaseProvider);
  }
}
