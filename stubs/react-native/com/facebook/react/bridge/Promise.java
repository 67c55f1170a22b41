/*
 * Stand-in for React Native's Promise (react-android is not served by the package registry): how a
 * native module answers an asynchronous call. The host implements it.
 */
package com.facebook.react.bridge;

public interface Promise {

    void resolve(Object value);
}
