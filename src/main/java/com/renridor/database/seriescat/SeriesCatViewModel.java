package com.renridor.database.seriescat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renridor.entity.SeriesCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SeriesCatViewModel extends ViewModel {

    private MutableLiveData<List<SeriesCategory>> categories;
    private final SeriesCatRepositoryImpl repository;
    private CompositeDisposable disposables;

    public SeriesCatViewModel(final SeriesCatDao dao) {
        this.repository = new SeriesCatRepositoryImpl(dao);
        disposables = new CompositeDisposable();
        categories = new MutableLiveData <>();
    }

    public LiveData<List<SeriesCategory>> getCategories() {
        return categories;
    }

    public void loadCategories() {
        Disposable disposable = repository.getAll()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(this::postCategories, this::logError);

        disposables.b(disposable);
    }

    public void saveCategories(List<SeriesCategory> mCats) {
        repository.replaceAll(mCats);
    }

    private void postCategories(List<SeriesCategory> mCats) {
        categories.a(mCats);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.a();
    }

    private void logError(Throwable throwable) {
        Log.d("SeriesCatViewModel", throwable.getMessage());
    }
}
