/*
 * Supplies a new RNGestureHandlerDetectorViewManager on each get() call and holds a set of static
 * helpers. One helper walks a chain of named lookups from the Crashlytics instance down to two
 * worker executors, queues a task through them and blocks on it. Every other helper builds a
 * message and throws at once, so none of them returns normally. The throwing helpers share no
 * state.
 */
package com.swmansion.gesturehandler;

import androidx.compose.ui.platform.m_2;

import com.android.installreferrer.api.c_2;
import com.google.android.gms.internal.ads.l81;
import com.google.android.gms.tasks.h_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.swmansion.gesturehandler.react.RNGestureHandlerDetectorViewManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.KotlinNothingValueException;

import net.time4j.engine.ChronoException;

import tasks.TaskWaiter;

public final class GestureHandlerProvider implements Provider, com.facebook.react.devsupport.interfaces.b {
  @Override
  public Object get() {
    // Nothing is cached, so two get() calls give two distinct managers.
    return new RNGestureHandlerDetectorViewManager();
  }

  // Reaches Crashlytics' internal worker executors via reflection and waits until their queued work is done.
  public static void awaitCrashlyticsTasks(long miliseconds)
          throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
    FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();

    // Each lookup takes the object found one step before, so the order instance, core,
    // crashlyticsWorkers, then the two executors cannot change.
    Object core = c_2.g0(instance, "core");
    Object crashlyticsWorkers = c_2.g0(core, "crashlyticsWorkers");
    Object commonExecutor = c_2.g0(crashlyticsWorkers, "common");
    Object diskWriteExecutor = c_2.g0(crashlyticsWorkers, "diskWrite");

    // Both methods are looked up on the executors' runtime classes with exact parameter types.
    // getMethod throws NoSuchMethodException unless a public submit(Runnable) or
    // submitTask(Callable) exists there.
    Method diskWriteExecutor_submit = diskWriteExecutor.getClass().getMethod("submit", Runnable.class);
    Method commonExecutor_submitTask = commonExecutor.getClass().getMethod("submitTask", Callable.class);

    m_2 lambda = new m_2(8);

    // The disk-write executor, its submit method and lambda are bundled into one callable. Only
    // the common executor receives that callable directly.
    Object lambdaCallable = new androidx.work.impl.b(21, diskWriteExecutor_submit,
            diskWriteExecutor, lambda);

    // Method.invoke wraps any exception from submitTask in InvocationTargetException. The returned
    // object is cast to h_2 below, so any other return type fails with ClassCastException.
    Object task = commonExecutor_submitTask.invoke(commonExecutor, lambdaCallable);

    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    // The timeout is read as milliseconds, so passing 2000 bounds the wait to two seconds.
    TaskWaiter.await((h_2) task, miliseconds, timeUnit);
  }

  public static void throwNothingValue() {
    // Throws unconditionally with no message.
    throw new KotlinNothingValueException();
  }

  // The first argument is only the builder's initial capacity, not part of the message.
  public static void throwIndexOutOfBounds(int capacity, int index, Object prefix) {
    // For capacity 16, index 3 and prefix "Index: ", the message is "Index: 3".
    throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(prefix).append(index).toString());
  }

  public static void throwIllegalArgumentWithChar(int ch, String message) {
    // ch is cast to char, so ("Bad char ", 65) gives "Bad char A". A value above 0xFFFF keeps only
    // its low 16 bits.
    throw new IllegalArgumentException(new StringBuilder(message).append((char) ch).toString());
  }

  public static void throwIllegalArgumentWithValueAndChar(int ch, String message, Object value) {
    throw new IllegalArgumentException(new StringBuilder(message).append(value).append((char) ch).toString());
  }

  public static void throwLongOverflow(long left, long right) {
    // For left 5 and right 7 the message is "Long overflow: (5,7)". The 32 is only a starting
    // capacity, and the builder grows for longer numbers.
    StringBuilder builder = new StringBuilder(32).append("Long overflow: (").append(left).append(',')
            .append(right).append(')');
    throw new ArithmeticException(builder.toString());
  }

  public static void throwAssertionError(Object first, Object second, String message) {
    throw new AssertionError(new StringBuilder(message).append(first).append(second).toString());
  }

  public static void throwAdsException(Object value, String message) {
    throw new l81(new StringBuilder(message).append(value).toString());
  }

  public static void throwIndexOutOfBounds(String message) {
    throw new IndexOutOfBoundsException(message);
  }

  public static void throwIllegalArgumentWithDouble(String message, double value) {
    // A period follows the value, so ("Bad ratio ", 1.5) yields "Bad ratio 1.5.".
    throw new IllegalArgumentException(new StringBuilder(message).append(value).append(".").toString());
  }

  public static void throwIllegalArgumentWithIndex(String message, Object first, Object second, int index,
                                                   Object third) {
    throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(index)
            .append(third).toString());
  }

  public static void throwAdsExceptionInParens(String message, Object first, Object second, Object third) {
    // Only a closing parenthesis is added, so any opening one must come from message or the
    // arguments.
    throw new l81(new StringBuilder(message).append(first).append(second).append(third).append(')').toString());
  }

  public static void throwIllegalArgumentWithTrailingChar(String message, Object first, Object second,
                                                          Object third, int ch) {
    throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third)
            .append((char) ch).toString());
  }

  public static void throwIllegalArgument(String message, Object first, Object second, Object third,
                                          Object fourth) {
    throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third)
            .append(fourth).toString());
  }

  public static void throwIllegalArgument(StringBuilder builder, Object value) {
    // Appends into the caller's builder before throwing, so that builder keeps the added text if
    // the caller still holds it.
    builder.append(value);
    throw new IllegalArgumentException(builder.toString());
  }

  public static void throwIllegalState(StringBuilder builder, Object first, Object second) {
    // The caller's builder is changed here too, with first appended before second.
    builder.append(first);
    builder.append(second);
    throw new IllegalStateException(builder.toString());
  }

  public static void throwIllegalState(int value, String message) {
    throw new IllegalStateException(new StringBuilder(message).append(value).toString());
  }

  public static void raiseAdsException(Object value, String message) {
    throw new l81(new StringBuilder(message).append(value).toString());
  }

  public static void throwNoSuchElement(String message) {
    throw new NoSuchElementException(message);
  }

  public static void throwIllegalArgument(Object value, String message) {
    throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
  }

  public static void throwUnsupportedOperation(String message) {
    throw new UnsupportedOperationException(message);
  }

  public static void throwIllegalState(Object value, String message) {
    throw new IllegalStateException(new StringBuilder(message).append(value).toString());
  }

  public static void throwUnsupportedOperation(Object value, String message) {
    throw new UnsupportedOperationException(new StringBuilder(message).append(value).toString());
  }

  public static void raiseIllegalArgument(Object value, String message) {
    throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
  }

  public static void throwChronoException(Object value, String message) {
    throw new ChronoException(new StringBuilder(message).append(value).toString());
  }
}
