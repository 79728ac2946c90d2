/*
 * Supplies an AppDatabase on demand: get() asks applicationProvider for the Application, passes it
 * to DatabaseModule.provideAppDatabase and rejects a null result. The static create,
 * provideInstance and provideAppDatabase methods do the same work when given the module and
 * provider directly, without an instance of this class. Nothing is cached here, so each get()
 * calls the module again.
 */
package com.renridor.di2;

import android.app.Application;

import com.renridor.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public AppDatabaseFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new AppDatabaseFactory(module, applicationProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message below if the module
   * returns null, so callers of get() never receive null.
   */
  public static AppDatabase provideAppDatabase(DatabaseModule module, Application application) {
    return Preconditions.checkNotNull(module.provideAppDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppDatabase provideInstance(DatabaseModule module, Provider<Application> applicationProvider) {
    return provideAppDatabase(module, applicationProvider.get());
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, applicationProvider);
  }
}
