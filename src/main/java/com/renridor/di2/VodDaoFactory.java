/*
 * Supplies a VodDao: get() calls provideInstance, which gets the AppDatabase from databaseProvider
 * and passes it to DatabaseModule.provideVodDao. No result is cached, so every call goes back
 * through the provider and the module.
 */
package com.renridor.di2;

import com.renridor.database.AppDatabase;
import com.renridor.database.vod.VodDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VodDaoFactory implements Factory<VodDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public VodDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static VodDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new VodDaoFactory(module, databaseProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null, so get()
   * never returns null.
   */
  public static VodDao provideVodDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideVodDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VodDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideVodDao(module, databaseProvider.get());
  }

  @Override
  public VodDao get() {
    return provideInstance(module, databaseProvider);
  }
}
