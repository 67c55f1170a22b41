/*
 * Acts as a two-argument function that takes a composer and an integer of flags and calls into a
 * held view, with a fixed integer choosing which call is made. In every variant, invoke first uses
 * the flags to decide between calling the view and calling composer.Q(). Most variants build a new
 * q8 and call view.b with 64. Variants 2 to 6 and 11 to 13 instead pass view.c a Function1
 * obtained through the composer, together with 560. The result is Unit.INSTANCE whichever branch
 * runs.
 */
package expo.modules.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda; {@code variant} selects which content of {@code view} is rendered.
 */
public final class ViewComposeLambda implements Function2 {
    /**
     * Fixed for the life of the instance and read on each invoke; values of 17 and above, and
     * negative values, fall into the default branch, which behaves like variant 0.
     */
    public final int variant;
    /**
     * The same view serves every variant; variant 1 also reads this view's own field b as the
     * first argument of its call.
     */
    public final expo.modules.kotlin.views.r view;

    /**
     * The view comes first and the variant second, the reverse of the field assignments below and
     * of PagerEventCollector's constructor.
     */
    public ViewComposeLambda(expo.modules.kotlin.views.r view, int variant) {
        this.variant = variant;
        this.view = view;
    }

    /**
     * obj must be the composer and obj2 a Number; wrong types throw ClassCastException before
     * anything else in the chosen branch runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                // Only the low two bits count. Flags 2 give (2 & 3) == 2, so changed is false,
                // while flags 3 or 0 make it true; flags 6 also give false, since 6 & 3 is 2.
                boolean changed = (intValue & 3) != 2;
                // The low bit and changed go to composer.N. On true the view call runs; on false
                // the branch calls composer.Q() and makes no call on the view.
                if (composer.N(intValue & 1, changed)) {
                    // A fresh q8 is built on each run that passes the check, from three null
                    // arguments and 15.
                    q8 scope = new q8(null, null, null, 15);
                    // view.b receives the q8, the composer and 64; variants 7 to 10, 14 to 16 and
                    // the default pass the same arguments.
                    this.view.b(scope, composer, 64);
                    break;
                } else {
                    // This else branch is the same in every variant, so a change to the flag check
                    // has to be made in all eighteen branches.
                    composer.Q();
                    break;
                }
            }
            // Follows the same steps as variant 0, except that the view's own b field is passed
            // instead of a new q8.
            case 1: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    this.view.b(this.view.b, composer, 64);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            case 2: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    // Remembered callback, created once per composition slot
                    Object remembered = composer.K();
                    // A new r1 is built and passed to h0 only when K() yields the l_2.a marker;
                    // otherwise the value K() returned is used as it is.
                    if (remembered == androidx.compose.runtime.l_2.a) {
                        // r1 is built from 0 here, and from 1, 4, 12, 13, 14 and 15 in variants 4,
                        // 5, 6, 11, 12 and 13; variant 3 uses sessions.q instead.
                        remembered = new r1(0);
                        composer.h0(remembered);
                    }
                    // The (Function1) cast throws ClassCastException if the value obtained is not
                    // a Function1, so whatever this branch stores must implement it. view.c
                    // receives the q8, that function, the composer and 560.
                    this.view.c(scope, (Function1) remembered, composer, 560);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            // Follows the same steps as variant 2, except that the stored function is a
            // com.google.firebase.sessions.q built from 29.
            case 3: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    Object remembered = composer.K();
                    if (remembered == androidx.compose.runtime.l_2.a) {
                        remembered = new com.google.firebase.sessions.q(29);
                        composer.h0(remembered);
                    }
                    this.view.c(scope, (Function1) remembered, composer, 560);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            // Same steps as variant 2, with the r1 built from 1.
            case 4: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    Object remembered = composer.K();
                    if (remembered == androidx.compose.runtime.l_2.a) {
                        remembered = new r1(1);
                        composer.h0(remembered);
                    }
                    this.view.c(scope, (Function1) remembered, composer, 560);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            // Same steps as variant 2, with the r1 built from 4.
            case 5: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    Object remembered = composer.K();
                    if (remembered == androidx.compose.runtime.l_2.a) {
                        remembered = new r1(4);
                        composer.h0(remembered);
                    }
                    this.view.c(scope, (Function1) remembered, composer, 560);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            // Same steps as variant 2, with the r1 built from 12.
            case 6: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    Object remembered = composer.K();
                    if (remembered == androidx.compose.runtime.l_2.a) {
                        remembered = new r1(12);
                        composer.h0(remembered);
                    }
                    this.view.c(scope, (Function1) remembered, composer, 560);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            // Variants 7 to 10 repeat variant 0 step for step: a new q8, then view.b with 64.
            case 7: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    this.view.b(scope, composer, 64);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            case 8: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    this.view.b(scope, composer, 64);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            case 9: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    this.view.b(scope, composer, 64);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            case 10: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    this.view.b(scope, composer, 64);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            // Same steps as variant 2, with the r1 built from 13.
            case 11: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    Object remembered = composer.K();
                    if (remembered == androidx.compose.runtime.l_2.a) {
                        remembered = new r1(13);
                        composer.h0(remembered);
                    }
                    this.view.c(scope, (Function1) remembered, composer, 560);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            // Same steps as variant 2, with the r1 built from 14.
            case 12: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    Object remembered = composer.K();
                    if (remembered == androidx.compose.runtime.l_2.a) {
                        remembered = new r1(14);
                        composer.h0(remembered);
                    }
                    this.view.c(scope, (Function1) remembered, composer, 560);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            // Same steps as variant 2, with the r1 built from 15.
            case 13: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    Object remembered = composer.K();
                    if (remembered == androidx.compose.runtime.l_2.a) {
                        remembered = new r1(15);
                        composer.h0(remembered);
                    }
                    this.view.c(scope, (Function1) remembered, composer, 560);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            // Variants 14 to 16 repeat variant 0 step for step.
            case 14: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    this.view.b(scope, composer, 64);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            case 15: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    this.view.b(scope, composer, 64);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            case 16: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    this.view.b(scope, composer, 64);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
            // Catches every variant not listed, including negative ones, and runs the same steps
            // as variant 0.
            default: {
                androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                if (composer.N(intValue & 1, changed)) {
                    q8 scope = new q8(null, null, null, 15);
                    this.view.b(scope, composer, 64);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            }
        }
        // Every branch breaks to here, so invoke returns Unit.INSTANCE whether the view was called
        // or composer.Q() ran.
        return Unit.INSTANCE;
    }
}
