/*
 * Base class for named feature flags. Each instance adds itself to the shared allFeatures set when
 * constructed. isAllowed passes when the provider's feature list contains the flag's support name.
 * On eng and userdebug builds, the same name with ":dev" appended also passes.
 */
package androidx.webkit.internal;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag {
    public static final HashSet allFeatures = new HashSet();
    public final String name;
    public final String supportName;
    public FeatureFlag(String name, String supportName) {
        this.name = name;
        this.supportName = supportName;
        allFeatures.add(this);
    }
    public boolean isAllowed() {
        if (SupportedFeatures.supportedFeatures.contains(this.supportName)) {
            return true;
        }
        return ("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE)) && SupportedFeatures.supportedFeatures.contains(this.supportName.concat(":dev"));
    }
    public abstract boolean isSupportedByDevice();
}
