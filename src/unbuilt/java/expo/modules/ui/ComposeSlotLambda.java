/*
 * Implements a three-argument function whose behavior is fixed by an integer chosen at
 * construction. invoke switches on that integer, casts the receiver to the type that case expects,
 * and builds a scope object from that receiver or from nothing. Every case except 0 derives a
 * boolean from bits of the Integer argument and passes it with bit 1 to the composer's N. It then
 * either hands the scope to the stored content through b or c, or calls Q instead. Some cases
 * first fetch or store a function in the composer through K and h0 before calling c. Case 1 wraps
 * the content in a fixed sequence of composer calls, and case 9 calls ComposeContent.Render first.
 */
package expo.modules.ui;

import androidx.compose.material3.be;
import androidx.compose.material3.la;
import androidx.compose.runtime.i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeSlotLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Fixed at construction; it picks which switch branch invoke runs. Values 0 to 21 have their
     * own branch, and every other value, negative ones included, takes the default branch.
     */
    public final int caseIndex;
    /**
     * The one object that every branch passes its scope to, through b or c; case 9 also reads its
     * field c.
     */
    public final expo.modules.kotlin.views.r content;

    /**
     * Nothing is checked here. A null content fails only when invoke reaches a call on it, and an
     * out-of-range index is accepted and later routed to the default branch.
     */
    public ComposeSlotLambda(expo.modules.kotlin.views.r content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object intKey) {
        int caseIndex = this.caseIndex;
        // Read once before the switch, but only the branches that cache a function (2, 7, 8, 9, 10
        // and 15) compare K's result with it, by identity.
        androidx.compose.runtime.e key = androidx.compose.runtime.l_2.a;
        // Starts false and is set true at most once, inside the single branch that runs; it
        // becomes N's second argument.
        boolean z = false;
        expo.modules.kotlin.views.r content = this.content;
        // Each case is a separate composable slot; the flags decide whether the slot is recomposed or skipped.
        switch (caseIndex) {
            // The only branch with no N check: after the null checks it always calls content.b, so
            // there is no Q path here. The Integer is not read beyond its getClass call.
            case 0: {
                androidx.compose.animation.e0 receiver_ = (androidx.compose.animation.e0)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                ((Integer)intKey).getClass();
                receiver_.getClass();
                // All three leading arguments are null and the last is 15; other branches pass 14
                // when only the first is set and 13 when only the second is set.
                UIComposableScope scope = new UIComposableScope(null, null, null, 15);
                content.b(scope, composer_, 64);
                break;
            }
            case 1: {
                androidx.compose.foundation.layout.e2 receiver_ = (androidx.compose.foundation.layout.e2)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                // 0x11 is 17, testing bits 1 and 16. z stays false only when bit 16 is set and bit
                // 1 is clear. A key of 16 gives 16 & 17 = 16, so z is false; a key of 17 gives 17
                // and a key of 0 gives 0, so z is true in both.
                if ((intKey_ & 0x11) != 16) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                // N receives only bit 1 of the key, together with z. When N returns false, this
                // whole body is bypassed and Q is called instead.
                if (iComposer.N(intKey_ & 1, z)) {
                    // The modifier is a fixed instance combined with androidx.compose.ui.m_2.a,
                    // and the policy comes from androidx.compose.ui.b.e and false; both feed the H
                    // calls below.
                    androidx.compose.foundation.contextmenu.b modifier = new androidx.compose.foundation.contextmenu.b(10);
                    androidx.compose.ui.p_2 P = androidx.compose.ui.layout.f_2.j(androidx.compose.ui.m_2.a, modifier);
                    androidx.compose.ui.layout.p0 policy = androidx.compose.foundation.layout.s.d(androidx.compose.ui.b.e, false);
                    // Long.hashCode folds the composer's long field T into an int by XOR of its
                    // high and low 32 bits. For example, a T of 2^32 + 5 gives 1 ^ 5 = 4.
                    int k = Long.hashCode(iComposer.T);
                    androidx.compose.runtime.internal.h_2 l = iComposer.l();
                    androidx.compose.ui.p_2 composed = androidx.compose.ui.a.c(iComposer, P);
                    androidx.compose.ui.node.g_2.w_2.getClass();
                    // From here the calls run in a fixed order. b0 comes first, then k with e0.z0
                    // when S is true or k0 otherwise. H is then called for policy, l and k, then
                    // D, then H for the composed modifier. The content comes next and p(true)
                    // last, so the content call sits between the H writes and p.
                    iComposer.b0();
                    if (iComposer.S) {
                        iComposer.k(androidx.compose.ui.node.e0.z0);
                    } else {
                        iComposer.k0();
                    }
                    androidx.compose.runtime.h_2.H(iComposer, policy, androidx.compose.ui.node.f_2.e);
                    androidx.compose.runtime.h_2.H(iComposer, l, androidx.compose.ui.node.f_2.d);
                    androidx.compose.runtime.h_2.H(iComposer, k, androidx.compose.ui.node.f_2.f);
                    androidx.compose.runtime.h_2.D(iComposer);
                    androidx.compose.runtime.h_2.H(iComposer, composed, androidx.compose.ui.node.f_2.c);
                    // Content is drawn only after the four H calls, with the same all-null scope
                    // as case 0.
                    UIComposableScope scope2 = new UIComposableScope(null, null, null, 15);
                    content.b(scope2, iComposer, 64);
                    iComposer.p(true);
                } else {
                    // Reached when N returns false; content is never called on this path, here or
                    // in any later branch.
                    iComposer.Q();
                }
                break;
            }
            case 2: {
                androidx.compose.foundation.layout.w receiver_ = (androidx.compose.foundation.layout.w)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 0x11) != 16) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope3 = new UIComposableScope(null, null, null, 15);
                    // K's result is compared by identity with key. Only on a match is a new
                    // function built and handed to h0; otherwise the object K returned is cast and
                    // used, so a value that is not a Function1 throws ClassCastException.
                    Object localObject = iComposer.K();
                    if (localObject == key) {
                        // Built with the fixed argument 25 from a class outside this package.
                        localObject = new com.google.firebase.sessions.q(25);
                        iComposer.h0(localObject);
                    }
                    Function1 function_Value1 = (Function1)localObject;
                    // This branch uses c, which also takes the function and is passed 560, where
                    // the branches that call b pass 64.
                    content.c(scope3, function_Value1, iComposer, 560);
                } else {
                    iComposer.Q();
                }
                break;
            }
            case 3: {
                androidx.compose.foundation.layout.a0 receiver_ = (androidx.compose.foundation.layout.a0)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                // When neither bit 2 nor bit 4 of the key is set, the receiver is folded in first:
                // a true f(receiver_) adds 4 and a false one adds 2. Starting from 16, a true
                // result gives 20 and a false one gives 18.
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                // 0x13 is 19, testing bits 1, 2 and 16, and z stays false only when the masked
                // value is exactly 18. From 20, 20 & 19 = 16, so z is true. From 18, 18 & 19 = 18,
                // so z is false. From 19, 19 & 19 = 19, so z is true.
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    // The receiver goes in the second position with 13 as the last argument,
                    // unlike branches 6, 10 and 12 to 20, which put it first with 14.
                    UIComposableScope scope4 = new UIComposableScope(null, receiver_, null, 13);
                    content.b(scope4, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // Same body as case 3; cases 3, 4 and 5 are separate copies, so a change to one does
            // not reach the others.
            case 4: {
                androidx.compose.foundation.layout.a0 receiver_ = (androidx.compose.foundation.layout.a0)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope5 = new UIComposableScope(null, receiver_, null, 13);
                    content.b(scope5, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // Also the same body as case 3.
            case 5: {
                androidx.compose.foundation.layout.a0 receiver_ = (androidx.compose.foundation.layout.a0)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope6 = new UIComposableScope(null, receiver_, null, 13);
                    content.b(scope6, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // Same flag handling as case 3, but the receiver goes in the first position with 14.
            case 6: {
                androidx.compose.foundation.layout.x0 receiver_ = (androidx.compose.foundation.layout.x0)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope7 = new UIComposableScope(receiver_, null, null, 14);
                    content.b(scope7, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // Same flow as case 2 with an e2 receiver, but the cached function is a
            // ComposeViewFunction built with 2.
            case 7: {
                androidx.compose.foundation.layout.e2 receiver_ = (androidx.compose.foundation.layout.e2)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 0x11) != 16) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope8 = new UIComposableScope(null, null, null, 15);
                    Object localObject = iComposer.K();
                    if (localObject == key) {
                        localObject = new ComposeViewFunction(2);
                        iComposer.h0(localObject);
                    }
                    Function1 function_Value2 = (Function1)localObject;
                    content.c(scope8, function_Value2, iComposer, 560);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // Same as case 7, except the cached function is built with 3.
            case 8: {
                androidx.compose.foundation.layout.e2 receiver_ = (androidx.compose.foundation.layout.e2)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 0x11) != 16) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope9 = new UIComposableScope(null, null, null, 15);
                    Object localObject = iComposer.K();
                    if (localObject == key) {
                        localObject = new ComposeViewFunction(3);
                        iComposer.h0(localObject);
                    }
                    Function1 function_Value3 = (Function1)localObject;
                    content.c(scope9, function_Value3, iComposer, 560);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // The a0 receiver is used only for its null check, and there is no f call, just the
            // 0x11 test. When N passes, this branch calls ComposeContent.Render and then calls
            // content.c with a cached ComposeViewFunction built with 7.
            case 9: {
                androidx.compose.foundation.layout.a0 receiver_ = (androidx.compose.foundation.layout.a0)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 0x11) != 16) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    // Render gets the value of content.c.c() and 0, and is called before the scope
                    // is built and before content.c.
                    ComposeContent.Render(content.c.c(), iComposer, 0);
                    UIComposableScope scope10 = new UIComposableScope(null, null, null, 15);
                    Object localObject = iComposer.K();
                    if (localObject == key) {
                        localObject = new ComposeViewFunction(7);
                        iComposer.h0(localObject);
                    }
                    Function1 function_Value4 = (Function1)localObject;
                    content.c(scope10, function_Value4, iComposer, 560);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // Combines the receiver check of case 3 with caching: the receiver goes first with 14,
            // and the cached function is built with 9.
            case 10: {
                androidx.compose.foundation.layout.e2 receiver_ = (androidx.compose.foundation.layout.e2)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope11 = new UIComposableScope(receiver_, null, null, 14);
                    Object localObject = iComposer.K();
                    if (localObject == key) {
                        localObject = new ComposeViewFunction(9);
                        iComposer.h0(localObject);
                    }
                    Function1 function_Value5 = (Function1)localObject;
                    content.c(scope11, function_Value5, iComposer, 560);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // Like case 0 but guarded: the 0x11 test and N decide whether content.b runs with an
            // all-null scope.
            case 11: {
                androidx.compose.foundation.layout.w receiver_ = (androidx.compose.foundation.layout.w)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 0x11) != 16) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope12 = new UIComposableScope(null, null, null, 15);
                    content.b(scope12, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // Cases 12 and 13 take receivers of the material3 types be and la; otherwise they
            // match case 6.
            case 12: {
                be receiver_ = (be)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope13 = new UIComposableScope(receiver_, null, null, 14);
                    content.b(scope13, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            case 13: {
                la receiver_ = (la)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope14 = new UIComposableScope(receiver_, null, null, 14);
                    content.b(scope14, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // Cases 14 and 16 to 20 share this exact body.
            case 14: {
                androidx.compose.foundation.layout.e2 receiver_ = (androidx.compose.foundation.layout.e2)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope15 = new UIComposableScope(receiver_, null, null, 14);
                    content.b(scope15, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // Like case 14, but it calls content.c with a cached ComposeViewFunction built with
            // 16.
            case 15: {
                androidx.compose.foundation.layout.e2 receiver_ = (androidx.compose.foundation.layout.e2)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope16 = new UIComposableScope(receiver_, null, null, 14);
                    Object localObject = iComposer.K();
                    if (localObject == key) {
                        localObject = new ComposeViewFunction(16);
                        iComposer.h0(localObject);
                    }
                    Function1 function_Value6 = (Function1)localObject;
                    content.c(scope16, function_Value6, iComposer, 560);
                } else {
                    iComposer.Q();
                }
                break;
            }
            case 16: {
                androidx.compose.foundation.layout.e2 receiver_ = (androidx.compose.foundation.layout.e2)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope17 = new UIComposableScope(receiver_, null, null, 14);
                    content.b(scope17, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            case 17: {
                androidx.compose.foundation.layout.e2 receiver_ = (androidx.compose.foundation.layout.e2)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope18 = new UIComposableScope(receiver_, null, null, 14);
                    content.b(scope18, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            case 18: {
                androidx.compose.foundation.layout.e2 receiver_ = (androidx.compose.foundation.layout.e2)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope19 = new UIComposableScope(receiver_, null, null, 14);
                    content.b(scope19, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            case 19: {
                androidx.compose.foundation.layout.e2 receiver_ = (androidx.compose.foundation.layout.e2)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope20 = new UIComposableScope(receiver_, null, null, 14);
                    content.b(scope20, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            case 20: {
                androidx.compose.foundation.layout.e2 receiver_ = (androidx.compose.foundation.layout.e2)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    i0 iComposer = (i0)composer_;
                    intKey_ |= iComposer.f(receiver_) ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope21 = new UIComposableScope(receiver_, null, null, 14);
                    content.b(scope21, iComposer, 64);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // The only branch whose receiver check can use h instead of f, and the only one
            // passing a ChipContent rather than a UIComposableScope.
            case 21: {
                androidx.compose.material3.q6 receiver_ = (androidx.compose.material3.q6)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 6) == 0) {
                    boolean cond;
                    i0 iComposer = (i0)composer_;
                    // Bit 8 picks the check: f when it is clear, h when it is set, and either
                    // result adds 4 or 2 as in case 3. For example, a key of 8 uses h; a true h
                    // makes the key 12, and 12 & 19 = 0, so z is true.
                    if ((intKey_ & 8) == 0) {
                        cond = iComposer.f(receiver_);
                    } else {
                        cond = iComposer.h(receiver_);
                    }
                    intKey_ |= cond ? 4 : 2;
                }
                if ((intKey_ & 0x13) != 18) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    // ChipContent wraps the receiver directly and is passed to content.b with 72
                    // rather than 64.
                    ChipContent chipContent = new ChipContent(receiver_);
                    content.b(chipContent, iComposer, 72);
                } else {
                    iComposer.Q();
                }
                break;
            }
            // Every caseIndex not matched above, including 22 and any negative value, ends here
            // with an a0 receiver and the 0x11 test.
            default: {
                androidx.compose.foundation.layout.a0 receiver_ = (androidx.compose.foundation.layout.a0)receiver;
                androidx.compose.runtime.m_2 composer_ = (androidx.compose.runtime.m_2)composer;
                int intKey_ = (Integer)intKey;
                receiver_.getClass();
                if ((intKey_ & 0x11) != 16) {
                    z = true;
                }
                i0 iComposer = (i0)composer_;
                if (iComposer.N(intKey_ & 1, z)) {
                    UIComposableScope scope22 = new UIComposableScope(null, null, null, 15);
                    content.b(scope22, iComposer, 64);
                } else {
                    iComposer.Q();
                }
            }
        }
        // Reached after every branch, since each one ends with break or is the last; the result is
        // always Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
