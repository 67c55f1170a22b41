package com.rallelix.android.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import weatherserver.WeatherServer;

/** Test helpers: the local weather server, waiting for the app's background work, screen texts and PNGs. */
public final class AppRunner {
    private static HttpServer server;
    private static final Map<Class<?>, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    private static int startId;

    private AppRunner() {
    }

    /** Starts the local weather server once and points the app's hosts at it. */
    public static synchronized void startServer() {
        if (server == null) {
            try {
                server = WeatherServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("rallelix.weather.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Points the app's hosts at a port where nothing listens, as with the service down. */
    public static void serverDown() {
        System.setProperty("rallelix.weather.server", "http://127.0.0.1:9");
    }

    /**
     * Does the system's part of starting the app's process that Robolectric leaves out: names the
     * process and creates the content providers that the manifest declares. The androidx.startup
     * provider sets WorkManager up.
     */
    @SuppressWarnings("unchecked")
    public static void startProviders() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // a manifest that names no process runs in one named after the package
        if (app.getApplicationInfo().processName == null) {
            app.getApplicationInfo().processName = app.getPackageName();
        }
        ShadowApplication.setProcessName(app.getApplicationInfo().processName);
        try {
            // a new process holds no startup or WorkManager singleton of an earlier start in this JVM
            for (String s : new String[] {"androidx.startup.AppInitializer#sInstance", "androidx.work.impl.WorkManagerImpl#sDefaultInstance",
                    "androidx.work.impl.WorkManagerImpl#sDelegatedInstance"}) {
                java.lang.reflect.Field f = Class.forName(s.split("#")[0]).getDeclaredField(s.split("#")[1]);
                f.setAccessible(true);
                f.set(null, null);
            }
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Does JobScheduler's part for the jobs the app scheduled (with WorkManager: for its enqueued
     * work): each pending job leaves the schedule and is started at its JobService.
     */
    public static void runScheduledJobs() {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            scheduler.cancel(job.getId());
            try {
                JobService service = (JobService) Robolectric.buildService(Class.forName(job.getService().getClassName())
                        .asSubclass(Service.class)).create().get();
                service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(), null, 0,
                        false, false, false, null, null, null));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Does the system's part for the services the app started: creates each once and hands it the intent. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                ServiceController<? extends Service> c = SERVICES.get(cls);
                // a service made in an earlier test belongs to that test's application
                if (c == null || shadowOf(c.get()).isStoppedBySelf() || c.get().getApplication() != RuntimeEnvironment.getApplication()) {
                    c = Robolectric.buildService(cls, intent).create();
                    SERVICES.put(cls, c);
                }
                c.withIntent(intent).startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper and the started services until the condition holds or the time is up. */
    public static boolean settle(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done != null && done.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done == null;
    }

    /** The texts of the visible text views under the view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Draws the view into target/screens/NAME.png and returns the bitmap. */
    public static Bitmap png(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }
}
