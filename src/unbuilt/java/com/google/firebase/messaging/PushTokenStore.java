/*
 * A process-wide token store, shared through a weak reference, whose queue of stored entries is
 * read under that queue's own lock. peekStoredToken parses the head entry into a t without
 * removing it, and returns null when the queue is empty or the entry is malformed.
 */
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class PushTokenStore {
    public static WeakReference instance;
    public final ScheduledThreadPoolExecutor executor;
    /**
     * Assigned after construction, under this object's monitor, by RegistrationCallable;
     * peekStoredToken dereferences it, so it must be set before the first peek.
     */
    public com.facebook.drawee.components.a pendingTokens;

    public PushTokenStore(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.executor = scheduledThreadPoolExecutor;
    }

    public synchronized t peekStoredToken() {
        com.facebook.drawee.components.a queue = this.pendingTokens;
        String entry;
        synchronized ((ArrayDeque) queue.e_2) {
            entry = (String) ((ArrayDeque) queue.e_2).peek();
        }
        Pattern pattern = t.d;
        boolean empty = TextUtils.isEmpty(entry);
        t token = null;
        if (!empty) {
            // Stored entries consist of two parts separated by "!".
            String[] parts = entry.split("!", -1);
            // split with limit -1 keeps trailing empty parts, so "a!" yields ["a", ""] and is
            // accepted, while "a!b!c" yields three parts and gives null.
            if (parts.length == 2) {
                token = new t(parts[0], parts[1]);
            }
        }
        return token;
    }
}
