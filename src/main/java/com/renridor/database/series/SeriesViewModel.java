package com.renridor.database.series;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.lifecycle.z;

import com.renridor.model.Series;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

public class SeriesViewModel extends z {
    private final SeriesRepository repository;
    private a_2 disposables;
    private r<List<Series>> allSeries;
    private r<List<Series>> latestSeries;
    private r<List<Series>> searchSeries;
    private r<List<Series>> categorySeries;


    public SeriesViewModel(SeriesDao dao) {
        this.repository = new SeriesRepository(dao);
        this.disposables = new a_2();
        this.latestSeries = new r<>();
        this.allSeries = new r<>();
        this.searchSeries = new r<>();
        this.categorySeries = new r<>();

    }

    @Override
    protected void a() {
        super.a();
        this.disposables.a();
    }

    public void loadAll() {
        b_2 disposable = repository.queryAll()
                .b(e.a.i.b_2.b()).a(e.a.a.b.b_2.a()).a(this::postAllSeries, this::logError);

        this.disposables.b(disposable);
    }

    public void loadLatest() {
        b_2 disposable = repository.queryLatest()
                .b(e.a.i.b_2.b()).a(e.a.a.b.b_2.a()).a(this::postLatestSeries, this::logError);

        this.disposables.b(disposable);
    }

    public void loadByCategory(String categoryId) {
        b_2 disposable = repository.queryByCategory(categoryId)
                .b(e.a.i.b_2.b()).a(e.a.a.b.b_2.a()).a(this::postCategorySeries, this::logError);

        this.disposables.b(disposable);
    }

    public void replaceAll(List<Series> series) {
        this.repository.replaceAll(series);
    }

    public void searchSeries(String query) {
        b_2 disposable = repository.queryByName(query)
                .b(e.a.i.b_2.b()).a(e.a.a.b.b_2.a()).a(this::postSearchSeries, this::logError);

        this.disposables.b(disposable);
    }

    private void logError(Throwable e) {
        Log.d("MovieViewModel", e.getMessage());
    }

    private void postCategorySeries(List<Series> movies) {
        categorySeries.a(movies);
    }

    private void postAllSeries(List<Series> movies) {
        allSeries.a(movies);
    }

    private void postLatestSeries(List<Series> movies) {
        latestSeries.a(movies);
    }

    private void postSearchSeries(List<Series> movies) {
        searchSeries.b(movies);
    }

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
