package com.rallelix.android.weather.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Base for the RecyclerView adapters that show one list of items. The list is replaced as a whole
 * through setData.
 */
public abstract class AbstractListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mData;

    /**
     * The list is kept, not copied. null shows zero rows.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }
}
