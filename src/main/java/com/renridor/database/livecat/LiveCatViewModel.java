/*
 * Holds the category list for the UI. loadCategories reads all categories on an I/O thread and
 * publishes them to a LiveData on the main thread, while inserts go through the repository
 * synchronously. Every load subscription is kept in one CompositeDisposable, so clearing the
 * ViewModel cancels any that are still pending.
 */
package com.renridor.database.livecat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.renridor.model.Category;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveCatViewModel extends ViewModel {

    private final LiveCatRepository repository;
    private CompositeDisposable disposables;
    private MutableLiveData<List<Category>> liveData;


    public LiveCatViewModel(LiveCatDao dao) {
        repository = new LiveCatRepository(dao);
        disposables = new CompositeDisposable();
        liveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public void insert(Category category) {
        repository.insert(category);
    }

    public void insertAll(List<Category> list) {
        repository.insertAll(list);
    }

    public LiveData<List<Category>> getCategories() {
        return liveData;
    }

    public void loadCategories() {

        // Results must be observed on the main thread because postCategories uses setValue. Each
        // call adds a new subscription rather than replacing the previous one.
        Disposable disposable = repository.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        categories -> postCategories(categories),
                        throwable -> logError(throwable)
                );


        disposables.add(disposable);

    }

    private void logError(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.d("LiveCatViewModel", String.valueOf(throwable.getMessage()));
    }

    private void postCategories(List<Category> categories) {
        liveData.setValue(categories);
    }


}
