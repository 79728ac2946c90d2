/*
 * Exposes video entries from a repository to the UI through LiveData holders. Each load method
 * subscribes to a repository query on an io thread, delivers its result on the main thread into
 * the matching holder and logs any error; insert writes through the repository and clears the
 * search results. Every subscription is kept in one CompositeDisposable and disposed when the
 * ViewModel is cleared.
 */
package com.renridor.database.vod;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renridor.model.LiveStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VodViewModel extends ViewModel {

    private final VodRepositoryImpl repository;
    private CompositeDisposable disposables;

    private MutableLiveData<List<LiveStream>> recentVods;
    private MutableLiveData<List<LiveStream>> searchResults;
    private MutableLiveData<List<LiveStream>> latestVods;
    private MutableLiveData<List<LiveStream>> categoryVods;
    private MutableLiveData<LiveStream> latestVod;

    public VodViewModel(VodDao dao) {
        repository = new VodRepositoryImpl(dao);
        disposables = new CompositeDisposable();
        recentVods = new MutableLiveData<>();
        searchResults = new MutableLiveData<>();
        latestVods = new MutableLiveData<>();
        categoryVods = new MutableLiveData<>();
        latestVod = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public void insert(List<LiveStream> livestreams) {
        repository.insert(livestreams);
        // postValue rather than setValue lets insert run off the main thread; observers see null
        // instead of a search list from before the insert.
        searchResults.postValue(null);
    }

    public LiveData<List<LiveStream>> getCategoryVods() {
        return categoryVods;
    }

    private void postCategoryVods(List<LiveStream> posters) {
        // setValue is valid here because every loader observes on the main thread before its post
        // method runs.
        categoryVods.setValue(posters);
    }

    public void loadByCategory(String category) {


        // The category string goes to the repository unchanged; each call adds one more
        // subscription that lives until onCleared.
        Disposable disposable = repository.getByCategory(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postCategoryVods,
                        this::logError);
        disposables.add(disposable);
    }

    public LiveData<LiveStream> getLatestVod() {
        return latestVod;
    }

    private void postLatestVod(LiveStream movie) {
        // A failed load leaves latestVod at its previous value, since errors only reach logError.
        latestVod.setValue(movie);
    }

    public void loadLatestVod() {

        Disposable disposable = repository.getLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postLatestVod,
                        this::logError);
        disposables.add(disposable);
    }

    public LiveData<List<LiveStream>> getRecentVods() {
        return recentVods;
    }

    private void postRecentVods(List<LiveStream> posters) {
        recentVods.setValue(posters);
    }

    public void loadRecentVods() {
        Disposable disposable = repository.getRecent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postRecentVods,
                        this::logError);
        disposables.add(disposable);
    }

    public LiveData<List<LiveStream>> getSearchResults() {
        return searchResults;
    }

    /**
     * Searches can overlap: results are set in completion order, so a slower earlier search can
     * overwrite a later one.
     */
    public void searchByName(String name) {
        Disposable disposable = repository.searchByName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postSearchResults,
                        this::logError);

        disposables.add(disposable);
    }

    private void postSearchResults(List<LiveStream> posters) {
        searchResults.setValue(posters);
    }

    private void logError(Throwable err) {
        // String.valueOf turns a null message into the text "null" so the log call always gets a
        // string.
        Log.d("MovieViewModel", String.valueOf(err.getMessage()));
    }
}
