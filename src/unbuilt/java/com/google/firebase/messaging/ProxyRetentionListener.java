/*
 * A task success listener that ignores the result it receives and records the proxy-retention flag
 * it was built with under the "proxy_retention" key of the preferences returned by a0.e(context).
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyRetentionListener implements com.google.android.gms.tasks.e {
    public final Context context;
    public final boolean proxyRetention;

    public ProxyRetentionListener(Context context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public final void onSuccess(Object obj) {
        Context context = this.context;
        boolean enabled = this.proxyRetention;
        SharedPreferences.Editor editor = a0.e(context).edit();
        editor.putBoolean("proxy_retention", enabled);
        // apply() commits to memory at once but writes to disk asynchronously, so onSuccess
        // returns before the value is persisted.
        editor.apply();
    }
}
