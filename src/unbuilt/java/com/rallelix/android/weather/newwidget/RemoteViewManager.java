/*
 * Builds the content of one home-screen weather widget into a RemoteViews tree. Callers set the
 * display options and the widget's column and row size through the setters, then call
 * updateRemoteViews. That method loads the weather for the stored location, paints the background
 * and picks a single-row, tall or wide layout from the size. Each layout inflates a child
 * RemoteViews, fills in the current conditions and colors, and may append a forecast grid of
 * hourly or daily cells sized to the remaining rows. A tap on the container opens the location
 * through a view intent.
 */
package com.rallelix.android.weather.newwidget;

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

public class RemoteViewManager {

    /**
     * Background opacity input, combined with themeIndex by WidgetBackgroundUtil in setBackground.
     */
    private int transparency;
    /**
     * Key passed to DataUtil.getWeather; the value "GPS" also makes setColors show the place icon.
     * It must be set before updateRemoteViews because setColors calls equals on it.
     */
    private String location;
    /**
     * Theme 1 switches text, icon tints and logo to black variants; other values keep the layout
     * defaults.
     */
    private int themeIndex;
    /**
     * 0 selects hourly forecast cells, capped at 24; any other value selects daily cells.
     */
    private int modeIndex;
    /**
     * Passed to WidgetItem.getSymbol to pick the drawable name for weather symbols.
     */
    private String symbolModeIndex;

    private int appWidgetId;
    private RemoteViews views;
    /**
     * Widget size in grid cells. Columns chooses the layout in updateRemoteViews and the cells per
     * forecast row; rows limits how many forecast rows fit.
     */
    private int columns;
    private int rows;
    private Context context;

    /**
     * Error flags set by callers. A GPS error takes priority over a network error for both the
     * error icon and the location status icon.
     */
    private boolean gpsError;
    private boolean networkError;

