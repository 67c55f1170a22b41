/*
 * Declares an empty final class with no members.
 */
package com.rallelix.widgetmodule.glance.hourlyresponsive;

public final class HourlyResponsiveHolder {}
