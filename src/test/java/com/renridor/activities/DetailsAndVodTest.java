/*
 * Robolectric tests for movie details, series details and VodActivity playback against the local
 * server. Each test logs in, then opens an activity through controller, which turns alternating
 * key/value strings into Intent extras and drives the activity through setup. Asynchronous loading
 * is awaited with waitFor before views, the next started activity or the player are checked.
 * served counts how often a path appears in the server's request log, which lets a test tell
 * whether a stream came from the network. Click helpers idle the main looper so that work posted
 * by the click runs before the next step.
 */
package com.renridor.activities;

import static com.renridor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.ui.PlayerView;
import com.renridor.AppTestSupport;
import com.renridor.QuickPlayerApp;
import com.renridor.R;
import com.renridor.StandInServer;
import com.renridor.model.EpisodeItem;
import com.renridor.model.SeasonItem;
import com.renridor.utils.AppDownloadService;
import com.renridor.utils.TrackUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** Movie and series details and the VOD player. */
@RunWith(RobolectricTestRunner.class)
public class DetailsAndVodTest {
    /**
     * Base of the stream URLs the player is expected to load; paths such as
     * movie/demo/demo123/202.mkv are appended to it.
     */
    private static final String STREAMS = "http://iptv-server.example:8080/";

    @Before
    public void setUp() throws Exception {
        // Shared setup runs first and login second, so every test starts logged in.
        AppTestSupport.setUp();
        AppTestSupport.login();
    }

