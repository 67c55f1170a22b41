/*
 * Packs twenty-four numbered branches and a fallback into one two-argument function object. a_3
 * picks the branch, and b_2, c and d carry the values that branch captured. invoke casts those
 * values, plus p1 and p2, to the types the branch expects. Case 0 folds a float gap into a shared
 * holder; most other cases treat p1 as a composer and p2 as Int flag bits, then either emit nested
 * layout nodes and run captured content or call Q, while the rest forward straight to another
 * composable. Branches share only the locals read at the top of invoke, chiefly marker, which
 * decides when a freshly built object is handed to h0 instead of reusing the K() result. A
 * selector outside 0 to 23 goes to HostView.o, and mismatched types throw ClassCastException.
 */
package androidx.compose.foundation.gestures

import androidx.compose.material3.b6
import androidx.compose.material3.bd
import androidx.compose.material3.df
import androidx.compose.material3.f5
import androidx.compose.material3.fh
import androidx.compose.material3.g5
import androidx.compose.material3.gi
import androidx.compose.material3.hh
import androidx.compose.material3.hi
import androidx.compose.material3.ia
import androidx.compose.material3.ig
import androidx.compose.material3.jc
import androidx.compose.material3.ka
import androidx.compose.material3.md
import androidx.compose.material3.na
import androidx.compose.material3.nd
import androidx.compose.material3.o9
import androidx.compose.material3.sg
import androidx.compose.material3.w5
import androidx.compose.material3.x5
import androidx.compose.material3.yc

