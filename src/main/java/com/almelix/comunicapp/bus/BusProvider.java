package com.almelix.comunicapp.bus;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Holds the one Otto bus that screens and services post their messages on.
 */
public final class BusProvider {

    /**
     * ThreadEnforcer.ANY lets register and post run on any thread; subscribers are called on the
     * posting thread.
     */
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
