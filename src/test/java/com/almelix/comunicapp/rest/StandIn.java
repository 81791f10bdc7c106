package com.almelix.comunicapp.rest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.almelix.comunicapp.stubs.webservice.WebServiceStandIn;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One web-service stand-in for all the tests: RetroClient is a singleton that keeps the first
 * endpoint it reads, so the server is started, and the endpoint set, once.
 */
final class StandIn {

    private static WebServiceStandIn server;

    static synchronized WebServiceStandIn server() throws Exception {
        if (server == null) {
            server = WebServiceStandIn.start(0);
            System.setProperty("comunicapp.host", server.url());
        }
        return server;
    }

    /** Idles the main looper, where Retrofit calls back, until the reference is set (10 s at most). */
    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }
}
