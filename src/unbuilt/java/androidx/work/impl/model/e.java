/*
 * A one-argument function capturing a single string, whose invoke picks among twenty-three
 * branches by kind. Kinds 0 to 16 pass an androidx.sqlite.a and the string to a
 * WorkProgressDao_Impl, WorkSpecDao_Impl or WorkTagDao_Impl static method. Kinds 17 and 18 pass
 * the string and a WorkDatabase to StatusRunnable. The remaining branches do their work inline.
 * The whole body is wrapped in one try, so checked exceptions, such as the IOException from
 * getCanonicalFile, can leave invoke even though it declares none.
 */
package androidx.work.impl.model;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e
implements Function1 {
    /**
     * Selects the branch. Any value outside 0 to 21 runs the string-joining default at the end of
     * invoke.
     */
    public final int a;
    public final String b;

    public e(String name, int kind) {
        this.a = kind;
        this.b = name;
    }

    /**
     * Fixes kind 20. heartbeatInfo is not kept, because case 20 refers to that class only through
     * static members.
     */
    public e(com.google.firebase.heartbeatinfo.j_2 heartbeatInfo, String name) {
        this.a = 20;
        this.b = name;
    }

    public final Object invoke(Object object) {
        try {
            switch (this.a) {
                case 0: {
                    return WorkProgressDao_Impl.a((androidx.sqlite.a)object, this.b);
                }
                case 1: {
                    return WorkSpecDao_Impl.O((androidx.sqlite.a)object, this.b);
                }
                case 2: {
                    return WorkSpecDao_Impl.F((androidx.sqlite.a)object, this.b);
                }
                case 3: {
                    return WorkSpecDao_Impl.e((androidx.sqlite.a)object, this.b);
                }
                case 4: {
                    return WorkSpecDao_Impl.p((androidx.sqlite.a)object, this.b);
                }
                case 5: {
                    return WorkSpecDao_Impl.j((androidx.sqlite.a)object, this.b);
                }
                case 6: {
                    return WorkSpecDao_Impl.U((androidx.sqlite.a)object, this.b);
                }
                case 7: {
                    return WorkSpecDao_Impl.T((androidx.sqlite.a)object, this.b);
                }
                case 8: {
                    return WorkSpecDao_Impl.r((androidx.sqlite.a)object, this.b);
                }
                case 9: {
                    return WorkSpecDao_Impl.o((androidx.sqlite.a)object, this.b);
                }
                case 10: {
                    return WorkSpecDao_Impl.D((androidx.sqlite.a)object, this.b);
                }
                case 11: {
                    return WorkSpecDao_Impl.h((androidx.sqlite.a)object, this.b);
                }
                case 12: {
                    return WorkSpecDao_Impl.u((androidx.sqlite.a)object, this.b);
                }
                case 13: {
                    return WorkSpecDao_Impl.k((androidx.sqlite.a)object, this.b);
                }
                case 14: {
                    return WorkTagDao_Impl.c((androidx.sqlite.a)object, this.b);
                }
                case 15: {
                    return WorkTagDao_Impl.b((androidx.sqlite.a)object, this.b);
                }
                case 16: {
                    return WorkTagDao_Impl.d((androidx.sqlite.a)object, this.b);
                }
                case 17: {
                    return StatusRunnable.a(this.b, (WorkDatabase)object);
                }
                case 18: {
                    return StatusRunnable.b(this.b, (WorkDatabase)object);
                }
                case 19: {
                    androidx.glance.semantics.a properties = (androidx.glance.semantics.a)object;
                    // getClass() acts as a null check, so a null argument throws
                    // NullPointerException before reaching c_2.b.
                    properties.getClass();
                    androidx.glance.semantics.c_2.b(properties, this.b);
                    return Unit.INSTANCE;
                }
                case 20: {
                    androidx.datastore.preferences.core.b preferences = (androidx.datastore.preferences.core.b)object;
                    preferences.e(com.google.firebase.heartbeatinfo.j_2.d, this.b);
                    com.google.firebase.heartbeatinfo.j_2.d(preferences, this.b);
                    // Returns null, unlike case 19, which returns Unit.INSTANCE.
                    return null;
                }
                case 21: {
                    File file = (File)object;
                    // Resolves the string as a path under the given directory and canonicalizes
                    // it, which removes "." and ".." and follows symbolic links. For example,
                    // directory /data/app with "../x" gives /data/x when no links are involved.
                    // Both the original directory and the result are returned as a pair.
                    File canonicalFile = new File(file, this.b).getCanonicalFile();
                    return new Pair<File, File>(file, canonicalFile);
                }
            }
            // Default branch: when kotlin.text.k_2.n0 holds for the argument, the longer of the
            // argument and the captured string is kept, with a tie keeping the argument. Otherwise
            // the captured string is put in front. For example, with "ab" captured and "x" passed,
            // the first case gives "ab" and the second gives "abx".
            String text = (String)object;
            text.getClass();
            if (kotlin.text.k_2.n0(text)) {
                if (text.length() < this.b.length()) {
                    text = this.b;
                }
            } else {
                text = this.b.concat(text);
            }
            return text;
        }
        catch (Throwable throwable) {
            // Every Throwable, checked or not, leaves through rethrow unchanged, so callers see
            // the original exception type rather than a wrapper.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown as is and the
        // compiler asks for no throws clause. The RuntimeException return type only lets callers
        // write throw rethrow(...), and nothing is ever returned.
        throw (T) thrown;
    }
}
