/*
 * Fills an app-widget RemoteViews tree with the current conditions for one location and, on taller
 * widgets, a row of hourly or daily forecast cells. Callers set the location, size, mode, symbol
 * mode, theme, transparency and error flags through the setters, then call updateRemoteViews,
 * which loads data through DataUtil.getWeather. When GPS or Wi-Fi errors are flagged it adds an
 * error layout. When the data has an id and name it builds the header, the main block and footer
 * clock (resetViews), sets footer visibility, applies theme colors and icons, and attaches a click
 * intent. All state sits in fields, so the setters must run before updateRemoteViews.
 */
package com.rallelix.android.weather.fixedcurrentconditionswidget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.data.WidgetLocation;
import com.rallelix.android.weather.interfaces.WidgetItem;
import com.rallelix.android.weather.util.DataUtil;
import com.rallelix.android.weather.util.DateUtil;
import com.rallelix.android.weather.util.SharedNativePreferences;
import com.rallelix.android.weather.widget.WidgetBackgroundUtil;

import java.util.Date;
import java.util.List;

public class FixedCurrentConditionsWidgetManager {
    /**
     * Widget tree supplied by the caller; every method writes to it, and nested layouts are added
     * into its container and footer slots.
     */
    private RemoteViews views;
    private Context context;
    /**
     * Set through setGPSError and setWifiError and read at the start of updateRemoteViews; either
     * one being true adds the error layout.
     */
    private boolean gpsError;
    private boolean wifiError;
    /**
     * Passed to DataUtil.getWeather and compared with "GPS" for the header icon; it must be set to
     * a non-null value before updateRemoteViews, which calls equalsIgnoreCase on it through
     * applyTheme.
     */
    private String location;
    private int appWidgetId;
    /**
     * Widget size in grid cells: columns sets how many forecast cells are built and, below 6,
     * shrinks the clock text; rows decides whether the forecast row, the footer and the header
     * config icons show.
     */
    private int columns;
    private int rows;
    /**
     * Compared only with LIGHT_THEME_INDEX; transparency goes with it into WidgetBackgroundUtil to
     * pick the background color.
     */
    private int themeIndex;
    private int transparency;
    /**
     * Theme value 1 selects dark-gray text and icons; every other value selects white text, white
     * icons and the "_alt" wind drawables.
     */
    private int LIGHT_THEME_INDEX = 1;
    private int WIDGET_CURRENT_CONDITION_TRESHOLD_ROWS = 1;
    /**
     * The forecast cell row is built only when the widget has at least this many rows.
     */
    private int WIDGET_HOURLY_DAILY_ADDITION_TRESHOLD_ROWS = 2;
    /**
     * A modeIndex of 0 shows hourly cells; any other value shows daily cells.
     */
    private int HOURLY_INDEX = 0;
    private int modeIndex;
    /**
     * Handed to WidgetItem.getSymbol, so it decides which symbol name, and so which drawable, each
     * item maps to.
     */
    private String symbolModeIndex;

    /**
     * Draws nothing itself; the setters and then updateRemoteViews must follow.
     */
    public FixedCurrentConditionsWidgetManager(Context context, RemoteViews views, int appWidgetId) {
        this.context = context;
        this.views = views;
        this.appWidgetId = appWidgetId;

        // we clear all views we need to add
        this.gpsError = false;
        this.wifiError = false;
        // The container starts empty even if the supplied RemoteViews already held children.
        this.views.removeAllViews(R.id.fixed_widget_layout_container);
    }

