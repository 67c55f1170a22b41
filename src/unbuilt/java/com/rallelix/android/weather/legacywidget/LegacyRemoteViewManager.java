/*
 * Renders one app widget's forecast grid into a RemoteViews. Callers configure it through the
 * setters (location, grid size, mode, symbol mode, theme, transparency, error flags) and then call
 * updateRemoteViews. updateRemoteViews loads the stored weather for the location through DataUtil,
 * sets header and footer visibility and theme colors, and builds rows of cell RemoteViews. It then
 * attaches a click intent that opens the app for that location. The private helpers read the
 * fields the setters fill, so the setters must run first; location in particular must be non-null,
 * since applyTheme calls equals on it when neither error flag is set.
 */
package com.rallelix.android.weather.legacywidget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.data.WidgetLocation;
import com.rallelix.android.weather.interfaces.WidgetItem;
import com.rallelix.android.weather.util.DataUtil;
import com.rallelix.android.weather.util.DateUtil;
import com.rallelix.android.weather.widget.WidgetBackgroundUtil;

import java.util.Date;
import java.util.List;

public class LegacyRemoteViewManager {

    /**
     * Used for resource lookups by name, string formatting, and creating the click PendingIntent.
     */
    private Context context;

    /**
     * Grid size in cells: columns is the number of cells per row and divides the item count, and
     * rows caps how many rows are built.
     */
    private int columns, rows;
    /**
     * Key passed to DataUtil.getWeather; the exact value "GPS" also selects the place icon in the
     * header.
     */
    private String location;
    /**
     * A themeIndex of 1 selects black text, icons and the dark logo resource, and any other value
     * selects white; a modeIndex of 0 means hourly, and any other value means daily.
     */
    private int themeIndex, modeIndex;
    private int transparency;
    /**
     * Passed to each item's getSymbol(String) to pick the symbol name used for the drawable and
     * for its description.
     */
    private String symbolModeIndex;
    /**
     * Root widget views that every method writes into in place; it is supplied by the caller.
     */
    private RemoteViews views;
    /**
     * Used as the PendingIntent request code, so each widget keeps its own click intent instead of
     * FLAG_UPDATE_CURRENT overwriting another widget's.
     */
    private int appWidgetId;
    /**
     * Both flags start false; in applyTheme gpsError takes precedence over wifiError.
     */
    private boolean gpsError, wifiError;

    public LegacyRemoteViewManager(Context context, RemoteViews views, int appWidgetId) {
        this.context = context;
        this.views = views;
        this.appWidgetId = appWidgetId;
        this.gpsError = false;
        this.wifiError = false;

        // Clears the container so rows left in the passed views from an earlier render don't
        // remain.
        this.views.removeAllViews(R.id.widget_layout_container);
    }

    /**
     * Sets background and tint colors and picks the header status icon; it must run after
     * setHeaderVisibility, because it may override the status area's visibility.
     */
    private void applyTheme() {
        WidgetBackgroundUtil wbu = new WidgetBackgroundUtil(themeIndex, transparency);

        // Background color
        views.setInt(R.id.legacy_widget_layout, "setBackgroundColor", wbu.getWidgetBackgroundColor());

        // Location icons
        if (gpsError) {
            views.setImageViewResource(R.id.widget_layout_header_status_icon, R.drawable.ic_location_off_white);
        } else if (wifiError) {
            views.setImageViewResource(R.id.widget_layout_header_status_icon, R.drawable.ic_signal_wifi_off);
        } else {
            // Location only matters when neither error flag is set: "GPS" gets the place icon, and
            // any other value leaves no icon.
            if (this.location.equals("GPS")) {
                views.setImageViewResource(R.id.widget_layout_header_status_icon, R.drawable.ic_place_white);
            } else {
                // No status icon: remove its space on single column layouts, keep it on wider ones
                if (columns <= 1) {
                    views.setViewVisibility(R.id.widget_layout_header_status, View.GONE);
                } else {
                    views.setViewVisibility(R.id.widget_layout_header_status, View.INVISIBLE);
                }
            }
        }

        // Icon color and Location name text color
        int iconColor = themeIndex == 1 ? Color.BLACK : Color.WHITE;
        // Theme 1 gets the dark logo drawn for a light background; any other theme gets the light
        // one.
        int logo = themeIndex == 1 ? R.drawable.ic_rallelix_logo_brc : R.drawable.ic_rallelix_logo_wrc;

        views.setTextColor(R.id.widget_layout_error_text, iconColor);
        views.setTextColor(R.id.widget_layout_header_name, iconColor);

        // The status and refresh icons are tinted with setColorFilter, so one drawable serves both
        // themes.
        views.setInt(R.id.widget_layout_header_status_icon, "setColorFilter", iconColor);
        views.setInt(R.id.widget_layout_header_refresh_button, "setColorFilter", iconColor);

        // Logo color
        views.setImageViewResource(R.id.widget_layout_footer_logo, logo);

        // Config button color
        views.setInt(R.id.widget_layout_header_config_button, "setColorFilter", iconColor);

    }

