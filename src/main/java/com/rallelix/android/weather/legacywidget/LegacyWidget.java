/*
 * Builds and handles a home-screen weather widget drawn as a grid of forecast cells.
 * buildRemoteViews reads per-widget preferences keyed by appWidgetId, sizes the grid from the
 * widget's dimensions, loads a WidgetLocation from DataUtil and fills the header, background,
 * cells and footer. The mode preference chooses hourly or daily cells. The header refresh and
 * configuration buttons are wired with this class's BUTTON_CLICK_REFRESH and CONFIG_OPEN_CLICKED
 * actions, which onReceive turns into refreshWidget or openConfiguration calls. onReceive also
 * redraws every instance on AUTO_UPDATE and schedules WidgetUpdateScheduler's periodic work, which
 * onDisabled cancels.
 */
package com.rallelix.android.weather.legacywidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.rallelix.android.weather.data.WidgetLocation;

import com.rallelix.android.weather.DrawableIds;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.StringIds;
import com.rallelix.android.weather.interfaces.WidgetItem;
import com.rallelix.android.weather.util.SharedNativePreferences;
import com.rallelix.android.weather.widget.BaseWidgetProvider;
import com.rallelix.android.weather.widgetalarm.WidgetUpdateScheduler;
import com.rallelix.android.weather.widget.WidgetBackgroundUtil;

