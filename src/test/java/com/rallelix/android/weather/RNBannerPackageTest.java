/*
 * Checks that a view created by name through JsHost with RNBannerPackage is a Prebid BannerView.
 * The view makes no ad request while it is detached. Once it is the activity's content and has
 * been laid out, it has made exactly one request, which fails with the "Banner failed to load" log
 * line under the "Prebid" tag.
 */
package com.rallelix.android.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.rallelix.android.weather.util.RNBannerPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prebid.mobile.api.rendering.BannerView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 5: the JS side places an RNBanner; once shown it asks for one ad and is told there is none. */
@RunWith(RobolectricTestRunner.class)
public class RNBannerPackageTest {
    @Test
    public void placedBannerAsksOnceAndGetsNoAd() throws Exception {
        // The host is resumed with a fully set-up activity before any view is created, so the
        // banner is made in a resumed host.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JsHost host = new JsHost(RuntimeEnvironment.getApplication(), new RNBannerPackage());
        host.resume(activity);

        View banner = host.createView("RNBanner", activity);
        host.setProp("RNBanner", banner, "width", 320f);
        host.setProp("RNBanner", banner, "height", 50f);
        assertTrue(banner instanceof BannerView);
        // Width and height props alone must not start a request.
        assertEquals(0, ((BannerView) banner).getAdRequestCount());

        activity.setContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The looper runs for up to 500 ms, then a forced layout and a second settle follow. That
        // gives the banner two chances to request, and the count below must still be one, so a
        // repeat request on relayout fails it.
        AppRunner.settle(500, null);
        banner.requestLayout();
        AppRunner.settle(500, null);

        assertEquals(1, ((BannerView) banner).getAdRequestCount());
        assertTrue(ShadowLog.getLogsForTag("Prebid").stream().anyMatch(l -> l.msg.equals("Banner failed to load")));
    }
}
