/*
 * Supplies the four pages of the navigation menu pager: a day forecast, a rain map, a cloudiness
 * map and a meteogram. The constructor loads the titles once from the application context. getItem
 * creates a new fragment for a position by matching it against the Config menu constants.
 */
package com.rallelix.android.weather.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;

import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.fragment.NavMenuForecastDayFragment;
import com.rallelix.android.weather.fragment.NavMenuMeteogramFragment;
import com.rallelix.android.weather.fragment.NavMenuRainCloudinessFragment;

import java.util.ArrayList;

/**
 * Fragment pager adapter for navigation menu. Shows the following:
 * <p/>
 * 1. Forecast
 * 2. Rain - precipitation map
 * 3. Cloudiness - cloud map
 * 4. Meteogram
 */
public class MenuFragmentPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = MenuFragmentPagerAdapter.class.getSimpleName();

    /**
     * Indexed by page position, so the order of the adds in the constructor sets each page's
     * title.
     */
    final private ArrayList<String> titles = new ArrayList<>();

    public MenuFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

        final Context context = RallelixWeatherApplication.getAppContext();

        titles.add(context.getString(R.string.forecast));
        titles.add(context.getString(R.string.rain));
        titles.add(context.getString(R.string.cloud));
        titles.add(context.getString(R.string.menu_meteogram));
    }

    @Override
    public int getCount() {
        // Fixed at four, matching the four titles and the four cases in getItem.
        return 4;
    }

    /**
     * Only logs; the saved state passed in is not used.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        Log.d(TAG, "MenuFragmentPagerAdapter restoreState");
    }

    /**
     * Returns null, so the adapter adds no state of its own to the saved instance.
     */
    @Override
    public Parcelable saveState() {
        Log.d(TAG, "MenuFragmentPagerAdapter saveState");
        return null;
    }

    @Override
    public void startUpdate(View container) {
        Log.d(TAG, "MenuFragmentPagerAdapter startUpdate");
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "MenuFragmentPagerAdapter getItem - position:" + position);

        Fragment result = null;

        // A position that matches none of the Config constants falls through to default and yields
        // null.
        switch (position) {
            case Config.NAV_MENU_FORECAST:
                // forecast
                result =  NavMenuForecastDayFragment.newInstance();
                break;
            // Rain and cloudiness share one fragment class and differ only in the active map
            // passed in.
            case Config.NAV_MENU_RAIN:
                // rain
                result = NavMenuRainCloudinessFragment.newInstance(
                        NavMenuRainCloudinessFragment.EActiveMap.RAIN, false);
                break;
            case Config.NAV_MENU_CLOUD:
                // cloudiness
                result = NavMenuRainCloudinessFragment.newInstance(
                        NavMenuRainCloudinessFragment.EActiveMap.CLOUDINESS, false);
                break;
            case Config.NAV_MENU_METEOGRAM:
                // meteogram
                result = NavMenuMeteogramFragment.newInstance();
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions get an empty title, so position 4 returns "" instead of throwing.
        return titles.size() > position ? titles.get(position) : "";
    }
}
