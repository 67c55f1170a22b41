package com.rallelix.android.weather.newwidget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import androidx.compose.runtime.snapshots.j_2;

import com.rallelix.android.weather.DrawableIds;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.StringIds;
import com.rallelix.android.weather.interfaces.ForecastEntry;

import expo.modules.filesystem.fsops.k_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Settings and state used to fill a widget's views.
 */
public final class WidgetState {
  /**
   * All fields must be set before the fill methods run. context and location must not be null,
   * since both are dereferenced without checks.
   */
  public Context context;
  public int width;
  public int height;
  public String iconStyle;
  public boolean locationUnavailable;
  public boolean networkUnavailable;
  public int theme;
  public int mode;
  public int transparency;
  public String location;

  /**
   * For the status icon, an unavailable location wins over GPS, and a fixed location hides the
   * icon.
   */
  public final void applyLocationStyle(RemoteViews views) {
    if (this.locationUnavailable) {
      views.setImageViewResource(R.id.current_location_status, DrawableIds.ic_location_off_white);
    } else if (this.location.equals("GPS")) {
      views.setImageViewResource(R.id.current_location_status, DrawableIds.ic_place_white);
    } else {
      views.setViewVisibility(R.id.current_location_status, View.GONE);
    }

    // Only theme 1 recolours. Any other theme keeps the colours and logo from the layout.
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
   * Does nothing when there are no entries. Any exception is printed and swallowed, so views set
   * before the failure keep their new values.
   */
  public final void fillCurrentWeather(j_2 forecasts, RemoteViews views) {
    ArrayList entries = (ArrayList) forecasts.e;
    Context context = this.context;
    try {
      if (!entries.isEmpty()) {
        ForecastEntry firstEntry = (ForecastEntry) entries.get(0);
        views.setTextViewText(R.id.current_location_name, (String) forecasts.b);
        int iconId = this.context.getResources().getIdentifier(firstEntry.getIconName(this.iconStyle), "drawable", this.context.getPackageName());
        views.setImageViewResource(R.id.current_weather_symbol, iconId);
        views.setTextViewText(R.id.current_temperature, k_2.B(context, firstEntry.getMinTemp()));
        views.setTextViewText(R.id.current_time, expo.modules.kotlin.records.formatters.a.p(context, firstEntry.getTimestamp(), true));

        // The visible date is numeric, while the content description uses a pattern with the month
        // written out.
        views.setTextViewText(R.id.current_date, expo.modules.kotlin.records.formatters.a.o(firstEntry.getTimestamp(), "dd.MM."));
        views.setContentDescription(R.id.current_date, expo.modules.kotlin.records.formatters.a.o(firstEntry.getTimestamp(), "dd. LLLL"));
        String stringFeelsLike =  k_2.B(context, firstEntry.getPrecipitation());
        views.setTextViewText(R.id.current_feels_like_value, " " + stringFeelsLike);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void fillForecastCells(
    j_2 forecasts,
    RemoteViews remoteViews,
    boolean fullCells,
    int maxRows
  ) {
    int cellCount;
    Context context = this.context;
    RemoteViews gridViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
    // Clears the inflated container so that it holds only the rows added below.
    gridViews.removeAllViews(R.id.widget_layout_container);
    // Mode 0 takes at most 24 entries from one list; any other mode takes every entry of the other
    // list.
    if (this.mode == 0) {
      cellCount = Math.min(24, forecasts.h().size());
    } else {
      cellCount = forecasts.c().size();
    }
    // Rows are cellCount divided by height, rounded half up, with a minimum of 1 and a maximum of
    // maxRows. For example, 10 cells at height 4 give 2.5, which rounds to 3, then min(3,
    // maxRows).
    int rows = Math.min(Math.max((int) Math.round(((double) cellCount) / ((double) this.height)), 1), maxRows);
    // Columns follow the height, with one fewer for full cells. For example, height 3 gives 2 full
    // or 3 thin columns.
    int columns = Math.max(0, this.height - (fullCells ? 1 : 0));

    int idx = 0;
    if (this.mode == 0) {
      List list = forecasts.h();
      // Entries at or before the first current-weather entry are skipped, so the grid starts after
      // it.
      int daysDeductedTodayCount = 0;
      try {
        // If that first entry can't be read, the count stays 0 and nothing is skipped.
        Date firstTime = expo.modules.kotlin.records.formatters.a.x(((ForecastEntry) ((ArrayList) forecasts.e).get(0)).getTimestamp());
        // count the leading entries that are not later than the current one
        for (int i = 0; i < list.size(); i++) {
          try {
            // The counter, not i, indexes the list. Counting therefore stops at the first later
            // entry, and no entry after it is counted.
            int compare = expo.modules.kotlin.records.formatters.a.x(((ForecastEntry) list.get(daysDeductedTodayCount)).getTimestamp()).compareTo(firstTime);
            if (compare <= 0) {
              daysDeductedTodayCount++;
            }
          } catch (Exception e) {
            // entries that can't be read are skipped
          }
        }
      } catch (Exception ignored) {
        // no current entry to compare with
      }
      // For example, with 2 skipped, 24 cells and 30 entries, cellCount becomes 26 and reading
      // starts at index 2.
      int shiftedCount = daysDeductedTodayCount + cellCount;
      if (shiftedCount < forecasts.h().size()) {
        cellCount = shiftedCount;
      }
      // idx offsets every list read below; in any other mode it stays 0.
      idx = daysDeductedTodayCount;
    }
    for (int r = 0; r < rows; r++) {
      RemoteViews rowRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_row);
      for (int column = 0; column < columns; column++) {
        int cellIndex = (r * columns) + column;
        // Positions past the data get empty placeholders only when there are several rows, so a
        // single row is not padded.
        if (cellCount <= cellIndex) {
          if (rows != 1) {
            rowRemoteViews.addView(R.id.widget_layout_row, new RemoteViews(context.getPackageName(), R.layout.widget_layout_empty));
          }
        } else {
          // Full cells use the cell layout and others use the thin one. Mode 0 shows a time header
          // and one temperature; other modes show a weekday header with low and high.
          if (fullCells) {
            RemoteViews cellRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_cell);
            if (this.mode == 0) {
              ForecastEntry currentForecastEntry = (ForecastEntry) forecasts.h().get(cellIndex + idx);
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_header_text, expo.modules.kotlin.records.formatters.a.p(context, currentForecastEntry.getTimestamp(), false));
              cellRemoteViews.setImageViewResource(R.id.widget_layout_cell_body_image, context.getResources().getIdentifier(currentForecastEntry.getIconName(this.iconStyle), "drawable", context.getPackageName()));
              String iconName = k_2.e0(currentForecastEntry.getIconName(this.iconStyle));
              // getIdentifier yields 0 for a missing name and getString(0) throws. Nothing here
              // catches that, so every icon name needs a string resource.
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(iconName, "string", context.getPackageName())));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_left, k_2.B(context, currentForecastEntry.getMinTemp()));
              // Mode 0 has a single temperature, so the separator and right footer are hidden.
              cellRemoteViews.setViewVisibility(R.id.widget_layout_cell_footer_separator, View.GONE);
              cellRemoteViews.setViewVisibility(R.id.widget_layout_cell_footer_text_right, View.GONE);
            } else {
              ForecastEntry currentForecastEntry = (ForecastEntry) forecasts.c().get(cellIndex + idx);
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_header_text, expo.modules.kotlin.records.formatters.a.q(currentForecastEntry.getTimestamp()));
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_header_text, expo.modules.kotlin.records.formatters.a.o(currentForecastEntry.getTimestamp(), "EEEE"));
              cellRemoteViews.setImageViewResource(R.id.widget_layout_cell_body_image, context.getResources().getIdentifier(currentForecastEntry.getIconName(this.iconStyle), "drawable", context.getPackageName()));
              String iconName = k_2.e0(currentForecastEntry.getIconName(this.iconStyle));
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(iconName, "string", context.getPackageName())));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_left, k_2.B(context, currentForecastEntry.getMinTemp()));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_right, k_2.B(context, currentForecastEntry.getMaxTemp()));
              // The footer's content description reads low and high together through the template.
              int stringRes = StringIds.highLowTemplate;
              String lowTemp = k_2.B(context, currentForecastEntry.getMinTemp());
              String highTemp = k_2.B(context, currentForecastEntry.getMaxTemp());
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_footer, context.getString(stringRes, lowTemp, highTemp));
            }

            // Theme 1 cells use black text; other themes keep the layout colours.
            if (this.theme == 1) {
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_header_text, Color.BLACK);
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_footer_text_left, Color.BLACK);
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_footer_text_right, Color.BLACK);
              cellRemoteViews.setTextColor(R.id.widget_layout_cell_footer_separator, Color.BLACK);
            }
            rowRemoteViews.addView(R.id.widget_layout_row, cellRemoteViews);
          } else {
            RemoteViews cellRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_thin_cell);

            if (this.mode == 0) {
              ForecastEntry currentForecastEntry = (ForecastEntry) forecasts.h().get(cellIndex + idx);
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_header_text, expo.modules.kotlin.records.formatters.a.p(context, currentForecastEntry.getTimestamp(), false));
              cellRemoteViews.setImageViewResource(R.id.widget_layout_cell_body_image, context.getResources().getIdentifier(currentForecastEntry.getIconName(this.iconStyle), "drawable", context.getPackageName()));
              String iconName = k_2.e0(currentForecastEntry.getIconName(this.iconStyle));
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(iconName, "string", context.getPackageName())));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_left, k_2.B(context, currentForecastEntry.getMinTemp()));
              cellRemoteViews.setViewVisibility(R.id.widget_layout_cell_footer_separator, View.GONE);
              cellRemoteViews.setViewVisibility(R.id.widget_layout_cell_footer_text_right, View.GONE);
            } else {
              ForecastEntry currentForecastEntry2 = (ForecastEntry) forecasts.c().get(cellIndex + idx);
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_header_text, expo.modules.kotlin.records.formatters.a.q(currentForecastEntry2.getTimestamp()));
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_header_text, expo.modules.kotlin.records.formatters.a.o(currentForecastEntry2.getTimestamp(), "EEEE"));
              cellRemoteViews.setImageViewResource(R.id.widget_layout_cell_body_image, context.getResources().getIdentifier(currentForecastEntry2.getIconName(this.iconStyle), "drawable", context.getPackageName()));
              String iconName = k_2.e0(currentForecastEntry2.getIconName(this.iconStyle));
              cellRemoteViews.setContentDescription(R.id.widget_layout_cell_body_image, context.getString(context.getResources().getIdentifier(iconName, "string", context.getPackageName())));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_left, k_2.B(context, currentForecastEntry2.getMinTemp()));
              cellRemoteViews.setTextViewText(R.id.widget_layout_cell_footer_text_right, k_2.B(context, currentForecastEntry2.getMaxTemp()));
              int stringRes = StringIds.highLowTemplate;
              String lowTemp = k_2.B(context, currentForecastEntry2.getMinTemp());
              String highTemp = k_2.B(context, currentForecastEntry2.getMaxTemp());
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
    // rows is at least 1 whenever maxRows is, so the grid is hidden only when the cap is below 1.
    if (rows > 0) {
      remoteViews.addView(R.id.forecast_cells, gridViews);
    } else {
      remoteViews.setViewVisibility(R.id.forecast_cells, View.GONE);
    }
  }
}
