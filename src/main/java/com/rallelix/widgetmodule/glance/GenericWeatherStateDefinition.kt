/*
 * Keeps per-widget strings in a Preferences DataStore whose file name is fixed per instance, and
 * hands that store to Glance as the widget state. Weather info is written as JSON through toJson
 * and read back through fromJson, with an Unavailable value when nothing is stored. Error text is
 * set or cleared through the same key scheme. Instances come only from getInstance, which caches
 * them by dataStoreName.
 */
package com.rallelix.widgetmodule.glance

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.state.GlanceStateDefinition
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Generic state definition that supports multiple weather info types
 * by parameterizing with custom serialization functions
 */
class GenericWeatherStateDefinition<T> private constructor(
    private val dataStoreName: String,
    private val toJson: (T) -> String,
    private val fromJson: (String) -> BaseWeatherInfo
) : GlanceStateDefinition<Preferences> {

    /**
     * Because getInstance returns one cached instance per dataStoreName, each file name gets one
     * delegate and so one DataStore.
     */
    private val Context.dataStore by preferencesDataStore(name = dataStoreName)

    override suspend fun getDataStore(context: Context, fileKey: String) =
        context.dataStore

    override fun getLocation(context: Context, fileKey: String) =
        File(context.filesDir, dataStoreName)

    /**
     * Each DataStore emission is mapped again; a missing key yields Unavailable, and any exception
     * thrown by fromJson reaches the collector.
     */
    fun getWeatherInfo(context: Context, fileKey: String): Flow<BaseWeatherInfo> =
        context.dataStore.data.map { prefs ->
            prefs[stringPreferencesKey(fileKey)]?.let { jsonString ->
                fromJson(jsonString)
            } ?: BaseWeatherInfo.Unavailable("Weather data not available")
        }


    fun getWidgetError(context: Context, fileKey: String): Flow<String?> =
        context.dataStore.data.map { prefs ->
            prefs[stringPreferencesKey(fileKey)]
        }

    /**
     * edit runs as an atomic read-modify-write and suspends until the change is persisted.
     */
    suspend fun updateWeatherInfo(context: Context, fileKey: String, info: T) {
        context.dataStore.edit { prefs ->
            prefs[stringPreferencesKey(fileKey)] = toJson(info)
        }
    }


    /**
     * A null or blank error removes the key, so "  " clears the entry instead of storing
     * whitespace.
     */
    suspend fun updateWidgetError(context: Context, fileKey: String, error: String?) {
        context.dataStore.edit { prefs ->
            if (error.isNullOrBlank()) {
                prefs.remove(stringPreferencesKey(fileKey))
            } else {
                prefs[stringPreferencesKey(fileKey)] = error
            }
        }
    }

    companion object {
        private val instances = mutableMapOf<String, GenericWeatherStateDefinition<*>>()

        fun <T> getInstance(
            dataStoreName: String,
            toJson: (T) -> String,
            fromJson: (String) -> BaseWeatherInfo
        ): GenericWeatherStateDefinition<T> {
            @Suppress("UNCHECKED_CAST")
            return instances.getOrPut(dataStoreName) {
                GenericWeatherStateDefinition<T>(dataStoreName, toJson, fromJson)
            } as GenericWeatherStateDefinition<T>
        }
    }
}
