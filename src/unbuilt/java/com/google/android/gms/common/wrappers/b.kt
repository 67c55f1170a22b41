/*
 * Gathers unrelated static helpers under a small abstract base class, and most of them share no
 * state. The exception is a path builder that keeps process-wide mutable state in the companion:
 * f, e_2 and d hold the input string, its length and a cursor, and J, I, O and P read numbers and
 * flags while advancing d. F, D, p, K and h append move, line, cubic, quadratic and arc commands
 * twice: scaled by c into the Path g, and unscaled into the list h. Callers must set f, e_2, d, c,
 * g and h before parsing, because those methods dereference them with !!. The other helpers cover
 * instant-app detection, pager scroll direction, JNI type merging, typeface weights, text-field
 * icon tinting, view colour filters, widget layout description, view-tree searches and text cursor
 * positions.
 */
package com.google.android.gms.common.wrappers

import android.content.Context
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.compose.animation.core.h_2
import androidx.compose.foundation.gestures.v2
import androidx.compose.foundation.pager.f0
import androidx.core.view.e0
import androidx.fragment.app.y0
import androidx.glance.appwidget.c1
import androidx.glance.appwidget.h2
import androidx.glance.appwidget.proto.j_2
import androidx.glance.appwidget.proto.m_2
import androidx.glance.appwidget.protobuf.r
import androidx.glance.appwidget.q
import androidx.glance.appwidget.r1
import androidx.glance.appwidget.w
import androidx.glance.unit.e
import androidx.glance.unit.f_2
import androidx.glance.unit.g_2
import androidx.transition.p_2

import com.caverock.androidsvg.q2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.hsdp.service.v
import com.horcrux.svg.i_2
import com.horcrux.svg.o0

import expo.modules.kotlin.jni.ExpectedType
import expo.modules.kotlin.jni.SingleType

import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n_2
import kotlin.reflect.jvm.internal.impl.storage.l_2
import kotlin.reflect.s

/**
 * Abstract base implementing p_2. Subclasses supply i() and override k to build a client, because
 * the default k only throws.
 */
abstract class b : p_2 {
    /**
     * Ignores parent and returns the view's translationY. The !! throws NullPointerException when
     * view is null.
     */
    override fun a(parent: ViewGroup?, view: View?) = view!!.translationY

    /**
     * Narrows both listener types to internal.q and forwards everything to k. A null listener
     * passes the nullable cast, but a non-null listener of another type throws ClassCastException
     * before k runs.
     */
    open fun j(
        context: Context?,
        looper: Looper?,
        settings: q2?,
        options: Any?,
        connectionCallbacks: com.google.android.gms.common.api.i_2?,
        connectionFailedListener: com.google.android.gms.common.api.j_2?
    ): com.google.android.gms.common.api.c_2 {
        return k(
            context,
            looper,
            settings,
            options,
            connectionCallbacks as com.google.android.gms.common.api.internal.q?,
            connectionFailedListener as com.google.android.gms.common.api.internal.q?
        )
    }

