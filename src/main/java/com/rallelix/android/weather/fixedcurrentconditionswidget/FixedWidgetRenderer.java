/*
 * Fills a RemoteViews tree for a current-conditions weather widget, using weather data loaded
 * through DataUtil.getWeather. A caller constructs the renderer with a context, the target
 * RemoteViews and a request code, sets the public fields (location, theme, opacity, sizes, mode,
 * icon style), then calls buildWidget. buildWidget may show an error layout when locationOff is
 * set. When the loaded location has a non-empty id and name, it also fills the header and the main
 * current-conditions panel, an update-time panel and an optional row of hourly or daily cells. It
 * then applies theme colors, the background and a tap intent. setHeaderIcons is the shared helper
 * that both branches of buildWidget call for the header images.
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

import com.rallelix.android.weather.data.WidgetLocation;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.DrawableIds;
import com.rallelix.android.weather.StringIds;
import com.rallelix.android.weather.interfaces.WidgetItem;
import com.rallelix.android.weather.util.SharedNativePreferences;
import com.rallelix.widgetmodule.util.LocaleFormatter;
import com.rallelix.android.weather.widget.WidgetBackgroundUtil;

import com.rallelix.android.weather.util.DataUtil;
import com.rallelix.android.weather.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The public fields are read only when buildWidget runs, so callers must set them first. context,
 * views and requestCode are fixed at construction.
 */
public final class FixedWidgetRenderer {

    /**
     * Used for resource lookups by name, preferences and the package name of every nested
     * RemoteViews.
     */
    public final Context context;
    /**
     * Target tree that every step writes into; child layouts are appended to its containers with
     * addView.
     */
    public final RemoteViews views;
    /**
     * When true, buildWidget adds the error layout and a location-off status icon.
     */
    public boolean locationOff;
    /**
     * Passed to DataUtil.getWeather; the value "GPS", in any case, selects the location status
     * icon and sets the last deep-link field to 1.
     */
    public String location;
    public int cellCount;
    /**
     * 0 fills the row from the hourly list, starting near the current time; any other value fills
     * it from the daily list, starting at index 0.
     */
    public int viewMode;
    /**
     * 1 shows the header settings and logo; 2 or more adds the forecast row and the footer
     * instead.
     */
    public int widgetSize;
    /**
     * 1 selects dark gray icons and text; any other value selects white icons and text, plus the
     * "_alt" wind drawables.
     */
    public int theme;
    public int opacity;
    public String iconStyle;
    public final int requestCode;


    /**
     * Clears the container at once so a RemoteViews that is reused starts with no appended
     * children; locationOff starts false until the caller sets it.
     */
    public FixedWidgetRenderer(Context context, RemoteViews views, int requestCode) {
        this.context = context;
        this.views = views;
        this.requestCode = requestCode;
        locationOff = false;
        views.removeAllViews(R.id.fixed_widget_layout_container);
    }

    /**
     * Only swaps image resources by theme, so calling it from both branches of buildWidget just
     * sets the same images again.
     */
    public final void setHeaderIcons(){
        int resId = this.theme == 1 ? DrawableIds.ic_rallelix_logo_brc :DrawableIds.ic_rallelix_logo_all_white;
        views.setImageViewResource(R.id.fixed_widget_layout_header_logo, resId);

        if(this.theme == 1){
            views.setImageViewResource( R.id.fixed_widget_layout_header_refresh_button,DrawableIds.ic_refresh_dkgray);
            views.setImageViewResource( R.id.fixed_widget_layout_header_button,DrawableIds.ic_settings_dkgray);

        }else{
            views.setImageViewResource( R.id.fixed_widget_layout_header_refresh_button,DrawableIds.ic_refresh_white);
            views.setImageViewResource( R.id.fixed_widget_layout_header_button,DrawableIds.ic_settings_white);
        }
    }

