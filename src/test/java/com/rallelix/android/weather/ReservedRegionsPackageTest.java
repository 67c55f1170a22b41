/*
 * Builds a JsHost from three ReservedRegionsPackage variants (1, 2, 3) and checks that modules are
 * found by their JS names, with the expected classes behind them. A name that no variant serves
 * gives null.
 */
package com.rallelix.android.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvino.reservedregions.ReservedRegionsPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the host loads the app's packages and finds each module by the name JS uses. */
@RunWith(RobolectricTestRunner.class)
public class ReservedRegionsPackageTest {
    @Test
    public void hostFindsEachModuleByName() {
        JsHost host = new JsHost(RuntimeEnvironment.getApplication(),
                new ReservedRegionsPackage(1), new ReservedRegionsPackage(2), new ReservedRegionsPackage(3));
        // containsAll allows the packages to expose further names besides these three.
        assertTrue(host.moduleInfos().keySet().containsAll(java.util.Arrays.asList("NativeObraZo", "NativeTheme", "NativeWidgetUpdate")));
        assertEquals("NativeObraZo", host.module("NativeObraZo").getName());
        assertTrue(host.module("NativeObraZo") instanceof NativeObraZoModule);
        assertTrue(host.module("NativeTheme") instanceof NativeThemeModule);
        // A module none of the variants serves comes back as null rather than an error.
        assertNull(host.module("RNAsyncStorage"));
        // each variant serves only its own name
        assertNull(new ReservedRegionsPackage(2).getModule("NativeObraZo", host.context));
    }
}
