/*
 * Stand-in for React Native's ViewManager (react-android is not served by the package registry): a
 * native view type the JavaScript side places by name.
 */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    public abstract T createViewInstance(ThemedReactContext reactContext);
}
