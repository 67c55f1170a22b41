/*
 * No methods are declared; Companion holds one shared instance as a constant.
 */
package com.rallelix.widgetmodule.glance;

public interface RadarMetadata {
    static final RadarMetadata$Companion Companion = RadarMetadata$Companion.INSTANCE;
}
