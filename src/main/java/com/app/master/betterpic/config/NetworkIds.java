/*
 * Holds the app's network app id and its four unit ids, which start-up copies into the library's
 * NetworkConfig.
 */
package com.app.master.betterpic.config;

/**
 * Copied into NetworkConfig at startup; the array object is shared.
 */
public class NetworkIds {

    public static String appId = "YOUR_NETWORK_APP_ID";
    public static String[] unitIds = new String[] {
            "YOUR_NETWORK_UNIT_ID_1",
            "YOUR_NETWORK_UNIT_ID_2",
            "YOUR_NETWORK_UNIT_ID_3",
            "YOUR_NETWORK_UNIT_ID_4"
    };
}
