/*
 * Robolectric tests of LiveActivity, opened through the home menu the way a user reaches it, then
 * driven by list clicks, long-press settings popups, D-pad and digit keys, a search popup and
 * password dialogs. open() sets the liveController and live fields that every helper reads, so
 * each test must call it first. Checks read the playing URI, visible texts, the "user_info"
 * SharedPreferences, Room rows through count, and the server's request log. settle and idling the
 * main looper let posted and delayed work, such as banner hiding and digit-entry timeouts, run at
 * chosen moments.
 */
package com.renridor.activities;

import static com.renridor.AppTestSupport.count;
import static com.renridor.AppTestSupport.settle;
import static com.renridor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.renridor.AppTestSupport;
import com.renridor.R;
import com.renridor.StandInServer;
import com.renridor.database.AppDatabase;
import com.renridor.database.livecat.LiveCatViewModel;
import com.renridor.model.Category;
import com.renridor.model.Channel;
import com.renridor.utils.TrackUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    /**
     * Channel N plays at STREAMS + N + ".ts", for example 104.ts.
     */
    private static final String STREAMS = "http://iptv-server.example:8080/live/demo/demo123/";

    private ActivityController<LiveActivity> liveController;
    private LiveActivity live;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
        AppTestSupport.login();
    }

    /** Opens Live TV from the home menu, as a user does, and waits until a channel plays. */
    private void open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lil_live).performClick();
        settle(100);
        // The intent MainActivity starts is captured and reused, so LiveActivity gets exactly the
        // extras the home screen puts in.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        liveController = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        live = liveController.get();
        // Waits until channels are listed and a player exists.
        waitFor(() -> list(R.id.rv_channels).getCount() > 0 && player() != null);
    }

    private ListView list(int id) {
        return live.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) live.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return live.findViewById(id).getVisibility();
    }

    private Player player() {
        return ((PlayerView) live.findViewById(R.id.player_view)).getPlayer();
    }

    private String playing() {
        return player().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /**
     * Items must be a Channel or a Category; names are joined with commas.
     */
    private String names(int id) {
        StringBuilder s = new StringBuilder();
        ListView view = list(id);
        for (int i = 0; i < view.getCount(); i++) {
            Object item = view.getAdapter().getItem(i);
            s.append(i == 0 ? "" : ",").append(item instanceof Channel ? ((Channel) item).getName()
                    : ((Category) item).getCategoryName());
        }
        return s.toString();
    }

    private void click(int listId, int position) throws Exception {
        ListView view = list(listId);
        view.performItemClick(null, position, position);
        // The 300 ms settle lets the list refresh and playback change caused by the click take
        // effect.
        settle(300);
    }

    /** Long-press on a row; returns the settings popup it opens. */
    private View longPress(int listId, int position) {
        // Calls the list's long-click listener with a null row view, idles so the popup is shown,
        // then takes the latest popup window from the application shadow.
        ListView view = list(listId);
        view.getOnItemLongClickListener().onItemLongClick(view, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(live.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private void press(int keyCode) {
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the latest password dialog (one or two fields) and confirms. */
    private void typePassword(String password, String confirmation) {
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        // With a confirmation, both fields are filled and save_password stores a new password;
        // without one, enter_password checks the typed one.
        if (confirmation != null) {
            ((EditText) dialog.findViewById(R.id.confirm_password)).setText(confirmation);
            dialog.findViewById(R.id.save_password).performClick();
        } else {
            dialog.findViewById(R.id.enter_password).performClick();
        }
        // Idling lets the result toast and any playback or list change that follows run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int savedInt(String key) {
        // -1 means the key was never saved.
        return AppTestSupport.context().getSharedPreferences("user_info", Context.MODE_PRIVATE).getInt(key, -1);
    }

    private static boolean served(String path) {
        try {
            // Matches anywhere in the log; an unreadable log gives false, so waitFor keeps
            // polling.
            return StandInServer.log().contains(path);
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void listsCategoriesPlaysSavedChannelAndPickedChannelWithEpgBanner() throws Exception {
        open();
        // Favorite is listed first, ahead of the server's categories.
        assertEquals("Favorite,News,Sports", names(R.id.rv_packages));
        assertEquals("Demo News 24,World Report", names(R.id.rv_channels));
        assertEquals(STREAMS + "101.ts", playing());
        waitFor(() -> served("/live/demo/demo123/101.ts"));

        // Position 2 is Sports; its channel list refreshes asynchronously, and the chosen position
        // is saved.
        click(R.id.rv_packages, 2);
        waitFor(() -> names(R.id.rv_channels).equals("Sport One,Match Replay"));
        assertEquals(2, savedInt("selectedPackagePosition"));
        click(R.id.rv_channels, 1);
        assertEquals(STREAMS + "104.ts", playing());
        assertEquals(View.VISIBLE, visibility(R.id.channel_details_layout));
        // Position 1 in the list is shown as the three-digit number "002".
        assertEquals("002", text(R.id.channelNumber));
        assertEquals("Match Replay", text(R.id.channelName));
        assertEquals("Sports", text(R.id.channelGroup));
        waitFor(() -> text(R.id.egp_title).equals("Derby Replay"));
        assertEquals("The city derby in full.", text(R.id.egp_description));
        // Floors the current time to a whole hour in milliseconds, e.g. 10:37 becomes 10:00; the
        // EPG entry runs from that hour to two hours later, formatted in the default time zone.
        long hour = System.currentTimeMillis() / 3600000 * 3600000;
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        assertEquals(hhmm.format(new Date(hour)), text(R.id.epg_start));
        assertEquals(hhmm.format(new Date(hour + 2 * 3600000)), text(R.id.epg_end));
        // The banner is still shown after 7.5 s and gone by 8.1 s, so it hides somewhere in
        // between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        assertEquals(View.VISIBLE, visibility(R.id.channel_details_layout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, visibility(R.id.channel_details_layout));

        Player released = player();
        // After the restart the new player resumes the same channel, 104.
        liveController.pause().stop().restart().start().resume();
        assertNotSame("the user comes back to a new player", released, player());
        assertEquals(STREAMS + "104.ts", playing());
    }

    @Test
    public void zapsWithDpadAndNumbersAndTogglesMenuWithOkAndBack() throws Exception {
        open();
        assertEquals(View.GONE, visibility(R.id.menu_layout));
        // With two channels, UP moves from 101 to 102 and wraps back to 101, and DOWN from 101
        // wraps to 102.
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(STREAMS + "102.ts", playing());
        assertEquals(1, savedInt("selectedChannelPosition"));
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("wraps to the first", STREAMS + "101.ts", playing());
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("wraps to the last", STREAMS + "102.ts", playing());
        assertEquals(1, savedInt("selectedChannelPosition"));

        press(KeyEvent.KEYCODE_1);
        // A digit is shown at once in input_key; the channel changes only after the entry wait.
        assertEquals("1", text(R.id.input_key));
        settle(4500);
        // Channel number 1 is position 0.
        assertEquals(STREAMS + "101.ts", playing());
        assertEquals(0, savedInt("selectedChannelPosition"));
        assertEquals(View.GONE, visibility(R.id.input_key));
        press(KeyEvent.KEYCODE_7);
        // There is no channel 7, so the message is shown and 101 keeps playing.
        assertEquals("No exist data", text(R.id.input_key));
        settle(4500);
        assertEquals(STREAMS + "101.ts", playing());
        press(KeyEvent.KEYCODE_DPAD_UP);
        // Enters "01" with 500 ms between the digits; 2.5 s after the second digit 102 still plays
        // and 4.5 s after it channel 1 plays.
        press(KeyEvent.KEYCODE_0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        press(KeyEvent.KEYCODE_1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("the second digit starts the wait again", STREAMS + "102.ts", playing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(STREAMS + "101.ts", playing());

        // OK shows the menu, the first BACK hides it, and only a second BACK finishes the
        // activity.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, visibility(R.id.menu_layout));
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, visibility(R.id.menu_layout));
        assertFalse(live.isFinishing());
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(live.isFinishing());
    }

    @Test
    public void searchListsMatchingChannelsAndPlaysThePick() throws Exception {
        open();
        live.findViewById(R.id.btn_search).performClick();
        PopupWindow popup = shadowOf(live.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((SearchView) popup.getContentView().findViewById(R.id.channel_search_view)).setQuery("rep", false);
        ListView results = popup.getContentView().findViewById(R.id.search_rv_channels);
        waitFor(() -> results.getCount() == 2);
        assertEquals("World Report", ((Channel) results.getAdapter().getItem(0)).getName());
        assertEquals("Match Replay", ((Channel) results.getAdapter().getItem(1)).getName());
        results.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a result closes the popup and plays that channel.
        assertFalse(popup.isShowing());
        assertEquals(STREAMS + "104.ts", playing());
        waitFor(() -> served("/live/demo/demo123/104.ts"));
    }

    @Test
    public void channelFavouriteAndLockWithParentalPassword() throws Exception {
        open();
        // Position 1 in News is World Report, stream 102.
        View settings = longPress(R.id.rv_channels, 1);
        Button favorite = settings.findViewById(R.id.btn_favorite);
        Button lock = settings.findViewById(R.id.btn_lock);
        assertEquals("Add to favorites", favorite.getText().toString());
        favorite.performClick();
        settle(200);
        // The favourite is stored in item_settings_table, keyed by the id as text with origin 1,
        // and copied to live_table.
        assertEquals(1, count("SELECT isFavorite FROM item_settings_table WHERE entityId='102' AND origin=1"));
        assertEquals(1, count("SELECT favorite FROM live_table WHERE streamId=102"));
        click(R.id.rv_packages, 0);
        waitFor(() -> names(R.id.rv_channels).equals("World Report"));
        // In the Favorite category, World Report now sits at position 0, and its button reads
        // "Remove from favorites".
        assertEquals("Remove from favorites", ((Button) longPress(R.id.rv_channels, 0).findViewById(R.id.btn_favorite)).getText().toString());
        // Clicks the button from the first popup, which still acts on channel 102.
        favorite.performClick();
        settle(200);
        assertEquals(0, count("SELECT isFavorite FROM item_settings_table WHERE entityId='102' AND origin=1"));
        click(R.id.rv_packages, 0);
        // With its only channel removed, the Favorite list becomes empty.
        waitFor(() -> list(R.id.rv_channels).getCount() == 0);
        click(R.id.rv_packages, 1);
        waitFor(() -> names(R.id.rv_channels).equals("Demo News 24,World Report"));

        longPress(R.id.rv_channels, 1);
        lock.performClick();
        // No password is stored yet, so locking asks for a new one; it needs at least 5 characters
        // and a matching confirmation.
        typePassword("1234", "1234");
        assertEquals("Password must be at least 5 characters", ShadowToast.getTextOfLatestToast());
        typePassword("12345", "54321");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        typePassword("12345", "12345");
        assertEquals("Password saved", ShadowToast.getTextOfLatestToast());
        // With the password saved, a second click performs the lock itself.
        lock.performClick();
        settle(200);
        assertEquals(1, count("SELECT isLocked FROM item_settings_table WHERE entityId='102' AND origin=1"));

        click(R.id.rv_channels, 1);
        // A locked channel asks for the password; a wrong one leaves 101 playing.
        typePassword("00000", null);
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals(STREAMS + "101.ts", playing());
        click(R.id.rv_channels, 1);
        typePassword("12345", null);
        assertEquals(STREAMS + "102.ts", playing());

        assertEquals("Unlock", ((Button) longPress(R.id.rv_channels, 1).findViewById(R.id.btn_lock)).getText().toString());
        lock.performClick();
        // Unlocking also needs the password; after a wrong one the lock stays in live_table.
        typePassword("99999", null);
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("SELECT locked FROM live_table WHERE streamId=102"));
        lock.performClick();
        typePassword("12345", null);
        settle(200);
        // The right password clears the lock in both tables.
        assertEquals(0, count("SELECT isLocked FROM item_settings_table WHERE entityId='102' AND origin=1"));
        assertEquals(0, count("SELECT locked FROM live_table WHERE streamId=102"));
    }

    @Test
    public void categoryOrderAndLockAreSavedAndSurviveTheNextLoad() throws Exception {
        // With a password already stored, the category lock below takes effect with no
        // password-creation dialog.
        AppTestSupport.context().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("user_password", "12345").commit();
        open();
        // Moving Sports (position 2) up gives the order Favorite, Sports, News.
        longPress(R.id.rv_packages, 2).findViewById(R.id.button_up).performClick();
        settle(200);
        assertEquals("Favorite,Sports,News", names(R.id.rv_packages));
        View settings = longPress(R.id.rv_packages, 1);
        assertEquals("Lock", ((Button) settings.findViewById(R.id.btn_lock)).getText().toString());
        settings.findViewById(R.id.btn_lock).performClick();
        settle(200);
        // Category settings are stored under the category id with origin 2.
        assertEquals(1, count("SELECT isLocked FROM item_settings_table WHERE entityId='2' AND origin=2"));

        click(R.id.rv_packages, 1);
        // A wrong password keeps the News channels listed.
        typePassword("00000", null);
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals("Demo News 24,World Report", names(R.id.rv_channels));
        click(R.id.rv_packages, 1);
        typePassword("12345", null);
        waitFor(() -> names(R.id.rv_channels).equals("Sport One,Match Replay"));

        live.finish();
        // Logging in again reloads the lists; the saved order and lock must be applied to the new
        // rows.
        AppTestSupport.login();
        assertEquals(1, count("SELECT locked FROM liveCat_table WHERE categoryId='2'"));
        open();
        assertEquals("Favorite,Sports,News", names(R.id.rv_packages));
        assertTrue(((Category) list(R.id.rv_packages).getAdapter().getItem(1)).isLocked());
        // A category inserted through the view model must be stored in liveCat_table.
        new LiveCatViewModel(AppDatabase.getInstance(AppTestSupport.context()).liveDao())
                .insert(new Category("9", "Kids", null, false, 3));
        assertEquals("a new category is stored", 1, count("SELECT COUNT(*) FROM liveCat_table WHERE categoryId='9'"));
    }

    @Test
    public void tracksButtonOpensTrackDialogOnceTheStreamHasTracks() throws Exception {
        open();
        // The button stays disabled until the stream reports its tracks.
        waitFor(() -> live.findViewById(R.id.track_selector).isEnabled());
        live.findViewById(R.id.track_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(live.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TrackUtils.TrackSelectionDialog));
    }
}
