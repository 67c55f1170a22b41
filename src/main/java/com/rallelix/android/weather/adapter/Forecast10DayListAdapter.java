/*
 * Binds DailyForecast rows into RecyclerView rows, one per day, and inflates the first row from a
 * separate "today" layout. getItemViewType turns a position into an EItemType ordinal, and
 * onCreateViewHolder turns that ordinal back into a layout, so row 0 never reuses a view built for
 * a later day. ItemViewHolder.bind fills in the day label, date, summary, symbol, temperatures and
 * wind from the forecast at that position. It also reads the adapter's cached date formatter and
 * selectedPosition. Calling setSelectedPosition rebinds every row, so only the row at that
 * position ends up selected.
 */
package com.rallelix.android.weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.WeatherSymbols;
import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.util.MeasureUnitHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Forecast10DayListAdapter extends AbstractListAdapter<DailyForecast, Forecast10DayListAdapter.ItemViewHolder> {

    private static final String TAG = Forecast10DayListAdapter.class.getSimpleName();
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Built once in the constructor from the R.string.dateFormatMonthDayShort pattern and the
     * locale current at that moment; a later locale change is not seen by this adapter.
     */
    private SimpleDateFormat dateFormatMonthDayShort;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 matches no adapter position, so no row is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public Forecast10DayListAdapter(Context context, OnItemClickListener clickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mOnItemClickListener = clickListener;

        // Cached formatters
        Locale locale = mContext.getResources().getConfiguration().locale;
        dateFormatMonthDayShort = new SimpleDateFormat(context.getString(R.string.dateFormatMonthDayShort), locale);

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // RecyclerView passes back the value getItemViewType returned, so indexing values()
        // recovers the same constant: 0 gives TODAY and 1 gives OTHER_DAY.
        EItemType itemViewType = EItemType.values()[viewType];
        View tempView = null;
        switch (itemViewType) {
            case TODAY:
                tempView = mInflater.inflate(R.layout.item_dailyforecast_list_today, viewGroup, false);
                break;
            case OTHER_DAY:
                tempView = mInflater.inflate(R.layout.item_dailyforecast_list, viewGroup, false);
                break;
            default:
                break;
        }
        final View view = tempView;

        // The listener receives the row's root view rather than a position; with no listener, rows
        // get no click handler at all.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(view);
                }
            });
        }
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        EItemType itemViewType;
        // Only position 0 is TODAY; position 3, for example, falls to default and returns
        // OTHER_DAY.ordinal(), which is 1.
        switch (position) {
            case 0:
                itemViewType = EItemType.TODAY;
                break;
            default:
                itemViewType = EItemType.OTHER_DAY;
                break;
        }
        return itemViewType.ordinal();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The position is passed along so bind can choose the today label and the selected state.
        holder.bind(mData.get(position), position);
    }

    /**
     * Set position for selected item
     *
     * @param selectedPosition int
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds both the newly selected row and the one selected before, so each
        // gets its selected flag updated.
        notifyDataSetChanged();
    }

    /**
     * Content types
     */
    public enum EItemType {
        TODAY, OTHER_DAY
    }

    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    /**
     * ViewHolder for "item"
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTextDate;
        private final ImageView mImageWeatherSymbol;
        private final TextView mTextMaxTemp;
        private final TextView mTextMinTemp;
        private final ImageView mImageWindDirection;
        private final TextView mTextWindSpeed;
        private final TextView mTextCondition;
        private final TextView mTextDayShort;

        public ItemViewHolder(View v) {
            super(v);
            mTextDayShort = (TextView) v.findViewById(R.id.text_daily_day_short);
            mTextDate = (TextView) v.findViewById(R.id.text_daily_date);
            mTextMaxTemp = (TextView) v.findViewById(R.id.text_daily_temp_max);
            mTextMinTemp = (TextView) v.findViewById(R.id.text_daily_temp_min);
            mImageWindDirection = (ImageView) v.findViewById(R.id.img_daily_wind_symbol);
            mTextWindSpeed = (TextView) v.findViewById(R.id.text_daily_wind_speed);
            mTextCondition = (TextView) v.findViewById(R.id.text_daily_summary);
            mImageWeatherSymbol = (ImageView) v.findViewById(R.id.img_daily_weather_symbol);
        }

        public void bind(DailyForecast dailyForecast, int position) {
            // Short day
            String dayName = mContext.getString(R.string.short_day_today);
            // Row 0 keeps the "today" label, whatever its date. Later rows map Date.getDay(),
            // which runs from 0 for Sunday to 6 for Saturday, to a day-name string resource.
            if (position > 0) {
                dayName = mContext.getString(WeatherSymbols.getWidgetDayCode(dailyForecast.getLocal().getDay()));
            }
            mTextDayShort.setText(dayName);

            // Date
            Date dayDate = dailyForecast.getLocal();
            String dayString = dateFormatMonthDayShort.format(dayDate);
            mTextDate.setText(dayString);

            // Rows are recycled, so the summary must be made VISIBLE again after an earlier empty
            // summary hid it; GONE lets the layout close the gap.
            if (TextUtils.isEmpty(dailyForecast.getSummary())) {
                mTextCondition.setVisibility(View.GONE);
            } else {
                mTextCondition.setVisibility(View.VISIBLE);
                mTextCondition.setText(dailyForecast.getSummary());

            }

            // Weather Symbol
            int resID;
            // A negative id means the symbol has no drawable; clearing the image keeps a recycled
            // row from showing the previous day's symbol.
            if ((resID = WeatherSymbols.getResIdForSymbol(dailyForecast.getSymbol())) >= 0) {
                mImageWeatherSymbol.setImageResource(resID);
            } else {
                mImageWeatherSymbol.setImageDrawable(null);
            }

            // Max Temp & Min Temp
            if (MeasureUnitHelper.isConfigUS(RallelixWeatherApplication.getInstance())) {
                // The US branch uses the variant without a plus sign or a context argument. In
                // both branches only the maximum is colored by temperature, and the minimum keeps
                // its layout color.
                mTextMaxTemp.setText(MeasureUnitHelper.getTemperatureStringWithoutUnitAndPlusSign(dailyForecast.getMaxTemperature()));
                mTextMaxTemp.setTextColor(MeasureUnitHelper.getTemperatureColor(RallelixWeatherApplication.getInstance(), dailyForecast.getMaxTemperature()));
                mTextMinTemp.setText(MeasureUnitHelper.getTemperatureStringWithoutUnitAndPlusSign(dailyForecast.getMinTemperature()));
            } else {
                mTextMaxTemp.setText(MeasureUnitHelper.getTemperatureStringWithoutUnit(RallelixWeatherApplication.getInstance(), dailyForecast.getMaxTemperature()));
                mTextMaxTemp.setTextColor(MeasureUnitHelper.getTemperatureColor(RallelixWeatherApplication.getInstance(), dailyForecast.getMaxTemperature()));
                mTextMinTemp.setText(MeasureUnitHelper.getTemperatureStringWithoutUnit(RallelixWeatherApplication.getInstance(), dailyForecast.getMinTemperature()));
            }

            // Wind Direction
            Integer winddir = dailyForecast.getWindDirection();
            // A null or negative direction hides the arrow with INVISIBLE, which keeps its space
            // in the row, so the views next to it do not move.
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
            mTextWindSpeed.setText(MeasureUnitHelper.getWindSpeedStringWithoutUnit(dailyForecast.getWindSpeed()));

            // Both branches set the flag because a recycled view may still be selected from the
            // row it showed before.
            if (position == selectedPosition) {
                itemView.setSelected(true);
            } else {
                itemView.setSelected(false);
            }
        }

        @Override
        public String toString() {
            return "ItemViewHolder{" + mTextDayShort.getText() + "}";
        }
    }
}
