package com.lorbetec;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.uimanager.i1;
import com.facebook.react.views.view.ReactViewManager;

/**
 * Four independent setters. Each receives a plain View, so implementations cast it to T.
 */
public abstract class A11yPaneTitleSpec<T extends ViewGroup> extends ReactViewManager implements i1 {

    public abstract void setTitle(View view, String title);

    public abstract void setWithFocusRestore(View view, boolean withFocusRestore);

    public abstract void setType(View view, int type);

    public abstract void setDetachMessage(View view, String detachMessage);
}
