package com.renridor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

/**
 * The app's saved settings (preference file "user_info", opened by the splash screen) and the account in use.
 */
public class AppSettings {

    public static SharedPreferences preferences;

    public static SharedPreferences.Editor editor;

    /** The account the server requests are made with. */
    public static String username;

    public static String password;

    /**
     * Converts density-independent pixels to pixels.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
