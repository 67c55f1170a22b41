/*
 * Exposes a Prebid BannerView to React Native as the native view component RNBanner. When React
 * needs a view, createViewInstance builds a GamBannerEventHandler and a BannerView, both bound to
 * the current activity with fixed ad unit settings. It then attaches a listener that only logs ad
 * events and waits until the view is laid out and shown before the first loadAd. The width and
 * height props are declared so React accepts them on the component.
 */
package com.rallelix.android.weather.util;

import android.graphics.Color;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import org.prebid.mobile.AdSize;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.BannerView;
import org.prebid.mobile.api.rendering.listeners.BannerViewListener;
import org.prebid.mobile.eventhandlers.GamBannerEventHandler;

public class RNBannerManager extends SimpleViewManager<BannerView> {


    /**
     * Name under which React Native registers this view manager, returned by getName.
     */
    public static final String REACT_CLASS = "RNBanner";

    /**
     * Application context kept from construction; in the shown code it is only read to log its
     * package name.
     */
    ReactApplicationContext mCallerContext;

    public RNBannerManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public BannerView createViewInstance(ThemedReactContext context) {

        Log.d("Prebid context", context.getPackageName());
        Log.d("Prebid context", context.getCurrentActivity().getLocalClassName());

        Log.d("Prebid context", mCallerContext.getPackageName());
        // The 320x50 size given to the handler matches the size in the BannerView's config id
        // string and the declared width and height props.
        GamBannerEventHandler adUnit = new GamBannerEventHandler(context.getCurrentActivity(), "/64998/example/banner", new AdSize(320, 50));

        final BannerView bannerView = new BannerView(context.getCurrentActivity(), "prebid-demo-banner-320-50", adUnit);

        // Each callback only writes a log line; a failed load is logged at warning level, and the
        // AdException is neither rethrown nor retried here.
        bannerView.setBannerListener(new BannerViewListener() {
            @Override
            public void onAdLoaded(BannerView bannerView) {
                Log.d("Prebid","Banner loaded");
            }
            @Override
            public void onAdDisplayed(BannerView bannerView) {
                Log.d("Prebid","Banner displayed");
            }
            @Override
            public void onAdFailed(BannerView bannerView, AdException e) {
                Log.w("Prebid","Banner failed to load");
            }
            @Override
            public void onAdClicked(BannerView bannerView) {
                Log.d("Prebid","Banner tapped");
            }
            @Override
            public void onAdClosed(BannerView bannerView) {
                Log.d("Prebid","Banner closed");
            }
        });

        bannerView.setBackgroundColor(Color.RED);


// Wait for the view to be visible before firing off the first ad request.
        bannerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // onGlobalLayout runs on every layout pass, so passes while the view is
                        // hidden do nothing. The first pass that finds it shown removes the
                        // listener before loadAd, which makes the request fire once.
                        if (bannerView.isShown()) {
                            bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            bannerView.loadAd();
                        }
                    }
                }
        );
        return bannerView;
    }

    /**
     * React Native calls this when the width prop is set on RNBanner.
     */
    @ReactProp(defaultInt = 320, name = "width")
    public void setWidth(BannerView view, float width) {


    }

    /**
     * React Native calls this when the height prop is set on RNBanner.
     */
    @ReactProp(defaultInt = 50, name = "height")
    public void setHeight(BannerView view, float height) {

    }
}
