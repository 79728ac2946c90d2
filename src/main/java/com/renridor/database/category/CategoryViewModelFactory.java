/*
 * Dagger factory that builds a CategoryViewModel from the DAO its provider supplies. Each get()
 * calls the provider again and constructs a new view model, so whether the DAO is shared depends
 * on the provider's scope.
 */
package com.renridor.database.category;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModelFactory implements Factory<CategoryViewModel> {
  private final Provider<CategoryDao> daoProvider;

  public CategoryViewModelFactory(Provider<CategoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CategoryViewModel get() {
    return newInstance(daoProvider);
  }

  public static CategoryViewModelFactory create(Provider<CategoryDao> daoProvider) {
    return new CategoryViewModelFactory(daoProvider);
  }

  public static CategoryViewModel newInstance(Provider<CategoryDao> daoProvider) {
    return new CategoryViewModel(daoProvider.get());
  }
}
