/*
 * Stand-in for React Native's ReactApplicationContext (react-android is not served by the package
 * registry): the context a package gets when the host builds its modules.
 */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context);
    }
}
