/*
 * Declares no members; ItemSettingsRepositoryImpl implements it and adds its own public methods.
 */
package com.renridor.database.itemsettings;

public interface ItemSettingsRepository {

}
