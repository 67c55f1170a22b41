/*
 * Bundles many unrelated roles in one class. Each constructor sets the int tag a_3 to pick a role,
 * and the loosely typed fields d, c and b_2 mean something different in each role. The largest
 * group parses CSS for the SVG library: o loops over the input, sends '@' rules to l and rule sets
 * to n, and both add rules to a stylesheet; q, p, r and s match a selector against an element and
 * its chain of ancestors. Another group drives selection gestures on the y0 held in d through v,
 * keeping a selection in c and a flag in b_2. Other methods drain a lock-guarded listener queue,
 * pass results on to listeners, split text with an o31 and compare types. Call only the methods
 * that match the constructor used, because each method casts d and c to its own role's types.
 */
package androidx.activity.compose;

import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.compose.foundation.text.input.internal.h0;
import androidx.compose.foundation.text.j1;
import androidx.compose.foundation.text.selection.n_2;
import androidx.compose.foundation.text.selection.v;
import androidx.compose.foundation.text.selection.y;
import androidx.compose.foundation.text.selection.y0;
import androidx.compose.foundation.text.selection.z;
import androidx.compose.foundation.text.u1;
import androidx.compose.ui.focus.w;
import androidx.compose.ui.input.pointer.r;
import androidx.compose.ui.input.pointer.u;
import androidx.compose.ui.text.q0;

import com.caverock.androidsvg.b3;
import com.caverock.androidsvg.h1;
import com.caverock.androidsvg.l1;
import com.caverock.androidsvg.n1;
import com.caverock.androidsvg.o_2;
import com.caverock.androidsvg.p1;
import com.caverock.androidsvg.p_2;
import com.caverock.androidsvg.q;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzb;
import com.google.android.gms.internal.ads.a31;
import com.google.android.gms.internal.ads.bk0;
import com.google.android.gms.internal.ads.c31;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.gk0;
import com.google.android.gms.internal.ads.hi0;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.jr0;
import com.google.android.gms.internal.ads.mr0;
import com.google.android.gms.internal.ads.n31;
import com.google.android.gms.internal.ads.o31;
import com.google.android.gms.internal.ads.oj;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.q81;
import com.google.android.gms.internal.ads.r81;
import com.google.android.gms.internal.ads.xa;
import com.google.android.gms.internal.ads.z21;
import com.google.android.gms.internal.ads.zzenh;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.descriptors.p0;
import kotlin.reflect.jvm.internal.impl.load.java.a0;
import kotlin.reflect.jvm.internal.impl.load.java.t;
import kotlin.reflect.jvm.internal.impl.types.m0;

import kotlinx.coroutines.b0;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.x1;

