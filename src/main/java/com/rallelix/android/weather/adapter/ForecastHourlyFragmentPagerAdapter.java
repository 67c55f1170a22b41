/*
 * Supplies the pages of a fragment pager: page 0 is a today fragment, and each later page is an
 * hourly fragment created with its page index. The stored list only sets the page count and is
 * never handed to the fragments.
 */
package com.rallelix.android.weather.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.fragment.ForecastHourlyFragment;
import com.rallelix.android.weather.fragment.ForecastTodayFragment;

import java.util.ArrayList;

public class ForecastHourlyFragmentPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = ForecastHourlyFragmentPagerAdapter.class.getSimpleName();

    private ArrayList<DailyForecast> dailyForecastList = new ArrayList<>();

    public ForecastHourlyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(ArrayList<DailyForecast> dailyForecast) {
        Log.d(TAG, "setData");
        // Keeps the caller's list itself, so later changes to its size change what getCount
        // reports.
        dailyForecastList = dailyForecast;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list still yields one page, the today page; an empty list yields none.
        return dailyForecastList == null ? 1 : dailyForecastList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "ForecastHourlyPagerAdapter getItem - position:" + position);
        Fragment fragment;
        if (position == 0) {
            fragment = ForecastTodayFragment.newInstance();
        }
        else {
            fragment = ForecastHourlyFragment.newInstance(position);
        }
        return fragment;
    }
}
