package com.valvino.reservedregions;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.rallelix.android.weather.ModuleInfoMapProvider;
import com.rallelix.android.weather.NativeObraZoModule;
import com.rallelix.android.weather.NativeThemeModule;
import com.rallelix.android.weather.NativeWidgetUpdateModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One class serves several packages. The variant selects the branch in each method, so each number
 * must mean the same package in all three switches. Only the app's own packages are kept: 1
 * NativeObraZo, 2 NativeTheme, 3 NativeWidgetUpdate; the library packages of variants 0 and 4 to 8
 * and the default (AsyncStorage) are not built here, so other values serve no module.
 */
public final class ReservedRegionsPackage extends BaseReactPackage {
    // Selects which bundled package this instance stands for.
    public final int variant;

    /**
     * Any int is accepted with no range check; an unknown value silently behaves as the default
     * package.
     */
    public ReservedRegionsPackage(int i) {
        this.variant = i;
    }

    @Override // com.facebook.react.BaseReactPackage
    public List createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Variants 1, 2, 3 and the default have no view managers of their own and defer to the
        // superclass.
        switch (this.variant) {
            case 1:
                return super.createViewManagers(reactApplicationContext);
            case 2:
                return super.createViewManagers(reactApplicationContext);
            case 3:
                return super.createViewManagers(reactApplicationContext);
            default:
                return super.createViewManagers(reactApplicationContext);
        }
    }

    /**
     * Returns null for any name this variant does not serve. The named variants call equals on the
     * name itself, so a null name throws NullPointerException.
     */
    @Override // com.facebook.react.BaseReactPackage
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        switch (this.variant) {
            case 1:
                if (str.equals("NativeObraZo")) {
                    return new NativeObraZoModule(reactApplicationContext);
                }
                return null;
            case 2:
                return str.equals("NativeTheme") ? new NativeThemeModule(reactApplicationContext) : null;
            case 3:
                if (str.equals("NativeWidgetUpdate")) {
                    return new NativeWidgetUpdateModule(reactApplicationContext);
                }
                return null;
            default:
                return null;
        }
    }

    @Override // com.facebook.react.BaseReactPackage
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        switch (this.variant) {
            case 1: {
                // Its provider was merged into another library's class (not in the repo); the entry is
                // built as ModuleInfoMapProvider builds the other two.
                final HashMap hashMap = new HashMap();
                hashMap.put("NativeObraZo", new ReactModuleInfo("NativeObraZo", "NativeObraZo", false, false, true));
                return new ReactModuleInfoProvider() {
                    @Override
                    public Map<String, ReactModuleInfo> getReactModuleInfos() {
                        return hashMap;
                    }
                };
            }
            case 2:
                return new ModuleInfoMapProvider(0);
            case 3:
                return new ModuleInfoMapProvider(1);
            default:
                return new ModuleInfoMapProvider(-1);
        }
    }
}
