package com.renridor.activities;

import android.util.Log;

import com.renridor.api.ContentBundle;

import io.reactivex.disposables.Disposable;

/**
 * RxJava observer that stores each emitted content bundle through the splash screen's view models
 * and then reports it to the screen. Errors are only logged, and subscription and completion do
 * nothing.
 */
class SplashScreenSubscriber implements io.reactivex.Observer<ContentBundle> {
    final SplashScreen screen;

    SplashScreenSubscriber(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ContentBundle bundle) {
        // The screen shows the activation result only after all four stores have been called.
        screen.seriesViewModel.insert(bundle.getLiveStreams());
        screen.vodCategoryViewModel.replaceCategories(bundle.getVodCategories());
        screen.epgViewModel.replaceAll(bundle.getSeries());
        screen.userViewModel.saveCategories(bundle.getSeriesCategories());
        screen.showActivationResult(bundle);
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a missing message into the text null, so Log.e is never given a
        // null message.
        Log.e("error m", String.valueOf(e.getLocalizedMessage()));
    }

    @Override
    public void onComplete() {
    }
}
