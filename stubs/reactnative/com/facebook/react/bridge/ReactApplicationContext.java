/*
 * Stand-in for React Native's bridge (com.facebook.react:react-android is not served by the package
 * registry): only the members the app's native modules call. There is no JavaScript host here; a
 * module is created with this context by whoever plays the host (a test, the start command).
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The application context handed to native modules.
 */
public class ReactApplicationContext extends ContextWrapper {

    public ReactApplicationContext(Context context) {
        super(context);
    }
}
