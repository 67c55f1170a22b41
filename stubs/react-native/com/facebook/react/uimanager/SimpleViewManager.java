/*
 * Stand-in for React Native's SimpleViewManager (react-android is not served by the package
 * registry): a view manager of a view without React children.
 */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
