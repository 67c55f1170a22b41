/*
 * Shows today's forecast in a RecyclerView: position 0 is a header built from the latest
 * observations, and every later position is one hourly forecast row. Both holder kinds read the
 * same ForecastData list kept in mData by the base adapter. The header takes the
 * LatestObservations of the first entry, and each item takes the HourlyForecast of its own entry.
 * Times use five SimpleDateFormat instances built once in the constructor. Each bind picks among
 * them by the device's 24-hour setting, while MeasureUnitHelper and WeatherSymbols supply the
 * text, colors and drawables.
 */
package com.rallelix.android.weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.WeatherSymbols;
import com.rallelix.android.weather.data.persistence.ForecastData;
import com.rallelix.android.weather.data.persistence.HourlyForecast;
import com.rallelix.android.weather.data.persistence.LatestObservations;
import com.rallelix.android.weather.util.MeasureUnitHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class ForecastTodayListAdapter extends AbstractListAdapter<ForecastData, RecyclerView.ViewHolder> {

    private static final String TAG = ForecastTodayListAdapter.class.getSimpleName();
    /**
     * View types returned by getItemViewType; that method also compares the position against
     * TYPE_HEADER, so its value 0 doubles as the header's position.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * Hour formats shared by both holders; the 12-hour variants are used whenever the device is
     * not set to 24-hour time.
     */
    private SimpleDateFormat dateFormatHourMinute;
    private SimpleDateFormat dateFormatHour12Hour;
    private SimpleDateFormat dateFormatHourMinute12Hour;

    /**
     * Month-and-day formats, used only for the header's observed-at line.
     */
    private SimpleDateFormat dateFormatMonthDayHourMinute;
    private SimpleDateFormat dateFormatMonthDayHourMinute12Hour;

    public ForecastTodayListAdapter(final Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        // Read once from the context's current configuration; every format built below keeps this
        // locale for the adapter's lifetime.
        Locale locale = mContext.getResources().getConfiguration().locale;

        // Each pattern is read from a string resource rather than written in code, so it follows
        // the app's resource qualifiers.
        dateFormatHourMinute = new SimpleDateFormat(mContext.getString(R.string.dateFormatHourMinute),
                locale);

        dateFormatHour12Hour = new SimpleDateFormat(mContext.getString(R.string.dateFormatHour12Hour),
                locale);

        dateFormatHourMinute12Hour = new SimpleDateFormat(mContext.getString(R.string.dateFormatHourMinute12Hour),
                locale);

        dateFormatMonthDayHourMinute = new SimpleDateFormat(mContext.getString(R.string.dateFormatMonthDayHourMinute),
                locale);

        dateFormatMonthDayHourMinute12Hour = new SimpleDateFormat(mContext.getString(R.string.dateFormatMonthDayHourMinute12Hour),
                locale);
    }

    /**
     * Position 0 maps to the header and any other position to an hourly row, e.g. position 3 gives
     * TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        // 1st position is header
        return position == TYPE_HEADER ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup,
                                                      final int viewType) {
        // Inflates the hourly row or the header layout by view type; any other type would yield
        // null, but getItemViewType only returns these two.
        return viewType == TYPE_ITEM ? new ItemViewHolder(mInflater.inflate(R.layout.item_hourlyforecast_list,
                        viewGroup, false)) :
                viewType == TYPE_HEADER ? new HeaderViewHolder(mInflater.inflate(R.layout.header_forecast_list_today,
                                viewGroup, false)) :
                        null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class; the header sits at position 0 and binds the first
        // entry, so that entry supplies the observations and its hourly forecast is not shown as a
        // row.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(mData.get(position));
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(mData.get(position));
        }
    }

    /**
     * One hourly forecast row; its views are looked up once here and reused on every rebind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTextTime;
        private final ImageView mImageWeatherSymbol;
        private final TextView mTextTemp;
        private final TextView mTextPcpn;
        private final ImageView mImageWindDirection;
        private final TextView mTextWindSpeed;
        private final TextView mTextFeelsLike;
        private final TextView mTextHumi;

        public ItemViewHolder(final View v) {
            super(v);
            this.mTextTime = (TextView) v.findViewById(R.id.forecast_list_item_time);
            this.mImageWeatherSymbol = (ImageView) v.findViewById(R.id.forecast_list_item_weather_symbol);
            this.mTextTemp = (TextView) v.findViewById(R.id.forecast_list_item_temp);
            this.mTextPcpn = (TextView) v.findViewById(R.id.forecast_list_item_pcpn);
            this.mImageWindDirection = (ImageView) v.findViewById(R.id.forecast_list_item_wind_symbol);
            this.mTextWindSpeed = (TextView) v.findViewById(R.id.forecast_list_item_wind_speed);
            this.mTextFeelsLike = (TextView) v.findViewById(R.id.forecast_list_item_feels_like);
            this.mTextHumi = (TextView) v.findViewById(R.id.forecast_list_item_humidity);
        }

        /**
         * Fills every view of the row from the entry's HourlyForecast, so a recycled row gets new
         * values for time, icon, temperatures, rain chance, wind and humidity.
         */
        public void bind(final ForecastData forecastData) {

            HourlyForecast hourlyForecast = forecastData.getHourlyForecast();

            // On 24-hour devices the time always shows hours and minutes.
            if (DateFormat.is24HourFormat(mContext)) {
                mTextTime.setText(dateFormatHourMinute.format(hourlyForecast.getLocal()));
            } else {
                // The calendar and the formats both use the default time zone, so the minute and
                // hour read here match what is printed.
                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(hourlyForecast.getLocal());
                // In 12-hour time a non-zero minute shows hours and minutes, and a whole hour
                // shows the hour alone, padded with two spaces when Calendar.HOUR is 1 to 9. E.g.
                // 15:00 gives HOUR 3 and is padded, 22:00 gives HOUR 10 and is not, and noon or
                // midnight give HOUR 0 and are not padded.
                if (cal.get(Calendar.MINUTE) != 0) {
                    mTextTime.setText(dateFormatHourMinute12Hour.format(hourlyForecast.getLocal()));
                } else if (cal.get(Calendar.HOUR) != 0 && cal.get(Calendar.HOUR) < 10) {
                    mTextTime.setText("  " + dateFormatHour12Hour.format(hourlyForecast.getLocal()));
                } else {
                    mTextTime.setText(dateFormatHour12Hour.format(hourlyForecast.getLocal()));
                }
            }

            // A negative id means no drawable for the symbol. Only in that case is
            // setImageResource skipped and the image cleared.
            int listWeatherResID = WeatherSymbols.getResIdForSymbol(hourlyForecast.getSymbol());
            if (listWeatherResID >= 0) {
                mImageWeatherSymbol.setImageResource(listWeatherResID);
            } else {
                mImageWeatherSymbol.setImageDrawable(null);
            }

            // The same temperature value drives both the text and its color; feels-like below gets
            // the same treatment.
            mTextTemp.setText(MeasureUnitHelper.getTemperatureString(mContext, hourlyForecast.getTemperature()));
            mTextTemp.setTextColor(MeasureUnitHelper.getTemperatureColor(mContext, hourlyForecast.getTemperature()));
            mTextPcpn.setText(MeasureUnitHelper.getRainProbabilityString(hourlyForecast.getRainP()));

            // A null or negative direction hides the arrow with INVISIBLE, which keeps its space
            // in the row layout instead of collapsing it.
            Integer listWinddir = hourlyForecast.getWindDirection();
            if (listWinddir != null && listWinddir > -1) {
                int resID = WeatherSymbols.getResIdForWindDirection(listWinddir);
                if (resID >= 0) {
                    mImageWindDirection.setVisibility(View.VISIBLE);
                    mImageWindDirection.setImageResource(resID);
                }
            } else {
                mImageWindDirection.setVisibility(View.INVISIBLE);
            }
            // Hourly rows show the speed without a unit; the header uses getWindSpeedString with
            // the context instead.
            mTextWindSpeed.setText(MeasureUnitHelper.getWindSpeedStringWithoutUnit(hourlyForecast.getWindSpeed()));
            mTextFeelsLike.setText(MeasureUnitHelper.getTemperatureString(mContext, hourlyForecast.getFeelsLike()));
            mTextFeelsLike.setTextColor(MeasureUnitHelper.getTemperatureColor(mContext, hourlyForecast.getFeelsLike()));
            mTextHumi.setText(MeasureUnitHelper.getHumidityString(hourlyForecast.getRelativeHumidity()));
        }

        /**
         * Debug text showing the row's current time label.
         */
        @Override
        public String toString() {
            return "ItemViewHolder{" + this.mTextTime.getText() + "}";
        }
    }

    /**
     * Header built from the LatestObservations of the first ForecastData entry: condition, large
     * icon, current temperature, wind, station readings, sun times and the observed-at line.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTextCondition;
        private final LinearLayout mLayoutTempWind;
        private final ImageView mImageWeatherSymbol;
        private final TextView mTextCurrentTemp;
        private final ImageView mImageWindDirection;
        private final TextView mTextWindSpeed;
        private final TextView mTextFeelsLike;
        private final TextView mTextAirPressure;
        private final TextView mTextHumidity;
        private final TextView mTextDewPoint;
        private final TextView mTextSunrise;
        private final TextView mTextSunset;
        private final TextView mTextObservedAt;

        public HeaderViewHolder(final View v) {
            super(v);
            this.mLayoutTempWind = (LinearLayout) v.findViewById(R.id.layout_temp_wind);
            this.mTextCondition = (TextView) v.findViewById(R.id.latest_condition_text);
            this.mImageWeatherSymbol = (ImageView) v.findViewById(R.id.latest_current_symbol);
            this.mTextCurrentTemp = (TextView) v.findViewById(R.id.latest_current_temp);
            // Wind
            this.mImageWindDirection = (ImageView) v.findViewById(R.id.latest_current_winddir);
            this.mTextWindSpeed = (TextView) v.findViewById(R.id.text_latest_windspeed);
            this.mTextFeelsLike = (TextView) v.findViewById(R.id.text_latest_feels_like);
            // Station info
            this.mTextAirPressure = (TextView) v.findViewById(R.id.text_latest_barometer);
            this.mTextHumidity = (TextView) v.findViewById(R.id.text_latest_humidity);
            this.mTextDewPoint = (TextView) v.findViewById(R.id.text_latest_dewpoint);
            this.mTextSunrise = (TextView) v.findViewById(R.id.text_latest_sunrise);
            this.mTextSunset = (TextView) v.findViewById(R.id.text_latest_sunset);
            this.mTextObservedAt = (TextView) v.findViewById(R.id.text_latest_station);
        }

        /**
         * Each optional part is shown or hidden on every bind, so a recycled header never keeps a
         * previous state.
         */
        public void bind(final ForecastData forecastData) {
            LatestObservations latestObservations = forecastData.getLatestObservations();
            forecastData.getDailyForecast();

            // A null or empty summary removes the condition line with GONE, so it takes no space.
            if (TextUtils.isEmpty(latestObservations.getSummary())) {
                mTextCondition.setVisibility(View.GONE);
            } else {
                mTextCondition.setVisibility(View.VISIBLE);
                mTextCondition.setText(latestObservations.getSummary());
            }

            // Uses the large symbol set. With a drawable, the icon shows and the temperature/wind
            // block gets left gravity. Without one, the icon is removed and the block is centered.
            int resID = WeatherSymbols.getBigResIdForSymbol(latestObservations.getSymbol());
            if (resID >= 0) {
                mImageWeatherSymbol.setVisibility(View.VISIBLE);
                mImageWeatherSymbol.setImageResource(resID);
                mLayoutTempWind.setGravity(Gravity.LEFT);
            } else {
                mImageWeatherSymbol.setVisibility(View.GONE);
                mLayoutTempWind.setGravity(Gravity.CENTER);
            }

            mTextCurrentTemp.setText(MeasureUnitHelper.getTemperatureString(mContext, latestObservations.getTemperature()));
            mTextCurrentTemp.setTextColor(MeasureUnitHelper.getTemperatureColor(mContext, latestObservations.getTemperature()));

            // Wind
            Integer winddir = latestObservations.getWindDirection();
            if (winddir != null && winddir > -1) {
                resID = WeatherSymbols.getResIdForWindDirection(winddir);
                if (resID >= 0) {
                    mImageWindDirection.setVisibility(View.VISIBLE);
                    mImageWindDirection.setImageResource(resID);
                }
            } else {
                mImageWindDirection.setVisibility(View.INVISIBLE);
            }
            mTextWindSpeed.setText(MeasureUnitHelper.getWindSpeedString(mContext, latestObservations.getWindSpeed()));
            mTextFeelsLike.setText(MeasureUnitHelper.getTemperatureString(mContext, latestObservations.getFeelsLike()));
            mTextFeelsLike.setTextColor(MeasureUnitHelper.getTemperatureColor(mContext, latestObservations.getFeelsLike()));

            // Station
            mTextAirPressure.setText(MeasureUnitHelper.getAirPressureString(mContext, latestObservations.getAirPressure()));
            mTextHumidity.setText(MeasureUnitHelper.getHumidityString(latestObservations.getRelativeHumidity()));
            mTextDewPoint.setText(MeasureUnitHelper.getTemperatureString(mContext, latestObservations.getDewPoint()));
            mTextDewPoint.setTextColor(MeasureUnitHelper.getTemperatureColor(mContext, latestObservations.getDewPoint()));
            // Sunrise and sunset always show hours and minutes, in 24- or 12-hour form according
            // to the device setting.
            if (DateFormat.is24HourFormat(mContext)) {
                mTextSunrise.setText(dateFormatHourMinute.format(latestObservations.getSunrise()));
            } else {
                mTextSunrise.setText(dateFormatHourMinute12Hour.format(latestObservations.getSunrise()));
            }
            if (DateFormat.is24HourFormat(mContext)) {
                mTextSunset.setText(dateFormatHourMinute.format(latestObservations.getSunset()));
            } else {
                mTextSunset.setText(dateFormatHourMinute12Hour.format(latestObservations.getSunset()));
            }

            // The observed-at line appears only with a non-empty station name. It fills the
            // observed_at string with the station and the observation's local time, including
            // month and day.
            String station = latestObservations.getStation();
            if (!TextUtils.isEmpty(station)) {
                String dateTime;
                if (DateFormat.is24HourFormat(mContext)) {
                    dateTime = dateFormatMonthDayHourMinute.format(latestObservations.getLocal());
                } else {
                    dateTime = dateFormatMonthDayHourMinute12Hour.format(latestObservations.getLocal());
                }

                String observedText = mContext.getString(R.string.observed_at,
                        station,
                        dateTime
                );
                mTextObservedAt.setVisibility(View.VISIBLE);
                mTextObservedAt.setText(observedText);
            } else {
                mTextObservedAt.setVisibility(View.GONE);
            }
        }

        /**
         * Debug text showing the current condition text.
         */
        @Override
        public String toString() {
            return "HeaderViewHolder{" + this.mTextCondition.getText() + "}";
        }
    }
}
