/*
 * Holds one Otto Bus for the whole app. new Bus() requires posting and registering on the main
 * thread.
 */
package com.demo.support.utils;

import com.squareup.otto.Bus;

/** The app's single Otto bus. */
public final class BusProvider {
    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
