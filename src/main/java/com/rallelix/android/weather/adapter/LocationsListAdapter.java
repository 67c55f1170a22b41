/*
 * Backs a RecyclerView of saved locations whose rows can be swiped open to show a delete button.
 * setData installs the list and refreshes the view. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes the item and its position to ItemViewHolder.bind, which fills in the
 * text, symbol and colour and sets up the listeners. The inherited swipe item manager tracks open
 * rows: bind registers each row with it, and getSwipeLayoutResourceId tells it which child is the
 * swipe layout. A delete removes the item from the held list, refreshes the affected rows, closes
 * open rows and then reports the removed item to the listener.
 */
package com.rallelix.android.weather.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.WeatherSymbols;
import com.rallelix.android.weather.data.parcelable.LocationHistoryItem;
import com.rallelix.android.weather.view.CustomSwipeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to show cities list with swipe to delete.
 */
public class LocationsListAdapter extends RecyclerSwipeAdapter<LocationsListAdapter.ItemViewHolder> {

    private static final String TAG = LocationsListAdapter.class.getSimpleName();

    private final Context mContext;

    /**
     * Rows are read from this list by index; it starts empty, so getItemCount is 0 before setData
     * is called.
     */
    protected List<LocationHistoryItem> mData = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    private final LayoutInflater mInflater;

    private FragmentManager mFragmentManager;

    public LocationsListAdapter(final Context c, OnItemClickListener onItemClickListener,
                                final FragmentManager fm) {
        mContext = c;
        mFragmentManager = fm;
        mInflater = LayoutInflater.from(mContext);
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so deletions made by the row
     * buttons also remove entries from that list; null is accepted and counts as zero rows.
     */
    public void setData(final List<LocationHistoryItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * onItemClick receives the clicked row view; onItemDelete receives the item after it has
     * already been removed from the adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view);

        void onItemDelete(LocationHistoryItem item);
    }

    @Override
    public LocationsListAdapter.ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup,
                                                                  final int viewType) {
        // Inflate our layout
        final View view = mInflater.inflate(R.layout.item_locations_list, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder weatherHomeViewHolder, final int position) {
        weatherHomeViewHolder.bind(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Inner rather than static so it can reach the list, the listener and the inherited swipe item
     * manager.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final CustomSwipeLayout mSwipeLayout;
        private final Button mButtonCancel;
        private final TextView mTextLocationName;
        private final TextView mTextTemp;
        private final TextView mTextCondition;
        private final ImageView mImageWeatherSymbol;

        public ItemViewHolder(final View v) {
            super(v);

            mSwipeLayout = ((CustomSwipeLayout) v.findViewById(R.id.swipeLayout));

            mButtonCancel = ((Button) v.findViewById(R.id.btnCancel));

            mTextLocationName = ((TextView) v.findViewById(R.id.text_location_name));
            mTextTemp = ((TextView) v.findViewById(R.id.text_location_temp));
            mTextCondition = ((TextView) v.findViewById(R.id.text_location_summary));
            mImageWeatherSymbol = ((ImageView) v.findViewById(R.id.img_location_weather_symbol));
        }

        public void bind(final LocationHistoryItem locationItem, final int position) {
            Log.d(TAG, "bind pos:" + position + " item:" + locationItem);

            mTextLocationName.setText(locationItem.getLocationName());

            // set the weather condition, if available
            if (TextUtils.isEmpty(locationItem.getSummary())) {
                mTextCondition.setVisibility(View.GONE);
            } else {
                mTextCondition.setVisibility(View.VISIBLE);
                mTextCondition.setText(locationItem.getSummary());
            }

            // set the weather symbol, if available
            mImageWeatherSymbol.setImageDrawable(null);
            // The drawable is cleared first because views are recycled; otherwise a row without a
            // symbol would keep the icon of the item it showed before.
            if (!TextUtils.isEmpty(locationItem.getSymbol())) {
                final int resID = WeatherSymbols.getResIdForSymbol(locationItem.getSymbol());
                // A negative id is skipped, and the image is left empty.
                if (resID >= 0) {
                    mImageWeatherSymbol.setImageResource(resID);
                }
            }

            // weather data
            mTextTemp.setText(locationItem.getTemperature());
            mTextTemp.setTextColor(locationItem.getTemperatureColor());

            mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            // SWIPE operation
            mSwipeLayout.setOnClickItemListener(new CustomSwipeLayout.OnClickItemListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v);
                }
            });

            // The position captured here is read when the button is pressed. Deleting at 1 from
            // five items leaves four, notifies a removal at 1 and then a change of 4 rows starting
            // at 1, so the rows that follow are rebound with their new positions.
            mButtonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (mOnItemClickListener != null) {
                        final LocationHistoryItem locationItem = mData.get(position);
                        mData.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, mData.size());
                        // Closes every open row before the listener hears of the delete.
                        mItemManger.closeAllItems();
                        mOnItemClickListener.onItemDelete(locationItem);
                    }
                }
            });

            // Registers this row with the swipe manager, which finds its swipe layout by the id
            // returned from getSwipeLayoutResourceId.
            mItemManger.bindView(itemView, position);
        }

        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    '}';
        }
    }

    @Override
    public int getSwipeLayoutResourceId(final int position) {
        return R.id.swipeLayout;
    }
}
