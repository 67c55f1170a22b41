/*
 * Listener that ignores the event it receives and, only when owner.l() returns true, calls j on
 * the owner's e field cast to FirebaseMessaging.
 */
package com.google.firebase.messaging;

public final class DataCollectionListener implements com.google.firebase.events.b {

    public final androidx.compose.ui.graphics.layer.a owner;

    public DataCollectionListener(androidx.compose.ui.graphics.layer.a owner) {
        this.owner = owner;
    }

    @Override
    public final void a(com.google.firebase.events.a event) {
        androidx.compose.ui.graphics.layer.a owner = this.owner;
        if (owner.l()) {
            ((FirebaseMessaging) owner.e).j();
        }
    }
}
