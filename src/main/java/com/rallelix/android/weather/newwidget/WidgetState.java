/*
 * Holds one widget's settings and cell size and uses them to fill RemoteViews with forecast data.
 * Widget sets every public field first, then calls applyLocationStyle and fillCurrentWeather on
 * the chosen inner layout. Where the layout has room, it also calls fillForecastCells to add a
 * grid of hourly or daily cells. All three methods read the fields directly, so the fields must be
 * set before any call; theme 1 switches text and icons to black throughout.
 */
package com.rallelix.android.weather.newwidget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.rallelix.android.weather.data.WidgetLocation;

import com.rallelix.android.weather.DrawableIds;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.StringIds;
import com.rallelix.android.weather.interfaces.WidgetItem;

import com.rallelix.android.weather.util.DataUtil;
import com.rallelix.android.weather.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Settings and state used to fill a widget's views.
 */
public final class WidgetState {
  /**
   * Supplies resources, name-based drawable and string lookups, and the package name for nested
   * RemoteViews.
   */
  public Context context;
  /**
   * Cell width, read by Widget to choose layouts and row limits.
   */
  public int width;
  /**
   * Cell height; fillForecastCells uses it both as the column count and as the divisor that
   * spreads entries over rows.
   */
  public int height;
  /**
   * Passed to getSymbol to choose each entry's drawable name.
   */
  public String iconStyle;
  public boolean locationUnavailable;
  public boolean networkUnavailable;
  /**
   * 1 selects black text and tints; any other value keeps the layout's own colours.
   */
  public int theme;
  /**
   * 0 shows up to 24 hourly entries; any other value shows the daily list.
   */
  public int mode;
  /**
   * Read by Widget together with theme to build the background colour.
   */
  public int transparency;
  /**
   * The value GPS marks a widget that follows the device location.
   */
  public String location;

  /**
   * The status icon shows location-off when the location is unavailable, a place marker for GPS,
   * and is hidden for a fixed place. Theme 1 recolours text, icons and the logo, while other
   * themes keep the layout defaults.
   */
  public final void applyLocationStyle(RemoteViews views) {
    if (this.locationUnavailable) {
      views.setImageViewResource(R.id.current_location_status, DrawableIds.ic_location_off_white);
    } else if (this.location.equals("GPS")) {
      views.setImageViewResource(R.id.current_location_status, DrawableIds.ic_place_white);
    } else {
      views.setViewVisibility(R.id.current_location_status, View.GONE);
    }

    if (this.theme == 1) {
      views.setTextColor(R.id.current_location_name, Color.BLACK);
      views.setTextColor(R.id.current_weather_description, Color.BLACK);
      views.setTextColor(R.id.current_date, Color.BLACK);
      views.setTextColor(R.id.current_time, Color.BLACK);
      views.setTextColor(R.id.current_temperature, Color.BLACK);
      views.setTextColor(R.id.current_feels_like, Color.BLACK);
      views.setTextColor(R.id.current_feels_like_value, Color.BLACK);
      views.setInt(R.id.current_location_status, "setColorFilter", Color.BLACK);
      views.setInt(R.id.refresh_button, "setColorFilter", Color.BLACK);
      views.setImageViewResource(R.id.logo, DrawableIds.ic_rallelix_logo_brc);
      views.setInt(R.id.widget_layout_config_button, "setColorFilter", Color.BLACK);
    }

  }

