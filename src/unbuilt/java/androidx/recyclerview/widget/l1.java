package androidx.recyclerview.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A column of views in a StaggeredGridLayoutManager. Built with no arguments, the same fields
 * instead hold weighted samples for a running median.
 */
public final class l1 {

    /**
     * Holds the layout manager in span mode or the sample pool in median mode; every cast assumes
     * the matching constructor was used.
     */
    public final Object f;
    /**
     * Span mode: cached start line, Integer.MIN_VALUE while unknown. Median mode: current sort
     * order, -1 for none, 0 or 1.
     */
    public int b;
    /**
     * Span mode: cached end line, Integer.MIN_VALUE while unknown. Median mode: index handed to
     * the next sample.
     */
    public int c;
    public int d;
    /**
     * Span mode: the index passed in. Median mode: number of entries held in the pool.
     */
    public int e;
    public final ArrayList a_3;

    public void a() {
        View view = (View) androidx.privacysandbox.ads.adservices.java.internal.a.j(1, a_3);
        h1 layoutParams = (h1) view.getLayoutParams();
        c = ((StaggeredGridLayoutManager) f).r.f(view);
        layoutParams.getClass();
    }

    public void b() {
        // Resetting both lines to Integer.MIN_VALUE makes the next f or h call recompute them.
        a_3.clear();
        this.b = Integer.MIN_VALUE;
        c = Integer.MIN_VALUE;
        d = 0;
    }

    public int c() {
        boolean reverse = ((StaggeredGridLayoutManager) f).w;
        ArrayList arrayList = a_3;
        // A reversed layout swaps the end the scan starts from.
        return reverse ? e(arrayList.size() - 1, -1) : e(0, arrayList.size());
    }

    public int d() {
        boolean reverse = ((StaggeredGridLayoutManager) f).w;
        ArrayList arrayList = a_3;
        return reverse ? e(0, arrayList.size()) : e(arrayList.size() - 1, -1);
    }

