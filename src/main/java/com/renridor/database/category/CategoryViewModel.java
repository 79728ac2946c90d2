/*
 * Exposes VOD categories from a repository to the UI: loadCategories reads them on an io thread
 * and publishes them on the main thread through a LiveData, while replaceCategories hands writes
 * straight to the repository. Each load subscription is collected so it can be disposed when the
 * ViewModel is cleared.
 */
package com.renridor.database.category;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renridor.model.VodCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CategoryViewModel extends ViewModel {

    private final CategoryRepositoryImpl repository;
    private CompositeDisposable disposables;
    private MutableLiveData<List<VodCategory>> categories;

    public CategoryViewModel(CategoryDao dao) {
        repository = new CategoryRepositoryImpl(dao);
        disposables = new CompositeDisposable();
        categories = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels pending loads, so no result reaches categories after the ViewModel is
        // gone.
        disposables.dispose();
    }

    public void replaceCategories(List<VodCategory> vodCategories) {
        repository.replaceAll(vodCategories);
    }

    public LiveData<List<VodCategory>> getCategories() {
        return categories;
    }

    private void postCategories(List<VodCategory> categoryList) {
         // setValue is valid here because loadCategories observes on the main thread before this
         // runs.
         categories.setValue(categoryList);
    }

    public void loadCategories() {

        // Each call starts a new query and keeps its own subscription; whichever finishes last
        // sets the value.
        Disposable disposable = repository.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postCategories,
                        this::logError);
        disposables.add(disposable);
    }

    private void logError(Throwable err) {
        // String.valueOf turns a null message into the text "null" so the log call always gets a
        // string.
        Log.d("MovieCatViewModel", String.valueOf(err.getMessage()));
    }
}
