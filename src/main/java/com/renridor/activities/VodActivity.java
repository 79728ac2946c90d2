/*
 * Plays one video stream with ExoPlayer, showing its title and a background image. onCreate builds
 * default track parameters, sets up a data source factory and installs a cookie manager, then
 * readIntentExtras stores the extras and calls initializePlayer. initializePlayer builds the
 * player and picks a media source by URI type, or from a stored download. releasePlayer saves the
 * track selector parameters so the next initializePlayer reapplies them. Release happens in
 * onPause up to API 23 and in onStop above, and onResume rebuilds the player when it is null.
 */
package com.renridor.activities;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;

import com.renridor.QuickPlayerApp;
import com.renridor.R;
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
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.bumptech.glide.Glide;

import dagger.android.AndroidInjection;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class VodActivity extends InjectableActivity {
    /**
     * Shared by all instances and set to accept cookies only from the original server in the
     * static block; onCreate makes it the process-wide default.
     */
    private static final CookieManager cookieManager = new CookieManager();

    Button btnPause;
    private MediaSource mediaSource;

    TextView movieNameTxtView;
    PlayerView playerView;
    /**
     * Prevents a second track dialog. It is set when the dialog opens and cleared by the dialog's
     * dismiss callback.
     */
    private boolean tracksDialogShowing;
    /**
     * Outlives the player. Created in onCreate and overwritten by saveTrackSelectorState on each
     * release, so track choices carry over to the next player.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private SimpleExoPlayer player;
    private String imageUrl;

    ImageView imageBackground;
    /**
     * onCreate assigns the download source factory, but initializePlayer replaces it with a
     * DefaultDataSourceFactory before buildMediaSource reads it.
     */
    DataSource.Factory mediaSourceFactory;

    Button selectTracksButton;
    private DefaultTrackSelector trackSelector;
    private String title;
    private String streamLink;
    /**
     * Taken from the "movie" extra. "onDemand" means the link is already a full URL and seeks step
     * 120 s. Any other value is combined with the link by UrlBuilder, and seeks step 10 s.
     */
    private String streamType;

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Each field changes only when its key is present. The getString default keeps the current
     * value if the mapped value is null.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("name")) {
            this.title = extras.getString("name", this.title);
        }

        if (extras != null && extras.containsKey("image")) {
            this.imageUrl = extras.getString("image", this.imageUrl);
        }

        if (extras != null && extras.containsKey("link")) {
            this.streamLink = extras.getString("link", this.streamLink);
        }

        if (extras != null && extras.containsKey("movie")) {
            this.streamType = extras.getString("movie", this.streamType);
        }

        initializePlayer();
    }

    /**
     * releasePlayer always leaves player null, so the body below runs on every call and replaces
     * any earlier player after saving its track parameters.
     */
    private void initializePlayer() {
        Uri streamUri;
        releasePlayer();
        if (this.player == null) {
            if (this.streamType.equals("onDemand")) {
                streamUri = Uri.parse(this.streamLink);
            } else {
                streamUri = Uri.parse(UrlBuilder.buildStreamUrl(this.streamType, this.streamLink));
            }
            this.mediaSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "apx2"));
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

            RenderersFactory renderersFactory = ((QuickPlayerApp) getApplication()).createRenderersFactory(true);
            this.trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            // Reapplies the saved parameters so track choices made before a release survive the
            // rebuild.
            this.trackSelector.setParameters(this.trackSelectorParameters);
            this.player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(this.trackSelector).build();
            this.player.addListener(new PlayerEventListener());
            this.player.setPlayWhenReady(true);
            this.playerView.setPlayer(this.player);
            this.playerView.setErrorMessageProvider(new ErrorMessageProvider());
            this.playerView.setKeepScreenOn(true);
            this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            this.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

            // Must follow the factory assignment, since buildMediaSource reads mediaSourceFactory.
            this.mediaSource = buildMediaSource(streamUri);
            this.player.prepare(this.mediaSource);
            this.playerView.showController();

            // Gives initial focus to the pause button so key navigation starts on the controls.
            this.btnPause.requestFocus();
            this.movieNameTxtView.setText(this.title);

            // Image load failures are swallowed; the no_image drawable stands in while loading and
            // on error.
            try {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image);
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(this.imageUrl);
                requestBuilder.apply(options);
                requestBuilder.into(this.imageBackground);
            } catch (Exception ignored) {

            }

            updateTrackButtonState();

        }
    }

    /**
     * A stored download for the URI takes precedence and is read through the download source
     * factory. Otherwise ExoPlayer infers the type from the URI: 0 is DASH, 1 is SmoothStreaming
     * and 2 is HLS. TYPE_OTHER plays progressively. For example, a path ending in ".m3u8" gives 2
     * and an HLS source, while ".mp4" gives TYPE_OTHER.
     */
    private MediaSource buildMediaSource(Uri streamUri) {
        DownloadRequest downloadMediaSource = ((QuickPlayerApp) getApplication()).getDownloadTracker().getDownloadRequest(streamUri);
        if (downloadMediaSource != null) {
            return new DefaultMediaSourceFactory(buildDataSourceFactory()).createMediaSource(downloadMediaSource.toMediaItem());
        }
        int type = Util.inferContentType(streamUri);
        if (type == 0) {
            return  new DashMediaSource.Factory(this.mediaSourceFactory).createMediaSource(streamUri);
        } else if (type == 1) {
            return new SsMediaSource.Factory(this.mediaSourceFactory).createMediaSource(streamUri);
        } else if (type == 2) {
            return new HlsMediaSource.Factory(this.mediaSourceFactory).createMediaSource(streamUri);
        } else if (type == C.TYPE_OTHER) {
            return new ProgressiveMediaSource.Factory(this.mediaSourceFactory).createMediaSource(streamUri);
        } else {
            throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Saves the parameters before release, while trackSelector still exists. Nulling player is
     * what onResume and initializePlayer test.
     */
    private void releasePlayer() {
        if (this.player != null) {
            saveTrackSelectorState();
            this.player.release();
            this.player = null;
            this.mediaSource = null;
            this.trackSelector = null;
        }
    }

    /**
     * Only the state and error callbacks act; the others are empty.
     */
    private class PlayerEventListener implements Player.EventListener {
        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        /**
         * On playback end the controls are shown, and every state change re-evaluates whether the
         * track button is enabled.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == Player.STATE_ENDED) {
                VodActivity.this.playerView.showController();
            }
            VodActivity.this.updateTrackButtonState();
        }

        /**
         * Errors caused by falling behind a live window are left without showing the controls or
         * updating the button; all other errors show the controls.
         */
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (!VodActivity.isBehindLiveWindowError(error)) {
                VodActivity.this.updateTrackButtonState();
                VodActivity.this.playerView.showController();
            }
        }
    }

    /**
     * ExoPlayer's getSourceException throws unless the type is TYPE_SOURCE, hence the early
     * return. The loop walks the whole cause chain. For example, an IOException whose cause is
     * BehindLiveWindowException yields true.
     */
    private static boolean isBehindLiveWindowError(ExoPlaybackException error) {
        if (error.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        for (Throwable cause = error.getSourceException(); cause != null; cause = cause.getCause()) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
        }
        return false;
    }

    private class ErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<ExoPlaybackException> {
        private ErrorMessageProvider() {
        }

        /**
         * Only decoder initialization failures get a specific message. A known decoder name gives
         * error_instantiating_decoder with that name. Otherwise a failed decoder query gives
         * error_querying_decoders. Failing that, secure decoder needs give error_no_secure_decoder
         * with the MIME type, and all remaining cases give error_no_decoder. Every other error
         * keeps error_generic.
         */
        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException error) {
            String errorString = VodActivity.this.getString(R.string.error_generic);
            if (error.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = error.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                    String decoderName = decoderInitializationException.codecInfo == null ? null : decoderInitializationException.codecInfo.name;
                    errorString = decoderName == null
                            ? decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException
                            ? VodActivity.this.getString(R.string.error_querying_decoders)
                            : decoderInitializationException.secureDecoderRequired ? VodActivity.this.getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType)
                            : VodActivity.this.getString(R.string.error_no_decoder, decoderInitializationException.mimeType)
                            : VodActivity.this.getString(R.string.error_instantiating_decoder, decoderName);
                }
            }
            return Pair.create(0, errorString);
        }
    }

    /**
     * Comes from the application singleton. It reads downloaded media and is the initial value of
     * mediaSourceFactory.
     */
    private DataSource.Factory buildDataSourceFactory() {
        return QuickPlayerApp.getInstance().createDownloadSourceFactory();
    }

    /**
     * Enabled only while a player exists and the selector has tracks the user can choose.
     */
    private void updateTrackButtonState() {
        this.selectTracksButton.setEnabled(this.player != null && TrackUtils.hasSelectableTracks(this.trackSelector));
    }

    private void saveTrackSelectorState() {
        if (this.trackSelector != null) {
            this.trackSelectorParameters = this.trackSelector.getParameters();
        }
    }

    /**
     * Every key press reveals the controls. A key the activity does not consume is then offered to
     * the player view's media key handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        this.playerView.showController();
        return super.dispatchKeyEvent(event) || this.playerView.dispatchMediaKeyEvent(event);
    }

    /**
     * Track parameters and the data source factory must exist before readIntentExtras, because it
     * starts the player immediately.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        this.trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
        this.mediaSourceFactory = buildDataSourceFactory();

        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        readIntentExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * From API 24 a paused activity can stay visible in multi-window mode, so there release waits
     * for onStop. At or below API 23 it happens here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            PlayerView playerView = this.playerView;
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    /**
     * Above API 23 the view resumes in onStart, pairing with the pause and release in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            PlayerView playerView = this.playerView;
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    /**
     * Rebuilds the player after a release. On first launch the player already exists from
     * onCreate, so nothing happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            PlayerView playerView = this.playerView;
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    /**
     * Steps back 120 s for "onDemand" and 10 s otherwise, and seeks only when the position exceeds
     * the step, so it never goes below zero. For example, at 90 s on demand, 90000 ≤ 120000, so
     * nothing happens; at 300 s it moves to 180 s.
     */
    public void onRewClicked() {
        if (this.streamType.equals("onDemand")) {
            if (this.player.getCurrentPosition() <= 120000) {
                return;
            }
            this.player.seekTo(this.player.getCurrentPosition() - 120000);
            return;
        }
        if (this.player.getCurrentPosition() <= 10000) {
            return;
        }
        this.player.seekTo(this.player.getCurrentPosition() - 10000);
    }

    /**
     * Adds the same step sizes as rewind; no check against the stream duration is made here.
     */
    public void onffwdClicked() {
        if (this.streamType.equals("onDemand")) {
            this.player.seekTo(this.player.getCurrentPosition() + 120000);
            return;
        }
        this.player.seekTo(this.player.getCurrentPosition() + 10000);
    }

    /**
     * Reacts only to the track button, only when no dialog is already open and the selector has
     * tracks to choose. The dismiss callback clears the flag so the dialog can open again.
     */
    public void setSelectTracksButtonClick(View view) {
        if (view == this.selectTracksButton && !this.tracksDialogShowing && TrackUtils.hasSelectableTracks(this.trackSelector)) {
            this.tracksDialogShowing = true;
            TrackUtils.createTrackSelectionDialog(this.trackSelector, dismissedDialog -> tracksDialogShowing = false).show(getSupportFragmentManager(), null);
        }
    }


}
