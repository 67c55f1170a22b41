/*
 * Runs one of two tasks chosen by the kind in a, which each constructor fixes. Kind 0 forwards the
 * processor, work id and flag to Processor.b. Kind 1 updates the notification delegate for the
 * app's context and then completes the given task with null.
 */
package androidx.work.impl;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.gms.internal.ads.du1;
import com.google.firebase.messaging.a0;

public final class a implements Runnable {
    /**
     * Kind selector: 1 from the Context constructor and 0 from the Processor constructor; run()
     * casts c and d back to the matching types by kind.
     */
    public final int a;
    public final Object c;
    public final boolean b;
    public final Object d;

    public a(Context context, boolean enabled, com.google.android.gms.tasks.i_2 completion) {
        this.a = 1;
        this.c = context;
        this.b = enabled;
        this.d = completion;
    }

    @Override
    public final void run() {
        boolean priority;
        switch (this.a) {
            case 0:
                Processor.b((Processor) this.c, (WorkGenerationalId) this.d, this.b);
                return;
            default:
                priority = this.b;
                Context prev = (Context) this.c;
                com.google.android.gms.tasks.i_2 completion = (com.google.android.gms.tasks.i_2) this.d;
                try {
                    // only a call made under the app's own uid may change the notification delegate
                    int uid = Binder.getCallingUid();
                    int applicationUid = prev.getApplicationInfo().uid;
                    boolean sameUid = uid == applicationUid;
                    if (!sameUid) {
                        StringBuilder sb = new StringBuilder("error configuring notification delegate for package ");
                        sb.append(prev.getPackageName());
                        Log.e("FirebaseMessaging", sb.toString());
                        return;
                    }
                    // The initialized flag is written only after the uid check passes, and apply()
                    // saves it asynchronously.
                    SharedPreferences sharedPreferences = a0.e(prev);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager systemService = prev.getSystemService(NotificationManager.class);
                    // When b is true, du1.q is applied to the manager; when false, du1.B runs only
                    // if the current delegate is com.google.android.gms, so a delegate set by any
                    // other package is left alone.
                    if (priority) {
                        du1.q(systemService);
                    } else {
                        if ("com.google.android.gms".equals(systemService.getNotificationDelegate())) {
                            du1.B(systemService);
                        }
                    }
                    return;
                } finally {
                    completion.d(null);
                }
        }
    }

    public a(Processor processor, WorkGenerationalId id, boolean enabled) {
        this.a = 0;
        this.c = processor;
        this.d = id;
        this.b = enabled;
    }
}
