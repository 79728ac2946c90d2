/*
 * Runs the home screen. onCreate binds views, builds the API service and view models, and shows
 * the latest movies and series from the view models while a polling timer starts. Each timer tick
 * calls loadAllData, which refreshes remote config and account status, requests six live, VOD and
 * series lists and combines them into one ContentBundle. applyHomeData takes such a bundle, writes
 * each list into its view model and reloads the two horizontal rows. Polling stops in onPause and
 * restarts in onResume with a shorter first delay, and Back asks for confirmation through a custom
 * dialog.
 */
package com.renridor.activities;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.renridor.R;
import com.renridor.adapter.MovieAdapter;
import com.renridor.adapter.SeriesAdapter;
import com.renridor.database.itemsettings.ItemSettingsViewModel;
import com.renridor.database.category.CategoryViewModel;
import com.renridor.database.livecat.LiveCatViewModel;
import com.renridor.database.seriescat.SeriesCatViewModel;
import com.renridor.database.series.SeriesViewModel;
import com.renridor.database.live.LiveViewModel;
import com.renridor.database.vod.VodViewModel;
import com.renridor.model.Category;
import com.renridor.model.Channel;
import com.renridor.model.LiveStream;
import com.renridor.model.Series;
import com.renridor.model.MovieResponse;
import com.renridor.api.ApiService;
import com.renridor.api.ContentBundle;
import com.renridor.api.RetrofitClient;
import com.renridor.utils.AppSettings;
import com.renridor.utils.UrlBuilder;
import com.renridor.viewmodel.ViewModelFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements MovieAdapter.OnItemClickListener, SeriesAdapter.OnItemClickListener {

    /**
     * Both are public and static, so they can be reached without an activity reference. Each
     * onCreate replaces them with handlers built around the new activity.
     */
    public static Handler    navigationHandler;
    public static Handler    mainMessageHandler;
    /**
     * Not assigned in this class. onCreate reads it right after AndroidInjection.inject, so it has
     * to be set by then.
     */
    ViewModelFactory         viewModelFactory;
    LiveViewModel            userViewModel;
    VodViewModel             vodViewModel;
    SeriesViewModel          seriesViewModel;
    SeriesCatViewModel       liveViewModel;
    LiveCatViewModel         settingsViewModel;
    ItemSettingsViewModel    categoryViewModel;
    CategoryViewModel favoritesViewModel;
    Guideline  guideline;
    ScrollView  scrollView;
    RecyclerView mLatestMoviesRV;
    RecyclerView mLatestSeriesRV;
    LinearLayout  messageLinearLayout;
    TextView      messagesTxtView;
    /**
     * Subscription of the polling timer. onPause disposes it and onResume replaces it; it is never
     * null after onCreate.
     */
    Disposable      messageTimer;
    ImageView               mMovieBackground;
    FirebaseRemoteConfig               remoteConfig;
    SlidingPaneLayout slidingPaneLayout;
    private ApiService  apiService;
    private MovieAdapter               movieAdapter;
    private SeriesAdapter              seriesAdapter;
    /**
     * True between onPostResume and the next onPause.
     */
    private boolean     isResumed;

    /**
     * The Favorite entry is prepended to the category list before anything else reads it.
     * MainPostRunnable runs one second later on the calling thread's looper. Each remaining list
     * is inserted into or replaces its view model's data, and then both rows are reloaded.
     */
    void applyHomeData(ContentBundle bundle) {
        loadFavoriteCategories(bundle.getMovies());
        new Handler().postDelayed(new MainPostRunnable(this, bundle), 1000);
        vodViewModel.insert(bundle.getLiveStreams());
        favoritesViewModel.replaceCategories(bundle.getVodCategories());
        seriesViewModel.replaceAll(bundle.getSeries());
        liveViewModel.saveCategories(bundle.getSeriesCategories());
        loadMovieList();
        loadSeriesList();
    }

    void showMovieBackground(MovieResponse RESTmovieResponse) {
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        // Skips the image when the backdrop list is null or empty. Otherwise only the first entry
        // is loaded; for example, a list of two URLs shows the first one, center-cropped into
        // mMovieBackground.
        if (RESTmovieResponse.getInfo().getBackdropPath() != null && RESTmovieResponse.getInfo().getBackdropPath().size() > 0) {
            RequestBuilder<Drawable> thumbnail = Glide.with(this).load(RESTmovieResponse.getInfo().getBackdropPath().get(0));
            thumbnail.apply(requestOptions);
            thumbnail.into(mMovieBackground);
        }
    }

    void fetchLatestMovieInfo(String str) {
        // Asynchronous: enqueue returns at once, and MainResponseCallback receives the reply for
        // the parameters built from str.
        apiService.fetchVodInfo(UrlBuilder.getVodInfoParams(str)).enqueue(new MainResponseCallback(this));
    }

    private void onTimerError(Throwable th) {
        Toast.makeText(this, "OnError in Observable Timer", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a fresh horizontal layout manager and adapter on every call, so each emission of the
     * latest-series data replaces the row's contents. This activity is passed as the click
     * listener.
     */
    private void showLatestSeries(List<Series> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mLatestSeriesRV.setLayoutManager(linearLayoutManager);
        mLatestSeriesRV.setHasFixedSize(true);
        seriesAdapter = new SeriesAdapter(this, this);
        mLatestSeriesRV.setAdapter(seriesAdapter);
        seriesAdapter.setItems(list);
    }

    void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    private void showLatestMovies(List<LiveStream> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mLatestMoviesRV.setLayoutManager(linearLayoutManager);
        mLatestMoviesRV.setHasFixedSize(true);
        movieAdapter = new MovieAdapter(this, this);
        mLatestMoviesRV.setAdapter(movieAdapter);
        movieAdapter.setItems(list);
        // One second later MainStartRunnable runs on this thread's looper. It is posted again each
        // time the movie row is rebuilt.
        new Handler().postDelayed(new MainStartRunnable(this), 1000);
    }

    /**
     * Mutates the given list, so the list must allow add. A Favorite category with id "-1" goes to
     * index 0; for example, [Action, Drama] becomes [Favorite, Action, Drama] for
     * MainDataObserver.
     */
    private void loadFavoriteCategories(List<Category> vodCategories) {
        Category category;
        category = new Category("-1", "Favorite", 0, false,0);
        vodCategories.add(0, category);
        // Loads with argument 2 (showLiveChannels uses 1) and observes with this activity as
        // lifecycle owner, so the observer is removed once the activity is destroyed.
        categoryViewModel.loadItems(2);
        categoryViewModel.getItems().observe(this, new MainDataObserver(this, vodCategories));
    }

    final void showLiveChannels(List<Channel> list) {
        categoryViewModel.loadItems(1);
        categoryViewModel.getItems().observe(this, new MainChannelMergeObserver(this, list));
    }

    final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button button = inflate.findViewById(R.id.yes_button);
        Button button2 = inflate.findViewById(R.id.cancel_button);
        TextView textView2 = inflate.findViewById(R.id.dialog_title);
        TextView textView = inflate.findViewById(R.id.dialog_text);
        button.setText(getResources().getString(R.string.close));
        textView.setText(getResources().getString(R.string.exit_message));
        textView2.setText(getResources().getString(R.string.close_app_title));
        builder.setView(inflate);
        AlertDialog show = builder.create();
        show.show();
        // Listeners are attached after show, and both receive the dialog instance.
        button.setOnClickListener(new ExitDialogClickListener(this, show));
        button2.setOnClickListener(new DismissDialogClickListener(this, show));
    }

    /**
     * initialize a timer which will run the {@link #loadAllData(Long)} method every 10 minutes,
     * starting after 30 minutes
     */
    private void startMessagePolling() {
        // Observable.interval emits 0, 1, 2, … as Long, which fits loadAllData(Long) as a method
        // reference. Ticks are handled on the main thread, and an error shows a toast and ends the
        // timer.
        this.messageTimer = Observable.interval(1800000L, 600000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadAllData,
                        error -> onTimerError(error)
                );
    }

    private void fetchUserInfo() {
        // Enqueued asynchronously; AccountStatusCallback handles the reply.
        apiService.fetchUserInfo(UrlBuilder.getAuthParams()).enqueue(new AccountStatusCallback(this));
    }

    final void loadMovieFavorites() {
        // Same load-then-observe pattern as the other loaders: the load is issued first, then
        // MainInfoObserver receives each emission of the LiveData.
        vodViewModel.loadLatestVod();
        vodViewModel.getLatestVod().observe(this, new MainInfoObserver(this));
    }

    private void loadMovieList() {
        vodViewModel.loadRecentVods();
        vodViewModel.getRecentVods().observe(this, movies -> showLatestMovies(movies));
    }

    private void loadSeriesList() {
        seriesViewModel.loadLatest();
        seriesViewModel.getLatestSeries().observe(this, series -> showLatestSeries(series));
    }

    /**
     * Calling finish after startActivity removes this activity, so Back from the splash screen
     * does not return here.
     */
    final void goToSplash() {
        startActivity(new Intent(this, SplashScreen.class));
        this.finish();
    }

    final void showMessageBanner() {
        // Any exception inside is caught, and the banner is left in whatever state it had reached.
        try {
            // An empty or absent "message" value leaves the banner as laid out.
            if (AppSettings.preferences.getString("message", "").length() != 0) {
                messageLinearLayout.setVisibility(View.VISIBLE);
                messagesTxtView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // -1 repeats the marquee forever. The setSelected(true) below is what makes a
                // marquee TextView scroll.
                messagesTxtView.setMarqueeRepeatLimit(-1);
                messagesTxtView.setText(AppSettings.preferences.getString("message", ""));
                messagesTxtView.setSelected(true);
                messagesTxtView.setSingleLine(true);
            }
        } catch (Exception unused) {
        }
    }

    private void initRemoteConfig() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults come from the XML resource until a fetch is activated. This runs at the end of
        // onCreate, long before the first timer tick reads remoteConfig in loadAllData.
        this.remoteConfig.setDefaults((int) R.xml.remote_config_defaults);
    }

    private void observeRemoteConfig() {
        // fetchAndActivate completes asynchronously. The activity overload ties
        // WelcomeConfigListener to this activity's lifecycle.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(this, new WelcomeConfigListener(this));
    }

    @Override
    public void onSeriesItemClick(View view, int position) {
        // position indexes the adapter's current items. The series id travels as the string extra
        // "id", and the poster inside the clicked item is the shared element for the transition.
        Series mSelectedSeries = seriesAdapter.getItem(position);
        Intent intent = new Intent(this, SeriesDetailsActivity.class);
        intent.putExtra("id", mSelectedSeries.getSeriesId().toString());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, view.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster)).toBundle());
    }

    /**
     * fetches the live, VOD and series streams and categories from the server
     * and hands the combined result to the observer that stores it
     */
    public void loadAllData(Long tick) {
        observeRemoteConfig();
        fetchUserInfo();
        // zip emits one ContentBundle only after all six requests have emitted, combining them
        // through ChannelDataFactory; any single failure fails the whole result. subscribeOn runs
        // the requests on the IO scheduler, and observeOn delivers the result to
        // MainResultObserver on the main thread.
        Observable.zip(apiService.fetchLiveStreams(UrlBuilder.getActionParams("get_live_streams")),
                apiService.fetchLiveCategories(UrlBuilder.getActionParams("get_live_categories")),
                apiService.fetchVodStreams(UrlBuilder.getActionParams("get_vod_streams")),
                apiService.fetchVodCategories(UrlBuilder.getActionParams("get_vod_categories")),
                apiService.fetchSeries(UrlBuilder.getActionParams("get_series")),
                apiService.fetchSeriesCategories(UrlBuilder.getActionParams("get_series_categories")),
                ChannelDataFactory.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MainResultObserver(this));
    }

    @Override
    public void onMovieItemClick(View view, int position) {
        LiveStream mSelectedMovie = movieAdapter.getItem(position);
        Intent intent = new Intent(this, MovieDetailsActivity.class);
        // Same as onSeriesItemClick, but uses the movie adapter and the stream id.
        intent.putExtra("id", mSelectedMovie.getStreamId().toString());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, view.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster)).toBundle());
    }

    @Override
    public void onBackPressed() {
            // Back never finishes the activity directly; the exit dialog decides.
            showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because MainActivity_ViewBinding looks the views up
        // in the inflated layout and fails on a missing id.
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        apiService = RetrofitClient.getRetrofit().create(ApiService.class);
        // Each view model is scoped to this activity, so after a configuration change the same
        // instances come back.
        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveViewModel.class);
        settingsViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveCatViewModel.class);
        vodViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodViewModel.class);
        favoritesViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);
        liveViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesCatViewModel.class);
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemSettingsViewModel.class);

        slidingPaneLayout = findViewById(R.id.sliding_pane);
        // A transparent fade color keeps the main pane from being dimmed when the slider opens.
        this.slidingPaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
        this.slidingPaneLayout.setPanelSlideListener(new MainPanelListener(this));
        mainMessageHandler = new MainMessageHandler(this);
        navigationHandler = new NavigationHandler(this);
        // The first tick comes 30 minutes after start, so on a fresh start the first server
        // refresh waits that long unless a pause and resume restarts the timer sooner.
        startMessagePolling();
        loadMovieList();
        loadSeriesList();
        showMessageBanner();
        initRemoteConfig();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the activity is not in the foreground; onResume checks isDisposed to
        // decide whether to restart.
        this.messageTimer.dispose();
        this.isResumed = false;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        this.isResumed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the timer is still live, so nothing changes. After a
        // pause it restarts: loadAllData runs 10 s later and then every 600000 ms (10 minutes).
        if (this.messageTimer.isDisposed()) {
            this.messageTimer = Observable.interval(10000L, 600000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::loadAllData,
                            error -> onTimerError(error)
                    );
        }
    }

}
