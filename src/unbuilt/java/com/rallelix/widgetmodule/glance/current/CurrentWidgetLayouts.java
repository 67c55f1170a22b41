/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package com.rallelix.widgetmodule.glance.current;

public final class CurrentWidgetLayouts {
}
