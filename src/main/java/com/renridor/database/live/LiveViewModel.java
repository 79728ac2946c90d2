/*
 * Holds four independent channel lists, each filled by its own show, filter or search call and
 * read through a matching LiveData getter. Reads go through load, which runs the DAO query on the
 * io scheduler and delivers the result on the main thread; writes call the DAO directly on the
 * caller's thread. onCleared disposes every query still running.
 */
package com.renridor.database.live;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renridor.model.Channel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/** Live channels (live_table): store the downloaded list, the favourite/lock flags, and the lists LiveActivity shows. */
public class LiveViewModel extends ViewModel {

    private final LiveDaoBase dao;
    private final CompositeDisposable disposables;
    private final MutableLiveData<List<Channel>> favoriteChannels;
    private final MutableLiveData<List<Channel>> everyChannel;
    private final MutableLiveData<List<Channel>> filteredChannels;
    private final MutableLiveData<List<Channel>> searchResults;

    public LiveViewModel(LiveDaoBase dao) {
        this.dao = dao;
        disposables = new CompositeDisposable();
        favoriteChannels = new MutableLiveData<>();
        everyChannel = new MutableLiveData<>();
        filteredChannels = new MutableLiveData<>();
        searchResults = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /** Replaces every stored channel by the given list. */
    public void saveChannels(List<Channel> channels) {
        // Runs synchronously on the caller's thread, unlike the loads below.
        dao.replaceAll(channels);
    }

    /** Updates one stored channel (favourite / lock). */
    public void saveChannel(Channel channel) {
        dao.insertChannel(channel);
    }

    /** The Favorite pseudo-category ("-1"): the channels marked favourite. */
    public void showAllChannels() {
        // Fills the LiveData returned by getAllChannels, not the one from getEveryChannel.
        load(dao.loadFavorites(), favoriteChannels);
    }

    public LiveData<List<Channel>> getAllChannels() {
        return favoriteChannels;
    }

    /** Every stored channel, whatever its category or flags. */
    public void showEveryChannel() {
        load(dao.loadAll(), everyChannel);
    }

    public LiveData<List<Channel>> getEveryChannel() {
        return everyChannel;
    }

    public void filterByCategory(String categoryId) {
        load(dao.loadByCategory(categoryId), filteredChannels);
    }

    public LiveData<List<Channel>> getFilteredChannels() {
        return filteredChannels;
    }

    public void setSearchQuery(String query) {
        load(dao.searchByName(query), searchResults);
    }

    public LiveData<List<Channel>> getSearchResults() {
        return searchResults;
    }

    /**
     * Each call adds a new subscription without cancelling earlier ones for the same target, so
     * the target ends with whichever result arrives last. setValue is legal here only because
     * observeOn moves delivery to the main thread.
     */
    private void load(Single<List<Channel>> query, MutableLiveData<List<Channel>> target) {
        disposables.add(query
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setValue, this::logError));
    }

    private void logError(Throwable throwable) {
        // String.valueOf turns a missing message into the text "null", so Log.d is never handed a
        // null message.
        Log.d("LiveViewModel", String.valueOf(throwable.getMessage()));
    }
}
