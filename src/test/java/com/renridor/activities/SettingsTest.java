/*
 * Drives the settings screen through Robolectric the way a user would. Each test starts logged in
 * through AppTestSupport, opens SettingsActivity from the home menu, and usually switches to the
 * user-settings page before pressing buttons. The helpers share the settings field, so open() must
 * run before click(int), type or openUserSettings. Results are read back from the "user_info"
 * shared preferences, the toast and dialog shadows, database row counts and the queue of started
 * activities. The tests cover the parental password rules, the run-on-startup flag with its boot
 * receiver, the update download and its completion broadcast, and the reset flow back to
 * activation.
 */
package com.renridor.activities;

import static com.renridor.AppTestSupport.count;
import static com.renridor.AppTestSupport.settle;
import static com.renridor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.renridor.AppTestSupport;
import com.renridor.R;
import com.renridor.StandInServer;
import com.renridor.fragment.UserInfoFragment;
import com.renridor.fragment.UserSettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The address the update check must hand to DownloadManager; it is compared with the queued
     * request's URI after the update dialog is accepted.
     */
    private static final String APK = "http://tv-server.example:8080/downloads/quickplayer-3.2.apk";

    /**
     * Set by open(); the helpers that look views up by id read it, so calling them first throws a
     * NullPointerException.
     */
    private SettingsActivity settings;

    @Before
    public void setUp() throws Exception {
        // login runs after setUp in every test, so the user-info page has the demo account to
        // show.
        AppTestSupport.setUp();
        AppTestSupport.login();
    }

    /** Home menu → Settings, as a user does; shows the user-info page. */
    private void open() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers exist before the menu entry is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lil_settings).performClick();
        // settle runs before the started queue is read, so a start posted by the click is already
        // in it.
        settle(100);
        // The assert checks that this start is the settings screen, and SettingsActivity is then
        // built from that same intent so any extras from the menu reach it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /** Picks the user-settings item of the navigation. */
    private void openUserSettings() {
        NavigationView navigation = settings.findViewById(R.id.settings_navigation);
        // performIdentifierAction fires the navigation's item listener as a tap would; idling the
        // main looper then runs whatever that posted, such as a fragment change, before the
        // container is inspected.
        navigation.getMenu().performIdentifierAction(R.id.menu_user_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view, then lets ButterKnife's debouncer re-arm. */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // The id is resolved only inside the settings activity, so views of a dialog must go
        // through click(View) instead.
        click(settings.findViewById(id));
    }

    /**
     * The text is set directly with no key events; only text-change listeners see it, and the
     * button click is what makes the screen read the field.
     */
    private void type(int id, String text) {
        ((EditText) settings.findViewById(id)).setText(text);
    }

    private static SharedPreferences prefs() {
        // Every assertion on the parental password, the startup flag and the account reads from
        // this file.
        return AppTestSupport.context().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    private static String text(Dialog dialog, int id) {
        // The view is looked up in the dialog's own window, because its custom layout holds these
        // ids and the activity does not.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Intent lastStarted() {
        // Returns the oldest start still queued, or null, and then empties the queue, so a call
        // before an action discards earlier starts and a call after it returns the first start
        // that action made.
        Application app = (Application) AppTestSupport.context();
        Intent last = shadowOf(app).getNextStartedActivity();
        // The loop body is empty; each call removes one more entry until none are left.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop older starts
        }
        return last;
    }

    @Test
    public void userInfoShowsTheSavedAccountAndNavigationOpensUserSettings() throws Exception {
        open();
        // The user-info fragment is the page shown right after opening, before any navigation.
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof UserInfoFragment);
        assertEquals("Username: demo", ((TextView) settings.findViewById(R.id.tv_user_info_username)).getText().toString());
        // The expiry is shown in day/month/year form from the account saved at login.
        assertEquals("Expires: 31/12/2030", ((TextView) settings.findViewById(R.id.tv_user_info_exp_date)).getText().toString());
        assertEquals("Welcome to the QuickPlayer demo server",
                ((TextView) settings.findViewById(R.id.tv_user_info_message)).getText().toString());
        openUserSettings();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof UserSettingsFragment);
    }

    @Test
    public void parentalPasswordIsSavedOnlyWhenTheRulesHold() throws Exception {
        open();
        openUserSettings();
        // The old-password field stays hidden while no parental password is saved.
        assertEquals("no old password asked at first", View.GONE, settings.findViewById(R.id.et_old_password).getVisibility());
        // Each row holds the new password, its confirmation and the expected toast: empty, then 4
        // characters against a minimum of 5, then a mismatch. None of them may store the key.
        String[][] refused = {{"", "", "Password cannot be empty"}, {"1234", "1234", "Password must be at least 5 characters"},
                {"12345", "54321", "Passwords do not match"}};
        for (String[] c : refused) {
            type(R.id.et_new_password, c[0]);
            type(R.id.et_confirm_password, c[1]);
            click(R.id.btn_save_password);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // contains is used rather than getString, so even an empty stored value fails.
            assertFalse(prefs().contains("user_password"));
        }
        type(R.id.et_new_password, "12345");
        type(R.id.et_confirm_password, "12345");
        click(R.id.btn_save_password);
        assertEquals("Password saved", ShadowToast.getTextOfLatestToast());
        assertEquals("12345", prefs().getString("user_password", ""));
        // Once a password exists the old-password field appears, and later changes must supply it.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.et_old_password).getVisibility());

        type(R.id.et_old_password, "00000");
        type(R.id.et_new_password, "67890");
        type(R.id.et_confirm_password, "67890");
        click(R.id.btn_save_password);
        // The old password "00000" is refused, and the stored "12345" stays.
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals("12345", prefs().getString("user_password", ""));
        // Only the old field is retyped; the new and confirm fields still hold "67890", so this
        // click replaces "12345" with "67890".
        type(R.id.et_old_password, "12345");
        click(R.id.btn_save_password);
        assertEquals("67890", prefs().getString("user_password", ""));
    }

    @Test
    public void runOnStartupCheckBoxDecidesWhetherBootStartsSplashScreen() throws Exception {
        open();
        openUserSettings();
        CheckBox box = settings.findViewById(R.id.cb_run_on_start);
        // The box is checked by default after the activation done by login.
        assertTrue("activation turns it on", box.isChecked());
        // Empties the start queue, so the boot start is the only one seen below.
        lastStarted();
        Application app = (Application) AppTestSupport.context();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // idleFor advances the looper clock. Nothing has started at 3400 ms, and at 3400 + 200 =
        // 3600 ms the splash is up, which pins the boot delay between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertNull("not before 3.5 s", shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent started = lastStarted();
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
        // The start comes from a receiver rather than an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        click(box);
        // The default passed here is true, so the check also fails when the key was never written.
        assertFalse(prefs().getBoolean("runOnStartUp", true));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // 5000 ms is well past the 3600 ms used above, so an empty queue means the boot was
        // ignored, not just delayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(app).getNextStartedActivity());
        click(box);
        // The default passed here is false, so re-checking the box must store true explicitly.
        assertTrue(prefs().getBoolean("runOnStartUp", false));
    }

    @Test
    public void updateCheckDownloadsTheNewVersionAndOpensItWhenComplete() throws Exception {
        open();
        openUserSettings();
        click(R.id.btn_check_update);
        // The test waits for the dialog instead of asserting at once, because the dialog appears
        // only after the server's reply.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        // The server log records the method and path of each request, which shows the check went
        // out as a POST.
        assertTrue(StandInServer.log().contains("POST /update_check"));
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        assertEquals("Update available", text(dialog, R.id.dialog_title));
        // The button is clicked without idling, so the dialog must close within the click itself.
        dialog.findViewById(R.id.yes_button).performClick();
        assertFalse(dialog.isShowing());

        DownloadManager manager = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowManager = shadowOf(manager);
        // Accepting the dialog must enqueue exactly one download.
        assertEquals(1, shadowManager.getRequestCount());
        long id;
        // An unfiltered query returns every queued download; with only one, the first row holds
        // its id.
        try (Cursor queued = manager.query(new DownloadManager.Query())) {
            queued.moveToFirst();
            id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        DownloadManager.Request request = shadowManager.getRequest(id);
        assertEquals(APK, shadowOf(request).getUri().toString());
        // the system download finishes into the public Download directory (the FileProvider's external-path root)
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/update.apk");
        // The destination is set as the system would, so the completion code finds the file at
        // Download/update.apk under external storage.
        request.setDestinationUri(Uri.fromFile(apk));
        // Marks the download successful, which is the status the completion handling will read for
        // this id.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Drains older starts, so the next start read is the one the completion caused.
        lastStarted();
        // the system's completion broadcast; a device hands a receiver that an activity registered that activity as context
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // Exactly one receiver must be registered for the completion action.
        List<BroadcastReceiver> receivers = shadowOf(settings.getApplication()).getReceiversForIntent(complete);
        assertEquals(1, receivers.size());
        // onReceive is called directly instead of sendBroadcast, so the context passed in can be
        // the activity.
        receivers.get(0).onReceive(settings, complete);
        // After one completion the receiver must have unregistered itself, so a second broadcast
        // reaches nothing.
        assertFalse("receives once", shadowOf(settings.getApplication()).hasReceiverForIntent(complete));

        Intent view = lastStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file under external Download is exposed through the provider's authority with the
        // "download" path name, not as a file URI.
        assertEquals("content://com.renridor.provider/download/update.apk", view.getData().toString());
        // The settings screen finishes after handing the package to the viewer.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void splashUpdateButtonDialogCancelClosesUpdateDownloads() throws Exception {
        // Built without login or granted permissions; only the update button and its dialog are
        // exercised.
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        click(screen.findViewById(R.id.update_btn));
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        assertEquals("A new version is available. Do you want to update?", text(dialog, R.id.dialog_text));
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        // Cancel must enqueue nothing.
        assertEquals(0, downloads.getRequestCount());

        click(screen.findViewById(R.id.update_btn));
        // The first dialog stays the latest one until the second click shows a new instance, so
        // the wait compares identity.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != dialog);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        assertEquals(1, downloads.getRequestCount());
        // The loading view is shown once the download is queued.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void resetAsksTheParentalPasswordThenClearsEverythingAndShowsActivation() throws Exception {
        // commit writes synchronously, so the parental password exists before the screen is built.
        prefs().edit().putString("user_password", "12345").commit();
        open();
        openUserSettings();
        click(R.id.btn_reset_app);
        // Reset first opens a dialog asking for the parental password.
        Dialog ask = ShadowAlertDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.password)).setText("00000");
        click(ask.findViewById(R.id.enter_password));
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        // A wrong password closes the ask dialog without opening another, so it is still the
        // latest dialog.
        assertTrue(ShadowAlertDialog.getLatestDialog() == ask && !ask.isShowing());

        click(R.id.btn_reset_app);
        ask = ShadowAlertDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.password)).setText("12345");
        click(ask.findViewById(R.id.enter_password));
        Dialog confirm = ShadowAlertDialog.getLatestDialog();
        assertEquals("Reset app", text(confirm, R.id.dialog_title));
        // Cancelling the confirmation leaves the account and the 4 live rows saved by login
        // untouched.
        click(confirm.findViewById(R.id.cancel_button));
        assertFalse(confirm.isShowing());
        assertEquals("demo", prefs().getString("username", ""));
        assertEquals(4, count("SELECT count(*) FROM live_table"));

        click(R.id.btn_reset_app);
        ask = ShadowAlertDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.password)).setText("12345");
        click(ask.findViewById(R.id.enter_password));
        // Drains the queue so the splash start after the reset is the one read below.
        lastStarted();
        click(ShadowAlertDialog.getLatestDialog().findViewById(R.id.yes_button));
        // Both the account credentials and the parental password must be gone.
        for (String key : new String[]{"username", "password", "user_password"}) {
            assertFalse(key, prefs().contains(key));
        }
        // Every one of these seven tables must be empty after the reset.
        for (String table : new String[]{"live_table", "liveCat_table", "vod_table", "vodCat_table", "series_table",
                "seriesCat_table", "item_settings_table"}) {
            assertEquals(table, 0, count("SELECT count(*) FROM " + table));
        }
        Intent splash = lastStarted();
        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
        // The splash screen is built from the started intent and given its permissions, so it can
        // reach the activation form.
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class, splash).setup().get();
        AppTestSupport.grantPermissions(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activation_layout).getVisibility());
    }
}
