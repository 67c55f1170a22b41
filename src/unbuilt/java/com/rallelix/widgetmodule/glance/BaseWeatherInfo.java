/*
 * Declares no methods; Companion exposes one shared instance as an interface constant.
 */
package com.rallelix.widgetmodule.glance;

public interface BaseWeatherInfo {
    static final BaseWeatherInfo$Companion Companion = BaseWeatherInfo$Companion.INSTANCE;
}