    /**
     * Walks from <code>fromIndex</code> toward <code>toIndex</code> (exclusive) and returns the
     * adapter position of the first view that overlaps the bounds without lying fully inside them.
     *
     * @return The adapter position of the View, or -1
     */
    public int e(int fromIndex, int toIndex) {
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) f;
        int boundsStart = manager.r.o();
        int boundsEnd = manager.r.k();
        // Equal indices return -1 at once; toIndex must be reachable by steps of one, since the
        // loop tests with !=.
        int increment = toIndex > fromIndex ? 1 : -1;
        for (int i = fromIndex; i != toIndex; i += increment) {
            View view = (View) a_3.get(i);
            int start = manager.r.i(view);
            int end = manager.r.f(view);
            boolean viewEndIsAboveBounds = start <= boundsEnd;
            boolean viewStartIsBelowBounds = end >= boundsStart;
            if (viewEndIsAboveBounds && viewStartIsBelowBounds) {
                // Only a view that is partly, not fully, inside the bounds counts.
                boolean viewIsFullyVisible = start >= boundsStart && end <= boundsEnd;
                if (!viewIsFullyVisible) {
                    return m0.H(view);
                }
            }
        }
        return -1;
    }

    public int f(int defaultLine) {
        int line = c;
        if (line != Integer.MIN_VALUE) {
            return line;
        }
        if (a_3.size() == 0) {
            // An empty span caches nothing, so views added later still get measured.
            return defaultLine;
        }
        // Reached only with a non-empty list.
        a();
        return c;
    }

    /**
     * Walks the views from the start (direction -1) or from the end and returns the last
     * focusable view met before one that reaches the given position.
     */
    public View g(int fromIndex, int viewCount) {
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) f;
        View candidate = null;
        ArrayList arrayList = a_3;
        if (viewCount != -1) {
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                View view = (View) arrayList.get(i);
                if (((manager.w && m0.H(view) >= fromIndex)
                        || (!manager.w && m0.H(view) <= fromIndex))
                        || !view.hasFocusable()) {
                    // The scan stops at the first view that fails, so the result is the farthest
                    // view of an unbroken focusable run.
                    break;
                }
                candidate = view;
            }
        } else {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                View view2 = (View) arrayList.get(i);
                if (((manager.w && m0.H(view2) <= fromIndex)
                        || (!manager.w && m0.H(view2) >= fromIndex))
                        || !view2.hasFocusable()) {
                    break;
                }
                candidate = view2;
            }
        }
        return candidate;
    }

    public int h(int defaultLine) {
        int line = this.b;
        if (line != Integer.MIN_VALUE) {
            return line;
        }
        ArrayList arrayList = a_3;
        if (arrayList.size() == 0) {
            return defaultLine;
        }
        View view = (View) arrayList.get(0);
        h1 layoutParams = (h1) view.getLayoutParams();
        // Cached until b() resets it.
        this.b = ((StaggeredGridLayoutManager) f).r.i(view);
        layoutParams.getClass();
        return this.b;
    }

    /**
     * Adds a weighted sample, trims the oldest samples so the total weight stays at most 2000,
     * and keeps up to 5 removed samples for reuse.
     */
    public void i(float value, int weight) {
        com.google.android.gms.internal.ads.e0[] pool = (com.google.android.gms.internal.ads.e0[]) f;
        int type = this.b;
        ArrayList samples = a_3;
        if (type != 1) {
            // Trimming always removes index 0, so the list is put in order n first; b records that
            // order so no resort happens until j changes it.
            Collections.sort(samples, com.google.android.gms.internal.ads.d_2.n);
            this.b = 1;
        }
        com.google.android.gms.internal.ads.e0 sample;
        if (e > 0) {
            int size = e - 1;
            e = size;
            // Reuse pops the most recently pooled sample.
            sample = pool[size];
        } else {
            sample = new com.google.android.gms.internal.ads.e0();
        }
        sample.a = c++;
        sample.b = weight;
        sample.c = value;
        samples.add(sample);
        // Example: total 1990 plus weight 30 gives 2020 and excess 20. An oldest sample of weight
        // 50 drops to 30, leaving exactly 2000. One of weight 15 is removed, leaving 2005, and the
        // loop runs again with excess 5.
        for (d += weight; d > 2000; ) {
            int excess = d - 2000;
            com.google.android.gms.internal.ads.e0 oldest = (com.google.android.gms.internal.ads.e0) samples.get(0);
            int weightLeft = oldest.b;
            if (weightLeft <= excess) {
                d -= weightLeft;
                samples.remove(0);
                int poolSize = e;
                // The pool array has 5 slots, so removed samples beyond that are dropped.
                if (poolSize < 5) {
                    e = poolSize + 1;
                    pool[poolSize] = oldest;
                }
            } else {
                oldest.b = weightLeft - excess;
                d -= excess;
            }
        }
    }

    /**
     * Returns the weighted median of the samples, or NaN when there are none.
     */
    public float j() {
        int type = this.b;
        ArrayList samples = a_3;
        if (type != 0) {
            // Samples are put in order m before the cumulative scan.
            Collections.sort(samples, com.google.android.gms.internal.ads.d_2.m);
            this.b = 0;
        }
        float thresholdSum = d;
        int partialSum = 0;
        for (int i = 0; i < samples.size(); i++) {
            com.google.android.gms.internal.ads.e0 sample = (com.google.android.gms.internal.ads.e0) samples.get(i);
            partialSum += sample.b;
            // Returns the first sample whose running weight reaches half the total. Example:
            // weights 1, 2, 3 give total 6 and threshold 3; the running sums are 1 and then 3, so
            // the second sample wins.
            if (partialSum >= thresholdSum * 0.5f) {
                return sample.c;
            }
        }
        // An empty list gives NaN; otherwise the last sample in order m.
        return samples.isEmpty() ? Float.NaN : ((com.google.android.gms.internal.ads.e0) samples.get(samples.size() - 1)).c;
    }

    /**
     * @param layoutManager The StaggeredGridLayoutManager instance that holds this span
     */
    public l1(StaggeredGridLayoutManager layoutManager, int index) {
        super();
        this.f = layoutManager;
        a_3 = new ArrayList();
        this.b = Integer.MIN_VALUE;
        c = Integer.MIN_VALUE;
        d = 0;
        e = index;
    }

    /**
     * b = -1 matches neither order, so the first i or j call always sorts.
     */
    public l1() {
        super();
        f = new com.google.android.gms.internal.ads.e0[5];
        a_3 = new ArrayList();
        this.b = -1;
    }
}
