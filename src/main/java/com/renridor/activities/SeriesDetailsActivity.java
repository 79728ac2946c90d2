/*
 * Shows one series. It reads an id from the launching intent, requests that series' info over the
 * network, fills the header views and images from the "info" object, and turns the "episodes"
 * object into seasons with numbered episodes. The first season is selected and its episodes are
 * shown. Tapping a season refills the shared episode list, and tapping an episode starts the video
 * activity with its title, cover and link. Both adapters are created on first display and only
 * notified afterwards.
 */
package com.renridor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.renridor.R;
import com.renridor.adapter.EpisodeAdapter;
import com.renridor.adapter.SeasonAdapter;
import com.renridor.model.EpisodeItem;
import com.renridor.model.SeasonItem;
import com.renridor.utils.UrlBuilder;
import com.renridor.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dagger.android.AndroidInjection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailsActivity extends InjectableActivity {
    TextView mMovieName;
    ImageView mMovieImage;
    RatingBar mMovieRating;
    ImageView mMovieBackground;
    TextView mMovieYear;
    TextView mMovieGenre;
    TextView mMovieDirector;
    TextView mMovieCast;
    TextView mMoviePlot;
    ConstraintLayout loadingBar;
    ListView episodesListView;
    ListView seasonsListView;

    /**
     * Null until a response is parsed; each season holds its own episode list.
     */
    private ArrayList<SeasonItem> seasons;
    /**
     * This same list instance goes to the episode adapter on first display and is later cleared
     * and refilled in place, so the adapter only needs a change notification.
     */
    private List<EpisodeItem> displayedEpisodes = new ArrayList<>();
    private SeasonAdapter seasonAdapter;
    private EpisodeAdapter episodeAdapter;

    String movieName;
    String coverUrl;

    private SeasonItem selectedSeason;
    /**
     * Reassigned to a fresh list for each season key during parsing, so after parsing it holds the
     * last season's episodes.
     */
    private List<EpisodeItem> seasonEpisodes;

    /**
     * Fetches the details and the episodes for a series ID.
     * @param id the series ID
     */
    private void loadSeriesInfo(String id) {
        final String url = UrlBuilder.getSeriesInfoUrl(id);

        Log.d("link", url);

        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                url, null,
                response -> {
                    // The loading overlay is hidden only when a reply object arrives; request
                    // errors go to the separate error callback.
                    if (response != null) {
                        loadingBar.setVisibility(View.GONE);
                        try {
                            // Header parsing and episode parsing sit in separate try blocks, so a
                            // missing or malformed "info" object still lets the seasons be built
                            // below.
                            JSONObject info = response.getJSONObject("info");

                            movieName = info.optString("name", "");
                            mMovieName.setText(movieName);
                            mMovieCast.setText(info.optString("cast", ""));
                            mMovieDirector.setText(info.optString("director", ""));
                            mMovieGenre.setText(info.optString("genre", ""));
                            mMoviePlot.setText(info.optString("plot", ""));
                            // Only the first four characters are kept; a value shorter than four
                            // characters leaves the year view untouched.
                            String year = info.optString("releaseDate", "");
                            if (year.length() >= 4) {
                                mMovieYear.setText(year.substring(0, 4));
                            }

                            // Rating
                            try {
                                // A missing rating yields the empty default, which parseFloat
                                // rejects, so the bar falls back to zero.
                                float rating = Float.parseFloat(info.optString("rating_5based", ""));
                                mMovieRating.setRating(rating);
                            } catch (Exception ex) {
                                mMovieRating.setRating(0.0f);
                            }

                            coverUrl = info.optString("cover", "");
                            RequestOptions requestOptions = new RequestOptions()
                                    .centerCrop();
                            // Glide.with(this) ties the load to this activity's lifecycle, and the
                            // same center-crop options are reused for the backdrop.
                            Glide.with(this)
                                    .load(coverUrl)
                                    .apply(requestOptions)
                                    .into(mMovieImage);

                            // Backdrop
                            JSONArray backdrops = info.optJSONArray("backdrop_path");
                            // Only the first backdrop URL is used; an absent or empty array leaves
                            // the background image unchanged.
                            if (backdrops != null && backdrops.length() > 0) {
                                String backdrop = backdrops.getString(0);
                                Glide.with(this)
                                        .load(backdrop)
                                        .apply(requestOptions)
                                        .into(mMovieBackground);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            seasons = new ArrayList<>();

                            JSONObject obj = response.getJSONObject("episodes");
                            // Each key of "episodes" becomes one season whose id is the key and
                            // whose name is "Season " plus the key, so key "2" gives "Season 2".
                            // Seasons follow the order the keys iterator returns.
                            Iterator<String> iterator = obj.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                seasonEpisodes = new ArrayList<>();

                                JSONArray item = obj.getJSONArray(key);

                                SeasonItem season = new SeasonItem();
                                season.setId(key);
                                season.setName("Season " + key);

                                for (int i = 0; i < item.length(); i++) {
                                    // A non-object entry or a missing field throws here; the outer
                                    // catch logs it, and the seasons are not shown.
                                    JSONObject episode = item.optJSONObject(i);

                                    EpisodeItem episodeItem = new EpisodeItem();
                                    // Episode numbers come from the array position, not from the
                                    // data: the entry at index 0 titled "Pilot" becomes number "1"
                                    // with title "Pilot 1".
                                    episodeItem.setNumber(Integer.toString(i + 1));
                                    episodeItem.setTitle(episode.getString("title") + " " + Integer.toString(i + 1));
                                    // The playable link joins the id and the container extension,
                                    // so id "42" with "mkv" gives "42.mkv".
                                    episodeItem.setLink(episode.getString("id") + "." + episode.getString("container_extension"));
                                    seasonEpisodes.add(episodeItem);
                                }

                                season.setEpisodes(seasonEpisodes);
                                seasons.add(season);
                            }

                            // showSeasons reads seasons.get(0), so an empty "episodes" object
                            // throws there, and the catch below logs it.
                            showSeasons();
                        } catch (Exception e) {
                            Log.e("App", "Failure", e);
                        }
                    }
                },
                new SeriesEmptyCallback(this));

        // Each attempt waits up to 30 seconds with one retry; a backoff multiplier of 1.0 lets the
        // retry wait up to 60 seconds.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1
                , 1.0f));
        // Sent through the shared Volley queue, which delivers the response on the main thread, so
        // the handler can update views directly.
        VolleyHelper.getInstance(this)
                .addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Reads the series ID from the intent extras and loads its details.
     */
    private void loadFromIntent() {
        Bundle bundle = getIntent().getExtras();

        // Without extras or an "id" key, no request is made and the screen keeps its initial
        // content.
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                loadSeriesInfo(bundle.getString("id"));
            }
        }
    }

    public void showEpisodes(final List<EpisodeItem> items) {
        // The adapter is built once from the list passed on the first call; later calls ignore
        // their argument and only notify, so they rely on that same list having been refilled.
        if (episodeAdapter == null) {
            episodeAdapter = new EpisodeAdapter(getApplicationContext(), items);
            episodesListView.setAdapter(episodeAdapter);
        } else {
            episodeAdapter.notifyDataSetChanged();
        }

        // Clearing focus and then requesting it, including in touch mode, before selecting row 0
        // moves the highlight to the first episode after every change.
        episodesListView.clearFocus();
        episodesListView.requestFocus();
        episodesListView.requestFocusFromTouch();
        episodesListView.setSelection(0);
    }

    public void showSeasons() {
        if (seasonAdapter != null) {
            seasonAdapter.notifyDataSetChanged();
        } else {
            seasonAdapter = new SeasonAdapter(this, seasons);
            seasonsListView.setAdapter(seasonAdapter);
        }

        // Every response resets the view to the first season and shows its episodes.
        selectedSeason = seasons.get(0);
        displayedEpisodes.clear();
        displayedEpisodes.addAll(selectedSeason.getEpisodes());
        showEpisodes(displayedEpisodes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before ButterKnife binds views from it, and binding happens
        // before loading because the response handler writes to those view fields.
        setContentView(R.layout.activity_series_details);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        loadFromIntent();
    }

    public void onEpisodeItemClick(AdapterView<?> parent, int position) {
        try {
            // Any failure here, such as a tap before the adapter exists, is swallowed, and no
            // player is started.
            EpisodeItem item = (EpisodeItem) episodeAdapter.getItem(position);
            Intent videoPlayActivity = new Intent(this, VodActivity.class);
            // Set bundle data
            videoPlayActivity.putExtra("name", movieName + "   " + item.getTitle());
            videoPlayActivity.putExtra("movie", "series");
            videoPlayActivity.putExtra("image", coverUrl);
            videoPlayActivity.putExtra("link", item.getLink());
            startActivity(videoPlayActivity);
        } catch (Exception e) {

        }

    }

    public void onSeasonItemClick(AdapterView<?> parent, int position) {
        try {
            // An out-of-range position, or a tap before the seasons have loaded, throws and is
            // ignored, so the current episode list stays.
            selectedSeason = seasons.get(position);

            displayedEpisodes.clear();
            displayedEpisodes.addAll(selectedSeason.getEpisodes());

            showEpisodes(displayedEpisodes);
        } catch (Exception e) {

        }

    }
}
