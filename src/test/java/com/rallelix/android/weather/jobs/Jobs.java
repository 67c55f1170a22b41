package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.FreshApp;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helpers for the jobs of the main app: a fresh app state per test, the main screen, its menu,
 * waiting for the screens, and the local server's own answers to compare the screens with.
 */
final class Jobs {
    static final String HELSINKI = "100658225";
    static final String TAMPERE = "100634963";

    private Jobs() {
    }

    /**
     * For each test: a fresh app state (see FreshApp), the local server started (once), the app's
     * hosts pointed at it and its answers computed for the test's start, so that the test's own
     * questions to it get the answers the app got.
     */
    static TestRule app() {
        return new ExternalResource() {
            @Override
            protected void before() {
                FreshApp.reset();
                AppRunner.startServer();
                System.setProperty("rallelix.weather.now", Long.toString(System.currentTimeMillis() / 1000));
                if (Boolean.getBoolean("jobs.log")) {
                    org.robolectric.shadows.ShadowLog.stream = System.out;
                }
            }

            @Override
            protected void after() {
                System.clearProperty("rallelix.weather.now");
            }
        };
    }

    /** Starts the launcher activity as a new user does and waits for the day forecast. */
    static ActivityController<MainActivity> startMain() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /** Taps an item of the drawer menu (one pane) and waits until the drawer has closed. */
    static void menu(MainActivity a, int itemId) {
        NavigationView nav = a.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
        AppRunner.settle(400, null);
    }

    static void waitFor(String what, BooleanSupplier done) {
        assertTrue("timed out waiting for " + what, AppRunner.settle(45000, done));
    }

    /** Waits until a visible text view under the view shows exactly the text. */
    static void waitForText(final View root, final String text) {
        waitFor("'" + text + "' in " + AppRunner.texts(root), new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppRunner.texts(root).contains(text);
            }
        });
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The fragment under the tag in the activity, or in the child fragments of any fragment. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        List<Fragment> todo = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (f == null) {
                continue;
            }
            if (cls.isInstance(f) && f.isResumed()) {
                return (T) f;
            }
            if (f.isAdded()) {
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    static RecyclerView recycler(View root, int id) {
        RecyclerView r = root.findViewById(id);
        assertNotNull(r);
        return r;
    }

    /** The texts of one row of a list, after the list has been laid out. */
    static List<String> row(RecyclerView r, int position) {
        AppRunner.settle(100, null);
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", h);
        return AppRunner.texts(h.itemView);
    }

    static String text(View root, int id) {
        TextView t = root.findViewById(id);
        assertNotNull(t);
        return t.getText().toString();
    }

    /** Lays the activity's window out at the screen size of the test's qualifiers and draws it to a PNG. */
    static void png(Activity a, String name) throws Exception {
        View v = root(a);
        android.util.DisplayMetrics m = a.getResources().getDisplayMetrics();
        v.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, m.widthPixels, m.heightPixels);
        AppRunner.png(v, name);
    }

    /**
     * Runs the main looper for a while and draws the window at each frame, as the screen would:
     * scroll animations (drawers, swipes) move on in draw passes only.
     */
    static void frames(Activity a, long millis) {
        View v = root(a);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()),
                android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(b);
        for (long t = 0; t < millis; t += 16) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            v.draw(canvas);
        }
    }

    /** Builds the activity that the caller started last, as the system would. */
    static <T extends Activity> ActivityController<T> next(Activity caller, Class<T> cls) {
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " started", started);
        assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().equals(cls.getName()));
        return Robolectric.buildActivity(cls, started).setup();
    }

    /** Turns the screen: the activity is made again and keeps its toolbar title and up button. */
    static void turnKeepsTitleAndUp(ActivityController<? extends AppCompatActivity> c, String title) {
        c.recreate();
        assertEquals(title, text(root(c.get()), R.id.toolbar_title));
        assertTrue("up button", (c.get().getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    /** Hands the result of a finished activity back to the activity that started it. */
    static void result(Activity caller, ActivityController<? extends Activity> finished) {
        Activity f = finished.get();
        assertTrue(f.getClass().getSimpleName() + " finished", f.isFinishing());
        shadowOf(caller).receiveResult(f.getIntent(), shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        finished.pause().stop().destroy();
        AppRunner.settle(200, null);
    }

    /**
     * The local server's answer, as lines, asked the way the app asks it. The first line of a data
     * answer names the location.
     */
    static List<String> server(String pathAndQuery) throws Exception {
        URL url = new URL(System.getProperty("rallelix.weather.server") + "/gp/" + pathAndQuery);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        List<String> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The location names of the laid-out rows of a locations list. */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null) {
                out.add(((TextView) h.itemView.findViewById(R.id.text_location_name)).getText().toString());
            }
        }
        return out;
    }

    /** Drags the row to the left, as a finger would, far enough to pull out its buttons. */
    static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f, x = v.getWidth() - 20;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - 400, y, 0));
        AppRunner.settle(600, null);
    }

    /** All views under the root of the class. */
    static <T extends View> List<T> views(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        collect(root, cls, out);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) {
            out.add((T) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), cls, out);
            }
        }
    }
}
