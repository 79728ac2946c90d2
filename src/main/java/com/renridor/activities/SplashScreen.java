/*
 * Startup screen that obtains runtime permissions, then signs in with saved credentials or shows
 * an activation form for typed ones. onCreate requests permissions on API 23 and above, and calls
 * loadUserInfo directly below that. A grant in onRequestPermissionsResult also leads to
 * loadUserInfo. That method puts the "user_info" preferences into the static AppSettings fields,
 * registers a connectivity receiver and checks the network. handleConnectionState then decides
 * between authenticate and the form. Helper objects such as AuthResponseCallback,
 * ApplyStateRunnable, SplashScreenSubscriber and the list observers are each constructed with this
 * activity.
 */
package com.renridor.activities;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.renridor.R;
import com.renridor.database.category.CategoryViewModel;
import com.renridor.database.itemsettings.ItemSettingsViewModel;
import com.renridor.database.live.LiveViewModel;
import com.renridor.database.livecat.LiveCatViewModel;
import com.renridor.database.series.SeriesViewModel;
import com.renridor.database.seriescat.SeriesCatViewModel;
import com.renridor.database.vod.VodViewModel;
import com.renridor.model.Category;
import com.renridor.model.Channel;
import com.renridor.api.ApiService;
import com.renridor.api.ContentBundle;
import com.renridor.api.RetrofitClient;
import com.renridor.utils.AppSettings;
import com.renridor.utils.ConnectivityReceiver;
import com.renridor.utils.UpdateDownloader;
import com.renridor.utils.UrlBuilder;
import com.renridor.viewmodel.ViewModelFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.idik.lib.cipher.so.CipherClient;

/**
 * Implements the connectivity listener so the receiver created in registerConnectivityReceiver can
 * report network changes back to onNetworkStateChanged.
 */
public class SplashScreen extends InjectableActivity implements ConnectivityReceiver.ConnectivityListener {



    LiveViewModel liveViewModel;
    SeriesCatViewModel userViewModel;
    VodViewModel seriesViewModel;
    SeriesViewModel epgViewModel;
    LiveCatViewModel vodViewModel;
    ItemSettingsViewModel channelViewModel;
    CategoryViewModel vodCategoryViewModel;
    /**
     * Filled by AndroidInjection.inject in onCreate, so it is null before that call, and every
     * ViewModelProviders lookup must come after it.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Built in onCreate from the shared Retrofit instance and used by authenticate and loadAllData
     * for every network call.
     */
    private ApiService apiService;

    /**
     * Non-null only from registerConnectivityReceiver until onStop, which nulls it after
     * unregistering.
     */
    ConnectivityReceiver connectivityReceiver;

    Button activateButton;

    Button updateButton;

    //Define EditBox
    EditText usernameEditBox;

    EditText passwordEditBox;
    TextView messageTxtView;

    /**
     * Holds the activation form; showLoading and showActivationForm always set it to the opposite
     * visibility of mLoading.
     */
    LinearLayout act_layout;

    ProgressBar mLoading;



