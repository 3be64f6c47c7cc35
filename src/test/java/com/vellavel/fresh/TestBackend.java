package com.vellavel.fresh;

import org.robolectric.shadows.ShadowLooper;

import standin.backend.BackendServer;

/**
 * Test support: a fresh stand-in backend (seeded state) for each caller, with the app's calls pointed at
 * it through the `fresh.backend` setting, and a wait for the answers to reach the main thread.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server != null) server.stop();
        server = BackendServer.start(0);
        System.setProperty("fresh.backend", server.url());
        return server;
    }

    /** Runs the main looper until the requests in flight have answered (OkGo calls back on it). */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
