/*
 * Stand-in for the Prebid Mobile SDK (not served by the package registry): a banner view that takes
 * the size of its event handler, shows a placeholder and answers every ad request with "no ad".
 */
package org.prebid.mobile.api.rendering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.prebid.mobile.AdSize;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.listeners.BannerViewListener;
import org.prebid.mobile.eventhandlers.GamBannerEventHandler;

public class BannerView extends FrameLayout {

    private final String configId;
    private BannerViewListener listener;
    private int requests;

    public BannerView(Context context, String configId, GamBannerEventHandler eventHandler) {
        super(context);
        this.configId = configId;
        AdSize size = eventHandler.getAdSize();
        if (size != null) {
            float density = context.getResources().getDisplayMetrics().density;
            setMinimumWidth(Math.round(size.getWidth() * density));
            setMinimumHeight(Math.round(size.getHeight() * density));
        }
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerListener(BannerViewListener listener) {
        this.listener = listener;
    }

    /** Asks for an ad; the listener hears onAdFailed on the main thread, as there is no ad server. */
    public void loadAd() {
        requests++;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(BannerView.this, new AdException("No fill", "no ad for " + configId));
                }
            }
        });
    }

    /** How many times loadAd has run. */
    public int getAdRequestCount() {
        return requests;
    }
}
