/*
 * Robolectric test that follows the on-demand path from the home screen to playback. The
 * computation scheduler is swapped for a TestScheduler so that virtual time controls home's
 * refresh. The test clicks the on-demand entry once it appears and builds each started activity
 * from its captured intent: StreamsActivity, then VodActivity. It picks the only archive channel
 * and its aired programme, checks the timeshift link in the intent, and waits until the server log
 * shows a successful GET of that path.
 */
package com.renridor.fragment;

import static com.renridor.AppTestSupport.settle;
import static com.renridor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renridor.AppTestSupport;
import com.renridor.R;
import com.renridor.StandInServer;
import com.renridor.activities.MainActivity;
import com.renridor.activities.StreamsActivity;
import com.renridor.activities.VodActivity;
import com.renridor.model.Channel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OnDemandTest {

    // home's refresh timer (it checks the remote config, whose show_on_demand shows the entry)
    private final TestScheduler timer = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
        AppTestSupport.login();
        // Installed after login, so from here on every computation-scheduler task waits until the
        // test advances timer by hand.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so the TestScheduler does not leak into other
        // tests.
        RxJavaPlugins.reset();
    }

    /**
     * Matches each adapter item's toString() against text and returns its position, or -1 when no
     * item matches, which lets a test assert that an item is absent.
     */
    private static int indexOf(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i).toString())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void archiveChannelProgrammePlaysThroughTheTimeshiftLink() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs every task scheduled within 30 minutes of virtual time, which lets the refresh run
        // that reveals the on-demand entry.
        timer.advanceTimeBy(30, TimeUnit.MINUTES);
        waitFor(() -> main.findViewById(R.id.lil_ondemand).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.lil_ondemand).performClick();
        settle(100);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(StreamsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("onDemand", page.getStringExtra("id"));
        StreamsActivity streams = Robolectric.buildActivity(StreamsActivity.class, page).setup().get();

        ListView channels = streams.findViewById(R.id.lv_archive_channels);
        waitFor(() -> channels.getCount() > 0);
        assertEquals("only the channel with an archive", 1, channels.getCount());
        assertEquals("Demo News 24", ((Channel) channels.getAdapter().getItem(0)).getName());
        // The clicked view is null and the row id is 0; only position 0 selects the channel.
        channels.performItemClick(null, 0, 0);
        ListView programmes = streams.findViewById(R.id.lv_programmes);
        waitFor(() -> programmes.getCount() > 0);

        // the short EPG holds the programme on air and those that follow; only the one on air has aired:
        // News at the Hour in the first half of the current hour, Weather and Traffic in the second
        long now = System.currentTimeMillis();
        // Floors now to the half hour. For now = 5,400,000 ms, start = 5,400,000, and start %
        // 3,600,000 = 1,800,000, which selects Weather and Traffic. For now = 4,000,000 ms, start
        // = 3,600,000, the remainder is 0, and News at the Hour is selected.
        long start = now / 1800000 * 1800000;
        String title = start % 3600000 == 0 ? "News at the Hour" : "Weather and Traffic";
        assertEquals(1, programmes.getCount());
        assertEquals(-1, indexOf(programmes, "Evening Debate"));
        assertEquals(title, programmes.getAdapter().getItem(0).toString());
        programmes.performItemClick(null, 0, 0);
        settle(100);

        // The start is formatted in the JVM's default time zone, so the test only passes if the
        // app formats the timeshift time the same way.
        String link = "http://iptv-server.example:8080/timeshift/demo/demo123/30/"
                + new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.ENGLISH).format(new Date(start)) + "/101.m3u8";
        Intent play = shadowOf(streams).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("onDemand", play.getStringExtra("movie"));
        assertEquals(title, play.getStringExtra("name"));
        assertEquals(link, play.getStringExtra("link"));

        VodActivity vod = Robolectric.buildActivity(VodActivity.class, play).setup().get();
        assertEquals(title, ((TextView) vod.findViewById(R.id.md_movie_name)).getText().toString());
        // Drops scheme, host and port to match the request path as the server logs it.
        String path = link.substring("http://iptv-server.example:8080".length());
        waitFor(() -> {
            try {
                // A failure while reading the log counts as not yet logged, so waitFor keeps
                // polling.
                return StandInServer.log().contains("GET " + path + " 200");
            } catch (Exception e) {
                return false;
            }
        });
    }
}
