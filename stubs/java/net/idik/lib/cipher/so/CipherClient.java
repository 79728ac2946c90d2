// Stand-in for net.idik.lib.cipher.so.CipherClient, the class the Cipher.so Gradle plugin generates from the
// keys kept in native code (not served here). It holds the one key the app reads: url2(), the update-check
// URL, pointed at the stand-in server.
package net.idik.lib.cipher.so;

public final class CipherClient {

    private CipherClient() {
    }

    /** The update-check URL (SplashScreen.checkUpdate and UserSettingsFragment.checkUpdate post name/version to it). */
    public static String url2() {
        // Fixed here; the generated class reads it from native code.
        return "http://tv-server.example:8080/update_check";
    }
}
