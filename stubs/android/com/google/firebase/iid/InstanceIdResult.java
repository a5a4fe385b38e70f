/*
 * Stand-in for Firebase Instance ID's result (the push service can't be had here).
 */
package com.google.firebase.iid;

/**
 * Stand-in for Firebase Instance ID's result (the push service can't be had here): the device's
 * push token.
 */
public interface InstanceIdResult {
    String getToken();
}
