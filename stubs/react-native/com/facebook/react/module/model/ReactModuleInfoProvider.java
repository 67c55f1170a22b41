/*
 * Stand-in for React Native's ReactModuleInfoProvider (react-android is not served by the package
 * registry): the modules of a package, by name.
 */
package com.facebook.react.module.model;

import java.util.Map;

public interface ReactModuleInfoProvider {

    Map<String, ReactModuleInfo> getReactModuleInfos();
}
