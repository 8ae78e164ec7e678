package com.google.firebase.iid;

/**
 * Stand-in for Firebase's instance id (a sign-in/push service this machine does not have):
 * a() = getInstance, d() = the push token, which is never issued here.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId a() {
        return instance;
    }

    public String d() {
        return null;
    }
}
