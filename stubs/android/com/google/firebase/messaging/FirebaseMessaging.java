/*
 * Stand-in for Firebase Cloud Messaging's client (the push service can't be had here).
 */
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for Firebase Cloud Messaging's client (the push service can't be had here): one
 * instance per app, holding the auto-init setting that MainPageActivity turns on.
 */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enable) {
    }
}
