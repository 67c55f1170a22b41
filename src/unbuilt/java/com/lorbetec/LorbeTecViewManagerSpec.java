package com.lorbetec;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.uimanager.i1;
import com.facebook.react.views.view.ReactViewManager;

public abstract class LorbeTecViewManagerSpec<T extends ViewGroup> extends ReactViewManager implements i1 {
    // ViewManager的abstract类

    public abstract void setOrderKey(View view, String groupId);
}
