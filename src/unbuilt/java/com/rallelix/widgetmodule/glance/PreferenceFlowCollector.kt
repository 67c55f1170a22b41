/*
 * Turns each Preferences emission into the value stored under key: kind 0 forwards the raw string,
 * and any other kind decodes it as RadarMetadata JSON.
 */
package com.rallelix.widgetmodule.glance

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

class PreferenceFlowCollector(
    private val delegate: FlowCollector<Any?>,
    private val key: String,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val prefs = value as Preferences
                delegate.emit(prefs[stringPreferencesKey(key)])
            }
            else -> {
                val prefs = value as Preferences
                val jsonString = prefs[stringPreferencesKey(key)]
                // A missing entry, or text that fails to decode, emits null instead of ending the
                // flow.
                val metadata = try {
                    jsonString?.let { Json.decodeFromString(RadarMetadata.serializer(), it) }
                } catch (e: Exception) { null }
                delegate.emit(metadata)
            }
        }
    }
}
