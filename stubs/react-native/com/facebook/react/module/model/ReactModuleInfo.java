/*
 * Stand-in for React Native's ReactModuleInfo (react-android is not served by the package
 * registry): what a package tells the host about one module before the module is built.
 */
package com.facebook.react.module.model;

public class ReactModuleInfo {

    private final String mName;
    private final String mClassName;
    private final boolean mCanOverrideExistingModule;
    private final boolean mNeedsEagerInit;
    private final boolean mIsTurboModule;

    public ReactModuleInfo(String name, String className, boolean canOverrideExistingModule,
                           boolean needsEagerInit, boolean isTurboModule) {
        mName = name;
        mClassName = className;
        mCanOverrideExistingModule = canOverrideExistingModule;
        mNeedsEagerInit = needsEagerInit;
        mIsTurboModule = isTurboModule;
    }

    public String name() {
        return mName;
    }

    public String className() {
        return mClassName;
    }

    public boolean isTurboModule() {
        return mIsTurboModule;
    }

    @Override
    public String toString() {
        return mName + " (" + mClassName + (mIsTurboModule ? ", turbo" : "")
                + (mNeedsEagerInit ? ", eager" : "") + (mCanOverrideExistingModule ? ", can override" : "") + ")";
    }
}
