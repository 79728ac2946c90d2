/*
 * Handles the Retrofit reply to a movie details request: a response body is bound to the details
 * screen, while a network failure or a missing body shows the same short failure toast.
 */
package com.renridor.activities;

import android.widget.Toast;

import com.renridor.R;
import com.renridor.model.MovieResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MovieDetailsCallback implements Callback<MovieResponse> {
    final MovieDetailsActivity activity;

    MovieDetailsCallback(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<MovieResponse> call, Throwable error) {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
        // Retrofit gives a null body for non-2xx responses, so server errors also take the toast
        // path.
        if(response.body() != null) {
            this.activity.bindMovieDetails(response.body());
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
        }

    }
}