    /**
     * location must be set before this runs, since it is dereferenced in the GPS checks, and the
     * loaded id and name must be non-null for the isEmpty tests. Each call clears the container
     * first, because addView appends and repeated builds would otherwise stack layouts.
     */
    public final void buildWidget (){
        views.removeAllViews(R.id.fixed_widget_layout_container);
        // Hides the loading indicator whether or not any data is found below.
        views.setViewVisibility(R.id.fixed_widget_layout_loading, View.GONE);

        // Get the data for the widget.
        WidgetLocation widgetLocation = DataUtil.getWeather(context, location);

        String locationId = widgetLocation.getId();
        String locationName = widgetLocation.getName();

        // This branch does not return. When the id and name are non-empty, the code below also
        // runs: the container is cleared again if forecast data exists, and the status icon is
        // replaced or hidden at the GPS check.
        if(locationOff){
            views.removeAllViews(R.id.fixed_widget_layout_container);

            RemoteViews errorView = new RemoteViews(context.getPackageName(), R.layout.fixed_widget_layout_error);

            if(locationOff){
                if(theme == 1){
                    views.setImageViewResource( R.id.fixed_widget_layout_header_status_icon,DrawableIds.ic_location_off_dkgray);
                }else{
                    views.setImageViewResource(R.id.fixed_widget_layout_header_status_icon,DrawableIds.ic_location_off_white);
                }
            }
            setHeaderIcons();
            // Matches the error text to the theme: dark gray for theme 1, otherwise white.
            errorView.setTextColor(R.id.fixed_widget_layout_error_text, this.theme == 1 ?  Color.DKGRAY : Color.WHITE);

            views.addView(R.id.fixed_widget_layout_container, errorView);
        }

        // Everything below needs both a location id and a name. Otherwise the views keep only the
        // hidden loader and, if locationOff, the error layout.
        if (!locationId.isEmpty() && !locationName.isEmpty()) {
            views.setTextViewText(R.id.fixed_widget_layout_header_location_name, locationName);
            // The status area is made visible here and hidden again near the end for any location
            // other than "GPS".
            views.setViewVisibility(R.id.fixed_widget_layout_header_status, View.VISIBLE);
            views.setViewVisibility(R.id.fixed_widget_layout_header_refresh, View.VISIBLE);
            // The small size keeps settings and logo in the header; larger sizes hide them here
            // and show the footer equivalents further down instead.
            if(widgetSize == 1){
                views.setViewVisibility(R.id.fixed_widget_layout_header_config, View.VISIBLE);
                views.setViewVisibility(R.id.fixed_widget_layout_header_logo_container, View.VISIBLE);
            }else{
                views.setViewVisibility(R.id.fixed_widget_layout_header_config, View.GONE);
                views.setViewVisibility(R.id.fixed_widget_layout_header_logo_container, View.GONE);
            }
            // The cast needs getWeather to return an ArrayList; any other List type would throw
            // ClassCastException here.
            ArrayList<WidgetItem> forecastEntries = (ArrayList<WidgetItem>) widgetLocation.getWeather();

            // If there is data for the corresponding location
            if (forecastEntries.size() > 0 && widgetLocation.getDaily().size() > 0) {
                // Prepare the views.

                views.removeAllViews(R.id.fixed_widget_layout_container);
                // Together with the container clear above, this drops an error view added earlier
                // and any update view from a previous build before the new layouts are appended.
                views.removeAllViews(R.id.fixed_widget_layout_footer_update);

                RemoteViews wideView = new RemoteViews(context.getPackageName(), R.layout.fixed_widget_layout_wide);
                RemoteViews updateView = new RemoteViews(context.getPackageName(), R.layout.fixed_widget_update);

                // The first item of the weather list supplies the main temperature, symbol, wind,
                // feels-like value and time; the first daily item supplies the high and low.
                WidgetItem entry = forecastEntries.get(0);

                wideView.setTextViewText(R.id.fixed_widget_main_temperature, DataUtil.formatTemperature(context,entry.getMaxTemperature()));
                WidgetItem dayEntry = widgetLocation.getDaily().get(0);
                wideView.setTextViewText(R.id.fixed_widget_main_temperature_hi, DataUtil.formatTemperature(context, dayEntry.getMaxTemperature()));
                wideView.setTextViewText(R.id.fixed_widget_main_temperature_lo, DataUtil.formatTemperature(context, dayEntry.getMinTemperature()));
                // Gives accessibility services one spoken high/low phrase built from the same two
                // formatted values shown as text.
                wideView.setContentDescription(R.id.fixed_widget_main_temperature_hi_lo_container,context.getString(StringIds.highLowTemplate,
                DataUtil.formatTemperature(context, dayEntry.getMaxTemperature()),
                DataUtil.formatTemperature(context, dayEntry.getMinTemperature())));

                String symbolName;
                symbolName = (entry.getSymbol(iconStyle));

                // getIdentifier returns 0 when no drawable has that name, and
                // setBackgroundResource(0) leaves the symbol view with no background.
                int symbolResID = context.getResources().getIdentifier(symbolName, "drawable", context.getPackageName());
                wideView.setInt(R.id.fixed_widget_weather_symbol, "setBackgroundResource", symbolResID);

                // The stored wind unit, default "ms", is used both for conversion and as a string
                // resource name.
                String windUnit = SharedNativePreferences.get(context,"wind", "ms");

                int idStringWind = context.getResources().getIdentifier(windUnit, "string", context.getPackageName());
                // getString throws when the lookup above returns 0, and nothing here catches it.
                // Every stored unit value therefore needs a string resource of the same name.
                String translateUnit = context.getResources().getString(idStringWind);

                String direction = DataUtil.mapWindDirectionToSymbol(entry.getWindDirection(),"arrow");
                // Theme 1 uses the base drawable name; other themes add "_alt", so a symbol name X
                // becomes X_alt.
                String altStr = this.theme == 1 ? "" : "_alt";

                int windIndicatorId = context.getResources().getIdentifier(direction + altStr, "drawable", context.getPackageName());
                wideView.setImageViewResource(R.id.fixed_widget_secondary_weather_wind_direction_icon, windIndicatorId);

                // Wind and gusts go through the same unit conversion and locale-aware number
                // formatting, so both values share the single unit label set below.
                String windSpeed = LocaleFormatter.INSTANCE.formatNumber(DataUtil.msToType(windUnit, entry.getWind()));
                String gustSpeed = LocaleFormatter.INSTANCE.formatNumber(DataUtil.msToType(windUnit, entry.getGusts()));

                wideView.setTextViewText(R.id.fixed_widget_secondary_weather_wind_value, windSpeed);
                wideView.setTextViewText(R.id.fixed_widget_secondary_weather_gusts_value, gustSpeed);
                wideView.setTextViewText(R.id.fixed_widget_secondary_weather_wind_unit, translateUnit);
                wideView.setTextViewText(R.id.fixed_widget_secondary_weather_gusts_unit, translateUnit);

                String temperatureUnit =  SharedNativePreferences.get(context, "temperature","C");
                // Keeps only the first character of the stored unit as the label shown after the
                // feels-like value.
                temperatureUnit = temperatureUnit.substring(0, 1);


                wideView.setTextViewText(R.id.fixed_widget_secondary_weather_feels_like_value, DataUtil.formatTemperature(context,entry.getFeelsLikeTemperature()));
                wideView.setTextViewText(R.id.fixed_widget_secondary_weather_feels_like_value_unit, temperatureUnit );

                String timeUnitFormat = SharedNativePreferences.get(context,"timeUnit");
                // Strips double-quote characters so a stored value saved with quotes around 12h
                // still matches the 12h test below.
                timeUnitFormat = timeUnitFormat.replace("\"", "");
                String time = DateUtil.formatTimeString(context, entry.getTime(),true);
                // The big clock shows the part before the first space. If the formatted time were
                // "3:00 PM", it would show "3:00".
                updateView.setTextViewText(R.id.fixed_widget_time_big, time.split(" ") [0]);

                // In 12h mode the part after the space fills the separate suffix view ("PM" in the
                // example above). This relies on the formatted time containing a space.
                if(timeUnitFormat.equalsIgnoreCase("12h")){
                    String amPm = time.split(" ") [1];

                    updateView.setViewVisibility(R.id.fixed_widget_time_big_am_pm, View.VISIBLE);
                    updateView.setTextViewText(R.id.fixed_widget_time_big_am_pm,amPm);
                }else{
                    updateView.setViewVisibility(R.id.fixed_widget_time_big_am_pm, View.GONE);
                }

                // Rows with fewer than six cells get smaller clock text, 9sp for the time and 8sp
                // for the suffix.
                if(cellCount<6){
                    updateView.setTextViewTextSize(R.id.fixed_widget_time_big,TypedValue.COMPLEX_UNIT_SP, 9);
                    updateView.setTextViewTextSize(R.id.fixed_widget_time_big_am_pm,TypedValue.COMPLEX_UNIT_SP, 8);
                }

                DateUtil.formatDateString(entry.getTime(), "EEE, dd MMM");

                // Sizes 2 and up get one row of forecast cells below the main panel.
                if(widgetSize >= 2){
                    int cellIndex = 0;
                    // A single row layout receives every cell built in the loop below.
                    RemoteViews rowView = new RemoteViews(context.getPackageName(), R.layout.fixed_widget_layout_row);
                    int initialIndex = 0;

                    // In hourly mode, start the row at the latest entry not after the current conditions' time.
                    if (viewMode == 0) {
                        // The raw list is read as WidgetItem entries through casts inside the
                        // count loop.
                        List forecast = widgetLocation.getHourly();
                        try{
                            // If this start time fails to parse, the outer catch leaves
                            // initialIndex at 0, so the row starts at the first hourly entry.
                            Date startDate = DateUtil.parseDate(forecastEntries.get(0).getTime());
                            // Each pass tests forecast[initialIndex], not forecast[i]. The count
                            // therefore stops growing at the first entry later than startDate and
                            // covers only the leading run. For example, with 10:00, 11:00, 12:00
                            // and a start of 11:30, the count is 2. An entry whose time fails to
                            // parse is skipped.
                            for (int i = 0; i < forecast.size(); i++) {
                                try{
                                    if (DateUtil.parseDate(((WidgetItem) forecast.get(initialIndex)).getTime()).compareTo(startDate) <= 0) {
                                        initialIndex++;
                                    }
                                }catch(Exception e){
                                    initialIndex++;
                                }
                            }
                            // Steps back one so the row starts at the last leading entry not after
                            // the start time. In the 11:30 example the count 2 becomes 1, pointing
                            // at 11:00. A count of 0, where the first entry is already later,
                            // stays 0.
                            if (initialIndex > 0) {
                                initialIndex--;
                            }
                        }catch (Exception e){
                        }
                    }

                    // Exactly cellCount cells are appended whatever data exists. A cellCount of 0
                    // still adds an empty row.
                    while (cellIndex < cellCount) {
                        RemoteViews layoutCell = new RemoteViews(context.getPackageName(), R.layout.fixed_widget_layout_cell);

                        // Example: initialIndex 1 and cellCount 4 read entries 1 to 4. If the list
                        // is shorter, get throws, the catch below runs, and that cell is added
                        // without data.
                        int forecastIndex = cellIndex + initialIndex;
                        try {
                            // Hourly cells show a time label and one temperature; daily cells show
                            // a day label and a high/low pair.
                            if (viewMode == 0) {
                                WidgetItem cellEntry = widgetLocation.getHourly().get(forecastIndex);
                                layoutCell.setTextViewText(R.id.fixed_widget_layout_cell_date_time, DateUtil.formatTimeString(context, cellEntry.getTime(),false));
                                String cellSymbolName;
                                cellSymbolName = cellEntry.getSymbol(iconStyle);
                                int cellSymbolResID = context.getResources().getIdentifier(cellSymbolName, "drawable", context.getPackageName());

                                layoutCell.setInt(R.id.fixed_widget_layout_cell_body_image, "setBackgroundResource", cellSymbolResID);
                                String weatherCode = DataUtil.symbolToDescription(context, cellSymbolName);
                                int weatherCodeId = context.getResources().getIdentifier(weatherCode, "string", context.getPackageName());
                                // getString throws when no string matches the description name.
                                // The cell then keeps only the fields set before this line,
                                // because the exception goes to the catch below.
                                layoutCell.setContentDescription(R.id.fixed_widget_layout_cell_body_image, context.getString(weatherCodeId));

                                // Only the single-value container is made visible for hourly
                                // cells; daily cells use the high/low container instead.
                                layoutCell.setViewVisibility(R.id.fixed_widget_layout_cell_hi_container, View.VISIBLE);
                                layoutCell.setTextViewText(R.id.fixed_widget_layout_cell_hour_high_value, DataUtil.formatTemperature(context,cellEntry.getMaxTemperature()));

                                // Cell wind drawables use the "wind" symbol set, not the "arrow"
                                // set of the main panel, with the same theme suffix.
                                String windIcon = DataUtil.mapWindDirectionToSymbol(cellEntry.getWindDirection(),"wind") + altStr;
                                int cellWindId = context.getResources().getIdentifier(windIcon, "drawable", context.getPackageName());
                                layoutCell.setInt(R.id.fixed_widget_layout_cell_wind_container, "setBackgroundResource", cellWindId);

                                String wind = LocaleFormatter.INSTANCE.formatNumber(DataUtil.msToType(windUnit, cellEntry.getWind()));
                                layoutCell.setTextViewText(R.id.fixed_widget_layout_cell_wind_speed_value, wind);
                                // Spoken description reads as the wind label, a colon, the
                                // formatted speed and the translated unit.
                                layoutCell.setContentDescription(R.id.fixed_widget_layout_cell_wind_container, context.getString(StringIds.wind)+ ": "  + wind + " " +  translateUnit);

                            } else {
                                WidgetItem cellEntry = widgetLocation.getDaily().get(forecastIndex);
                                // The short day pattern is shown on screen; the full day name
                                // becomes the spoken description.
                                layoutCell.setTextViewText(R.id.fixed_widget_layout_cell_date_time, DateUtil.formatDateString(cellEntry.getTime(), "EEE"));
                                layoutCell.setContentDescription(R.id.fixed_widget_layout_cell_date_time, DateUtil.formatDateString(cellEntry.getTime(), "EEEE"));

                                String dayICellSymbolName;
                                dayICellSymbolName = cellEntry.getSymbol(iconStyle);
                                int dayCellSymbolResId = context.getResources().getIdentifier(dayICellSymbolName, "drawable", context.getPackageName());
                                layoutCell.setInt(R.id.fixed_widget_layout_cell_body_image, "setBackgroundResource", dayCellSymbolResId);
                                String weatherCode = DataUtil.symbolToDescription(context, dayICellSymbolName);
                                int descriptionId = context.getResources().getIdentifier(weatherCode, "string", context.getPackageName());
                                layoutCell.setContentDescription(R.id.fixed_widget_layout_cell_body_image, context.getString(descriptionId));

                                // Shows the high/low container that hourly cells leave in its
                                // default state.
                                layoutCell.setViewVisibility(R.id.fixed_widget_layout_cell_hi_lo_container, View.VISIBLE);
                                layoutCell.setTextViewText(R.id.fixed_widget_layout_cell_day_high_value, DataUtil.formatTemperature(context, cellEntry.getMaxTemperature()));
                                layoutCell.setTextViewText(R.id.fixed_widget_layout_cell_day_low_value, DataUtil.formatTemperature(context,cellEntry.getMinTemperature()));
                                layoutCell.setContentDescription(R.id.fixed_widget_layout_cell_hi_lo_container,context.getString(StringIds.highLowTemplate,
                                DataUtil.formatTemperature(context, cellEntry.getMaxTemperature()),DataUtil.formatTemperature(context, cellEntry.getMinTemperature())));

                                String windIcon = DataUtil.mapWindDirectionToSymbol(cellEntry.getWindDirection(),"wind") + altStr;
                                int windIconId = context.getResources().getIdentifier(windIcon, "drawable", context.getPackageName());
                                layoutCell.setInt(R.id.fixed_widget_layout_cell_wind_container, "setBackgroundResource", windIconId);

                                String windText = LocaleFormatter.INSTANCE.formatNumber(DataUtil.msToType(windUnit, cellEntry.getWind()));
                                layoutCell.setTextViewText(R.id.fixed_widget_layout_cell_wind_speed_value,windText);
                                layoutCell.setContentDescription(R.id.fixed_widget_layout_cell_wind_container, context.getString(StringIds.wind)+ ": "  + windText + " " +  translateUnit);

                            }
                        } catch (Exception e) {
                            // A failure anywhere in one cell (an index past the list, a missing
                            // resource) is only logged, so the remaining cells are still built.
                            e.printStackTrace();
                        }
                        // The colors are set outside the try, so a cell that failed still gets
                        // themed text. Both the hourly and daily text views are colored whichever
                        // mode is active.
                        int color = theme == 1 ? Color.DKGRAY : Color.WHITE;
                        layoutCell.setTextColor(R.id.fixed_widget_layout_cell_date_time, color);
                        layoutCell.setTextColor(R.id.fixed_widget_layout_cell_hour_high_value, color);
                        layoutCell.setTextColor(R.id.fixed_widget_layout_cell_day_high_value,color);
                        layoutCell.setTextColor(R.id.fixed_widget_layout_cell_day_low_value,color);
                        layoutCell.setTextColor(R.id.fixed_widget_layout_cell_footer_separator,color);
                        layoutCell.setTextColor(R.id.fixed_widget_layout_cell_wind_speed_value,color);
                        rowView.addView(R.id.fixed_widget_layout_row_container, layoutCell);

                        cellIndex++;
                    }
                    // The filled row goes into the wide layout's second-row slot, which the else
                    // branch hides for small sizes.
                    wideView.addView(R.id.fixed_widget_bottom_view_second_row, rowView);
                }else{
                    wideView.setViewVisibility(R.id.fixed_widget_bottom_view_second_row, View.GONE);
                }

                // The wide and update layouts are appended only when both the weather and daily
                // lists are non-empty.
                views.addView(R.id.fixed_widget_layout_container, wideView);
                views.addView(R.id.fixed_widget_layout_footer_update, updateView);

            }

            // Same size threshold as the forecast row: sizes above 1 show the footer with its own
            // logo and settings button.
            if(widgetSize>1){
                views.setViewVisibility(R.id.fixed_widget_layout_footer, View.VISIBLE);
                views.setViewVisibility(R.id.fixed_widget_layout_footer_rallelix_logo, View.VISIBLE);
                views.setViewVisibility(R.id.fixed_widget_layout_footer_config, View.VISIBLE);
            }else{
                views.setViewVisibility(R.id.fixed_widget_layout_footer, View.GONE);
                views.setViewVisibility(R.id.fixed_widget_layout_footer_rallelix_logo, View.GONE);
                views.setViewVisibility(R.id.fixed_widget_layout_footer_config, View.GONE);

            }

            // The background color comes from the theme and opacity through WidgetBackgroundUtil.
            views.setInt(R.id.fixed_current_conditions_widget, "setBackgroundColor", new WidgetBackgroundUtil(theme, opacity).getWidgetBackgroundColor());


            // For "GPS" this replaces any location-off icon set earlier; for other locations the
            // whole status area is hidden instead.
            if(location.equalsIgnoreCase("GPS")){
                if(theme == 1){
                    views.setImageViewResource(R.id.fixed_widget_layout_header_status_icon,DrawableIds.ic_location_dkgray);
                }else{
                    views.setImageViewResource(R.id.fixed_widget_layout_header_status_icon,DrawableIds.ic_place_white);
                }
            }else{
                views.setViewVisibility(R.id.fixed_widget_layout_header_status,View.GONE);
            }

            views.setTextColor(R.id.fixed_widget_layout_header_location_name,theme == 1 ? Color.DKGRAY : Color.WHITE);
            // Header icons are set again here because this path can run without the error branch.
            setHeaderIcons();

            // Several of these ids are set on wideView and updateView above. RemoteViews applies
            // actions in the order they were added, so these calls come after the child layouts
            // were appended to views.
            int date_time_color = theme == 1 ? Color.DKGRAY : Color.WHITE;
            views.setTextColor(R.id.fixed_widget_main_temperature, date_time_color);
            views.setTextColor(R.id.fixed_widget_main_temperature_hi, date_time_color);
            views.setTextColor(R.id.fixed_widget_main_temperature_separator, date_time_color);
            views.setTextColor(R.id.fixed_widget_main_temperature_lo, date_time_color);

            views.setTextColor(R.id.fixed_widget_secondary_weather_feels_like_description, date_time_color);
            views.setTextColor(R.id.fixed_widget_secondary_weather_feels_like_value, date_time_color);
            views.setTextColor(R.id.fixed_widget_secondary_weather_feels_like_value_unit, date_time_color);
            views.setTextColor(R.id.fixed_widget_secondary_weather_wind_description, date_time_color);
            views.setTextColor(R.id.fixed_widget_secondary_weather_wind_value, date_time_color);
            views.setTextColor(R.id.fixed_widget_secondary_weather_wind_unit, date_time_color);
            views.setTextColor(R.id.fixed_widget_secondary_weather_gusts_description, date_time_color);
            views.setTextColor(R.id.fixed_widget_secondary_weather_gusts_value, date_time_color);
            views.setTextColor(R.id.fixed_widget_secondary_weather_gusts_unit, date_time_color);

            views.setTextColor(R.id.fixed_widget_clock,date_time_color);
            views.setTextColor(R.id.fixed_widget_clock_date,date_time_color);
            views.setTextColor(R.id.fixed_widget_time_big_am_pm,date_time_color);
            views.setTextColor(R.id.fixed_widget_time_big,date_time_color);

            views.setTextColor(R.id.fixed_widget_update_title, date_time_color);
            views.setTextColor(R.id.fixed_widget_update_space, date_time_color);
            // The footer logo follows the same theme rule as the header logo.
            views.setImageViewResource(R.id.fixed_widget_layout_footer_rallelix_logo, this.theme == 1 ? DrawableIds.ic_rallelix_logo_brc :DrawableIds.ic_rallelix_logo_all_white);


            if(this.theme == 1){
                views.setImageViewResource( R.id.fixed_widget_layout_footer_button,DrawableIds.ic_settings_dkgray);
            }else{
                views.setImageViewResource( R.id.fixed_widget_layout_footer_button,DrawableIds.ic_settings_white);
            }


            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Uri data = Uri.parse("weatherapp://$" + locationId + "$" + locationName + "$" + (this.location.equalsIgnoreCase("GPS") ? "1" : "0"));
            intent.setData(data);


            PendingIntent pendingIntent;
            // From API 31 a PendingIntent must state its mutability, or creating it throws.
            int pendingIntentFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
            // requestCode, together with the intent data, keeps each widget's PendingIntent
            // distinct; FLAG_UPDATE_CURRENT updates an existing matching one instead of keeping
            // old data.
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, pendingIntentFlags);
            // Only taps on the main container open the link; the header and footer buttons are not
            // wired here.
            views.setOnClickPendingIntent(R.id.fixed_widget_layout_container, pendingIntent);

        }
    }
}
