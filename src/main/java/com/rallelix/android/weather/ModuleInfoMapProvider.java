/*
 * Supplies React Native with module descriptions, one module per instance. The constructor fixes
 * moduleIndex, and each getReactModuleInfos call switches on it and builds a new HashMap keyed by
 * the module's JavaScript name. Indexes 0 to 3 each yield one entry; any other index yields an
 * empty map.
 */
package com.rallelix.android.weather;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * moduleIndex picks which map getReactModuleInfos builds. Each call returns a fresh map holding exactly one entry.
 */
public final class ModuleInfoMapProvider implements ReactModuleInfoProvider {
    /**
     * Fixed at construction and read only by getReactModuleInfos, so one instance always reports
     * the same module.
     */
    public final int moduleIndex;

    public ModuleInfoMapProvider(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }

    @Override
    public final Map getReactModuleInfos() {
        switch (moduleIndex) {
            case 0: {
                HashMap hashMap = new HashMap();
                // Going by the argument order used further down, the flags mean: cannot override
                // an existing module, no eager init, is a TurboModule. The key and both name
                // arguments use the same string that NativeThemeSpec.NAME holds.
                hashMap.put("NativeTheme", new ReactModuleInfo("NativeTheme", "NativeTheme", false, false, true));
                return hashMap;
            }
            case 1: {
                HashMap hashMap = new HashMap();
                // Index 1, for example, returns a one-entry map whose key is "NativeWidgetUpdate",
                // the same string as NativeWidgetUpdateSpec.NAME.
                hashMap.put("NativeWidgetUpdate", new ReactModuleInfo("NativeWidgetUpdate", "NativeWidgetUpdate", false, false, true));
                return hashMap;
            }
            case 2: {
                HashMap hashMap = new HashMap();
                hashMap.put("RNDatePicker", new ReactModuleInfo("RNDatePicker", "RNDatePicker", false, false, true));
                return hashMap;
            }
            case 3: {
                HashMap hashMap = new HashMap();
                hashMap.put("RNHapticFeedback", new ReactModuleInfo("RNHapticFeedback", "RNHapticFeedback", false, false, true));
                return hashMap;
            }
            // The class array has zero length, so the loop body never runs and this branch returns
            // an empty map.
            default: {
                HashMap hashMap = new HashMap();
                // The list held a library module (camera roll) that this app does not build.
                for (Class cls : new Class[]{})
                {
                    ReactModule annotation = (ReactModule) cls.getAnnotation(ReactModule.class);
                    String name = annotation.name();
                    // read but not passed on to ReactModuleInfo
                    annotation.hasConstants();
                    annotation.isCxxModule();
                    hashMap.put(name, new ReactModuleInfo(Objects.requireNonNull(annotation.name()), cls.getName(), annotation.canOverrideExistingModule(), annotation.needsEagerInit(), TurboModule.class.isAssignableFrom(cls)));
                }

                return hashMap;
            }
        }
    }
}
