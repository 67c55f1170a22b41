/*
 * Decides whether algorithmic darkening can be used. Device support only needs API 33. Permission
 * first needs the base flag check to pass. On API 29 and above it then passes outright. Below
 * that, it also needs a WebView package whose version name starts with a number of at least 105.
 */
package androidx.webkit.internal;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends FeatureFlag {
    public final Pattern versionPattern;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        // \A anchors the match to the start of the input, so only a leading run of digits counts:
        // "105.0.5195.79" matches "105", while "v105" does not match at all.
        this.versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isSupportedByDevice() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isAllowed() {
        if (!super.isAllowed()) {
            return false;
        }
        // Once the base check passes, API 29 and above needs no WebView version check.
        if (Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        // The package info stays null if it cannot be obtained below API 26, and the feature then
        // counts as not allowed.
        PackageInfo webViewPackageInfo = null;
        if (Build.VERSION.SDK_INT >= 26) {
            webViewPackageInfo = WebView.getCurrentWebViewPackage();
        } else {
            try {
                webViewPackageInfo = androidx.webkit.c_2.a();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
                // package info stays null and the feature is reported as not allowed
            }
        }
        if (webViewPackageInfo == null) {
            return false;
        }
        Matcher matcher = this.versionPattern.matcher(webViewPackageInfo.versionName);
        if (matcher.find()) {
            // For versionName "104.0.5112.97" the match gives 104, which fails the 105 check. A
            // name with no leading digits falls through to false.
            int versionNum = Integer.parseInt(webViewPackageInfo.versionName.substring(matcher.start(), matcher.end()));
            return versionNum >= 105;
        }
        return false;
    }
}