    /**
     * Fills one non-current cell; hourly reads getHourly().get(index) directly, while daily reads
     * getDaily().get(index - 1), so for example grid position 1 shows daily entry 0.
     */
    private void setCellItem(WidgetLocation weatherItem, RemoteViews views, int index) {
        if (modeIndex == 0) {
            // Hourly

            // Sets time to header field
            WidgetItem dataItem = weatherItem.getHourly().get(index);

            views.setTextViewText(R.id.widget_layout_cell_header_text, DateUtil.formatTimeString(context, dataItem.getTime(), false));

            // Sets symbol icon
            views.setImageViewResource(
                    R.id.widget_layout_cell_body_image, context.getResources().
                            getIdentifier(dataItem.getSymbol(symbolModeIndex), "drawable", context.getPackageName()));

            String symbolDescription = DataUtil.symbolToDescription(context, dataItem.getSymbol(symbolModeIndex));
            // The symbol maps to a string resource name and then to text; getString throws
            // Resources.NotFoundException if that name resolves to 0, so every description name
            // must exist as a string.
            views.setContentDescription(R.id.widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(symbolDescription, "string", context.getPackageName())));

            // Temperature - hourly shown only max value
            views.setTextViewText(R.id.widget_layout_cell_footer_text_left, DataUtil.formatTemperature(context,dataItem.getMaxTemperature()));

            // Hide the min text and separator
            views.setViewVisibility(R.id.widget_layout_cell_footer_separator, View.GONE);
            // Hourly cells show a single temperature, so the separator and the right-hand text are
            // hidden.
            views.setViewVisibility(R.id.widget_layout_cell_footer_text_right, View.GONE);

        } else {
            // Daily
            WidgetItem dataItem = weatherItem.getDaily().get(index - 1);

            // The short weekday pattern "EEE" is the visible text, while the full "EEEE" name goes
            // to the content description read by accessibility services.
            views.setTextViewText(R.id.widget_layout_cell_header_text, DateUtil.formatDateString(dataItem.getTime(), "EEE"));
            views.setContentDescription(R.id.widget_layout_cell_header_text, DateUtil.formatDateString(dataItem.getTime(), "EEEE"));

            views.setImageViewResource(
                    R.id.widget_layout_cell_body_image, context.getResources().
                            getIdentifier(dataItem.getSymbol(symbolModeIndex), "drawable", context.getPackageName()));

            String symbolDescription = DataUtil.symbolToDescription(context, dataItem.getSymbol(symbolModeIndex));
            views.setContentDescription(R.id.widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(symbolDescription, "string", context.getPackageName())));

            // Temperature
            views.setTextViewText(R.id.widget_layout_cell_footer_text_left, DataUtil.formatTemperature(context, dataItem.getMaxTemperature()));
            // Daily cells show the maximum on the left and the minimum on the right.
            views.setTextViewText(R.id.widget_layout_cell_footer_text_right, DataUtil.formatTemperature(context, dataItem.getMinTemperature()));

