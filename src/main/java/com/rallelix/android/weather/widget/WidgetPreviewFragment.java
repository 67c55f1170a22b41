/*
 * Builds a static preview of the widget for the configure screen. The widget id comes from the
 * fragment arguments and its config from ActiveWidgetConfig, which must already hold an entry for
 * that id, since the config is used without a null check. The layout for the stored size is
 * inflated into a centred frame, the station name and tracking indicator are filled, and
 * applyTheme then recolours the views for the stored theme.
 */
package com.rallelix.android.weather.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.ActiveWidgetConfig;
import com.rallelix.android.weather.util.UIUtils;

/**
 * Shows in the configure screen how the widget looks with the configuration currently stored in
 * ActiveWidgetConfig for the widget id: the widget layout of its size, coloured like
 * WidgetUpdateRequest colours the real widget.
 */
public class WidgetPreviewFragment extends Fragment {

    private static final String TAG = WidgetPreviewFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the widget id that onCreateView reads back.
     */
    private static final String ARG_APP_WIDGET_ID = "APP_WIDGET_ID";

    /**
     * Texts coloured with the secondary colour (the header and the current temperature have their
     * own colours).
     */
    private static final int[] SECONDARY_TEXT_IDS = {
            R.id.text_widget_windspeed, R.id.text_widget_feels_like, R.id.text_widget_humidity,
            R.id.text_widget_barometer, R.id.text_widget_dewpoint, R.id.text_widget_sunrise,
            R.id.text_widget_sunset, R.id.title_widget_feels_like, R.id.title_widget_humidity,
            R.id.title_widget_barometer, R.id.title_widget_dewpoint, R.id.title_widget_sunrise,
            R.id.title_widget_sunset
    };

    /**
     * Use this instead of the constructor: the id travels in the arguments bundle, which the
     * framework keeps when it re-creates the fragment.
     */
    public static WidgetPreviewFragment newInstance(int appWidgetId) {
        WidgetPreviewFragment fragment = new WidgetPreviewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APP_WIDGET_ID, appWidgetId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty public constructor, which the framework needs to re-create the fragment.
     */
    public WidgetPreviewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is only non-null when the fragment was created through newInstance.
        int appWidgetId = getArguments().getInt(ARG_APP_WIDGET_ID);
        WidgetConfigParcelable config = ActiveWidgetConfig.getWidgetConfig(appWidgetId);
        Log.d(TAG, "onCreateView widgetId:" + appWidgetId + " config:" + config);

        FrameLayout frame = new FrameLayout(getActivity());

        // Each cell is 80 dp. A 1x1 widget is an 80 by 80 dp square. Any other size, including
        // UNKNOWN, gets the 4x1 layout at full width and one cell high.
        int cellSize = (int) UIUtils.convertDpToPixel(80);
        int layoutId;
        FrameLayout.LayoutParams params;
        if (config.getWidgetSize() == WidgetConfigParcelable.WidgetSize.SIZE_1x1) {
            layoutId = R.layout.widget_1x1;
            params = new FrameLayout.LayoutParams(cellSize, cellSize, Gravity.CENTER);
        } else {
            layoutId = R.layout.widget_4x1;
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize, Gravity.CENTER);
        }
        // The frame is passed as parent without attaching, so the view is added next with the
        // params chosen above.
        View widget = inflater.inflate(layoutId, frame, false);
        frame.addView(widget, params);

        TextView stationName = (TextView) widget.findViewById(R.id.widget_station_name);
        // findViewById returns null when the inflated layout has no such view, so the same code
        // works for both layouts.
        if (stationName != null) {
            stationName.setText(ActiveLocation.getLocationName());
        }
        View tracking = widget.findViewById(R.id.widget_tracking_indicator);
        if (tracking != null) {
            tracking.setVisibility(config.getWidgetLocationType() == WidgetConfigParcelable.WidgetLocationType.TRACKING
                    ? View.VISIBLE : View.GONE);
        }

        applyTheme(widget, config);
        return frame;
    }

    /**
     * ORIGINAL_LIGHT is what the layouts show by default; the other themes are recoloured.
     */
    private void applyTheme(View widget, WidgetConfigParcelable config) {
        // ORIGINAL_DARK draws white text on the dark background. CUSTOMIZED and TRANSPARENT use
        // the stored custom colours, with white icons unless the profile is LIGHT. Any other theme
        // returns here and keeps the layout's own colours.
        int background;
        int headerColor;
        int primaryColor;
        int secondaryColor;
        boolean lightIcons;
        switch (config.getWidgetTheme()) {
            case ORIGINAL_DARK:
                background = getResources().getColor(R.color.dark_widget_bg_color);
                headerColor = getResources().getColor(android.R.color.white);
                primaryColor = headerColor;
                secondaryColor = headerColor;
                lightIcons = true;
                break;
            case CUSTOMIZED:
            case TRANSPARENT:
                background = config.getCustomBackgroundColor();
                headerColor = config.getCustomHeaderTextColor();
                primaryColor = config.getCustomPrimaryTemperatureTextColor();
                secondaryColor = config.getCustomSecondaryTemperatureTextColor();
                lightIcons = config.getWidgetProfile() != WidgetConfigParcelable.WidgetProfile.LIGHT;
                break;
            default:
                return;
        }

        // This view is looked up without a null check, so every preview layout must contain
        // widget_layout.
        widget.findViewById(R.id.widget_layout).setBackgroundColor(background);
        setImage(widget, R.id.widget_tracking_indicator, lightIcons ? R.drawable.ic_tracking_white : R.drawable.ic_tracking_grey);
        setImage(widget, R.id.widget_button_refresh, lightIcons ? R.drawable.ic_refresh_wh : R.drawable.ic_refresh);
        setImage(widget, R.id.widget_logo, lightIcons ? R.drawable.logo_white : R.drawable.logo_black);

        setTextColor(widget, R.id.widget_station_name, headerColor);
        setTextColor(widget, R.id.widget_current_temp, primaryColor);
        for (int id : SECONDARY_TEXT_IDS) {
            setTextColor(widget, id, secondaryColor);
        }
        int[] fields;
        // Walks day offsets 0, 1, 2 and so on until getFieldCodesForDayOffset returns null at
        // offset 11, covering all eleven cells. Only the temperature and day label are recoloured,
        // never the symbol.
        for (int day = 0; (fields = WidgetHelper.getFieldCodesForDayOffset(day)) != null; day++) {
            setTextColor(widget, fields[1], secondaryColor);
            setTextColor(widget, fields[2], secondaryColor);
        }
    }

    /**
     * Sets the drawable only when the layout contains the view.
     */
    private static void setImage(View widget, int viewId, int drawableId) {
        ImageView view = (ImageView) widget.findViewById(viewId);
        if (view != null) {
            view.setImageResource(drawableId);
        }
    }

    /**
     * Sets the colour only when the layout contains the view, so missing day cells are skipped
     * quietly.
     */
    private static void setTextColor(View widget, int viewId, int color) {
        TextView view = (TextView) widget.findViewById(viewId);
        if (view != null) {
            view.setTextColor(color);
        }
    }
}
