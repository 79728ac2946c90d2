/*
 * Loads one VOD item's details from the API, fills the screen with them, and can launch
 * VodActivity to play the item. onCreate sets the layout, injects, binds views and creates the
 * ApiService. Then loadMovieFromIntent reads the "id" extra and enqueues the request, whose
 * response goes to a MovieDetailsCallback holding this activity. bindMovieDetails hides the
 * loading bar, fills the views, loads images with Glide, and stores the name, image URL and stream
 * link that playStream later passes on as extras.
 */
package com.renridor.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.renridor.R;
import com.renridor.model.MovieResponse;
import com.renridor.api.ApiService;
import com.renridor.api.RetrofitClient;
import com.renridor.utils.UrlBuilder;

import dagger.android.AndroidInjection;

public class MovieDetailsActivity extends InjectableActivity {

    TextView          mMovieName;
    ImageView         mMovieBackground;
    ConstraintLayout  loadingBar;
    TextView          mMovieAge;
    TextView          mMovieCast;
    TextView          mMovieDirector;
    TextView          mMovieGenre;
    ImageView         mMovieImage;
    TextView          mMoviePlot;
    RatingBar         mMovieRating;
    TextView          mMovieYear;
    String            movieName;
    String 	          streamLink;
    String            imageUrl;
    private ApiService apiService;

    void bindMovieDetails(MovieResponse movieResponse) {
        loadingBar.setVisibility(View.GONE);
        movieName = movieResponse.getMovieData().getName();
        mMovieName.setText(movieName);
        mMovieAge.setText(movieResponse.getInfo().getAge());
        mMovieCast.setText(movieResponse.getInfo().getCast());
        mMovieDirector.setText(movieResponse.getInfo().getDirector());
        mMovieGenre.setText(movieResponse.getInfo().getGenre());
        mMoviePlot.setText(movieResponse.getInfo().getPlot());
        String releaseDateText = movieResponse.getInfo().getReleaseDate();
        if (releaseDateText != null && !releaseDateText.isEmpty()) {
            // Only the first four characters are shown. A null or empty date leaves the year view
            // untouched.
            mMovieYear.setText(releaseDateText.substring(0, 4));
        }
        imageUrl = movieResponse.getInfo().getMovieImage();
        // Joins the stream id and container extension with a dot, so 123 and "mp4" give "123.mp4".
        streamLink = movieResponse.getMovieData().getStreamId() + "." + movieResponse.getMovieData().getContainerExtension();
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        RequestBuilder<Drawable> main = Glide.with(this).load(imageUrl);
        main.apply(requestOptions);
        main.into(mMovieImage);
        // Only the first backdrop is used. With none, the background view is left unchanged.
        if (movieResponse.getInfo().getBackdropPath() != null && movieResponse.getInfo().getBackdropPath().size() > 0) {
            RequestBuilder<Drawable> background = Glide.with(this).load(movieResponse.getInfo().getBackdropPath().get(0));
            background.apply(requestOptions);
            background.into(mMovieBackground);
        }
        try {
            // The rating is halved, so "7.6" shows 3.8. A null or unparseable rating sets 0.
            float ratingValue = Float.parseFloat(movieResponse.getInfo().getRating());
            mMovieRating.setRating(ratingValue / 2);
        } catch (Exception exception) {
            mMovieRating.setRating(0);
        }
    }

    private void fetchMovieInfo(String vodId) {
        apiService.fetchVodInfo(UrlBuilder.getVodInfoParams(vodId))
                .enqueue(new MovieDetailsCallback(this));
    }

    /**
     * reads the id value received from the previous activity
     */
    private void loadMovieFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without an "id" extra, no request is made.
        if (bundle != null && bundle.containsKey("id")) {
            String vodId = bundle.getString("id");
            fetchMovieInfo(vodId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        AndroidInjection.inject(this);
        // Binds after setContentView so that the views to bind already exist.
        ButterKnife.bind(this);
        // Created before loadMovieFromIntent, because fetchMovieInfo uses it at once.
        apiService = RetrofitClient.getRetrofit().create(ApiService.class);
        loadMovieFromIntent();
    }

    /**
     * Before the details arrive, the name, image and link are still null and are sent as null
     * extras.
     */
    public void playStream() {
        Intent intent = new Intent(this, VodActivity.class);
        intent.putExtra("movie", "movie");
        intent.putExtra("name", this.movieName);
        intent.putExtra("image", this.imageUrl);
        intent.putExtra("link", this.streamLink);
        startActivity(intent);
    }


}
