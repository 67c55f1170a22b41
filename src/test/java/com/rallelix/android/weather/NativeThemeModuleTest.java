/*
 * Checks that NativeTheme's getSystemTheme, called as JS does, answers "light" by default and
 * "dark" once the configuration has the night qualifier.
 */
package com.rallelix.android.weather;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.NativeModule;
import com.valvino.reservedregions.ReservedRegionsPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the JS side asks NativeTheme for the system theme, which follows the night mode. */
@RunWith(RobolectricTestRunner.class)
public class NativeThemeModuleTest {
    @Test
    public void systemThemeFollowsNightMode() throws Exception {
        JsHost host = new JsHost(RuntimeEnvironment.getApplication(), new ReservedRegionsPackage(2));
        NativeModule theme = host.module("NativeTheme");
        assertEquals("light", host.call(theme, "getSystemTheme"));

        // "+night" adds to the current qualifiers rather than replacing them; the same module
        // instance is asked again, so its answer must follow the live configuration.
        RuntimeEnvironment.setQualifiers("+night");
        assertEquals("dark", host.call(theme, "getSystemTheme"));
    }
}
