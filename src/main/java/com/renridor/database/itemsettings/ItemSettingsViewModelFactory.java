package com.renridor.database.itemsettings;

import d.b.c_2;

import f.a.a_2;

public final class ItemSettingsViewModelFactory implements c_2<ItemSettingsViewModel> {
  private final a_2<ItemSettingsDaoBase> providerProvider;

  public ItemSettingsViewModelFactory(a_2<ItemSettingsDaoBase> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ItemSettingsViewModel get() {
    return newInstance(providerProvider);
  }

  public static ItemSettingsViewModelFactory create(a_2<ItemSettingsDaoBase> providerProvider) {
    return new ItemSettingsViewModelFactory(providerProvider);
  }

  public static ItemSettingsViewModel newInstance(a_2<ItemSettingsDaoBase> provider) {
    return new ItemSettingsViewModel(provider.get());
  }
}
