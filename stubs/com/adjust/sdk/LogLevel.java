package com.adjust.sdk;

/**
 * Part of the Adjust stand-in (see Adjust).
 */
public enum LogLevel {
    /**
     * Only VERBOSE exists in this stub, while Adjust also has other levels.
     */
    VERBOSE
}
