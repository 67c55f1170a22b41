/*
 * Shows location search results in the left menu as rows of city name and country, and reports a
 * tapped row's LocItem through OnItemClickListener. Rows come from mData held by
 * AbstractListAdapter. Each bind stores its item on the holder, and the click listener set once in
 * the holder's constructor reads that stored item. A recycled row therefore reports the location
 * it currently shows.
 */
package com.rallelix.android.weather.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.data.parcelable.LocItem;
import com.rallelix.android.weather.util.ResourcesUtil;

public class LeftMenuSelectLocationAdapter extends AbstractListAdapter<LocItem, RecyclerView.ViewHolder> {
    private static final String TAG = LeftMenuSelectLocationAdapter.class.getSimpleName();

    private FragmentManager mFragmentManager;

    private final Context mContext;
    private final LayoutInflater mInflater;

    private OnItemClickListener mOnItemClickListener;

    public LeftMenuSelectLocationAdapter(Context context, OnItemClickListener onItemClickListener, FragmentManager fragmentManager) {
        mContext = context;

        this.mFragmentManager = fragmentManager;
        mInflater = LayoutInflater.from(mContext);
        this.mOnItemClickListener = onItemClickListener;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_left_menu_select_location, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemViewHolder) viewHolder).bind(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(LocItem locItem);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Item from the latest bind; set by bind and read by the click listener.
         */
        private LocItem locItem;
        private final TextView mTextLocationName;
        private final TextView mTextLocationCountry;

        public ItemViewHolder(View v) {

            super(v);
            this.mTextLocationName = (TextView) v.findViewById(R.id.text_city_select_location);
            this.mTextLocationCountry = (TextView) v.findViewById(R.id.text_country_select_location);

            //On item click
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(locItem);
                    }
                }
            });
        }
        public void bind(final LocItem locationItem, final int position) {
            // Stored before the views are filled, so a click always matches the row's current
            // text.
            locItem = locationItem;
            Log.d(TAG, "bind pos:" + position + " item:" + locationItem);

            mTextLocationName.setText(locationItem.getLocName());
            // The country code is turned into a display name by ResourcesUtil.
            mTextLocationCountry.setText(ResourcesUtil.getCountryName(locationItem.getCountryCode()));
        }

        @Override
        public String toString() {
            return "ItemViewHolder{" + this.mTextLocationName.getText() +
                    ", " + this.mTextLocationCountry.getText() + "}";
        }
    }
}
