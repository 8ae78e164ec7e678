/*
 * Keys, ids and an enabled flag that copyAdConfig copies one by one into the same-named KeyConfig
 * fields before AdLib.init; enabledFlag is a String, not a boolean.
 */
package com.app.master.betterpic.config;

public class AppKeys {

    public static String primaryKey = "YOUR_PRIMARY_KEY";
    public static String secondaryKey = "YOUR_SECONDARY_KEY";
    public static String tertiaryKey = "YOUR_TERTIARY_KEY";
    public static String enabledFlag = "1";
    public static String firstId = "YOUR_FIRST_ID";
    public static String secondId = "YOUR_SECOND_ID";
    public static String thirdId = "YOUR_THIRD_ID";
    public static String fourthId = "YOUR_FOURTH_ID";
    public static String fifthKey = "YOUR_FIFTH_KEY";
}
