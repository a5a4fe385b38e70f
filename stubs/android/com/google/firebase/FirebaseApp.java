/*
 * Stand-in for Firebase's FirebaseApp (Firebase's push service can't be had here).
 */
package com.google.firebase;

/**
 * Stand-in for Firebase's FirebaseApp (Firebase's push service can't be had here): the one
 * default app that MainPageActivity hands to FirebaseMessaging.
 */
public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
