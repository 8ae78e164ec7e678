package com.google.firebase.iid;

/**
 * Stand-in for Firebase's instance id (a sign-in/push service this machine does not have): the push
 * token is never issued here.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return null;
    }
}
