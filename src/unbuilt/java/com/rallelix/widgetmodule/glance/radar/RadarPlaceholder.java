/*
 * Empty final class with no fields or methods.
 */
package com.rallelix.widgetmodule.glance.radar;

public final class RadarPlaceholder {
}
