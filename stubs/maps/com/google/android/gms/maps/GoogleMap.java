/*
 * Stand-in for Google Maps v2 of Play services on the support library (the served maps library
 * needs AndroidX Fragments): only the members this app calls. It draws no real map.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of one {@link SupportMapFragment} view: camera target, markers, listeners and the info
 * window shown over the map.
 */
public class GoogleMap {

    /** Called with the map position of a tap on the map. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Called when the shown info window is tapped. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /**
     * Builds info windows. A null window asks for contents, which are put in the default white
     * frame; null contents give the default frame with the marker title.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private static final int INFO_WINDOW_PADDING_DP = 8;

    private final MapSurfaceView mView;
    private final List<Marker> mMarkers = new ArrayList<Marker>();
    private LatLng mCameraTarget = new LatLng(0, 0);
    private OnMapClickListener mMapClickListener;
    private OnInfoWindowClickListener mInfoWindowClickListener;
    private InfoWindowAdapter mInfoWindowAdapter;

    GoogleMap(MapSurfaceView view) {
        mView = view;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        mMarkers.add(marker);
        mView.invalidate();
        return marker;
    }

    /** Moves the camera at once; there is no animation. */
    public void animateCamera(CameraUpdate update) {
        mCameraTarget = update.target;
        mView.requestLayout();
        mView.invalidate();
    }

    /**
     * Builds the info window of the marker with the info window adapter and shows it above the
     * marker, in place of any window shown before. Called by {@link Marker#showInfoWindow()}.
     */
    public void showInfoWindow(final Marker marker) {
        View window = null;
        if (mInfoWindowAdapter != null) {
            window = mInfoWindowAdapter.getInfoWindow(marker);
        }
        if (window == null) {
            Context context = mView.getContext();
            View contents = null;
            if (mInfoWindowAdapter != null) {
                contents = mInfoWindowAdapter.getInfoContents(marker);
            }
            if (contents == null) {
                TextView title = new TextView(context);
                title.setTextColor(Color.BLACK);
                title.setText(marker.getTitle());
                contents = title;
            }
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(Color.WHITE);
            int padding = (int) (INFO_WINDOW_PADDING_DP * context.getResources().getDisplayMetrics().density);
            frame.setPadding(padding, padding, padding, padding);
            frame.addView(contents, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            window = frame;
        }
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfoWindowClickListener != null) {
                    mInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        mView.showInfoWindow(window, marker);
    }

    List<Marker> getMarkers() {
        return mMarkers;
    }

    LatLng getCameraTarget() {
        return mCameraTarget;
    }

    /** A tap on the map closes the info window and reports the tapped point. */
    void onMapTap(LatLng point) {
        mView.hideInfoWindow();
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(point);
        }
    }
}
