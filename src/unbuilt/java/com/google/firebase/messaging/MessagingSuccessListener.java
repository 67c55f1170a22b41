/*
 * Success listener whose mode sets how a result is handled for a FirebaseMessaging instance: mode
 * 0 expects a CloudMessage, mode 1 ignores the result and calls a0.k, and other modes expect an x.
 */
package com.google.firebase.messaging;

import com.google.android.gms.cloudmessaging.CloudMessage;

public final class MessagingSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {

    public final FirebaseMessaging messaging;

    public final int mode;

    public MessagingSuccessListener(FirebaseMessaging messaging, int mode) {
        this.mode = mode;
        this.messaging = messaging;
    }

    @Override
    public final void onSuccess(Object obj) {
        int mode = this.mode;
        FirebaseMessaging messaging = this.messaging;
        switch (mode) {
            case 0:
                CloudMessage cloudMessage = (CloudMessage) obj;
                // A null message is ignored, so neither a0.h nor g runs.
                if (cloudMessage != null) {
                    a0.h(cloudMessage.getIntent());
                    messaging.g();
                    return;
                }
                return;
            case 1:
                a0.k(messaging.b_2, messaging.c, messaging.i());
                return;
            default:
                x tokenRefreshTask = (x) obj;
                // c is called only when f.l() is true; otherwise the x is dropped.
                if (messaging.f.l()) {
                    tokenRefreshTask.c();
                    return;
                }
        }
    }
}
