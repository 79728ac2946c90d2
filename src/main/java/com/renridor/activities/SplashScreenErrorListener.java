package com.renridor.activities;

class SplashScreenErrorListener implements c.a.a.s.a_2 {
    final SplashScreen screen;

    SplashScreenErrorListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(c.a.a.x error) {

    }
}
