/*
 * Tests SplashScreen's activation flow. Each test runs after AppTestSupport.setUp, builds the
 * screen through start(), and then types credentials or presets saved ones in the "user_info"
 * preferences. A successful login is judged by the activity finishing, a single MainActivity
 * start, the saved account values and row counts in each list table; a refused one by the message
 * and the form coming back. Network state is switched through the ConnectivityManager shadow
 * followed by a CONNECTIVITY_ACTION broadcast.
 */
package com.renridor.activities;

import static com.renridor.AppTestSupport.count;
import static com.renridor.AppTestSupport.firstString;
import static com.renridor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renridor.AppTestSupport;
import com.renridor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    private SplashScreen start() {
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Every test goes through start(), so the screen always has its permissions granted right
        // after setup.
        AppTestSupport.grantPermissions(screen);
        return screen;
    }

    private void activate(SplashScreen screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.username_editText)).setText(user);
        ((EditText) screen.findViewById(R.id.password_editText)).setText(password);
        // No looper idling follows the click; the results arrive later, which is why callers use
        // waitFor.
        screen.findViewById(R.id.activate_btn).performClick();
    }

    private static SharedPreferences prefs() {
        return AppTestSupport.context().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    @Test
    public void activationSavesTheAccountLoadsAllListsAndOpensHome() throws Exception {
        SplashScreen screen = start();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activation_layout).getVisibility());
        assertEquals(screen.getString(R.string.activation_type),
                ((TextView) screen.findViewById(R.id.activation_message)).getText().toString());

        activate(screen, "demo", "demo123");
        ShadowActivity shadow = shadowOf(screen);
        // Finishing marks the end of activation; all the checks below read what it left behind.
        waitFor(screen::isFinishing);

        // Exactly one MainActivity start, so a repeated callback must not open home twice.
        assertEquals("MainActivity opens once", 1, AppTestSupport.startedCount(shadow, MainActivity.class));
        assertEquals("demo", prefs().getString("username", ""));
        assertEquals("31/12/2030", prefs().getString("exp_date", ""));
        // The expiry is also kept as a raw number string, separate from the formatted date.
        assertEquals("1924905600", prefs().getString("exp_date_long", ""));
        // Ordered by orderId then id, the first live category has id "-1", ahead of the categories
        // loaded from the server.
        assertEquals("-1", firstString("SELECT categoryId FROM liveCat_table ORDER BY orderId, id"));
        assertEquals(3, count("SELECT count(*) FROM liveCat_table"));
        assertEquals(4, count("SELECT count(*) FROM live_table"));
        assertEquals(4, count("SELECT count(*) FROM vod_table"));
        assertEquals(2, count("SELECT count(*) FROM vodCat_table"));
        assertEquals(3, count("SELECT count(*) FROM series_table"));
        assertEquals(2, count("SELECT count(*) FROM seriesCat_table"));
    }

    @Test
    public void savedCredentialsLogInByThemselves() throws Exception {
        // Credentials saved before the screen starts make it fill the fields and log in with no
        // click.
        prefs().edit().putString("username", "demo").putString("password", "demo123").commit();
        SplashScreen screen = start();
        assertEquals("demo", ((EditText) screen.findViewById(R.id.username_editText)).getText().toString());
        assertEquals("demo123", ((EditText) screen.findViewById(R.id.password_editText)).getText().toString());
        // Loading is shown and the form hidden as soon as setup finishes.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.activation_layout).getVisibility());

        waitFor(screen::isFinishing);
        assertEquals("MainActivity opens once", 1, AppTestSupport.startedCount(shadowOf(screen), MainActivity.class));
        assertEquals(4, count("SELECT count(*) FROM vod_table"));
    }

    @Test
    public void refusedLoginsShowTheMessageAndTheFormAgain() throws Exception {
        SplashScreen screen = start();
        // Each row holds the username, the password and the message the screen must show.
        String[][] cases = {{"demo", "wrong", "Wrong username or password"},
                {"expired", "expired123", "Your account is expired"},
                {"disabled", "disabled123", "Your account is disabled"}};
        for (String[] c : cases) {
            activate(screen, c[0], c[1]);
            // The form hides right after the click, then returns once the refusal comes back.
            assertEquals(View.GONE, screen.findViewById(R.id.activation_layout).getVisibility());
            waitFor(() -> screen.findViewById(R.id.activation_layout).getVisibility() == View.VISIBLE);
            assertEquals(c[2], ((TextView) screen.findViewById(R.id.activation_message)).getText().toString());
            assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
        }
        assertFalse(screen.isFinishing());
        // No refusal saves an account, and no MainActivity start happens.
        assertEquals("", prefs().getString("username", ""));
        assertEquals(0, AppTestSupport.startedCount(shadowOf(screen), MainActivity.class));
    }

    @Test
    public void withoutNetworkTheNotOnlineMessageShowsUntilItComesBack() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) AppTestSupport.context()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network reads as offline; the original value is kept so it can be
        // restored.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashScreen screen = start();
        TextView message = screen.findViewById(R.id.activation_message);
        assertEquals("No internet connection", message.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.activation_layout).getVisibility());

        shadowOf(manager).setActiveNetworkInfo(online);
        // After restoring the network, the broadcast is what the screen must react to by showing
        // the form with the activation prompt.
        AppTestSupport.context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> screen.findViewById(R.id.activation_layout).getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.activation_type), message.getText().toString());
    }
}