    /** Opens the activity with the extras its caller puts in. */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        return controller(cls, extras).get();
    }

    /**
     * Extras are read in pairs, so ("id", "201") puts id=201; an odd number of strings makes
     * extras[i + 1] go out of bounds. setup() takes the activity through create, start, resume and
     * visible.
     */
    private static <T extends Activity> ActivityController<T> controller(Class<T> cls, String... extras) {
        Intent intent = new Intent(AppTestSupport.context(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins row labels with "|", for example "Season 1|Season 2"; any item that is neither a
     * SeasonItem nor an EpisodeItem fails the EpisodeItem cast.
     */
    private static String rows(ListView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            s.append(i == 0 ? "" : "|").append(item instanceof SeasonItem ? ((SeasonItem) item).getName()
                    : ((EpisodeItem) item).getTitle());
        }
        return s.toString();
    }

    /**
     * Only checks that the image extra is present, not what it holds.
     */
    private static void assertPlays(Intent intent, String movie, String name, String link) {
        assertEquals(VodActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(movie, intent.getStringExtra("movie"));
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(link, intent.getStringExtra("link"));
        assertTrue(intent.hasExtra("image"));
    }

    private static Player player(VodActivity vod) {
        return ((PlayerView) vod.findViewById(R.id.player_view)).getPlayer();
    }

    /**
     * Splitting on the path with a space on each side counts whole-token matches only; limit -1
     * keeps trailing empty pieces, so two matching log lines give three pieces and a count of 2.
     * An unreadable log gives -1, which makes any "> 0" check fail instead of throwing.
     */
    private static int served(String path) {
        try {
            return StandInServer.log().split(" " + path + " ", -1).length - 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /** A ButterKnife-bound click; idling runs its debounce reset, which a later test's clicks need. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void movieDetailsFilledFromVodInfoAndPlayOpensPlayer() throws Exception {
        MovieDetailsActivity details = open(MovieDetailsActivity.class, "id", "201");
        // The progress bar turning GONE marks the end of the movie info load.
        waitFor(() -> details.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("Harbour Run", text(details, R.id.md_movie_name));
        assertEquals("16+", text(details, R.id.md_movie_age));
        assertEquals("2021", text(details, R.id.md_movie_year));
        assertEquals("Action, Thriller", text(details, R.id.md_movie_genre));
        assertEquals("Ana Ribeiro", text(details, R.id.md_movie_director));
        assertEquals("Tom Hale, Mira Okafor", text(details, R.id.md_movie_cast));
        assertEquals("A dock worker races the clock to stop a smuggling run.", text(details, R.id.md_movie_plot));
        // With a 0.5 tolerance any rating from 3.1 to 4.1 passes.
        assertEquals(3.6f, ((RatingBar) details.findViewById(R.id.md_movie_rating)).getRating(), 0.5f);

        click(details, R.id.md_play_btn);
        // getNextStartedActivity takes the intent from the shadow's queue; VodActivity itself is
        // not launched here.
        assertPlays(shadowOf(details).getNextStartedActivity(), "movie", "Harbour Run", "201.mp4");
    }

    @Test
    public void movieDetailsOfUnknownMovieShowFailure() throws Exception {
        MovieDetailsActivity details = open(MovieDetailsActivity.class, "id", "999");
        // Movie 999 is not on the server, so the test waits for the failure toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to load movie info", ShadowToast.getTextOfLatestToast());
        // The progress bar stays VISIBLE because the load never completes.
        assertEquals(View.VISIBLE, details.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void seriesDetailsListSeasonsAndEpisodesAndPlayThePick() throws Exception {
        SeriesDetailsActivity details = open(SeriesDetailsActivity.class, "id", "301");
        ListView seasons = details.findViewById(R.id.seasons_list);
        ListView episodes = details.findViewById(R.id.episodes_list);
        // Waits until the episodes adapter exists and has rows before any of the other fields are
        // checked.
        waitFor(() -> episodes.getAdapter() != null && episodes.getCount() > 0);
        assertEquals(View.GONE, details.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Quiet Valley", text(details, R.id.md_movie_name));
        assertEquals("2023", text(details, R.id.md_movie_year));
        assertEquals("Drama", text(details, R.id.md_movie_genre));
        assertEquals("Olivia Shaw", text(details, R.id.md_movie_director));
        assertEquals("Eva Lind, Marc Reyes", text(details, R.id.md_movie_cast));
        assertEquals("A doctor returns to the valley where she grew up.", text(details, R.id.md_movie_plot));
        assertEquals(4.05f, ((RatingBar) details.findViewById(R.id.md_movie_rating)).getRating(), 0.5f);
        assertEquals("Season 1|Season 2", rows(seasons));
        assertEquals("Quiet Valley - S01E01 - Homecoming 1|Quiet Valley - S01E02 - The Clinic 2", rows(episodes));

        // Position 1 picks the second season; the episode list is checked right after with no
        // wait, so it has to be replaced synchronously.
        seasons.performItemClick(null, 1, 1);
        assertEquals("Quiet Valley - S02E01 - Winter 1|Quiet Valley - S02E02 - Thaw 2", rows(episodes));
        episodes.performItemClick(null, 1, 1);
        // The name extra is the series name and the episode title joined by three spaces; S02E02
        // links to 30202.mkv.
        assertPlays(shadowOf(details).getNextStartedActivity(), "series",
                "Quiet Valley   Quiet Valley - S02E02 - Thaw 2", "30202.mkv");
    }

    @Test
    public void vodPlaysFromServerShowsTitleSeeksAndOpensTracks() throws Exception {
        // The controller is kept so that the lifecycle can be driven later; the image extra is
        // empty.
        ActivityController<VodActivity> shown = controller(VodActivity.class, "movie", "movie", "name", "Night Courier", "image", "", "link", "202.mkv");
        VodActivity vod = shown.get();
        // READY alone is not enough; the server must also have logged the request for the stream.
        waitFor(() -> player(vod).getPlaybackState() == Player.STATE_READY && served("/movie/demo/demo123/202.mkv") > 0);
        assertEquals(STREAMS + "movie/demo/demo123/202.mkv", player(vod).getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("Night Courier", text(vod, R.id.md_movie_name));
        // The backdrop drawable arrives asynchronously, so it is awaited.
        waitFor(() -> ((ImageView) vod.findViewById(R.id.imageBackground)).getDrawable() != null);

        // Playback is paused so that the position moves only through the seeks below.
        player(vod).setPlayWhenReady(false);
        player(vod).seekTo(500);
        shadowOf(Looper.getMainLooper()).idle();
        vod.findViewById(R.id.exo_ffwd).performClick();
        // Fast-forward adds 10000 ms: 500 becomes 10500.
        assertEquals(10500, player(vod).getCurrentPosition());
        shadowOf(Looper.getMainLooper()).runOneTask(); // the click debounce; the 1 s stream would end the seek
        click(vod, R.id.exo_rew);
        // Rewind takes the same 10000 ms back, from 10500 to 500.
        assertEquals(500, player(vod).getCurrentPosition());
        Player released = player(vod);
        // The stop and restart cycle must create a new player, which then has to reach READY
        // again.
        shown.pause().stop().restart().start().resume();
        assertNotSame("the user comes back to a new player", released, player(vod));
        waitFor(() -> player(vod).getPlaybackState() == Player.STATE_READY);

        // A series link is served under /series/ rather than /movie/.
        VodActivity episode = open(VodActivity.class, "movie", "series", "name", "Frogs", "image", "", "link", "30402.mp4");
        // The track button is enabled only once the stream's tracks are known, so clicking it
        // earlier would test nothing.
        waitFor(() -> episode.findViewById(R.id.track_selector).isEnabled());
        assertTrue(served("/series/demo/demo123/30402.mp4") > 0);
        click(episode, R.id.track_selector);
        assertTrue(episode.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TrackUtils.TrackSelectionDialog));
    }

    @Test
    public void vodOfMissingStreamShowsErrorMessage() throws Exception {
        VodActivity vod = open(VodActivity.class, "movie", "movie", "name", "Gone", "image", "", "link", "999.mp4");
        TextView error = vod.findViewById(com.google.android.exoplayer2.ui.R.id.exo_error_message);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Playback failed", error.getText().toString());
        // The server log records the 404 status for the missing stream.
        assertTrue(StandInServer.log().contains("/movie/demo/demo123/999.mp4 404"));
    }

    @Test
    public void completedDownloadIsPlayedFromTheCopy() throws Exception {
        String path = "/series/demo/demo123/30401.mp4";
        ConnectivityManager connectivity = AppTestSupport.context().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        // ExoPlayer's network requirement looks for NET_CAPABILITY_VALIDATED on the active
        // network, so it is added before the download is queued.
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        DownloadRequest request = new DownloadRequest.Builder("30401", Uri.parse(STREAMS + path.substring(1))).build();
        // The add-download intent, with foreground false, is delivered through create and
        // startCommand.
        Robolectric.buildService(AppDownloadService.class, DownloadService.buildAddDownloadIntent(
                AppTestSupport.context(), AppDownloadService.class, request, false)).create().startCommand(0, 1);
        NotificationManager notifications = AppTestSupport.context().getSystemService(NotificationManager.class);
        // The download's end is detected by the "Download completed" notification title.
        waitFor(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(
                n -> "Download completed".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));
        assertNotNull(QuickPlayerApp.getInstance().getDownloadTracker().getDownloadRequest(request.uri));
        // Snapshot of the fetch count after the download; it must not grow during playback, so
        // playback must read the downloaded copy.
        int fetched = served(path);

        VodActivity vod = open(VodActivity.class, "movie", "series", "name", "Beetles", "image", "", "link", "30401.mp4");
        waitFor(() -> player(vod).getPlaybackState() == Player.STATE_READY);
        assertEquals(fetched, served(path));
    }
}