    private void resetViews(WidgetLocation data) {

        // Builds the main block and footer clock into fresh nested RemoteViews and adds them to
        // the container and footer slot. If either the current-weather list or the daily list is
        // empty, nothing changes, so an error view added earlier stays visible.
        if (data.getWeather().size() > 0 && data.getDaily().size() > 0) {
            // reset views
            views.removeAllViews(R.id.fixed_widget_layout_container);

            // reset views
            views.removeAllViews(R.id.fixed_widget_layout_footer_update);

            // The wide layout holds the main block plus the slot for the forecast row; the update
            // layout holds the big clock.
            RemoteViews bottomView = new RemoteViews(context.getPackageName(), R.layout.fixed_widget_layout_wide);
            RemoteViews footerView = new RemoteViews(context.getPackageName(), R.layout.fixed_widget_update);

            // current weather temperature
            WidgetItem currentCondition = (WidgetItem) data.getWeather().get(0);
            // The large temperature is the max-temperature value of the first current-weather
            // item.
            bottomView.setTextViewText(R.id.fixed_widget_main_temperature, DataUtil.formatTemperature(context, currentCondition.getMaxTemperature()));

            // today high low temp
            WidgetItem todayForecast = (WidgetItem) data.getDaily().get(0);

            // High and low come from the first daily item, that is today's entry.
            String currentTemperature = DataUtil.formatTemperature(context, todayForecast.getMaxTemperature());
            bottomView.setTextViewText(R.id.fixed_widget_main_temperature_hi, currentTemperature);

            String lowTemperature = DataUtil.formatTemperature(context, todayForecast.getMinTemperature());
            bottomView.setTextViewText(R.id.fixed_widget_main_temperature_lo, lowTemperature);

            // The hi/lo container gets one highLowTemplate phrase as its content description, so
            // screen readers announce both values together.
            bottomView.setContentDescription(R.id.fixed_widget_main_temperature_hi_lo_container,
                    context.getString(R.string.highLowTemplate, DataUtil.formatTemperature(context, todayForecast.getMaxTemperature()),
                    DataUtil.formatTemperature(context, todayForecast.getMinTemperature())));

            // current weather condition
            String symbolName = currentCondition.getSymbol(symbolModeIndex);
            // The drawable is looked up by name at runtime; getIdentifier returns 0 when no
            // drawable has that name.
            int resID = context.getResources().getIdentifier(symbolName, "drawable", context.getPackageName());
            bottomView.setInt(R.id.fixed_widget_weather_symbol, "setBackgroundResource", resID);

            // The wind preference, default "ms", does two jobs: it is the name of the string
            // resource used as the unit label and the unit key that DataUtil.msToType converts to.
            String windUnit = SharedNativePreferences.get(context, "wind", "ms");
            int windUnitResource = context.getResources().getIdentifier(windUnit, "string", context.getPackageName());
            // The stored unit must name an existing string resource; otherwise getIdentifier gives
            // 0 and getString throws Resources.NotFoundException, which nothing in this method
            // catches.
            String windUnitText = context.getResources().getString(windUnitResource);
            String windDirection = DataUtil.mapWindDirectionToSymbol(currentCondition.getWindDirection(), "arrow");

            String suffixResource = "";

            // The same suffix is passed to every forecast cell, so the main wind arrow and the
            // cell wind icons always share one theme variant.
            if (themeIndex != LIGHT_THEME_INDEX) {
                suffixResource = "_alt";
            }

            // The drawable name is the mapped arrow name plus the suffix, so each direction needs
            // both a plain and an "_alt" drawable.
            int windDirectionResource = context.getResources().getIdentifier(windDirection + suffixResource, "drawable", context.getPackageName());
            bottomView.setImageViewResource(R.id.fixed_widget_secondary_weather_wind_direction_icon, windDirectionResource);

            // Wind and gusts go through DataUtil.msToType for the chosen unit and are shown as
            // whole numbers.
            String windAndGustsWithSensors = Integer.toString(DataUtil.msToType(windUnit, currentCondition.getWind()));
            String gustsWithSensors = Integer.toString(DataUtil.msToType(windUnit, currentCondition.getGusts()));

            bottomView.setTextViewText(R.id.fixed_widget_secondary_weather_wind_value, windAndGustsWithSensors);
            bottomView.setTextViewText(R.id.fixed_widget_secondary_weather_gusts_value, gustsWithSensors);
            bottomView.setTextViewText(R.id.fixed_widget_secondary_weather_wind_unit, windUnitText);
            bottomView.setTextViewText(R.id.fixed_widget_secondary_weather_gusts_unit, windUnitText);

            // feels like
            String temperatureUnit = SharedNativePreferences.get(context, "temperature", "C");
            // Only the first character of the temperature preference is shown as the feels-like
            // unit; the default "C" stays "C".
            temperatureUnit = temperatureUnit.substring(0, 1);
            String feelsLikeTemperature = DataUtil.formatTemperature(context, currentCondition.getFeelsLikeTemperature());
            bottomView.setTextViewText(R.id.fixed_widget_secondary_weather_feels_like_value, feelsLikeTemperature);
            bottomView.setTextViewText(R.id.fixed_widget_secondary_weather_feels_like_value_unit, temperatureUnit);

            String timeUnit = SharedNativePreferences.get(context, "timeUnit");

            // Double quotes are removed before the comparison below, so a stored value of
            // "\"12h\"" still counts as 12-hour mode.
            timeUnit = timeUnit.replace("\"", "");

            String timeOfCondition = DateUtil.formatTimeString(context, currentCondition.getTime(), true);
            // The formatted time is split on spaces: the first token fills the big clock, and in
            // 12h mode the second token fills the AM/PM label, so in that mode the formatted
            // string must contain a space.
            String timeHoursAndMinutes = timeOfCondition.split(" ")[0];

            footerView.setTextViewText(R.id.fixed_widget_time_big, timeHoursAndMinutes);
            if (timeUnit.equalsIgnoreCase("12h")) {
                String timeAMPM = timeOfCondition.split(" ")[1];

                footerView.setViewVisibility(R.id.fixed_widget_time_big_am_pm, View.VISIBLE);
                footerView.setTextViewText(R.id.fixed_widget_time_big_am_pm, timeAMPM);
            } else {
                footerView.setViewVisibility(R.id.fixed_widget_time_big_am_pm, View.GONE);
            }

            // Widgets narrower than 6 columns get 9sp clock text and 8sp AM/PM text instead of the
            // layout's sizes.
            if (columns < 6) {
                footerView.setTextViewTextSize(R.id.fixed_widget_time_big, TypedValue.COMPLEX_UNIT_SP, 9f);
                footerView.setTextViewTextSize(R.id.fixed_widget_time_big_am_pm, TypedValue.COMPLEX_UNIT_SP, 8f);
            }


            String date = DateUtil.formatDateString(currentCondition.getTime(), "EEE, dd MMM");

            // One-row widgets hide the second-row slot entirely instead of building cells.
            if (rows >= WIDGET_HOURLY_DAILY_ADDITION_TRESHOLD_ROWS) {
                List<WidgetItem> basicList;
                RemoteViews upperView = new RemoteViews(context.getPackageName(), R.layout.fixed_widget_layout_row);

                // First list index shown in the forecast row; stays 0 in daily mode.
                int offsetIndex = 0;

                if (modeIndex == HOURLY_INDEX) {
                    // skip hourly items that are not after the current condition
                    basicList = data.getHourly();
                    // If the current condition's time cannot be parsed, the outer catch leaves
                    // offsetIndex at 0 and the row starts at the first hourly item.
                    try {
                        Date currentDate = DateUtil.parseDate(((WidgetItem) data.getWeather().get(0)).getTime());
                        // Each pass reads the item at offsetIndex rather than i, so offsetIndex
                        // grows only while items are at or before the current time (or fail to
                        // parse) and stops at the first later item.
                        for (int i = 0; i < basicList.size(); i++) {
                            try {
                                Date dateFromList = DateUtil.parseDate(basicList.get(offsetIndex).getTime());

                                if (dateFromList.compareTo(currentDate) <= 0) {
                                    offsetIndex++;
                                }

                            } catch (Exception e) {
                                offsetIndex++;
                            }
                        }

                        // Step back one so the first cell is the last item not after the current
                        // time. Example: items at 10:00, 11:00, 12:00 and current 11:30 give 2
                        // after the loop, then 1, so cells start at 11:00; if every item is later,
                        // it stays 0.
                        if (offsetIndex > 0) {
                            offsetIndex--;
                        }

                    } catch (Exception e) {
                    }
                }

                // One cell per column, at indices offsetIndex to offsetIndex + columns - 1; an
                // index past the end of the list fails inside setCellItemAndApplyTheme, whose
                // catch leaves that cell with layout defaults apart from its text colors.
                for (int i = 0; i < columns; i++) {
                    RemoteViews cellView = new RemoteViews(context.getPackageName(), R.layout.fixed_widget_layout_cell);
                    setCellItemAndApplyTheme(cellView, data, (i + offsetIndex), windUnit, windUnitText, suffixResource);
                    upperView.addView(R.id.fixed_widget_layout_row_container, cellView);
                }

                bottomView.addView(R.id.fixed_widget_bottom_view_second_row, upperView);
            } else {
                bottomView.setViewVisibility(R.id.fixed_widget_bottom_view_second_row, View.GONE);
            }

            // The container was emptied at the top of this block, so this main block is its only
            // child.
            views.addView(R.id.fixed_widget_layout_container, bottomView);

            views.addView(R.id.fixed_widget_layout_footer_update, footerView);
        }
    }