public final class j_2 implements n_2, q81, com.google.android.gms.common.api.internal.l_2,
        com.google.android.gms.internal.location.l_2, kotlin.reflect.jvm.internal.impl.types.checker.c_2 {
    /**
     * Role tag set by every constructor; toString switches on it to describe roles 1 and 17.
     */
    public int a_3;
    /**
     * Role-specific payload: the y0, the v info, the listener queue, the CSS source, the o31
     * strategy, the receiver or the lock, depending on a_3.
     */
    public Object d;
    /**
     * Second role-specific slot: the media type, stored selection, lock, holder, listener or
     * client.
     */
    public Object c;
    public boolean b_2;

    /**
     * In the default branch d gets a fresh Object, which y later synchronizes on. Case 10 stores
     * the shared zzb executor and at once schedules an r81 task carrying this and the context.
     */
    public j_2(Context context, int i) {
        a_3 = i;
        switch (i) {
            case 10:
                {
                    Executor executor = zzb.zzb;
                    d = executor;
                    executor.execute(new r81(this, 19, context));
                    return;
                }
            default:
                d = new Object();
                return;
        }
    }

    // Index of the element among its parent's children, or -1 if the parent is not the given ancestor.
    public static int j(ArrayList list, int i, n1 n) {
        int index = 0;
        // A negative index means the list has no entry to test, so 0 is returned; callers only
        // follow a sibling when the position is above 0, so 0 ends the match.
        if (i < 0) {
            return 0;
        }
        Object candidate = list.get(i);
        l1 parent = n.b;
        // Siblings are searched only when the list entry at i really is n's parent. For example,
        // if n is the third child, the loop returns 2; if n is never found, the result is -1.
        if (candidate == parent) {
            for (p1 child : (List<p1>) parent.a()) {
                if (child == n) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    // Reads a comma-separated list of media type names.
    public static ArrayList m(com.caverock.androidsvg.e scanner) {
        ArrayList list = new ArrayList<>();
        while (!scanner.A()) {
            String input = (String) scanner.d;
            boolean atEnd = scanner.A();
            String word = null;
            if (!atEnd) {
                int start = scanner.b_2;
                char charAt = input.charAt(start);
                // Only an ASCII letter can start a name. Anything else leaves the word null, which
                // ends the list.
                if (charAt >= 'A' && charAt <= 'Z' || charAt >= 'a' && charAt <= 'z') {
                    // Advances with g() while the returned code is an ASCII letter (A–Z or a–z),
                    // so the word ends at the first other character.
                    for (int next = scanner.g(); next >= 65 && next <= 90 || next >= 97 && next <= 122; next = scanner.g()) {}
                    word = input.substring(start, scanner.b_2);
                } else {
                    scanner.b_2 = start;
                }
            }
            // The list stops at the first entry that is not a letter run. For example, "screen,
            // 3d" yields only the screen entry.
            if (word == null) {
                break;
            }
            // valueOf matches the exact enum constant name and throws for anything else, so the
            // loop catches and drops such names.
            try {
                list.add(com.caverock.androidsvg.g_2.valueOf(word));
            } catch (IllegalArgumentException ignored) {
                // Unknown media types are skipped
            }
            // Y() must report another entry, presumably after a separator, for the loop to
            // continue; otherwise the names read so far are returned.
            if (!scanner.Y()) {
                break;
            }
        }
        return list;
    }

    /**
     * Matches selector part i against element n, then checks the earlier parts according to part
     * i's combinator. DESCENDANT tries every ancestor from ancestorIndex down to the root through
     * r. CHILD requires the ancestor at ancestorIndex to match part i-1. Any other combinator
     * takes n's preceding sibling, found through j, and matches part i-1 against it with the same
     * ancestor index. If part 0 is reached with DESCENDANT, the match succeeds.
     */
    public static boolean p(p_2 selector, int i, ArrayList ancestors, int ancestorIndex, n1 n) {
        q part = (q) selector.a_3.get(i);
        if (s(part, n)) {
            com.caverock.androidsvg.f_2 combinator = part.a;
            if (combinator == com.caverock.androidsvg.f_2.DESCENDANT) {
                if (i != 0) {
                    for (; ancestorIndex >= 0; ancestorIndex--) {
                        if (r(selector, i - 1, ancestors, ancestorIndex)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
            if (combinator == com.caverock.androidsvg.f_2.CHILD) {
                return r(selector, i - 1, ancestors, ancestorIndex);
            }
            int position = j(ancestors, ancestorIndex, n);
            if (position > 0) {
                return p(selector, i - 1, ancestors, ancestorIndex, (n1) n.b.a().get(position - 1));
            }
        }
        return false;
    }

    /**
     * Builds the ancestor list root-first by inserting each parent at index 0, so the last index
     * is n's direct parent. A root element gives an empty list and lastIndex -1.
     */
    public static boolean q(p_2 selector, n1 n) {
        ArrayList ancestors = new ArrayList<>();
        l1 parent = n.b;
        int i;
        while (true) {
            i = 0;
            if (parent == null) {
                break;
            }
            ancestors.add(0, parent);
            parent = ((p1) parent).b;
        }
        int lastIndex = ancestors.size() - 1;
        ArrayList parts = selector.a_3;
        int partCount = parts == null ? 0 : parts.size();
        ArrayList allParts = selector.a_3;
        // A one-part selector needs no ancestor walk and only checks n itself.
        if (partCount == 1) {
            return s((q) allParts.get(0), n);
        }
        // Starts at the last part, the one that must describe n itself, and works back towards
        // part 0 through p and r.
        return p(selector, (allParts != null ? allParts.size() : i) - 1, ancestors, lastIndex, n);
    }

    /**
     * Like p, but the element tested is ancestors[ancestorIndex]. Its parent therefore sits at
     * ancestorIndex-1, and that is why the CHILD and sibling branches pass ancestorIndex-1.
     */
    public static boolean r(p_2 selector, int i, ArrayList ancestors, int ancestorIndex) {
        q part = (q) selector.a_3.get(i);
        n1 n = (n1) ancestors.get(ancestorIndex);
        if (s(part, n)) {
            com.caverock.androidsvg.f_2 combinator = part.a;
            if (combinator == com.caverock.androidsvg.f_2.DESCENDANT) {
                if (i != 0) {
                    // ancestorIndex is decremented before each try, so a DESCENDANT part checks
                    // only ancestors strictly above the current one and fails once index 0 has
                    // been passed.
                    do {
                        if (ancestorIndex <= 0) {
                            return false;
                        }
                        ancestorIndex--;
                    } while (!r(selector, i - 1, ancestors, ancestorIndex));
                }
                return true;
            }
            if (combinator == com.caverock.androidsvg.f_2.CHILD) {
                return r(selector, i - 1, ancestors, ancestorIndex - 1);
            }
            int position = j(ancestors, ancestorIndex - 1, n);
            if (position > 0) {
                return p(selector, i - 1, ancestors, ancestorIndex - 1, (n1) n.b.a().get(position - 1));
            }
        }
        return false;
    }

    // Checks one simple selector (tag, id/class attributes, pseudo-classes) against an element.
    public static boolean s(q part, n1 n) {
        String tag = part.b_2;
        // A null tag matches any element. Otherwise the element name is lowercased with Locale.US
        // before the comparison, so only a lowercase tag in the part can match.
        if (tag == null || tag.equals(n.o().toLowerCase(Locale.US))) {
            ArrayList attribs = part.c;
            if (attribs != null) {
                for (com.caverock.androidsvg.c_2 attrib : (ArrayList<com.caverock.androidsvg.c_2>) attribs) {
                    String name = attrib.a;
                    String value = attrib.c;
                    // Only id and class attribute tests are supported. Any other attribute name
                    // makes the part fail.
                    if (!name.equals("id")) {
                        if (!name.equals("class")) {
                            return false;
                        }
                        List classNames = n.g;
                        // The class test passes only when the element's class list exists and
                        // contains the value exactly.
                        if (classNames == null || !classNames.contains(value)) {
                            return false;
                        }
                    } else if (!value.equals(n.c)) {
                        return false;
                    }
                }
            }
            ArrayList pseudos = part.d;
            if (pseudos != null) {
                Iterator iterator = pseudos.iterator();
                // Every pseudo-class test must accept the element. The first rejection returns
                // false; an exhausted or empty list returns true.
                do {
                    if (!iterator.hasNext()) {
                        return true;
                    }
                } while (((com.caverock.androidsvg.h_2) iterator.next()).a(n));
                return false;
            }
            return true;
        }
        return false;
    }

    public static j_2 w(a31 source) {
        return new j_2(new gk0(11, source));
    }

    /**
     * Only one thread drains at a time: b_2 is set under the lock, so a concurrent call returns at
     * once, and the draining thread also picks up listeners that x adds meanwhile. A null queue,
     * meaning nothing was ever added, does nothing.
     */
    public void A(com.google.android.gms.tasks.h_2 task) {
        synchronized (c) {
            if ((ArrayDeque) d == null || b_2) {
                return;
            }
            b_2 = true;
        }
        while (true) {
            com.google.android.gms.tasks.n_2 listener;
            // Each poll holds the lock, but the listener is called outside it, so a listener may
            // call x without blocking on this lock.
            synchronized (c) {
                listener = (com.google.android.gms.tasks.n_2) ((ArrayDeque) d).poll();
                // b_2 is cleared in the same locked step that finds the queue empty, so a later A
                // call will drain anything added afterwards.
                if (listener == null) {
                    b_2 = false;
                    return;
                }
            }
            listener.a(task);
        }
    }

    /**
     * Returns a new splitter with the same strategy and flag but the given matcher; getClass
     * throws for a null matcher.
     */
    public j_2 B(z21 matcher) {
        matcher.getClass();
        o31 strategy = (o31) this.d;
        boolean flag = this.b_2;
        return new j_2(strategy, flag, matcher);
    }

    public synchronized void C(zze error) {
        ij flagKey = oj.M6;
        // The first argument of zzenh is 3 when the setting read through zzba.zzc() for oj.M6 is
        // true, otherwise 1; the status is then handed to the fx in d.
        int i = true == ((Boolean) zzba.zzc().a(flagKey)).booleanValue() ? 3 : 1;
        zzenh status = new zzenh(i, error);
        ((fx) d).b(status);
    }

    /**
     * Collects every string from the strategy's iterator for this splitter into a list that
     * callers cannot modify; getClass rejects a null sequence first.
     */
    public List D(CharSequence sequence) {
        sequence.getClass();
        Iterator iterator = ((o31) d).c(this, sequence);
        ArrayList list = new ArrayList<>();
        while (true) {
            n31 parts = (n31) iterator;
            if (!parts.hasNext()) {
                return Collections.unmodifiableList(list);
            }
            list.add((String) parts.next());
        }
    }

    @Override
    public void a() {
        // Acts only while b_2 is set. e sets it together with the selection in c, and v clears it
        // once a different selection is computed, so y0.b gets only an unchanged selection.
        if (b_2) {
            y0.b((y0) d, (q0) c);
        }
    }

    @Override
    public void accept(Object o, Object o2) {
        com.google.android.gms.internal.location.n_2 client = (com.google.android.gms.internal.location.n_2) o;
        com.google.android.gms.tasks.i_2 completion = (com.google.android.gms.tasks.i_2) o2;
        com.google.android.gms.common.api.internal.i_2 listenerKey;
        boolean flag;
        // Takes the key and flag under the lock and empties the holder, so a second accept, or a
        // zzc after it, sees no key.
        synchronized (this) {
            listenerKey = (com.google.android.gms.common.api.internal.i_2) ((androidx.emoji2.text.f_2) c).c;
            flag = this.b_2;
            androidx.emoji2.text.f_2 holder = (androidx.emoji2.text.f_2) c;
            holder.b = null;
            holder.c = null;
        }
        // A key that is already null means the holder was emptied earlier, and the task is
        // completed with FALSE instead of calling the client.
        if (listenerKey == null) {
            completion.b(Boolean.FALSE);
            return;
        }
        client.n(listenerKey, flag, completion);
    }

    @Override
    public synchronized void b(androidx.emoji2.text.f_2 newHolder) {
        // Switching to a different holder empties the old one first. Passing the current holder
        // again changes nothing.
        androidx.emoji2.text.f_2 current = (androidx.emoji2.text.f_2) c;
        if (current != newHolder) {
            current.b = null;
            current.c = null;
            c = newHolder;
            return;
        }
    }

    @Override
    public boolean c(m0 m, m0 other) {
        boolean flag = this.b_2;
        kotlin.reflect.jvm.internal.impl.descriptors.b first = (kotlin.reflect.jvm.internal.impl.descriptors.b) c;
        kotlin.reflect.jvm.internal.impl.descriptors.b second = (kotlin.reflect.jvm.internal.impl.descriptors.b) this.d;
        m.getClass();
        other.getClass();
        // Equal types match at once. Otherwise both descriptors must be p0 values, compared by the
        // c_2.a helper with b_2 and a callback built from the two descriptors in c and d; any
        // other pair is unequal.
        if (m.equals(other)) {
            return true;
        }
        kotlin.reflect.jvm.internal.impl.descriptors.h_2 descriptor = m.b();
        kotlin.reflect.jvm.internal.impl.descriptors.h_2 otherDescriptor = other.b();
        if (descriptor instanceof p0 && otherDescriptor instanceof p0) {
            p0 parameter = (p0) descriptor;
            p0 otherParameter = (p0) otherDescriptor;
            expo.modules.kotlin.views.decorators.d_2 callback = new expo.modules.kotlin.views.decorators.d_2(first, 1, second);
            return kotlin.reflect.jvm.internal.impl.resolve.c_2.a.d(parameter, otherParameter, flag, callback);
        }
        return false;
    }

    @Override
    public boolean d(long l) {
        y0 manager = (y0) this.d;
        // Needs k() to be true, non-empty text in n(), and the state's d() to be present;
        // otherwise false is returned and nothing changes.
        if (manager.k() && manager.n().a_3.b.length() != 0) {
            j1 state = manager.d;
            if (state != null && state.d() != null) {
                // Moves only the non-start end to l with the z.d adjustment.
                v(manager.n(), l, false, z.d);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean e(long position, androidx.collection.g_2 adjustment, int i) {
        y0 manager = (y0) this.d;
        if (manager.k() && manager.n().a_3.b.length() != 0) {
            j1 state = manager.d;
            if (state != null && state.d() != null) {
                // Unlike d and f, this path also calls w.a on the focus object when one is set.
                w focus = manager.l;
                if (focus != null) {
                    w.a(focus);
                }
                // Records the gesture start in manager.o and resets manager.t to -1 before v
                // computes the selection with isStart true.
                manager.o = position;
                manager.t = -1;
                manager.h(true);
                long selection = v(manager.n(), manager.o, true, adjustment);
                // When i is 2 or more, the new selection is stored in c with b_2 set, so a() later
                // applies it unless a following v call produces a different one.
                if (i >= 2) {
                    b_2 = true;
                    c = new q0(selection);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean f(long l, androidx.collection.g_2 adjustment) {
        y0 manager = (y0) this.d;
        if (manager.k() && manager.n().a_3.b.length() != 0) {
            j1 state = manager.d;
            if (state != null && state.d() != null) {
                v(manager.n(), l, false, adjustment);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean g(long l) {
        y0 manager = (y0) this.d;
        j1 state = manager.d;
        // Unlike the other handlers, this one does not require non-empty text before updating the
        // selection.
        if (state != null && state.d() != null && manager.k()) {
            manager.t = -1;
            w focus = manager.l;
            if (focus != null) {
                w.a(focus);
            }
            v(manager.n(), l, false, z.d);
            return true;
        }
        return false;
    }

    public boolean h(long l) {
        // Searches the change list of the h0 in d linearly for the entry whose a_3 matches l
        // according to r.e, and returns that entry's h flag; if no entry matches, the result is
        // false.
        List changes = (List) ((h0) d).a_3;
        int size = changes.size();
        int i = 0;
        Object found;
        while (true) {
            if (i >= size) {
                found = null;
                break;
            }
            found = changes.get(i);
            if (r.e(((u) found).a_3, l)) {
                break;
            }
            i++;
        }
        u change = (u) found;
        if (change != null) {
            return change.h;
        }
        return false;
    }

    /**
     * Closes the channel in c with an "onBack cancelled" CancellationException, then calls a(null)
     * on the x1 held in d.
     */
    public void i() {
        ((kotlinx.coroutines.channels.e) c).j(true, new CancellationException("onBack cancelled"));
        ((x1) d).a(null);
    }

    public androidx.compose.foundation.text.selection.j_2 k() {
        v info = (v) this.d;
        int start = info.b_2;
        int end = info.c;
        // Compares the start and end offsets of the v in d; for example start 3 and end 7 give
        // NOT_CROSSED, 7 and 3 give CROSSED, and 5 and 5 give COLLAPSED.
        if (start < end) {
            return androidx.compose.foundation.text.selection.j_2.NOT_CROSSED;
        }
        if (start > end) {
            return androidx.compose.foundation.text.selection.j_2.CROSSED;
        }
        return androidx.compose.foundation.text.selection.j_2.COLLAPSED;
    }

    // Handles an '@' rule: @media and @import are parsed, any other rule is skipped.
    public void l(androidx.webkit.internal.j_2 stylesheet, com.caverock.androidsvg.e scanner) throws com.caverock.androidsvg.a {
        String ruleName = scanner.T0();
        scanner.Z();
        if (ruleName == null) {
            throw new com.caverock.androidsvg.a("Invalid '@' rule");
        }
        // b_2 is true only while a matching @media block is being parsed, so nested @media or
        // @import rules fall into the skipping branch below.
        boolean inMedia = this.b_2;
        int depth = 0;
        if (!inMedia && ruleName.equals("media")) {
            ArrayList mediaTypes = m(scanner);
            if (!scanner.x('{')) {
                throw new com.caverock.androidsvg.a("Invalid @media rule: missing rule set");
            }
            scanner.Z();
            // c holds the target media type; a block applies when its list contains all or that
            // exact type.
            com.caverock.androidsvg.g_2 deviceMediaType = (com.caverock.androidsvg.g_2) c;
            Iterator iterator = mediaTypes.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // No matching media type: parse the block and discard it
                    o(scanner);
                    break;
                }
                com.caverock.androidsvg.g_2 type = (com.caverock.androidsvg.g_2) iterator.next();
                if (type == com.caverock.androidsvg.g_2.all || type == deviceMediaType) {
                    // The flag is set only for the nested parse of the block and reset afterwards.
                    // o handles its own errors, so the reset always happens.
                    this.b_2 = true;
                    stylesheet.D(o(scanner));
                    this.b_2 = false;
                    break;
                }
            }
            // Unless the input has ended, the block must be closed by '}'; otherwise the whole
            // @media rule is an error.
            if (!scanner.A() && !scanner.x('}')) {
                throw new com.caverock.androidsvg.a("Invalid @media rule: expected '}' at end of rule set");
            }
        } else if (this.b_2 || !ruleName.equals("import")) {
            Log.w("CSSParser", "Ignoring @" + ruleName + " rule");
            // Skip up to a top-level ';' or the end of the rule's block
            while (!scanner.A()) {
                int ch = scanner.N();
                if (ch == 59 && depth == 0) {
                    break;
                }
                if (ch == 123) {
                    depth++;
                    continue;
                }
                // depth is decremented only when it is above 0, so a stray '}' at depth 0 is
                // consumed without ending the loop.
                if (ch == 125 && depth > 0 && --depth == 0) {
                    break;
                }
            }
        } else {
            boolean atEnd = scanner.A();
            String url = null;
            if (!atEnd) {
                int start = scanner.b_2;
                // If S0 finds no quoted string after "url(", the unquoted form is read by hand up
                // to a quote, a bracket, a character accepted by e.K, or a control character.
                if (scanner.y("url(")) {
                    scanner.Z();
                    String candidate = scanner.S0();
                    if (candidate == null) {
                        // Unquoted url: read up to the closing bracket, resolving escapes
                        String input = (String) scanner.d;
                        StringBuilder builder = new StringBuilder();
                        while (!scanner.A()) {
                            char charAt = input.charAt(scanner.b_2);
                            if (charAt == '\'' || charAt == '"' || charAt == '(' || charAt == ')'
                                    || androidx.compose.ui.text.android.selection.e.K(charAt)
                                    || Character.isISOControl((int) charAt)) {
                                break;
                            }
                            scanner.b_2++;
                            // A backslash at the end of input is dropped. A backslash before \n,
                            // \r or \f drops both characters. Otherwise up to six hex digits form
                            // one code, so "\41" gives 4*16+1 = 65, which is 'A'. Any other
                            // escaped character is kept as it is.
                            if (charAt == '\\') {
                                if (scanner.A()) {
                                    continue;
                                }
                                charAt = input.charAt(scanner.b_2++);
                                if (charAt == '\n' || charAt == '\r' || charAt == '\f') {
                                    continue;
                                }
                                int code = com.caverock.androidsvg.e.R0(charAt);
                                if (code != -1) {
                                    for (int digits = 1; digits <= 5 && !scanner.A(); digits++) {
                                        int digit = com.caverock.androidsvg.e.R0(input.charAt(scanner.b_2));
                                        if (digit == -1) {
                                            break;
                                        }
                                        scanner.b_2++;
                                        code = code * 16 + digit;
                                    }
                                    builder.append((char) code);
                                    continue;
                                }
                            }
                            builder.append((char) charAt);
                        }
                        // An empty result counts as no url, so the position is reset and a plain
                        // quoted string is tried at 587.
                        if (builder.length() == 0) {
                            candidate = null;
                        } else {
                            candidate = builder.toString();
                        }
                    }
                    if (candidate == null) {
                        scanner.b_2 = start;
                    } else {
                        scanner.Z();
                        // Without a closing ')', the scanner goes back to the rule start, and the
                        // later S0 call must then find a quoted string there.
                        if (!scanner.A() && !scanner.y(")")) {
                            scanner.b_2 = start;
                        } else {
                            url = candidate;
                        }
                    }
                }
            }
            // The url, or the quoted string read here, is only checked for presence and then
            // discarded; the optional media list after it is read and ignored too.
            if ((url == null ? scanner.S0() : url) == null) {
                throw new com.caverock.androidsvg.a("Invalid @import rule: expected string or url()");
            }
            scanner.Z();
            m(scanner);
            // The @import must end with ';' unless the input ends first.
            if (!scanner.A() && !scanner.x(';')) {
                throw new com.caverock.androidsvg.a("Invalid @media rule: expected '}' at end of rule set");
            }
        }
        scanner.Z();
    }

    // Parses one rule set; returns false when no selector could be read.
    public boolean n(androidx.webkit.internal.j_2 stylesheet, com.caverock.androidsvg.e scanner) throws com.caverock.androidsvg.a {
        // A null or empty selector list returns false, which makes o stop and return the rules
        // read so far.
        ArrayList selectors = scanner.U0();
        if (selectors != null && !selectors.isEmpty()) {
            if (!scanner.x('{')) {
                throw new com.caverock.androidsvg.a("Malformed rule block: expected '{'");
            }
            scanner.Z();
            h1 style = new h1();
            // Each declaration is "name : value", optionally followed by "!important" and ';', and
            // the loop runs until '}' or the end of input.
            do {
                String name = scanner.T0();
                scanner.Z();
                if (!scanner.x(':')) {
                    throw new com.caverock.androidsvg.a("Expected ':'");
                }
                scanner.Z();
                String input = (String) scanner.d;
                boolean atEnd = scanner.A();
                String value = null;
                if (!atEnd) {
                    int start = scanner.b_2;
                    int charAt = input.charAt(start);
                    int end = start;
                    // The value ends at -1, ';' (59), '}' (125), '!' (33), '\n' (10) or '\r' (13).
                    // end moves just past each character that e.K rejects, so characters e.K
                    // accepts at the tail are left out.
                    for (; charAt != -1 && charAt != 59 && charAt != 125 && charAt != 33 && charAt != 10 && charAt != 13; charAt = scanner.g()) {
                        if (!androidx.compose.ui.text.android.selection.e.K(charAt)) {
                            end = scanner.b_2 + 1;
                        }
                    }
                    // If nothing was consumed, the position is restored and the missing value
                    // throws below.
                    if (scanner.b_2 > start) {
                        value = input.substring(start, end);
                    } else {
                        scanner.b_2 = start;
                    }
                }
                if (value == null) {
                    throw new com.caverock.androidsvg.a("Expected property value");
                }
                scanner.Z();
                // "!important" is accepted but not recorded; any other word after '!' is an error.
                if (scanner.x('!')) {
                    scanner.Z();
                    if (!scanner.y("important")) {
                        throw new com.caverock.androidsvg.a("Malformed rule set: found unexpected '!'");
                    }
                    scanner.Z();
                }
                // The ';' is optional, so the last declaration before '}' may omit it.
                scanner.x(';');
                b3.C(style, name, value);
                scanner.Z();
            } while (!scanner.A() && !scanner.x('}'));
            scanner.Z();
            // One style object is shared by every selector of the rule set. Each rule also carries
            // the source from d.
            for (p_2 selector : (ArrayList<p_2>) selectors) {
                com.caverock.androidsvg.r source = (com.caverock.androidsvg.r) this.d;
                o_2 rule = new o_2();
                rule.a = selector;
                rule.b = style;
                rule.c = source;
                stylesheet.C(rule);
            }
            return true;
        }
        return false;
    }

    // Parses rules until the end of input; on a parse error the rules read so far are returned.
    public androidx.webkit.internal.j_2 o(com.caverock.androidsvg.e scanner) {
        androidx.webkit.internal.j_2 stylesheet = new androidx.webkit.internal.j_2(22);
        try {
            while (!scanner.A()) {
                // The HTML comment markers "<!--" and "-->" are skipped wherever a rule could
                // start.
                if (scanner.y("<!--") || scanner.y("-->")) {
                    continue;
                }
                if (scanner.x('@')) {
                    l(stylesheet, scanner);
                    continue;
                }
                // n returns false when no selector can be read, and parsing stops there rather
                // than throwing.
                if (!n(stylesheet, scanner)) {
                    return stylesheet;
                }
            }
            return stylesheet;
        } catch (com.caverock.androidsvg.a ex) {
            Log.e("CSSParser", "CSS parser terminated early due to error: " + ex.getMessage());
            return stylesheet;
        }
    }

    public void t() {
        com.google.android.exoplayer2.a receiver = (com.google.android.exoplayer2.a) this.d;
        Context context = (Context) c;
        // b_2 records that the receiver is registered, so repeated calls unregister it only once.
        if (b_2) {
            context.unregisterReceiver(receiver);
            b_2 = false;
        }
    }

    @Override
    public String toString() {
        switch (a_3) {
            // Tag 1 reports the handle side, the crossed state derived by k() and the info.
            case 1:
                {
                    boolean isStartHandle = this.b_2;
                    androidx.compose.foundation.text.selection.j_2 crossed = k();
                    v info = (v) this.d;
                    return "SingleSelectionLayout(isStartHandle=" + isStartHandle + ", crossed=" + crossed + ", info=\n\t" + info + ")";
                }
            case 17:
                return "JavaTypeEnhancementState(jsr305=" + (t) c + ", getReportLevelForAnnotation=" + (u1) this.d + ")";
            default:
                return super.toString();
        }
    }

    public boolean u(j_2 other) {
        // Returns false only when c is non-null, other is non-null and the two share the same b_2,
        // start and end; in every other case it reports a difference with true.
        if ((y) c != null && other != null && b_2 == other.b_2) {
            v info = (v) this.d;
            v otherInfo = (v) other.d;
            if (info.b_2 == otherInfo.b_2 && info.c == otherInfo.c) {
                return false;
            }
        }
        return true;
    }

    public long v(androidx.compose.ui.text.input.y value, long l, boolean isStart, androidx.collection.g_2 adjustment) {
        y0 manager = (y0) this.d;
        // The last argument to y0.c is null, and every flag except isStart is false.
        long selection = y0.c(manager, value, l, isStart, false, adjustment, false, null);
        // A selection different from the one stored in c clears b_2, so a() no longer passes the
        // stale one on.
        if (!q0.b(selection, (q0) c)) {
            b_2 = false;
        }
        // Switches to Cursor when q0.d is true for the new selection, otherwise to Selection.
        manager.q(q0.d(selection) ? androidx.compose.foundation.text.y0.Cursor : androidx.compose.foundation.text.y0.Selection);
        return selection;
    }

    public void x(com.google.android.gms.tasks.n_2 listener) {
        // The queue is created lazily under the c lock, the same lock A uses, so adding and
        // draining never interleave badly.
        synchronized (c) {
            if ((ArrayDeque) d == null) {
                d = new ArrayDeque<>();
            }
            ((ArrayDeque) d).add(listener);
        }
    }

    public void y() {
        // The client is disconnected once and cleared under the lock in d, so later calls find
        // null and do nothing; pending Binder commands are flushed after the disconnect.
        synchronized (d) {
            com.google.android.gms.common.internal.f_2 client = (pg) c;
            if (client != null) {
                client.disconnect();
                c = null;
                Binder.flushPendingCommands();
                return;
            }
        }
    }

    public synchronized void z(int i) {
        // Only the first call reports. Later calls return at once, because b_2 is set inside this
        // synchronized method.
        if (b_2) {
            return;
        }
        b_2 = true;
        // The message comes from bk0.c using the code i and the request's a value. It is sent to C
        // as a zze together with the fixed string "undefined".
        String message = bk0.c(i, ((hi0) c).a);
        C(new zze(i, message, "undefined", null, null));
    }

    @Override
    public void zza(Throwable error) {
        jr0 result = (jr0) this.d;
        // Acts only when result.zzb() is true: it records the error, marks the result failed and
        // notifies the listener, and also calls h() when b_2 was set at construction.
        if (result.zzb()) {
            mr0 listener = (mr0) c;
            result.a(error);
            result.zzd(false);
            listener.a(result);
            if (b_2) {
                listener.h();
            }
        }
    }

    @Override
    public void zzb(Object o) {
        jr0 result = (jr0) this.d;
        // Success is recorded without any zzb() check, and h() follows only when b_2 is set.
        result.zzd(true);
        mr0 listener = (mr0) c;
        listener.a(result);
        if (b_2) {
            listener.h();
        }
    }

    @Override
    public void zzc() {
        com.google.android.gms.common.api.internal.i_2 listenerKey;
        // Clears b_2 and reads the key under the lock; the client call below happens outside the
        // lock and is skipped if accept already emptied the holder.
        synchronized (this) {
            b_2 = false;
            listenerKey = (com.google.android.gms.common.api.internal.i_2) ((androidx.emoji2.text.f_2) c).c;
        }
        if (listenerKey != null) {
            ((com.google.android.gms.internal.location.a) d).c(listenerKey, 2441);
        }
    }

    @Override
    public synchronized androidx.emoji2.text.f_2 zza() {
        return (androidx.emoji2.text.f_2) c;
    }

    /**
     * Only the tag is stored; flag is ignored and d, c and b_2 keep their defaults.
     */
    public j_2(int i, boolean flag) {
        a_3 = i;
    }

    public j_2(mr0 listener, jr0 result, boolean flag) {
        a_3 = 12;
        c = listener;
        this.d = result;
        this.b_2 = flag;
    }

    public j_2(o31 strategy, boolean flag, z21 matcher) {
        a_3 = 13;
        this.d = strategy;
        this.b_2 = flag;
        c = matcher;
    }

    /**
     * b_2 starts true and is handed to the client by accept until zzc clears it.
     */
    public j_2(com.google.android.gms.internal.location.a client, androidx.emoji2.text.f_2 holder) {
        a_3 = 14;
        this.d = client;
        b_2 = true;
        c = holder;
    }

    /**
     * Generic constructor: the caller chooses the tag and fills the flag and both slots directly.
     */
    public j_2(boolean flag, Object first, Object second, int i) {
        a_3 = i;
        b_2 = flag;
        c = first;
        d = second;
    }

    /**
     * Tag 15 creates the lock in c that x and A synchronize on; other tags store the zzb executor
     * in d.
     */
    public j_2(int i) {
        a_3 = i;
        switch (i) {
            case 15:
                c = new Object();
                return;
            default:
                d = zzb.zzb;
                return;
        }
    }

    /**
     * Copies three values from source into c, b_2 and d, then calls source.C().
     */
    public j_2(xa source) {
        a_3 = 8;
        c = source.z();
        b_2 = source.A();
        d = source.B();
        source.C();
    }

    public j_2(bk0 codes, hi0 request, fx listener) {
        a_3 = 11;
        c = request;
        this.d = listener;
        b_2 = false;
    }

    /**
     * Defaults to a false flag and the c31.b matcher.
     */
    public j_2(o31 strategy) {
        this(strategy, false, c31.b);
    }

    public j_2(t state, u1 reportLevels) {
        a_3 = 17;
        c = state;
        this.d = reportLevels;
        // b_2 becomes true when state.d is set or when the report level returned for q.a_3 is
        // IGNORE.
        b_2 = state.d || reportLevels.invoke(kotlin.reflect.jvm.internal.impl.load.java.q.a_3) == a0.IGNORE;
    }

    public j_2(Context context, com.swmansion.rnscreens.gamma.modals.formsheet.k_2 sheet) {
        a_3 = 16;
        c = sheet;
        View view = new com.swmansion.rnscreens.gamma.modals.dimmingview.a(context);
        // Width and height of -1 are the Android layout-params value for match-parent, so the view
        // fills its parent.
        view.setLayoutParams(new androidx.coordinatorlayout.widget.e(-1, -1));
        d = view;
    }

    public j_2(androidx.collection.v pointers, h0 event) {
        a_3 = 3;
        c = pointers;
        this.d = event;
    }

    public j_2(Context context, Handler handler, com.google.android.exoplayer2.a0 listener) {
        a_3 = 6;
        // The application context is kept, and t unregisters the receiver from it.
        c = context.getApplicationContext();
        d = new com.google.android.exoplayer2.a(this, handler, listener);
    }

    public j_2(b0 scope, boolean flag, Function2 function) {
        a_3 = 0;
        this.b_2 = flag;
        // Creates the channel in c and launches an i_2 coroutine in scope that receives the
        // function and this; the returned handle is kept in d for i().
        c = org.maplibre.android.b.a(-2, 4, kotlinx.coroutines.channels.a.SUSPEND);
        d = e0.v(scope, null, null, new i_2(function, this, null, 0), 3);
    }

    public j_2(com.caverock.androidsvg.g_2 mediaType, com.caverock.androidsvg.r source) {
        a_3 = 4;
        // Starts outside any @media block. c is the media type that @media lists are checked
        // against, and d tags each rule n creates.
        b_2 = false;
        c = mediaType;
        this.d = source;
    }

    public j_2(y0 manager) {
        a_3 = 2;
        this.d = manager;
        // b_2 starts true, though a() acts on it only with a selection in c, which e sets.
        b_2 = true;
    }
}
