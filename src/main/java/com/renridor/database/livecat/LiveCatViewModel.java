package com.renridor.database.livecat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r;

import com.renridor.model.Category;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

public class LiveCatViewModel extends ViewModel {

    private final LiveCatRepository repository;
    private a_2 disposables;
    private r<List<Category>> liveData;


    public LiveCatViewModel(LiveCatDao dao) {
        repository = new LiveCatRepository(dao);
        disposables = new a_2();
        liveData = new r<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.a();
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

        b_2 disposable = repository.getAll()
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(
                        categories -> postCategories(categories),
                        throwable -> logError(throwable)
                );


        disposables.b(disposable);

    }

    private void logError(Throwable throwable) {
        Log.d("LiveCatViewModel", String.valueOf(throwable.getMessage()));
    }

    private void postCategories(List<Category> categories) {
        liveData.a(categories);
    }


}
