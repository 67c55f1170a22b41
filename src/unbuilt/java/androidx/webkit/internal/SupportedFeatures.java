/*
 * Fills the set once, when the class initializes, from the feature names of
 * WebViewProviderLoader.factory. FeatureFlag.isAllowed then queries this set.
 */
package androidx.webkit.internal;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SupportedFeatures {
    public static final HashSet supportedFeatures;
    static {
        supportedFeatures = new HashSet(Arrays.asList(WebViewProviderLoader.factory.getFeatureNames()));
    }
}
