package com.rallelix.widgetmodule.glance.radar

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.glance.state.GlanceStateDefinition
import com.rallelix.widgetmodule.glance.RadarMetadata
import com.rallelix.widgetmodule.glance.toJson
import java.io.File

object RadarStateDefinition : GlanceStateDefinition<Preferences> {
    /**
     * The delegate keeps a single DataStore per process for this name.
     */
    internal val Context.dataStore by preferencesDataStore(
        name = "RadarDataStore"
    )

    /**
     * fileKey is ignored, so all radar widgets share one state store.
     */
    override fun getLocation(context: Context, fileKey: String): File {
        return File(context.filesDir, "RadarDataStore")
    }

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<Preferences> {
        return context.dataStore
    }

    /**
     * Stores the metadata as JSON under key (radar_data_<appWidgetId>); the widget reads it back
     * with radarMetadataFromJson.
     */
    suspend fun updateStoredRadarMetadata(context: Context, key: String, metadata: RadarMetadata) {
        context.dataStore.edit { prefs ->
            prefs[stringPreferencesKey(key)] = metadata.toJson()
        }
    }
}

/**
 * The radar widgets' DataStore as the widget reads it: the same single instance as
 * RadarStateDefinition's.
 */
object RadarDataStore {
    val Context.dataStore: DataStore<Preferences>
        get() = with(RadarStateDefinition) { this@dataStore.dataStore }
}