    /**
     * Default client builder. Every call that reaches this body, including each call through j,
     * throws UnsupportedOperationException unless a subclass overrides k.
     */
    open fun k(
        context: Context?,
        looper: Looper?,
        settings: q2?,
        options: Any?,
        connectionCallbacks: com.google.android.gms.common.api.internal.q?,
        connectionFailedListener: com.google.android.gms.common.api.internal.q?
    ): com.google.android.gms.common.api.c_2 {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Abstract String supplied by each subclass. Nothing in this class calls it.
     */
    abstract fun i(): String

    /**
     * Every field below is process-wide and shared by all callers. Two paths built at the same
     * time would share one cursor, one pen position and one output Path.
     */
    companion object {
        // Application context the cached instant-app result belongs to
        @JvmField
        var a_3: Context? = null

        // Cached instant-app result
        @JvmField
        var b_2: Boolean? = null

        // Scale applied to path coordinates
        @JvmField
        var c = 0f

        // Current position in the parsed path string
        @JvmField
        var d = 0

        // Length of the parsed path string
        @JvmField
        var e_2 = 0

        // Path string being parsed
        @JvmField
        var f: String? = null

        /**
         * Output Path. Every drawing method writes coordinates multiplied by c into it, so it must
         * be non-null before F, D, p, K or h runs.
         */
        @JvmField
        var g: Path? = null

        /**
         * Parallel record of the same commands, kept in unscaled coordinates as o0 elements. It
         * must also be non-null before drawing.
         */
        @JvmField
        var h: ArrayList<o0>? = null

        // Current pen position
        @JvmField
        var i = 0f
        /**
         * Y coordinate of the current pen position; i holds the x coordinate.
         */
        @JvmField
        var j = 0f

        // Last control point
        @JvmField
        var k = 0f
        /**
         * Y coordinate of the last control point; k holds the x coordinate.
         */
        @JvmField
        var l = 0f

        // Start of the current subpath
        @JvmField
        var m = 0f
        /**
         * Y coordinate of the current subpath start; m holds the x coordinate.
         */
        @JvmField
        var n = 0f

        // Whether the start of the current subpath has been recorded
        @JvmField
        var o = false

        /**
         * Delegate-style accessor. Every call invokes value again, and the property argument is
         * never read.
         */
        @JvmStatic
        fun <T> A(value: l_2<T>, property: s<*>): T = value.invoke()

        /**
         * Synchronized on the companion, so concurrent callers cannot interleave updates of a_3
         * and b_2.
         */
        @JvmStatic
        @Synchronized
        fun B(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val cachedContext = a_3
            if (cachedContext != null) {
                val cachedResult = b_2
                // A cached result is reused only when the same application context instance
                // (checked with ===) asks again. A different context triggers a fresh check.
                if (cachedResult != null && cachedContext === applicationContext) return cachedResult
            }
            // The cache is cleared before the check. If the check throws, b_2 stays null and the
            // next call checks again.
            b_2 = null
            // When c_2.h() is true, the package manager answers directly. Otherwise the result
            // depends only on whether the named runtime class can be loaded.
            if (com.google.android.gms.common.util.c_2.h()) {
                b_2 = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    // Uses the class loader of the context that was passed in, not the loader of
                    // the application context that keys the cache.
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    b_2 = true
                } catch (e: ClassNotFoundException) {
                    b_2 = false
                }
            }
            // Stored only after b_2 is set, so a later call with the same application context
            // takes the early return.
            a_3 = applicationContext
            return b_2!!
        }

        /**
         * Returns true when scrollForward equals reverseScrolling. Example: with r() true and
         * scrollDelta -5, -(-5) = 5 > 0 counts as forward, so the result is true exactly when
         * m().h is true. When r() is false, the sign of q(state) decides and scrollDelta is
         * ignored.
         */
        @JvmStatic
        fun C(state: f0, scrollDelta: Float): Boolean {
            val reverseScrolling = state.m().h
            val scrollForward = (if (state.r()) -scrollDelta else q(state)) > 0f
            return (scrollForward && reverseScrolling) || (!scrollForward && !reverseScrolling)
        }

        /**
         * q() packs two floats into one Long. A Horizontal orientation reads the upper 32 bits and
         * any other orientation reads the lower 32, each reinterpreted as float bits.
         */
        @JvmStatic
        fun q(state: f0) = if (state.m().e == v2.Horizontal) Float.fromBits((state.q() shr 32).toInt()) else Float.fromBits((state.q() and 0xFFFFFFFF).toInt())

        // Records the start of the current subpath before the first drawing command
        @JvmStatic
        fun N() {
            // o is set here and never cleared by any method in this class. After the first drawing
            // command, N leaves m and n alone, and only F updates them.
            if (!o) {
                m = i
                n = j
                o = true
            }
        }

        /**
         * Move command. It resets the pen, the control point and the subpath start to (x, y), so a
         * following command that reflects the control point reflects it around the new pen
         * position.
         */
        @JvmStatic
        fun F(x: Float, y: Float) {
            i = x
            k = x
            m = x
            j = y
            l = y
            n = y
            // The Path gets (x*c, y*c), while the o0 element is built from the unscaled x and y.
            // The two outputs differ by the factor c.
            g!!.moveTo(x * c, c * y)
            h!!.add(o0(i_2.kCGPathElementMoveToPoint, arrayOf(com.google.android.material.color.utilities.b(x, y))))
        }

        /**
         * Line command. N runs first so that a subpath opened by a line records its start as the
         * pen position before the line. Pen and control point then both move to the end point.
         */
        @JvmStatic
        fun D(x: Float, y: Float) {
            N()
            i = x
            k = x
            j = y
            l = y
            g!!.lineTo(x * c, c * y)
            h!!.add(o0(i_2.kCGPathElementAddLineToPoint, arrayOf(com.google.android.material.color.utilities.b(x, y))))
        }

        /**
         * Cubic command. It moves only the pen and leaves k and l untouched, so callers that need
         * a control point for later commands, such as K, set it themselves.
         */
        @JvmStatic
        fun p(x1: Float, y1: Float, x2: Float, y2: Float, x: Float, y: Float) {
            N()
            i = x
            j = y
            g!!.cubicTo(x1 * c, y1 * c, x2 * c, y2 * c, x * c, c * y)
            h!!.add(
                o0(
                    i_2.kCGPathElementAddCurveToPoint,
                    arrayOf(
                        com.google.android.material.color.utilities.b(x1, y1),
                        com.google.android.material.color.utilities.b(x2, y2),
                        com.google.android.material.color.utilities.b(x, y)
                    )
                )
            )
        }

        // Quadratic curve expressed as a cubic one
        @JvmStatic
        fun K(x1: Float, y1: Float, x: Float, y: Float) {
            // The control point is recorded before calling p, and p does not overwrite it.
            k = x1
            l = y1
            val x2 = x1 * 2f
            val y2 = y1 * 2f
            // Converts the quadratic to a cubic with control points (P0 + 2Q)/3 and (P + 2Q)/3.
            // Example: pen (0,0), control (3,3), end (6,0) gives (2,2) and (4,2). i and j are read
            // before p moves the pen.
            p((i + x2) / 3f, (j + y2) / 3f, (x + x2) / 3f, (y + y2) / 3f, x, y)
        }

        // Elliptical arc from the current point to (arcEndX, arcEndY)
        @JvmStatic
        fun h(horizontalEllipseRadius: Float, verticalEllipseRadius: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, arcEndX: Float, arcEndY: Float) {
            // Arc via endpoint-to-centre conversion, using the current pen (i, j) as the start
            // point.
            val x0 = i
            val y0 = j
            // A zero radius is replaced: a zero vertical radius falls back to the horizontal
            // radius, and when both radii are zero the distances |dy| and |dx| are used.
            var r2 = Math.abs(if (verticalEllipseRadius == 0f) (if (horizontalEllipseRadius == 0f) arcEndY - y0 else horizontalEllipseRadius) else verticalEllipseRadius)
            var r1 = Math.abs(if (horizontalEllipseRadius == 0f) arcEndX - x0 else horizontalEllipseRadius)
            // Degenerate arcs become a straight line through D. This covers a zero radius after
            // fallback and an end point equal to the start.
            if (r1 == 0f || r2 == 0f || (arcEndX == x0 && arcEndY == y0)) {
                D(arcEndX, arcEndY)
                return
            }
            val radTheta = Math.toRadians(theta.toDouble()).toFloat()
            val radThetaDouble = radTheta.toDouble()
            val cosTheta = Math.cos(radThetaDouble).toFloat()
            val sinTheta = Math.sin(radThetaDouble).toFloat()
            val dx = arcEndX - x0
            val dy = arcEndY - y0
            // (x0p, y0p) is half the chord from start to end, rotated by -theta into the ellipse's
            // own axes.
            val x0p = sinTheta * dy / 2f + cosTheta * dx / 2f
            val negSinTheta = -sinTheta
            val y0p = cosTheta * dy / 2f + negSinTheta * dx / 2f
            val r1Squared = r1 * r1
            val radiiProduct = r1Squared * r2 * r2
            val r2x0pSquared = r2 * r2 * x0p * x0p
            val r1y0pSquared = r1Squared * y0p * y0p
            // A negative numerator means no ellipse with these radii passes through both points.
            val numerator = radiiProduct - r1y0pSquared - r2x0pSquared
            val centerOffsetX: Float
            val centerOffsetY: Float
            if (numerator < 0f) {
                // Radii too small: scale them up so the arc fits
                val radiiScale = Math.sqrt((1f - numerator / radiiProduct).toDouble()).toFloat()
                r1 *= radiiScale
                r2 *= radiiScale
                centerOffsetX = dx / 2f
                centerOffsetY = dy / 2f
            } else {
                var coef = Math.sqrt((numerator / (r1y0pSquared + r2x0pSquared)).toDouble()).toFloat()
                // Two centres fit the endpoints. The sign of coef picks one of them, and it is
                // negative when the large-arc flag equals the sweep flag.
                if (isMoreThanHalf == isPositiveArc) {
                    coef = -coef
                }
                val cxp = -coef * y0p * r1 / r2
                val cyp = coef * x0p * r2 / r1
                // Centre offset from the start point: the half chord plus the centre point rotated
                // back by theta.
                centerOffsetY = dy / 2f + (cyp * cosTheta + cxp * sinTheta)
                centerOffsetX = dx / 2f + (cosTheta * cxp - sinTheta * cyp)
            }
            // These four factors undo the rotation and divide by the radii, which maps a vector
            // from the centre onto the unit circle so atan2 can give its angle.
            val xCos = cosTheta / r1
            val xSin = sinTheta / r1
            val yNegSin = negSinTheta / r2
            val yCos = cosTheta / r2
            val startDx = -centerOffsetX
            val startDy = -centerOffsetY
            // The start point relative to the centre is the negated centre offset. For the end
            // point, 300 uses the chord minus that offset.
            val startAngle = Math.atan2((yCos * startDy + yNegSin * startDx).toDouble(), (xSin * startDy + startDx * xCos).toDouble()).toFloat()
            val endDx = dx - centerOffsetX
            val endDy = dy - centerOffsetY
            val endAngle = Math.atan2((yCos * endDy + yNegSin * endDx).toDouble(), (xSin * endDy + xCos * endDx).toDouble()).toFloat()
            // Absolute centre. endX and endY equal arcEndX and arcEndY, recomputed from x0 + dx.
            val cx = centerOffsetX + x0
            val cy = centerOffsetY + y0
            val endX = dx + x0
            val endY = dy + y0
            // After the arc, both the pen and the control point sit at the end point.
            N()
            k = endX
            i = endX
            l = endY
            j = endY
            // A circle with zero rotation is handed to Path.arcTo, which takes degrees.
            if (r1 == r2 && radTheta == 0f) {
                // Circular arc without rotation can be drawn directly
                val startDegrees = Math.toDegrees(startAngle.toDouble()).toFloat()
                // Sweep magnitude comes from the angle difference modulo 360.
                var sweepDegrees = Math.abs((startDegrees - Math.toDegrees(endAngle.toDouble()).toFloat()) % 360f)
                // Replaces the sweep with 360 minus it when its size disagrees with the large-arc
                // flag. Example: start 0° and end 90° give 90, and with isMoreThanHalf true this
                // becomes 270.
                if (if (isMoreThanHalf) sweepDegrees < 180f else sweepDegrees > 180f) {
                    sweepDegrees = 360f - sweepDegrees
                }
                val signedSweep = if (!isPositiveArc) -sweepDegrees else sweepDegrees
                // The oval bounds are scaled by c, like every other Path coordinate.
                val oval = RectF((cx - r1) * c, (cy - r1) * c, (cx + r1) * c, (cy + r1) * c)
                g!!.arcTo(oval, startDegrees, signedSweep)
                // In this branch the list gets one curve element holding only the end point,
                // whereas the general branch records three points per segment.
                h!!.add(o0(i_2.kCGPathElementAddCurveToPoint, arrayOf(com.google.android.material.color.utilities.b(endX, endY))))
                return
            }
            // (rxCos, rxSin) and (ryNegSin, ryCos) are the ellipse axes, scaled by the radii and
            // rotated by theta. They map unit-circle points onto the ellipse.
            val cosRotation = Math.cos(radThetaDouble).toFloat()
            val sinRotation = Math.sin(radThetaDouble).toFloat()
            val rxCos = cosRotation * r1
            val ryNegSin = -sinRotation * r2
            val rxSin = sinRotation * r1
            val ryCos = cosRotation * r2
            // Forces the sign of the span to match the sweep flag by adding or subtracting 2π.
            // Example: start π/2, end 0 and a positive arc give -π/2 + 2π = 3π/2.
            var arcSpan = endAngle - startAngle
            if (arcSpan < 0f && isPositiveArc) {
                arcSpan = (arcSpan + 6.283185307179586).toFloat()
            } else if (arcSpan > 0f && !isPositiveArc) {
                arcSpan = (arcSpan - 6.283185307179586).toFloat()
            }
            // One cubic segment per quarter turn, rounded to four decimals first
            val quarterTurns = arcSpan / 1.5707963267948966
            val precision = Math.pow(10.0, 4.0)
            // Rounding to four decimals before ceil keeps float noise from adding a segment.
            // Example: 3π/2 gives 3 segments, and 1.00001 quarter turns gives 1, not 2.
            val segments = Math.ceil(Math.abs(Math.round(quarterTurns * precision) / precision)).toInt()
            val segmentSpan = arcSpan / segments
            // 4/3·tan(span/4) is the handle length that makes a cubic follow a unit-circle arc.
            // For a quarter turn it is about 0.5523.
            val handleFactor = (Math.tan((segmentSpan / 4f).toDouble()) * 1.3333333333333333).toFloat()
            var currentAngle = startAngle
            var cosA = Math.cos(currentAngle.toDouble()).toFloat()
            var sinA = Math.sin(currentAngle.toDouble()).toFloat()
            // In each segment, the first handle leaves the current angle along its tangent and the
            // second arrives at the next angle along its tangent. Both handles and the end point
            // are then mapped onto the ellipse and moved to the centre.
            for (segment in 0 until segments) {
                val cp1x = cosA - handleFactor * sinA
                val cp1y = cosA * handleFactor + sinA
                currentAngle += segmentSpan
                cosA = Math.cos(currentAngle.toDouble()).toFloat()
                sinA = Math.sin(currentAngle.toDouble()).toFloat()
                val cp2x = handleFactor * sinA + cosA
                val cp2y = sinA - handleFactor * cosA
                val cpOneX = ryNegSin * cp1y + (rxCos * cp1x + cx)
                val cpOneY = cp1y * ryCos + (cp1x * rxSin + cy)
                val cpTwoX = ryNegSin * cp2y + (rxCos * cp2x + cx)
                val cpTwoY = cp2y * ryCos + (cp2x * rxSin + cy)
                val pointX = ryNegSin * sinA + (rxCos * cosA + cx)
                val pointY = ryCos * sinA + (rxSin * cosA + cy)
                // As elsewhere, the Path receives coordinates scaled by c and the list receives
                // the unscaled ones.
                g!!.cubicTo(cpOneX * c, cpOneY * c, cpTwoX * c, cpTwoY * c, pointX * c, pointY * c)
                h!!.add(
                    o0(
                        i_2.kCGPathElementAddCurveToPoint,
                        arrayOf(
                            com.google.android.material.color.utilities.b(cpOneX, cpOneY),
                            com.google.android.material.color.utilities.b(cpTwoX, cpTwoY),
                            com.google.android.material.color.utilities.b(pointX, pointY)
                        )
                    )
                )
            }
        }

        /**
         * Advances d past ASCII and other Unicode digits. It stops at e_2, so d never passes the
         * end.
         */
        @JvmStatic
        fun O() {
            while (d < e_2 && Character.isDigit(f!![d])) d++
        }

        /**
         * Advances d past whitespace and also stops at e_2.
         */
        @JvmStatic
        fun P() {
            while (d < e_2 && Character.isWhitespace(f!![d])) d++
        }

        /**
         * Parses one number at the cursor and leaves d after it, after any whitespace and after at
         * most one comma. Example: "1.5e-3, 2" returns 0.0015 with d on the '2'.
         */
        @JvmStatic
        fun J(): Float {
            // Running out of input throws Error, both before and after leading whitespace. It does
            // not return a value.
            if (d == e_2) {
                throw Error("Unexpected end (s=$f)")
            }
            P()
            val start = d
            if (start == e_2) {
                throw Error("Unexpected end (s=$f)")
            }
            var currentChar = f!![start]
            // Consumes one sign. A sign as the last character makes f!![++d] throw
            // StringIndexOutOfBoundsException.
            if (currentChar == '-' || currentChar == '+') {
                currentChar = f!![++d]
            }
            // Integer digits are optional when a '.' follows, so ".5" parses as 0.5. Any other
            // leading character is reported through k and yields 0f without moving d.
            if (currentChar in '0'..'9') {
                O()
                // At end of input currentChar keeps the last digit, so the fraction and exponent
                // checks below fail.
                if (d < e_2) currentChar = f!![d]
            } else if (currentChar != '.') {
                com.google.firebase.remoteconfig.b.k("Invalid number formating character '%c' (i=%d, s=%s)", arrayOf<Any?>(currentChar, d, f))
                return 0f
            }
            if (currentChar == '.') {
                d++
                O()
                if (d < e_2) currentChar = f!![d]
            }
            // Example: in "2em" the 'e' is followed by 'm', so the number is "2" and d stays on
            // the 'e'.
            if (currentChar == 'e' || currentChar == 'E') {
                val next = d + 1
                if (next < e_2) {
                    val afterExponent = f!![next]
                    // "em" and "ex" are units, not exponents
                    if (afterExponent != 'm' && afterExponent != 'x') {
                        val exponentChar = f!![++d]
                        if (exponentChar != '+' && exponentChar != '-') {
                            if (exponentChar !in '0'..'9') {
                                com.google.firebase.remoteconfig.b.k("Invalid number formating character '%c' (i=%d, s=%s)", arrayOf<Any?>(exponentChar, d, f))
                                return 0f
                            }
                            O()
                        } else {
                            d++
                            O()
                        }
                    }
                }
            }
            // The substring runs from start, so it includes the sign.
            val number = f!!.substring(start, d)
            val value = number.toFloat()
            // Overflowing input such as "1e40" becomes Infinity. It is reported and returns 0f,
            // with d left after the digits and separators not skipped.
            if (!value.isInfinite() && !value.isNaN()) {
                P()
                if (d < e_2 && f!![d] == ',') d++
                return value
            }
            com.google.firebase.remoteconfig.b.k("Invalid number '%s' (start=%d, i=%d, s=%s)", arrayOf<Any?>(number, start, d, f))
            return 0f
        }

        /**
         * Reads exactly one '0' or '1' character, so "10" yields two flags on two calls. Any other
         * character throws Error.
         */
        @JvmStatic
        fun I(): Boolean {
            P()
            val flagChar = f!![d]
            if (flagChar != '0' && flagChar != '1') {
                throw Error(String.format("Unexpected flag '%c' (i=%d, s=%s)", flagChar, d, f))
            }
            // Skips one optional comma and then whitespace, leaving d on the next token.
            d++
            if (d < e_2 && f!![d] == ',') d++
            P()
            return flagChar == '1'
        }

        // Merges the given types, combining single types with the same C++ type
        @JvmStatic
        fun E(vararg types: ExpectedType): ExpectedType? {
            // Flattens the single types of every argument, groups them by their .a value in
            // first-seen order, and folds each group into one. Example: merging (A) with (B, A)
            // gives (A, B).
            val singleTypes = ArrayList<SingleType>()
            for (type in types) {
                singleTypes.addAll(type.a.asList())
            }
            val byCppType = LinkedHashMap<expo.modules.kotlin.jni.a, MutableList<SingleType>>()
            for (singleType in singleTypes) {
                // getOrPut puts each single type into a list that already exists or is created on
                // the spot, so every group holds at least one element.
                byCppType.getOrPut(singleType.a) { ArrayList() }.add(singleType)
            }
            val merged = ArrayList<SingleType>(byCppType.size)
            for (entry in byCppType.entries) {
                val iterator = entry.value.iterator()
                if (!iterator.hasNext()) {
                    com.swmansion.gesturehandler.a.u("Empty collection can't be reduced.")
                    return null
                }
                var accumulated = iterator.next()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val firstCppType = accumulated.a
                    val secondCppType = next.a
                    if (firstCppType != secondCppType) {
                        okhttp3.a.r("Cannot merge types with different CppType: ", firstCppType, " and ", secondCppType)
                        return null
                    }
                    val firstParameters = accumulated.b
                    val secondParameters = next.b
                    // Parameters merge only when both sides have them. If either side's parameters
                    // are null, the accumulated type stays as it is.
                    if (firstParameters != null && secondParameters != null) {
                        if (firstParameters.size != secondParameters.size) {
                            okhttp3.a.t("Cannot merge types with different number of parameters: ${firstParameters.size} and ${secondParameters.size}")
                            return null
                        }
                        val mergedParameters = ArrayList<ExpectedType?>(firstParameters.size)
                        for (index in firstParameters.indices) {
                            // Merges parameter pairs position by position with a recursive call.
                            // Nested generic parameters merge the same way, one level at a time.
                            mergedParameters.add(E(firstParameters[index], secondParameters[index]))
                        }
                        @Suppress("UNCHECKED_CAST")
                        accumulated = SingleType(firstCppType, mergedParameters.toTypedArray() as Array<ExpectedType>)
                    }
                }
                merged.add(accumulated)
            }
            // The result keeps one single type per distinct .a value, in the order each value
            // first appeared.
            return ExpectedType(*merged.toTypedArray())
        }

