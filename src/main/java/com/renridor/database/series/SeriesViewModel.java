/*
 * Holds four observable lists of Series for the UI and fills them from a SeriesRepository built on
 * the given DAO. Each load or search method subscribes to a repository Single on the io scheduler,
 * switches back to the main thread, and stores the result in its own LiveData. A failure only logs
 * the message and leaves that LiveData unchanged. Every subscription is kept in one
 * CompositeDisposable that onCleared disposes, so pending queries stop delivering once the
 * ViewModel is cleared.
 */
package com.renridor.database.series;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renridor.model.Series;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SeriesViewModel extends ViewModel {
    private final SeriesRepository repository;
    /**
     * Collects every load subscription so that all of them can be cancelled together in onCleared.
     */
    private CompositeDisposable disposables;
    private MutableLiveData<List<Series>> allSeries;
    private MutableLiveData<List<Series>> latestSeries;
    private MutableLiveData<List<Series>> searchSeries;
    private MutableLiveData<List<Series>> categorySeries;


    public SeriesViewModel(SeriesDao dao) {
        this.repository = new SeriesRepository(dao);
        this.disposables = new CompositeDisposable();
        this.latestSeries = new MutableLiveData<>();
        this.allSeries = new MutableLiveData<>();
        this.searchSeries = new MutableLiveData<>();
        this.categorySeries = new MutableLiveData<>();

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }

    public void loadAll() {
        // observeOn the main thread is required because the post methods call setValue, which
        // LiveData accepts only on the main thread.
        Disposable disposable = repository.queryAll()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::postAllSeries, this::logError);

        this.disposables.add(disposable);
    }

    public void loadLatest() {
        Disposable disposable = repository.queryLatest()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::postLatestSeries, this::logError);

        this.disposables.add(disposable);
    }

    public void loadByCategory(String categoryId) {
        Disposable disposable = repository.queryByCategory(categoryId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::postCategorySeries, this::logError);

        this.disposables.add(disposable);
    }

    public void replaceAll(List<Series> series) {
        // Unlike the load methods, this creates no subscription here, so nothing is added to
        // disposables.
        this.repository.replaceAll(series);
    }

    public void searchSeries(String query) {
        Disposable disposable = repository.queryByName(query)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::postSearchSeries, this::logError);

        this.disposables.add(disposable);
    }

    private void logError(Throwable e) {
        // String.valueOf lets a Throwable without a message still log, as the text "null".
        Log.d("MovieViewModel", String.valueOf(e.getMessage()));
    }

    private void postCategorySeries(List<Series> movies) {
        categorySeries.setValue(movies);
    }

    private void postAllSeries(List<Series> movies) {
        allSeries.setValue(movies);
    }

    private void postLatestSeries(List<Series> movies) {
        latestSeries.setValue(movies);
    }

    private void postSearchSeries(List<Series> movies) {
        searchSeries.setValue(movies);
    }

    /**
     * The getters return the mutable holders typed as LiveData, so callers can observe them but
     * not set them.
     */
    public LiveData<List<Series>> getLatestSeries() {
        return latestSeries;
    }

    public LiveData<List<Series>> getAllSeries() {
        return allSeries;
    }

    public LiveData<List<Series>> getCategorySeries() {
        return categorySeries;
    }

    public LiveData<List<Series>> getSearchSeries() {
        return searchSeries;
    }
}
