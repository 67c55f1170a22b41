/*
 * Declares an empty final class with no fields or methods.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

public final class DailyResponsivePlaceholder {}
