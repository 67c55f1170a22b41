/*
 * Empty final class with no fields or methods, so instances hold no state.
 */
package com.rallelix.widgetmodule.glance;

public final class LocationCompanion {
}