    /**
     * Order matters here: views are bound after the layout is set, and injection happens before
     * the view models are fetched through the injected factory.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        ButterKnife.bind(this);

        AndroidInjection.inject(this);

        apiService = RetrofitClient.getRetrofit().create(ApiService.class);

        liveViewModel = ViewModelProviders.of(this,viewModelFactory).get(LiveViewModel.class);
        vodViewModel = ViewModelProviders.of(this,viewModelFactory).get(LiveCatViewModel.class);
        seriesViewModel = ViewModelProviders.of(this,viewModelFactory).get(VodViewModel.class);
        vodCategoryViewModel = ViewModelProviders.of(this,viewModelFactory).get(CategoryViewModel.class);
        userViewModel = ViewModelProviders.of(this,viewModelFactory).get(SeriesCatViewModel.class);
        epgViewModel = ViewModelProviders.of(this,viewModelFactory).get(SeriesViewModel.class);
        channelViewModel = ViewModelProviders.of(this,viewModelFactory).get(ItemSettingsViewModel.class);


        // On API 23 and above the flow pauses here and continues only in
        // onRequestPermissionsResult; older versions go straight to loadUserInfo.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            requestPermissions();
        } else {
            loadUserInfo();
        }


        // Each field's focus listener swaps the prompt text and raises the soft keyboard, so the
        // message line always matches the focused input.
        usernameEditBox.setOnFocusChangeListener((view, hasFocus) -> {

            if (hasFocus) {
                messageTxtView.setText(getResources().getString(R.string.enter_username));
                // Show keyboard
                showKeyboard(view);
            }
        });

        passwordEditBox.setOnFocusChangeListener((view, hasFocus) -> {

            if (hasFocus) {
                messageTxtView.setText(getResources().getString(R.string.enter_password));
                // Show keyboard
                showKeyboard(view);
            }
        });



    }

    // Permission request result
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {


        // Code 1 is the request code passed in requestPermissions. Only the first result is
        // checked. An empty result array, as Android returns for an interrupted request, or a
        // denial closes the activity.
        if (requestCode == 1) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                loadUserInfo();


            } else {
                finish();

            }
        }

    }

    /**
     * Asks for five permissions in one request under code 1; the outcome arrives asynchronously in
     * onRequestPermissionsResult.
     */
    private void requestPermissions() {

        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECEIVE_BOOT_COMPLETED,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1);

    }

    /**
     * Must run before any network handling, because handleConnectionState and startActivate read
     * and write through the static AppSettings.preferences and editor set here.
     */
    private void loadUserInfo() {

        AppSettings.preferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        AppSettings.editor = AppSettings.preferences.edit();
        registerConnectivityReceiver();
        checkNetworkState();

    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        handleConnectionState(isConnected);
    }

    /**
     * When connected with a saved username, the saved username and password are copied into
     * AppSettings and both edit boxes, and then sign-in starts. With no saved username the form is
     * shown. When offline, only the message changes and the rest of the screen keeps its state.
     */
    private void handleConnectionState(boolean isConnected) {

        if (isConnected) {

            // A missing key reads as "" through the default, so "never saved" and "saved empty"
            // both lead to the activation form.
            if (!((AppSettings.preferences.getString("username","").length() == 0))) {

               AppSettings.username = AppSettings.preferences.getString("username","");
               AppSettings.password = AppSettings.preferences.getString("password","");

               usernameEditBox.setText(AppSettings.preferences.getString("username",""));
               passwordEditBox.setText(AppSettings.preferences.getString("password",""));

                showLoading();
                authenticate();
            } else {

                messageTxtView.setText(getResources().getString(R.string.activation_type));
                showActivationForm();
                showActivationForm();
            }


        } else {

            messageTxtView.setText(getResources().getString(R.string.not_online));

        }
    }

    /**
     * Handles the state at startup directly instead of waiting for a connectivity broadcast.
     */
    private void checkNetworkState() {
        boolean isConnected = ConnectivityReceiver.isNetworkAvailable(getApplicationContext());
        handleConnectionState(isConnected);
    }



    /**
     * Posts a Volley request to the address from CipherClient.url2(). The success listener and the
     * error listener are both given this activity. Every call creates a new request queue.
     */
    public void checkUpdate() {

        String url = CipherClient.url2();

        AppInfoRequest config = new AppInfoRequest(this, Request.Method.POST, url, new UpdateResponseListener(this), new SplashScreenErrorListener(this));
        Volley.newRequestQueue(this).add(config);

    }


    /**
     * Unregisters before super.onStop. Nulling the field makes a repeated stop skip the unregister
     * call.
     */
    @Override
    protected void onStop() {

        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        super.onStop();
    }



      // Show Activation Form
      final void showActivationForm(){
          mLoading.setVisibility(View.GONE);
          act_layout.setVisibility(View.VISIBLE);
      }

      /**
       * getSystemService can return null, hence the guard before asking for the keyboard.
       */
      void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
      }

    /**
     * Method for getting user info
     */
    private void authenticate() {

        apiService.fetchUserInfo(UrlBuilder.getAuthParams()).enqueue(new AuthResponseCallback(this));
    }

    /**
     * Prepends the Favorite entry to the bundle's movie categories, then posts ApplyStateRunnable
     * with the whole bundle 1000 ms later. The no-argument Handler binds to the calling thread's
     * looper, so this must run on a looper thread such as the main thread.
     */
    void showActivationResult (ContentBundle data) {

        showCategories(data.getMovies());
        new Handler().postDelayed(new ApplyStateRunnable(this, data), 1000L);
    }


    public void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, intentFilter);
    }


    /**
     * Starts six requests and combines them through ChannelDataFactory.INSTANCE once each has
     * emitted. Requests run on the io scheduler and SplashScreenSubscriber receives the result on
     * the main thread. An error from any one source fails the whole zip.
     */
    public void loadAllData() {

            Observable.zip(apiService.fetchLiveStreams(UrlBuilder.getActionParams("get_live_streams")),
                    apiService.fetchLiveCategories(UrlBuilder.getActionParams("get_live_categories")),
                    apiService.fetchVodStreams(UrlBuilder.getActionParams("get_vod_streams")),
                    apiService.fetchVodCategories(UrlBuilder.getActionParams("get_vod_categories")),
                    apiService.fetchSeries(UrlBuilder.getActionParams("get_series")),
                    apiService.fetchSeriesCategories(UrlBuilder.getActionParams("get_series_categories")),
                    ChannelDataFactory.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SplashScreenSubscriber(this));

    }



    /**
     * Inserts into the caller's list, so that list must be mutable. Each call adds one more
     * lifecycle-bound observer to channelViewModel's items.
     */
    private void showCategories (List<Category> categories) {

        // Init Categories
        categories.add(0, new Category("-1", "Favorite", 0, false, 0));
        channelViewModel.loadItems(2);

        channelViewModel.getItems().observe(this,new CategoryListObserver(this,categories));

    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        act_layout.setVisibility(View.GONE);

    }

    /**
     * Only the two boolean flags go into preferences, committed synchronously. The trimmed
     * credentials are kept just in the AppSettings fields before authenticating.
     */
    public void startActivate(){

        messageTxtView.setText(getResources().getString(R.string.loading));
        AppSettings.username = usernameEditBox.getText().toString().trim();
        AppSettings.password = passwordEditBox.getText().toString().trim();

        AppSettings.editor.putBoolean("activation_type", true);
        AppSettings.editor.putBoolean("runOnStartUp", true);
        AppSettings.editor.commit();

        authenticate();


        showLoading();


    }


    /**
     * Loads items with key 1 and hands the channel list to SplashChannelObserver, which is bound
     * to this activity's lifecycle.
     */
    void saveLiveChannels(List<Channel> channels) {

        channelViewModel.loadItems(1);

        channelViewModel.getItems().observe(this,new SplashChannelObserver(this,channels));

    }

    void downloadUpdate (String url) {

        // Show mLoading
        mLoading.setVisibility(View.VISIBLE);

        UpdateDownloader upp = new UpdateDownloader(this);
        upp.downloadUpdate(url);

    }

    /**
     * Takes epoch seconds as text and multiplies by 1000 to get milliseconds. A null or
     * non-numeric value throws NumberFormatException. Formatting uses the device time zone and
     * English names. For example, "60" with "HH:mm" gives "00:01" in UTC.
     */
    public static String formatTimestamp(String timeStamp,String format){

        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(timeStamp) * 1000L);
        return formatter.format(calendar.getTime());
    }



    }
