/*
 * Shares one in-process backend across all tests in the JVM and helps drive network code from
 * Robolectric tests. start creates the server lazily from the stubs data file, on the port given
 * in the backend.url system property. goOffline points the app's client at an unused local port.
 * idleUntil pumps the main looper, where network answers are delivered, until a condition holds.
 */
package com.pellenex.livecricketmatch;

import backend.BackendServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads2.ApiClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Starts the backend stand-in once, on the port of the backend.url setting. */
public final class TestBackend {
    /**
     * Stays alive across tests, so data that one test adds, such as users and payments, stays
     * there for the next unless that test removes it.
     */
    public static BackendServer server;

    /**
     * Synchronized so that two callers cannot each create a server on the same port.
     */
    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            // Only the port of backend.url is used, and URI.getPort returns -1 when the URL has
            // none.
            int port = URI.create(System.getProperty("backend.url")).getPort();
            server = new BackendServer("stubs/backend/data.json", port);
        }
        return server;
    }

    /** Points the app's client at a port nobody listens on, so every request fails; clear ApiClient.instance after. */
    public static void goOffline() throws IOException {
        // Port 0 makes the OS pick a free port, and closing the socket at the end of the try block
        // leaves no listener on it, so connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            ApiClient.instance = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + socket.getLocalPort() + "/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive there). */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds without throwing, so callers must assert the condition
        // themselves afterwards.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs any callbacks posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
