package com.valvino.reservedregions;

import android.util.Log;

import cl.json.d_2;

import com.facebook.react.c_2;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.rallelix.android.weather.ReactModuleInfoProvider;
import com.facebook.react.runtime.g_2;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.ViewManager;
import com.rallelix.android.weather.NativeObraZoModule;
import com.rallelix.android.weather.NativeThemeModule;
import com.rallelix.android.weather.NativeWidgetUpdateModule;
import com.rallelix.android.weather.WeatherModuleInfoProvider;
import com.velrezo.skia.RNSkiaModule;
import com.velrezo.skia.SkiaPictureViewManager;
import com.swmansion.rnscreens.InsetObserverProxy;
import com.swmansion.rnscreens.ModalScreenViewManager;
import com.swmansion.rnscreens.ScreenContainerViewManager;
import com.swmansion.rnscreens.ScreenContentWrapperManager;
import com.swmansion.rnscreens.ScreenFooterManager;
import com.swmansion.rnscreens.ScreenStackHeaderConfigViewManager;
import com.swmansion.rnscreens.ScreenStackHeaderSubviewManager;
import com.swmansion.rnscreens.ScreenStackViewManager;
import com.swmansion.rnscreens.ScreenViewManager;
import com.swmansion.rnscreens.ScreensModule;
import com.swmansion.rnscreens.SearchBarManager;
import com.swmansion.rnscreens.gamma.modals.formsheet.FormSheetContentWrapperViewManager;
import com.swmansion.rnscreens.gamma.modals.formsheet.FormSheetHostViewManager;
import com.swmansion.rnscreens.gamma.scrollviewmarker.ScrollViewMarkerViewManager;
import com.swmansion.rnscreens.gamma.stack.header.config.StackHeaderConfigViewManager;
import com.swmansion.rnscreens.gamma.stack.header.subview.StackHeaderSubviewViewManager;
import com.swmansion.rnscreens.gamma.stack.host.StackHostViewManager;
import com.swmansion.rnscreens.gamma.stack.screen.StackScreenViewManager;
import com.swmansion.rnscreens.gamma.tabs.host.TabsHostViewManager;
import com.swmansion.rnscreens.gamma.tabs.screen.TabsScreenViewManager;
import com.swmansion.rnscreens.safearea.SafeAreaViewManager;
import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper;
import com.th3rdwave.safeareacontext.SafeAreaContextModule;
import com.th3rdwave.safeareacontext.SafeAreaProviderManager;
import com.zoontek.rnedgetoedge.EdgeToEdgeModule;

import expo.modules.filesystem.fsops.k_2;

import io.invertase.googlemobileads.ReactNativeAppModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsAppOpenModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsBannerAdViewManager;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsConsentModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsInterstitialModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsMediaViewManager;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsMultiFormatBannerViewManager;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeAdViewManager;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsPoolModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsRewardedInterstitialModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsRewardedModule;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.asyncstorage.AsyncStorageModule;

/**
 * One class serves several packages. The variant selects the branch in each method, so each number
 * must mean the same package in all three switches. Values outside 0 to 8 fall to the default
 * branches, which serve only the AsyncStorage module and take the superclass's view managers.
 */
public final class ReservedRegionsPackage extends c_2 {
    // Selects which bundled package this instance stands for.
    public final int variant;

    /**
     * Any int is accepted with no range check; an unknown value silently behaves as the default
     * package.
     */
    public ReservedRegionsPackage(int i) {
        this.variant = i;
    }

