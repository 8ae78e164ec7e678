package com.adjust.sdk;

/**
 * Part of the Adjust stand-in (see Adjust).
 */
public class AdjustEvent {
    final String eventToken;

    /**
     * This stub accepts any token, while Adjust checks it.
     */
    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
