/*
 * Shows a meteogram for the configured location. Cached observation, daily and hourly forecast
 * files are read, and the hourly list is thinned to entries at least three hours apart. A vertical
 * layout is then rebuilt from that list: header rows for day, hour and weather icon, a chart of
 * scaled precipitation and shifted temperature, and a bottom row of wind speed and direction. When
 * nothing can be loaded or an update is due, it starts UpdateForecastDataService, and a receiver
 * registered between onResume and onPause listens for the forecast update broadcast. A layout
 * state kept in the base class (1 no configuration, 2 no data, 3 meteogram, 4 fetching) stops
 * showLayout from re-inflating a layout that is already on screen.
 */
package com.rallelix.android.weather.meteogram;

import a.a.a.i;
import a.a.b_2;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallelix.android.weather.AnalyticsManager;
import com.rallelix.android.weather.BaseActivity;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.ForecastUtils;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.ResourceUtils;
import com.rallelix.android.weather.forecast.HourlyForecast;
import com.rallelix.android.weather.forecast.Observation;
import com.rallelix.android.weather.logging.Logger;
import com.rallelix.android.weather.logging.LoggerFactory;
import com.rallelix.android.weather.preference.LocationPreferences;
import com.rallelix.android.weather.preference.PreferenceStore;
import com.rallelix.android.weather.service.UpdateForecastDataService;
import com.rallelix.android.weather.view.MeteogramRulerView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class MeteogramActivity extends BaseActivity {
    static Logger log = LoggerFactory.getLogger(MeteogramActivity.class.getSimpleName());
    private String[] chartTypes;
    /**
     * Daily forecasts read from the cached file, with the latest observations merged in by
     * thinHourlyForecasts.
     */
    private ArrayList dailyForecasts;
    /**
     * Hourly forecasts after thinning; the header, chart and wind rows are each built with one
     * column per entry of this list, so their columns line up.
     */
    private ArrayList hourlyForecasts;
    /**
     * Holds the value from ForecastUtils.getTemperatureColor(), set in showLayout before
     * createChartRenderer reads it for the temperature series.
     */
    private int pointSize;
    private View headerLayout;
    private View precipitationRow;
    private b_2 chartView;
    private a.a.b.c chartData;
    private a.a.c.d chartRenderer;
    private Observation latestObservations;
    /**
     * Set in onCreate from 40 dp, 10 dp and 4 dp converted to pixels; at a 2.0 display density
     * they are 80, 20 and 8.
     */
    private int iconSize;
    private int margin;
    private float density;
    private LinearLayout rootLayout;
    private SimpleDateFormat hourFormat;
    private SimpleDateFormat dayFormat;
    private MeteogramRulerView temperatureRuler;
    private MeteogramRulerView precipitationRuler;
    private ForecastUpdateReceiver updateReceiver;

    public MeteogramActivity()
    {
        // Passed unchanged to a.a.a_2.a in showLayout together with the chart data and renderer.
        chartTypes = (new String[] {
                "Bar", "Line"
        });
        dailyForecasts = new ArrayList();
        hourlyForecasts = new ArrayList();
        updateReceiver = new ForecastUpdateReceiver(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        screenId = 3;
        Locale currentLocale = getResources().getConfiguration().locale;
        hourFormat = new SimpleDateFormat(getString(R.string.dateFormatHourMinute), currentLocale);
        dayFormat = new SimpleDateFormat(getString(R.string.dateFormatMonthDay), currentLocale);
        final  Resources res = getResources();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these sizes scale with screen density.
        iconSize = (int) TypedValue.applyDimension(1, 40F, res.getDisplayMetrics());
        margin = (int) TypedValue.applyDimension(1, 10F, res.getDisplayMetrics());
        density = TypedValue.applyDimension(1, 4F, res.getDisplayMetrics());
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Configuration is refreshed first because refreshIfNeeded does nothing unless the
        // configured flag is set.
        updateConfiguration();
        refreshViews();
        // True only when configured and the cache could not be read, in which case the fetching
        // screen stays up while the service runs.
        if(refreshIfNeeded())
        {
            setContentView(R.layout.fragment_fetching);
            setLayoutState(4);
        } else
        {
            // Data was loaded or the location is not configured; showLayout picks the meteogram or
            // the no-configuration screen, and the 4 only matters when hourlyForecasts is null.
            showLayout(4);
            // An update that is due takes precedence over rereading the cache.
            if(ForecastUtils.shouldUpdate(this))
            {
                startForecastService();
            } else
            // reload the cached files when the last load is older than 90 minutes
            if(lastUpdateTime != -1L && System.currentTimeMillis() - lastUpdateTime > 0x5265c0L)
            {
                // A lastUpdateTime of -1 skips the reload; a read failure is swallowed, leaving
                // the layout drawn above in place.
                try
                {
                    loadCachedData();
                    // Called again so the rows are rebuilt from the lists just reread.
                    showLayout(4);
                }
                catch(IOException e) { }
            }
        }
        AnalyticsManager.getInstance().getTracker().trackEvent("Meteogram", "onStart", LocationPreferences.getLocationLabel(), 0);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refreshViews();
        IntentFilter updateFilter = new IntentFilter("com.rallelix.weather.android.service.FORECAST_UPDATE");
        registerReceiver(updateReceiver, updateFilter);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Unregisters the receiver registered in onResume; the two calls must stay paired, since
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(updateReceiver);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
    }

    @Override
    protected void onDataReady()
    {
        // Without configuration the settings are reread first; a configured activity fetches fresh
        // data instead.
        if(!configured)
            updateConfiguration();
        else
            startForecastService();
    }

    @Override
    protected void onRefreshRequested()
    {
        startForecastService();
    }

    @Override
    protected void onMeasureUnitChanged()
    {
        // A fetch starts only when the stored "measure" preference differs from measureUnit,
        // ignoring case; an equal value keeps the current data.
        String savedUnit = (String)PreferenceStore.getInstance(this).get("measure");
        if(!measureUnit.equalsIgnoreCase(savedUnit))
            startForecastService();
    }

    @Override
    protected void onConfigChecked()
    {
        if(configured)
            startForecastService();
    }

    final boolean loadCachedData()
        throws IOException
    {
        // Each read runs only when the previous one returned non-null. A null result returns false
        // without touching lastUpdateTime, though fields already assigned keep their new values,
        // including a null dailyForecasts. An IOException propagates to the caller.
        boolean success = false;
        latestObservations = ForecastUtils.readObservations(getFilesDir(), "latest_observations.txt");
        if(latestObservations != null)
        {
            dailyForecasts = ForecastUtils.readDailyForecasts(RallelixWeatherApplication.getInstance().getFilesDir(), "daily_forecast.txt");
            if(dailyForecasts != null)
            {
                hourlyForecasts = ForecastUtils.readHourlyForecasts(RallelixWeatherApplication.getInstance(), "hourly_forecast.txt");
                // Thinning also merges the observations into dailyForecasts, so it needs
                // latestObservations read above.
                thinHourlyForecasts();
                refreshViews();
                // Load time checked by onStart's 90 minute reload condition.
                lastUpdateTime = System.currentTimeMillis();
                success = true;
            }
        }
        return success;
    }

    // Keeps only hourly entries that are at least three hours apart
    private void thinHourlyForecasts()
    {
        // The merge lives here, so every successful load updates the daily list as well as the
        // hourly one.
        dailyForecasts = ForecastUtils.mergeObservations(latestObservations, dailyForecasts);
        ArrayList thinList = new ArrayList();
        // previousTime starts at 0, so the first entry is always kept, and gaps are measured from
        // the last kept entry: entries at 00:00, 02:00, 04:00, 06:00 and 08:00 keep 00:00, 04:00
        // and 08:00.
        long previousTime = 0L;
        Iterator listIter = hourlyForecasts.iterator();
        do
        {
            if(!listIter.hasNext())
                break;
            HourlyForecast hf = (HourlyForecast)listIter.next();
            if(hf.getDate().getTime() - previousTime >= 0xa4cb80L)
            {
                previousTime = hf.getDate().getTime();
                thinList.add(hf);
            }
        } while(true);
        hourlyForecasts = thinList;
    }

    final void showLayout(int errorType)
    {
        // errorType is consulted only when configured and hourlyForecasts is null.
        if(!configured)
        {
            if(getLayoutState() != 1)
            {
                setContentView(R.layout.fragment_noconf);
                setLayoutState(1);
            }
        } else
        if(hourlyForecasts != null)
        {
            // The layout is inflated and the rulers looked up only when switching into state 3;
            // later calls reuse them and only rebuild the rows.
            if(getLayoutState() != 3)
            {
                setContentView(R.layout.activity_meteogram);
                setLayoutState(3);
                precipitationRuler = (MeteogramRulerView)findViewById(R.id.precipitation_ruler);
                temperatureRuler = (MeteogramRulerView)findViewById(R.id.temperature_ruler);
            }
            MeteogramScale meteogramData = new MeteogramScale(this, hourlyForecasts);
            precipitationRuler.setScale(meteogramData, getResources().getColor(R.color.abs__holo_blue_light));
            // Must be set before createChartRenderer, which reads pointSize for the temperature
            // series.
            pointSize = ForecastUtils.getTemperatureColor();
            temperatureRuler.setScale(meteogramData, pointSize);
            chartData = buildChartData(meteogramData);
            chartRenderer = createChartRenderer();
            configureChart();
            rootLayout = (LinearLayout)findViewById(R.id.layout_root);
            // Old rows are removed first so repeated calls don't stack duplicate header, chart and
            // wind rows.
            rootLayout.removeAllViews();
            headerLayout = createHeaderLayout();
            rootLayout.addView(headerLayout);
            chartView = a.a.a_2.a(this, chartData, chartRenderer, chartTypes);
            chartRenderer.d(100);
            // Width MATCH_PARENT and height 0 with weight 1, so the chart takes the height left
            // after the header and wind rows.
            chartView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, 0, 1.0F));
            rootLayout.addView(chartView);
            precipitationRow = createPrecipitationRow();
            rootLayout.addView(precipitationRow);
        } else
        if(errorType == 2)
        {
            setContentView(R.layout.fragment_nodata);
            setLayoutState(2);
        } else
        if(errorType == 4)
        {
            setContentView(R.layout.fragment_fetching);
            setLayoutState(4);
        } else
        {
            log.error("Unidentified error layout!");
        }
    }

    // Returns true when the cached data could not be loaded and an update was started
    private boolean refreshIfNeeded()
    {
        // Stays false when not configured, so onStart falls through to showLayout.
        boolean refreshing = false;
        if(configured)
            try
            {
                // Both a false result and an IOException start a fetch.
                if(!loadCachedData())
                {
                    startForecastService();
                    refreshing = true;
                }
            }
            catch(IOException e)
            {
                startForecastService();
                refreshing = true;
            }
        return refreshing;
    }

    private void startForecastService()
    {
        // If startService returns null no matching service was found, so the progress indicator is
        // hidden again right away.
        showProgress();
        Intent intent = new Intent(this, UpdateForecastDataService.class);
        intent.putExtra("location", LocationPreferences.getLocation());
        ComponentName result = startService(intent);
        if(result == null)
            hideProgress();
    }

    private LinearLayout createHeaderLayout()
    {
        LinearLayout headerLayout = new LinearLayout(this);
        headerLayout.setOrientation(1);
        // Day and hour rows are half an icon tall and share one LayoutParams; the icon row is a
        // full icon tall, and all three get the same side margins.
        android.widget.LinearLayout.LayoutParams dayLp = new android.widget.LinearLayout.LayoutParams(-1, iconSize / 2);
        dayLp.setMargins(margin, 0, margin, 0);
        android.widget.LinearLayout.LayoutParams iconLp = new android.widget.LinearLayout.LayoutParams(-1, iconSize);
        iconLp.setMargins(margin, 0, margin, 0);
        headerLayout.addView(createDayRow(), dayLp);
        headerLayout.addView(createHourRow(), dayLp);
        headerLayout.addView(createIconRow(), iconLp);
        return headerLayout;
    }

    private View createDayRow()
    {
        LinearLayout dayRow = new LinearLayout(this);
        dayRow.setOrientation(0);
        android.widget.LinearLayout.LayoutParams dayCellLp = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize / 2);
        android.widget.LinearLayout.LayoutParams dayRowLp = new android.widget.LinearLayout.LayoutParams(iconSize * 3, iconSize / 2);
        // count is incremented before the day check, so when a new day appears it equals the
        // previous day's entry count. A label three cells wide is added as count reaches 3, plus
        // one empty cell per later entry, so a day with 5 entries fills 5 cells, matching the hour
        // row. The very first entry only sets day and resets count, adding no cell.
        int count = 0;
        String day = "";
        for(Iterator fcastIter = hourlyForecasts.iterator(); fcastIter.hasNext();)
        {
            HourlyForecast hf = (HourlyForecast)fcastIter.next();
            count++;
            if(count == 3)
            {
                TextView dayView = new TextView(this);
                dayView.setText(day);
                dayRow.addView(dayView, dayRowLp);
            } else
            if(count > 3)
            {
                TextView emptyDayCellView = new TextView(this);
                dayRow.addView(emptyDayCellView, dayCellLp);
            }
            // The key combines the localized day name from Date.getDay() with the month-day
            // format; any change in this string marks a new day.
            String nextDay = new StringBuilder(String.valueOf(getString(ResourceUtils.getDayNameResource(hf.getDate().getDay())))).append(" ").append(dayFormat.format(hf.getDate())).toString();
            if(!day.equals(nextDay))
            {
                // a day with too few entries for its label gets empty cells instead
                if(!TextUtils.isEmpty(day) && count < 3)
                    for(int i = 0; i < count; i++)
                    {
                        TextView emptyDayCellView = new TextView(this);
                        dayRow.addView(emptyDayCellView, dayCellLp);
                    }
                day = nextDay;
                count = 0;
            }
        }
        return dayRow;
    }

    private View createHourRow()
    {
        LinearLayout hourRow = new LinearLayout(this);
        hourRow.setOrientation(0);
        // Each cell is iconSize wide, the same as icon and wind cells, which keeps the columns
        // aligned.
        android.widget.LinearLayout.LayoutParams hourCellLp = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize / 2);
        for(Iterator fcastIter = hourlyForecasts.iterator(); fcastIter.hasNext();)
        {
            HourlyForecast hf = (HourlyForecast)fcastIter.next();
            TextView hourCell = new TextView(this);
            hourCell.setText(hourFormat.format(hf.getDate()));
            hourRow.addView(hourCell, hourCellLp);
        }

        return hourRow;
    }

    private View createIconRow()
    {
        LinearLayout iconRow = new LinearLayout(this);
        iconRow.setOrientation(0);
        android.widget.LinearLayout.LayoutParams iconCellLp = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize);
        for(Iterator fcastIter = hourlyForecasts.iterator(); fcastIter.hasNext();)
        {
            HourlyForecast hf = (HourlyForecast)fcastIter.next();
            // The icon is chosen from the forecast symbol through ResourceUtils.
            int iconResId = ResourceUtils.getIconResource(hf.getSymbol());
            ImageView iconView = new ImageView(this);
            iconView.setImageResource(iconResId);
            iconRow.addView(iconView, iconCellLp);
        }

        return iconRow;
    }

    private LinearLayout createPrecipitationRow()
    {
        LinearLayout precipRow = new LinearLayout(this);
        android.widget.LinearLayout.LayoutParams rowParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        // The left margin is one and a half margins and the right is margin minus half, using
        // integer division: a margin of 15 gives 22 and 8.
        rowParams.setMargins(margin + margin / 2, 0, margin - margin / 2, 0);
        precipRow.setLayoutParams(rowParams);
        precipRow.setOrientation(0);
        for(Iterator fcastIter = hourlyForecasts.iterator(); fcastIter.hasNext();)
        {
            HourlyForecast hf = (HourlyForecast)fcastIter.next();
            // Each cell shows the wind speed with a wind-direction icon to its left, in 11 sp text
            // (unit 2 is COMPLEX_UNIT_SP).
            int iconResId = ResourceUtils.getIconResource(hf.getWindDirection());
            TextView precipView = new TextView(this);
            precipView.setText(Integer.toString(hf.getWindSpeed()));
            precipView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
            precipView.setTextSize(2, 11F);
            android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize / 2);
            precipView.setLayoutParams(layoutparams);
            precipRow.addView(precipView);
        }

        return precipRow;
    }

    private void configureChart()
    {
        chartRenderer.a(false);
        // Values derive from margin and iconSize; at 1.0 density (margin 10, iconSize 40) the
        // array is {10, -10, 0, 30}.
        chartRenderer.a(new int[] {
                margin, margin - iconSize / 2, 0, margin + iconSize / 2
        });
        // Half of the 4 dp value, e.g. 4 px at a 2.0 display density.
        chartRenderer.b(density / 2F);
        chartRenderer.h(false);
        chartRenderer.a(false, false);
        chartRenderer.g(false);
        chartRenderer.i(false);
        chartRenderer.f(false);
        chartRenderer.j(false);
        chartRenderer.b(false);
        chartRenderer.e(true);
        chartRenderer.k(true);
        // One more than the entry count, since buildChartData places entries at x values 1 to
        // size.
        chartRenderer.p(hourlyForecasts.size() + 1);
        chartRenderer.r(10);
        chartRenderer.a(0.0D);
        chartRenderer.e(0.5D);
        chartRenderer.b(getResources().getColor(R.color.darkergrey));
        chartRenderer.c(getResources().getColor(R.color.darkergrey));
    }

    private a.a.b.c buildChartData(MeteogramScale meteogramData)
    {
        a.a.b.c chartData = new a.a.b.c();
        // Temperatures are raised by the offset and precipitation is multiplied by the scale, both
        // from the same MeteogramScale the rulers were given; with an offset of 10, a temperature
        // of -3 is plotted at 7.
        int shift = meteogramData.getTemperatureOffset();
        double scale = meteogramData.getPrecipitationScale();
        a.a.b.d rain = new a.a.b.d("Rain");
        // Entry i-1 is placed at x value i, so three entries land at 1, 2 and 3.
        for(int i = 1; i < hourlyForecasts.size() + 1; i++)
            rain.a(i, ((HourlyForecast)hourlyForecasts.get(i - 1)).getPrecipitation() * scale);

        a.a.b.d temperatureLine = new a.a.b.d("Temperature");
        for(int i = 1; i < hourlyForecasts.size() + 1; i++)
            temperatureLine.a(i, ((HourlyForecast)hourlyForecasts.get(i - 1)).getTemperature() + shift);

        chartData.a(rain);
        chartData.a(temperatureLine);
        return chartData;
    }

    private a.a.c.d createChartRenderer()
    {
        a.a.c.d chartRenderer = new a.a.c.d();
        chartRenderer.g(false);
        chartRenderer.b(false, false);
        // Renderers are added rain first and temperature second, the same order as the series in
        // buildChartData.
        a.a.c.f rainRenderer = new a.a.c.f();
        rainRenderer.a(getResources().getColor(R.color.abs__holo_blue_light));
        rainRenderer.a(i.CIRCLE);
        rainRenderer.a(true);
        rainRenderer.b(-1);
        rainRenderer.b(true);
        chartRenderer.a(rainRenderer);
        a.a.c.f temperatureRenderer = new a.a.c.f();
        // pointSize has already been set by showLayout when this runs.
        temperatureRenderer.a(pointSize);
        temperatureRenderer.a(density);
        temperatureRenderer.a(i.CIRCLE);
        temperatureRenderer.a(false);
        temperatureRenderer.b(true);
        chartRenderer.a(temperatureRenderer);
        return chartRenderer;
    }
}
