/*
 * Declares no methods; Companion exposes a single shared instance as a constant.
 */
package com.rallelix.widgetmodule.glance;

public interface MeteogramInfo {
    static final MeteogramInfo$Companion Companion = MeteogramInfo$Companion.INSTANCE;
}
