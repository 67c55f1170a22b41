/*
 * Empty final class with no fields, methods or state.
 */
package com.rallelix.widgetmodule.glance.hourly;

public final class HourlyEmpty {}
