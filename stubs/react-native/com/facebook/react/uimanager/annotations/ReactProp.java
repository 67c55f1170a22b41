/*
 * Stand-in for React Native's @ReactProp (react-android is not served by the package registry):
 * marks a view manager's setter of one JavaScript prop. Kept at run time so that a host finds it.
 */
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {

    String name();

    int defaultInt() default 0;
}
