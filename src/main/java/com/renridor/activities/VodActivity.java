package com.renridor.activities;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import c.b.a.f.e_2;
import c.b.a.k;
import c.c.a.a.g.f_2;
import c.c.a.a.j.m;
import c.c.a.a.l.c_2;
import c.c.a.a.l.g_2;
import c.c.a.a.m.n;

import com.renridor.QuickPlayerApp;
import com.renridor.R;
import com.renridor.utils.TrackUtils;
import com.renridor.utils.UrlBuilder;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class VodActivity extends InjectableActivity {
    private static final CookieManager cookieManager = new CookieManager();

    Button btnPause;
    private c.c.a.a.j.u mediaSource;

    TextView movieNameTxtView;
    PlayerView playerView;
    private boolean tracksDialogShowing;
    private g_2.c_2 trackSelectorParameters;
    private c.c.a.a.ba player;
    private String imageUrl;

    ImageView imageBackground;
    n.a_2 mediaSourceFactory;

    Button selectTracksButton;
    private g_2 trackSelector;
    private String title;
    private String streamLink;
    private String streamType;

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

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

    private void initializePlayer() {
        Uri streamUri;
        releasePlayer();
        if (this.player == null) {
            if (this.streamType.equals("onDemand")) {
                streamUri = Uri.parse(this.streamLink);
            } else {
                streamUri = Uri.parse(UrlBuilder.buildStreamUrl(this.streamType, this.streamLink));
            }
            this.mediaSourceFactory = new c.c.a.a.m.v(this, c.c.a.a.n.O.a(this, "apx2"));
            c_2.c_3 bandwidthMeterFactory = new c_2.c_3();

            c.c.a.a.Y renderersFactory = ((QuickPlayerApp) getApplication()).createRenderersFactory(true);
            this.trackSelector = new g_2(bandwidthMeterFactory);
            this.trackSelector.a(this.trackSelectorParameters);
            this.player = c.c.a.a.y.a(this, renderersFactory, this.trackSelector);
            this.player.a(new PlayerEventListener());
            this.player.b(true);
            this.playerView.setPlayer(this.player);
            this.playerView.setErrorMessageProvider(new ErrorMessageProvider());
            this.playerView.setKeepScreenOn(true);
            this.playerView.setResizeMode(3);
            this.player.c(1);

            this.mediaSource = buildMediaSource(streamUri);
            this.player.a(this.mediaSource);
            this.playerView.d();

            this.btnPause.requestFocus();
            this.movieNameTxtView.setText(this.title);

            try {
                e_2 options = new e_2().b().b(R.drawable.no_image).a(R.drawable.no_image);
                k<Drawable> requestManager = c.b.a.c_2.a(this).a(this.imageUrl);
                requestManager.a(options);
                requestManager.a(this.imageBackground);
            } catch (Exception ignored) {

            }

            updateTrackButtonState();

        }
    }

    private c.c.a.a.j.u buildMediaSource(Uri streamUri) {
        c.c.a.a.i.u downloadMediaSource = ((QuickPlayerApp) getApplication()).getDownloadTracker().a(streamUri);
        if (downloadMediaSource != null) {
            return c.c.a.a.i.n.a(downloadMediaSource, this.mediaSourceFactory);
        }
        int type = c.c.a.a.n.O.a(streamUri);
        if (type == 0) {
            return  new DashMediaSource.Factory(this.mediaSourceFactory).createMediaSource(streamUri);
        } else if (type == 1) {
            return new SsMediaSource.Factory(this.mediaSourceFactory).createMediaSource(streamUri);
        } else if (type == 2) {
            return new HlsMediaSource.Factory(this.mediaSourceFactory).createMediaSource(streamUri);
        } else if (type == 3) {
            return new c.c.a.a.j.x.a_2(this.mediaSourceFactory).a(streamUri);
        } else {
            throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    private void releasePlayer() {
        if (this.player != null) {
            saveTrackSelectorState();
            this.player.x();
            this.player = null;
            this.mediaSource = null;
            this.trackSelector = null;
        }
    }

    private class PlayerEventListener implements c.c.a.a.Q.b_2 {
        @Override
        public void a() {
            c.c.a.a.S.a(this);
        }

        @Override
        public void a(int i) {
            c.c.a.a.S.b(this, i);
        }

        @Override
        public void b(int i) {
            VodActivity.this.player.e();
        }

        @Override
        public void a(c.c.a.a.da timeline, Object obj, int reason) {
            c.c.a.a.S.a(this, timeline, obj, reason);
        }

        @Override
        public void a(c.c.a.a.j.G trackGroups, c.c.a.a.l.p trackSelections) {
            c.c.a.a.S.a(this, trackGroups, trackSelections);
        }

        @Override
        public void a(c.c.a.a.O playbackParameters) {
            c.c.a.a.S.a(this, playbackParameters);
        }

        @Override
        public void b(boolean value) {
            c.c.a.a.S.b(this, value);
        }

        @Override
        public void a(boolean value) {
            c.c.a.a.S.a(this, value);
        }

        @Override
        public void a(boolean playWhenReady, int playbackState) {
            if (playbackState == 4) {
                VodActivity.this.playerView.d();
            }
            VodActivity.this.updateTrackButtonState();
        }

        @Override
        public void a(c.c.a.a.w error) {
            if (!VodActivity.isBehindLiveWindowError(error)) {
                VodActivity.this.updateTrackButtonState();
                VodActivity.this.playerView.d();
            }
        }
    }

    private static boolean isBehindLiveWindowError(c.c.a.a.w error) {
        if (error.a != 0) {
            return false;
        }
        for (Throwable cause = error.b(); cause != null; cause = cause.getCause()) {
            if (cause instanceof m) {
                return true;
            }
        }
        return false;
    }

    private class ErrorMessageProvider implements c.c.a.a.n.m<c.c.a.a.w> {
        private ErrorMessageProvider() {
        }

        @Override
        public Pair<Integer, String> a(c.c.a.a.w error) {
            String errorString = VodActivity.this.getString(R.string.error_generic);
            if (error.a == 1) {
                Exception cause = error.a();
                if (cause instanceof c.c.a.a.g.b_2.a_2) {
                    c.c.a.a.g.b_2.a_2 decoderInitializationException = (c.c.a.a.g.b_2.a_2) cause;
                    String decoderName = decoderInitializationException.c_4;
                    errorString = decoderName == null
                            ? decoderInitializationException.getCause() instanceof f_2.b_2
                            ? VodActivity.this.getString(R.string.error_querying_decoders)
                            : decoderInitializationException.b ? VodActivity.this.getString(R.string.error_no_secure_decoder, decoderInitializationException.a)
                            : VodActivity.this.getString(R.string.error_no_decoder, decoderInitializationException.a)
                            : VodActivity.this.getString(R.string.error_instantiating_decoder, decoderName);
                }
            }
            return Pair.create(0, errorString);
        }
    }

    private n.a_2 buildDataSourceFactory() {
        return QuickPlayerApp.getInstance().createDownloadSourceFactory();
    }

    private void updateTrackButtonState() {
        this.selectTracksButton.setEnabled(this.player != null && TrackUtils.hasTracks(this.trackSelector));
    }

    private void saveTrackSelectorState() {
        if (this.trackSelector != null) {
            this.trackSelectorParameters = this.trackSelector.d();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        this.playerView.d();
        return super.dispatchKeyEvent(event) || this.playerView.a(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        d.a.a_2.a(this);
        ButterKnife.bind(this);

        this.trackSelectorParameters = new g_2.d_2().a();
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

    @Override
    public void onPause() {
        super.onPause();
        if (c.c.a.a.n.O.a <= 23) {
            PlayerView playerView = this.playerView;
            if (playerView != null) {
                playerView.b();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (c.c.a.a.n.O.a > 23) {
            PlayerView playerView = this.playerView;
            if (playerView != null) {
                playerView.c();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (c.c.a.a.n.O.a > 23) {
            PlayerView playerView = this.playerView;
            if (playerView != null) {
                playerView.b();
            }
            releasePlayer();
        }
    }

    public void onRewClicked() {
        if (this.streamType.equals("onDemand")) {
            if (this.player.j() <= 120000) {
                return;
            }
            c.c.a.a.ba baVar = this.player;
            baVar.a(baVar.getCurrentPosition() - 120000);
            return;
        }
        if (this.player.j() <= 10000) {
            return;
        }
        c.c.a.a.ba baVar2 = this.player;
        baVar2.a(baVar2.getCurrentPosition() - 10000);
    }

    public void onffwdClicked() {
        if (this.streamType.equals("onDemand")) {
            c.c.a.a.ba baVar = this.player;
            baVar.a(baVar.getCurrentPosition() + 120000);
            return;
        }
        c.c.a.a.ba baVar2 = this.player;
        baVar2.a(baVar2.getCurrentPosition() + 10000);
    }

    public void setSelectTracksButtonClick(View view) {
        if (view == this.selectTracksButton && !this.tracksDialogShowing && TrackUtils.hasTracks(this.trackSelector)) {
            this.tracksDialogShowing = true;
            TrackUtils.showTracksDialog(this.trackSelector, dismissedDialog -> tracksDialogShowing = false).a(e(), null);
        }
    }


}
