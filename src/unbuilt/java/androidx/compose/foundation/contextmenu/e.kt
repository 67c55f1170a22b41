/*
 * Runs one of five composable bodies on each call to invoke, picked by branch, after casting the
 * four captured fields and the receiver, composer and changed arguments to the types that body
 * expects. Each body opens its work through the composer cast to i0. Derived objects are cached
 * through it: a value read with K is rebuilt and written back with h0 only when a key check
 * reports a change or the read equals the l_2.a marker. Branches 0, 2 and 3 run their body only
 * when N allows it and call Q otherwise. Branch 1 returns a Modifier; every other branch returns
 * Unit.
 */
package androidx.compose.foundation.contextmenu

import android.graphics.Color
import androidx.compose.animation.core.e0
import androidx.compose.foundation.gestures.o2
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.n0
import androidx.compose.foundation.text.a2
import androidx.compose.foundation.text.input.internal.k1
import androidx.compose.foundation.text.input.internal.t
import androidx.compose.foundation.text.j1
import androidx.compose.material3.af
import androidx.compose.material3.ai
import androidx.compose.material3.ce
import androidx.compose.material3.le
import androidx.compose.material3.m9
import androidx.compose.material3.o9
import androidx.compose.material3.th
import androidx.compose.material3.u6
import androidx.compose.material3.v2
import androidx.compose.material3.wb
import androidx.compose.material3.we
import androidx.compose.material3.yh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i0
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.c0
import androidx.compose.ui.graphics.p_2
import androidx.compose.ui.graphics.s0
import androidx.compose.ui.platform.d2
import androidx.compose.ui.platform.d3
import androidx.compose.ui.platform.l1
import androidx.compose.ui.platform.s1
import androidx.compose.ui.semantics.q
import androidx.compose.ui.text.input.r
import androidx.compose.ui.text.input.y
import androidx.compose.ui.text.q0
import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.PlainTooltipView
import expo.modules.ui.RichTooltipView
import expo.modules.ui.SliderProps
import expo.modules.ui.SlotView
import expo.modules.ui.d6
import expo.modules.ui.m5
import expo.modules.ui.q8

