/*
 * Backs the forecast screen's expandable list, with groups laid out by position. Group 0 shows the
 * latest observations with search and locate buttons, groups 1 to n show one daily forecast each,
 * and group n+1 shows the last-update time, so there are always n + 2 groups. Children exist only
 * under daily groups; they are the hourly forecasts the constructor assigns to each day by local
 * date. Data set observers are not stored, so list changes are never announced. Group views are
 * inflated fresh on every call, while child rows reuse convertView.
 */
package com.rallelix.android.weather.forecast;

import android.content.Intent;
import android.database.DataSetObserver;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallelix.android.weather.Common;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.location.SelectLocationActivity;
import com.rallelix.android.weather.util.FileLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ExpandableForecastAdapter implements ExpandableListAdapter {
    private static FileLogger.Logger logger = FileLogger.getLogger(ExpandableForecastAdapter.class.getSimpleName());
    
    /**
     * Multiplier for combined ids; ids stay unique only while a group has fewer than 999
     * children. Group 3 gives 3000, and group 3, child 7 gives 3008.
     */
    private static final int MAX_FORECASTS_PER_DAY = 1000;
    
    /**
     * The owning activity, used for inflation, string resources, the locale, opening location
     * search and starting a location fix.
     */
    private ForecastActivity homescreen;
    private ArrayList<DailyForecast> dailyForecastList;
    private ArrayList<HourlyForecast> hourlyForecastList;
    private LayoutInflater inflater;
    /**
     * Positional array: text before the first ':' of index 0 is the update time, 2 the
     * temperature, 9 wind speed, 10 wind direction as an integer, 11 the symbol and 14 an optional
     * summary.
     */
    private String[] latestObservations;
    private SimpleDateFormat dateFormatHourMinute;
    private SimpleDateFormat dateFormatMonthDayHourMinute;
    private SimpleDateFormat dateFormatMonthDay;
    private Locale locale;

    /**
     * Null lists become empty ones so the count and lookup methods never meet null. The three date
     * formats take their patterns from string resources and their locale from the activity's
     * configuration.
     */
    public ExpandableForecastAdapter(ForecastActivity homescreen, long timeStamp, String[] latestObservations,
            ArrayList<DailyForecast> dailyForecastList, ArrayList<HourlyForecast> hourlyForecastList) {
        this.homescreen = homescreen;
        this.latestObservations = latestObservations;
        this.dailyForecastList = (dailyForecastList == null) ? new ArrayList<DailyForecast>() : dailyForecastList;
        this.hourlyForecastList = (hourlyForecastList == null) ? new ArrayList<HourlyForecast>() : hourlyForecastList;
        this.inflater = LayoutInflater.from(homescreen);
        // Needs both lists already set. It appends to each day's own hourly list, so passing the
        // same DailyForecast objects to a second adapter would add the hours again.
        assignHourlyForecasts();        

        locale = homescreen.getResources().getConfiguration().locale;        
        dateFormatHourMinute = new SimpleDateFormat(homescreen.getString(R.string.dateFormatHourMinute), locale);
        dateFormatMonthDayHourMinute = new SimpleDateFormat(homescreen.getString(R.string.dateFormatMonthDayHourMinute), locale);
        dateFormatMonthDay = new SimpleDateFormat(homescreen.getString(R.string.dateFormatMonthDay), locale);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public int getGroupCount() {
        // Adds the header at 0 and the footer at size + 1; with 5 days the count is 7 and the
        // footer is group 6.
        return dailyForecastList.size() + 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The header and footer have no children; group g maps to day g - 1, so group 1 is the
        // first day.
        int count;
        if (groupPosition == 0) {
            count = 0;
        }
        else if (groupPosition > dailyForecastList.size()) {
            count = 0;
        }
        else {
            DailyForecast df = dailyForecastList.get(groupPosition - 1);
            count = df.getHourlyForecastList().size();
        }
        
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The header yields the raw observations array; the footer position yields null.
        Object group = null;
        if (groupPosition == 0) {
            group = latestObservations;
        }
        else if (groupPosition <= dailyForecastList.size()) {
            group = dailyForecastList.get(groupPosition - 1);
        }
        return group;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object child = null;
        // Group 0 yields null, and so does a position past a day's last hour.
        if (groupPosition > 0) {
            DailyForecast df = dailyForecastList.get(groupPosition - 1);
            HourlyForecast hf = df.getHourlyForecast(childPosition);
            child = hf;
        }
        return child;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only positions within their group; getCombinedChildId makes them unique
        // across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v;
        // The footer is tested first against the day count, so with an empty daily list group 1 is
        // the footer.
        if (groupPosition == dailyForecastList.size() + 1) {
            v = inflater.inflate(R.layout.lastupdaterow, parent, false);
            // split returns an empty array when element 0 holds only colons, which the length
            // check guards against.
            String[] latestObservationsTime = latestObservations[0].split(":");
            if (latestObservationsTime.length > 0) {
                Date latestUpdateDate = Common.parseDate(latestObservationsTime[0]);
                TextView latestUpdateTV = (TextView) v.findViewById(R.id.latestupdate_time);
                String latestUpdateDateString = dateFormatMonthDayHourMinute.format(latestUpdateDate);
                latestUpdateDateString = Common.fixBrokenLocaleM(latestUpdateDate, latestUpdateDateString);
                latestUpdateTV.setText(homescreen.getString(R.string.last_update) + ": " + latestUpdateDateString);
            }            
        }

        else if (groupPosition == 0) {
            v = inflater.inflate(R.layout.homescreen_listrow, parent, false);

            ViewGroup vg = (ViewGroup) v;
            
            ImageButton searchButton = (ImageButton) vg.findViewById(R.id.homescreen_search);
            if (searchButton != null) {
                searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(homescreen, SelectLocationActivity.class);
                        // The chosen location comes back through the activity's onActivityResult
                        // under this request code.
                        homescreen.startActivityForResult(intent, 5);
                    }
                });
            }
            
            ImageButton findLocButton = (ImageButton) vg.findViewById(R.id.homescreen_locate);
            if (findLocButton != null) {
                findLocButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homescreen.startLocationFix();
                    }
                });
            }
            
            // Current observation image
            ImageView symbol = (ImageView) vg.findViewById(R.id.homescreen_current_symbol);
            // A negative id means the symbol has no image, and the view keeps its layout default.
            int resID = Common.getResIdForSymbol(latestObservations[11]);
            if (resID >= 0) {
                symbol.setImageResource(resID);
            }
            
            // Temperature
            TextView temperature = (TextView) vg.findViewById(R.id.homescreen_current_temp);
            temperature.setText(Common.getTemperatureString(homescreen, latestObservations[2]));
            temperature.setTextColor(Common.getTemperatureColor(latestObservations[2]));
            
            // Textual summary 
            if (latestObservations.length >= 15) {
                TextView summary = (TextView) vg.findViewById(R.id.homescreen_summary);
                summary.setText(latestObservations[14]);            
            }
            
            // Wind direction; left unset when the value is not a number
            try {
                ImageView windDirection = (ImageView) vg.findViewById(R.id.homescreen_current_winddir);
                resID = Common.getResIdForWindDirection(Integer.parseInt(latestObservations[10]));
                windDirection.setImageResource(resID);
            }
            catch (NumberFormatException e) {
            }
            
            // Wind speed
            if (latestObservations[9].length() > 0) {
                String windSpeedString = latestObservations[9] + " " + Common.getSpeedUnit(homescreen);
                TextView windSpeedField = (TextView) vg.findViewById(R.id.homescreen_current_windspeed);
                windSpeedField.setText(windSpeedString);
            }
        }
        else {
            v = inflater.inflate(R.layout.dailyforecastrow, parent, false);

            DailyForecast df = dailyForecastList.get(groupPosition - 1);

            // expander
            ImageView expanderIV = (ImageView) v.findViewById(R.id.dailyforecastrow_expander);
            // Only collapsed days that have hours show the right arrow; days with no hours, or an
            // expanded day, hide it.
            if (df.getHourlyForecastList().size() == 0) {
                expanderIV.setVisibility(ImageView.INVISIBLE);
            }
            else if (isExpanded) {
                expanderIV.setVisibility(ImageView.INVISIBLE);
            }
            else {
                expanderIV.setVisibility(ImageView.VISIBLE);
                expanderIV.setImageResource(R.drawable.arrowright);
            }

            // day
            TextView dayTV = (TextView) v.findViewById(R.id.dailyforecastrow_day);
            String dayName;
            // The first two days are labelled today and tomorrow by position, not by comparing
            // dates. Later days use Date.getDay (0 for Sunday to 6 for Saturday), which
            // Common.getDayCode maps to a string resource.
            switch (groupPosition) {
                case 1:
                    dayName = homescreen.getString(R.string.short_day_today);
                    break;
                case 2:
                    dayName = homescreen.getString(R.string.short_day_tomorrow);
                    break;
                default:
                    dayName = homescreen.getString(Common.getDayCode(df.getLocal().getDay()));
                    break;
            }
            dayTV.setText(dayName);

            // date
            TextView dateTV = (TextView) v.findViewById(R.id.dailyforecastrow_date);
            Date dayDate = df.getLocal();
            String dayString = dateFormatMonthDay.format(dayDate);
            dayString = Common.fixBrokenLocaleM(dayDate, dayString);
            dateTV.setText(dayString);
            
            // symbol
            ImageView imgV = (ImageView) v.findViewById(R.id.dailyforecastrow_symbol);
            int resID = Common.getResIdForSymbol(df.getSymbol());
            if (resID >= 0) {
                imgV.setImageResource(resID);
            }

            // max temperature
            TextView maxTV = (TextView) v.findViewById(R.id.dailyforecastrow_maxtemp);
            maxTV.setText(Common.getTemperatureString(homescreen, df.getMaxTemperature()));
            // The colour is taken from the integer rendered as text, the same form the
            // observations header passes.
            maxTV.setTextColor(Common.getTemperatureColor(Integer.toString(df.getMaxTemperature())));

            // min temperature
            TextView minTV = (TextView) v.findViewById(R.id.dailyforecastrow_mintemp);
            minTV.setText(Common.getTemperatureString(homescreen, df.getMinTemperature()));
            
            //wind direction
            ImageView windDV = (ImageView) v.findViewById(R.id.dailyforecastrow_windd);
            resID = Common.getResIdForWindDirection(df.getWindDirection());
            windDV.setImageResource(resID);

            //wind speed
            TextView windSpeedTV = (TextView) v.findViewById(R.id.dailyforecastrow_winds);
            windSpeedTV.setText(Integer.toString(df.getWindSpeed()) + " " + Common.getSpeedUnit(homescreen));

            //summary
            TextView summaryTV = (TextView) v.findViewById(R.id.dailyforecastrow_summary);
            summaryTV.setText(df.getSummary());
        }

        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        // hf is null for a position past the day's hours; the row's fields are then left as
        // inflated or recycled.
        HourlyForecast hf = (HourlyForecast) getChild(groupPosition, childPosition);

        View v;
        if (convertView != null) {
            v = convertView;
        }
        else {
            v = inflater.inflate(R.layout.hourlyforecastrow, parent, false);
        }

        if (hf != null) {
            TextView timeTV = (TextView) v.findViewById(R.id.hourlyforecastrow_time);
            timeTV.setText(dateFormatHourMinute.format(hf.getLocal()));
            
            ImageView imgV = (ImageView) v.findViewById(R.id.hourlyforecastrow_symbol);
            int resID = Common.getResIdForSymbol(hf.getSymbol());
            if (resID >= 0) {
                imgV.setImageResource(resID);
            }
            
            TextView tempTV = (TextView) v.findViewById(R.id.hourlyforecastrow_temperature);
            tempTV.setText(Common.getTemperatureString(homescreen, hf.getTemperature()));
            tempTV.setTextColor(Common.getTemperatureColor(String.valueOf(hf.getTemperature())));

            ImageView windDV = (ImageView) v.findViewById(R.id.hourlyforecastrow_windd);
            resID = Common.getResIdForWindDirection(hf.getWindDirection());
            windDV.setImageResource(resID);
            
            TextView windSpeedTV = (TextView) v.findViewById(R.id.hourlyforecastrow_winds);
            windSpeedTV.setText(Integer.toString(hf.getWindSpeed()) + " " + Common.getSpeedUnit(homescreen));
            
            TextView summaryTV = (TextView) v.findViewById(R.id.hourlyforecastrow_summary);
            summaryTV.setText(hf.getSummary());
            
            TextView humidityTV = (TextView) v.findViewById(R.id.hourlyforecastrow_humidity);
            // Html.fromHtml renders the <b> tags as bold. Double.toString always includes a
            // decimal part, so a humidity of 80 shows as "80.0%".
            humidityTV.setText(Html.fromHtml(homescreen.getString(R.string.humidity) + ": <b>" + Double.toString(hf.getRelativeHumidity()) + "%</b>"));
            
            TextView rainpTV = (TextView) v.findViewById(R.id.hourlyforecastrow_rainp);
            // The (int) cast drops any fraction, so 37.8 shows as 37%.
            rainpTV.setText(Html.fromHtml(homescreen.getString(R.string.rain_probability) + ": <b>" + Integer.toString((int)hf.getRainP()) + "%</b>"));             
        }

        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows cannot be selected, and areAllItemsEnabled likewise reports false.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Never empty, since the header and footer groups are always counted.
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // Adding 1 keeps child 0 apart from its own group id: group 3 is 3000, while its child 0
        // is 3001.
        return (long) MAX_FORECASTS_PER_DAY * groupId + childId + 1;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return (long) MAX_FORECASTS_PER_DAY * groupId;
    }
    
    /**
     * Gives every day the full hourly list, and each day keeps only entries on its own local date,
     * so an hour matching no day is dropped.
     */
    private void assignHourlyForecasts() {
        for (int i = 0; i < dailyForecastList.size(); i++) {
            DailyForecast df = dailyForecastList.get(i);
            df.addHourlyForecasts(hourlyForecastList);
        }
    }
    
    private void setDataTextField(ViewGroup parent, int fieldId, int prefixTextId, int postfixTextId, String value) {
        TextView fieldView = (TextView) parent.findViewById(fieldId);
        if (value.length() == 0) {
            parent.removeView(fieldView);
        }
        else {
            String prefixText = homescreen.getString(prefixTextId);
            String s;
            if (postfixTextId < 0) {
                s = "";
            }
            else {
                s = homescreen.getString(postfixTextId);
            }
            fieldView.setText(prefixText + " " + value + " " + s);           
        }
    }
}
