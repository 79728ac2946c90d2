/*
 * Supplies an ItemSettingsDaoBase: get() takes the AppDatabase from databaseProvider, passes it to
 * the package-private DatabaseModule.provideItemSettingsDao and fails at once on a null result.
 * The static create and provideInstance methods do the same work, and the class holds no state
 * beyond its two constructor arguments.
 */
package com.renridor.di2;

import com.renridor.database.AppDatabase;
import com.renridor.database.itemsettings.ItemSettingsDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemSettingsDaoFactory implements Factory<ItemSettingsDaoBase> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ItemSettingsDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ItemSettingsDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new ItemSettingsDaoFactory(module, databaseProvider);
  }

  /**
   * This call works only because this class is in the module's package. A null DAO raises a
   * NullPointerException with the message below.
   */
  public static ItemSettingsDaoBase provideItemSettingsDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideItemSettingsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ItemSettingsDaoBase provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideItemSettingsDao(module, databaseProvider.get());
  }

  @Override
  public ItemSettingsDaoBase get() {
    return provideInstance(module, databaseProvider);
  }
}
