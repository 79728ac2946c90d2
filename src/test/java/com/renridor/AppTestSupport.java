package com.renridor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.renridor.database.AppDatabase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** What the tests share: the stand-in server, a clean database per test, waiting for async work. */
public final class AppTestSupport {
    /**
     * grantPermissions grants exactly these permissions and sizes its results array to match.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private AppTestSupport() {
    }

    /** Starts the server and forgets the database singleton of an earlier test. */
    public static void setUp() throws Exception {
        // Sends Robolectric log output to stdout, so app logs appear in the test output.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StandInServer.start();
        // AppDatabase keeps its singleton in the static INSTANCE field. Clearing it by reflection
        // makes the next getInstance build the database afresh.
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user grants the permissions SplashScreen asks for. */
    public static void grantPermissions(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int[] granted = new int[PERMISSIONS.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Delivers the grant to the activity directly, as the result for request code 1.
        activity.onRequestPermissionsResult(1, PERMISSIONS, granted);
    }

    /** Activates the stand-in server's Active account through SplashScreen, as a user does; returns once home opened. */
    public static void login() throws Exception {
        com.renridor.activities.SplashScreen screen =
                org.robolectric.Robolectric.buildActivity(com.renridor.activities.SplashScreen.class).setup().get();
        grantPermissions(screen);
        ((android.widget.EditText) screen.findViewById(R.id.username_editText)).setText("demo");
        ((android.widget.EditText) screen.findViewById(R.id.password_editText)).setText("demo123");
        screen.findViewById(R.id.activate_btn).performClick();
        waitFor(screen::isFinishing);
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds (network, Room and Rx work other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 300 rounds of 50 ms looper time plus a 50 ms sleep: about 15 s of looper time, and at
        // least 15 s of wall time, before it fails.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives background threads real time to work; idleFor alone moves only the
            // looper clock.
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets queued work run for a while. */
    public static void settle(long millis) throws InterruptedException {
        // Rounds up to whole 50 ms steps: settle(120) runs 3 steps.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // A final idle runs whatever the last step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many times the activity was started (drains the started-activities list). */
    public static int startedCount(org.robolectric.shadows.ShadowActivity shadow, Class<?> activity) {
        int n = 0;
        // Reading pops each intent, so a second call counts only the starts made since the first.
        for (android.content.Intent i = shadow.getNextStartedActivity(); i != null; i = shadow.getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) {
                n++;
            }
        }
        return n;
    }

    public static int count(String sql) {
        // Reads through the app's own open helper, so it sees what the DAOs wrote.
        try (Cursor c = AppDatabase.getInstance(context()).getOpenHelper().getReadableDatabase().query(sql)) {
            // -1 means the query returned no row, not a count of -1.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    public static String firstString(String sql) {
        try (Cursor c = AppDatabase.getInstance(context()).getOpenHelper().getReadableDatabase().query(sql)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
