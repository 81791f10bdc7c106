/*
 * A bus message telling a listener to show or hide a progress indicator; the flag is fixed when
 * the message is built.
 */
package com.almelix.comunicapp.bus.models;

public class ProgressBarState {
    private boolean enabled;

    public ProgressBarState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
