/*
 * Produces one of many unrelated values on demand, picked by the kind fixed at construction. These
 * include serializers for lists of days or hours, gesture-handler view registrations, a reflected
 * method, billing error objects and messages, a main-thread Handler, an HTTP client,
 * reflection-loaded package data, and whether a native library loads. invoke takes no arguments,
 * so a given instance always takes the same branch, and many branches build a fresh object on
 * every call. Several branches catch failures and return null, a fallback or false instead of
 * throwing, while kinds 22 to 25 always throw.
 */
package com.rallelix.widgetmodule.glance;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.soloader.SoLoader;
import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper;
import com.swmansion.worklets.networking.Networking;

import dev.hyo.openiap.OpenIapError;

import expo.modules.ui.x8;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.c1;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class LazyValueSupplier implements Function0 {
    /**
     * Selects the branch in invoke. Values from 29 up, and negative values, reach the default
     * branch and return Boolean.TRUE.
     */
    public final int kind;

    public LazyValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;

        switch (i) {
            // Kinds 0 and 1 wrap the Day serializer the same way and differ only in which
            // companion they read first. Kind 2 does the same with the Hour serializer.
            case 0: {
                WeatherInfo$Available.Companion companion = WeatherInfo$Available.Companion;
                Day.$serializer daySerializer = Day.$serializer.INSTANCE;
                return new kotlinx.serialization.internal.d_2(daySerializer);
            }

            case 1: {
                WeatherInfoExtHourly$Available.Companion companion = WeatherInfoExtHourly$Available.Companion;
                Day.$serializer daySerializer = Day.$serializer.INSTANCE;
                return new kotlinx.serialization.internal.d_2(daySerializer);
            }

            case 2: {
                WeatherInfoExtHourly$Available.Companion companion = WeatherInfoExtHourly$Available.Companion;
                Hour.$serializer hourSerializer = Hour.$serializer.INSTANCE;
                return new kotlinx.serialization.internal.d_2(hourSerializer);
            }

            // The result wraps sessions.a0.a in kotlinx.serialization.internal.h0; the c1.a read
            // does not feed into it.
            case 3: {
                c1 serializerInstance = c1.a;
                com.google.firebase.sessions.a0 elementSerializer = com.google.firebase.sessions.a0.a;
                return new kotlinx.serialization.internal.h0(elementSerializer);
            }

            // Pairs three gesture-handler view names with view-manager specs, each built from its
            // own factory, and returns what z.K makes of the three pairs.
            case 4: {
                ModuleSpec.Companion companion = ModuleSpec.Companion;
                Pair rootViewPair = new Pair<>("RNGestureHandlerRootView", companion.viewManagerSpec(new com.google.firebase.remoteconfig.b(28)));
                Pair buttonPair = new Pair<>("RNGestureHandlerButton", companion.viewManagerSpec(new com.google.firebase.remoteconfig.b(29)));
                Pair detectorPair = new Pair<>("RNGestureHandlerDetector", companion.viewManagerSpec(new com.swmansion.gesturehandler.a()));
                return kotlin.collections.z.K(new Pair[]{rootViewPair, buttonPair, detectorPair});
            }

            // Looks up setHasChildPressedStateDelay(Boolean) by reflection. If the method is
            // absent, the ReflectiveOperationException is caught and null is returned, so callers
            // must handle null.
            case 5:
                try {
                    Method method = com.facebook.react.uimanager.d_2.class.getMethod("setHasChildPressedStateDelay", Boolean.class);
                    return method;
                } catch (ReflectiveOperationException e) {
                    return null;
                }

            // Returns the warning text for onHostResume being called without a ReactContext; the
            // companion read does not affect the result.
            case 6: {
                com.swmansion.rnscreens.utils.d_2 helperCompanion = ScreenDummyLayoutHelper.j;
                return "[RNScreens] ReactContext missing in onHostResume! This should not happen.";
            }

            case 7:
                return Networking.a();

            // Pairs billing error codes with readable messages. Three codes are literal strings
            // rather than constants, and InitConnection takes its message from its own constant.
            case 8: {
                kotlin.n_2 companionValue = OpenIapError.c;
                return kotlin.collections.z.K(new Pair[]{
                        new Pair<>(OpenIapError.ProductNotFound.d, "Product not found"),
                        new Pair<>(OpenIapError.PurchaseFailed.g, "Purchase failed"),
                        new Pair<>(OpenIapError.PurchaseCancelled.e, "Purchase was cancelled by the user"),
                        new Pair<>(OpenIapError.PurchaseDeferred.e, "Purchase was deferred"),
                        new Pair<>(OpenIapError.NetworkError.e, "Network connection error"),
                        new Pair<>(OpenIapError.UnknownError.g, "Unknown error"),
                        new Pair<>("not-prepared", "Billing client not ready"),
                        new Pair<>(OpenIapError.InitConnection.e, OpenIapError.InitConnection.g),
                        new Pair<>(OpenIapError.QueryProduct.l, "Failed to query product"),
                        new Pair<>("empty-sku-list", "SKU list cannot be empty"),
                        new Pair<>(OpenIapError.SkuNotFound.g, "SKU not found"),
                        new Pair<>("sku-offer-mismatch", "SKU and offer token count mismatch"),
                        new Pair<>(OpenIapError.UserCancelled.g, "User cancelled the operation"),
                        new Pair<>(OpenIapError.ItemAlreadyOwned.g, "Item is already owned"),
                        new Pair<>(OpenIapError.ItemNotOwned.g, "Item is not owned"),
                        new Pair<>(OpenIapError.ServiceUnavailable.g, "Billing service is unavailable"),
                        new Pair<>(OpenIapError.BillingUnavailable.g, "Billing API version is not supported"),
                        new Pair<>(OpenIapError.ItemUnavailable.g, "Requested product is not available for purchase"),
                        new Pair<>(OpenIapError.DeveloperError.g, "Invalid arguments provided to the API"),
                        new Pair<>(OpenIapError.FeatureNotSupported.g, "Requested feature is not supported by the store"),
                        new Pair<>(OpenIapError.ServiceDisconnected.g, "Store service is not connected"),
                        new Pair<>(OpenIapError.ServiceTimeout.g, "The request has reached the maximum timeout before billing service responds"),
                        new Pair<>(OpenIapError.PaymentNotAllowed.e, "Payment not allowed"),
                        new Pair<>(OpenIapError.BillingError.g, "Billing error"),
                        new Pair<>(OpenIapError.InvalidPurchaseVerification.e, "Purchase verification failed"),
                        new Pair<>(OpenIapError.VerificationFailed.e, "Verification failed"),
                        new Pair<>(OpenIapError.RestoreFailed.e, "Restore failed"),
                        new Pair<>(OpenIapError.MissingCurrentActivity.e, "Current activity is not available")
                });
            }

            // Kinds 9, 10, 12 and 13 each create a new ServiceDisconnected error that differs only
            // in its message.
            case 9:
                return new OpenIapError.ServiceDisconnected("Billing connection failed");

            case 10:
                return new OpenIapError.ServiceDisconnected("Billing service disconnected");

            case 11:
                // Bound to the main looper, so work posted to this Handler runs on the main
                // thread.
                return new Handler(Looper.getMainLooper());

            case 12:
                return new OpenIapError.ServiceDisconnected("Billing connection ended");

            case 13:
                return new OpenIapError.ServiceDisconnected("Billing client was replaced");

            case 14:
                return Boolean.TRUE;

            case 15:
                return Unit.INSTANCE;

            case 16:
                return Unit.INSTANCE;

            // Calls the static getPackageList by reflection and passes the list, with d_2(12), to
            // n_2.a1. Any Exception is logged and replaced by u.a_3, including a missing method or
            // a result that is not a List.
            case 17: {
                List list;
                try {
                    expo.modules.b companion = expo.modules.c_2.Companion;
                    Object packageList = expo.modules.c_2.class.getMethod("getPackageList").invoke(null);
                    list = kotlin.collections.n_2.a1((List) packageList, new androidx.constraintlayout.core.d_2(12));
                } catch (Exception e) {
                    Log.e("ExpoModulesPackage", "Couldn't get expo package list.", e);
                    list = kotlin.collections.u.a_3;
                }
                return list;
            }

            case 18: {
                kotlinx.coroutines.scheduling.f_2 dispatcher = kotlinx.coroutines.p0.a;

                return kotlinx.coroutines.e0.c(kotlinx.coroutines.internal.m_2.a);
            }

            // Builds c_2 through its public no-argument constructor and casts it to l_2. Any
            // failure, including a failed cast, is logged and ends in null.
            case 19:
                try {
                    expo.modules.b companion = expo.modules.c_2.Companion;
                    Object instance = expo.modules.c_2.class.getConstructor().newInstance();
                    return (expo.modules.kotlin.l_2) instance;
                } catch (Exception e) {
                    Log.e("ExpoModulesHelper", "Couldn't get expo modules list.", e);
                }
                return null;

            // Any Throwable from SoLoader.m is wrapped in k_2, so the result is true exactly when
            // the load call returned without throwing.
            case 20: {
                Object result;
                try {
                    result = SoLoader.m("expo-modules-worklets");
                } catch (Throwable e) {
                    result = new kotlin.k_2(e);
                }
                return !(result instanceof kotlin.k_2);
            }

            case 21:
                return kotlin.collections.v.a;

            // Kinds 22 to 25 exist only to throw; reaching them raises IllegalStateException with
            // the message shown.
            case 22:
                throw new IllegalStateException("CT type can't be obtain as KType");

            case 23:
                throw new IllegalStateException("Star projection doesn't have type");

            case 24:
                throw new IllegalStateException("KType is not available for introspected properties, should not be accessed");

            case 25:
                throw new IllegalStateException("KType is not available for introspected properties, should not be accessed");

            // The dispatcher allows at most 8 concurrent requests per host. All other client
            // settings stay at the builder's defaults.
            case 26: {
                Dispatcher dispatcher = new Dispatcher();
                dispatcher.setMaxRequestsPerHost(8);

                return new OkHttpClient.Builder().dispatcher(dispatcher).build();
            }

            // Kinds 27 and 28 read a static field of type v and return null. The default branch
            // reads the same field as kind 28 but returns Boolean.TRUE.
            case 27: {
                androidx.compose.runtime.v local = x8.a_3;
                return null;
            }

            case 28: {
                androidx.compose.runtime.v local = expo.modules.ui.textfield.a.a_3;
                return null;
            }

            default: {
                androidx.compose.runtime.v local = expo.modules.ui.textfield.a.a_3;
                return Boolean.TRUE;
            }
        }
    }
}
