package com.lorbetec;

import android.view.View;

import com.facebook.react.uimanager.i1;
import com.facebook.react.views.view.ReactViewManager;
import com.facebook.react.views.view.h_2;

/**
 * T bounds the view type, but every method takes a plain View. focus is a call, not a setter.
 */
public abstract class A11yIndexViewManagerSpec<T extends h_2> extends ReactViewManager implements i1 {

    public abstract void setOrderIndex(View view, int orderIndex);

    public abstract void setOrderKey(View view, String orderKey);

    public abstract void setOrderFocusType(View view, int orderFocusType);

    public abstract void focus(View view);
}
