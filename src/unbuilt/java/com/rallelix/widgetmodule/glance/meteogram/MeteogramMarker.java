/*
 * Empty final class with no fields, methods or state of its own.
 */
package com.rallelix.widgetmodule.glance.meteogram;

public final class MeteogramMarker {}
