/*
 * Stand-in for React Native's Callback (react-android is not served by the package registry): a
 * JavaScript function handed to a native method. The host implements it.
 */
package com.facebook.react.bridge;

public interface Callback {

    void invoke(Object... args);
}