        /**
         * Describes an array of the given type as a PRIMITIVE_ARRAY single type whose only
         * parameter is that type.
         */
        @JvmStatic
        fun v(cppType: expo.modules.kotlin.jni.a): ExpectedType =
            ExpectedType(SingleType(expo.modules.kotlin.jni.a.PRIMITIVE_ARRAY, arrayOf(ExpectedType(cppType))))

        // Puts the float's bits into the lower half of the packed value
        @JvmStatic
        fun G(packed: Long, value: Float): Long = packed or (value.toRawBits().toLong() and 0xffffffffL)

        /**
         * Narrows the Double to float before packing, so precision beyond float is lost.
         */
        @JvmStatic
        fun y(value: Double): Long = G(4294967296L, value.toFloat())

        /**
         * Converts through float. Ints above 2^24 round, for example 16777217 becomes 16777216.0.
         */
        @JvmStatic
        fun z(value: Int): Long = G(4294967296L, value.toFloat())

        /**
         * Matching is exact and case-sensitive. "bold" and "700" both give 700, "normal" gives
         * 400, and null, "Bold" or any other string gives -1.
         */
        @JvmStatic
        fun H(fontWeight: String?): Int = when (fontWeight) {
            "normal" -> 400
            "100" -> 100
            "200" -> 200
            "300" -> 300
            "400" -> 400
            "500" -> 500
            "600" -> 600
            "700", "bold" -> 700
            "800" -> 800
            "900" -> 900
            else -> -1
        }

