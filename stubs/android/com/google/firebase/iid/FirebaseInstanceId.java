/*
 * Stand-in for Firebase Instance ID (the push service can't be had here): a push token made on the device.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Stand-in for Firebase Instance ID (the push service can't be had here): the push token is made
 * on the device, once per process, from random bytes, and handed out through a completed Task of
 * the real play-services-tasks, whose listeners run on the main thread.
 */
public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (token == null) {
            token = new BigInteger(256, new SecureRandom()).toString(36);
        }
        String current = token;
        return Tasks.forResult(() -> current);
    }
}
