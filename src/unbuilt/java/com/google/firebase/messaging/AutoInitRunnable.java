/*
 * Runnable whose mode picks the work done on a FirebaseMessaging instance: mode 0 calls j only if
 * f.l() is true, and any other mode hands the context, c and i() to a0, then calls g if i() is
 * true.
 */
package com.google.firebase.messaging;

import android.content.Context;

public final class AutoInitRunnable implements Runnable {

    public final FirebaseMessaging messaging;

    public final int mode;

    public AutoInitRunnable(FirebaseMessaging messaging, int mode) {
        this.mode = mode;
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FirebaseMessaging messaging = this.messaging;
        switch (mode) {
            case 0:
                if (messaging.f.l()) {
                    messaging.j();
                    return;
                }
                return;
            default:
                Context context = messaging.b_2;
                a0.f(context);
                a0.k(context, messaging.c, messaging.i());
                // i is called a second time here; the value already passed to a0.k is not reused.
                if (messaging.i()) {
                    messaging.g();
                    return;
                }
        }
    }
}