import com.rallelix.android.weather.util.DataUtil;
import com.rallelix.android.weather.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LegacyWidget extends BaseWidgetProvider {

	/**
	 * Custom broadcast actions matched in onReceive; the refresh and config actions are also
	 * passed to createUpdatePendingIntent for the header buttons.
	 */
	private static final String AUTO_UPDATE = "com.rallelix.AUTO_UPDATE";
	private static final String CONFIG_OPEN_CLICKED = "com.rallelix.CONFIG_OPEN_CLICKED";
	private static final String BUTTON_CLICK_REFRESH = "com.rallelix.BUTTON_CLICK_REFRESH";

	/**
	 * Returns the full view for one widget instance: isWorking selects the loading state,
	 * isVisible on an idle widget triggers a refresh, and a reason of "locationUnavailable" forces
	 * the location-off icon.
	 */
	@Override
	public final RemoteViews buildRemoteViews(Context context,
			int appWidgetId,
			boolean isWorking,
			boolean isVisible,
			int maxWidth,
			int maxHeight,
			String reason
	) {

		// Grid size is clamped to at least 1, so the num / cells division below never divides by
		// zero and there is always one row and one column. These values use the passed sizes,
		// before maxHeight may be replaced below.
		int rows = Math.max(calculateCellSpan(maxHeight, context, false), 1);
		int cells = Math.max(calculateCellSpan(maxWidth, context, true), 1);

		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.legacy_widget_layout);

		// Preference keys carry the appWidgetId suffix, so each instance has its own location,
		// theme, mode and transparency; the defaults "" and -1 mark an unconfigured widget.
		String location = PreferenceManager.getDefaultSharedPreferences(context).getString("widgetPreference" + appWidgetId, "");
		int theme = PreferenceManager.getDefaultSharedPreferences(context).getInt("widgetTheme" + appWidgetId, -1);
		// Mode 0 draws hourly cells from widgetLocation.getHourly(); any other value draws daily cells from widgetLocation.getDaily().
		// The default is 1.
		int mode = PreferenceManager.getDefaultSharedPreferences(context).getInt("widgetMode" + appWidgetId, 1);
		int themeTransparency = PreferenceManager.getDefaultSharedPreferences(context).getInt("widgetThemeTransparency" + appWidgetId, 85);
		// Passed to getSymbol for every cell image, falling back to "modern".
		String iconStyle = SharedNativePreferences.get(context, "iconSymbolStyle", "modern");

		// Unconfigured widgets get the bare layout with no data, listeners or styling.
		if (location.isEmpty() || theme < 0) return views;

		// A visible, idle widget asks for fresh data, but this pass still draws whatever
		// DataUtil.getWeather returns now.
		if (isVisible && !isWorking) {
			refreshWidget(appWidgetId, context, location);
		}
		// The container is cleared before the loading check, so the loading state shows no stale
		// rows.
		views.removeAllViews(R.id.widget_layout_container);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);

		//Use the maximum height for portrait, and the minimum for landscape.
		int optionHeight;
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			optionHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
		} else {
			optionHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
		}

		// A positive option height replaces maxHeight, which from here on only drives the padding
		// calculation; rows and cells keep the values computed from the original size.
		if (optionHeight > 0){
			maxHeight = optionHeight;
		}

		// While loading, only the indicator is shown; header, colors and click handlers are left
		// unset in this pass.
		if (isWorking) {
			/* Show loading indicator */
			views.setViewVisibility(R.id.widget_layout_loading, View.VISIBLE);

			return views;
		}

		if (!location.isEmpty()) {
			// The isWorking case has already returned, so the second part holds for any visible
			// GPS widget, which is exactly the case that triggered the refresh above.
			boolean showLocationOff =	reason.equals("locationUnavailable") ||
                    (isVisible && !isWorking && location.equals("GPS"));

			views.removeAllViews(R.id.widget_layout_container);
			views.setViewVisibility(R.id.widget_layout_loading, View.GONE);

			WidgetLocation widgetLocation = DataUtil.getWeather(context, location);
			// The cast requires getWeather to return an ArrayList; any other List type throws
			// ClassCastException here.
			ArrayList<WidgetItem> entries = (ArrayList<WidgetItem>) widgetLocation.getWeather();
			String id = widgetLocation.getId();
			String name = widgetLocation.getName();

			if (cells <= 1) {
				/* Hide status icon, refresh button and configuration button */
				views.setViewVisibility(R.id.widget_layout_header_status, View.GONE);
				views.setViewVisibility(R.id.widget_layout_header_refresh, View.GONE);
				views.setViewVisibility(R.id.widget_layout_header_config, View.GONE);
			} else {
				/* Display status icon, refresh button and configuration button */
				views.setViewVisibility(R.id.widget_layout_header_status, View.VISIBLE);
				views.setViewVisibility(R.id.widget_layout_header_refresh, View.VISIBLE);
				views.setViewVisibility(R.id.widget_layout_header_config, View.VISIBLE);
			}

			// The footer shows only with two or more rows, and the padding math below subtracts a
			// further 16 from the height in that same case.
			if (rows > 1) {
				/* Display footer */
				views.setViewVisibility(R.id.widget_layout_footer, View.VISIBLE);
			} else {
				/* Hide footer */
				views.setViewVisibility(R.id.widget_layout_footer, View.GONE);
			}

			// Theme and transparency pick the background color through WidgetBackgroundUtil, with
			// a transparency default of 85.
			WidgetBackgroundUtil backgroundUtil = new WidgetBackgroundUtil(theme, themeTransparency);

			views.setInt(R.id.legacy_widget_layout, "setBackgroundColor", backgroundUtil.getWidgetBackgroundColor());

			// Only GPS widgets show a status icon. For a fixed location it is GONE on one column,
			// as in the header rule above, and INVISIBLE otherwise, so its slot keeps its space.
			if (showLocationOff) {
				views.setImageViewResource(R.id.widget_layout_header_status_icon, DrawableIds.ic_location_off_white);
			} else if (location.equals("GPS")) {
				views.setImageViewResource(R.id.widget_layout_header_status_icon, DrawableIds.ic_place_white);
			} else {
				if (cells <= 1) {
					views.setViewVisibility(R.id.widget_layout_header_status, View.GONE);
				} else {
					views.setViewVisibility(R.id.widget_layout_header_status, View.INVISIBLE);
				}
			}
			int color = Color.WHITE;
			int rallelix = DrawableIds.ic_rallelix_logo_wrc;

			// Theme 1 switches text, icon tints and the footer logo to the dark variants; every
			// other theme value keeps white.
			if (theme == 1) {
				color = Color.BLACK;
				rallelix = DrawableIds.ic_rallelix_logo_brc;
			}

			views.setTextColor(R.id.widget_layout_header_name, color);
			views.setInt(R.id.widget_layout_header_status_icon, "setColorFilter", color);
			views.setInt(R.id.widget_layout_header_refresh_button, "setColorFilter", color);
			views.setImageViewResource(R.id.widget_layout_footer_logo, rallelix);
			views.setInt(R.id.widget_layout_header_config_button, "setColorFilter", color);

			views.setTextViewText(
					R.id.widget_layout_header_name,
					name
			);

			// Without an id and a name, neither the grid nor the details click is set, but the
			// refresh and config buttons below are still wired.
			if (!id.isEmpty() && !name.isEmpty()) {
				// Hourly mode draws at most 24 hours; daily mode counts every daily item.
				int num = mode == 0
					? Math.min(24, widgetLocation.getHourly().size())
					: widgetLocation.getDaily().size();
				// Rows used are the entry count divided by the columns, rounded, then clamped to
				// 1..rows. For example, 24 hours over 5 columns gives round(4.8) = 5, cut to 3 on
				// a three-row widget; 9 days over 4 columns gives round(2.25) = 2, so only 8 cells
				// are drawn.
				int spans = Math.min(
						Math.max(
								(int) Math.round(((double) num) / cells),
								1
						),
						rows
				);
				int indexOffset = 0;

				// Hourly cell i shows widgetLocation.getHourly()[i + indexOffset].
				if (mode == 0) {
					List<WidgetItem> hours = widgetLocation.getHourly();
					// Skip the hourly entries that are not later than the first entry
					try {
						// The loop always reads hours[indexOffset], so counting stops at the first
						// hour later than entries[0]. An hour that fails to parse is skipped. The
						// decrement lets cell 1 land on that first
						// later hour. For example, hours 10:00, 11:00, 12:00 with entries[0] at
						// 11:00 count 2, giving offset 1, so cell 1 shows 12:00. If entries[0]
						// fails to parse, the offset stays 0.
						Date time = DateUtil.parseDate(entries.get(0).getTime());
						for (int i = 0; i < hours.size(); i++) {
							try {
								if (DateUtil.parseDate(hours.get(indexOffset).getTime()).compareTo(time) <= 0) indexOffset++;
							} catch (Exception ignore) {
								indexOffset++;
							}
						}
						if (indexOffset > 0) indexOffset--;
					} catch (Exception ignore) {}
					// The offset widens the cell count, capped so that every shifted index stays
					// within the hourly list. spans was fixed before this, so the row count does not change.
					num += indexOffset;
					if (num + indexOffset > widgetLocation.getHourly().size()) {
						num = widgetLocation.getHourly().size() - indexOffset;
					}
				}

				// Shrink the paddings when the rows don't fit into the available height
				int body_padding = spans == 1 ? 0 : 8;
				int footer_padding = 4;

				if (maxHeight > 0) {
					int footer_height = maxHeight - 26;

					if (rows > 1) {
						footer_height -= 16;
					}

					// Example with maxHeight 220 and two rows both in the grid and in spans:
					// footer_height = 220 - 26 - 16 = 178, area_score = 178/2 - 16 - 47 = 26 and
					// score = 33 - 26 = 7. The ratio is 7/18 ≈ 0.39, so body padding becomes 8 -
					// round(2.33) = 6 and footer padding 4 - round(1.17) = 3. A negative score
					// leaves both unchanged.
					int area_score = footer_height / spans - body_padding * 2 - 47;
					int min_score = 33;
					int score = min_score - area_score;

					if (score > 0) {
						int description_height = spans == 1 ? 0 : 12;
						int temperature_height = 6;
						int target = description_height + temperature_height;
						// The ratio is capped at 1, so at worst the body padding drops to 2 and
						// the footer padding to 1; at maxHeight 110 in the same grid the score is
						// 62 and both reach that floor.
						float score_ratio = Math.min(1.f, ((float)score) / ((float)target));
						if (spans > 1) {
							int height_downgrade = body_padding - Math.round(6.f * score_ratio);
							body_padding = height_downgrade;
						}

						int padding_downgrade = footer_padding - Math.round(score_ratio * 3.f);
						footer_padding = padding_downgrade;
					}
				}

				// Each dp value becomes pixels through Math.round; at density 2.75, a body padding
				// of 6 is 16.5 and rounds to 17.
				int[] paddings = new int[2];
				float density = context.getResources().getDisplayMetrics().density;
				paddings[0] = Math.round(body_padding * density);
				paddings[1] = Math.round(footer_padding * density);
				int body_padding_pixels = paddings[0];
				int footer_padding_pixels = paddings[1];

				// Cells fill row by row with index = row * cells + cell, so with 4 columns, row 1
				// starts at entry 4.
				for (int row = 0; row < spans; ++row) {
					RemoteViews row_view = new RemoteViews(context.getPackageName(), R.layout.widget_layout_row);
					row_view.setViewPadding(R.id.widget_layout_row, 0, body_padding_pixels, 0, body_padding_pixels);
					for (int cell = 0; cell < cells; cell++) {
						int index = row * cells + cell;
						// Past num, filler cells are added only when spans is not 1, so a
						// single-row grid just ends short.
						if (num > index) {
							// entries decides which cells use the current-conditions layout;
							// hourly and daily values come from widgetLocation.getHourly() and widgetLocation.getDaily().
							WidgetItem entry = entries.get(index);
							RemoteViews cell_view;
							// A current-conditions cell shows a time, an icon and a single
							// temperature taken from getMinTemperature.
							if (entry.isCurrentCondition()) {
								cell_view = new RemoteViews(context.getPackageName(), R.layout.legacy_widget_layout_cc);
								cell_view.setViewPadding(R.id.widget_layout_cc_body, 0, footer_padding_pixels, 0, footer_padding_pixels);
								cell_view.setTextViewText(
										R.id.widget_layout_cc_header_text,
										DateUtil.formatTimeString(context, entry.getTime(), true)
								);
								// The drawable is found by the symbol's resource name;
								// Resources.getIdentifier returns 0 for a name with no match.
								cell_view.setImageViewResource(
										R.id.widget_layout_cc_body_image,
										context.getResources().getIdentifier(entry.getSymbol(iconStyle), "drawable", context.getPackageName())
								);
								String contentDescriptionName = DataUtil.symbolToDescription(context, entry.getSymbol(iconStyle));
								// If the description name has no string resource, getIdentifier
								// yields 0 and getString throws Resources.NotFoundException.
								cell_view.setContentDescription(
										R.id.widget_layout_cc_body_image,
										context.getString(
												context.getResources().getIdentifier(contentDescriptionName, "string", context.getPackageName())
										)
								);
								cell_view.setTextViewText(
										R.id.widget_layout_cc_footer_text,
										DataUtil.formatTemperature(context, entry.getMinTemperature())
								);
	                            if (theme == 1) {
									cell_view.setTextColor(R.id.widget_layout_cc_header_text, Color.BLACK);
									cell_view.setTextColor(R.id.widget_layout_cc_footer_text, Color.BLACK);
								}

								if (cells == 1) {
									cell_view.setViewVisibility(R.id.widget_layout_cc_header_text, View.GONE);
								} else {
									cell_view.setViewVisibility(R.id.widget_layout_cc_header_text, View.VISIBLE);
								}
							} else {
								cell_view = new RemoteViews(context.getPackageName(), R.layout.widget_layout_cell);
								cell_view.setViewPadding(R.id.widget_layout_cell_body, 0, footer_padding_pixels, 0, footer_padding_pixels);

								if (mode == 0) {
									WidgetItem hour_entry = widgetLocation.getHourly().get(index + indexOffset);
									cell_view.setTextViewText(
											R.id.widget_layout_cell_header_text,
											DateUtil.formatTimeString(context, hour_entry.getTime(), false)
									);
									cell_view.setImageViewResource(
											R.id.widget_layout_cell_body_image,
											context.getResources().getIdentifier(hour_entry.getSymbol(iconStyle), "drawable", context.getPackageName())
									);
									String contentDescriptionName = DataUtil.symbolToDescription(context, hour_entry.getSymbol(iconStyle));
									cell_view.setContentDescription(
											R.id.widget_layout_cell_body_image,
											context.getString(
													context.getResources().getIdentifier(contentDescriptionName, "string", context.getPackageName())
											)
									);
									cell_view.setTextViewText(
											R.id.widget_layout_cell_footer_text_left,
											DataUtil.formatTemperature(context, hour_entry.getMinTemperature())
									);
									/* Hide right side of footer */
									cell_view.setViewVisibility(R.id.widget_layout_cell_footer_separator, View.GONE);
									cell_view.setViewVisibility(R.id.widget_layout_cell_footer_text_right, View.GONE);
								} else {
									// Daily cell i shows widgetLocation.getDaily()[i - 1], so cell 0 is expected to
									// be the current-conditions entry.
									WidgetItem day_entry = widgetLocation.getDaily().get(index + indexOffset - 1);
									// The date-pattern letters give an abbreviated weekday as the
									// visible header and the full weekday name as its content
									// description.
									cell_view.setTextViewText(
											R.id.widget_layout_cell_header_text,
											DateUtil.formatDateString(day_entry.getTime(), "EEE")
									);
									cell_view.setContentDescription(
											R.id.widget_layout_cell_header_text,
											DateUtil.formatDateString(day_entry.getTime(), "EEEE")
									);
									cell_view.setImageViewResource(
											R.id.widget_layout_cell_body_image,
											context.getResources().getIdentifier(day_entry.getSymbol(iconStyle), "drawable", context.getPackageName())
									);
									String contentDescriptionName = DataUtil.symbolToDescription(context, day_entry.getSymbol(iconStyle));
									cell_view.setContentDescription(
											R.id.widget_layout_cell_body_image,
											context.getString(
													context.getResources().getIdentifier(contentDescriptionName, "string", context.getPackageName()))
									);
									cell_view.setTextViewText(
											R.id.widget_layout_cell_footer_text_left,
											DataUtil.formatTemperature(context, day_entry.getMinTemperature())
									);
									cell_view.setTextViewText(
											R.id.widget_layout_cell_footer_text_right,
											DataUtil.formatTemperature(context, day_entry.getMaxTemperature())
									);
									// The footer is described as one phrase built from
									// highLowTemplate, with the min temperature first and the max
									// second.
									cell_view.setContentDescription(
											R.id.widget_layout_cell_footer,
											context.getString(
													StringIds.highLowTemplate,
													DataUtil.formatTemperature(context, day_entry.getMinTemperature()),
													DataUtil.formatTemperature(context, day_entry.getMaxTemperature())
											)
									);
								}

	                            // The recoloring also covers the right-side footer fields, which
	                            // hourly cells hide.
	                            if (theme == 1) {
									cell_view.setTextColor(R.id.widget_layout_cell_header_text, Color.BLACK);
									cell_view.setTextColor(R.id.widget_layout_cell_footer_text_left, Color.BLACK);
									cell_view.setTextColor(R.id.widget_layout_cell_footer_text_right, Color.BLACK);
									cell_view.setTextColor(R.id.widget_layout_cell_footer_separator, Color.BLACK);
								}
							}
							row_view.addView(R.id.widget_layout_row, cell_view);
						} else if (spans != 1) {
							// Fill the rest of the row with empty cells
							row_view.addView(R.id.widget_layout_row, new RemoteViews(context.getPackageName(), R.layout.widget_layout_empty));
						}
					}
					views.addView(R.id.widget_layout_container, row_view);
				}

				Intent intentDetails = new Intent(Intent.ACTION_VIEW);
				intentDetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intentDetails.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				String gpsLoc = "0";

				if (location.equals("GPS")) {
					gpsLoc = "1";
				}

				intentDetails.setData(
					Uri.parse(new StringBuilder()
						.append("rallelix://")
						.append("$")
						.append(id)
						.append("$")
						.append(name)
						.append("$")
						.append(gpsLoc)
						.toString()
					)
				);

				// From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE
				// is added there; using appWidgetId as the request code keeps one PendingIntent
				// per widget.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					views.setOnClickPendingIntent(R.id.widget_layout_container, PendingIntent.getActivity(context, appWidgetId, intentDetails, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
				} else {
					views.setOnClickPendingIntent(R.id.widget_layout_container, PendingIntent.getActivity(context, appWidgetId, intentDetails, PendingIntent.FLAG_UPDATE_CURRENT));
				}
			}

			// These buttons are wired whenever a location is set, even when no grid was drawn;
			// onReceive handles both actions.
			views.setOnClickPendingIntent(
					R.id.widget_layout_header_refresh,
					createUpdatePendingIntent(BUTTON_CLICK_REFRESH, appWidgetId, context, location)
			);

			views.setOnClickPendingIntent(
					R.id.widget_layout_header_config,
					createUpdatePendingIntent(CONFIG_OPEN_CLICKED, appWidgetId, context, location)
			);
		}
		return views;
	}

	/**
	 * Android calls this when the last instance of this provider is removed, so periodic updates
	 * stop once no widget remains.
	 */
	@Override
	public final void onDisabled(Context context) {
        WidgetUpdateScheduler.cancelPeriodicUpdates(context);
    }

	@Override
	public final void onReceive(Context context, Intent intent) {
		// super handles the standard widget broadcasts first. The three custom action checks below
		// compare against distinct strings, so an action matches at most one of them.
		super.onReceive(context, intent);
		String action = intent.getAction();
		if (action != null) {

			if (action.equals(CONFIG_OPEN_CLICKED)) {
				// A missing widget id extra is passed on as INVALID_APPWIDGET_ID.
				int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
				openConfiguration(context, appWidgetId, 0);
			}

			if (action.equals(AUTO_UPDATE)) {
				// AUTO_UPDATE redraws every instance of this provider through onUpdate.
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				ComponentName thisWidget = new ComponentName(context, LegacyWidget.class);
				int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

				if (appWidgetIds != null) {
					onUpdate(context, appWidgetManager, appWidgetIds);
				} else {
					Log.w("WeatherWidget", "onReceive: appWidgetIds is null");
				}

				// Broadcasts flagged from_workmanager skip this step, so runs started by the
				// periodic work don't schedule it again; any other AUTO_UPDATE sender does.
				if (!intent.getBooleanExtra("from_workmanager", false)) {
					WidgetUpdateScheduler.schedulePeriodicUpdates(context);
				}
			}

			if (action.equals(BUTTON_CLICK_REFRESH)) {
				int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
				String location = intent.getStringExtra("location");

				// A refresh broadcast without a location extra is ignored.
				if(location != null) {
					refreshWidget(appWidgetId, context, location);
				}
			}

			// Inside this block the action is never ACTION_APPWIDGET_UPDATE, so the inner test is
			// always true and the method returns. Only ENABLED and UPDATE broadcasts reach the
			// scheduling call below.
			if (
				!action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
				&& !action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
			) {
				boolean resetEveryTime
					= SharedNativePreferences.getMostRecentKey().equalsIgnoreCase("interval");

				if (
					!action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE) || !resetEveryTime
				) {
					return;
				}
			}
			WidgetUpdateScheduler.schedulePeriodicUpdates(context);
		}
	}
}
