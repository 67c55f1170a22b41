/*
 * Shows one day's forecast as a RecyclerView list: position 0 is a header summing up the day, and
 * later positions are hourly rows. Both kinds read the same ForecastData list with no offset. The
 * header binds getDailyForecast() of element 0, and each row binds getHourlyForecast() of its own
 * element, so element 0 must carry the daily data and the rest the hourly data. getItemViewType
 * picks header or item from the position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder chooses which bind to call by holder class. The constructor builds three date
 * formatters once, and every bind shares them.
 */
package com.rallelix.android.weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.WeatherSymbols;
import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.data.persistence.ForecastData;
import com.rallelix.android.weather.data.persistence.HourlyForecast;
import com.rallelix.android.weather.util.MeasureUnitHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class ForecastHourlyListAdapter extends AbstractListAdapter<ForecastData, RecyclerView.ViewHolder> {

    private static final String TAG = ForecastHourlyListAdapter.class.getSimpleName();

    /**
     * getItemViewType and onCreateViewHolder must agree on these two ids.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * The patterns come from string resources and the locale at construction, and all three format
     * in the JVM default time zone.
     */
    private SimpleDateFormat dateFormatHourMinute, dateFormatHour12Hour, dateFormatMonthDayLong;

    public ForecastHourlyListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        // Cached formatters
        Locale locale = mContext.getResources().getConfiguration().locale;
        dateFormatHourMinute = new SimpleDateFormat(mContext.getString(R.string.dateFormatHourMinute), locale);
        dateFormatHour12Hour = new SimpleDateFormat(mContext.getString(R.string.dateFormatHour12Hour), locale);
        dateFormatMonthDayLong = new SimpleDateFormat(context.getString(R.string.dateFormatMonthDayLong), locale);

    }

    @Override
    public int getItemViewType(int position) {
        // First item is the header
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(mInflater.inflate(R.layout.item_hourlyforecast_list, viewGroup, false));
        } else if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mInflater.inflate(R.layout.header_forecast_list_hourly, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches index mData with the raw position, so the header uses up element 0 rather
        // than sitting in front of the data: a list of 25 elements gives one header and 24 hourly
        // rows.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(mData.get(position ));
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(mData.get(position));
        }
    }

    /**
     * ViewHolder for "header"
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTextDayName;
        private final TextView mTextDate;
        private final ImageView mImageWeatherSymbol;
        private final TextView mTextMaxTemp;
        private final TextView mTextMinTemp;
        private final ImageView mImageWindDirection;
        private final TextView mTextWindSpeed;
        private final TextView mTextCondition;

        public HeaderViewHolder(View v) {
            super(v);
            mTextDayName = (TextView) v.findViewById(R.id.text_hourly_day_name);
            mTextDate = (TextView) v.findViewById(R.id.text_hourly_date);
            mTextCondition = (TextView) v.findViewById(R.id.text_hourly_condition_text);
            mImageWeatherSymbol = (ImageView) v.findViewById(R.id.hourly_weather_symbol);
            mTextMaxTemp = (TextView) v.findViewById(R.id.text_hourly_max_temp);
            mTextMinTemp = (TextView) v.findViewById(R.id.text_hourly_min_temp);
            mImageWindDirection = (ImageView) v.findViewById(R.id.hourly_winddir);
            mTextWindSpeed = (TextView) v.findViewById(R.id.text_hourly_windspeed);
        }

        public void bind(ForecastData forecastData) {
            DailyForecast dailyForecast = forecastData.getDailyForecast();

            // Day name
            String dayName = mContext.getString(WeatherSymbols.getDayCode(dailyForecast.getLocal().getDay()));
            // The day name always comes from getDayCode on Date.getDay(), 0 for Sunday to 6 for
            // Saturday; the header has no special wording for today.
            mTextDayName.setText(dayName);

            // Date
            Date dayDate = dailyForecast.getLocal();
            String dayString = dateFormatMonthDayLong.format(dayDate);
            mTextDate.setText(dayString);

            // Rows are recycled, so VISIBLE is restored whenever a summary exists; an empty or
            // null summary removes the view from the layout with GONE.
            if (TextUtils.isEmpty(dailyForecast.getSummary())) {
                mTextCondition.setVisibility(View.GONE);
            } else {
                mTextCondition.setVisibility(View.VISIBLE);
                mTextCondition.setText(dailyForecast.getSummary());
            }

            // Weather Symbol
            int resID;
            // A negative id means no drawable for the symbol; the image is cleared so the view
            // does not keep an earlier picture.
            if ((resID = WeatherSymbols.getResIdForSymbol(dailyForecast.getSymbol())) >= 0) {
                mImageWeatherSymbol.setImageResource(resID);
            } else {
                mImageWeatherSymbol.setImageDrawable(null);
            }

            // Max Temp & Min Temp
            if (MeasureUnitHelper.isConfigUS(RallelixWeatherApplication.getInstance())) {
                // The US branch drops the plus sign and the context argument. Only the maximum
                // gets a temperature color, and the minimum keeps its layout color.
                mTextMaxTemp.setText(MeasureUnitHelper.getTemperatureStringWithoutUnitAndPlusSign(dailyForecast.getMaxTemperature()));
                mTextMaxTemp.setTextColor(MeasureUnitHelper.getTemperatureColor(RallelixWeatherApplication.getInstance(), dailyForecast.getMaxTemperature()));
                mTextMinTemp.setText(MeasureUnitHelper.getTemperatureStringWithoutUnitAndPlusSign(dailyForecast.getMinTemperature()));
            }
            else {
                mTextMaxTemp.setText(MeasureUnitHelper.getTemperatureStringWithoutUnit(RallelixWeatherApplication.getInstance(), dailyForecast.getMaxTemperature()));
                mTextMaxTemp.setTextColor(MeasureUnitHelper.getTemperatureColor(RallelixWeatherApplication.getInstance(), dailyForecast.getMaxTemperature()));
                mTextMinTemp.setText(MeasureUnitHelper.getTemperatureStringWithoutUnit(RallelixWeatherApplication.getInstance(), dailyForecast.getMinTemperature()));
            }

            // Wind Direction
            Integer winddir = dailyForecast.getWindDirection();
            // A null or negative direction hides the arrow with INVISIBLE, so its space in the
            // header is kept.
            if (winddir != null && winddir > -1) {
                resID = WeatherSymbols.getResIdForWindDirection(winddir);
                if (resID >= 0) {
                    mImageWindDirection.setVisibility(View.VISIBLE);
                    mImageWindDirection.setImageResource(resID);
                }
            } else {
                mImageWindDirection.setVisibility(View.INVISIBLE);
            }

            // Wind Speed
            mTextWindSpeed.setText(MeasureUnitHelper.getWindSpeedString(mContext, dailyForecast.getWindSpeed()));
        }

        @Override
        public String toString() {
            return "HeaderViewHolder{" + mTextCondition.getText() + "}";
        }
    }

    /**
     * ViewHolder for "item"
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

        public ItemViewHolder(View v) {
            super(v);
            mTextTime = (TextView) v.findViewById(R.id.forecast_list_item_time);
            mImageWeatherSymbol = (ImageView) v.findViewById(R.id.forecast_list_item_weather_symbol);
            mTextTemp = (TextView) v.findViewById(R.id.forecast_list_item_temp);
            mTextPcpn = (TextView) v.findViewById(R.id.forecast_list_item_pcpn);
            mImageWindDirection = (ImageView) v.findViewById(R.id.forecast_list_item_wind_symbol);
            mTextWindSpeed = (TextView) v.findViewById(R.id.forecast_list_item_wind_speed);
            mTextFeelsLike = (TextView) v.findViewById(R.id.forecast_list_item_feels_like);
            mTextHumi = (TextView) v.findViewById(R.id.forecast_list_item_humidity);
        }

        public void bind(ForecastData forecastData) {
            // Hourly rows read only the hourly part of their element; the daily part is used only
            // by the header.
            HourlyForecast hourlyForecast = forecastData.getHourlyForecast();

            // Time
            if (DateFormat.is24HourFormat(mContext)) {
                // When the user's device setting is 24-hour, every time uses the hour-minute
                // pattern; the 12-hour branch chooses a pattern for each value.
                mTextTime.setText(dateFormatHourMinute.format(hourlyForecast.getLocal()));
            } else {
                // For 12 hour format
                GregorianCalendar cal = new GregorianCalendar();
                // The calendar is used only to read the minute and hour fields. It works in the
                // default time zone, as the formatters do, so the fields match what is printed.
                cal.setTime(hourlyForecast.getLocal());
                // A time off the full hour, such as 14:30, still uses the hour-minute pattern even
                // in 12-hour mode.
                if (cal.get(Calendar.MINUTE) != 0) {
                    // If has minutes, show them
                    mTextTime.setText(dateFormatHourMinute.format(hourlyForecast.getLocal()));
                } else {
                    // Show non-zero padded
                    if (cal.get(Calendar.HOUR) != 0 && cal.get(Calendar.HOUR) < 10) {
                        // Calendar.HOUR runs from 0 to 11, so only 1 to 9 o'clock get two leading
                        // spaces. 3:00 gives HOUR 3 and is padded, while 10:00 and 12:00 (HOUR 0)
                        // print unchanged.
                        mTextTime.setText("  " + dateFormatHour12Hour.format(hourlyForecast.getLocal()));
                    } else {
                        mTextTime.setText(dateFormatHour12Hour.format(hourlyForecast.getLocal()));
                    }
                }
            }

            // Weather Symbol
            int listWeatherResID;
            // A negative id clears the image so a recycled row drops the previous hour's symbol.
            if ((listWeatherResID = WeatherSymbols.getResIdForSymbol(hourlyForecast.getSymbol())) >= 0) {
                mImageWeatherSymbol.setImageResource(listWeatherResID);
            } else {
                mImageWeatherSymbol.setImageDrawable(null);
            }

            // Temp
            mTextTemp.setText(MeasureUnitHelper.getTemperatureString(mContext, hourlyForecast.getTemperature()));
            // Unlike the header's maximum and minimum, the hourly temperature includes its unit,
            // and it is colored by the same helper.
            mTextTemp.setTextColor(MeasureUnitHelper.getTemperatureColor(mContext, hourlyForecast.getTemperature()));

            // Rain probability (pcpn%)
            mTextPcpn.setText(MeasureUnitHelper.getRainProbabilityString(hourlyForecast.getRainP()));

            // Wind Direction
            Integer listWinddir = hourlyForecast.getWindDirection();
            // A null or negative direction makes the arrow INVISIBLE, which keeps the column width
            // in the row.
            if (listWinddir != null && listWinddir > -1) {
                int resID;
                if ((resID = WeatherSymbols.getResIdForWindDirection(listWinddir)) >= 0) {
                    mImageWindDirection.setVisibility(View.VISIBLE);
                    mImageWindDirection.setImageResource(resID);
                }
            } else {
                mImageWindDirection.setVisibility(View.INVISIBLE);
            }

            // Wind Speed
            mTextWindSpeed.setText(MeasureUnitHelper.getWindSpeedStringWithoutUnit(hourlyForecast.getWindSpeed()));

            // Feels like
            mTextFeelsLike.setText(MeasureUnitHelper.getTemperatureString(mContext, hourlyForecast.getFeelsLike()));
            // Feels-like is colored the same way as the actual temperature, from its own value.
            mTextFeelsLike.setTextColor(MeasureUnitHelper.getTemperatureColor(mContext, hourlyForecast.getFeelsLike()));

            // Humidity
            mTextHumi.setText(MeasureUnitHelper.getHumidityString(hourlyForecast.getRelativeHumidity()));
        }

        @Override
        public String toString() {
            return "ItemViewHolder{" + mTextTime.getText() + "}";
        }
    }
}
