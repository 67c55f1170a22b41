/*
 * Implements one Function1 whose invoke runs one of several unrelated bodies, picked by the
 * selector a_3: cases 0 to 7, plus a default that any other value reaches. Every body reads the
 * same four captured objects c, d, e and f and the int b_2. The branches place layout children,
 * build an enter/exit animation, size a popup, run a focus search, forward a database call, call a
 * ReactInstance, and reach billing client methods by reflection. Each constructor sets every field
 * once, so the argument order at the call site decides which captured value a branch sees.
 */
package androidx.compose.foundation.layout;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Rect;
import android.view.View;

import androidx.compose.material3.b6;
import androidx.compose.material3.c4;
import androidx.compose.material3.ni;
import androidx.room.support.AutoClosingRoomOpenHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingProgramAvailabilityListener;
import com.android.billingclient.api.BillingProgramInformationDialogListener;
import com.android.billingclient.api.BillingProgramInformationDialogParams;
import com.facebook.react.bridge.Callback;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;

import dev.hyo.openiap.OpenIapError;
import dev.hyo.openiap.n3;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared body of several single-argument lambdas; a_3 selects which one runs.
public final class y implements Function1 {
    /**
     * Picks the branch in invoke. Values 0 to 7 choose a case, and anything else, such as the 8
     * set by the billing constructor, reaches the default branch.
     */
    public final int a_3;
    /**
     * The int that every branch passes on: for example the first argument to a child's alignment
     * in placement, the margin kept from each frame edge in popup sizing, and the billing program
     * id in both billing branches.
     */
    public final int b_2;
    /**
     * First captured object. Each branch casts it without checks, so a constructor call with the
     * wrong types only fails with ClassCastException when invoke runs.
     */
    public final Object c;
    /**
     * Second, third and fourth captured objects, read by invoke in that order.
     */
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * Builds the billing-dialog variant. a_3 is fixed to 8 so that invoke takes the default
     * branch, which uses params.b as the external transaction token and shows the dialog on
     * activity.
     */
    public y(int billingProgram, dev.hyo.openiap.q params, BillingClient client, Activity activity, n3 owner) {
        a_3 = 8;
        this.b_2 = billingProgram;
        c = params;
        this.d = client;
        e = activity;
        this.f = owner;
    }

