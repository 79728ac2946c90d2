package com.renridor.activities;

import android.util.Log;

import com.renridor.api.ContentBundle;

import e.a.b.b_2;

class MainResultObserver implements e.a.t<ContentBundle> {
    final MainActivity activity;

    MainResultObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        Log.e("error m", error.getLocalizedMessage());
    }

    @Override
    public void onNext(ContentBundle result) {
        MainActivity.applyHomeData(this.activity, result);
    }

    @Override
    public void onSubscribe(b_2 disposable) {
    }
}