        @JvmStatic
        fun L(textInputLayout: TextInputLayout?, iconButton: CheckableImageButton?, iconColor: ColorStateList?) {
            // The !! throws NullPointerException for a null button. The tint below is applied only
            // when a drawable exists and the colour list is stateful; otherwise nothing changes.
            val iconDrawable = iconButton!!.drawable
            if (iconButton.drawable != null && iconColor != null && iconColor.isStateful) {
                // Combine the TextInputLayout states with the button's current state
                val layoutState = textInputLayout!!.drawableState
                val buttonState = iconButton.drawableState
                // The merged array holds the layout's states first and the button's states after
                // them. Example: 3 layout states and 2 button states give 5 entries.
                val mergedState: IntArray = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, layoutState.size, buttonState.size)

                // The default colour is used when no entry of the list matches the merged states.
                val color = iconColor.getColorForState(mergedState, iconColor.defaultColor)
                // Mutating first keeps the tint from reaching other drawables that share the same
                // constant state.
                val coloredDrawable = iconDrawable.mutate()
                coloredDrawable.setTintList(ColorStateList.valueOf(color))
                // The drawable is set again even when mutate returned the same instance.
                iconButton.setImageDrawable(coloredDrawable)
            }
        }

        @JvmStatic
        fun f(parent: TextInputLayout?, iconButton: CheckableImageButton?, iconTintList: ColorStateList?, iconTintMode: PorterDuff.Mode?) {
            // The button must be non-null. A null drawable skips tinting, and the final check then
            // finds nothing changed.
            var iconDrawable: Drawable? = iconButton!!.drawable
            if (iconDrawable != null) {
                iconDrawable = iconDrawable.mutate()
                // A stateful list collapses to the one colour for the current merged state. Any
                // other list, including null, is set as it is.
                if (iconTintList != null && iconTintList.isStateful) {
                    // Combine the parent states with the icon button's current state
                    val parentState = parent!!.drawableState
                    val buttonState = iconButton.drawableState
                    val mergedState: IntArray = Arrays.copyOf(parentState, parentState.size + buttonState.size)
                    System.arraycopy(buttonState, 0, mergedState, parentState.size, buttonState.size)

                    val colorForState = iconTintList.getColorForState(mergedState, iconTintList.defaultColor)
                    iconDrawable.setTintList(ColorStateList.valueOf(colorForState))
                } else {
                    iconDrawable.setTintList(iconTintList)
                }
                if (iconTintMode != null) {
                    // A null mode leaves the drawable's existing tint mode in place.
                    iconDrawable.setTintMode(iconTintMode)
                }
            }

            // Only update the drawable if it has changed
            if (iconButton.drawable !== iconDrawable) {
                iconButton.setImageDrawable(iconDrawable)
            }
        }

        /**
         * Updates focus, click and long-click state and accessibility importance of the button
         * from its listeners.
         */
        @JvmStatic
        fun M(button: CheckableImageButton?, onLongClickListener: View.OnLongClickListener?) {
            // The button is focusable when either kind of listener exists, but it is clickable and
            // pressable only with click listeners.
            val hasClickListeners = button!!.hasOnClickListeners()
            val hasLongClickListener = onLongClickListener != null
            val clickable = hasClickListeners || hasLongClickListener
            button.isFocusable = clickable
            button.isClickable = hasClickListeners
            button.setPressable(hasClickListeners)

            // Below Android O, a focusable button with click listeners but no long-click listener
            // keeps whatever long-clickable flag it already had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || !clickable || hasLongClickListener) {
                button.isLongClickable = hasLongClickListener
            }

            // Accessibility importance follows the same combined flag as focusability.
            button.setImportantForAccessibility(if (clickable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        }

        /**
         * Sets the tooltip text for the CheckableImageButton.
         */
        @JvmStatic
        fun T(button: CheckableImageButton?, onLongClickListener: View.OnLongClickListener?, contentDescription: CharSequence?) {
            // Only show a tooltip if the icon is focusable
            val tooltipText = if (button!!.isFocusable) contentDescription else null
            // From Android O the platform tooltip is used. Below it, the tooltip goes to e.F only
            // when no long-click listener exists, and otherwise nothing is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                button.tooltipText = tooltipText
            } else if (onLongClickListener == null) {
                com.facebook.react.defaults.e.F(button, tooltipText)
            }
        }

        @JvmStatic
        fun m(value: Int): ImageView.ScaleType = when (value) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }

        // Runs the cleanup actions collected by the tasks, rethrowing the first failure with the others suppressed
        @JvmStatic
        suspend fun c(tasks: List<*>, runner: androidx.datastore.core.i_2) {
            // Filled while runner.a runs the h_2 built from tasks and this list, then drained
            // after it returns.
            val cleanUps = ArrayList<suspend () -> Unit>()
            runner.a(h_2(tasks, cleanUps, null))
            var failure: Throwable? = null
            // Runs every cleanup in order, even after one fails. Later failures are handed to
            // o_2.i together with the first.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val previous = failure
                    if (previous == null) {
                        failure = e
                    } else {
                        androidx.transition.o_2.i(previous, e)
                    }
                }
            }
            // Only the first failure is thrown, after all cleanups have run.
            val thrown = failure
            if (thrown != null) {
                throw thrown
            }
        }

        /**
         * Applies the filters as a color matrix paint, or as a render effect when they contain
         * blur or drop shadow.
         */
        @JvmStatic
        fun d(view: View, filters: ReadableArray?, needsOffscreenRendering: Boolean?) {
            // On Android S and later, uimanager.b.t runs on the view before any filter is applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                com.facebook.react.uimanager.b.t(view)
            }

            var filtersPaint: Paint? = null
            if (filters != null) {
                var hasRenderEffectFilters = false
                // An empty array skips both loops and produces no paint. The layer then depends
                // only on needsOffscreenRendering.
                val hasFilters = filters.size() != 0
                if (hasFilters) {
                    val size = filters.size()
                    for (index in 0 until size) {
                        val map = filters.getMap(index)
                        if (map == null) {
                            y0.g("Required value was null.")
                            return
                        }
                        // Only the first entry of each map is read, and its key names the filter.
                        val key = map.entryIterator.next().key
                        if (key == "blur" || key == "dropShadow") {
                            hasRenderEffectFilters = true
                            break
                        }
                    }
                }

                // The paint path is used only when no blur or drop shadow is present. Otherwise
                // the whole array goes to a render effect.
                if (hasFilters && !hasRenderEffectFilters) {
                    val paint = Paint()
                    val currentMatrix = ColorMatrix()
                    val size = filters.size()
                    for (index in 0 until size) {
                        val map = filters.getMap(index)
                        if (map == null) {
                            y0.g("Required value was null.")
                            return
                        }
                        val filter = map.entryIterator.next()
                        val key = filter.key
                        // Each filter value must be a Double; any other type throws
                        // ClassCastException.
                        val value = (filter.value as Double).toFloat()

                        val filterMatrix = when (key) {
                            "saturate" -> ColorMatrix().apply { setSaturation(value) }
                            "opacity" -> ColorMatrix().apply { setScale(1f, 1f, 1f, value) }
                            "invert" -> androidx.compose.ui.platform.coreshims.b.e(value)
                            "grayscale" -> androidx.compose.ui.platform.coreshims.b.c(value)
                            "contrast" -> androidx.compose.ui.platform.coreshims.b.b(value)
                            "sepia" -> androidx.compose.ui.platform.coreshims.b.f(value)
                            "brightness" -> ColorMatrix().apply { setScale(value, value, value, 1f) }
                            "hueRotate" -> androidx.compose.ui.platform.coreshims.b.d(value)
                            else -> {
                                okhttp3.a.g("Invalid color matrix filter: $key")
                                return
                            }
                        }
                        // preConcat makes the result current × filter, so a filter later in the
                        // array acts on the colour before earlier ones. Example: [a, b] transforms
                        // a colour by b, then by a.
                        currentMatrix.preConcat(filterMatrix)
                    }
                    paint.setColorFilter(ColorMatrixColorFilter(currentMatrix))
                    filtersPaint = paint
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    view.setRenderEffect(androidx.compose.ui.platform.coreshims.b.o(filters))
                }
            }

            when (filtersPaint) {
                // With no paint, a hardware layer is used only when needsOffscreenRendering is
                // true. Null counts as false.
                null -> view.setLayerType(if (needsOffscreenRendering == true) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE, null)
                else -> view.setLayerType(View.LAYER_TYPE_HARDWARE, filtersPaint)
            }
        }

        @JvmStatic
        fun e(origin: Typeface?, adjustmentValue: Int): Typeface? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (adjustmentValue != 0 && adjustmentValue != Int.MAX_VALUE) {
                    val typeface = origin ?: Typeface.DEFAULT
                    // Keeps the italic bit and clamps the weight to 1..1000. Examples: 400 + 300
                    // gives 700, and 900 + 300 gives 1000.
                    return Typeface.create(
                        typeface,
                        Math.min(Math.max(typeface.weight + adjustmentValue, 1), 1000),
                        (typeface.style and Typeface.ITALIC) != 0
                    )
                }
            }

            return origin
        }

        /**
         * Without a font family, the base typeface is restyled. With one, the lookup goes to
         * c_2.e.b with the resolved style and the asset manager.
         */
        @JvmStatic
        fun g(typeface: Typeface?, style: Int, weight: Int, fontFamily: String?, assetManager: AssetManager): Typeface {
            val typefaceStyle = com.facebook.react.common.assets.b(style, weight)
            if (fontFamily == null) {
                val base = typeface ?: Typeface.DEFAULT
                val italic = typefaceStyle.a
                val resolvedWeight = typefaceStyle.b
                // Before Android P, weights collapse to two steps. Example: 600 gives NORMAL or
                // ITALIC, and 700 or more gives BOLD or BOLD_ITALIC.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    val styleFlags = if (resolvedWeight < 700) {
                        if (italic) Typeface.ITALIC else Typeface.NORMAL
                    } else {
                        if (italic) Typeface.BOLD_ITALIC else Typeface.BOLD
                    }
                    return Typeface.create(base, styleFlags)
                }
                return Typeface.create(base, resolvedWeight, italic)
            }
            return com.facebook.react.common.assets.c_2.e.b(fontFamily, typefaceStyle, assetManager)
        }

        /**
         * Below Android S it returns 0, which e treats as no adjustment.
         */
        @JvmStatic
        fun w(context: Context): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.resources.configuration.fontWeightAdjustment
        } else 0

        // Bit 1 of the mask means the owner was left at its default
        @JvmStatic
        fun l(
            context: com.google.android.gms.internal.consent_sdk.f_2,
            declaration: kotlin.reflect.jvm.internal.impl.descriptors.g_2,
            owner: n_2?,
            mask: Int
        ): com.google.android.gms.internal.consent_sdk.f_2 {
            var typeParameterOwner = owner
            if ((mask and 2) != 0) {
                typeParameterOwner = null
            }
            // The new context always gets a fresh lazy value built by v.B from the context, tag 21
            // and the declaration.
            val lazyValue = v.B(kotlin.i_2.NONE, dev.hyo.openiap.helpers.e(context, 21, declaration))
            val components = context.b_2 as kotlin.reflect.jvm.internal.impl.load.java.lazy.a
            // With an owner, a new resolver is built through u. Without one, the context's
            // existing c is reused.
            val resolver: kotlin.reflect.jvm.internal.impl.load.java.lazy.e = if (typeParameterOwner != null) {
                androidx.compose.foundation.lazy.grid.u(context, declaration, typeParameterOwner, 0)
            } else {
                context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.e
            }
            return com.google.android.gms.internal.consent_sdk.f_2(components, resolver, lazyValue)
        }

        @JvmStatic
        fun n(
            context: com.google.android.gms.internal.consent_sdk.f_2,
            annotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.h_2
        ): com.google.android.gms.internal.consent_sdk.f_2 {
            // With no annotations, the same context instance is returned.
            if (annotations.isEmpty()) {
                return context
            }
            // Keeps the components and resolver but replaces the third value with one built from
            // tag 22 and the annotations.
            return com.google.android.gms.internal.consent_sdk.f_2(
                context.b_2 as kotlin.reflect.jvm.internal.impl.load.java.lazy.a,
                context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.e,
                v.B(kotlin.i_2.NONE, dev.hyo.openiap.helpers.e(context, 22, annotations))
            )
        }

        // Builds the layout description of an element and its children
        @JvmStatic
        fun o(element: androidx.glance.n_2): j_2? {
            // Every write follows the same two steps: builder.c() is called, then a j_2 setter
            // updates builder.b. The built node is returned at the end.
            val builder: r = j_2.w()
            val radioMarker = q.k
            val type: androidx.glance.appwidget.proto.k_2
            if (element is androidx.glance.layout.k_2) {
                type = androidx.glance.appwidget.proto.k_2.BOX
            } else if (element is androidx.glance.o_2) {
                type = androidx.glance.appwidget.proto.k_2.BUTTON
            } else if (element is androidx.glance.layout.m_2) {
                // Rows and columns become their radio variants when their modifier holds q.k.
                type = if (element.c.c(radioMarker)) androidx.glance.appwidget.proto.k_2.RADIO_ROW
                else androidx.glance.appwidget.proto.k_2.ROW
            } else if (element is androidx.glance.layout.l_2) {
                type = if (element.c.c(radioMarker)) androidx.glance.appwidget.proto.k_2.RADIO_COLUMN
                else androidx.glance.appwidget.proto.k_2.COLUMN
            } else if (element is androidx.glance.text.a) {
                type = androidx.glance.appwidget.proto.k_2.TEXT
            } else if (element is androidx.glance.layout.n_2) {
                type = androidx.glance.appwidget.proto.k_2.SPACER
            } else if (element is androidx.glance.p_2) {
                type = androidx.glance.appwidget.proto.k_2.IMAGE
            } else if (element is androidx.glance.appwidget.d0) {
                type = androidx.glance.appwidget.proto.k_2.CIRCULAR_PROGRESS_INDICATOR
            } else if (element is r1) {
                type = androidx.glance.appwidget.proto.k_2.REMOTE_VIEWS_ROOT
            } else {
                // Elements of any class not tested above are reported through t with the class
                // name, and null is returned.
                if (element !is androidx.glance.appwidget.f0) {
                    com.swmansion.gesturehandler.a.t(element.javaClass.canonicalName, "Unknown element type ")
                    return null
                }
                type = androidx.glance.appwidget.proto.k_2.SIZE_BOX
            }
            builder.c()
            j_2.k(builder.b as j_2, type)

            // A missing width or height modifier counts as wrap content.
            val width = element.b().a(null, w.k0) as androidx.glance.layout.u?
            val wrap: g_2 = f_2.a
            val widthMode = Q(if (width != null) width.a else wrap)
            builder.c()
            j_2.l(builder.b as j_2, widthMode)

            val height = element.b().a(null, c1.b) as androidx.glance.layout.o_2?
            val heightMode = Q(if (height != null) height.a else wrap)
            builder.c()
            j_2.m(builder.b as j_2, heightMode)

            // Only whether an action or background modifier exists is recorded, not its contents.
            val hasAction = element.b().a(null, w.i0) != null
            builder.c()
            j_2.r(builder.b as j_2, hasAction)

            if (element.b().a(null, w.j0) != null) {
                builder.c()
                j_2.q(builder.b as j_2, androidx.glance.appwidget.proto.l_2.BACKGROUND_NODE)
            }

            if (element is androidx.glance.p_2) {
                val contentScale = element.d
                val scale: androidx.glance.appwidget.proto.b
                // Content scale codes: 1 is FIT, 0 is CROP and 2 is FILL_BOUNDS. Any other code is
                // reported and returns null.
                if (contentScale == 1) {
                    scale = androidx.glance.appwidget.proto.b.FIT
                } else if (contentScale == 0) {
                    scale = androidx.glance.appwidget.proto.b.CROP
                } else {
                    if (contentScale != 2) {
                        y0.n(androidx.glance.layout.j_2.a(element.d), "Unknown content scale ")
                        return null
                    }
                    scale = androidx.glance.appwidget.proto.b.FILL_BOUNDS
                }
                builder.c()
                j_2.p(builder.b as j_2, scale)
                builder.c()
                j_2.t(builder.b as j_2, !_COROUTINE.a.I(element))
                val hasColorFilter = element.c != null
                builder.c()
                j_2.u(builder.b as j_2, hasColorFilter)
            } else if (element is androidx.glance.layout.l_2) {
                val horizontal = S(element.e)
                builder.c()
                j_2.n(builder.b as j_2, horizontal)
            } else if (element is androidx.glance.layout.m_2) {
                val vertical = R(element.e)
                builder.c()
                j_2.o(builder.b as j_2, vertical)
            } else if (element is androidx.glance.layout.k_2) {
                // A box records both axes from its d field, horizontal from a_3 and vertical from
                // b_2.
                val horizontal = S(element.d.a_3)
                builder.c()
                j_2.n(builder.b as j_2, horizontal)
                val vertical = R(element.d.b_2)
                builder.c()
                j_2.o(builder.b as j_2, vertical)
            }

            if (element is androidx.glance.q) {
                val children = element.b_2
                val childLayouts = ArrayList<j_2?>(children.size)
                for (child in children) {
                    // Children are described recursively. A child of an unknown type adds a null
                    // entry instead of stopping the parent.
                    childLayouts.add(o(child as androidx.glance.n_2))
                }
                builder.c()
                j_2.s(builder.b as j_2, childLayouts)
            }
            return builder.a() as j_2
        }

        @JvmStatic
        fun Q(dimension: g_2): androidx.glance.appwidget.proto.c_2? {
            // From Android S, h2.a.a handles every dimension. Below S, only the four types checked
            // next map to a mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return h2.a.a(dimension)
            }
            if (dimension is androidx.glance.unit.c_2) {
                return androidx.glance.appwidget.proto.c_2.EXACT
            }
            if (dimension is f_2) {
                return androidx.glance.appwidget.proto.c_2.WRAP
            }
            if (dimension is e) {
                return androidx.glance.appwidget.proto.c_2.FILL
            }
            if (dimension is androidx.glance.unit.d_2) {
                return androidx.glance.appwidget.proto.c_2.EXPAND
            }
            // Any other dimension type is reported through g, and null is returned.
            y0.g("After resolution, no other type should be present")
            return null
        }

        @JvmStatic
        fun R(alignment: Int): m_2? {
            // 0 is TOP, 1 is CENTER_VERTICALLY and 2 is BOTTOM. Any other value is reported and
            // gives null.
            if (alignment == 0) {
                return m_2.TOP
            }
            if (alignment == 1) {
                return m_2.CENTER_VERTICALLY
            }
            if (alignment == 2) {
                return m_2.BOTTOM
            }
            y0.n(androidx.glance.layout.b.b(alignment), "unknown vertical alignment ")
            return null
        }

        @JvmStatic
        fun S(alignment: Int): androidx.glance.appwidget.proto.d_2? {
            // 0 is START, 1 is CENTER_HORIZONTALLY and 2 is END. Any other value is reported and
            // gives null.
            if (alignment == 0) {
                return androidx.glance.appwidget.proto.d_2.START
            }
            if (alignment == 1) {
                return androidx.glance.appwidget.proto.d_2.CENTER_HORIZONTALLY
            }
            if (alignment == 2) {
                return androidx.glance.appwidget.proto.d_2.END
            }
            y0.n(androidx.glance.layout.a.b(alignment), "unknown horizontal alignment ")
            return null
        }

        @JvmStatic
        fun r(insets: com.th3rdwave.safeareacontext.a): WritableMap {
            // Each inset field is converted by g_2.F and widened to Double under the keys top,
            // right, bottom and left.
            val map = Arguments.createMap()
            map.putDouble("top", com.th3rdwave.safeareacontext.g_2.F(insets.a_3).toDouble())
            map.putDouble("right", com.th3rdwave.safeareacontext.g_2.F(insets.b).toDouble())
            map.putDouble("bottom", com.th3rdwave.safeareacontext.g_2.F(insets.c).toDouble())
            map.putDouble("left", com.th3rdwave.safeareacontext.g_2.F(insets.d).toDouble())
            return map
        }

        // First view important for accessibility, searched depth-first
        @JvmStatic
        fun s(group: ViewGroup?, skipSelf: Boolean): View? {
            // A null group yields null. Inside the search, each child is tested before its own
            // children are searched.
            if (group != null) {
                if (!skipSelf && group.isImportantForAccessibility) {
                    return group
                }
                var index = 0
                while (index < group.childCount) {
                    val child = group.getChildAt(index)
                    if (child != null && child.isImportantForAccessibility) {
                        return child
                    }
                    if (child is ViewGroup) {
                        // The recursive call passes skipSelf = true because the child was already
                        // tested in the loop.
                        val found = s(child, true)
                        if (found != null) {
                            return found
                        }
                    }
                    index++
                }
            }
            return null
        }

        @JvmStatic
        fun t(view: View?): WebView? {
            if (view == null) {
                return null
            }
            if (view is WebView) {
                return view
            }
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (index in 0 until childCount) {
                    val webView = t(view.getChildAt(index))
                    if (webView != null) {
                        return webView
                    }
                }
            }
            return null
        }

        // Requests accessibility focus for the view on the next frame
        @JvmStatic
        fun u(view: View?) {
            // Skipped for null views and for views that already hold accessibility focus.
            if (view != null && !view.isAccessibilityFocused()) {
                val focusAction = e0(view, 1)
                // Choreographer.getInstance needs a thread with a Looper, so this must run on such
                // a thread, such as the UI thread.
                val choreographer = Choreographer.getInstance()
                choreographer.postFrameCallback(com.lorbetec.utils.a(focusAction, choreographer))
            }
        }

        /**
         * Returns a caret position packed as x in the upper 32 bits and y in the lower 32, as raw
         * float bits.
         */
        @JvmStatic
        fun x(layoutResult: androidx.compose.ui.text.o0, offset: Int, leftAffinity: Boolean, rtlIsolate: Boolean): Long {
            val multiParagraph = layoutResult.b
            val size = layoutResult.c
            val lineIndex = multiParagraph.d(offset)

            // Offsets whose line index reaches the paragraph's line count return the fixed
            // constant.
            if (lineIndex >= multiParagraph.f) {
                // Both coordinates NaN: no position
                return 9205357640488583168L
            }

            // Equivalent to leftAffinity XOR rtlIsolate. When false, the character before the
            // offset is used, clamped at 0.
            val usePrimaryDirection = leftAffinity && !rtlIsolate || !leftAffinity && rtlIsolate
            val directionOffset = if (usePrimaryDirection) offset else Math.max(offset - 1, 0)
            // x comes from d, with 0 and the width taken from the upper half of size passed to a.j
            // alongside it.
            val x = com.android.installreferrer.api.a.j(
                layoutResult.d(offset, layoutResult.a(directionOffset) == layoutResult.h(offset)),
                0f,
                (size shr 32).toInt().toFloat()
            )
            // y comes from line lineIndex via b, with 0 and the height taken from the lower half
            // of size passed to a.j alongside it.
            val y = com.android.installreferrer.api.a.j(
                multiParagraph.b(lineIndex),
                0f,
                (size and 0xffffffffL).toInt().toFloat()
            )
            // The lower word is masked so the sign bits of y cannot overwrite x in the upper word.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
