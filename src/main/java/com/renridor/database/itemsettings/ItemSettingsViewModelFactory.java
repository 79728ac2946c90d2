/*
 * Supplies ItemSettingsViewModel instances to Dagger: get delegates to newInstance, which pulls an
 * ItemSettingsDaoBase from the provider and passes it to a new view model. Each get call builds a
 * fresh view model and asks the provider again.
 */
package com.renridor.database.itemsettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemSettingsViewModelFactory implements Factory<ItemSettingsViewModel> {
  private final Provider<ItemSettingsDaoBase> providerProvider;

  public ItemSettingsViewModelFactory(Provider<ItemSettingsDaoBase> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ItemSettingsViewModel get() {
    return newInstance(providerProvider);
  }

  public static ItemSettingsViewModelFactory create(Provider<ItemSettingsDaoBase> providerProvider) {
    return new ItemSettingsViewModelFactory(providerProvider);
  }

  public static ItemSettingsViewModel newInstance(Provider<ItemSettingsDaoBase> provider) {
    return new ItemSettingsViewModel(provider.get());
  }
}
