/*
 * Serves per-origin ChannelItem lists to the UI as LiveData, reading them through an
 * ItemSettingsRepositoryImpl built over the given DAO and passing upserts straight to it. Because
 * loadItems puts a new LiveData in place on each call, getItems must be called after loadItems to
 * observe that load. Every load subscription is gathered in one CompositeDisposable, which is
 * disposed in onCleared.
 */
package com.renridor.database.itemsettings;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renridor.model.ChannelItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ItemSettingsViewModel extends ViewModel {

    private ItemSettingsRepositoryImpl repository;
    private CompositeDisposable disposables;
    private MutableLiveData<List<ChannelItem>> items;

    public ItemSettingsViewModel(final ItemSettingsDaoBase dao) {
        repository = new ItemSettingsRepositoryImpl(dao);
        disposables = new CompositeDisposable();
        items = new MutableLiveData<>();
    }

    private void logError(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so logging never fails on
        // errors that carry no message.
        Log.d("ItemSettingsViewModel", String.valueOf(throwable.getMessage()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels any load still running, so no result is delivered after the ViewModel
        // is gone.
        disposables.dispose();
    }

    public void loadItems(int origin) {
        // each load answers on a LiveData of its own: an observer added after this call gets this origin's list, once
        MutableLiveData<List<ChannelItem>> loaded = new MutableLiveData<>();
        items = loaded;
        // The query runs on the io scheduler, and results are switched to the main thread because
        // LiveData.setValue must be called there.
        Disposable d = repository.loadByOrigin(origin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded::setValue, this::logError);

        this.disposables.add(d);
    }

    public void upsertItem(ChannelItem item) {
        // No scheduler is applied here, so the thread the write runs on is decided by the
        // repository.
        repository.upsert(item);
    }

    public void upsertItems(List<ChannelItem> items) {
        repository.upsertAll(items);
    }


    public LiveData<List<ChannelItem>> getItems() {
        return items;
    }
}
