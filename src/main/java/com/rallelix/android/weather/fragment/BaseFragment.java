/*
 * Shared base for fragments that switch between four panels found in their root view: loading, no
 * configuration, no data and content. Subclasses call initLayout from onCreateView to bind the
 * panels, then report state through setLayoutStatus. The status is always stored, but it reaches
 * the views only once mInitialized is true. handleError maps provider error codes either to the
 * no-configuration panel or to a UI refresh through the subclass's scheduleUpdateUI.
 */
package com.rallelix.android.weather.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;

public abstract class BaseFragment
        extends Fragment {

    /**
     * Found by id in initLayout; they stay null until it runs, which is why applyActualLayout is
     * gated on mInitialized.
     */
    protected View mLayoutLoading;
    protected View mLayoutNoConf;
    protected View mLayoutNoData;
    protected View mLayoutData;
    protected View mRootView;

    /**
     * Read from an integer resource in onCreate, so it can differ by device configuration;
     * subclasses compare it with 1, 2 and 3.
     */
    protected int mNumberOfPanes;
    protected boolean mInitialized;
    /**
     * The most recently requested panel; LAYOUT_NOT_SET hides all four panels.
     */
    protected ELayoutStatus mLayoutStatus = ELayoutStatus.LAYOUT_NOT_SET;

    protected abstract String getLogTag();

    /**
     * Subclasses pass forcibly straight to their data source: true from pull-to-refresh, false
     * from onResume.
     */
    protected abstract void reloadData(boolean forcibly);

    protected enum ELayoutStatus {
        LAYOUT_NOT_SET,
        LAYOUT_DATA,
        LAYOUT_LOADING,
        LAYOUT_NO_CONF,
        LAYOUT_NO_DATA,
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mNumberOfPanes = getResources().getInteger(R.integer.layout_number_of_panes);
    }

    /**
     * Expects rootView's layout to contain all four ids; any id that is missing leaves its field
     * null, and applyActualLayout then calls setVisibility on it.
     */
    protected void initLayout(View rootView) {

        mRootView = rootView;
        mLayoutLoading = mRootView.findViewById(R.id.layout_loading);
        mLayoutNoConf = mRootView.findViewById(R.id.layout_no_conf);
        mLayoutNoData = mRootView.findViewById(R.id.layout_no_data);

        mLayoutData = mRootView.findViewById(R.id.layout_content);

        // initLayout does not apply a status stored earlier; views change on the next
        // setLayoutStatus call.
        mInitialized = true;
    }


    protected void setLayoutStatus(ELayoutStatus layoutStatus) {
        mLayoutStatus = layoutStatus;

        // This switch only builds a name for the debug log.
        String strLayout = null;
        switch (layoutStatus) {
            case LAYOUT_NOT_SET:
                strLayout = "LAYOUT_NOT_SET";
                break;
            case LAYOUT_DATA:
                strLayout = "LAYOUT_DATA";
                break;
            case LAYOUT_LOADING:
                strLayout = "LAYOUT_LOADING";
                break;
            case LAYOUT_NO_CONF:
                strLayout = "LAYOUT_NO_CONF";
                break;
            case LAYOUT_NO_DATA:
                strLayout = "LAYOUT_NO_DATA";
                break;
            default:
                break;
        }

        Log.d(getLogTag(),"setLayoutStatus: " + strLayout);

        if (mInitialized) {
            applyActualLayout();
        }
    }

    /**
     * Each status shows exactly one panel and hides the other three, except LAYOUT_NOT_SET, which
     * hides all four.
     */
    protected void applyActualLayout() {
        String strLayout = null;

        switch (mLayoutStatus) {

            case LAYOUT_NOT_SET:
                strLayout = "LAYOUT_NOT_SET";
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutNoConf.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.GONE);
                mLayoutData.setVisibility(View.GONE);
                break;

            case LAYOUT_DATA:
                strLayout = "LAYOUT_DATA";
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutNoConf.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.GONE);
                mLayoutData.setVisibility(View.VISIBLE);
                break;

            case LAYOUT_LOADING:
                strLayout = "LAYOUT_LOADING";
                mLayoutLoading.setVisibility(View.VISIBLE);
                mLayoutNoConf.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.GONE);
                mLayoutData.setVisibility(View.GONE);
                break;

            case LAYOUT_NO_CONF:
                strLayout = "LAYOUT_NO_CONF";
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutNoConf.setVisibility(View.VISIBLE);
                mLayoutNoData.setVisibility(View.GONE);
                mLayoutData.setVisibility(View.GONE);
                break;

            case LAYOUT_NO_DATA:
                strLayout = "LAYOUT_NO_DATA";
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutNoConf.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.VISIBLE);
                mLayoutData.setVisibility(View.GONE);
                break;

            default:
                break;
        }

        Log.d(getLogTag(),"applyActualLayout: " + strLayout);
    }

    /**
     * Subclasses post a refresh message to their own handler instead of touching views from the
     * caller's context.
     */
    protected abstract void scheduleUpdateUI();

    /**
     * Error codes other than the two handled below are ignored.
     */
    protected void handleError(int errorCode) {

        switch (errorCode) {

            // A network error shows the no-configuration panel only when the host is a
            // MainActivity without a configured location; with any other host the UI refreshes
            // from whatever data the subclass can read.
            case Config.ERROR_NETWORK:

                // Does nothing while the fragment is detached, since there is no host activity to
                // check.
                if (getActivity() != null) {
                    if ((getActivity() instanceof MainActivity)
                            && !((MainActivity)getActivity()).isLocationConfigured()) {
                        setLayoutStatus(BaseFragment.ELayoutStatus.LAYOUT_NO_CONF);
                    } else {
                        scheduleUpdateUI();
                    }
                }
                break;

            case Config.ERROR_MISSING_LOCATION:
                if (getActivity() != null) {
                    setLayoutStatus(BaseFragment.ELayoutStatus.LAYOUT_NO_CONF);
                }
                break;

            default:
                break;
        }
    }
}
