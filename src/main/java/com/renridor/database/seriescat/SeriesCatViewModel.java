/*
 * Loads stored series categories off the main thread and republishes them as LiveData for the UI.
 * loadCategories subscribes to the repository's query on an IO thread and delivers results on the
 * main thread into the categories holder. Each subscription is kept in a shared
 * CompositeDisposable, which onCleared disposes.
 */
package com.renridor.database.seriescat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renridor.model.SeriesCategory;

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
        // Each call adds another subscription. Results are observed on the main thread, which
        // postCategories needs because setValue must run there.
        Disposable disposable = repository.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postCategories, this::logError);

        disposables.add(disposable);
    }

    public void saveCategories(List<SeriesCategory> mCats) {
        repository.replaceAll(mCats);
    }

    private void postCategories(List<SeriesCategory> mCats) {
        categories.setValue(mCats);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops any pending query from delivering into a view model that has already
        // been cleared.
        disposables.dispose();
    }

    private void logError(Throwable throwable) {
        // String.valueOf turns a throwable with no message into the text "null" instead of passing
        // null.
        Log.d("SeriesCatViewModel", String.valueOf(throwable.getMessage()));
    }
}
