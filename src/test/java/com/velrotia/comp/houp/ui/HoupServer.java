package com.velrotia.comp.houp.ui;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.config2.HoupConfig;

import okhttp3.mockwebserver.MockWebServer;

/**
 * HpDownLoadHelper fixes its URLs from HoupConfig.BASE_URL once, when it is first used in the test JVM: the
 * upgrade server tests share one local server, started by the first of them.
 */
final class HoupServer {
    private static MockWebServer server;

    private HoupServer() {
    }

    static MockWebServer get() throws IOException, InterruptedException {
        if (server == null) {
            server = new MockWebServer();
            server.start();
            HoupConfig.BASE_URL = server.url("/").toString().replaceAll("/$", "");
        }
        // requests that an earlier test left behind
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            continue;
        }
        return server;
    }
}
