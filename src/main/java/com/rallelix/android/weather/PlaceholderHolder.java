/*
 * Declares an empty final class with no fields or methods.
 */
package com.rallelix.android.weather;

public final class PlaceholderHolder {
}