            // Accessible content description
            views.setContentDescription(R.id.widget_layout_cell_footer, context.getString(R.string.highLowTemplate, DataUtil.formatTemperature(context, dataItem.getMaxTemperature()), DataUtil.formatTemperature(context, dataItem.getMinTemperature())));
        }
    }

    /**
     * A single-row widget has no room for the footer.
     */
    private void setFooterVisibility() {
        // Footer is visible only if there is more than 1 row
        if (rows > 1) {
            views.setViewVisibility(R.id.widget_layout_footer, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.widget_layout_footer, View.GONE);
        }
    }

    private void setHeaderVisibility() {
        // Some elements on header are visible only if there is more than 1 column
        if (columns <= 1) {
            views.setViewVisibility(R.id.widget_layout_header_status, View.GONE);
            views.setViewVisibility(R.id.widget_layout_header_refresh, View.GONE);
            views.setViewVisibility(R.id.widget_layout_header_config, View.GONE);
        } else {
            views.setViewVisibility(R.id.widget_layout_header_status, View.VISIBLE);
            views.setViewVisibility(R.id.widget_layout_header_refresh, View.VISIBLE);
            views.setViewVisibility(R.id.widget_layout_header_config, View.VISIBLE);
        }

    }

    /**
     * The Boolean parameter is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setGPSError(Boolean e) {
        this.gpsError = e;
    }

    public void setLocation(String l) {
        this.location = l;
    }

    /**
     * c is the column count and r the row count, in cells.
     */
    public void setMeasurements(int c, int r){
        this.columns = c;
        this.rows = r;
    }

    /**
     * 0 selects hourly; every other value selects daily.
     */
    public void setMode(int m){
        this.modeIndex = m;
    }

    /**
     * Stored as the String that getSymbol(String) receives for every item.
     */
    public void setSymbolMode(String sm) {
        this.symbolModeIndex = sm;
    }

    public void setTheme(int t) {
        this.themeIndex = t;
    }

    public void setTransparency(int t) {
        this.transparency = t;
    }

    // Displays progress indicator while forecast data is updating
    public void setViewLoading() {
        // Only shows the indicator; updateRemoteViews hides it again.
        views.setViewVisibility(R.id.widget_layout_loading, View.VISIBLE);
    }

    /**
     * The Boolean parameter is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setWifiError(Boolean w) {
        this.wifiError = w;
    }

    // Hides the progress indicator
    public void unsetViewLoading() {
        views.setViewVisibility(R.id.widget_layout_loading, View.GONE);
    }

    // Updates UI
    public void updateRemoteViews() {
        // Update UI
        WidgetLocation weather;

        int maxNumber, availableNumber, anchorIndex;

        // Clearing again lets updateRemoteViews be called repeatedly on one manager without
        // appending duplicate rows.
        views.removeAllViews(R.id.widget_layout_container);

        unsetViewLoading();

        // Header name and grid both come from this WidgetLocation, looked up by the location key.
        weather = DataUtil.getWeather(context, location);

        // setHeaderVisibility runs before applyTheme because applyTheme may set the status area to
        // GONE or INVISIBLE; reversing the order would make it VISIBLE again on wide widgets.
        setHeaderVisibility();
        setFooterVisibility();
        applyTheme();

        // Place the name of the location to the header
        views.setTextViewText(R.id.widget_layout_header_name, weather.getName());


        // With an empty id or name, only the header is updated: the container stays empty and no
        // click intent is set.
        if (!weather.getId().isEmpty() && !weather.getName().isEmpty()) {

            // Show either hourly or dialy forecast depending on the widget mode
            if (modeIndex == 0) {
                // Hourly
                maxNumber = 24;
                // Hourly shows at most 24 items; daily shows every daily entry, because maxNumber
                // equals availableNumber.
                availableNumber = weather.getHourly().size();
            } else {
                // Daily
                maxNumber = weather.getDaily().size();
                availableNumber = weather.getDaily().size();
            }

            int itemsNumber = Math.min(maxNumber, availableNumber);
            // Rows needed is rounded and clamped to between 1 and rows; for example, 24 items in 4
            // columns and 3 rows gives min(max(6, 1), 3) = 3, and 9 items in 4 columns gives
            // round(2.25) = 2 rows, so only 8 cells fit.
            int lines = Math.min(Math.max((int) Math.round((double) (itemsNumber) / (double) columns), 1), rows);

            // If the API is returning everything from the beginning of the day,
            // the app shows a little bit too much data, including past hours.
            // We'd rather want that the first element is the closest but future item.
            anchorIndex = 0;

            if (modeIndex == 0) {
                List<WidgetItem> list = weather.getHourly();

                try {
                    // Get current time
                    Date now = DateUtil.parseDate(weather.getWeather().get(0).getTime());

                    // Loop over hourly items until reach the first one with a time equal or higher than current time
                    for (int i = 0; i < list.size(); i++) {
                        try {
                            Date currentItem = DateUtil.parseDate(list.get(anchorIndex).getTime());
                            if (currentItem.compareTo(now) <= 0) {
                                anchorIndex = anchorIndex + 1;
                            }
                        } catch (Exception e) {
                            // do nothing
                        }
                    }

                    // Step back one item to show weather in past minutes as current condition
                    if (anchorIndex > 0) { anchorIndex = anchorIndex - 1;
                    }
                } catch (Exception e) {
                    // do nothing
                }

                // Shift the last index by the anchor only while it stays within the hourly data
                int lastIndex = itemsNumber + anchorIndex;
                // Example: with 30 hourly items, 24 shown and anchor 3, itemsNumber becomes 27;
                // with only 24 hourly items it stays 24, so the last three grid positions get no
                // data.
                if (lastIndex < weather.getHourly().size()) {
                    itemsNumber = lastIndex;
                }
            }

            for (int y = 0; y < lines; y++) {

                // A single-row widget uses the row layout without padding
                int layoutId = lines == 1 ? R.layout.widget_layout_row_no_padding : R.layout.widget_layout_row;

                // Create a row element
                RemoteViews rowItem = new RemoteViews(
                        this.context.getPackageName(),
                        layoutId);

                for (int x = 0; x < columns; x++) {
                    RemoteViews cellItem;
                    // Grid positions are row-major: with 4 columns, row 1 column 2 is position 6.
                    final int index = y * columns + x;
                    // Shifted positions at or past itemsNumber get placeholders or nothing.
                    if (itemsNumber > index + anchorIndex) {
                        // Whether a cell uses the current-condition layout is decided by
                        // getWeather() at the unshifted position, while regular cells read hourly
                        // or daily data at the shifted position.
                        WidgetItem item = weather.getWeather().get(index);

                        if (item.isCurrentCondition()) {
                            // Create cell item with the current condition layout
                            cellItem = new RemoteViews(
                                    context.getPackageName(),
                                    R.layout.legacy_widget_layout_cc);

                            // Sets header text
                            cellItem.setTextViewText(R.id.widget_layout_cc_header_text, DateUtil.formatTimeString(context, item.getTime(), true));

                            // Sets weather icon
                            cellItem.setImageViewResource(R.id.widget_layout_cc_body_image, context.getResources().
                                    getIdentifier(item.getSymbol(symbolModeIndex), "drawable", context.getPackageName()));

                            String symbolDescription = DataUtil.symbolToDescription(context, item.getSymbol(symbolModeIndex));
                            cellItem.setContentDescription(R.id.widget_layout_cc_body_image, context.getString(context.getResources().getIdentifier(symbolDescription, "string", context.getPackageName())));

                            // Sets the max temperature to the footer
                            cellItem.setTextViewText(R.id.widget_layout_cc_footer_text, DataUtil.formatTemperature(context, item.getMaxTemperature()));

                            // Only theme 1 overrides colors; other themes keep the layout's
                            // default text colors.
                            if (themeIndex == 1) {
                                cellItem.setTextColor(R.id.widget_layout_cc_header_text, Color.BLACK);
                                cellItem.setTextColor(R.id.widget_layout_cc_footer_text, Color.BLACK);
                            }

                            // Hide current time on one-column-layouts
                            if (columns == 1) {
                                cellItem.setViewVisibility(R.id.widget_layout_cc_header_text,View.GONE);
                            } else {
                                cellItem.setViewVisibility(R.id.widget_layout_cc_header_text,View.VISIBLE);
                            }


                        } else {
                            // Create cell item
                            cellItem = new RemoteViews(
                                    context.getPackageName(),
                                    R.layout.widget_layout_cell);

                            // Passes the shifted position, so hourly cells start at the item
                            // nearest to now.
                            setCellItem(weather, cellItem, index + anchorIndex);

                            if (themeIndex == 1) {
                                cellItem.setTextColor(R.id.widget_layout_cell_header_text, Color.BLACK);
                                cellItem.setTextColor(R.id.widget_layout_cell_footer_text_left, Color.BLACK);
                                cellItem.setTextColor(R.id.widget_layout_cell_footer_text_right, Color.BLACK);
                                cellItem.setTextColor(R.id.widget_layout_cell_footer_separator, Color.BLACK);
                            }
                        }
                        rowItem.addView(R.id.widget_layout_row, cellItem);
                    } else {
                        //  Add empty cells to the last row if needed. Must have template with equal sized content
                        if (lines != 1) {
                            RemoteViews emptyLayout = new RemoteViews(
                                    context.getPackageName(),
                                    R.layout.widget_layout_empty);
                            rowItem.addView(R.id.widget_layout_row, emptyLayout);
                        }
                    }
                }

                // Add new row to the widget
                views.addView(R.id.widget_layout_container, rowItem);
            }

            // Open the app for this location
            Intent resultIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TOP
            // reuses an existing instance of the target activity in the task.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // $CITY_ID$CITY_NAME
            resultIntent.setData(Uri.parse("rallelix://"+"$"+weather.getId()+"$"+weather.getName()));

            // On Android 12 and later, apps targeting it must declare each PendingIntent's
            // mutability, so FLAG_IMMUTABLE is added there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent resultPendingIntent = PendingIntent.getActivity(context, appWidgetId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The click target is the whole container, so tapping any cell opens the same
                // location.
                views.setOnClickPendingIntent(R.id.widget_layout_container, resultPendingIntent);

            } else {
                PendingIntent resultPendingIntent = PendingIntent.getActivity(context, appWidgetId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.widget_layout_container, resultPendingIntent);

            }

        }
    }

}