  /**
   * Fills the header from the first weather entry, the current conditions; an empty list leaves
   * the views untouched. Any exception is printed and stops filling, so views set before it keep
   * their values.
   */
  public final void fillCurrentWeather(WidgetLocation forecasts, RemoteViews views) {
    ArrayList entries = (ArrayList) forecasts.getWeather();
    Context context = this.context;
    try {
      if (!entries.isEmpty()) {
        WidgetItem firstEntry = (WidgetItem) entries.get(0);
        views.setTextViewText(R.id.current_location_name, forecasts.getName());
        int iconId = this.context.getResources().getIdentifier(firstEntry.getSymbol(this.iconStyle), "drawable", this.context.getPackageName());
        views.setImageViewResource(R.id.current_weather_symbol, iconId);
        // The current temperature shown is the entry's minimum temperature.
        views.setTextViewText(R.id.current_temperature, DataUtil.formatTemperature(context, firstEntry.getMinTemperature()));
        views.setTextViewText(R.id.current_time, DateUtil.formatTimeString(context, firstEntry.getTime(), true));

        // Short day.month text is displayed, while the content description uses the full month
        // name for screen readers.
        views.setTextViewText(R.id.current_date, DateUtil.formatDateString(firstEntry.getTime(), "dd.MM."));
        views.setContentDescription(R.id.current_date, DateUtil.formatDateString(firstEntry.getTime(), "dd. LLLL"));
        String stringFeelsLike =  DataUtil.formatTemperature(context, firstEntry.getFeelsLikeTemperature());
        views.setTextViewText(R.id.current_feels_like_value, " " + stringFeelsLike);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds a grid of forecast cells to forecast_cells. fullCells chooses the full or thin cell
   * layout and removes one column, and maxRows caps the row count.
   */
  public final void fillForecastCells(
    WidgetLocation forecasts,
    RemoteViews remoteViews,
    boolean fullCells,
    int maxRows
  ) {
    int cellCount;
    Context context = this.context;
    RemoteViews gridViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
    // The grid's container is cleared before rows are added, so only the generated rows appear.
    gridViews.removeAllViews(R.id.widget_layout_container);
    if (this.mode == 0) {
      // Hourly mode caps the count at 24; daily mode uses every daily entry.
      cellCount = Math.min(24, forecasts.getHourly().size());
    } else {
      cellCount = forecasts.getDaily().size();
    }
    // Rows are cellCount divided by height, rounded and clamped to 1..maxRows, computed before any
    // hourly shift; columns are height, minus 1 for full cells. E.g. 10 daily entries, height 4,
    // full cells and maxRows 4: 2.5 rounds to 3 rows of 3 columns, 9 slots.
    int rows = Math.min(Math.max((int) Math.round(((double) cellCount) / ((double) this.height)), 1), maxRows);
    int columns = Math.max(0, this.height - (fullCells ? 1 : 0));

    int idx = 0;
    if (this.mode == 0) {
      List list = forecasts.getHourly();
      // Counts the leading hourly entries at or before the current entry's time so the grid starts
      // after them, e.g. hourly 10:00, 11:00, 12:00 with current 11:00 gives 2.
      int daysDeductedTodayCount = 0;
      try {
        // With no current entry or an unparsable time, the count stays 0 and the grid starts at
        // the first hourly entry.
        Date firstTime = DateUtil.parseDate(((WidgetItem) ((ArrayList) forecasts.getWeather()).get(0)).getTime());
        // count the leading entries that are not later than the current one
        for (int i = 0; i < list.size(); i++) {
          try {
            // The index is the running count, not i. Once an entry is later than the current time
            // the count stops, and later iterations recheck that same entry. The count never
            // exceeds i, so the index stays inside the list.
            int compare = DateUtil.parseDate(((WidgetItem) list.get(daysDeductedTodayCount)).getTime()).compareTo(firstTime);
            if (compare <= 0) {
              daysDeductedTodayCount++;
            }
          } catch (Exception e) {
            // entries that can't be read are skipped
            daysDeductedTodayCount++;
          }
        }
      } catch (Exception ignored) {
        // no current entry to compare with
      }
      // The adjusted count keeps cellIndex + idx inside the list. With 30 hourly entries, count 2
      // and cellCount 24, 26 + 2 <= 30 gives cellCount 26; with 25 entries it becomes 25 - 2 = 23.
      int shiftedCount = daysDeductedTodayCount + cellCount;
      if (shiftedCount + daysDeductedTodayCount <= forecasts.getHourly().size()) {
        cellCount = shiftedCount;
      } else {
        cellCount = forecasts.getHourly().size() - daysDeductedTodayCount;
      }
      // idx offsets every hourly lookup; daily mode keeps it at 0.
      idx = daysDeductedTodayCount;
    }
    for (int r = 0; r < rows; r++) {
      RemoteViews rowRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_row);
      for (int column = 0; column < columns; column++) {
        int cellIndex = (r * columns) + column;
        // Slots past cellCount get an empty placeholder only in multi-row grids; a single row
        // simply ends early.
        if (cellCount <= cellIndex) {
          if (rows != 1) {
            rowRemoteViews.addView(R.id.widget_layout_row, new RemoteViews(context.getPackageName(), R.layout.widget_layout_empty));
          }
        } else {
          if (fullCells) {
            RemoteViews cellRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_cell);
            if (this.mode == 0) {
              // Hourly cells show the time, icon and one temperature, and they hide the separator
              // and right-hand text.
              WidgetItem currentForecastEntry = forecasts.getHourly().get(cellIndex + idx);
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_header_text, DateUtil.formatTimeString(context, currentForecastEntry.getTime(), false));
              cellRemoteViews.setImageViewResource(R.id.widget_layout_cell_body_image, context.getResources().getIdentifier(currentForecastEntry.getSymbol(this.iconStyle), "drawable", context.getPackageName()));
              String iconName = DataUtil.symbolToDescription(context, currentForecastEntry.getSymbol(this.iconStyle));
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(iconName, "string", context.getPackageName())));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_left, DataUtil.formatTemperature(context, currentForecastEntry.getMinTemperature()));
              cellRemoteViews.setViewVisibility(R.id.widget_layout_cell_footer_separator, View.GONE);
              cellRemoteViews.setViewVisibility(R.id.widget_layout_cell_footer_text_right, View.GONE);
            } else {
              // Daily cells show the short weekday with the full name as its description, plus low
              // and high temperatures; the footer description fills the high/low template with low
              // first.
              WidgetItem currentForecastEntry = forecasts.getDaily().get(cellIndex + idx);
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_header_text, DateUtil.formatDateString(currentForecastEntry.getTime(), "EEE"));
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_header_text, DateUtil.formatDateString(currentForecastEntry.getTime(), "EEEE"));
              cellRemoteViews.setImageViewResource(R.id.widget_layout_cell_body_image, context.getResources().getIdentifier(currentForecastEntry.getSymbol(this.iconStyle), "drawable", context.getPackageName()));
              String iconName = DataUtil.symbolToDescription(context, currentForecastEntry.getSymbol(this.iconStyle));
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(iconName, "string", context.getPackageName())));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_left, DataUtil.formatTemperature(context, currentForecastEntry.getMinTemperature()));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_right, DataUtil.formatTemperature(context, currentForecastEntry.getMaxTemperature()));
              int stringRes = StringIds.highLowTemplate;
              String lowTemp = DataUtil.formatTemperature(context, currentForecastEntry.getMinTemperature());
              String highTemp = DataUtil.formatTemperature(context, currentForecastEntry.getMaxTemperature());
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_footer, context.getString(stringRes, lowTemp, highTemp));
            }

            if (this.theme == 1) {
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_header_text, Color.BLACK);
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_footer_text_left, Color.BLACK);
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_footer_text_right, Color.BLACK);
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_footer_separator, Color.BLACK);
            }
            rowRemoteViews.addView(R.id.widget_layout_row, cellRemoteViews);
          } else {
            // Thin cells are filled the same way as full cells, only with the narrower layout.
            RemoteViews cellRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_thin_cell);

            if (this.mode == 0) {
              WidgetItem currentForecastEntry = forecasts.getHourly().get(cellIndex + idx);
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_header_text, DateUtil.formatTimeString(context, currentForecastEntry.getTime(), false));
              cellRemoteViews.setImageViewResource(R.id.widget_layout_cell_body_image, context.getResources().getIdentifier(currentForecastEntry.getSymbol(this.iconStyle), "drawable", context.getPackageName()));
              String iconName = DataUtil.symbolToDescription(context, currentForecastEntry.getSymbol(this.iconStyle));
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(iconName, "string", context.getPackageName())));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_left, DataUtil.formatTemperature(context, currentForecastEntry.getMinTemperature()));
              cellRemoteViews.setViewVisibility(R.id.widget_layout_cell_footer_separator, View.GONE);
              cellRemoteViews.setViewVisibility(R.id.widget_layout_cell_footer_text_right, View.GONE);
            } else {
              WidgetItem currentForecastEntry = forecasts.getDaily().get(cellIndex + idx);
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_header_text, DateUtil.formatDateString(currentForecastEntry.getTime(), "EEE"));
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_header_text, DateUtil.formatDateString(currentForecastEntry.getTime(), "EEEE"));
              cellRemoteViews.setImageViewResource(R.id.widget_layout_cell_body_image, context.getResources().getIdentifier(currentForecastEntry.getSymbol(this.iconStyle), "drawable", context.getPackageName()));
              String iconName = DataUtil.symbolToDescription(context, currentForecastEntry.getSymbol(this.iconStyle));
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(iconName, "string", context.getPackageName())));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_left, DataUtil.formatTemperature(context, currentForecastEntry.getMinTemperature()));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_right, DataUtil.formatTemperature(context, currentForecastEntry.getMaxTemperature()));
              int stringRes = StringIds.highLowTemplate;
              String lowTemp = DataUtil.formatTemperature(context, currentForecastEntry.getMinTemperature());
              String highTemp = DataUtil.formatTemperature(context, currentForecastEntry.getMaxTemperature());
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_footer, context.getString(stringRes, lowTemp, highTemp));
            }
            if (this.theme == 1) {
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_header_text, Color.BLACK);
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_footer_text_left, Color.BLACK);
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_footer_text_right, Color.BLACK);
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_footer_separator, Color.BLACK);
            }
            rowRemoteViews.addView(R.id.widget_layout_row, cellRemoteViews);
          }
        }
      }
      gridViews.addView(R.id.widget_layout_container, rowRemoteViews);
    }
    // rows is 0 only when maxRows is 0 or less; the calls in Widget pass at least 1, so the grid
    // is added for them.
    if (rows > 0) {
      remoteViews.addView(R.id.forecast_cells, gridViews);
    } else {
      remoteViews.setViewVisibility(R.id.forecast_cells, View.GONE);
    }
  }
}
