/*
 * Routes React Native property updates and commands for a popup menu view to its view manager. The
 * "menuItems" property goes to setMenuItems, and all other properties fall back to the base
 * delegate. The "show" command calls show.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class AndroidPopupMenuManagerDelegate<
        T extends View,
        U extends BaseViewManager<T, ? extends LayoutShadowNode> & AndroidPopupMenuManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public AndroidPopupMenuManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "menuItems":
        // The cast throws ClassCastException if value is not a ReadableArray; a null value passes
        // through as null.
        mViewManager.setMenuItems(view, (ReadableArray) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }

  @Override
  public void receiveCommand(T view, String commandName, @Nullable ReadableArray args) {
    // Any command other than "show" is silently ignored, and args is never read.
    switch (commandName) {
      case "show":
        mViewManager.show(view);
        break;
    }
  }
}
