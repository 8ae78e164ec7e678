package com.google.android.gms.ads;

/**
 * Part of the Google Mobile Ads stand-in (see MobileAds).
 */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
