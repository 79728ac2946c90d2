/*
 * Launches the Python HTTP server on local port 8080 at most once per JVM, waits for it to accept
 * connections, and reads back its request log over HTTP from the /__log path.
 */
package com.renridor;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.Scanner;

/** Starts the stand-in IPTV/update server (stubs/iptv_server.py) once per test JVM and reads its request log. */
public final class StandInServer {
    private static Process process;

    private StandInServer() {
    }

    public static synchronized void start() throws Exception {
        // A server already listening on the port is reused, and then no process or shutdown hook
        // is created.
        if (process != null || listening()) {
            return;
        }
        process = new ProcessBuilder("python3", "stubs/iptv_server.py", "--port", "8080",
                "--log", "target/iptv_server.log").inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> process.destroy()));
        // Polls at most 100 times, 100 ms apart, for about ten seconds; start returns normally
        // even if the port never opens.
        for (int i = 0; i < 100 && !listening(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean listening() {
        try (Socket ignored = new Socket("127.0.0.1", 8080)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The requests the server has served so far. */
    public static String log() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/__log").openConnection();
        // The \A delimiter makes next() return the whole body as one token; an empty body has no
        // token, so an empty string is returned.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