    /**
     * Fills one forecast cell from the hourly or daily list at index day, chosen by modeIndex,
     * then sets its text colors. symbolEndingR is the theme suffix for the wind icon. Any
     * exception while filling is caught and printed, so one bad item affects only its own cell.
     */
    private void setCellItemAndApplyTheme(RemoteViews cellView, WidgetLocation data, int day, String windUnit, String windUnitText, String symbolEndingR) {
        try {
            // symbol colors, and image
            if (modeIndex == HOURLY_INDEX) {
                WidgetItem item = data.getHourly().get(day);
                String hour = DateUtil.formatTimeString(context, item.getTime(), false);

                cellView.setTextViewText(R.id.fixed_widget_layout_cell_date_time, hour);

                String symbolName = item.getSymbol(symbolModeIndex);
                int resID = context.getResources().getIdentifier(symbolName, "drawable", context.getPackageName());
                cellView.setInt(R.id.fixed_widget_layout_cell_body_image, "setBackgroundResource", resID);
                // The symbol's description name is resolved as a string resource; an unknown name
                // gives identifier 0, so getString throws and the catch below absorbs it.
                String symbol = DataUtil.symbolToDescription(context, symbolName);
                cellView.setContentDescription(R.id.fixed_widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(symbol, "string", context.getPackageName())));

                // Hourly cells show the single-value container and daily cells the hi/lo
                // container; the other container keeps the visibility the layout gives it.
                cellView.setViewVisibility(R.id.fixed_widget_layout_cell_hi_container, View.VISIBLE);

                String temperatureWithUnit = DataUtil.formatTemperature(context, item.getMaxTemperature());

                cellView.setTextViewText(R.id.fixed_widget_layout_cell_hour_high_value, temperatureWithUnit);

                // Cells use the "wind" symbol family, while the main block uses "arrow".
                String windDirection = DataUtil.mapWindDirectionToSymbol(item.getWindDirection(), "wind");

                resID = context.getResources().getIdentifier(windDirection + symbolEndingR, "drawable",
                        context.getPackageName());
                cellView.setInt(R.id.fixed_widget_layout_cell_wind_container, "setBackgroundResource", resID);

                String windWithSensors = Integer.toString(DataUtil.msToType(windUnit, item.getWind()));

                cellView.setTextViewText(R.id.fixed_widget_layout_cell_wind_speed_value, windWithSensors);

                // The description joins the localized wind label, the value and the unit, e.g.
                // wind 5 gives "<wind>: 5 <unit>".
                cellView.setContentDescription(R.id.fixed_widget_layout_cell_wind_container, context.getString(R.string.wind) + ": " + windWithSensors + " " + windUnitText);
            } else {
                WidgetItem item = (WidgetItem) data.getDaily().get(day);
                // Daily cells show the short weekday ("EEE") but give screen readers the full name
                // ("EEEE").
                String dayName = DateUtil.formatDateString(item.getTime(), "EEE");

                cellView.setTextViewText(R.id.fixed_widget_layout_cell_date_time, dayName);

                cellView.setContentDescription(R.id.fixed_widget_layout_cell_date_time, DateUtil.formatDateString(item.getTime(), "EEEE"));

                String symbolName = item.getSymbol(symbolModeIndex);
                int resID = context.getResources().getIdentifier(symbolName, "drawable", context.getPackageName());
                cellView.setInt(R.id.fixed_widget_layout_cell_body_image, "setBackgroundResource", resID);
                String symbol = DataUtil.symbolToDescription(context, symbolName);
                cellView.setContentDescription(R.id.fixed_widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(symbol, "string", context.getPackageName())));

                cellView.setViewVisibility(R.id.fixed_widget_layout_cell_hi_lo_container, View.VISIBLE);

                String maxTemperature = DataUtil.formatTemperature(context, item.getMaxTemperature());
                String minTemperature = DataUtil.formatTemperature(context, item.getMinTemperature());

                cellView.setTextViewText(R.id.fixed_widget_layout_cell_day_high_value, maxTemperature);
                cellView.setTextViewText(R.id.fixed_widget_layout_cell_day_low_value, minTemperature);

                cellView.setContentDescription(R.id.fixed_widget_layout_cell_hi_lo_container, context.getString(R.string.highLowTemplate, maxTemperature, minTemperature));

                String windDirection = DataUtil.mapWindDirectionToSymbol(item.getWindDirection(), "wind");

                resID = context.getResources().getIdentifier(windDirection + symbolEndingR, "drawable",
                        context.getPackageName());

                cellView.setInt(R.id.fixed_widget_layout_cell_wind_container, "setBackgroundResource", resID);
                String windWithSensors = Integer.toString(DataUtil.msToType(windUnit, item.getWind()));

                cellView.setTextViewText(R.id.fixed_widget_layout_cell_wind_speed_value, windWithSensors);
                cellView.setContentDescription(R.id.fixed_widget_layout_cell_wind_container, context.getString(R.string.wind) + ": " + windWithSensors + " " + windUnitText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so theme text colors are applied even when filling the cell failed.
        setHourlyDailyRowColors(cellView);
    }

    /**
     * Replaces the container contents with the error layout, shows the location-off status icon
     * when gpsError is set, and colors the error text by theme. updateRemoteViews calls it before
     * checking data, and resetViews clears the container again once both data lists are non-empty.
     */
    private void setErrorView() {
        // reset views
        views.removeAllViews(R.id.fixed_widget_layout_container);

        RemoteViews errorView = new RemoteViews(context.getPackageName(), R.layout.fixed_widget_layout_error);

        if (gpsError) setHeaderErrorGPSIcon();

        setHeaderRefreshConfigIconsAndLogo();

        int textColor = Color.WHITE;

        if (themeIndex == LIGHT_THEME_INDEX) {
            textColor = Color.DKGRAY;
        }

        errorView.setTextColor(R.id.fixed_widget_layout_error_text, textColor);

        views.addView(R.id.fixed_widget_layout_container, errorView);

    }

    /**
     * Sets the background from WidgetBackgroundUtil using theme and transparency, then the header
     * status icon and name color, the header icons, the main-block and clock text colors, and the
     * footer icons. It runs after resetViews and setHeaderWith, so its header status choice
     * overrides theirs.
     */
    private void applyTheme() {
        // Optional widget view scope colors applying theme
        int textColor = Color.WHITE;

        if (themeIndex == LIGHT_THEME_INDEX) {
            textColor = Color.DKGRAY;
        }

        WidgetBackgroundUtil backgroundUtil = new WidgetBackgroundUtil(themeIndex, transparency);

        // set background
        int backgroundColor = backgroundUtil.getWidgetBackgroundColor();
        // The background color comes from theme and transparency together, so a change to either
        // needs a new updateRemoteViews call.
        views.setInt(R.id.fixed_current_conditions_widget, "setBackgroundColor", backgroundColor);

        // set header elements
        setHeaderLocationIcon();
        views.setTextColor(R.id.fixed_widget_layout_header_location_name, textColor);

        setHeaderRefreshConfigIconsAndLogo();

        // set first line colors
        setFirstRowColors();

        // set footer logo and config icons
        setFooterLogoAndConfigIcons();

    }

    /**
     * Colors the main-block and footer-clock text through the outer views by view id, using the
     * same theme rule as the rest of the widget.
     */
    private void setFirstRowColors() {
        int textColor = Color.WHITE;

        if (themeIndex == LIGHT_THEME_INDEX) {
            textColor = Color.DKGRAY;
        }

        views.setTextColor(R.id.fixed_widget_main_temperature, textColor);
        views.setTextColor(R.id.fixed_widget_main_temperature_hi, textColor);
        views.setTextColor(R.id.fixed_widget_main_temperature_separator, textColor);
        views.setTextColor(R.id.fixed_widget_main_temperature_lo, textColor);

        views.setTextColor(R.id.fixed_widget_secondary_weather_feels_like_description, textColor);
        views.setTextColor(R.id.fixed_widget_secondary_weather_feels_like_value, textColor);
        views.setTextColor(R.id.fixed_widget_secondary_weather_feels_like_value_unit, textColor);

        views.setTextColor(R.id.fixed_widget_secondary_weather_wind_description, textColor);
        views.setTextColor(R.id.fixed_widget_secondary_weather_wind_value, textColor);
        views.setTextColor(R.id.fixed_widget_secondary_weather_wind_unit, textColor);

        views.setTextColor(R.id.fixed_widget_secondary_weather_gusts_description, textColor);
        views.setTextColor(R.id.fixed_widget_secondary_weather_gusts_value, textColor);
        views.setTextColor(R.id.fixed_widget_secondary_weather_gusts_unit, textColor);

        //footer clock, date, and update text view colors
        views.setTextColor(R.id.fixed_widget_clock, textColor);
        views.setTextColor(R.id.fixed_widget_clock_date, textColor);
        views.setTextColor(R.id.fixed_widget_time_big_am_pm, textColor);
        views.setTextColor(R.id.fixed_widget_time_big, textColor);
        views.setTextColor(R.id.fixed_widget_update_title, textColor);
        views.setTextColor(R.id.fixed_widget_update_space, textColor);
    }

    /**
     * Footer, footer logo and footer config show only for more than one row; setHeaderWith shows
     * the header config and logo for exactly one row, so one of the two config buttons shows for
     * any size of one row or more.
     */
    private void setFooter() {

        if (rows > 1) {
            views.setViewVisibility(R.id.fixed_widget_layout_footer, View.VISIBLE);
            views.setViewVisibility(R.id.fixed_widget_layout_footer_rallelix_logo, View.VISIBLE);
            views.setViewVisibility(R.id.fixed_widget_layout_footer_config, View.VISIBLE);

        } else {
            views.setViewVisibility(R.id.fixed_widget_layout_footer, View.GONE);
            views.setViewVisibility(R.id.fixed_widget_layout_footer_rallelix_logo, View.GONE);
            views.setViewVisibility(R.id.fixed_widget_layout_footer_config, View.GONE);
        }

    }

    /**
     * Picks the footer logo and settings icon for the theme; light themes get the dark-gray
     * variants.
     */
    private void setFooterLogoAndConfigIcons() {
        int logoResource = R.drawable.ic_rallelix_logo_all_white;

        if (themeIndex == LIGHT_THEME_INDEX) {
            logoResource = R.drawable.ic_rallelix_logo_brc;
        }

        // set footer logo and config icon icons
        views.setImageViewResource(R.id.fixed_widget_layout_footer_rallelix_logo, logoResource);

        // set config icon
        if (themeIndex == LIGHT_THEME_INDEX) {
            views.setImageViewResource(R.id.fixed_widget_layout_footer_button,
                    R.drawable.ic_settings_dkgray);

        } else {
            views.setImageViewResource(R.id.fixed_widget_layout_footer_button,
                    R.drawable.ic_settings_white);
        }

    }

    /**
     * Replaces the header status icon with a location-off icon in the theme's color.
     */
    private void setHeaderErrorGPSIcon() {
        int gpsTypeResource = 0;

        // set gps location off icon
        if (themeIndex == LIGHT_THEME_INDEX) {
            gpsTypeResource = R.drawable.ic_location_off_dkgray;
        } else {
            gpsTypeResource = R.drawable.ic_location_off_white;
        }

        views.setImageViewResource(R.id.fixed_widget_layout_header_status_icon, gpsTypeResource);
    }

    /**
     * For a "GPS" location (any case), shows the location icon in theme colors; otherwise hides
     * the status area, undoing the VISIBLE set by setHeaderWith. When data loads, this runs after
     * setErrorView and so replaces its location-off icon.
     */
    private void setHeaderLocationIcon() {
        // string "type" empty or "GPS"
        int gpsTypeResource = 0;

        if (location.equalsIgnoreCase("GPS")) {
            // set gps location icon
            if (themeIndex == LIGHT_THEME_INDEX) {
                gpsTypeResource = R.drawable.ic_location_dkgray;
            } else {
                gpsTypeResource = R.drawable.ic_place_white;
            }

            views.setImageViewResource(R.id.fixed_widget_layout_header_status_icon, gpsTypeResource);
        } else {
            views.setViewVisibility(R.id.fixed_widget_layout_header_status, View.GONE);
        }
    }

    /**
     * Sets the header logo, refresh and settings icons for the theme; also used by setErrorView so
     * the header matches in the error state.
     */
    private void setHeaderRefreshConfigIconsAndLogo() {
        int logoResource = R.drawable.ic_rallelix_logo_all_white;

        if (themeIndex == LIGHT_THEME_INDEX) {
            logoResource = R.drawable.ic_rallelix_logo_brc;
        }

        // set refresh and config icon icons
        views.setImageViewResource(R.id.fixed_widget_layout_header_logo, logoResource);

        if (themeIndex == LIGHT_THEME_INDEX) {
            views.setImageViewResource(R.id.fixed_widget_layout_header_refresh_button, R.drawable.ic_refresh_dkgray);
            views.setImageViewResource(R.id.fixed_widget_layout_header_button, R.drawable.ic_settings_dkgray);

        } else {
            views.setImageViewResource(R.id.fixed_widget_layout_header_refresh_button, R.drawable.ic_refresh_white);
            views.setImageViewResource(R.id.fixed_widget_layout_header_button, R.drawable.ic_settings_white);
        }
    }

    /**
     * Shows the location name and makes the status and refresh areas visible; applyTheme may hide
     * the status area again for non-GPS locations.
     */
    private void setHeaderWith(String name) {
        // set header and icons
        views.setTextViewText(R.id.fixed_widget_layout_header_location_name, name);

        views.setViewVisibility(R.id.fixed_widget_layout_header_status, View.VISIBLE);
        views.setViewVisibility(R.id.fixed_widget_layout_header_refresh, View.VISIBLE);

        // Only one-row widgets have no footer, so they get the config button and logo in the
        // header instead.
        if (rows == 1) {
            views.setViewVisibility(R.id.fixed_widget_layout_header_config, View.VISIBLE);
            views.setViewVisibility(R.id.fixed_widget_layout_header_logo_container, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.fixed_widget_layout_header_config, View.GONE);
            views.setViewVisibility(R.id.fixed_widget_layout_header_logo_container, View.GONE);
        }
    }

    /**
     * Colors every text element a cell can hold, including those of the container hidden in the
     * current mode, so switching modes needs no extra coloring.
     */
    private void setHourlyDailyRowColors(RemoteViews viewInput) {
        int textColor = Color.WHITE;

        if (themeIndex == LIGHT_THEME_INDEX) {
            textColor = Color.DKGRAY;
        }

        //Hourly daily row elements colors
        viewInput.setTextColor(R.id.fixed_widget_layout_cell_date_time, textColor);
        viewInput.setTextColor(R.id.fixed_widget_layout_cell_hour_high_value, textColor);
        viewInput.setTextColor(R.id.fixed_widget_layout_cell_day_high_value, textColor);
        viewInput.setTextColor(R.id.fixed_widget_layout_cell_day_low_value, textColor);
        viewInput.setTextColor(R.id.fixed_widget_layout_cell_footer_separator, textColor);
        viewInput.setTextColor(R.id.fixed_widget_layout_cell_wind_speed_value, textColor);
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setGPSError(Boolean input) {
        gpsError = input;
    }

    public void setLocation(String input) {
        location = input;
    }

    /**
     * Stored only; they take effect on the next updateRemoteViews.
     */
    public void setMeasurements(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    /**
     * 0 selects hourly cells, anything else daily cells.
     */
    public void setMode(int mode) {
        this.modeIndex = mode;
    }

    public void setSymbolMode(String mode) {
        this.symbolModeIndex = mode;
    }

    /**
     * Only the value 1 (LIGHT_THEME_INDEX) is treated specially; every other value gives the white
     * styling.
     */
    public void setTheme(int themes) {
        themeIndex = themes;
    }

    public void setTransparency(int trans) {
        transparency = trans;
    }

    /**
     * Shows the loading indicator; updateRemoteViews hides it again as its first drawing step.
     */
    public void setViewLoading() {
        // handle loading view
        views.setViewVisibility(R.id.fixed_widget_layout_loading, View.VISIBLE);
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setWifiError(Boolean input) {
        wifiError = input;
    }

    public void unsetViewLoading() {
        views.setViewVisibility(R.id.fixed_widget_layout_loading, View.GONE);
    }

    /**
     * Rebuilds the whole widget from the current field values and the stored data for location;
     * call it after every setter change.
     */
    public void updateRemoteViews() {
        // reset existing candidates
        views.removeAllViews(R.id.fixed_widget_layout_container);

        // hide progress bar
        unsetViewLoading();

        // get data
        WidgetLocation data = DataUtil.getWeather(context, location);

        // The error view is added even when data loads; resetViews then clears it if both weather
        // lists have items.
        if (gpsError || wifiError) {
            setErrorView();
        }

        // With an empty id or name, only the error view (if flagged) and the hidden loader are
        // applied, and no click intent is set.
        if (!data.getId().isEmpty() && !data.getName().isEmpty()) {
            // on settings set location, header and footer icons
            setHeaderWith(data.getName());

            resetViews(data);

            // handle footer
            setFooter();

            // theme application
            applyTheme();

            // on click should open app weather of particular set location
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed to start an activity from a widget's PendingIntent, and CLEAR_TOP
            // reuses an existing instance of the target activity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The URI carries the location as the scheme prefix, then "$", the id, "$" and the
            // name; for example id 42 and name "Home" end in "$42$Home".
            intent.setData(Uri.parse("rallelix://$" + data.getId() + "$" + data.getName()));

            // From Android 12 (API S) a PendingIntent must state its mutability, hence
            // FLAG_IMMUTABLE; the request code appWidgetId keeps each widget instance's intent
            // separate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                views.setOnClickPendingIntent(R.id.fixed_widget_layout_container, PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            } else {
                views.setOnClickPendingIntent(R.id.fixed_widget_layout_container, PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }
}
