package com.renridor.activities;

import android.util.Log;

import com.renridor.api.ContentBundle;

import e.a.b.b_2;

class SplashScreenSubscriber implements e.a.t<ContentBundle> {
    final SplashScreen screen;

    SplashScreenSubscriber(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSubscribe(b_2 d) {
    }

    @Override
    public void onNext(ContentBundle bundle) {
        screen.seriesViewModel.setItems(bundle.getLiveStreams());
        screen.favoriteViewModel.setItems(bundle.getVodCategories());
        screen.epgViewModel.setItems(bundle.getSeries());
        screen.userViewModel.setItems(bundle.getSeriesCategories());
        screen.setUpLiveStreamViewModels(bundle);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("error m", e.getLocalizedMessage());
    }

    @Override
    public void onComplete() {
    }
}
