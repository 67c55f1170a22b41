/*
 * Returns the state definition cached under key in the shared stateCache. If the key is absent,
 * computeIfAbsent runs MappingFunction kind 0, which invokes a factory holding key, createFn and
 * initFn.
 */
package com.rallelix.widgetmodule.glance;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class CacheKt {
    public static DataStoreStateDefinition getOrCreate(String key, Function1 createFn, Function1 initFn) {
        ConcurrentHashMap cache = DataStoreStateDefinition.stateCache;
        androidx.compose.ui.viewinterop.a factory = new androidx.compose.ui.viewinterop.a(3, key, createFn, initFn);
        return (DataStoreStateDefinition) cache.computeIfAbsent(key, new MappingFunction(0, factory));
    }
}
