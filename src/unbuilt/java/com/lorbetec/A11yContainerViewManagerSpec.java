package com.lorbetec;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.i1;

/**
 * Implementations receive a plain View and must cast it to T themselves.
 */
public abstract class A11yContainerViewManagerSpec<T extends ViewGroup> extends ViewGroupManager<T> implements i1 {

    public abstract void setContainerType(View view, int containerType);
}
