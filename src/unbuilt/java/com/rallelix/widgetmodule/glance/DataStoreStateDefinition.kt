/*
 * Keeps widget state as string entries in a Preferences DataStore named by fileName, which is
 * reached through the Context.dataStore extension. Reads come back as flows over the store's data
 * for one key. Writes go through edit, and updateState first passes the value through
 * corruptionHandler, while writeState stores it as given.
 */
package com.rallelix.widgetmodule.glance

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * State definition backed by a Preferences DataStore stored in the file [fileName].
 */
class DataStoreStateDefinition(
    val fileName: String,
    val corruptionHandler: (Any?) -> Any?,
    val migrations: (Any?) -> Any?
) : androidx.glance.state.f_2<Preferences> {

    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = fileName)

    companion object {
        @JvmField val stateCache = ConcurrentHashMap<String, DataStore<Preferences>>()
    }

    override fun a(
        context: Context,
        key: String
    ): File {
        // The key is not used, so every key maps to the same file under filesDir.
        return File(context.filesDir, fileName)
    }

    override fun b(
        context: Context,
        key: String
    ): DataStore<Preferences> {
        return context.dataStore
    }

    fun observe(
        context: Context,
        key: String
    ): DefinitionValueFlow {
        return DefinitionValueFlow(context.dataStore.data, key, this)
    }

    fun observeRaw(
        context: Context,
        key: String
    ): PreferenceValueFlow {
        return PreferenceValueFlow(context.dataStore.data, key, 0)
    }

    suspend fun updateState(
        context: Context,
        key: String,
        value: WidgetState
    ) {
        // The handler's result is stored through toString, so a null result is saved as the text
        // "null".
        context.dataStore.edit { prefs ->
            prefs[stringPreferencesKey(key)] = corruptionHandler(value).toString()
        }
    }

    suspend fun writeState(
        context: Context,
        key: String,
        value: String
    ) {
        // Stores the string unchanged and does not go through corruptionHandler.
        context.dataStore.edit { prefs ->
            prefs[stringPreferencesKey(key)] = value
        }
    }
}
