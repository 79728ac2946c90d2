/*
 * Receives the result of the asynchronous movie request and, when the reply has a body, passes it
 * to the main activity to show as its background.
 */
package com.renridor.activities;

import com.renridor.model.MovieResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MainResponseCallback implements Callback<MovieResponse> {
    final MainActivity activity;

    MainResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<MovieResponse> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
        // Retrofit gives a null body for empty or non-success replies, so these return without
        // touching the activity.
        if (response.body() == null) {
           return;
        }

        this.activity.showMovieBackground(response.body());
    }
}