    /**
     * Copies all fields into locals, then casts them to the types the chosen branch expects. arg
     * is the lambda's own parameter, such as a placement scope, a database or a result handler.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.a_3;
        Class<Integer> intType = int.class;
        int i = 0;
        Boolean result = null;
        int index = this.b_2;
        Object fourth = this.f;
        Object third = e;
        Object second = this.d;
        Object first = c;
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.layout.f1[] placeables = (androidx.compose.ui.layout.f1[]) first;
                    z measurePolicy = (z) second;
                    androidx.compose.ui.layout.r measureScope = (androidx.compose.ui.layout.r0) third;
                    int[] positions = (int[]) fourth;
                    androidx.compose.ui.layout.e1 placementScope = (androidx.compose.ui.layout.e1) arg;
                    // The second coordinate of each child is positions at the same index, so
                    // positions needs at least as many entries as placeables.
                    int length = placeables.length;
                    int position = 0;
                    while (i < length) {
                        androidx.compose.ui.layout.f1 placeable = placeables[i];
                        int next = position + 1;
                        Object data = placeable.l();
                        a2 parentData;
                        if (data instanceof a2) {
                            parentData = (a2) data;
                        } else {
                            parentData = null;
                        }
                        androidx.compose.ui.unit.m_2 layoutDirection = measureScope.getLayoutDirection();
                        b alignment;
                        if (parentData != null) {
                            alignment = parentData.c;
                        } else {
                            alignment = null;
                        }
                        // A child's own a2 alignment is called as i(b_2, placeable.a_3,
                        // direction), while the policy's fallback takes a(placeable.a_3, b_2,
                        // direction); the two argument orders differ.
                        androidx.compose.ui.layout.e1.h(placementScope, placeable,
                                alignment != null ? alignment.i(index, placeable.a_3, layoutDirection)
                                        : measurePolicy.b_2.a(placeable.a_3, index, layoutDirection),
                                positions[position]);
                        i++;
                        position = next;
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.animation.core.e0 offsetSpec = (androidx.compose.animation.core.e0) first;
                    androidx.compose.animation.core.e0 fadeInSpec = (androidx.compose.animation.core.e0) second;
                    androidx.compose.animation.core.e0 fadeOutSpec = (androidx.compose.animation.core.e0) third;
                    androidx.compose.animation.core.e0 sizeSpec = (androidx.compose.animation.core.e0) fourth;
                    androidx.compose.animation.p_2 scope = (androidx.compose.animation.p_2) arg;
                    androidx.compose.animation.h0 transform;
                    // This branch slides in with c4(2) and slides out with lazy.y(b_2, 1); the
                    // other branch swaps the two, so the motion mirrors. In both, enter fades in
                    // with fadeInSpec, exit fades out with fadeOutSpec, and both slides share
                    // offsetSpec.
                    if (((b6) scope.a()).a == 1) {
                        c4 enterOffset = new c4(2);
                        androidx.compose.animation.a1 enterSlide = new androidx.compose.animation.a1(1, enterOffset);
                        androidx.compose.animation.h1 enter = new androidx.compose.animation.h1(new androidx.compose.animation.b2(null,
                                new androidx.compose.animation.y1(enterSlide, offsetSpec), null, null, null, 125))
                                .a(androidx.compose.animation.b1.f(fadeInSpec, 0.0F, 2));
                        androidx.compose.animation.i1 fadeOut = androidx.compose.animation.b1.g(fadeOutSpec, 0.0F, 2);
                        androidx.compose.foundation.lazy.y exitOffset = new androidx.compose.foundation.lazy.y(index, 1);
                        androidx.compose.animation.a1 exitSlide = new androidx.compose.animation.a1(3, exitOffset);
                        androidx.compose.animation.i1 exit = fadeOut.a(new androidx.compose.animation.i1(new androidx.compose.animation.b2(null,
                                new androidx.compose.animation.y1(exitSlide, offsetSpec), null, null, null, 125)));
                        transform = new androidx.compose.animation.h0(enter, exit);
                    } else {
                        androidx.compose.foundation.lazy.y enterOffset = new androidx.compose.foundation.lazy.y(index, 1);
                        androidx.compose.animation.a1 enterSlide = new androidx.compose.animation.a1(1, enterOffset);
                        androidx.compose.animation.h1 enter = new androidx.compose.animation.h1(new androidx.compose.animation.b2(null,
                                new androidx.compose.animation.y1(enterSlide, offsetSpec), null, null, null, 125))
                                .a(androidx.compose.animation.b1.f(fadeInSpec, 0.0F, 2));
                        c4 exitOffset = new c4(2);
                        androidx.compose.animation.a1 exitSlide = new androidx.compose.animation.a1(3, exitOffset);
                        androidx.compose.animation.i1 exit = new androidx.compose.animation.i1(new androidx.compose.animation.b2(null,
                                new androidx.compose.animation.y1(exitSlide, offsetSpec), null, null, null, 125))
                                .a(androidx.compose.animation.b1.g(fadeOutSpec, 0.0F, 2));
                        transform = new androidx.compose.animation.h0(enter, exit);
                    }
                    // Size changes animate with sizeSpec; scope.b combines the content transform
                    // with this size transform.
                    androidx.compose.animation.core.k0 sizeTransform = new androidx.compose.animation.core.k0(16, sizeSpec);
                    return scope.b(transform, new androidx.compose.animation.x1(sizeTransform));
                }
            case 2:
                {
                    ni popupHost = (ni) first;
                    androidx.compose.runtime.c1 coordinatesState = (androidx.compose.runtime.c1) second;
                    androidx.compose.runtime.b1 widthState = (androidx.compose.runtime.b1) third;
                    androidx.compose.runtime.b1 maxHeightState = (androidx.compose.runtime.b1) fourth;
                    androidx.compose.ui.layout.w coordinates = (androidx.compose.ui.layout.w) arg;
                    // The coordinates are stored first because the bounds below are read back from
                    // coordinatesState, not from the argument.
                    coordinatesState.setValue(coordinates);
                    // h() packs two ints into a long; its upper 32 bits are what widthState
                    // receives.
                    widthState.setIntValue((int) (coordinates.h() >> 32));
                    View view = popupHost.a;
                    Rect rect = new Rect();
                    view.getWindowVisibleDisplayFrame(rect);
                    int top = rect.top;
                    int bottom = rect.bottom;
                    androidx.compose.ui.layout.w stored = (androidx.compose.ui.layout.w) coordinatesState.getValue();
                    androidx.compose.ui.geometry.c_2 bounds;
                    // Bounds come from z(0L) and the packed size only when stored is non-null and
                    // i() is true; otherwise the constant c_2.e decides the branch below.
                    if (stored != null && stored.i()) {
                        bounds = androidx.transition.o_2.c(stored.z(0L), com.google.android.gms.appset.a.P(stored.h()));
                    } else {
                        bounds = androidx.compose.ui.geometry.c_2.e;
                    }
                    // b_2 is kept as a margin from both frame edges. Example: frame top 0, bottom
                    // 2000, margin 48 and anchor 500 to 600 give limits 48 and 1952, and max(452,
                    // 1352) = 1352.
                    int topLimit = top + index;
                    int bottomLimit = bottom - index;
                    float boundsTop = bounds.b;
                    float boundsBottom;
                    int available;
                    // An anchor outside the visible frame gets the whole height, otherwise the larger free side.
                    if (!(boundsTop > bottom) && !((boundsBottom = bounds.d) < top)) {
                        // boundsBottom is assigned inside the condition and only read once
                        // boundsTop has passed its test; K turns the float maximum into the int
                        // height.
                        available = kotlin.math.a.K(Math.max(boundsTop - topLimit, bottomLimit - boundsBottom));
                    } else {
                        available = bottomLimit - topLimit;
                    }
                    // A margin larger than half the frame makes the space negative, so it is
                    // clamped to 0 before it is stored.
                    maxHeightState.setIntValue(Math.max(available, 0));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    androidx.compose.ui.focus.e0 expectedFocus = (androidx.compose.ui.focus.e0) first;
                    androidx.compose.ui.focus.e0 source = (androidx.compose.ui.focus.e0) second;
                    androidx.compose.ui.focus.e0 destination = (androidx.compose.ui.focus.e0) third;
                    androidx.compose.foundation.gestures.c0 onFound = (androidx.compose.foundation.gestures.c0) fourth;
                    androidx.compose.ui.layout.e searchScope = (androidx.compose.ui.layout.e) arg;
                    // Stop searching when focus has moved elsewhere in the meantime.
                    if (expectedFocus != ((androidx.compose.ui.focus.n_2) ((androidx.compose.ui.platform.t) androidx.compose.ui.node.d_2.x(source))
                            .getFocusOwner()).g()) {
                        result = Boolean.TRUE;
                    } else {
                        // Searches from source toward destination with b_2 and onFound. The
                        // boolean is returned when something was found or searchScope.a() is
                        // false; if nothing was found and a() is true, the result stays null.
                        boolean found = androidx.compose.ui.focus.d_2.C(source, destination, index, onFound);
                        Boolean boxed = found;
                        if (found || !searchScope.a()) {
                            result = boxed;
                        }
                    }
                    return result;
                }
            case 4:
                {
                    androidx.compose.ui.focus.e0 expectedFocus = (androidx.compose.ui.focus.e0) first;
                    androidx.compose.ui.focus.e0 source = (androidx.compose.ui.focus.e0) second;
                    androidx.compose.ui.geometry.c_2 previousRect = (androidx.compose.ui.geometry.c_2) third;
                    androidx.compose.foundation.gestures.c0 onFound = (androidx.compose.foundation.gestures.c0) fourth;
                    androidx.compose.ui.layout.e searchScope = (androidx.compose.ui.layout.e) arg;
                    if (expectedFocus != ((androidx.compose.ui.focus.n_2) ((androidx.compose.ui.platform.t) androidx.compose.ui.node.d_2.x(source))
                            .getFocusOwner()).g()) {
                        result = Boolean.TRUE;
                    } else {
                        // Same decision as the previous branch, but the search starts from
                        // previousRect instead of a destination node.
                        boolean found = androidx.compose.ui.focus.d_2.B(index, onFound, source, previousRect);
                        Boolean boxed = found;
                        if (found || !searchScope.a()) {
                            result = boxed;
                        }
                    }
                    return result;
                }
            case 5:
                {
                    String table = (String) first;
                    ContentValues values = (ContentValues) second;
                    String whereClause = (String) third;
                    Object[] whereArgs = (Object[]) fourth;
                    androidx.sqlite.db.a db = (androidx.sqlite.db.a) arg;
                    // b_2 is passed between table and values, so its meaning is fixed by L's
                    // parameter order; the database arrives as the lambda argument.
                    return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.L(table, this.b_2, values, whereClause, whereArgs, db);
                }
            case 6:
                {
                    ReactHostImpl host = (ReactHostImpl) first;
                    String label = (String) second;
                    String payload = (String) third;
                    Callback callback = (Callback) fourth;
                    ReactInstance instance = (ReactInstance) arg;
                    // The order is: log the label with "Execute", call the instance with b_2 and
                    // payload, then invoke callback. Nothing here catches, so a throw from
                    // instance.f skips the callback.
                    host.n.f(label, "Execute");
                    instance.f(index, payload);
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    BillingClient client = (BillingClient) first;
                    Object[] args = new Object[2];
                    n3 owner = (n3) second;
                    dev.hyo.openiap.o_2 request = (dev.hyo.openiap.o_2) third;
                    kotlinx.coroutines.b0 scope = (kotlinx.coroutines.b0) fourth;
                    dev.hyo.openiap.helpers.b resultHandler = (dev.hyo.openiap.helpers.b) arg;
                    try {
                        // Declares ClassNotFoundException so that it can be caught below.
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        // The availability listener is a dynamic proxy that routes its calls to q2
                        // along with owner, the handler, the request and the coroutine scope.
                        Object listener = Proxy.newProxyInstance(BillingProgramAvailabilityListener.class.getClassLoader(),
                                new Class[]{BillingProgramAvailabilityListener.class},
                                new dev.hyo.openiap.q2(owner, resultHandler, request, scope));
                        // The method is looked up by name and (int, listener) signature on the
                        // client's runtime class; b_2 is boxed into args, and reflection unboxes
                        // it for the int parameter.
                        Method method = client.getClass()
                                .getMethod("isBillingProgramAvailableAsync", intType,
                                BillingProgramAvailabilityListener.class);
                        args[0] = index;
                        args[1] = listener;
                        method.invoke(client, args);
                    } catch (NoSuchMethodException ex) {
                        // When the method is missing, this is logged and reported as
                        // FeatureNotSupported. The ClassNotFoundException catch reports the same
                        // error without logging.
                        dev.hyo.openiap.m1.a(dev.hyo.openiap.k1.Error,
                                "isBillingProgramAvailableAsync not found. Requires Billing Library 8.2.0+", ex,
                                "OpenIapModule");
                        dev.hyo.openiap.helpers.b.a(resultHandler, new OpenIapError.FeatureNotSupported(null));
                    } catch (ClassNotFoundException ex) {
                        dev.hyo.openiap.helpers.b.a(resultHandler, new OpenIapError.FeatureNotSupported(null));
                    } catch (Exception ex) {
                        // Any other failure, including the InvocationTargetException that
                        // Method.invoke wraps around a thrown exception, becomes PurchaseFailed
                        // carrying the message, or the simple class name when the message is null.
                        String text = androidx.compose.ui.input.key.a.l("Failed to check billing program availability: ",
                                ex.getMessage());
                        dev.hyo.openiap.m1.a(dev.hyo.openiap.k1.Error, text, ex, "OpenIapModule");
                        String message;
                        dev.hyo.openiap.helpers.b.a(resultHandler,
                                new OpenIapError.PurchaseFailed((message = ex.getMessage()) == null
                                ? ex.getClass().getSimpleName() : message));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object[] args = new Object[1];
                    dev.hyo.openiap.q params = (dev.hyo.openiap.q) first;
                    BillingClient client = (BillingClient) second;
                    Activity activity = (Activity) third;
                    n3 owner = (n3) fourth;
                    dev.hyo.openiap.helpers.b resultHandler = (dev.hyo.openiap.helpers.b) arg;
                    try {
                        // Declares ClassNotFoundException so that it can be caught below.
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        // A null parameter-type array makes getMethod find the no-argument
                        // newBuilder, and invoke with a null receiver calls it as a static method.
                        Object builder = BillingProgramInformationDialogParams.class.getMethod("newBuilder", null)
                                .invoke(null, null);
                        Class[] programTypes = {intType};
                        // The setters run before build, with program b_2 first and then token
                        // params.b, so the built params carry both values.
                        BillingProgramInformationDialogParams.Builder.class.getMethod("setBillingProgram", programTypes)
                                .invoke(builder, index);
                        Class[] tokenTypes = {String.class};
                        Method method = BillingProgramInformationDialogParams.Builder.class
                                .getMethod("setExternalTransactionToken", tokenTypes);
                        args[0] = params.b;
                        method.invoke(builder, args);
                        Object dialogParams = BillingProgramInformationDialogParams.Builder.class.getMethod("build", null)
                                .invoke(builder, null);
                        // The dialog listener proxy routes its calls to t2 with owner, the handler
                        // and the constant 1.
                        Object listener = Proxy.newProxyInstance(BillingProgramInformationDialogListener.class
                                .getClassLoader(), new Class[]{BillingProgramInformationDialogListener.class},
                                new dev.hyo.openiap.t2(owner, resultHandler, 1));
                        client.getClass()
                                .getMethod("showBillingProgramInformationDialog", Activity.class,
                                BillingProgramInformationDialogParams.class,
                                BillingProgramInformationDialogListener.class).invoke(client, activity, dialogParams, listener);
                    } catch (NoSuchMethodException ex) {
                        dev.hyo.openiap.m1.a(dev.hyo.openiap.k1.Error,
                                "showBillingProgramInformationDialog not found. Requires Billing Library 9.1.0+", ex,
                                "OpenIapModule");
                        dev.hyo.openiap.helpers.b.a(resultHandler, new OpenIapError.FeatureNotSupported(null));
                    } catch (ClassNotFoundException ex) {
                        // Unlike the availability branch, a missing class here is logged as well
                        // as reported.
                        dev.hyo.openiap.m1.a(dev.hyo.openiap.k1.Error,
                                "BillingProgramInformationDialogParams not found. Requires Billing Library 9.1.0+", ex,
                                "OpenIapModule");
                        dev.hyo.openiap.helpers.b.a(resultHandler, new OpenIapError.FeatureNotSupported(null));
                    } catch (Exception ex) {
                        // As in the availability branch, other exceptions become PurchaseFailed
                        // with the message or the class name.
                        String text = androidx.compose.ui.input.key.a.l("Failed to show Billing Program information dialog: ",
                                ex.getMessage());
                        dev.hyo.openiap.m1.a(dev.hyo.openiap.k1.Error, text, ex, "OpenIapModule");
                        String message;
                        dev.hyo.openiap.helpers.b.a(resultHandler,
                                new OpenIapError.PurchaseFailed((message = ex.getMessage()) == null
                                ? ex.getClass().getSimpleName() : message));
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The three generic constructors differ only in where the int sits among the arguments. Each
     * stores the int in b_2, the objects in c, d, e and f in the order given, and kind in a_3.
     */
    public y(Object first, int index, Object second, Object third, Object fourth, int kind) {
        a_3 = kind;
        c = first;
        b_2 = index;
        d = second;
        e = third;
        f = fourth;
    }

    public y(Object first, Object second, int index, Object third, Object fourth, int kind) {
        a_3 = kind;
        c = first;
        d = second;
        b_2 = index;
        e = third;
        f = fourth;
    }

    public y(Object first, Object second, Object third, int index, Object fourth, int kind) {
        a_3 = kind;
        c = first;
        d = second;
        e = third;
        b_2 = index;
        f = fourth;
    }
}
