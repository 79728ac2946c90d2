/*
 * Takes home content bundles from an RxJava stream and hands each one to the main activity to
 * apply.
 */
package com.renridor.activities;

import android.util.Log;

import com.renridor.api.ContentBundle;

import io.reactivex.disposables.Disposable;

class MainResultObserver implements io.reactivex.Observer<ContentBundle> {
    final MainActivity activity;

    MainResultObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        // Errors are only logged, with no retry and nothing shown to the user; String.valueOf
        // keeps a null message from throwing.
        Log.e("error m", String.valueOf(error.getLocalizedMessage()));
    }

    @Override
    public void onNext(ContentBundle result) {
        this.activity.applyHomeData(result);
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
