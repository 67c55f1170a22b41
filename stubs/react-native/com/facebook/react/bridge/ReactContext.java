/*
 * Stand-in for React Native's ReactContext (react-android is not served by the package registry):
 * only the members this app's modules call. The host sets the activity that is in front.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The Android context the JavaScript host hands to native modules and views.
 */
public class ReactContext extends ContextWrapper {

    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** The activity in front, or null when the host has none. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** Called by the host when its activity comes to the front. */
    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
    }
}
