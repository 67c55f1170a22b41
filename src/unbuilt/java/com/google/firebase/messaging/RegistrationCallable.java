/*
 * Builds an x on demand. It first obtains the shared PushTokenStore: it reuses the store held by
 * PushTokenStore.instance while that weak reference still resolves, and otherwise creates a store
 * over the "com.google.android.gms.appid" preferences and publishes it. The store is then combined
 * with the snapshot, the context, the executor and a u built from the Firebase, messaging and
 * installations objects.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class RegistrationCallable implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final androidx.compose.runtime.snapshots.j_2 snapshot;
    public final com.google.firebase.g_2 firebase;
    public final FirebaseMessaging messaging;
    public final com.google.firebase.installations.e installations;

    public RegistrationCallable(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor,
            androidx.compose.runtime.snapshots.j_2 snapshot, com.google.firebase.g_2 firebase,
            FirebaseMessaging firebaseMessaging, com.google.firebase.installations.e installations) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.snapshot = snapshot;
        this.firebase = firebase;
        this.messaging = firebaseMessaging;
        this.installations = installations;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.executor;
        androidx.compose.runtime.snapshots.j_2 snapshot = this.snapshot;
        com.google.firebase.g_2 firebase = this.firebase;
        FirebaseMessaging firebaseMessaging = this.messaging;
        com.google.firebase.installations.e installations = this.installations;
        PushTokenStore pushTokenStore = null;
        // Locking on the class makes check-then-create atomic, so concurrent calls share one store
        // instead of each building its own.
        synchronized (PushTokenStore.class) {
            Reference reference = PushTokenStore.instance;
            // A reference that was never set, or whose store has been collected, yields null and
            // leads to creating a fresh store.
            PushTokenStore pushTokenStore2 = reference != null ? (PushTokenStore) reference.get() : null;
            if (pushTokenStore2 == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                PushTokenStore pushTokenStore3 = new PushTokenStore(sharedPreferences, scheduledThreadPoolExecutor);
                // pendingTokens is assigned under the store's own monitor, the same lock
                // peekStoredToken takes, so a later peek sees the assigned queue.
                synchronized (pushTokenStore3) {
                    pushTokenStore3.pendingTokens = com.facebook.drawee.components.a.i(sharedPreferences, scheduledThreadPoolExecutor);
                }
                // Only a weak reference is kept, so the store can be collected once nothing else
                // holds it, and the next call then rebuilds it.
                PushTokenStore.instance = new WeakReference(pushTokenStore3);
                pushTokenStore2 = pushTokenStore3;
            }
            pushTokenStore = pushTokenStore2;
        }
        return new x(snapshot, pushTokenStore, new u(firebase, firebaseMessaging, installations), context, scheduledThreadPoolExecutor);
    }
}
