package com.renridor.database.itemsettings;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.lifecycle.z;

import com.renridor.model.ChannelItem;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

public class ItemSettingsViewModel extends z {

    private ItemSettingsRepositoryImpl repository;
    private a_2 disposables;
    private r<List<ChannelItem>> items;

    public ItemSettingsViewModel(final ItemSettingsDaoBase dao) {
        repository = new ItemSettingsRepositoryImpl(dao);
        disposables = new a_2();
        items = new r<>();
    }

    private void logError(Throwable throwable) {
        Log.d("ItemSettingsViewModel", throwable.getMessage());
    }

    private void setItems(final List<ChannelItem> items) {
        this.items.b(items);
    }

    @Override
    protected void a() {
        super.a();
        disposables.a();
    }

    public void loadItems(int origin) {
        b_2 d = repository.loadByOrigin(origin)
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::setItems, this::logError);

        this.disposables.b(d);
    }

    public void upsertItem(ChannelItem item) {
        repository.upsert(item);
    }

    public void upsertItems(List<ChannelItem> items) {
        repository.upsertAll(items);
    }


    public LiveData<List<ChannelItem>> getItems() {
        return items;
    }
}
