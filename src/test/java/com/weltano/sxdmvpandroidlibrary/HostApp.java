package com.weltano.sxdmvpandroidlibrary;

import com.facebook.soloader.SoLoader;
import com.weltano.sxdmvpandroidlibrary.app.MyApplication;

import apiserver.ApiServer;

/**
 * The host's part under Robolectric, before the app's own start runs: SoLoader goes into test
 * mode (this host has no native libraries for Fresco), and a fresh API server replacement is
 * started on a free port with the app's base-URL setting pointed at it.
 */
public class HostApp extends MyApplication {
    public static ApiServer server;

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        if (server != null) {
            server.stop();
        }
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        super.onCreate();
    }
}
