/*
 * Plays live TV channels with ExoPlayer and runs a two-list menu of categories and channels,
 * driven mostly by remote-control key events, with touch as a fallback. onCreate binds the views,
 * builds the view models and adapters, starts the category load and creates three reusable popups;
 * onResume then selects the stored channel when no player exists. selectChannel is the central
 * path: an unlocked channel is played by playChannel, which tears down and rebuilds the player,
 * then its details and guide data are shown and the menu is hidden; a locked channel opens a
 * password prompt instead. selectedChannel and selectedPackage are indexes into the two adapters
 * and are persisted to shared preferences. A single handler and pendingTask slot is shared by the
 * typed-number countdown and the auto-hide of the details panel, so starting either one cancels
 * the other.
 */
package com.renridor.activities;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;

import com.renridor.QuickPlayerApp;
import com.renridor.R;
import com.renridor.adapter.LiveAdapter;
import com.renridor.adapter.LiveCatAdapter;
import com.renridor.viewmodel.ViewModelFactory;
import com.renridor.model.Category;
import com.renridor.model.Channel;
import com.renridor.model.ChannelItem;
import com.renridor.api.ApiService;
import com.renridor.api.RetrofitClient;
import com.renridor.database.itemsettings.ItemSettingsViewModel;
import com.renridor.database.live.LiveViewModel;
import com.renridor.database.livecat.LiveCatViewModel;
import com.renridor.utils.AppSettings;
import com.renridor.utils.TrackUtils;
import com.renridor.utils.UrlBuilder;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import dagger.android.AndroidInjection;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LiveActivity extends InjectableActivity {

    /**
     * One cookie store for the whole process, created once in the static block and installed as
     * the JVM default CookieHandler in onCreate. HTTP code that consults CookieHandler.getDefault
     * therefore keeps the same cookies across channel changes and activity restarts.
     */
    private final static CookieManager cookieManager;

    static {
        cookieManager = new CookieManager();
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them,
        // so third-party cookies are dropped.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Handed to ViewModelProviders for all three view models in onCreate, so it must be set before
     * those calls run.
     */
    ViewModelFactory viewModelFactory;
    SearchView searchView;
    /**
     * Despite its name, this model supplies the channel lists (all channels or those filtered by
     * category) and saves channel changes; the guide text itself comes from apiService.
     */
    LiveViewModel epgViewModel;
    /**
     * The three popups are built once in the init methods and reused; their button listeners are
     * reattached on every show so they capture the channel or category currently in use.
     */
    PopupWindow channelSettingsPopup;
    PopupWindow categorySettingsPopup;
    PopupWindow searchPopup;
    @BindView(R.id.epg_description)
    TextView epgDescription;
    @BindView(R.id.epg_start)
    TextView epgStart;
    @BindView(R.id.epg_end)
    TextView epgEnd;
    @BindView(R.id.epg_title)
    TextView epgTitle;
    @BindView(R.id.player_view)
    PlayerView playerView;
    @BindView(R.id.select_tracks_button)
    Button selectTracksButton;
    @BindView(R.id.layout_menu)
    ConstraintLayout menuLayout;
    @BindView(R.id.layout_menu2)
    ConstraintLayout menuLayout2;
    @BindView(R.id.layout_channel_details)
    ConstraintLayout channelDetailsLayout;
    @BindView(R.id.rv_channels)
    ListView channelsRV;
    @BindView(R.id.rv_packages)
    ListView packagesRV;
    @BindView(R.id.search_keys)
    TextView search_key;
    @BindView(R.id.channel_images)
    ImageView mChannelImage;
    @BindView(R.id.channel_number)
    TextView mChannelNumber;
    @BindView(R.id.channel_name)
    TextView mChannelName;
    @BindView(R.id.channel_group)
    TextView mChannelGroup;
    /**
     * Holds the channels of the current category; selectedChannel and every typed channel number
     * are indexes into this adapter.
     */
    LiveAdapter channelAdapter;
    LiveCatAdapter categoryAdapter;
    LiveAdapter searchAdapter;
    Button favoriteButton;
    Button lockButton;
    Button categoryLockButton;
    Button categoryUpButton;
    Button categoryDownButton;
    /**
     * Zero-based index into channelAdapter; the number shown on screen is this value plus one.
     */
    int selectedChannel = 0;
    /**
     * Index into categoryAdapter for the category whose channels are listed. It is read back from
     * preferences with a default of 1, so a first launch opens the second category rather than the
     * first.
     */
    int selectedPackage = 0;
    /**
     * Digits typed on the remote, kept as text. It is cleared after a successful selection, after
     * an out-of-range timeout, or on the next key after the "No exist data" message.
     */
    String channelNumberInput = "";
    private GestureDetector gestureDetector;
    private ApiService apiService;
    private ItemSettingsViewModel favoriteViewModel;
    private LiveCatViewModel channelViewModel;
    private ListView searchResultsList;
    /**
     * Shared slot for whichever delayed task is active, either the number-entry countdown or the
     * details auto-hide. removeCallbacks on this field cancels whichever one it currently holds.
     */
    private Runnable pendingTask;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so posted tasks may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Counts one-second ticks since the last digit key; reset to 0 by startChannelNumberInput.
     */
    private int keyWaitTicks;

    private SimpleExoPlayer player;
    boolean isActive = true;
    /**
     * Set while the track selection dialog is open so a second click cannot open another; the
     * dialog's dismiss callback clears it.
     */
    private boolean trackSelectionPending;
    private MediaSource mediaSource;
    private DefaultTrackSelector trackSelector;
    /**
     * Carries the user's track choices across player rebuilds. releasePlayer copies them out of
     * the old selector and playChannel applies them to the new one.
     */
    private DefaultTrackSelector.Parameters trackSelectionParameters;
    /**
     * Rebuilt in playChannel before buildMediaSource runs, because every branch of
     * buildMediaSource needs it to be non-null.
     */
    DataSource.Factory dataSourceFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);

        // Injection runs after setContentView but before viewModelFactory is used below.
        AndroidInjection.inject(this);
        // Must follow setContentView, since the bound views are looked up in the layout that call
        // inflated.
        ButterKnife.bind(this);
        apiService = RetrofitClient.getRetrofit().create(ApiService.class);
        // The default handler is replaced only when it is not already this shared manager, so
        // repeated onCreate calls leave it as it is.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // getInt throws if the preferences are not ready or a key holds another type; the catch
        // then leaves the field defaults, which are 0 for both, unlike the preference default of 1
        // for the package.
        try {
            selectedChannel = AppSettings.preferences.getInt("selectedChannelPosition", 0);
            selectedPackage = AppSettings.preferences.getInt("selectedPackagePosition", 1);
        }catch(Exception ignored){}

        // Default parameters for the first player; later players reuse whatever releasePlayer
        // saved.
        trackSelectionParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
        epgViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(LiveViewModel.class);
        channelViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(LiveCatViewModel.class);
        favoriteViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(ItemSettingsViewModel.class);
        // The adapters start empty; the category and channel observers fill them once data
        // arrives.
        channelAdapter = new LiveAdapter(this);
        categoryAdapter = new LiveCatAdapter(this);
        channelsRV.setAdapter(channelAdapter);
        packagesRV.setAdapter(categoryAdapter);
        gestureDetector = new GestureDetector(this, new SwipeGestureListener());
        // Loading starts here, but the channels are played from onResume, which runs after
        // onCreate returns.
        loadChannels();
        initChannelPopup();
        initCategoryPopup();
        initSearchPopup();
    }

    // Checks once a second; after more than three ticks the typed number is used to switch channel.
    private void startChannelNumberInput() {
        // Cancelling first makes every digit key restart the countdown from zero; it also cancels
        // a pending details auto-hide.
        handler.removeCallbacks(pendingTask);
        keyWaitTicks = 0;
        pendingTask = () -> {
            // Trace from the keypress: the first run sees 0 ticks and posts a run for one second
            // later with ticks at 1. The runs at seconds one to three raise ticks to 2, 3 and 4,
            // and the run at about four seconds sees 4, which is greater than 3, and acts.
            if (keyWaitTicks > 3 && !channelNumberInput.isEmpty()) {
                // Typed text "12" becomes index 11. Only the upper bound is checked before use.
                int channelNumber = Integer.parseInt(channelNumberInput) - 1;
                if (channelNumber < channelAdapter.getCount()) {
                    search_key.setVisibility(View.GONE);
                    selectedChannel = channelNumber;
                    // The position is saved before selecting, so it is stored even when a locked
                    // channel's password prompt is then cancelled.
                    savePlaybackPosition();
                    selectChannel(selectedChannel);
                } else {
                    // A number beyond the list is dropped quietly once the countdown ends, and the
                    // label is hidden.
                    channelNumberInput = "";
                    search_key.setVisibility(View.GONE);
                }
            } else {
                scheduleNextTick();
            }
        };
        // The first run happens at once, on the same stack as the key event.
        pendingTask.run();
    }

    private void releasePlayer() {
        if (player != null) {
            // The current track choices are captured before release so the next player can restore
            // them.
            updateTrackSelectionParameters();
            player.release();
            // Nulling these lets playChannel's null check pass and makes updateSelectTracksButton
            // disable the button.
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private void scheduleNextTick() {
        keyWaitTicks++;
        // postAtTime is measured on the uptime clock, so the target must be
        // SystemClock.uptimeMillis plus the delay, here one second.
        long tickInterval = 1000;
        long targetMillis = SystemClock.uptimeMillis() + tickInterval;
        handler.postAtTime(pendingTask, targetMillis);
    }

    final void savePlaybackPosition() {
        AppSettings.editor.putInt("selectedChannelPosition", selectedChannel);
        AppSettings.editor.putInt("selectedPackagePosition", selectedPackage);
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        // onCreate reads these same two keys back.
        AppSettings.editor.commit();
    }

    private void loadChannels() {
        // The load is started before observing; the LiveData observer is tied to this activity's
        // lifecycle and receives the activity so it can fill the adapters.
        channelViewModel.loadCategories();
        channelViewModel.getCategories()
                .observe(this, new LiveCategoriesObserver(this));
    }

    private void showMenu() {
        menuLayout.setVisibility(View.VISIBLE);
        menuLayout2.setVisibility(View.VISIBLE);
        channelsRV.requestFocus();
        // setSelection marks the current channel and smoothScrollToPosition brings it into view,
        // so the menu opens on the channel that is playing.
        channelsRV.setSelection(selectedChannel);
        channelsRV.smoothScrollToPosition(selectedChannel);
    }

    private void updateSelectTracksButton() {
        // Enabled only while a player exists and TrackUtils reports selectable tracks; called
        // after each player build and on every player state change.
        this.selectTracksButton.setEnabled(this.player != null && TrackUtils.hasSelectableTracks(this.trackSelector));
    }

    /**
     * Makes each category's stored position equal its current index in the adapter and saves the
     * result to both stores. Entity type 2 marks category items; saveChannelState uses 1 for
     * channels.
     */
    final void saveChannelOrder() {
        List<ChannelItem> channelItems = new ArrayList<>();
        List<Category> categories = categoryAdapter.getCategories();
        // Example: after C is moved above B, the adapter order [A, C, B] yields items with
        // positions 0, 1 and 2 for A, C and B.
        for (int i = 0; i < categories.size(); i++) {
            channelItems.add(new ChannelItem(categories.get(i).getCategoryId(),
                    i,
                    true,
                    categories.get(i).isLocked(),
                    2));
        }
        favoriteViewModel.upsertItems(channelItems);
        // Each item was built from the same list, so matching by category id writes each
        // category's own index and lock flag back onto it before insertAll saves them.
        for (ChannelItem channelItem : channelItems) {
            for (Category category : categories) {
                if (channelItem.getEntityId().equals(category.getCategoryId())) {
                    category.setPosition(channelItem.getPosition());
                    category.setLocked(channelItem.isLocked());
                }
            }
        }
        channelViewModel.insertAll(categories);
    }

    private void updateTrackSelectionParameters() {
        if (this.trackSelector != null) {
            this.trackSelectionParameters = this.trackSelector.getParameters();
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // Content registered with the app's download tracker is played from its download request
        // in preference to the network.
        DownloadRequest downloadRequest = ((QuickPlayerApp) this.getApplication())
                .getDownloadTracker()
                .getDownloadRequest(uri);
        if (downloadRequest != null) {
            return DownloadHelper.createMediaSource(downloadRequest, this.dataSourceFactory);
        }
        // Util.inferContentType decides from the URI path, looking for manifest extensions such as
        // .mpd, .m3u8 or .ism. The ".ts" URLs built in playChannel match none of these and use the
        // progressive branch.
        int type = Util.inferContentType(uri);
        // content type: 0 DASH, 1 SmoothStreaming, 2 HLS, 4 other
        switch (type) {
            case 0:
                return new DashMediaSource.Factory(this.dataSourceFactory).createMediaSource(uri);
            case 1:
                return new SsMediaSource.Factory(this.dataSourceFactory).createMediaSource(uri);
            case 2:
                return new HlsMediaSource.Factory(this.dataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(this.dataSourceFactory).createMediaSource(uri);
            // Any value other than the four handled cases falls through to the exception below.
            default:
                break;
        }
        throw new IllegalStateException("Unsupported type: " + type);
    }

    void showKeyboard(View view) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 requests the keyboard with no special show flags; the null check covers a
            // missing input service.
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Used by the category settings lock button when the category is already locked. The dialog is
     * passed to the listener so it can close it, and the listener is attached after show, which
     * still works because the views already exist.
     */
    private void promptCategoryPassword(Category category) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText passwordInput = (EditText) dialogView.findViewById(R.id.password);
        Button confirmButton = (Button) dialogView.findViewById(R.id.enter_password);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        confirmButton.setOnClickListener(new LiveProgramPasswordListener(this,
                passwordInput,
                category,
                alertDialog));
    }

    /**
     * Used when a locked category is clicked in the list; the position is passed along with the
     * category so the listener knows which list entry it concerns.
     */
    private void promptCategoryPasswordAt(Category category, int category_position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText passwordInput = (EditText) dialogView.findViewById(R.id.password);
        Button confirmButton = (Button) dialogView.findViewById(R.id.enter_password);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        confirmButton.setOnClickListener(new LiveChannelPasswordListener(this,
                passwordInput,
                category_position,
                category,
                alertDialog));
    }

    /**
     * Used by the channel settings lock button when the channel is already locked.
     */
    private void promptChannelPassword(Channel channel) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText passwordInput = (EditText) dialogView.findViewById(R.id.password);
        Button confirmButton = (Button) dialogView.findViewById(R.id.enter_password);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        confirmButton.setOnClickListener(new LiveEventPasswordListener(this,
                passwordInput,
                channel,
                alertDialog));
    }

    /**
     * Used by selectChannel for a locked channel; the index is passed so the listener knows which
     * channel was requested.
     */
    private void promptChannelPasswordAt(Channel channel, int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText passwordInput = (EditText) dialogView.findViewById(R.id.password);
        Button confirmButton = (Button) dialogView.findViewById(R.id.enter_password);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        confirmButton.setOnClickListener(new PasswordDialogClickListener(this,
                passwordInput,
                channel,
                position,
                alertDialog));
    }

    /**
     * Saves the category, then mirrors its position and lock flag into a type-2 item, and redraws
     * the list so the lock state shows at once.
     */
    void updateCategoryLock(Category category) {
        channelViewModel.insert(category);
        ChannelItem channelItem = new ChannelItem(category.getCategoryId(),
                category.getPosition(),
                true,
                category.isLocked(),
                2);
        favoriteViewModel.upsertItem(channelItem);
        categoryAdapter.notifyDataSetChanged();
    }

    void playChannel(Channel channel) {
        // releasePlayer always leaves player null, so the block below runs on every call and each
        // channel change builds a fresh player.
        releasePlayer();
        if (player == null) {
            // The stream address is built from the "live" path and the channel's stream id with a
            // ".ts" suffix.
            Uri uri = Uri.parse(UrlBuilder.buildStreamUrl("live",
                            channel.getStreamId().toString()+".ts"));

            String userAgent = Util.getUserAgent(this, "apx2");
            this.dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            RenderersFactory renderersFactory = ((QuickPlayerApp) this.getApplication())
                    .createRenderersFactory(true);
            this.trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            // Reapplies the track choices saved by the last release.
            this.trackSelector.setParameters(this.trackSelectionParameters);
            this.player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(this.trackSelector).build();
            // The listener retries after errors and keeps the track button in step with player
            // state.
            this.player.addListener(new LiveActivity.PlayerEventListener());
            // Playback starts as soon as the source is prepared, without a play action from the
            // user.
            this.player.setPlayWhenReady(true);
            playerView.setPlayer(this.player);
            playerView.setUseController(false);
            playerView.setErrorMessageProvider(new LiveActivity.PlaybackErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            // RESIZE_MODE_FILL stretches the video to the view's size, ignoring its aspect ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            this.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            // Must come after dataSourceFactory is assigned above, because buildMediaSource reads
            // it.
            this.mediaSource = this.buildMediaSource(uri);
            this.player.prepare(this.mediaSource);
            this.updateSelectTracksButton();
        }
    }

    private void loadEpg(String channelId) {
        // Old guide text is cleared before the asynchronous request so the previous channel's
        // programme is not shown against the new channel while LiveEpgCallback waits for the
        // reply.
        epgStart.setText("");
        epgEnd.setText("");
        epgTitle.setText("");
        epgDescription.setText("");
        Map<String, String> params = UrlBuilder.getShortEpgParams(channelId);

        // enqueue runs the request off the main thread; on Android, Retrofit delivers the callback
        // on the main thread.
        apiService.fetchShortEpg(params).enqueue(new LiveEpgCallback(this));
    }

    void selectChannel(int channel) {
        // The parameter is an adapter index; this local shadows the selectedChannel field, which
        // is not changed here.
        Channel selectedChannel = channelAdapter.getChannel(channel);
        // A null channel at that index ends the call with nothing changed.
        if (selectedChannel == null) {
            return;
        }
        if (!selectedChannel.isLocked()) {
            playChannel(selectedChannel);
            showChannelDetails(channel);
            hideMenu();
            channelNumberInput = "";
        } else {
            // For a locked channel the menu stays as it is and the typed number is not cleared
            // until the prompt's listener acts.
            promptChannelPasswordAt(selectedChannel, channel);
        }
    }

    private void showChannelSettings(Channel channel) {
        // The popup is shown before its labels are set; the labels and listeners are refreshed on
        // every show for the given channel.
        channelSettingsPopup.showAtLocation(this.playerView, Gravity.CENTER, 0, 0);
        if (channel.isFavorite()) {
            favoriteButton.setText(getResources().getString(R.string.remove_fav));
        } else {
            favoriteButton.setText(getResources().getString(R.string.add_fav));
        }
        if (channel.isLocked()) {
            lockButton.setText(getResources().getString(R.string.remove_lock));
        } else {
            lockButton.setText(getResources().getString(R.string.add_lock));
        }
        favoriteButton.setOnClickListener(view -> {
            channel.setFavorite(!channel.isFavorite());
            saveChannelState(channel);
            channelSettingsPopup.dismiss();
        });
        lockButton.setOnClickListener(view -> {
            // Locking and unlocking both require a password to exist; without one, the
            // create-password dialog opens instead. Locking an unlocked channel needs no password
            // entry, but unlocking a locked one does.
            if (hasNoPassword()) {
                showCreatePasswordDialog();
            } else if (channel.isLocked()) {
                promptChannelPassword(channel);
            } else {
                channel.setLocked(true);
                saveChannelState(channel);
                channelSettingsPopup.dismiss();
            }
        });
    }

    void loadChannelsForPackage(String categoryId) {
        // The id "-1" stands for the list of all channels; any other id filters by that category.
        if (categoryId.equals("-1")) {//get all channels
            try {
                epgViewModel.showAllChannels();
                epgViewModel.getAllChannels().observe(this,
                        new LiveChannelsObserver(this));
            } catch (Exception ignored) {
            }
        } else {
            epgViewModel.filterByCategory(categoryId);
            epgViewModel.getFilteredChannels()
                    .observe(this, new LiveChannelsRefreshObserver(this));
        }
    }

    private void showCategorySettings(int category_position) {
        // A one-element array gives both arrow listeners one shared, mutable position, so a change
        // made by either is seen by the other.
        int[] position = {category_position};
        categorySettingsPopup.showAtLocation(this.playerView, Gravity.CENTER, 0, 0);
        categoryUpButton.setOnClickListener(new PreviousPackageClickListener(this, position));
        categoryDownButton.setOnClickListener(new NextPackageClickListener(this, position));
        // The label reflects the lock state when the popup opens.
        if (categoryAdapter.getCategory(category_position).isLocked()) {
            categoryLockButton.setText(getResources().getString(R.string.remove_lock));
        } else {
            categoryLockButton.setText(getResources().getString(R.string.add_lock));
        }
        categoryLockButton.setOnClickListener(view -> {
            if (hasNoPassword()) {
                showCreatePasswordDialog();
            } else if (categoryAdapter.getCategory(category_position).isLocked()) {
                promptCategoryPassword(categoryAdapter.getCategory(category_position));
            } else {
                // Locking takes effect on the adapter's object first, and updateCategoryLock then
                // saves that same object.
                categoryAdapter.getCategory(category_position).setLocked(true);
                Category category = categoryAdapter.getCategory(category_position);
                updateCategoryLock(category);
                categorySettingsPopup.dismiss();
            }
        });
    }

    void saveChannelState(Channel channel) {
        epgViewModel.saveChannel(channel);
        // The channel is mirrored as a type-1 item keyed by its stream id as text, so its
        // favourite and lock flags are stored beside the channel record.
        ChannelItem channelItem = new ChannelItem(channel.getStreamId().toString(),
                channel.getPosition(),
                channel.isFavorite(),
                channel.isLocked(),
                1);
        favoriteViewModel.upsertItem(channelItem);
        channelAdapter.notifyDataSetChanged();
    }

    final void showChannelDetails(int selection) {
        channelDetailsLayout.setVisibility(View.GONE);
        // Cancelling any earlier auto-hide or number countdown ensures the panel stays up for a
        // full eight seconds from this call.
        handler.removeCallbacks(pendingTask);

        // The index is shown one-based and zero-padded to three digits: index 4 shows as "005".
        mChannelNumber.setText(String.format(Locale.ENGLISH, "%03d", selection + 1));
        mChannelName.setText(channelAdapter.getChannel(selection).getName());
        // The group label comes from selectedPackage, so it names the category currently listed,
        // not a field of the channel.
        mChannelGroup.setText(categoryAdapter.getCategory(selectedPackage).getName());
        String imageUrl = channelAdapter.getChannel(selection).getIconUrl();
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.app_logo)
                .error(R.drawable.app_logo);
        RequestBuilder<Drawable> requestBuilder =
                Glide.with(getApplicationContext()).load(imageUrl);
        requestBuilder.apply(requestOptions);
        requestBuilder.into(mChannelImage);
        channelDetailsLayout.setVisibility(View.VISIBLE);
        loadEpg(channelAdapter.getChannel(selection).getStreamId().toString());
        // Replaces the shared task with the auto-hide and posts it for eight seconds later.
        pendingTask = () -> channelDetailsLayout.setVisibility(View.GONE);
        handler.postDelayed(pendingTask, 8000);
    }

    final void hideMenu() {
        menuLayout.setVisibility(View.GONE);
        menuLayout2.setVisibility(View.GONE);
    }

    private void initCategoryPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.category_settings, null, false);
        // The fourth argument makes the popup focusable so it receives remote-control keys.
        categorySettingsPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        categorySettingsPopup.setOutsideTouchable(true);
        categorySettingsPopup.setTouchable(true);
        // A background drawable is set so outside touches can dismiss the popup; being
        // transparent, it leaves the layout's own look unchanged.
        categorySettingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        categoryLockButton = popupView.findViewById(R.id.btn_lock);
        categoryUpButton = popupView.findViewById(R.id.button_up);
        categoryDownButton = popupView.findViewById(R.id.button_down);
    }

    private void initChannelPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.channel_settings, null, false);
        channelSettingsPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        channelSettingsPopup.setOutsideTouchable(true);
        channelSettingsPopup.setTouchable(true);
        channelSettingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        favoriteButton = popupView.findViewById(R.id.btn_favorite);
        lockButton = popupView.findViewById(R.id.btn_lock);
    }

    private void initSearchPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.search_channels_dialog, null, false);
        searchPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        searchPopup.setAnimationStyle(R.style.TopAnimationFade);
        searchPopup.setOutsideTouchable(true);
        searchPopup.setTouchable(true);
        searchPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The search popup has its own adapter, so search results never replace the contents of
        // the channel list.
        searchAdapter = new LiveAdapter(this);
        searchView = popupView.findViewById(R.id.channel_search_view);
        searchResultsList = popupView.findViewById(R.id.search_rv_channels);
        searchResultsList.setAdapter(searchAdapter);

        // These ids name the inner views of the androidx SearchView; they are restyled so its text
        // and icons show on a dark background.
        EditText searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.white_color));
        searchText.setHintTextColor(getResources().getColor(R.color.grey_light));
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white_24dp);
        // setIconified(false) keeps the field expanded, and clearFocus stops it from taking focus
        // and opening the keyboard while the popup is being built.
        searchView.setIconified(false);
        searchView.clearFocus();

        searchView.setOnQueryTextListener(new LiveSearchListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusChangeListener(this));
        searchResultsList.setOnItemClickListener(new SearchResultClickListener(this));
    }

    private boolean isMenuVisible() {
        // Only the first menu layout is checked; showMenu and hideMenu always change both layouts
        // together.
        return (menuLayout.getVisibility() == View.VISIBLE);
    }

    private boolean hasNoPassword() {
        // A missing preference reads as an empty string, so no stored password counts the same as
        // an empty one.
        return AppSettings.preferences.getString("user_password", "").length() == 0;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; key-up events and any key not consumed below go
        // to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                // With the menu open, back only closes it; otherwise the player is released and
                // the activity finishes.
                if (isMenuVisible()) {
                    hideMenu();
                    return true;
                } else {
                    if (playerView != null) {
                        releasePlayer();
                    }
                    finish();
                }
            }
            if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() ||
                    KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()) {
                // Enter opens the menu when it is hidden; when the menu is open the key is passed
                // on so the focused list item receives the click.
                if (!isMenuVisible()) {
                    showMenu();
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode() ||
                    KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
                // Left or right briefly shows the details of the current channel without changing
                // it. The event is not consumed, so default handling still runs afterwards.
                if (!isMenuVisible() && channelDetailsLayout.getVisibility() == View.GONE) {
                    channelDetailsLayout.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(pendingTask);
                    pendingTask = () -> channelDetailsLayout.setVisibility(View.GONE);
                    handler.postDelayed(pendingTask, 8000);
                }
            }

            if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    // Down steps to the previous index with wrap-around. With 10 channels, index 0
                    // becomes 10 and then 9, the last channel.
                    selectedChannel = selectedChannel == 0 ? channelAdapter.getCount() : selectedChannel;
                    selectedChannel--;
                    selectChannel(selectedChannel);
                    savePlaybackPosition();
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    // Up steps to the next index; from the last index it wraps to 0.
                    if (selectedChannel == channelAdapter.getCount() - 1) {
                        selectedChannel = 0;
                    } else {
                        selectedChannel++;
                    }
                    selectChannel(selectedChannel);
                    savePlaybackPosition();
                    return true;
                }
            }

            // Once the out-of-range message is showing, the next key starts a new number instead
            // of appending to the rejected one.
            if ("No exist data".contentEquals(search_key.getText())) channelNumberInput = "";
            if (KeyEvent.KEYCODE_0 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "0";
                    search_key.setText(channelNumberInput);
                    int channelNumber = (Integer.parseInt(channelNumberInput)) - 1;
                    // Example with 50 channels: typing 6 starts the countdown, and then 0 makes
                    // "60", which is index 59, so the message is shown. The countdown started by
                    // the 6 keeps running and, finding the number too large, clears it and hides
                    // the label.
                    if (channelNumber > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    } else {
                        startChannelNumberInput();
                    }
                    return true;
                }
            }
            // Same flow as the 0 key with a different digit appended; the ten digit blocks must be
            // kept in step when one of them changes.
            if (KeyEvent.KEYCODE_1 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "1";
                    search_key.setText(channelNumberInput);
                    int channelNumber = (Integer.parseInt(channelNumberInput)) - 1;
                    if (channelNumber > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    } else {
                        startChannelNumberInput();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_2 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "2";
                    search_key.setText(channelNumberInput);
                    int channelNumber = (Integer.parseInt(channelNumberInput)) - 1;
                    if (channelNumber > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    } else {
                        startChannelNumberInput();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_3 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "3";
                    search_key.setText(channelNumberInput);
                    int channelNumber = (Integer.parseInt(channelNumberInput)) - 1;
                    if (channelNumber > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    } else {
                        startChannelNumberInput();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_4 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "4";
                    search_key.setText(channelNumberInput);
                    int channelNumber = (Integer.parseInt(channelNumberInput)) - 1;
                    if (channelNumber > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    } else {
                        startChannelNumberInput();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_5 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "5";
                    search_key.setText(channelNumberInput);
                    int channelNumber = (Integer.parseInt(channelNumberInput)) - 1;
                    if (channelNumber > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    } else {
                        startChannelNumberInput();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_6 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "6";
                    search_key.setText(channelNumberInput);
                    int channelNumber = (Integer.parseInt(channelNumberInput)) - 1;
                    if (channelNumber > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    } else {
                        startChannelNumberInput();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_7 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "7";
                    search_key.setText(channelNumberInput);
                    int channelNumber = (Integer.parseInt(channelNumberInput)) - 1;
                    if (channelNumber > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    } else {
                        startChannelNumberInput();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_8 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "8";
                    search_key.setText(channelNumberInput);
                    int channelNumber = (Integer.parseInt(channelNumberInput)) - 1;
                    if (channelNumber > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    } else {
                        startChannelNumberInput();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_9 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "9";
                    search_key.setText(channelNumberInput);
                    int channelNumber = (Integer.parseInt(channelNumberInput)) - 1;
                    if (channelNumber > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    } else {
                        startChannelNumberInput();
                    }
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the back key in dispatchKeyEvent: close the menu first,
        // otherwise release the player and finish.
        if (isMenuVisible()) {
            hideMenu();
        } else {
            if (playerView != null) {
                releasePlayer();
            }
            finish();
        }
    }

    public void onChannelItemClick(AdapterView<?> parent, int position) {
        // The clicked index becomes current and is saved before selecting, so it persists even if
        // the channel turns out to be locked.
        selectedChannel = position;
        savePlaybackPosition();
        selectChannel(position);
    }

    public boolean onLongChannelItemClick(AdapterView<?> parent, int position) {
        // A long press opens the settings for that channel without playing it.
        Channel channel = channelAdapter.getChannel(position);
        showChannelSettings(channel);
        return true;
    }

    public boolean onLongCategoryItemClick(AdapterView<?> parent, int position) {
        showCategorySettings(position);
        return true;
    }

    public void onPackageItemClick(AdapterView<?> parent, int position) {
        Category category = categoryAdapter.getCategory(position);
        // An unlocked category becomes current, the channel index resets to 0 and its channels are
        // loaded. A locked one asks for the password, or asks for a new password when none exists
        // yet.
        if (!category.isLocked()) {
            selectedPackage = position;
            selectedChannel = 0;
            loadChannelsForPackage(category.getCategoryId());
            savePlaybackPosition();
            channelsRV.requestFocus();
            channelsRV.setSelection(0);
        } else if (!hasNoPassword()) {
            promptCategoryPasswordAt(category, position);
        } else {
            showCreatePasswordDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // At API 23 and below the player is released in onPause; on newer versions it is released
        // in onStop, because the activity can stay visible in multi-window mode while paused.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    public void onSearchButtonClick() {
        try {
            hideMenu();
            searchView.setVisibility(View.VISIBLE);
            // Any error while showing the search popup is caught here and ignored.
            searchPopup.showAtLocation(this.playerView, Gravity.CENTER_HORIZONTAL, 0, 0);
            searchView.requestFocus();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On newer versions the view resumes in onStart, mirroring the release done in onStop.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Whichever lifecycle method released the player, this rebuilds it on return by
        // reselecting the stored index.
        if (player == null) {
            selectChannel(selectedChannel);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The onStop half of the version split in onPause.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go to the gesture detector first; only those it does not consume reach the
        // default handling.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSwipeRight() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so neither the countdown nor
        // the auto-hide runs after the views are gone.
        handler.removeCallbacksAndMessages(null);
    }

    public void setSelectTracksButtonClick(View view) {
        // The click opens the dialog only when it comes from the track button, no dialog is open
        // and tracks can be chosen.
        if ((this.selectTracksButton == view) && !this.trackSelectionPending && TrackUtils.hasSelectableTracks(this.trackSelector)) {
            this.trackSelectionPending = true;
            // The dismiss callback clears the pending flag so the button works again once the
            // dialog closes.
            TrackUtils.createTrackSelectionDialog(this.trackSelector, (dialog) -> this.trackSelectionPending = false)
                    .show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Turns decoder setup failures into readable messages for the player view; all other errors
     * keep the generic text.
     */
    private class PlaybackErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null codecInfo means no decoder was created. The cause is then either a
                    // failed decoder query, a missing secure decoder or no decoder at all for the
                    // MIME type; otherwise the named decoder failed to start.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = LiveActivity.this.getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = LiveActivity.this.getString(R.string.error_no_secure_decoder,
                                    decoderInitializationException.mimeType);
                        } else {
                            errorString = LiveActivity.this.getString(R.string.error_no_decoder,
                                    decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString = LiveActivity.this.getString(R.string.error_instantiating_decoder,
                                decoderInitializationException.codecInfo.name);
                    }
                }
            }
            // The error code in the pair is always 0; only the message text varies.
            return Pair.create(0, errorString);
        }
    }

    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent arg0) {
            // Returning true from onDown is required for the detector to go on reporting taps and
            // flings for the gesture.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            // A single tap toggles the menu.
            if (!isMenuVisible()) {
                showMenu();
            } else {
                hideMenu();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger axis wins, and both the distance and the speed along it must exceed
                // 100 pixels and 100 pixels per second. Example: dx of -150, dy of 40 and an x
                // speed of -800 counts as a left swipe.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            LiveActivity.this.onSwipeRight();
                        } else {
                            LiveActivity.this.onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    // Screen y grows downward, so a positive diffY, meaning the finger moved down,
                    // calls onSwipeUp.
                    if (diffY > 0) {
                        LiveActivity.this.onSwipeUp();
                    } else {
                        LiveActivity.this.onSwipeDown();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                Log.e("TAG", String.valueOf(exception.getMessage()));
                exception.printStackTrace();
            }
            return result;
        }
    }

    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Every playback error triggers retry, which prepares the player again with the same
            // source.
            LiveActivity.this.player.retry();
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The track button is refreshed on every state change, since selectable tracks appear
            // only after the source is prepared.
            LiveActivity.this.updateSelectTracksButton();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // A retry is triggered only when an error is still recorded on the player.
            if (LiveActivity.this.player.getPlayerError() != null) {
                LiveActivity.this.player.retry();
            }
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }
    }

    /**
     * Used wherever a lock or unlock needs a password but none exists yet. The listener receives
     * both fields and the dialog, so it can compare the two entries and close the dialog.
     */
    public void showCreatePasswordDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_new_password, null);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        title.setText(getResources().getString(R.string.create_pass));
        EditText passwordInput = (EditText) dialogView.findViewById(R.id.password);
        EditText confirm_passwordInput = (EditText) dialogView.findViewById(R.id.confirm_password);
        Button confirmButton = (Button) dialogView.findViewById(R.id.save_password);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // Focus goes to the first field so typing can start at once.
        passwordInput.requestFocus();
        confirmButton.setOnClickListener(new LivePasswordSetListener(this,
                passwordInput,
                confirm_passwordInput,
                alertDialog));
    }
}
