package com.quavifen.talent;

import com.quavifen.backend.BackendServer;
import com.quavifen.libnetwork.HttpHelper;

import java.io.IOException;

/**
 * Starts the backend stand-in on a free port and points the app's one setting at it.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() throws IOException {
        BackendServer server = BackendServer.start(0);
        System.setProperty(HttpHelper.SERVER_PROPERTY, server.url());
        return server;
    }
}
