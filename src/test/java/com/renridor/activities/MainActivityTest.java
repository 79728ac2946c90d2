/*
 * Robolectric tests of the home screen: the latest movie and series rows, the message banner,
 * expiry text, the sliding menu pane, menu navigation, the exit dialog and the periodic refresh.
 * setUp replaces RxJava's computation scheduler with the test clock before login and before any
 * home screen is built, so the refresh interval fires only when a test advances the clock;
 * tearDown restores the real schedulers. openHome stores its controller for later lifecycle calls
 * and waits until the rows hold 4 movies and 3 series. Server requests are checked from an offset
 * into the log, so earlier traffic is ignored.
 */
package com.renridor.activities;

import static com.renridor.AppTestSupport.count;
import static com.renridor.AppTestSupport.settle;
import static com.renridor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.renridor.AppTestSupport;
import com.renridor.R;
import com.renridor.StandInServer;
import com.renridor.adapter.MovieAdapter;
import com.renridor.adapter.SeriesAdapter;
import com.renridor.database.AppDatabase;
import com.renridor.utils.AppSettings;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The refresh timer's clock (Observable.interval runs on the computation scheduler). */
    private final TestScheduler timer = new TestScheduler();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
        // Any interval created after this line, including the home screen's, runs on the test
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        // Restores the real schedulers so that later tests are not driven by this clock.
        RxJavaPlugins.reset();
    }

    /** Home as SplashScreen opens it, once both rows are filled from Room. */
    private MainActivity openHome() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(AppTestSupport.context(), MainActivity.class)).setup();
        MainActivity home = controller.get();
        waitFor(() -> rowSize(home, R.id.rv_latest_movies) == 4 && rowSize(home, R.id.rv_latest_series) == 3);
        return home;
    }

    private static int rowSize(MainActivity home, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(id)).getAdapter();
        // Before the data arrives the row has no adapter and counts as 0.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The pane slides frame by frame as the screen is drawn (Robolectric itself draws nothing). */
    private static void drawFrames(MainActivity home) throws InterruptedException {
        // Draws a 320x470 window 30 times, with 50 ms between frames, to give about 1.5 s of
        // sliding.
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            home.getWindow().getDecorView().draw(screen);
            settle(50);
        }
    }

    /** Whether the server logged, after the given offset, a request with all the parts. */
    private static boolean requested(int logStart, String... parts) {
        try {
            // Only log text after logStart is searched, and every part has to appear on one line;
            // a failure to read the log fails the test as an AssertionError.
            for (String line : StandInServer.log().substring(logStart).split("\n")) {
                if (java.util.Arrays.stream(parts).allMatch(line::contains)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Intent lastStarted(MainActivity home) {
        // Each call removes the intent it returns from the shadow's queue, so the next call sees a
        // later one.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsLatestRowsBackdropRequestBannerAndExpiry() throws Exception {
        // The log length is taken before the home screen opens, so requested sees only this test's
        // requests.
        int logStart = StandInServer.log().length();
        MainActivity home = openHome();

        RecyclerView movies = home.findViewById(R.id.rv_latest_movies);
        assertEquals(204, (int) ((MovieAdapter) movies.getAdapter()).getItem(0).getStreamId());
        RecyclerView series = home.findViewById(R.id.rv_latest_series);
        assertEquals(303, (int) ((SeriesAdapter) series.getAdapter()).getItem(0).getSeriesId());
        // The newest movie, 204, also triggers a get_vod_info request for its id.
        waitFor(() -> requested(logStart, "action=get_vod_info", "vod_id=204"));

        assertEquals(View.VISIBLE, home.findViewById(R.id.messages_layout).getVisibility());
        assertEquals("Welcome to the QuickPlayer demo server",
                ((TextView) home.findViewById(R.id.messages_txt_view)).getText().toString());
        // MenuFragment.binding is static, so the menu's views are read without a fragment
        // reference.
        assertEquals("Expire in:\n 31/12/2030", MenuFragment.binding.accountValid.getText().toString());
    }

    @Test
    public void expiryTextCountsDaysNearTheEndAndIsUnlimitedWithoutOne() throws Exception {
        // The expiry is in seconds: now plus 5 days plus a 600 s margin, so the text still reads 5
        // days even if a few seconds pass before it is shown.
        long inFiveDays = System.currentTimeMillis() / 1000 + 5 * 86400 + 600;
        AppSettings.editor.putString("exp_date_long", String.valueOf(inFiveDays)).commit();
        openHome();
        assertEquals("Expire in:\n 5 days", MenuFragment.binding.accountValid.getText().toString());
        // The first home screen is destroyed before the second opens with the new setting.
        controller.pause().stop().destroy();

        // "Forever" with no exp_date_long gives "Unlimited".
        AppSettings.editor.putString("exp_date", "Forever").putString("exp_date_long", null).commit();
        openHome();
        assertEquals("Expire in:\nUnlimited", MenuFragment.binding.accountValid.getText().toString());
    }

    @Test
    public void menuFocusOpensThePaneAndItemsOpenTheirScreens() throws Exception {
        MainActivity home = openHome();

        MenuFragment.binding.lilMovies.requestFocus();
        drawFrames(home);
        assertTrue(home.slidingPaneLayout.isOpen());
        // When the pane is open the guideline sits at 60% of the width.
        assertEquals(0.6f, ((ConstraintLayout.LayoutParams) home.guideline.getLayoutParams()).guidePercent, 0.001f);
        assertEquals(View.VISIBLE, MenuFragment.binding.accountValid.getVisibility());
        RecyclerView movies = home.findViewById(R.id.rv_latest_movies);
        // Focusing a movie tile closes the pane and hides the expiry text.
        movies.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        drawFrames(home);
        assertFalse(home.slidingPaneLayout.isOpen());
        assertEquals(View.GONE, MenuFragment.binding.accountValid.getVisibility());

        View[] items = {MenuFragment.binding.lilLive, MenuFragment.binding.lilMovies, MenuFragment.binding.lilSeries,
                MenuFragment.binding.lilSettings};
        Class<?>[] screens = {LiveActivity.class, StreamsActivity.class, StreamsActivity.class, SettingsActivity.class};
        // Only the two StreamsActivity entries carry an id extra; the other two have none and read
        // as null.
        String[] ids = {null, "movie", "series", null};
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            settle(100);
            Intent started = lastStarted(home);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(ids[i], started.getStringExtra("id"));
        }
    }

    @Test
    public void backAndExitShowTheExitDialog() throws Exception {
        MainActivity home = openHome();

        MenuFragment.binding.lilExit.performClick();
        settle(100);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_button).performClick();
        // Cancel closes the dialog without finishing the activity.
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.yes_button).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tappingATileOpensItsDetails() throws Exception {
        MainActivity home = openHome();
        // The extra settle lets the rows lay out, so that findViewHolderForAdapterPosition finds
        // the tiles.
        settle(200);

        RecyclerView movies = home.findViewById(R.id.rv_latest_movies);
        movies.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent movie = lastStarted(home);
        assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("204", movie.getStringExtra("id"));

        RecyclerView series = home.findViewById(R.id.rv_latest_series);
        // Position 1 in the series row is series 301; position 0 is 303.
        series.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent shown = lastStarted(home);
        assertEquals(SeriesDetailsActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("301", shown.getStringExtra("id"));
    }

    @Test
    public void refreshReloadsTheListsAndAppliesTheRemoteConfig() throws Exception {
        MainActivity home = openHome();
        // The on-demand item is hidden until a refresh applies the remote config.
        assertEquals(View.GONE, MenuFragment.binding.lilOndemand.getVisibility());
        // saved settings: channel 102 favourite and locked, category Sports (2) locked and second
        SupportSQLiteDatabase db = AppDatabase.getInstance(home).getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO item_settings_table (entityId, itemOrder, isFavorite, isLocked, origin) VALUES"
                + " ('102', 0, 1, 1, 1), ('2', 1, 0, 1, 2)");

        // Moves the test clock 30 minutes, enough for the refresh interval to fire.
        timer.advanceTimeBy(30, TimeUnit.MINUTES);
        waitFor(() -> MenuFragment.binding.lilOndemand.getVisibility() == View.VISIBLE);
        // The refresh reloads the tables and applies the saved settings to the new rows.
        waitFor(() -> count("SELECT count(*) FROM live_table WHERE streamId = 102 AND favorite = 1 AND locked = 1") == 1
                && count("SELECT count(*) FROM liveCat_table WHERE categoryId = '2' AND locked = 1 AND orderId = 1") == 1);
        // After the reload there are 4 channels, only one of them a favourite, and 3 categories.
        assertEquals(4, count("SELECT count(*) FROM live_table"));
        assertEquals(1, count("SELECT count(*) FROM live_table WHERE favorite = 1"));
        assertEquals(3, count("SELECT count(*) FROM liveCat_table"));
        assertFalse(home.isFinishing());

        MenuFragment.binding.lilOndemand.performClick();
        settle(100);
        Intent onDemand = lastStarted(home);
        assertEquals(StreamsActivity.class.getName(), onDemand.getComponent().getClassName());
        assertEquals("onDemand", onDemand.getStringExtra("id"));
    }

    @Test
    public void refreshWithAnInactiveAccountGoesBackToSplash() throws Exception {
        // One expired account and one wrong password; both must send the user back to the splash
        // screen.
        String[][] accounts = {{"expired", "expired123"}, {"demo", "wrong"}};
        for (String[] account : accounts) {
            MainActivity home = openHome();
            // The credentials change in memory only, so the refresh signs in with them.
            AppSettings.username = account[0];
            AppSettings.password = account[1];

            timer.advanceTimeBy(30, TimeUnit.MINUTES);
            waitFor(home::isFinishing);
            // Exactly one SplashScreen start is expected per account.
            assertEquals(1, AppTestSupport.startedCount(shadowOf(home), SplashScreen.class));
            controller.pause().stop().destroy();
            // The demo credentials are restored so that the next run and later tests sign in
            // normally.
            AppSettings.username = "demo";
            AppSettings.password = "demo123";
        }
    }
}
