package com.rallelix.widgetmodule.glance.radar

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.glance.state.GlanceStateDefinition
import java.io.File

object RadarStateDefinition : GlanceStateDefinition<Preferences> {
    /**
     * The delegate keeps a single DataStore per process for this name.
     */
    private val Context.dataStore by preferencesDataStore(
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
}