    // Constructor: Set context and RemoteViews
    public RemoteViewManager(Context context, RemoteViews views, int appWidgetId) {
        this.context = context;
        this.views = views;
        this.appWidgetId = appWidgetId;

        // Errors start cleared, so a manager whose error setters are never called renders the
        // normal layout.
        this.gpsError = false;
        this.networkError = false;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTheme(int theme) {
        themeIndex = theme;
    }

    public void setMode(int mode) {
        modeIndex = mode;
    }

    public void setSymbolMode(String mode) {
        this.symbolModeIndex = mode;
    }

    public void setMeasurements(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    private void setBackground() {
        WidgetBackgroundUtil backgroundUtil = new WidgetBackgroundUtil(themeIndex, transparency);

        views.setInt(R.id.container, "setBackgroundColor", backgroundUtil.getWidgetBackgroundColor());
    }

    /**
     * Hides the refresh button while the loading indicator shows. unsetViewLoading reverses both,
     * and updateRemoteViews calls it first, so a finished update never leaves the indicator up.
     */
    public void setViewLoading() {
        views.setViewVisibility(R.id.widget_layout_loading, View.VISIBLE);
        views.setViewVisibility(R.id.refresh_button, View.GONE);
    }
    public void unsetViewLoading() {
        views.setViewVisibility(R.id.widget_layout_loading, View.GONE);
        views.setViewVisibility(R.id.refresh_button, View.VISIBLE);
    }

    /**
     * The Boolean parameter is unboxed on assignment, so passing null throws a
     * NullPointerException.
     */
    public void setGPSError(Boolean error) {
        this.gpsError = error;
    }
    public void setNetworkError(Boolean error) {
        this.networkError = error;
    }

    /**
     * Layout for one-column widgets. With 3 or more rows it adds a forecast of thin cells using
     * rows - 1 rows, one cell per row; at 2 rows only current data shows, and at 1 row the time is
     * hidden as well.
     */
    private void setSingleRowView(WidgetLocation wl) {
        views.removeAllViews(R.id.container);
        RemoteViews singleRowView = new RemoteViews(context.getPackageName(), R.layout.widget_layout_single_row);

        setColors(singleRowView);
        setCurrentData(wl, singleRowView);

        if (rows > 2) {
            singleRowView.setViewVisibility(R.id.forecast_cells, View.VISIBLE);
            setForecastView(wl, singleRowView, false, rows - 1);
        } else {
            singleRowView.setViewVisibility(R.id.forecast_cells, View.GONE);
            if (rows <= 1) {
                singleRowView.setViewVisibility(R.id.current_time, View.GONE);
            }
        }

        views.addView(R.id.container, singleRowView);
    }

    /**
     * Wide layout for widgets with 4 or more columns, or with a single row. Nothing changes when
     * there is no current weather item, so the container keeps its earlier content.
     */
    private void setWideView(WidgetLocation wl) {
        if (wl.getWeather().size() > 0) {
            views.removeAllViews(R.id.container);
            RemoteViews wideView = new RemoteViews(context.getPackageName(), R.layout.widget_layout_wide);
            WidgetItem currentWeather = wl.getWeather().get(0);

            setCurrentData(wl, wideView);
            setColors(wideView);

            // Detail grows with width: under 3 columns only the basics show, at 3 the date and
            // feels-like values appear, and at 4 or more the description and logo appear too.
            if (columns < 3) {
                wideView.setViewVisibility(R.id.current_weather_description, View.GONE);
                wideView.setViewVisibility(R.id.current_date, View.GONE);
                wideView.setViewVisibility(R.id.current_feels_like, View.GONE);
                wideView.setViewVisibility(R.id.current_feels_like_value, View.GONE);
                wideView.setViewVisibility(R.id.logo, View.GONE);
            } else if (columns < 4) {
                wideView.setViewVisibility(R.id.current_weather_description, View.GONE);
                wideView.setViewVisibility(R.id.current_date, View.VISIBLE);
                wideView.setViewVisibility(R.id.current_feels_like, View.VISIBLE);
                wideView.setViewVisibility(R.id.current_feels_like_value, View.VISIBLE);
                wideView.setViewVisibility(R.id.logo, View.GONE);
            } else {
                // Builds a string resource name from the symbol returned by the no-argument
                // getSymbol, dropping its first character; this ignores symbolModeIndex.
                String weatherDescription = "obs_" + currentWeather.getSymbol().substring(1);
                wideView.setViewVisibility(R.id.current_weather_description, View.VISIBLE);
                wideView.setViewVisibility(R.id.current_date, View.VISIBLE);
                wideView.setViewVisibility(R.id.current_feels_like, View.VISIBLE);
                wideView.setViewVisibility(R.id.current_feels_like_value, View.VISIBLE);
                wideView.setViewVisibility(R.id.logo, View.VISIBLE);

                // The identifier is looked up by name at runtime, so a string resource with that
                // name must exist in this package for getString to succeed.
                wideView.setTextViewText(R.id.current_weather_description, context.getString(context.getResources().getIdentifier(weatherDescription, "string", context.getPackageName())));
            }

            // Forecast cells here use the full cell layout, with one column fewer than the widget
            // width and rows - 1 rows below the current block.
            if (rows > 1) {
                setForecastView(wl, wideView, true, rows - 1);
            } else {
                wideView.setViewVisibility(R.id.forecast_cells, View.GONE);
            }

            views.addView(R.id.container, wideView);
        }
    }

    /**
     * Tall layout for 2 or 3 columns with more than one row. Current data takes two rows, so the
     * forecast gets rows - 2 rows and appears only from 3 rows up.
     */
    private void setTallView(WidgetLocation wl) {
        views.removeAllViews(R.id.container);
        RemoteViews tallView = new RemoteViews(context.getPackageName(), R.layout.widget_layout_tall);

        setCurrentData(wl, tallView);
        setColors(tallView);

        // The logo is hidden only when the widget is both narrower than 4 columns and shorter than
        // 3 rows; for example, 3x2 hides it and 3x3 shows it.
        if (columns < 4 && rows < 3) {
            tallView.setViewVisibility(R.id.logo, View.GONE);
        } else {
            tallView.setViewVisibility(R.id.logo, View.VISIBLE);
        }

        if (rows > 2) {
            setForecastView(wl, tallView, true, rows - 2);
        } else {
            tallView.setViewVisibility(R.id.forecast_cells, View.GONE);
        }

        views.addView(R.id.container, tallView);
    }

    /**
     * Builds a forecast grid into the forecast_cells slot of view. acceptableRows caps the row
     * count. tall selects the full cell layout and reserves one column, so a 4-column tall grid
     * has 3 cells per row.
     */
    private void setForecastView(WidgetLocation wl, RemoteViews view, boolean tall, int acceptableRows) {
        RemoteViews forecastView = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        // Starts the freshly inflated container empty so that only the rows added below appear.
        forecastView.removeAllViews(R.id.widget_layout_container);
        int cellCount = 0;
        if (modeIndex == 0) {
            cellCount = Math.min(24, wl.getHourly().size());
        } else {
            cellCount = wl.getDaily().size();
        }
        // The row estimate rounds cells over columns and never drops below 1. For example, 24
        // hourly cells at 4 columns give 6 rows, and 7 daily cells at 4 columns give round(1.75) =
        // 2.
        int calculatedRows = (int) Math.max(Math.round((double) cellCount / (double) columns), 1);
        int requiredRows = Math.min(calculatedRows, acceptableRows);
        int cellsPerRow = Math.max(0, columns - ((tall) ? 1 : 0));
        int startOffset = 0;

        if (modeIndex == 0) {
            List<WidgetItem> forecast = wl.getHourly();

            // Skip hourly entries that are not later than the current observation
            try {
                // Each pass re-checks the entry at startOffset, so the count stops growing at the
                // first entry later than the current time and only leading entries are skipped. A
                // parse or lookup failure leaves startOffset at the count reached so far.
                Date currentDate = DateUtil.parseDate(wl.getWeather().get(0).getTime());
                for (int i = 0; i < forecast.size(); i++) {
                    if (DateUtil.parseDate(forecast.get(startOffset).getTime()).compareTo(currentDate) <= 0) {
                        startOffset += 1;
                    }
                }
            } catch (Exception e) {
            }

            // The cell limit moves forward by the skipped entries only when the shifted reads still
            // end inside the hourly list. For example, 24 cells, 2 skipped and 30 entries give 26;
            // otherwise the limit is the number of entries after the skipped ones.
            int endOffset = cellCount + startOffset;
            cellCount = ((endOffset + startOffset <= wl.getHourly().size()) ? endOffset : wl.getHourly().size() - startOffset);
        }

        // Cells fill row by row at index r * cellsPerRow + c and are read shifted by startOffset.
        // With 5 cells, 3 per row and 2 rows, row 0 holds cells 0 to 2 and row 1 holds cells 3 and
        // 4 plus one empty filler.
        for (int r = 0; r < requiredRows; r++) {
            RemoteViews rowView = new RemoteViews(context.getPackageName(), R.layout.widget_layout_row);

            for (int c = 0; c < cellsPerRow; c++) {
                int cellIndex = r * cellsPerRow + c;

                if (cellCount > cellIndex) {
                    RemoteViews cellView;

                    if (tall) {
                        cellView = new RemoteViews(context.getPackageName(), R.layout.widget_layout_cell);
                    } else {
                        cellView = new RemoteViews(context.getPackageName(), R.layout.widget_layout_thin_cell);
                    }

                    setCellItem(wl, cellView, cellIndex + startOffset);

                    // Cell text turns black under theme 1 to match the colors set by setColors.
                    if (themeIndex == 1) {
                        cellView.setTextColor(R.id.widget_layout_cell_header_text, Color.BLACK);
                        cellView.setTextColor(R.id.widget_layout_cell_footer_text_left, Color.BLACK);
                        cellView.setTextColor(R.id.widget_layout_cell_footer_text_right, Color.BLACK);
                        cellView.setTextColor(R.id.widget_layout_cell_footer_separator, Color.BLACK);
                    }

                    rowView.addView(R.id.widget_layout_row, cellView);
                } else {
                    // Fillers keep columns aligned across rows; a single row simply ends after its
                    // last real cell.
                    if (requiredRows != 1) {
                        rowView.addView(R.id.widget_layout_row, new RemoteViews(context.getPackageName(), R.layout.widget_layout_empty));
                    }
                }
            }

            forecastView.addView(R.id.widget_layout_container, rowView);
        }

        // requiredRows is at least 1 whenever acceptableRows is above 0, so the grid is attached;
        // otherwise the forecast slot is hidden.
        if (requiredRows > 0) {
            view.addView(R.id.forecast_cells, forecastView);
        } else {
            view.setViewVisibility(R.id.forecast_cells, View.GONE);
        }

    }

    /**
     * Fills one cell from the hourly or daily list at position, which must lie inside that list.
     * Hourly cells show time, symbol and one temperature and hide the right footer; daily cells
     * show the weekday abbreviation with the maximum on the left and the minimum on the right.
     */
    private void setCellItem(WidgetLocation wl, RemoteViews cellView, int position) {
        if (modeIndex == 0) {
            WidgetItem hour = wl.getHourly().get(position);

            cellView.setTextViewText(R.id.widget_layout_cell_header_text, DateUtil.formatTimeString(context, hour.getTime(), false));
            // The drawable is resolved by the name returned for the current symbol mode.
            cellView.setImageViewResource(R.id.widget_layout_cell_body_image, context.getResources().getIdentifier(hour.getSymbol(symbolModeIndex), "drawable", context.getPackageName()));
            cellView.setTextViewText(R.id.widget_layout_cell_footer_text_left, DataUtil.formatTemperature(context, hour.getMaxTemperature()));

            cellView.setViewVisibility(R.id.widget_layout_cell_footer_separator, View.GONE);
            cellView.setViewVisibility(R.id.widget_layout_cell_footer_text_right, View.GONE);

        } else {
            WidgetItem day = wl.getDaily().get(position);

            cellView.setTextViewText(R.id.widget_layout_cell_header_text, DateUtil.formatDateString(day.getTime(), "EEE"));
            cellView.setImageViewResource(R.id.widget_layout_cell_body_image, context.getResources().getIdentifier(day.getSymbol(symbolModeIndex), "drawable", context.getPackageName()));
            cellView.setTextViewText(R.id.widget_layout_cell_footer_text_left, DataUtil.formatTemperature(context, day.getMaxTemperature()));
            cellView.setTextViewText(R.id.widget_layout_cell_footer_text_right, DataUtil.formatTemperature(context, day.getMinTemperature()));
        }
    }

    /**
     * Replaces the container with the error layout. The GPS icon wins when both flags are set, and
     * with neither flag set the layout's own icon stays.
     */
    private void setErrorView() {
        views.removeAllViews(R.id.container);
        RemoteViews errorView = new RemoteViews(context.getPackageName(), R.layout.widget_layout_error);

        if (gpsError) {
            errorView.setImageViewResource(R.id.current_location_status, context.getResources().getIdentifier("ic_location_off_white", "drawable", context.getPackageName()));
        } else if (networkError) {
            errorView.setImageViewResource(R.id.current_location_status, context.getResources().getIdentifier("ic_signal_wifi_off", "drawable", context.getPackageName()));
        }

        if (themeIndex == 1) {
            errorView.setInt(R.id.current_location_status, "setColorFilter", Color.BLACK);
            errorView.setInt(R.id.refresh_button, "setColorFilter", Color.BLACK);
        }

        views.addView(R.id.container, errorView);
    }

    /**
     * Fills the shared current-weather views from the first weather item, whose maximum
     * temperature is shown as the current temperature. With no weather it returns and leaves the
     * layout defaults. Any exception is printed and swallowed, so fields set before the failure
     * keep their new values.
     */
    private void setCurrentData(WidgetLocation wl, RemoteViews view) {
        try {
            if (wl.getWeather() == null || wl.getWeather().isEmpty()) {
                return;
            }
            WidgetItem currentWeather = wl.getWeather().get(0);


            view.setTextViewText(R.id.current_location_name, wl.getName());
            view.setImageViewResource(R.id.current_weather_symbol, context.getResources().getIdentifier(currentWeather.getSymbol(symbolModeIndex), "drawable", context.getPackageName()));
            view.setTextViewText(R.id.current_temperature, DataUtil.formatTemperature(context, currentWeather.getMaxTemperature()));
            view.setTextViewText(R.id.current_time, DateUtil.formatTimeString(context, currentWeather.getTime(), true));
            view.setTextViewText(R.id.current_date, DateUtil.formatDateString(currentWeather.getTime(), "dd.MM."));
            view.setTextViewText(R.id.current_feels_like_value, " " + DataUtil.formatTemperature(context, currentWeather.getFeelsLikeTemperature()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the location status icon and, for theme 1, recolors text and icons to black. The
     * parameter shadows the views field, so only the child layout passed in is changed.
     */
    private void setColors(RemoteViews views) {
        // A GPS error shows the location-off icon, a GPS location shows the place icon, and a
        // fixed location hides the status icon.
        if (gpsError) {
            views.setImageViewResource(R.id.current_location_status, R.drawable.ic_location_off_white);
        } else if (location.equals("GPS")) {
            views.setImageViewResource(R.id.current_location_status, R.drawable.ic_place_white);
        } else {
            views.setViewVisibility(R.id.current_location_status, View.GONE);
        }

        if (themeIndex == 1) {
            // Black text
            views.setTextColor(R.id.current_location_name, Color.BLACK);
            views.setTextColor(R.id.current_weather_description, Color.BLACK);
            views.setTextColor(R.id.current_date, Color.BLACK);
            views.setTextColor(R.id.current_time, Color.BLACK);
            views.setTextColor(R.id.current_temperature, Color.BLACK);
            views.setTextColor(R.id.current_feels_like, Color.BLACK);
            views.setTextColor(R.id.current_feels_like_value, Color.BLACK);

            // Black Icons
            views.setInt(R.id.current_location_status, "setColorFilter", Color.BLACK);
            views.setInt(R.id.refresh_button, "setColorFilter", Color.BLACK);

            // Special
            views.setImageViewResource(R.id.logo, R.drawable.ic_rallelix_logo_brc);
            views.setInt(R.id.widget_layout_config_button, "setColorFilter", Color.BLACK);
        }
    }


    /**
     * Renders the widget from the current settings. The error view is added first, but the
     * single-row layout, the tall layout and a wide layout with weather all clear the container.
     * The error view therefore stays only when the location has no id or name, or when the wide
     * layout has no weather.
     */
    public void updateRemoteViews() {
        WidgetLocation wl;

        unsetViewLoading();
        wl = DataUtil.getWeather(context, this.location);
        setBackground();

        if (this.gpsError || this.networkError) {
            setErrorView();
        }

        // Layout choice by size: 1 column gives single-row, 2 or 3 columns with more than one row
        // give tall, and anything else is wide. For example, 3x1 and 5x2 are wide, while 2x3 is
        // tall.
        if (!wl.getId().isEmpty() && !wl.getName().isEmpty()) {
            if (columns == 1) {
                setSingleRowView(wl);
            } else if (columns <= 3 && rows != 1) {
                setTallView(wl);
            } else {
                setWideView(wl);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The location id and name are carried in the view URI, each after a $ sign.
            intent.setData(Uri.parse("rallelix://$" + wl.getId() + "$" + wl.getName()));
            // From Android 12, a PendingIntent must state whether it is mutable. Older versions
            // get no mutability flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Using appWidgetId as the request code gives each widget its own PendingIntent.
                views.setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            } else {
                views.setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }

}
