/*
 * Declares a one-method interface: d takes a library name and returns a boolean.
 */
package com.facebook.soloader.nativeloader;

public interface b {

  boolean d(String libName);
}