// Several composable lambdas merged into one class; [branch] selects which body runs.
class e(
    @JvmField val slot: Any?,
    @JvmField val label: Any?,
    @JvmField val indication: Any?,
    @JvmField val changeListener: Any?,
    @JvmField val branch: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes branch at 0, so objects built through this constructor always run the label body; its
     * parameter types match the casts that branch performs on the four fields.
     */
    constructor(
        slot: Function2<*, *, *>,
        label: f_2,
        indication: Function3<*, *, *, *>,
        changeListener: Function0<*>,
    ) : this(slot, label, indication, changeListener, 0)

    /**
     * All three arguments arrive untyped and each branch casts them itself, so a caller passing
     * the wrong types for the selected branch gets a ClassCastException, not a compile error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // Every cached-value block below compares a read against this marker by identity, treating
        // a match as nothing stored yet.
        val empty = androidx.compose.runtime.l_2.a
        // Branches 0 to 3 have their own bodies; any other value, negative ones included, falls
        // through to the tooltip body at the end.
        when (branch) {
            0 -> {
                // labelProvider is invoked with the composer and 0 on every pass, so the label is
                // recomputed each time this body runs, not captured once.
                val labelProvider = slot as (Any?, Any?) -> Any?
                val scope = label as f_2
                val leadingIcon = indication as Function3<*, *, *, *>
                val onClick = changeListener as Function0<*>
                val colors = receiver as d_2
                val composerArg = composer as Composer
                var dirty = changed as Int
                // When the bits in 6 are clear, dirty gains 4 if f(colors) returns true, else 2;
                // for example changed 0 becomes 4 or 2, while changed 4 is left as is.
                if (dirty and 6 == 0) {
                    dirty = dirty or (if ((composerArg as i0).f(colors)) 4 else 2)
                }
                val composerImpl = composerArg as i0
                // N receives bit 0 of dirty and whether dirty and 0x13 differs from 18; dirty 2
                // gives 2, which differs from 18, so the flag is true, while dirty 18 gives false.
                if (composerImpl.N(dirty and 1, dirty and 0x13 != 18)) {
                    val resolvedLabel = labelProvider.invoke(composerImpl, 0) as String
                    // isBlank is true for both an empty and a whitespace-only string, so a label
                    // of three spaces also reaches the call carrying the message.
                    if (resolvedLabel.isBlank()) {
                        androidx.compose.foundation.internal.a.c("Label must not be blank")
                    }
                    // The flags passed on come from dirty shifted left by 9 and masked: dirty 4
                    // becomes 2048 (0x800), dirty 2 becomes 1024 (0x400).
                    c_2.a.d(resolvedLabel, true, colors, leadingIcon, onClick, composerImpl, dirty shl 9 and 0x1c00)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            // Only this branch returns a Modifier; changed is cast to check its type, but its
            // value is never read.
            1 -> {
                val brush = slot as p_2
                val state = label as j1
                val value = indication as y
                val offsetMapping = changeListener as r
                val modifier = receiver as Modifier
                val composerArg = composer as Composer
                changed as Int
                val composerImpl = composerArg as i0
                // This group stays open until the final p(false); the nested group opened at
                // either 113 or 135 must be closed first, so each X here has its matching p(false)
                // on the same path.
                composerImpl.X(-84507373)
                // The Boolean read from the s1.z local acts as the cache key for the t object, so
                // a new t is built only when that Boolean flips or nothing has been stored yet.
                val windowFocused = composerImpl.j(s1.z) as Boolean
                val focusChanged = composerImpl.g(windowFocused)
                var cursorState = composerImpl.K()
                if (focusChanged || cursorState === empty) {
                    cursorState = t(windowFocused)
                    composerImpl.h0(cursorState)
                }
                val cursor = cursorState as t
                // 16L is the packed value of an unspecified color
                val brushSpecified = !(brush is s0 && brush.a == 16L)
                val result: Modifier
                // All four checks must pass: the result of a() on the s1.v local, state.b(), q0.d
                // on the selection, and brushSpecified. Because && short-circuits, a false early
                // check skips the later ones and the plain Modifier path runs.
                if (((composerImpl.j(s1.v) as d3) as d2).a() && state.b() && q0.d(value.b) && brushSpecified) {
                    composerImpl.X(-707487962)
                    val text = value.a_3
                    val selection = value.b
                    // The text and the wrapped selection are passed to h_2.h together with the
                    // cached n0 block, pairing that block with those two values.
                    val range = q0(selection)
                    // The n0 block is keyed only on the cursor object, so it is rebuilt exactly
                    // when a new t was stored above.
                    val cursorChanged = composerImpl.h(cursor)
                    var resetEffect = composerImpl.K()
                    if (cursorChanged || resetEffect === empty) {
                        resetEffect = n0(cursor, null, 6)
                        composerImpl.h0(resetEffect)
                    }
                    androidx.compose.runtime.h_2.h(text, range, resetEffect as Function2<*, *, *>, composerImpl)
                    // Combining with or instead of || makes all five checks run on every pass,
                    // even after an earlier one has already reported a change.
                    val drawChanged = composerImpl.h(cursor) or composerImpl.h(offsetMapping) or
                        composerImpl.f(value) or composerImpl.h(state) or composerImpl.f(brush)
                    var drawBlock = composerImpl.K()
                    if (drawChanged || drawBlock === empty) {
                        // The o2 block captures cursor, offsetMapping, value, state and brush, so
                        // a change in any of these five keys replaces it.
                        val newDrawBlock = o2(cursor, offsetMapping, value, state, brush, 1)
                        composerImpl.h0(newDrawBlock)
                        drawBlock = newDrawBlock
                    }
                    // The cached block is attached to the incoming modifier, and that combined
                    // value is what this branch returns.
                    result = androidx.compose.ui.draw.h_2.g(modifier, drawBlock as Function1<*, *>)
                    composerImpl.p(false)
                } else {
                    composerImpl.X(-705473241)
                    composerImpl.p(false)
                    // On this path the received modifier is not returned; the result is the bare
                    // Modifier companion.
                    result = Modifier
                }
                composerImpl.p(false)
                return result
            }
            2 -> {
                val current = slot as af
                val target = label as af
                val owner = indication as u6
                val description = changeListener as String
                val content = receiver as Function2<*, *, *>
                val composerArg = composer as Composer
                var dirty = changed as Int
                if (dirty and 6 == 0) {
                    dirty = dirty or (if ((composerArg as i0).h(content)) 4 else 2)
                }
                val composerImpl = composerArg as i0
                if (composerImpl.N(dirty and 1, dirty and 0x13 != 18)) {
                    // selected is true only when current equals target by ==, and every block
                    // below that takes selected as a key is rebuilt when it flips.
                    val selected = current == target
                    val alphaSpec: e0 = androidx.compose.material3.e0.F0(composerImpl, 4)
                    // The f_2 block passed as the finish callback is rebuilt when current or owner
                    // changes.
                    val finishChanged = composerImpl.f(current) or composerImpl.h(owner)
                    var finishBlock = composerImpl.K()
                    if (finishChanged || finishBlock === empty) {
                        finishBlock = androidx.compose.animation.core.f_2(current, 20, owner)
                        composerImpl.h0(finishBlock)
                    }
                    val onFinished = finishBlock as Function0<*>
                    var alphaAnimatable = composerImpl.K()
                    // This read is checked only against the marker, with no key, so the start
                    // value is fixed on the first pass: 0.0f if selected was true then, otherwise
                    // 1.0f. Later flips of selected reach it only through the a2 block.
                    if (alphaAnimatable === empty) {
                        alphaAnimatable = androidx.compose.animation.core.e.a(if (!selected) 1.0f else 0.0f)
                        composerImpl.h0(alphaAnimatable)
                    }
                    val alpha = alphaAnimatable as androidx.compose.animation.core.d_2
                    // The a2 block is rebuilt when the alpha object, selected, alphaSpec or
                    // onFinished changes, then handed to h_2.f alongside selected.
                    val alphaChanged = composerImpl.h(alpha) or composerImpl.g(selected) or
                        composerImpl.h(alphaSpec) or composerImpl.f(onFinished)
                    var alphaEffect = composerImpl.K()
                    if (alphaChanged || alphaEffect === empty) {
                        alphaEffect = a2(alpha, selected, alphaSpec, onFinished, null)
                        composerImpl.h0(alphaEffect)
                    }
                    androidx.compose.runtime.h_2.f(composerImpl, selected, alphaEffect as Function2<*, *, *>)
                    val alphaState = alpha.c
                    val scaleSpec: e0 = androidx.compose.material3.e0.F0(composerImpl, 1)
                    var scaleAnimatable = composerImpl.K()
                    if (scaleAnimatable === empty) {
                        // As with alpha, the start value is fixed on the first pass: 0.8f when
                        // selected, 1.0f otherwise.
                        scaleAnimatable = androidx.compose.animation.core.e.a(if (!selected) 1.0f else 0.8f)
                        composerImpl.h0(scaleAnimatable)
                    }
                    val scale = scaleAnimatable as androidx.compose.animation.core.d_2
                    val scaleChanged = composerImpl.h(scale) or composerImpl.g(selected) or composerImpl.h(scaleSpec)
                    var scaleEffect = composerImpl.K()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = k1(scale, selected, scaleSpec, null)
                        composerImpl.h0(scaleEffect)
                    }
                    androidx.compose.runtime.h_2.f(composerImpl, selected, scaleEffect as Function2<*, *, *>)
                    val scaleState = scale.c
                    // scaleX and scaleY are read from the same state, so both axes always get the
                    // same factor; a stored 0.8 yields 0.8 for each.
                    val scaleX = (scaleState.b.value as Number).toFloat()
                    val scaleY = (scaleState.b.value as Number).toFloat()
                    val alphaValue = (alphaState.b.value as Number).toFloat()
                    // The two scale values and the alpha value read above are passed to c0.t on
                    // the bare Modifier, along with fixed zeros, null, false and a constant flag
                    // word.
                    val layerModifier = c0.t(
                        Modifier, scaleX, scaleY, alphaValue,
                        0.0f, 0.0f, null, false, 1048568,
                    )
                    // The pager block capturing selected, description and current is rebuilt when
                    // any of the three changes, then applied to layerModifier through q.b.
                    val semanticsChanged = composerImpl.g(selected) or composerImpl.f(current) or
                        composerImpl.f(description)
                    var semanticsBlock = composerImpl.K()
                    if (semanticsChanged || semanticsBlock === empty) {
                        semanticsBlock = androidx.compose.foundation.pager.p_2(selected, description, current, 3)
                        composerImpl.h0(semanticsBlock)
                    }
                    val boxModifier = q.b(layerModifier, false, semanticsBlock as Function1<*, *>)
                    val measurePolicy = s.d(androidx.compose.ui.b.a, false)
                    // The hash and the local map are read before b0 is called, and the
                    // materialized modifier is built from boxModifier; all three are written after
                    // the S branch, in the order shown.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a.c(composerImpl, boxModifier)
                    composerImpl.b0()
                    // When S is true, k is called with the z0 factory; otherwise k0 is called.
                    if (composerImpl.S) {
                        composerImpl.k(androidx.compose.ui.node.e0.z0)
                    } else {
                        composerImpl.k0()
                    }
                    // The measure policy, local map and hash are written through H before D is
                    // called, and the materialized modifier is written last.
                    androidx.compose.runtime.h_2.H(composerImpl, measurePolicy, androidx.compose.ui.node.f_2.e)
                    androidx.compose.runtime.h_2.H(composerImpl, localMap, androidx.compose.ui.node.f_2.d)
                    androidx.compose.runtime.h_2.H(composerImpl, compositeKeyHash, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.h_2.D(composerImpl)
                    androidx.compose.runtime.h_2.H(composerImpl, materialized, androidx.compose.ui.node.f_2.c)
                    // The content lambda gets dirty and 0xe as flags: dirty 4 passes 4, dirty 2
                    // passes 2.
                    androidx.compose.foundation.y.v(dirty and 0xe, content, composerImpl, true)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            3 -> {
                val slotView = slot as SlotView?
                val interactionSource = label as androidx.compose.foundation.interaction.m_2
                val colors = indication as ce
                val props = changeListener as SliderProps
                // The receiver is cast only to check its type; its value is not used.
                receiver as we
                val composerArg = composer as Composer
                val dirty = changed as Int
                val composerImpl = composerArg as i0
                // This branch tests against 0x11 and 16 instead of 0x13 and 18; dirty 0 gives 0,
                // which differs from 16, so the body runs.
                if (composerImpl.N(dirty and 1, dirty and 0x11 != 16)) {
                    // A supplied slotView takes precedence, so le.a.a runs only when slotView is
                    // null.
                    if (slotView != null) {
                        composerImpl.X(1826774330)
                        val scope = q8(null, null, null, 15)
                        composerImpl.X(-79617960)
                        // The flags are 8 or'd with ExpoComposeView.$stable and then shifted left
                        // by 3; when $stable is 0 that gives 64.
                        slotView.Content(scope, composerImpl, (8 or ExpoComposeView.`$stable`) shl 3)
                        composerImpl.p(false)
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(1826863238)
                        // Only props.enabled is read from the props here; the interaction source
                        // and colors come from the captured fields.
                        le.a.a(interactionSource, null, colors, props.enabled, 0L, composerImpl, 196614)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            else -> {
                val plainTooltip = slot as PlainTooltipView?
                val viewScope = label as expo.modules.kotlin.views.r
                val richTooltip = indication as RichTooltipView?
                val actionSlot = changeListener as SlotView?
                val tooltipScope = receiver as ai
                val composerArg = composer as Composer
                val dirty = changed as Int
                if (plainTooltip != null) {
                    val composerImpl = composerArg as i0
                    composerImpl.X(1854198777)
                    // A null result from d6.A selects the v2.e(composer, 5) color; otherwise the
                    // a_3 field of the returned value is used. Content color does the same with 3.
                    val customContainer = d6.A(plainTooltip.props.containerColor.value as Color?)
                    val containerColor: Long
                    if (customContainer == null) {
                        composerImpl.X(1445290134)
                        th.a
                        containerColor = v2.e(composerImpl, 5)
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(1445287375)
                        composerImpl.p(false)
                        containerColor = customContainer.a_3
                    }
                    val customContent = d6.A(plainTooltip.props.contentColor.value as Color?)
                    val contentColor: Long
                    if (customContent == null) {
                        composerImpl.X(1445294612)
                        th.a
                        contentColor = v2.e(composerImpl, 3)
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(1445291915)
                        composerImpl.p(false)
                        contentColor = customContent.a_3
                    }
                    m5.a
                    // The modifier comes from m5.a over the props' modifier list and three fields
                    // of viewScope; the content lambda wraps the tooltip view through l1(12, …).
                    yh.a(
                        tooltipScope,
                        m5.a(
                            plainTooltip.props.modifiers.value as List<*>,
                            viewScope.c, viewScope.b, viewScope.d, composerImpl, 64,
                        ),
                        0.0f, null, contentColor, containerColor,
                        androidx.compose.runtime.internal.d_2.f(-2026718075, l1(12, plainTooltip), composerImpl),
                        composerImpl,
                        dirty and 0xe or 0x30000000, 206,
                    )
                    composerImpl.p(false)
                } else {
                    val composerImpl: i0
                    // The rich path resolves the title and text slots by name through d6.D and
                    // builds defaults from the m9 value read through the o9.b local.
                    if (richTooltip != null) {
                        composerImpl = composerArg as i0
                        composerImpl.X(1854805323)
                        val titleSlot = d6.D(richTooltip, "title")
                        val textSlot = d6.D(richTooltip, "text")
                        th.a
                        val colorSchemeLocal = o9.b
                        val defaults: wb = th.a((composerImpl.j(colorSchemeLocal) as m9).a)
                        val title: androidx.compose.runtime.internal.c_2?
                        if (titleSlot == null) {
                            composerImpl.X(1855030506)
                            composerImpl.p(false)
                            title = null
                        } else {
                            composerImpl.X(1855030507)
                            title = androidx.compose.runtime.internal.d_2.f(
                                2082284507,
                                expo.modules.ui.c_2(titleSlot, 16), composerImpl,
                            )
                            composerImpl.p(false)
                        }
                        // Both action paths are closed by the single p(false) that follows, so
                        // adding a return inside either path would leave its group open.
                        var action: androidx.compose.runtime.internal.c_2? = null
                        if (actionSlot == null) {
                            composerImpl.X(1855093994)
                        } else {
                            composerImpl.X(1855093995)
                            action = androidx.compose.runtime.internal.d_2.f(
                                1384285428,
                                expo.modules.ui.c_2(actionSlot, 17), composerImpl,
                            )
                        }
                        composerImpl.p(false)
                        // Each of the four colors is the custom value when d6.A returns non-null
                        // and otherwise the matching field of defaults: a_3, b, c, d.
                        val customContainer = d6.A(richTooltip.props.containerColor.value as Color?)
                        var containerColor: Long = if (customContainer != null) {
                            customContainer.a_3
                        } else {
                            defaults.a_3
                        }
                        val customContent = d6.A(richTooltip.props.contentColor.value as Color?)
                        val contentColor: Long = if (customContent != null) {
                            customContent.a_3
                        } else {
                            defaults.b
                        }
                        val customTitle = d6.A(richTooltip.props.titleContentColor.value as Color?)
                        val titleColor: Long = if (customTitle != null) {
                            customTitle.a_3
                        } else {
                            defaults.c
                        }
                        val customAction = d6.A(richTooltip.props.actionContentColor.value as Color?)
                        val actionColor: Long = if (customAction != null) {
                            customAction.a_3
                        } else {
                            defaults.d
                        }
                        // Unspecified colors (16L) fall back to the theme defaults
                        val fallback: wb = th.a((composerImpl.j(colorSchemeLocal) as m9).a)
                        // containerColor is a var so it can be replaced here; for the other three
                        // a new value is chosen. For example, a custom title color equal to 16L
                        // becomes fallback.c.
                        if (containerColor == 16L) {
                            containerColor = fallback.a_3
                        }
                        val resolvedContent = if (contentColor == 16L) fallback.b else contentColor
                        val resolvedTitle = if (titleColor == 16L) fallback.c else titleColor
                        val resolvedAction = if (actionColor != 16L) actionColor else fallback.d
                        // The argument order is container, content, title, action, matching the
                        // field order a_3, b, c, d read from the defaults.
                        val colors = wb(containerColor, resolvedContent, resolvedTitle, resolvedAction)
                        m5.a
                        // The text slot is always wrapped into the content lambda, while title and
                        // action are passed as they are, possibly null.
                        yh.c(
                            tooltipScope,
                            m5.a(
                                richTooltip.props.modifiers.value as List<*>,
                                viewScope.c, viewScope.b, viewScope.d, composerImpl, 64,
                            ),
                            title, action, 0.0f, null, colors, 0.0f,
                            androidx.compose.runtime.internal.d_2.f(
                                -1996255501,
                                expo.modules.ui.c_2(textSlot, 18), composerImpl,
                            ),
                            composerImpl, dirty and 0xe,
                        )
                    } else {
                        // When neither tooltip view is set, only an empty group is opened, and the
                        // shared p(false) below closes it.
                        composerImpl = composerArg as i0
                        composerImpl.X(1849763142)
                    }
                    // This single call closes the group opened on either the rich or the empty
                    // path.
                    composerImpl.p(false)
                }
                return Unit
            }
        }
    }
}