import expo.modules.ui.DatePickerDialogProps
import expo.modules.ui.DateRangePickerDialogProps
import expo.modules.ui.HostView
import expo.modules.ui.TimePickerDialogProps

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** Single Function2 class that dispatches on [a_3] to one of several composable bodies and callbacks. */
class i3(
  @JvmField val a_3: Int,
  @JvmField val b_2: Any?,
  @JvmField val c: Any?,
  @JvmField val d: Any?,
) : Function2<Any?, Any?, Any?> {

  /**
   * Fixes the selector at 13, whose branch reads b_2 as hh, c as ig and d as the
   * kotlin.jvm.functions.a value. The Float argument is not stored, so any value builds the same
   * object.
   */
  constructor(unused: Float, state: hh, colors: ig, onChange: kotlin.jvm.functions.a) : this(13, state, colors, onChange)

  /**
   * Stores kind as the selector and keeps first, second and third in b_2, c and d, in that order.
   * flags is not stored anywhere.
   */
  constructor(first: Any?, second: Any?, third: kotlin.e, flags: Int, kind: Int) : this(kind, first, second, third)

  /**
   * Casts to generic function types are checked only against the erased interface. A lambda of the
   * wrong shape passes the cast and fails only when it is called.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // These static reads run on every call, before the selector is checked and whichever branch is
    // taken. Branches hand them on as modifiers, layout arguments or the constant paired with an H
    // call.
    val layoutScope: androidx.compose.foundation.layout.a0 = androidx.compose.foundation.layout.a0.a_3
    val derivedStateOf: androidx.compose.ui.p_2 = androidx.compose.ui.m_2.a
    // Every node-emitting branch pairs each f_2 field with the same kind of value: the measure
    // policy with mousePressToFocus, l() with f2k, T's hash with tapOnWindow and the a.c result
    // with changeDefaultFocus. Keep that pairing when editing any branch.
    val changeDefaultFocus: androidx.compose.material3.internal.y2 = androidx.compose.ui.node.f_2.c
    val tapOnWindow: androidx.compose.material3.internal.y2 = androidx.compose.ui.node.f_2.f
    val f2k: androidx.compose.material3.internal.y2 = androidx.compose.ui.node.f_2.d
    val mousePressToFocus: androidx.compose.material3.internal.y2 = androidx.compose.ui.node.f_2.e
    // Passed to k only when S is true; otherwise k0 runs. Each emitting branch makes this choice
    // right after b0.
    val zoomScale: nd = androidx.compose.ui.node.e0.z0
    // Compared by identity with each K() result. On a match, a new object is built and passed to
    // h0; otherwise the K() result is used as is. Branches that also test h(...) or f(...) rebuild
    // when that test is true, even if K() gives something other than marker.
    val marker: androidx.compose.runtime.e = androidx.compose.runtime.l_2.a

    // Each branch produces its own value, and none falls through to another.
    return when (a_3) {
      0 -> {
        // scrollPosition.a keeps a running float total across calls, because the same captured
        // holder is used every time this object is invoked.
        val scrollPosition: kotlin.jvm.internal.w = b_2 as kotlin.jvm.internal.w
        val scrollState: v3 = c as v3
        val contentScope: t3 = d as t3
        // Only p1 is read. p2 must still be a Float, or the cast below throws.
        val bringIntoViewResponder: Float = p1 as Float
        p2 as Float
        // Works on the gap between the new p1 and the stored total. With a at 10 and p1 at 25, e
        // receives 15, and i of that result becomes changed.
        val changed = scrollState.i(scrollState.e(bringIntoViewResponder - scrollPosition.a))
        val target: v3 = contentScope.a
        // contentScope.a is read on each call, so a replaced target is picked up. Its d result for
        // target.k, changed and 1 goes through h and then e before being added.
        val consumed: Float = scrollState.e(scrollState.h(target.d(target.k, changed, 1)))
        // Adding consumed moves the stored total, so the next call measures its gap from here. If
        // consumed comes out as 15, a becomes 25, and a repeat p1 of 25 then gives a gap of 0.
        scrollPosition.a += consumed
        Unit
      }

      1 -> {
        val modifier: androidx.compose.ui.p_2 = b_2 as androidx.compose.ui.p_2
        val selectionRegistrar: androidx.compose.foundation.text.selection.y0 =
          c as androidx.compose.foundation.text.selection.y0
        val content: androidx.compose.runtime.internal.c_2 = d as androidx.compose.runtime.internal.c_2
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        p2 as Int
        // Forwards the three captured values and the composer; p2 is not passed on, and J gets the
        // constant 385 instead. Cases 4 and 12 use 391, case 15 uses 9, and cases 14, 16 and 18
        // use 1 in the same position.
        androidx.compose.foundation.text.e1.h(
          modifier,
          selectionRegistrar,
          content,
          composer,
          androidx.compose.runtime.h_2.J(385),
        )
        Unit
      }

      2 -> {
        val modifier: androidx.compose.ui.p_2 = b_2 as androidx.compose.ui.p_2
        val state: androidx.compose.runtime.c1 = c as androidx.compose.runtime.c1
        val content: androidx.compose.runtime.internal.c_2 = d as androidx.compose.runtime.internal.c_2
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        // This flag is false only when the low two bits equal binary 10: p2 = 2 gives false, while
        // p2 = 3 or 7 gives true. N also receives bit 0 on its own. When N returns false, the
        // branch does nothing but call Q.
        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // r1(state, 5) is built and handed to h0 only when K() yields marker. Any other K()
          // result is used as is, so a different state on a later pass does not replace it here.
          val apply = composerImpl.K()
          val positionCallback =
            if (apply === marker) {
              r1(state, 5).also { composerImpl.h0(it) }
            } else {
              apply
            }
          // The stored object must be a Function1, or this cast throws before any node work
          // begins.
          val layoutModifier = androidx.compose.ui.layout.f_2.l(modifier, positionCallback as Function1<Any?, Unit>)
          val measurePolicy = androidx.compose.foundation.layout.s.d(androidx.compose.ui.b.a, true)
          // T's hash and l() are read before a.c and b0, the same order as in every other emitting
          // branch. The H calls that follow use those earlier readings.
          val hash6 = composerImpl.T.hashCode()
          val currentCompositeKeyHash = composerImpl.l()
          val spacer = androidx.compose.ui.a.c(composerImpl, layoutModifier)
          composerImpl.b0()
          // Exactly one of k with zoomScale or k0 runs before the H calls, chosen by S.
          if (composerImpl.S) {
            composerImpl.k(zoomScale)
          } else {
            composerImpl.k0()
          }
          // D sits between the hash pairing and the modifier pairing, the same place it holds in
          // the other branches.
          androidx.compose.runtime.h_2.H(composerImpl, measurePolicy, mousePressToFocus)
          androidx.compose.runtime.h_2.H(composerImpl, currentCompositeKeyHash, f2k)
          androidx.compose.runtime.h_2.H(composerImpl, hash6, tapOnWindow)
          androidx.compose.runtime.h_2.D(composerImpl)
          androidx.compose.runtime.h_2.H(composerImpl, spacer, changeDefaultFocus)
          // Runs content with 0 and true. Unlike case 9, no separate p(true) follows this node
          // within the branch.
          androidx.compose.foundation.y.u(0, content, composerImpl, true)
        } else {
          composerImpl.Q()
        }

        Unit
      }

      3 -> {
        // totalDelta and position are shared mutable holders. This branch writes totalDelta.a on
        // every call and only reads position.a.
        val totalDelta: kotlin.jvm.internal.y = b_2 as kotlin.jvm.internal.y
        val state: androidx.compose.foundation.text.input.internal.selection.a0 =
          c as androidx.compose.foundation.text.input.internal.selection.a0
        val position: kotlin.jvm.internal.y = d as kotlin.jvm.internal.y
        val tap: androidx.compose.ui.input.pointer.s = p1 as androidx.compose.ui.input.pointer.s
        val dragStart = p2 as androidx.compose.ui.geometry.b
        // Combines the stored value with dragStart.a_3 through b.f and writes the result back, so
        // each call starts from what the previous call left.
        val updatedPosition = androidx.compose.ui.geometry.b.f(totalDelta.a, dragStart.a_3)
        totalDelta.a = updatedPosition
        // Passes Cursor and b.f of position.a with the updated value to z. The position holder
        // itself is never written here.
        state.z(
          androidx.compose.foundation.text.x0.Cursor,
          androidx.compose.ui.geometry.b.f(position.a, updatedPosition),
        )
        // tap.a() and the haptic call happen only when u returns true for n(). Otherwise the call
        // just updates totalDelta and state.
        if (state.u(state.n())) {
          tap.a()
          val haptics = state.j
          // When j is null, no haptic call is made. A non-null j must be a c_2, or the cast
          // throws.
          if (haptics != null) {
            (haptics as androidx.compose.ui.hapticfeedback.c_2).a(9)
          }
        }
        Unit
      }

      4 -> {
        val content: androidx.compose.runtime.internal.c_2 = b_2 as androidx.compose.runtime.internal.c_2
        val onHeaderClick: androidx.compose.ui.p_2 = c as androidx.compose.ui.p_2
        val headerContent: androidx.compose.runtime.internal.c_2 = d as androidx.compose.runtime.internal.c_2
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        p2 as Int
        // Pure forwarder: the three captured values go to e0.c with the composer, and nothing is
        // stored or checked here.
        androidx.compose.material3.e0.c(
          content,
          onHeaderClick,
          headerContent,
          composer,
          androidx.compose.runtime.h_2.J(391),
        )
        Unit
      }

      5 -> {
        val onNavigationClick: androidx.compose.runtime.internal.c_2 = b_2 as androidx.compose.runtime.internal.c_2
        val navigationContentColor: Function2<Any?, Any?, Unit> = c as Function2<Any?, Any?, Unit>
        val navigationContent: androidx.compose.runtime.internal.c_2 = d as androidx.compose.runtime.internal.c_2
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // Outer node: its measure policy comes from x.a with b.i, b.m and 6, and its modifier is
          // derivedStateOf unchanged.
          val measurePolicy =
            androidx.compose.foundation.layout.x.a(
              androidx.compose.foundation.layout.b.i,
              androidx.compose.ui.b.m,
              composerImpl,
              6,
            )
          val hash7 = composerImpl.T.hashCode()
          val currentCompositeKeyHash = composerImpl.l()
          val spacer = androidx.compose.ui.a.c(composerImpl, derivedStateOf)
          composerImpl.b0()
          if (composerImpl.S) {
            composerImpl.k(zoomScale)
          } else {
            composerImpl.k0()
          }
          androidx.compose.runtime.h_2.H(
            composerImpl,
            measurePolicy,
            mousePressToFocus,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            currentCompositeKeyHash,
            f2k,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            hash7,
            tapOnWindow,
          )
          androidx.compose.runtime.h_2.D(composerImpl)
          androidx.compose.runtime.h_2.H(composerImpl, spacer, changeDefaultFocus)
          // Both values are read after the outer node's H calls and before any child node, then
          // captured by o3 below. current is true only when the read value equals Rtl.
          val rememberedValue =
            composerImpl.j(androidx.compose.ui.platform.s1.i) as androidx.compose.ui.focus.k_2
          val current =
            composerImpl.j(androidx.compose.ui.platform.s1.n) == androidx.compose.ui.unit.m_2.Rtl
          // The first child's modifier is layoutScope.b(1.0f, false), and its measure policy comes
          // from s.d with b.a and false.
          val spacer3 =
            layoutScope.b(
              1.0f,
              false,
            )
          val alignment: androidx.compose.ui.j_2 = androidx.compose.ui.b.a
          val measurePolicy3 =
            androidx.compose.foundation.layout.s.d(alignment, false)
          val hash9 = composerImpl.T.hashCode()
          val currentCompositeKeyHash3 = composerImpl.l()
          val spacer4 = androidx.compose.ui.a.c(composerImpl, spacer3)
          composerImpl.b0()
          if (composerImpl.S) {
            composerImpl.k(zoomScale)
          } else {
            composerImpl.k0()
          }
          androidx.compose.runtime.h_2.H(
            composerImpl,
            measurePolicy3,
            mousePressToFocus,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            currentCompositeKeyHash3,
            f2k,
          )
          // For the child nodes, the hash pairing goes through y.t, given tapOnWindow and the
          // composer, in place of the separate H and D calls used for the outer node.
          androidx.compose.foundation.y.t(
            hash9,
            composerImpl,
            tapOnWindow,
            composerImpl,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            spacer4,
            changeDefaultFocus,
          )
          // Runs the first captured content with layoutScope and 6. The p(true) right after it
          // pairs with the b0 that opened this child.
          onNavigationClick.invoke(
            layoutScope,
            composerImpl,
            6,
          )
          composerImpl.p(true)
          // The second child's modifier is layoutScope.a over derivedStateOf with b.o, then b.y
          // with r3.a.
          val composableLambda = androidx.compose.foundation.layout.b.y(
            layoutScope.a(
              derivedStateOf,
              androidx.compose.ui.b.o,
            ),
            androidx.compose.material3.r3.a,
          )
          val measurePolicy8 =
            androidx.compose.foundation.layout.s.d(alignment, false)
          val hash10 = composerImpl.T.hashCode()
          val currentCompositeKeyHash4 = composerImpl.l()
          val spacer5 = androidx.compose.ui.a.c(composerImpl, composableLambda)
          composerImpl.b0()
          if (composerImpl.S) {
            composerImpl.k(zoomScale)
          } else {
            composerImpl.k0()
          }
          androidx.compose.runtime.h_2.H(
            composerImpl,
            measurePolicy8,
            mousePressToFocus,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            currentCompositeKeyHash4,
            f2k,
          )
          androidx.compose.foundation.y.t(
            hash10,
            composerImpl,
            tapOnWindow,
            composerImpl,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            spacer5,
            changeDefaultFocus,
          )
          // Content of the second child: o0.m receives v2.e(composer, 25), hi.a(composer, 9) and a
          // d_2.f lambda built from o3. That lambda holds the value read through s1.i,
          // navigationContentColor, the Rtl flag and navigationContent.
          androidx.compose.material3.internal.o0.m(
            androidx.compose.material3.v2.e(composerImpl, 25),
            hi.a(
              composerImpl,
              9,
            ),
            androidx.compose.runtime.internal.d_2.f(
              -1103927529,
              androidx.compose.material3.o3(
                rememberedValue,
                navigationContentColor,
                current,
                navigationContent,
                0,
              ),
              composerImpl,
            ),
            composerImpl,
            384,
          )
          // This branch has three b0 calls, matched by three p(true) calls: one after the first
          // child, then these two for the second child and the outer node, in that order.
          composerImpl.p(true)
          composerImpl.p(true)
        } else {
          composerImpl.Q()
        }

        Unit
      }

      6 -> {
        val datePickerState: g5 = b_2 as g5
        val dateFormatter: androidx.compose.material3.s3 = c as androidx.compose.material3.s3
        val dateRangePickerColors: androidx.compose.material3.j3 = d as androidx.compose.material3.j3
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // g.value must hold a b6, whose a is passed along with h() and the formatter. The
          // modifier is derivedStateOf extended with f5.c through b.y, and the colours contribute
          // only their c.
          androidx.compose.material3.n3.a.a(
            datePickerState.h(),
            (datePickerState.g.value as b6).a,
            dateFormatter,
            androidx.compose.foundation.layout.b.y(
              derivedStateOf,
              f5.c,
            ),
            dateRangePickerColors.c,
            composerImpl,
            199680,
          )
        } else {
          composerImpl.Q()
        }

        Unit
      }

      7 -> {
        val dateRangePickerState: x5 = b_2 as x5
        val dateFormatter: androidx.compose.material3.s3 = c as androidx.compose.material3.s3
        val dateRangePickerColors: androidx.compose.material3.j3 = d as androidx.compose.material3.j3
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // Same shape as case 6 for the range state: i() and h() both go in, h.value must be a
          // b6, and w5.c takes the place of f5.c.
          androidx.compose.material3.i0.c.d(
            dateRangePickerState.i(),
            dateRangePickerState.h(),
            (dateRangePickerState.h.value as b6).a,
            dateFormatter,
            androidx.compose.foundation.layout.b.y(
              derivedStateOf,
              w5.c,
            ),
            dateRangePickerColors.c,
            composerImpl,
            1597440,
          )
        } else {
          composerImpl.Q()
        }

        Unit
      }

      8 -> {
        // colorScheme is a var so that a null capture can be replaced locally; b_2 itself stays
        // unchanged.
        var colorScheme: androidx.compose.material3.u2? = b_2 as androidx.compose.material3.u2?
        val shapes: ka? = c as ka?
        val scope: androidx.compose.runtime.internal.c_2 = d as androidx.compose.runtime.internal.c_2
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // The fallback is rebuilt on each pass that finds a null capture, because it is neither
          // handed to h0 nor written back to b_2. A non-null capture is used as is.
          if (colorScheme == null) {
            val localColorScheme: androidx.compose.runtime.z2 = androidx.compose.material3.v2.a
            colorScheme = androidx.compose.material3.v2.f(
              0L,
              0L,
              0L,
              androidx.compose.ui.graphics.c0.e(
                79,
                55,
                139,
              ),
              0L,
              0L,
              0L,
              0L,
              androidx.compose.ui.graphics.c0.e(
                74,
                68,
                88,
              ),
              0L,
              0L,
              0L,
              androidx.compose.ui.graphics.c0.e(
                99,
                59,
                72,
              ),
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              androidx.compose.ui.graphics.c0.e(
                140,
                29,
                24,
              ),
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              0L,
              -33558793,
              65535,
            )
          }
          // shapes falls back to ia.a when null. md() and gi() are new instances on every pass
          // that reaches this call.
          o9.b(
            colorScheme,
            shapes ?: ia.a,
            md(),
            gi(),
            scope,
            composerImpl,
            0,
          )
        } else {
          composerImpl.Q()
        }

        Unit
      }

      9 -> {
        val modifier: androidx.compose.ui.p_2 = b_2 as androidx.compose.ui.p_2
        val secondaryColor: androidx.compose.foundation.r2 = c as androidx.compose.foundation.r2
        val color: androidx.compose.runtime.internal.c_2 = d as androidx.compose.runtime.internal.c_2
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // Modifier chain, innermost first: b.A on the captured modifier with 0.0f, 8.0f and 1,
          // then b.L with k1.Max, then r.p with secondaryColor and true.
          val toggleColor =
            androidx.compose.foundation.r.p(
              androidx.compose.foundation.layout.b.L(
                androidx.compose.foundation.layout.b.A(
                  modifier,
                  0.0f,
                  8.0f,
                  1,
                ),
                androidx.compose.foundation.layout.k1.Max,
              ),
              secondaryColor,
              true,
            )

          // Measure policy from x.a with b.e, b.m and 0, where case 5 uses b.i and 6.
          val measurePolicy6 =
            androidx.compose.foundation.layout.x.a(
              androidx.compose.foundation.layout.b.e,
              androidx.compose.ui.b.m,
              composerImpl,
              0,
            )
          val hash5 = composerImpl.T.hashCode()
          val currentCompositeKeyHash6 = composerImpl.l()
          val modifierCompanion2 = androidx.compose.ui.a.c(composerImpl, toggleColor)
          composerImpl.b0()
          if (composerImpl.S) {
            composerImpl.k(zoomScale)
          } else {
            composerImpl.k0()
          }
          androidx.compose.runtime.h_2.H(
            composerImpl,
            measurePolicy6,
            mousePressToFocus,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            currentCompositeKeyHash6,
            f2k,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            hash5,
            tapOnWindow,
          )
          androidx.compose.runtime.h_2.D(composerImpl)
          androidx.compose.runtime.h_2.H(
            composerImpl,
            modifierCompanion2,
            changeDefaultFocus,
          )
          // Runs the captured content with layoutScope and 6. The p(true) after it pairs with this
          // branch's single b0.
          color.invoke(layoutScope, composerImpl, 6)
          composerImpl.p(true)
        } else {
          composerImpl.Q()
        }

        Unit
      }

      10 -> {
        val primaryAction: Function2<*, *, *>? = b_2 as Function2<*, *, *>?
        val secondaryAction: Function2<*, *, *>? = c as Function2<*, *, *>?
        val content: androidx.compose.runtime.internal.c_2 = d as androidx.compose.runtime.internal.c_2
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // With the constant 1.0f, the guard passes and the clamp below yields 1.0f, so o1 gets
          // 1.0f and true on every pass.
          if (!(1.0f > 0.0f)) androidx.compose.foundation.layout.internal.a.a("invalid weight; must be greater than zero")
          // The 12.0f values depend only on which actions are non-null. With just secondaryAction
          // set, the second and fourth arguments are 0.0f and 12.0f; with both set, both are
          // 12.0f.
          val center = androidx.compose.foundation.layout.b.C(
            androidx.compose.foundation.layout.o1(
              if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE,
              true,
            ),
            if (primaryAction != null) 12.0f else 0.0f,
            0.0f,
            if (secondaryAction != null) 12.0f else 0.0f,
            0.0f,
            10,
          )
          // Alignment b.a with false, where case 2 passes true.
          val measurePolicy = androidx.compose.foundation.layout.s.d(androidx.compose.ui.b.a, false)
          val hash3 =
            composerImpl.T.hashCode()
          val currentCompositeKeyHash2 =
            composerImpl.l()
          val modifierCompanion2 = androidx.compose.ui.a.c(composerImpl, center)
          composerImpl.b0()
          if (composerImpl.S) {
            composerImpl.k(
              zoomScale,
            )
          } else {
            composerImpl.k0()
          }
          androidx.compose.runtime.h_2.H(
            composerImpl,
            measurePolicy,
            mousePressToFocus,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            currentCompositeKeyHash2,
            f2k,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            hash3,
            tapOnWindow,
          )
          androidx.compose.runtime.h_2.D(composerImpl)
          androidx.compose.runtime.h_2.H(
            composerImpl,
            modifierCompanion2,
            changeDefaultFocus,
          )
          // Content runs through y.u as in case 2. The two actions are never invoked here, only
          // tested for null.
          androidx.compose.foundation.y.u(
            0,
            content,
            composerImpl,
            true,
          )
        } else {
          composerImpl.Q()
        }
        Unit
      }

      11 -> {
        val tabsContent: Function2<Any?, Any?, Unit> =
          b_2 as Function2<Any?, Any?, Unit>
        val pageContent: androidx.compose.runtime.internal.c_2 =
          c as androidx.compose.runtime.internal.c_2
        val animationSpec: androidx.compose.animation.core.e0 =
          d as androidx.compose.animation.core.e0
        val composer: androidx.compose.runtime.m_2 =
          p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // Three stored objects are built in a fixed order on each pass: the coroutine scope from
          // h_2.n, then bd from that scope and animationSpec, then the v0 measure policy from bd.
          val apply = composerImpl.K()
          val coroutineScope0: kotlinx.coroutines.b0 =
            if (apply === marker) {
              androidx.compose.runtime.h_2.n(composerImpl)
                .also { composerImpl.h0(it) }
            } else {
              apply
            } as kotlinx.coroutines.b0
          // bd is rebuilt only when K() yields marker. A changed animationSpec alone does not
          // trigger a rebuild, unlike the branches that also test h(...).
          val tabRowState: bd =
            composerImpl.K().let { rememberedValue2 ->
              if (rememberedValue2 === marker) bd(
                coroutineScope0,
                animationSpec,
              ).also { composerImpl.h0(it) } else rememberedValue2
            } as bd
          // The row modifier comes from b.r with k1.Min alone; no captured modifier takes part.
          val rowModifier = androidx.compose.foundation.layout.b.r(
            androidx.compose.foundation.layout.k1.Min,
          )
          // Both captured contents go into one array, tabsContent first and pageContent second. a0
          // with 0 wraps that array into the lambda that y.u runs as this node's content.
          val composableLambdaInstance = androidx.compose.runtime.internal.c_2(
            1271844412,
            true,
            androidx.compose.ui.layout.a0(
              expo.modules.filesystem.fsops.k_2.P(arrayOf<Function2<*, *, *>>(tabsContent, pageContent)),
              0,
            ),
          )
          val measure = composerImpl.K()
          // The stored object must be a p0, or this cast throws.
          val measurePolicy = if (measure === marker) {
            androidx.compose.ui.layout.v0(tabRowState).also { composerImpl.h0(it) }
          } else {
            measure
          } as androidx.compose.ui.layout.p0
          val hash3 =
            composerImpl.T.hashCode()
          val currentCompositeKeyHash2 =
            composerImpl.l()
          val modifierCompanion2 = androidx.compose.ui.a.c(
            composerImpl,
            rowModifier,
          )
          composerImpl.b0()
          if (composerImpl.S) {
            composerImpl.k(
              zoomScale,
            )
          } else {
            composerImpl.k0()
          }
          androidx.compose.runtime.h_2.H(
            composerImpl,
            measurePolicy,
            mousePressToFocus,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            currentCompositeKeyHash2,
            f2k,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            hash3,
            tapOnWindow,
          )
          androidx.compose.runtime.h_2.D(composerImpl)
          androidx.compose.runtime.h_2.H(
            composerImpl,
            modifierCompanion2,
            changeDefaultFocus,
          )
          androidx.compose.foundation.y.u(0, composableLambdaInstance, composerImpl, true)
        } else {
          composerImpl.Q()
        }
        Unit
      }

      12 -> {
        val state: df = b_2 as df
        val onDismiss: androidx.compose.ui.p_2 = c as androidx.compose.ui.p_2
        val modifier: androidx.compose.runtime.internal.c_2 = d as androidx.compose.runtime.internal.c_2
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        p2 as Int
        na.s(
          state,
          onDismiss,
          modifier,
          composer,
          androidx.compose.runtime.h_2.J(391),
        )
        Unit
      }

      13 -> {
        // Matches the Float constructor: d holds the onChange value from there, and it is passed
        // to both fh.l calls as index.
        val state: hh = b_2 as hh
        val colorScheme: ig = c as ig
        val index: kotlin.jvm.functions.a = d as kotlin.jvm.functions.a
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // Outer node measure policy from b2.a with b.c, b.j and 0, over the bare derivedStateOf
          // modifier.
          val measurePolicy = androidx.compose.foundation.layout.b2.a(
            androidx.compose.foundation.layout.b.c,
            androidx.compose.ui.b.j,
            composerImpl,
            0,
          )
          val hash5 = composerImpl.T.hashCode()
          val currentCompositeKeyHash = composerImpl.l()
          val spacer = androidx.compose.ui.a.c(composerImpl, derivedStateOf)
          composerImpl.b0()
          if (composerImpl.S) {
            composerImpl.k(zoomScale)
          } else {
            composerImpl.k0()
          }
          androidx.compose.runtime.h_2.H(
            composerImpl,
            measurePolicy,
            mousePressToFocus,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            currentCompositeKeyHash,
            f2k,
          )
          androidx.compose.runtime.h_2.H(
            composerImpl,
            hash5,
            tapOnWindow,
          )
          androidx.compose.runtime.h_2.D(composerImpl)
          androidx.compose.runtime.h_2.H(composerImpl, spacer, changeDefaultFocus)
          val heightIn = androidx.compose.foundation.layout.h2.q(
            derivedStateOf,
            96.0f,
            80.0f,
          )
          // Each of the three sg handlers is rebuilt when h(state) is true or K() yields marker,
          // so a new state value replaces all three stored handlers.
          val changed = composerImpl.h(state)
          val apply = composerImpl.K()
          val focusHandler =
            if (changed || apply === marker) {
              sg(state, 0).also { composerImpl.h0(it) }
            } else {
              apply
            }
          val semanticsModifier = androidx.compose.ui.focus.d_2.s(
            heightIn,
            focusHandler as Function1<Any?, Unit>,
          )
          // The extra modifier applies only when state is a q, using its f; any other hh leaves
          // derivedStateOf unchanged.
          val modifier =
            if (state is androidx.compose.material3.q) androidx.compose.ui.focus.d_2.j(
              derivedStateOf,
              state.f,
            ) else derivedStateOf
          // First field: index 0, value from fh.r(state), colours from fh.x(colorScheme,
          // composer), flag 196608.
          fh.l(
            semanticsModifier.j0(modifier),
            fh.r(state),
            state,
            0,
            fh.x(colorScheme, composerImpl),
            index,
            composerImpl,
            196608,
          )
          // fh.e sits between the two fh.l calls with q(..., 24.0f, 80.0f), while both fields use
          // 96.0f and 80.0f.
          fh.e(
            androidx.compose.foundation.layout.h2.q(derivedStateOf, 24.0f, 80.0f),
            composerImpl,
            0,
          )
          val heightIn2 = androidx.compose.foundation.layout.h2.q(
            derivedStateOf,
            96.0f,
            80.0f,
          )
          val changed2 = composerImpl.h(state)
          val apply2 = composerImpl.K()
          val focusHandler2 = if (changed2 || apply2 === marker) {
            sg(state, 1).also { composerImpl.h0(it) }
          } else {
            apply2
          }
          // The second field stacks two handlers, sg(state, 1) through d_2.s and then sg(state, 2)
          // through d_2.h. The first field uses only d_2.s.
          val heightIn3 = androidx.compose.ui.focus.d_2.s(
            heightIn2,
            focusHandler2 as Function1<Any?, Unit>,
          )
          val changed3 = composerImpl.h(state)
          val apply3 = composerImpl.K()
          val focusHandler3 =
            if (changed3 || apply3 === marker) {
              sg(state, 2).also { composerImpl.h0(it) }
            } else {
              apply3
            }
          val semanticsModifier2 = androidx.compose.ui.focus.d_2.h(
            heightIn3,
            focusHandler3 as Function1<Any?, Unit>,
          )
          val modifier2 =
            if (state is androidx.compose.material3.q) androidx.compose.ui.focus.d_2.j(
              derivedStateOf,
              state.g,
            ) else derivedStateOf
          // The second field uses state.i() as its value and index 1, plus state.g under the same
          // q check.
          fh.l(
            semanticsModifier2.j0(modifier2),
            state.i(),
            state,
            1,
            fh.x(colorScheme, composerImpl),
            index,
            composerImpl,
            196608,
          )
          // Closes this branch's single b0 after both fields.
          composerImpl.p(true)
        } else {
          composerImpl.Q()
        }
        Unit
      }

      14 -> {
        val activity: androidx.lifecycle.x = b_2 as androidx.lifecycle.x
        val state: Function1<Any?, Unit> = c as Function1<Any?, Unit>
        val visible: kotlin.jvm.functions.a = d as kotlin.jvm.functions.a
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        p2 as Int
        // Forwarder with J(1), as in cases 16 and 18.
        androidx.compose.material3.internal.o0.j(
          activity,
          state,
          visible,
          composer,
          androidx.compose.runtime.h_2.J(1),
        )
        Unit
      }

      15 -> {
        val primaryColor: androidx.compose.ui.layout.m1 = b_2 as androidx.compose.ui.layout.m1
        val backgroundColor: androidx.compose.ui.p_2 = c as androidx.compose.ui.p_2
        val foregroundColor: Function2<Any?, Any?, Unit> =
          d as Function2<Any?, Any?, Unit>
        val forView: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        p2 as Int
        // Forwarder with J(9); here p1 is the composer.
        androidx.compose.ui.layout.f_2.a(
          primaryColor,
          backgroundColor,
          foregroundColor,
          forView,
          androidx.compose.runtime.h_2.J(9),
        )
        Unit
      }

      16 -> {
        val view: androidx.compose.ui.node.q1 = b_2 as androidx.compose.ui.node.q1
        val onDismissRequest: androidx.compose.ui.platform.u0 = c as androidx.compose.ui.platform.u0
        val composable: androidx.compose.runtime.internal.c_2 = d as androidx.compose.runtime.internal.c_2
        val dialogId: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        p2 as Int
        androidx.compose.ui.platform.s1.a(
          view,
          onDismissRequest,
          composable,
          dialogId,
          androidx.compose.runtime.h_2.J(1),
        )
        Unit
      }

      17 -> {
        val requester: androidx.compose.ui.platform.l3 = b_2 as androidx.compose.ui.platform.l3
        val coordinates: androidx.compose.ui.platform.p1 = c as androidx.compose.ui.platform.p1
        val composable: androidx.compose.runtime.internal.c_2 = d as androidx.compose.runtime.internal.c_2
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // tag is read once and serves as the key for both h_2.f calls and as the first argument
          // to coordinates.a.
          val tag: androidx.compose.ui.platform.t = requester.a
          val changed = composerImpl.h(requester)
          val apply = composerImpl.K()
          // k3 with 0 and k3 with 1 are stored separately. Each is rebuilt when h(requester) is
          // true or K() yields marker.
          val effect =
            if (changed || apply === marker) {
              androidx.compose.ui.platform.k3(requester, null, 0).also { composerImpl.h0(it) }
            } else {
              apply
            }
          androidx.compose.runtime.h_2.f(
            composerImpl,
            tag,
            effect as Function2<Any?, Any?, Any?>,
          )
          val changed2 = composerImpl.h(requester)
          val apply2 = composerImpl.K()
          val effect2 =
            if (changed2 || apply2 === marker) {
              androidx.compose.ui.platform.k3(requester, null, 1).also { composerImpl.h0(it) }
            } else {
              apply2
            }
          androidx.compose.runtime.h_2.f(composerImpl, tag, effect2 as Function2<Any?, Any?, Any?>)
          // Content goes through coordinates.a with the same tag, after both effects are
          // registered.
          coordinates.a(tag, composable, composerImpl, 0)
        } else {
          composerImpl.Q()
        }
        Unit
      }

      18 -> {
        val builder: Function1<Any?, Unit> = b_2 as Function1<Any?, Unit>
        val modifier: androidx.compose.ui.p_2 = c as androidx.compose.ui.p_2
        val updater: Function1<Any?, Unit> = d as Function1<Any?, Unit>
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        p2 as Int
        androidx.compose.ui.viewinterop.i_2.b(
          builder,
          modifier,
          updater,
          composer,
          androidx.compose.runtime.h_2.J(1),
        )
        Unit
      }

      19 -> {
        val onDismissRequest: kotlin.jvm.functions.a =
          b_2 as kotlin.jvm.functions.a
        val datePickerComposable: androidx.compose.material3.x0 = c as androidx.compose.material3.x0
        val context: DatePickerDialogProps =
          d as DatePickerDialogProps
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // Here f, not h, tests onDismissRequest. m0(onDismissRequest, 10) is rebuilt when that
          // test is true or K() yields marker; cases 20 and 21 follow the same steps with 9 and
          // 13.
          val changed = composerImpl.f(onDismissRequest)
          val apply = composerImpl.K()
          val scope: kotlin.jvm.functions.a =
            if (changed || apply === marker) {
              androidx.compose.material3.m0(
                onDismissRequest,
                10,
              ).also {
                composerImpl.h0(it)
              }
            } else {
              apply
            } as kotlin.jvm.functions.a
          // The three dialog branches differ only in the m0 constant, the d_2.f key and the lambda
          // builder: b1(context, 1) here, z0(visible, 1) in case 20 and i1(activity, 0) in case
          // 21. The other arguments, including 805306368 and 494, are the same.
          androidx.compose.material3.e0.b0(
            scope,
            null,
            false,
            null,
            datePickerComposable,
            null,
            androidx.compose.runtime.internal.d_2.f(
              -633268029,
              expo.modules.ui.b1(context, 1), composerImpl,
            ), composerImpl, 805306368, 494,
          )
        } else {
          composerImpl.Q()
        }
        Unit
      }

      20 -> {
        val opened: kotlin.jvm.functions.a =
          b_2 as kotlin.jvm.functions.a
        val openedHandler: androidx.compose.material3.x0 = c as androidx.compose.material3.x0
        val visible: TimePickerDialogProps =
          d as TimePickerDialogProps
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // Same steps as case 19, with 9 passed to m0 and the TimePickerDialogProps wrapped by
          // z0.
          val changed = composerImpl.f(opened)
          val apply = composerImpl.K()
          val scope: kotlin.jvm.functions.a =
            if (changed || apply === marker) {
              androidx.compose.material3.m0(
                opened,
                9,
              ).also {
                composerImpl.h0(it)
              }
            } else {
              apply
            } as kotlin.jvm.functions.a
          androidx.compose.material3.e0.b0(
            scope,
            null,
            false,
            null,
            openedHandler,
            null,
            androidx.compose.runtime.internal.d_2.f(
              -1898296307,
              expo.modules.ui.z0(visible, 1), composerImpl,
            ), composerImpl, 805306368, 494,
          )
        } else {
          composerImpl.Q()
        }
        Unit
      }

      21 -> {
        val onDismissRequest: kotlin.jvm.functions.a =
          b_2 as kotlin.jvm.functions.a
        val compactColor: androidx.compose.material3.x0 = c as androidx.compose.material3.x0
        val activity: DateRangePickerDialogProps =
          d as DateRangePickerDialogProps
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // Same steps as case 19, with 13 passed to m0 and the DateRangePickerDialogProps wrapped
          // by i1.
          val changed = composerImpl.f(onDismissRequest)
          val apply = composerImpl.K()
          val scope: kotlin.jvm.functions.a =
            if (changed || apply === marker) {
              androidx.compose.material3.m0(
                onDismissRequest,
                13,
              ).also {
                composerImpl.h0(it)
              }
            } else {
              apply
            } as kotlin.jvm.functions.a
          androidx.compose.material3.e0.b0(
            scope,
            null,
            false,
            null,
            compactColor,
            null,
            androidx.compose.runtime.internal.d_2.f(
              -1593126206,
              expo.modules.ui.i1(activity, 0), composerImpl,
            ), composerImpl, 805306368, 494,
          )
        } else {
          composerImpl.Q()
        }
        Unit
      }

      22 -> {
        val comment: x5 = b_2 as x5
        val context: DateRangePickerDialogProps =
          c as DateRangePickerDialogProps
        val selectionColors: androidx.compose.material3.j3 = d as androidx.compose.material3.j3
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          // Passes the three boolean props as read on this pass, with the range state from b_2.
          // The first argument is null on every pass.
          expo.modules.ui.n0.O(
            null,
            comment,
            context.showVariantToggle,
            context.showTitle,
            context.showHeadline,
            selectionColors,
            composerImpl,
            0,
            1,
          )
        } else {
          composerImpl.Q()
        }
        Unit
      }

      23 -> {
        val fieldState: androidx.compose.foundation.text.input.i_2 = b_2 as androidx.compose.foundation.text.input.i_2
        val fieldColors: yc = c as yc
        val onValueChange: expo.modules.kotlin.views.r = d as expo.modules.kotlin.views.r
        val composer: androidx.compose.runtime.m_2 = p1 as androidx.compose.runtime.m_2
        val bits: Int = p2 as Int

        val needsSkip = (bits and 3) != 2
        val composerImpl: androidx.compose.runtime.i0 = composer as androidx.compose.runtime.i0
        if (composerImpl.N(bits and 1, needsSkip)) {
          val basicSecureTextField = jc.a
          // q(28) is built only when K() yields marker and is reused after that. No captured value
          // feeds it.
          val apply = composerImpl.K()
          val state2: Function1<Any?, Unit> =
            if (apply === marker) {
              com.google.firebase.sessions.q(28).also { composerImpl.h0(it) }
            } else {
              apply
            } as Function1<Any?, Unit>
          // The two d_2.f lambdas come from s(onValueChange, 2) and s(onValueChange, 3) and differ
          // only in that constant and their keys. Swapping the constants swaps which slot each one
          // fills.
          basicSecureTextField.a(
            fieldState,
            fieldColors,
            state2,
            null,
            false,
            null,
            androidx.compose.runtime.internal.d_2.f(
              1645871153,
              expo.modules.ui.s(onValueChange, 2), composerImpl,
            ),
            androidx.compose.runtime.internal.d_2.f(
              -1139074318,
              expo.modules.ui.s(onValueChange, 3), composerImpl,
            ),
            null, null, null, null, null, composerImpl, 113246592, 1_048_184,
          )
        } else {
          composerImpl.Q()
        }
        Unit
      }

      else -> {
        // Every selector outside 0 to 23, negatives included, ends here. The casts run in argument
        // order, and HostView.o's result is returned as is instead of Unit.
        HostView.o(
          b_2 as androidx.compose.material3.u2,
          c as HostView,
          d as expo.modules.kotlin.views.c_2,
          p1 as androidx.compose.runtime.m_2,
          p2 as Int,
        )
      }
    }
  }
}
