/*
 * Drives NativeWidgetUpdate's updateAllWidgets through JsHost after binding widget ids to two
 * provider classes on Robolectric's AppWidgetManager shadow. It then reads the broadcasts the
 * application recorded. Only the ACTION_APPWIDGET_UPDATE intents are kept, and their order, target
 * classes and id arrays are checked.
 */
package com.rallelix.android.weather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.valvino.reservedregions.ReservedRegionsPackage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 1: the JS side asks NativeWidgetUpdate to refresh the home-screen widgets; each placed kind
 * gets one update broadcast with its own ids, kinds with none placed get nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeWidgetUpdateModuleTest {
    /**
     * Providers are given by class name, so the ComponentName needs no class reference.
     */
    static final String CURRENT = "com.rallelix.widgetmodule.glance.current.CurrentGlanceWidgetReceiver";
    static final String LEGACY = "com.rallelix.android.weather.legacywidget.LegacyWidget";

    @Test
    public void updateAllWidgetsSendsEachPlacedKindItsIds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JsHost host = new JsHost(app, new ReservedRegionsPackage(3));
        NativeModule widgets = host.module("NativeWidgetUpdate");
        assertNotNull(widgets);
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
        // Ids 11 and 12 go to one kind and 21 to the other, so any mixing of ids across kinds
        // shows up in the arrays.
        manager.bindAppWidgetId(11, new ComponentName(app, CURRENT));
        manager.bindAppWidgetId(12, new ComponentName(app, CURRENT));
        manager.bindAppWidgetId(21, new ComponentName(app, LEGACY));

        host.call(widgets, "updateAllWidgets");

        List<Intent> updates = new ArrayList<>();
        // getBroadcastIntents holds every broadcast sent, so the others are filtered out by
        // action.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())) {
                updates.add(i);
            }
        }
        // Exactly two means one broadcast per kind with bound ids; any other provider kind has no
        // bound ids and must get none.
        assertEquals(2, updates.size());
        assertEquals(CURRENT, updates.get(0).getComponent().getClassName());
        // assertArrayEquals also compares order, so the ids must come as 11 then 12.
        assertArrayEquals(new int[]{11, 12}, updates.get(0).getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        assertEquals(LEGACY, updates.get(1).getComponent().getClassName());
        assertArrayEquals(new int[]{21}, updates.get(1).getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }
}