    @Override // com.facebook.react.c_2
    public List createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Variants 1, 2, 3 and 7 and the default have no view managers of their own and defer to
        // the superclass.
        switch (this.variant) {
            case 0:
                return k_2.O(new ReservedRegionsViewManager());
            case 1:
                return super.createViewManagers(reactApplicationContext);
            case 2:
                return super.createViewManagers(reactApplicationContext);
            case 3:
                return super.createViewManagers(reactApplicationContext);
            case 4:
                return Arrays.asList(new ViewManager[]{new SkiaPictureViewManager()});
            case 5:
                ScreenDummyLayoutHelper screenDummyLayoutHelper = new ScreenDummyLayoutHelper();
                screenDummyLayoutHelper.f = com.swmansion.rnscreens.utils.a.c;
                // The context is held only weakly, so the helper does not keep it alive after it
                // goes away.
                screenDummyLayoutHelper.g = new WeakReference(reactApplicationContext);
                // A missing codegen library is only logged, so the helper is still set up and
                // registered and the view managers are still returned.
                try {
                    System.loadLibrary("react_codegen_rnscreens");
                } catch (UnsatisfiedLinkError unused) {
                    Log.w("ScreenDummyLayoutHelper", "[RNScreens] Failed to load react_codegen_rnscreens library.");
                }
                // The static slot is a weak reference, so this static state does not keep the
                // helper or its context alive.
                ScreenDummyLayoutHelper.k = new WeakReference(screenDummyLayoutHelper);
                screenDummyLayoutHelper.b(reactApplicationContext);
                reactApplicationContext.addLifecycleEventListener(screenDummyLayoutHelper);
                InsetObserverProxy insetObserverProxy = InsetObserverProxy.a;
                // Finding the flag already set means registration on an earlier context was not
                // undone. This only warns; the proxy is then registered on the new context as
                // well.
                if (InsetObserverProxy.e) {
                    Log.w("[RNScreens]", "InsetObserverProxy registers on new context while it has not been invalidated on the old one. Please report this as issue at https://github.com/software-mansion/react-native-screens/issues");
                }
                InsetObserverProxy.e = true;
                reactApplicationContext.addLifecycleEventListener(insetObserverProxy);
                return k_2.P(new ViewManager[]{new ScreenContainerViewManager(), new ScreenViewManager(), new ModalScreenViewManager(), new ScreenStackViewManager(), new ScreenStackHeaderConfigViewManager(), new ScreenStackHeaderSubviewManager(), new SearchBarManager(), new ScreenFooterManager(), new ScreenContentWrapperManager(), new TabsHostViewManager(), new TabsScreenViewManager(), new SafeAreaViewManager(), new StackHostViewManager(), new StackScreenViewManager(), new ScrollViewMarkerViewManager(), new StackHeaderConfigViewManager(), new StackHeaderSubviewViewManager(), new FormSheetHostViewManager(), new FormSheetContentWrapperViewManager()});
            case 6:
                return k_2.P(new ViewManager[]{new SafeAreaProviderManager(), new com.th3rdwave.safeareacontext.SafeAreaViewManager()});
            case 7:
                return super.createViewManagers(reactApplicationContext);
            case 8:
                return k_2.P(new BaseViewManager[]{new ReactNativeGoogleMobileAdsBannerAdViewManager(), new ReactNativeGoogleMobileAdsNativeAdViewManager(reactApplicationContext), new ReactNativeGoogleMobileAdsMediaViewManager(reactApplicationContext), new ReactNativeGoogleMobileAdsMultiFormatBannerViewManager(reactApplicationContext)});
            default:
                return super.createViewManagers(reactApplicationContext);
        }
    }

    /**
     * Returns null for any name this variant does not serve, and always null for variant 0.
     * Variant 4 compares against the literal, so a null name returns null there. The other named
     * variants and the default call equals or switch on the name itself, so a null name throws
     * NullPointerException.
     */
    @Override // com.facebook.react.c_2
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        switch (this.variant) {
            case 0:
                return null;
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
            case 4:
                if ("RNSkiaModule".equals(str)) {
                    return new RNSkiaModule(reactApplicationContext);
                }
                return null;
            case 5:
                if (str.equals("RNSModule")) {
                    return new ScreensModule(reactApplicationContext);
                }
                return null;
            case 6:
                if (str.equals("RNCSafeAreaContext")) {
                    return new SafeAreaContextModule(reactApplicationContext);
                }
                return null;
            case 7:
                if (str.equals("RNEdgeToEdge")) {
                    return new EdgeToEdgeModule(reactApplicationContext);
                }
                return null;
            case 8:
                // A switch on a String throws NullPointerException when the name is null.
                switch (str) {
                    case "RNAppModule":
                        return new ReactNativeAppModule(reactApplicationContext);
                    case "RNGoogleMobileAdsAppOpenModule":
                        return new ReactNativeGoogleMobileAdsAppOpenModule(reactApplicationContext);
                    case "RNGoogleMobileAdsConsentModule":
                        return new ReactNativeGoogleMobileAdsConsentModule(reactApplicationContext);
                    case "RNGoogleMobileAdsInterstitialModule":
                        return new ReactNativeGoogleMobileAdsInterstitialModule(reactApplicationContext);
                    case "RNGoogleMobileAdsModule":
                        return new ReactNativeGoogleMobileAdsModule(reactApplicationContext);
                    case "RNGoogleMobileAdsNativeModule":
                        return new ReactNativeGoogleMobileAdsNativeModule(reactApplicationContext);
                    case "RNGoogleMobileAdsPoolModule":
                        return new ReactNativeGoogleMobileAdsPoolModule(reactApplicationContext);
                    case "RNGoogleMobileAdsRewardedInterstitialModule":
                        return new ReactNativeGoogleMobileAdsRewardedInterstitialModule(reactApplicationContext);
                    case "RNGoogleMobileAdsRewardedModule":
                        return new ReactNativeGoogleMobileAdsRewardedModule(reactApplicationContext);
                    default:
                        return null;
                }
            default:
                return str.equals("RNAsyncStorage") ? new AsyncStorageModule(reactApplicationContext) : null;
        }
    }

    @Override // com.facebook.react.c_2
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        switch (this.variant) {
            case 0:
                return new d_2(1);
            case 1:
                return new d_2(2);
            case 2:
                return new WeatherModuleInfoProvider(0);
            case 3:
                return new WeatherModuleInfoProvider(1);
            case 4:
                return new d_2(3);
            case 5:
                return new d_2(6);
            case 6:
                // For this variant, module info comes from SafeAreaContextModule's @ReactModule
                // annotation, read at runtime. If the annotation is absent, the provider gets an
                // empty map.
                Class[] clsArr = {SafeAreaContextModule.class};
                HashMap hashMap = new HashMap();
                Class cls = clsArr[0];
                ReactModule annotation = (ReactModule) cls.getAnnotation(ReactModule.class);
                if (annotation != null) {
                    String name = annotation.name();
                    boolean needsEagerInit = annotation.needsEagerInit();
                    annotation.isCxxModule();
                    // Only the name and the eager-init flag come from the annotation; the two
                    // other flags are always true.
                    hashMap.put(name, new ReactModuleInfo(name, cls.getName(), true, needsEagerInit, true));
                }
                return new g_2(hashMap, 0);
            case 7:
                return new d_2(7);
            case 8:
                return new d_2(11);
            default:
                return new d_2(12);
        }
    }
}
