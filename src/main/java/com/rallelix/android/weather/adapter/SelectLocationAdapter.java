/*
 * Lists location search results and reports a tapped result through OnItemClickListener.
 * onCreateViewHolder inflates a row, and onBindViewHolder casts the holder and calls bind with the
 * item from the inherited data list. Each holder keeps the item it last bound and sets its click
 * listener once, in the constructor, so a tap reports the item the row currently shows.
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

/**
 * Adapter for location list result.
 */
public class SelectLocationAdapter extends AbstractListAdapter<LocItem, RecyclerView.ViewHolder> {

    private static final String TAG = SelectLocationAdapter.class.getSimpleName();

    private final Context mContext;

    private OnItemClickListener mOnItemClickListener;

    private final LayoutInflater mInflater;

    private FragmentManager mFragmentManager;

    public SelectLocationAdapter(final Context c, OnItemClickListener onItemClickListener,
                                 final FragmentManager fm) {
        mContext = c;
        mFragmentManager = fm;
        mInflater = LayoutInflater.from(mContext);
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(LocItem item);
    }

    @Override
    public SelectLocationAdapter.ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup,
                                                                   final int viewType) {
        // Inflate our layout
        final View view = mInflater.inflate(R.layout.item_select_location, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder weatherHomeViewHolder, final int position) {

        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        ItemViewHolder mWeatherHomeViewHolder = (ItemViewHolder) weatherHomeViewHolder;

        mWeatherHomeViewHolder.bind(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by bind and read by the click listener, which is created once per holder; because
         * holders are recycled, the listener cannot capture the item directly.
         */
        private LocItem locItem;
        private final TextView mTextLocationName;

        private final TextView mTextLocationCountry;

        public ItemViewHolder(final View v) {
            super(v);

            mTextLocationName = ((TextView) v.findViewById(R.id.text_city_select_location));
            mTextLocationCountry = ((TextView) v.findViewById(R.id.text_country_select_location));

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is dropped when no listener was given.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(locItem);
                    }
                }
            });
        }

        public void bind(final LocItem locationItem, final int position) {
            // Stored first so that a tap after rebinding reports the new item, not the one the
            // holder showed before.
            this.locItem = locationItem;

            Log.d(TAG, "bind pos:" + position + " item:" + locationItem);

            mTextLocationName.setText(locationItem.getLocName());
            // The country is shown as a name resolved from the item's country code, not as the raw
            // code.
            mTextLocationCountry.setText(ResourcesUtil.getCountryName(locationItem.getCountryCode()));
        }

        @Override
        public String toString() {
            // Reports the texts currently displayed, which reflect the last bind.
            return "ItemViewHolder{" +
                    mTextLocationName.getText() + ", " +
                    mTextLocationCountry.getText() +
                    '}';
        }
    }
}
