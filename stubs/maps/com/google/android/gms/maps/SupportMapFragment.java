/*
 * Stand-in for Google Maps v2 of Play services on the support library (the served maps library
 * needs AndroidX Fragments): only the members this app calls. It draws no real map.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing a map. Each view it creates comes with a new, empty {@link GoogleMap}.
 */
public class SupportMapFragment extends Fragment {

    private MapSurfaceView mMapView;
    private final List<OnMapReadyCallback> mPendingCallbacks = new ArrayList<OnMapReadyCallback>();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMapView = new MapSurfaceView(inflater.getContext());
        return mMapView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> callbacks = new ArrayList<OnMapReadyCallback>(mPendingCallbacks);
        mPendingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(mMapView.getMap());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView = null;
    }

    /**
     * Hands the map to the callback on the calling thread: at once when the fragment's view
     * exists, otherwise as soon as the view has been created.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mMapView != null) {
            callback.onMapReady(mMapView.getMap());
        } else {
            mPendingCallbacks.add(callback);
        }
    }
}
