package com.adjust.sdk;

import android.content.Context;

/**
 * Part of the Adjust stand-in (see Adjust): holds what the app sets, for Adjust.onCreate's log.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private final String appToken;
    private final String environment;
    private LogLevel logLevel;
    private boolean appSecretSet;

    /**
     * Adjust checks the token and environment and reads context and allowSuppressLogLevel, but
     * this stub keeps any values and ignores those two arguments.
     */
    public AdjustConfig(Context context, String appToken, String environment, boolean allowSuppressLogLevel) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
    }

    public void setReadMobileEquipmentIdentity(boolean read) {
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        appSecretSet = true;
    }

    @Override
    public String toString() {
        return "appToken=" + appToken + " environment=" + environment + " logLevel=" + logLevel + " appSecret=" + (appSecretSet ? "set" : "unset");
    }
}
