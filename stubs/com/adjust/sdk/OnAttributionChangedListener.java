package com.adjust.sdk;

/**
 * Part of the Adjust stand-in (see Adjust): never called here, no attribution arrives.
 */
public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
