package com.adjust.sdk;

/**
 * Part of the Adjust stand-in (see Adjust): never handed out here.
 */
public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
}
