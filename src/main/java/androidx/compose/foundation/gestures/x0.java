/*
 * Declares an empty abstract type with no members, fields or constructors of its own.
 */
package androidx.compose.foundation.gestures;

public abstract class x0 {}
