/*
 * Lists saved locations in the left menu, each row showing name, optional summary, weather icon
 * and temperature, with a cancel button revealed by swiping. It extends the swipe library's
 * RecyclerSwipeAdapter, whose item manager mItemManger tracks each row's swipe layout. setData
 * swaps the list and redraws everything. Tapping a row passes the view to
 * OnItemClickListener.onItemClick. The cancel button removes its row, notifies the adapter, closes
 * open swipes and hands the removed item to onItemCancel.
 */
package com.rallelix.android.weather.adapter;

import android.content.Context;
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

public class LeftMenuLocationsListAdapter extends RecyclerSwipeAdapter<LeftMenuLocationsListAdapter.ItemViewHolder> {

    private static final String TAG = LeftMenuLocationsListAdapter.class.getSimpleName();

    /**
     * Starts as an empty list so getItemCount works before setData; a null list passed later
     * counts as zero items.
     */
    protected List<LocationHistoryItem> mData = new ArrayList<>();
    private final Context mContext;
    private final LayoutInflater mInflater;

    private OnItemClickListener mOnItemClickListener;

    public LeftMenuLocationsListAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<LocationHistoryItem> data) {
        // Keeps the caller's list itself, so removals done by the cancel button also change that
        // list.
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_left_menu_locations_list, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Row callbacks: onItemCancel gets the item after it has left the list, onItemClick gets the
     * tapped view.
     */
    public interface OnItemClickListener {
        void onItemCancel(LocationHistoryItem locationItem);
        void onItemClick(View view);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final CustomSwipeLayout mSwipeLayout;
        private final Button mButtonCancel;
        private final TextView mTextLocationName;
        private final TextView mTextTemp;
        private final ImageView mImageWeatherSymbol;
        private final TextView mTextCondition;

        public ItemViewHolder(View v) {
            super(v);
            this.mSwipeLayout = (CustomSwipeLayout) v.findViewById(R.id.swipeLayout);

            this.mButtonCancel = (Button) v.findViewById(R.id.btnCancel);

            this.mTextLocationName = (TextView) v.findViewById(R.id.text_location_name);
            this.mTextTemp = (TextView) v.findViewById(R.id.text_location_temp);
            this.mTextCondition = (TextView) v.findViewById(R.id.text_location_summary);
            this.mImageWeatherSymbol = (ImageView) v.findViewById(R.id.img_location_weather_symbol);
        }

        public void bind(final LocationHistoryItem locationItem, final int position) {
            Log.d(TAG, "bind pos:" + position + " item:" + locationItem);

            mTextLocationName.setText(locationItem.getLocationName());

            if (TextUtils.isEmpty(locationItem.getSummary())) {
                mTextCondition.setVisibility(View.GONE);
            } else {
                mTextCondition.setVisibility(View.VISIBLE);
                mTextCondition.setText(locationItem.getSummary());
            }

            // Clears the icon first, so a recycled row never keeps the previous location's symbol
            // when this item has none or an unknown one.
            mImageWeatherSymbol.setImageDrawable(null);
            if (!TextUtils.isEmpty(locationItem.getSymbol())) {
                int resID = WeatherSymbols.getResIdForSymbol(locationItem.getSymbol());
                if (resID >= 0) {
                    mImageWeatherSymbol.setImageResource(resID);
                }
            }
            // Temperature text and color come ready-made from the item.
            mTextTemp.setText(locationItem.getTemperature());
            mTextTemp.setTextColor(locationItem.getTemperatureColor());

            mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            mSwipeLayout.setOnClickItemListener(new CustomSwipeLayout.OnClickItemListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view);
                }
            });


            // A new listener is set on each bind and removes the position captured at bind time.
            // notifyItemRangeChanged then rebinds the following rows, so their captured positions
            // move down with the removal.
            mButtonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        final LocationHistoryItem locationItem = mData.get(position);
                        mData.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, mData.size());
                        mItemManger.closeAllItems();
                        mOnItemClickListener.onItemCancel(locationItem);
                    }
                }
            });

            // Registers this row with the swipe library's item manager under its current position.
            mItemManger.bindView(itemView, position);
        }

        @Override
        public String toString() {
            return "ItemViewHolder{}";
        }
    }

}
