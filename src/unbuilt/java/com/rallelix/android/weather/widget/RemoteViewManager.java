/*
 * Keeps one widget's RemoteViews together with its grid size, theme index, location and error
 * flags, and rebuilds the widget from cached weather data. The caller sets measurements, location,
 * theme and any error flags, then calls updateRemoteViews. That method lays out rows of cells from
 * DataUtil.getWeather and runs the header, footer and theme steps. It also attaches a click intent
 * that opens the app for the shown location. The loading indicator can be toggled on its own,
 * without a rebuild.
 */
package com.rallelix.android.weather.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.data.WidgetLocation;
import com.rallelix.android.weather.interfaces.WidgetItem;
import com.rallelix.android.weather.util.DataUtil;
import com.rallelix.android.weather.util.DateUtil;

public class RemoteViewManager {

    private Context context;
    private RemoteViews views;
    /**
     * Must be set before updateRemoteViews, because applyTheme calls equals on it; the value "GPS"
     * gets the place icon.
     */
    private String location;
    private int appWidgetId;
    /**
     * Grid size in cells, as computed by the widget provider; each cell holds one weather item.
     */
    private int columns;
    private int rows;
    /**
     * Position in the themes array; index 1 switches text and icon tints to black.
     */
    private int themeIndex;
    private boolean gpsError;
    private boolean wifiError;

    /**
     * Starts the container empty, so a RemoteViews reused from an earlier layout does not keep old
     * rows.
     */
    public RemoteViewManager(Context context, RemoteViews views, int id) {
        this.context = context;
        this.views = views;
        this.appWidgetId = id;
        this.gpsError = this.wifiError = false;
        views.removeAllViews(R.id.widget_layout_container);
    }

    private void applyTheme() {

        TypedArray arr = context.getResources().obtainTypedArray(R.array.themes);
        // An index with no resource in the themes array falls back to the transparent background.
        int resId = arr.getResourceId(themeIndex, R.drawable.background_transparent);
        arr.recycle();
        this.views.setInt(R.id.widget_layout, "setBackgroundResource", resId);

        // Status icon priority: GPS error, then wifi error, then the GPS place icon, else the icon
        // is hidden. Setting an image does not change visibility, so in a one-column widget the
        // icon stays GONE from setHeaderVisibility even when an error is set.
        if(gpsError) {
            views.setImageViewResource(R.id.widget_layout_header_status,
                    R.drawable.ic_location_off_white);

        }
        else if(wifiError) {
            views.setImageViewResource(R.id.widget_layout_header_status,
                    R.drawable.ic_signal_wifi_off);
        }
        else if (location.equals("GPS")) {
            views.setImageViewResource(R.id.widget_layout_header_status,
                    R.drawable.ic_place_white);
        } else {
            // GONE frees the space in a one-column header; INVISIBLE keeps the header spacing when
            // there are more columns.
            if(columns <= 1) {
                views.setViewVisibility(R.id.widget_layout_header_status, View.GONE);
            }
            else {
                views.setViewVisibility(R.id.widget_layout_header_status, View.INVISIBLE);
            }
        }

        // Theme 1 uses a light background, so the header, the error text and both header icons are
        // drawn black, with the dark logo variant.
        if(themeIndex == 1) {
            views.setTextColor(R.id.widget_layout_error_text, Color.BLACK);
            views.setTextColor(R.id.widget_layout_header_name, Color.BLACK);
            views.setInt(R.id.widget_layout_header_status, "setColorFilter", Color.BLACK);
            views.setInt(R.id.widget_layout_header_refresh, "setColorFilter", Color.BLACK);
            views.setImageViewResource(R.id.widget_layout_footer_logo, R.drawable.ic_rallelix_logo_brc);
        }
        else  {
            views.setImageViewResource(R.id.widget_layout_footer_logo, R.drawable.ic_rallelix_logo_wrc);
        }
    }

    private void setFooterVisibility() {
        // A single-row widget has no room for the footer.
        if(this.rows > 1) {
            views.setViewVisibility(R.id.widget_layout_footer, View.VISIBLE);
        }
        else {
            views.setViewVisibility(R.id.widget_layout_footer, View.GONE);
        }
    }

    private void setHeaderVisibility() {
        if(columns <= 1) {
            views.setViewVisibility(R.id.widget_layout_header_status, View.GONE);
            views.setViewVisibility(R.id.widget_layout_header_refresh, View.GONE);
        }
        else {
            views.setViewVisibility(R.id.widget_layout_header_refresh, View.VISIBLE);
            views.setViewVisibility(R.id.widget_layout_header_status, View.VISIBLE);
        }
    }

    public void setGPSError(Boolean value) {
        gpsError = value;
    }

    public void setLocation(String value) {
        location = value;
    }

