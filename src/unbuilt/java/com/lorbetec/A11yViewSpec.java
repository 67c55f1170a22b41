package com.lorbetec;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.i1;
import com.facebook.react.views.view.ReactViewManager;

public abstract class A11yViewSpec<T extends ViewGroup> extends ReactViewManager implements i1 {

    /**
     * Only receiveCommand gets the typed view. setAutoFocus and focus take a plain View.
     */
    public abstract void receiveCommand(T view, String commandId, ReadableArray args);

    public abstract void setAutoFocus(View view, boolean autoFocus);

    public abstract void focus(View view);
}
