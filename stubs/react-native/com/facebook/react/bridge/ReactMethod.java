/*
 * Stand-in for React Native's @ReactMethod (react-android is not served by the package registry):
 * marks the methods the JavaScript side may call. Kept at run time so that a host finds them.
 */
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {

    /** True when the JavaScript caller waits for the return value instead of a promise or callback. */
    boolean isBlockingSynchronousMethod() default false;
}