    /**
     * Both values must be at least 1, because updateRemoteViews divides the item count by columns.
     */
    public void setMeasurements(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public void setTheme(int index) {
        themeIndex = index;
    }

    public void setViewLoading() {
        views.setViewVisibility(R.id.widget_layout_loading, View.VISIBLE);
    }

    public void setWifiError(Boolean value) {
        wifiError = value;
    }

    public void unsetViewLoading() {
        views.setViewVisibility(R.id.widget_layout_loading, View.GONE);
    }

    /**
     * The header and footer visibility steps must run before applyTheme, because applyTheme
     * overrides the status icon's visibility for plain locations.
     */
    public void updateRemoteViews() {

        // Clears the container again, so repeated calls replace the rows instead of appending to
        // them.
        views.removeAllViews(R.id.widget_layout_container);
        unsetViewLoading();
        WidgetLocation widgetLocation = DataUtil.getWeather(context, location);

        // Toggle header visibility
        setHeaderVisibility();

        // Toggle footer visibility
        setFooterVisibility();

        // Set theme
        applyTheme();

        //  Widget header name
        views.setTextViewText(R.id.widget_layout_header_name, widgetLocation.getName());

        // With no cached id or name, only the header text is set; no rows are built and no click
        // intent is attached.
        if(!widgetLocation.getId().isEmpty() && !widgetLocation.getName().isEmpty()) {
            int nrOfDays = widgetLocation.getWeather().size();
            int dayLimit = rows;

            // Rows needed are the item count divided by columns, rounded, then clamped to between
            // 1 and rows. For example, 7 items over 3 columns gives 2.33, which rounds to 2 rows,
            // so the seventh item is not shown. 8 items give 2.67, which rounds to 3 rows, and the
            // last slot is left empty.
            double d = (double) nrOfDays / columns;
            int r = (int) Math.round(d);

            dayLimit = Math.min(Math.max(r, 1), dayLimit);

            for (int i = 0; i < dayLimit; i++) {

                RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.widget_layout_row);

                for (int j = 0; j < columns; j++) {
                    // Index is row * columns + column
                    int currentDay = (i * columns) + j;
                    // Slots past the last item get an empty placeholder so multi-row grids stay
                    // aligned; a single row just ends short.
                    if(widgetLocation.getWeather().size() <= currentDay) {
                        if(dayLimit != 1) {
                            RemoteViews emptyCell = new RemoteViews(context.getPackageName(), R.layout.widget_layout_empty);
                            row.addView(R.id.widget_layout_row, emptyCell);
                        }
                        continue;
                    }

                    WidgetItem widgetItem = widgetLocation.getWeather().get(currentDay);
                    RemoteViews cell;

                    // Current-condition items show a formatted time and one temperature; forecast
                    // items show a weekday and max/min temperatures. In both, the symbol string is
                    // resolved to a drawable by name.
                    if(widgetItem.isCurrentCondition()) {
                        // Current conditions
                        cell = new RemoteViews(context.getPackageName(), R.layout.widget_layout_cc);
                        // Set time
                        cell.setTextViewText(R.id.widget_layout_cc_header_text, DateUtil.formatTimeString(context, widgetItem.getTime()));
                        // Set image
                        cell.setImageViewResource(R.id.widget_layout_cc_body_image, context.getResources().getIdentifier(widgetItem.getSymbol(), "drawable", context.getPackageName()));
                        // Set temperature
                        cell.setTextViewText(R.id.widget_layout_cc_footer_text, DataUtil.formatTemperature(context, widgetItem.getMaxTemperature()));

                        if(themeIndex == 1) {
                            cell.setTextColor(R.id.widget_layout_cc_header_text, Color.BLACK);
                            cell.setTextColor(R.id.widget_layout_cc_footer_text, Color.BLACK);
                        }

                        // A one-column widget hides the time header to save space.
                        if (columns == 1) {
                            cell.setViewVisibility(R.id.widget_layout_cc_header_text, View.GONE);
                        } else {
                            cell.setViewVisibility(R.id.widget_layout_cc_header_text, View.VISIBLE);
                        }
                    }
                    else {
                        // Forecast
                        cell = new RemoteViews(context.getPackageName(), R.layout.widget_layout_cell);
                        // Set day of week
                        cell.setTextViewText(R.id.widget_layout_cell_header_text, DateUtil.formatDateString(widgetItem.getTime(), "EEE"));
                        // Set image
                        cell.setImageViewResource(R.id.widget_layout_cell_body_image, context.getResources().getIdentifier(widgetItem.getSymbol(), "drawable", context.getPackageName()));
                        // Set max temperature
                        cell.setTextViewText(R.id.widget_layout_cell_footer_text_left, DataUtil.formatTemperature(context, widgetItem.getMaxTemperature()));
                        // Set min temperature
                        cell.setTextViewText(R.id.widget_layout_cell_footer_text_right, DataUtil.formatTemperature(context, widgetItem.getMinTemperature()));

                        if(themeIndex == 1) {
                            cell.setTextColor(R.id.widget_layout_cell_header_text, Color.BLACK);
                            cell.setTextColor(R.id.widget_layout_cell_footer_text_left, Color.BLACK);
                            cell.setTextColor(R.id.widget_layout_cell_footer_text_right, Color.BLACK);
                            cell.setTextColor(R.id.widget_layout_cell_footer_separator, Color.BLACK);
                        }
                    }
                    row.addView(R.id.widget_layout_row, cell);
                }
                views.addView(R.id.widget_layout_container, row);
            }

            //  Click on widget opens the app with the location
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Packs the location id and name into a custom-scheme URI, each preceded by "$".
            intent.setData(Uri.parse("rallelix://" + "$" + widgetLocation.getId() + "$" + widgetLocation.getName()));
            // Using the widget id as the request code keeps a separate PendingIntent per widget;
            // FLAG_UPDATE_CURRENT replaces the stored URI on each rebuild.
            views.setOnClickPendingIntent(R.id.widget_layout_container, PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }
}
