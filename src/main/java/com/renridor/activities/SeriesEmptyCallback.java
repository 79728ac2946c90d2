package com.renridor.activities;

class SeriesEmptyCallback implements c.a.a.s.a_2 {
    final SeriesDetailsActivity activity;

    SeriesEmptyCallback(SeriesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.x error) {
    }
}
