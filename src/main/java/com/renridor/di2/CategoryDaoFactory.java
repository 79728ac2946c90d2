/*
 * Supplies a CategoryDao by getting the AppDatabase from databaseProvider and passing it to
 * DatabaseModule.provideCategoryDao, then checking the result for null. Nothing is cached here, so
 * each get() asks the database provider again and calls the module again.
 */
package com.renridor.di2;

import com.renridor.database.AppDatabase;
import com.renridor.database.category.CategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryDaoFactory implements Factory<CategoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public CategoryDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static CategoryDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new CategoryDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO from the module fails here with a NullPointerException carrying the message below,
   * so null never reaches the class being injected.
   */
  public static CategoryDao provideCategoryDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideCategoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CategoryDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideCategoryDao(module, databaseProvider.get());
  }

  @Override
  public CategoryDao get() {
    return provideInstance(module, databaseProvider);
  }
}
