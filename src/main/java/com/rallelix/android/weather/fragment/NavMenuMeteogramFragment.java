/*
 * Shows a meteogram for the active location: a top panel of day labels, hour labels and weather
 * symbols, a combined chart with rain as bars and temperature as a line, and a bottom row of wind
 * speeds with direction icons. Lifecycle callbacks, location or settings changes and
 * swipe-to-refresh all call reloadData, which asks the MeteogramDataProvider singleton for data.
 * The provider answers through onNewMeteogramDataAvailable or onError while this fragment is
 * registered between onStart and onStop. A data callback posts UPDATE_UI to mHandler, and updateUI
 * then pulls the provider's list and rebuilds every row. Each list item maps to one column
 * mGridWidth pixels wide, so the rows line up.
 */
package com.rallelix.android.weather.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallelix.android.weather.Controller;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.WeatherSymbols;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.MeteogramData;
import com.rallelix.android.weather.data.provider.MeteogramDataProvider;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.util.MeasureUnitHelper;
import com.rallelix.android.weather.util.MeteogramViewHelper;
import com.rallelix.android.weather.util.UIUtils;
import com.rallelix.android.weather.view.MeteogramRulerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class NavMenuMeteogramFragment extends BaseFragment implements MainActivity.MainListener, MeteogramDataProvider.MeteogramDataListener {


    /**
     * Message code handled by mHandler; scheduleUpdateUI drops any pending copy first, so a burst
     * of data callbacks leads to one rebuild.
     */
    public static final int UPDATE_UI = 1;
    /**
     * The sizes below are in dp and are turned into pixels once in onCreate; GRID_WIDTH is the
     * width of one column per data item in every row.
     */
    private static final int GRID_WIDTH = 50;
    private static final int SYMBOL_HEIGHT = 40;
    private static final int LINE_HEIGHT = 20;
    private static final int MARGIN = 10;
    private static final int LINE_WIDTH = 4;
    private static final int COMPOUND_DRAWABLE_PADDING = 2;
    private static final String TAG = NavMenuForecast10DayFragment.class.getSimpleName();
    private static final int MIN_TIME_DIFFERENCE = 10800000;

    private SimpleDateFormat dateFormatHourMinute;
    private SimpleDateFormat dateFormatHour12Hour;
    private SimpleDateFormat dateFormatMonthDay;

    /**
     * Chart type per series, in dataset order: index 0 draws the rain series as bars, index 1 the
     * temperature series as a line. getDataset and getRenderer must add their series in this same
     * order.
     */
    private String[] types = new String[]{"Bar", "Line"};
    /**
     * Replaced in updateUI by the provider's list; every row builder and getDataset walk it,
     * giving one column per item.
     */
    private ArrayList<MeteogramData> mMeteogramDataList = new ArrayList<MeteogramData>();
    private LinearLayout mRootLayout;
    private int mLineHeight;
    private int mGridWidth;
    private int mSymbolHeight;
    private int mMargin;
    /**
     * Kept as a float because it is used unrounded as the temperature line width and, halved, as
     * the chart point size.
     */
    private float mLineWidth;
    private int mCompoundDrawablePadding;
    private int mTemperatureColor;
    private View mBottomPanel;
    private View mTopPanel;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * updateUI runs there whatever thread the provider callback came from.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_UI:
                    updateUI();
                    break;
            }
        }
    };

    private GraphicalView mChartView;

    private boolean mPendingUpdateUI;
    private MeteogramRulerView mPrecipitationView;
    private MeteogramRulerView mTemperatureView;
    private SwipeRefreshLayout layoutSwipeRefresh;
    private XYMultipleSeriesDataset mDataset;
    private XYMultipleSeriesRenderer mRenderer;


    /**
     * @return A new instance of fragment MeteogramFragment.
     */
    public static NavMenuMeteogramFragment newInstance() {
        NavMenuMeteogramFragment fragment = new NavMenuMeteogramFragment();
        return fragment;
    }

    public NavMenuMeteogramFragment() {
        // Required empty public constructor
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void reloadData(boolean forced) {
        // forced is true for location changes, settings changes and swipe-to-refresh, and false
        // when the view is created or the fragment resumes.
        MeteogramDataProvider.getInstance().requestData(forced);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The three date formats are built once per fragment instance from string resources and
        // the configuration locale, and reused for every cell.
        Locale locale = getResources().getConfiguration().locale;
        dateFormatHourMinute = new SimpleDateFormat(getString(R.string.dateFormatHourMinute), locale);
        dateFormatHour12Hour = new SimpleDateFormat(getString(R.string.dateFormatHour12Hour), locale);
        dateFormatMonthDay = new SimpleDateFormat(getString(R.string.dateFormatMonthDay), locale);
        Resources resources = getResources();
        // applyDimension scales dp by the display density and the cast truncates; for example at
        // density 2.0, GRID_WIDTH 50 becomes 100 px.
        mGridWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, GRID_WIDTH, resources.getDisplayMetrics());
        mSymbolHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SYMBOL_HEIGHT, resources.getDisplayMetrics());
        mLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LINE_HEIGHT, resources.getDisplayMetrics());
        mMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MARGIN, resources.getDisplayMetrics());
        mLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LINE_WIDTH, resources.getDisplayMetrics());
        mCompoundDrawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, COMPOUND_DRAWABLE_PADDING, resources.getDisplayMetrics());
    }


    @Override
    public void onStart() {
        super.onStart();
        Controller.getInstance().getAnalyticsTool().reportEvent("Meteogram", "onStart", ActiveLocation.getLocationName(), 0);
        // The listener must be registered before any data callback can reach this fragment; onStop
        // removes it, so a stopped fragment gets no callbacks.
        MeteogramDataProvider.getInstance().registerListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Shows the loading state and makes a non-forced request; the answer comes back later
        // through onNewMeteogramDataAvailable.
        setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);
        reloadData(false);
    }


    @Override
    public void onStop() {
        super.onStop();
        MeteogramDataProvider.getInstance().unregisterListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void locationChanged() {
        setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);
        reloadData(true);
    }

    @Override
    public void settingsChanged() {
        setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);
        reloadData(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view;
        // mNumberOfPanes comes from the base class; both layouts must contain the swipe refresh,
        // ruler and root layout ids looked up below.
        if (mNumberOfPanes > 1) {
            view = inflater.inflate(R.layout.fragment_nav_menu_meteogram_2panes, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_nav_menu_meteogram, container, false);
        }
        initLayout(view);
        layoutSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        layoutSwipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark);
        layoutSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(true);
            }
        });
        // The title is set only when there is an active location; otherwise the activity's title
        // is left as it was.
        LocationParcelable location = ActiveLocation.getLocation();
        if (location != null) {
            ((MainActivity) getActivity()).setLocationTitle(location.getLocationName());
        }

        mPrecipitationView = (MeteogramRulerView) view.findViewById(R.id.precipitation_ruler);
        mTemperatureView = (MeteogramRulerView) view.findViewById(R.id.temperature_ruler);
        mRootLayout = (LinearLayout) view.findViewById(R.id.layout_meteogram_root);
        // On first display this request and the one in onResume can both answer, but
        // scheduleUpdateUI coalesces pending updates.
        setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);
        reloadData(false);
        return view;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The options menu is only added in single-pane mode.
        if (mNumberOfPanes < 2) inflater.inflate(R.menu.menu_fragment_10day_forecast, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and GPS items are only logged yet reported as handled; every other item goes to the
        // superclass.
        boolean eventHandled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.d(TAG, "onOptionsItemSelected home");
                break;
            case R.id.action_gps:
                Log.d(TAG, "onOptionsItemSelected gps");
                break;
            default:
                eventHandled = super.onOptionsItemSelected(item);
                break;
        }
        return eventHandled;
    }


    @Override
    public void onNewMeteogramDataAvailable() {
        Log.d(TAG, "onNewMeteogramDataAvailable");
        // Views are not touched here; the work is posted to mHandler so it runs on the handler's
        // thread.
        scheduleUpdateUI();
    }

    @Override
    public void onError(int errorCode) {
        Log.e(TAG, "ERROR code:" + errorCode);
        // Error display is left to the base class's handleError.
        handleError(errorCode);
    }

    /**
     * Stacks three rows: days and hours at mLineHeight, symbols at mSymbolHeight, each with
     * mMargin on both sides to match the other panels.
     */
    private LinearLayout createTopPanel() {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLineHeight);
        layoutParams.setMargins(mMargin, 0, mMargin, 0);
        LinearLayout.LayoutParams symbolLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSymbolHeight);
        symbolLayoutParams.setMargins(mMargin, 0, mMargin, 0);
        layout.addView(createTopDaysLine(), layoutParams);
        layout.addView(createTopHoursLine(), layoutParams);
        layout.addView(createTopSymbolsLine(), symbolLayoutParams);
        return layout;
    }

    /**
     * Cells trail one item behind: each pass first adds the cell for the previous item, then
     * checks for a day change and resets dayCounter. A day with three or more items gets its label
     * in a three-column view at its fourth item, plus one blank column for each later item. For
     * example, five items on one day give a label of 3 columns followed by 2 blanks. A day with
     * one or two items gets that many blank columns and no label. The list's last item adds no
     * cell.
     */
    private View createTopDaysLine() {
        LinearLayout layoutDays = new LinearLayout(getActivity());
        layoutDays.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mGridWidth, mLineHeight);
        LinearLayout.LayoutParams layoutParamsWithText = new LinearLayout.LayoutParams(mGridWidth * 3, mLineHeight);
        String actualDayText = "";
        int dayCounter = 0;
        for (MeteogramData metData : mMeteogramDataList) {
            dayCounter++;
            if (dayCounter == 3) {
                TextView tvDay = new TextView(getActivity());
                tvDay.setText(actualDayText);
                layoutDays.addView(tvDay, layoutParamsWithText);
            } else if (dayCounter > 3) {
                TextView tvDay = new TextView(getActivity());
                layoutDays.addView(tvDay, layoutParams);
            }
            // The day name comes from Date.getDay(), the weekday 0 to 6 in the default time zone,
            // followed by the localized month and day.
            String dayText = getString(WeatherSymbols.getWidgetDayCode(metData.getLocal().getDay())) + " " + dateFormatMonthDay.format(metData.getLocal());
            if (!actualDayText.equals(dayText)) {
                if (!TextUtils.isEmpty(actualDayText) && dayCounter < 3) {
                    for (int i = 0; i < dayCounter; i++) {
                        TextView tvDay = new TextView(getActivity());
                        layoutDays.addView(tvDay, layoutParams);
                    }
                }
                dayCounter = 0;
                actualDayText = dayText;
            }
        }
        return layoutDays;
    }

    private View createTopHoursLine() {
        LinearLayout layoutHours = new LinearLayout(getActivity());
        layoutHours.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mGridWidth, mLineHeight);
        for (MeteogramData metData : mMeteogramDataList) {
            TextView tvHour = new TextView(getActivity());
            // The system 12/24-hour setting is read for each item, so the hour row follows the
            // device setting at rebuild time.
            if (DateFormat.is24HourFormat(getActivity())) {
                tvHour.setText(dateFormatHourMinute.format(metData.getLocal()));
            } else {
                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(metData.getLocal());
                // In 12-hour mode, times not on the full hour use the hour-minute format. Full
                // hours shown with one digit, 1 to 9, get two leading spaces.
                if (cal.get(Calendar.MINUTE) != 0) {
                    tvHour.setText(dateFormatHourMinute.format(metData.getLocal()));
                } else if (cal.get(Calendar.HOUR) != 0 && cal.get(Calendar.HOUR) < 10) {
                    tvHour.setText("  " + dateFormatHour12Hour.format(metData.getLocal()));
                } else {
                    tvHour.setText(dateFormatHour12Hour.format(metData.getLocal()));
                }
            }
            tvHour.setGravity(Gravity.CENTER);
            layoutHours.addView(tvHour, layoutParams);
        }
        return layoutHours;
    }

    private View createTopSymbolsLine() {
        LinearLayout layoutSymbols = new LinearLayout(getActivity());
        layoutSymbols.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mGridWidth, mSymbolHeight);
        for (MeteogramData metData : mMeteogramDataList) {
            int resId = WeatherSymbols.getResIdForSymbol(metData.getSymbol());
            ImageView symbol = new ImageView(getActivity());
            // When no symbol resource is found, an empty ImageView is still added so later symbols
            // stay in their columns.
            if (resId > 0) {
                int paddingPx = (int) UIUtils.convertDpToPixel(6);
                symbol.setPadding(paddingPx, 0, paddingPx, paddingPx);
                symbol.setImageResource(resId);
            }
            layoutSymbols.addView(symbol, layoutParams);
        }
        return layoutSymbols;
    }


    private LinearLayout createBottomPanel() {
        LinearLayout layout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left and right margins always add up to 2 * mMargin, as in the other rows, while the row
        // shifts right by half a margin; for example mMargin 15 gives 22 and 8.
        layoutParams.setMargins(mMargin + mMargin / 2, 0, mMargin - mMargin / 2, 0);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (MeteogramData metData : mMeteogramDataList) {
            TextView wind = new TextView(getActivity());
            Integer windDirection = metData.getWindDirection();
            Integer windSpeed = metData.getWindSpeed();
            // A cell gets text and an icon only when speed and direction are both known and
            // direction is not negative; otherwise it stays an empty TextView holding its column.
            if (windSpeed != null && windDirection != null && windDirection > -1) {
                int resId = WeatherSymbols.getResIdForWindDirection(windDirection);
                wind.setGravity(Gravity.CENTER_VERTICAL);
                wind.setText(Integer.toString(windSpeed));
                wind.setCompoundDrawablePadding(mCompoundDrawablePadding);
                if (resId > 0) {
                    Drawable drawable = getResources().getDrawable(resId);
                    // The cast needs the wind direction resource to be a bitmap drawable; the
                    // bitmap is scaled to a 14 dp square so every arrow has the same size.
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    int pixels = (int) UIUtils.convertDpToPixel(14);
                    Drawable scaled = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, pixels, pixels, true));
                    wind.setCompoundDrawablesWithIntrinsicBounds(scaled, null, null, null);
                }
                wind.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(mGridWidth, mLineHeight);
            wind.setLayoutParams(cellParams);
            layout.addView(wind);
        }
        return layout;
    }

    private void setRendererStyling() {
        mRenderer.setApplyBackgroundColor(true);
        // achartengine orders margins as top, left, bottom, right. The left margin loses half a
        // column and the right gains it, keeping the sum at 2 * mMargin but shifting the plot area
        // left; for example mMargin 20 and mGridWidth 100 give left -30 and right 70.
        mRenderer.setMargins(new int[]{mMargin, mMargin - mGridWidth / 2, 0, mMargin + mGridWidth / 2});
        mRenderer.setPointSize(mLineWidth / 2);
        mRenderer.setZoomButtonsVisible(false);
        mRenderer.setPanEnabled(false, false);
        mRenderer.setZoomEnabled(false);
        mRenderer.setExternalZoomEnabled(false);
        mRenderer.setShowLegend(false);
        mRenderer.setClickEnabled(false);
        mRenderer.setShowLabels(false);
        mRenderer.setShowGrid(true);
        mRenderer.setInScroll(true);
        // Points sit at x = 1 to n with the axis starting at 0, so the x label count is n + 1; the
        // labels themselves are hidden by setShowLabels(false).
        mRenderer.setXLabels(mMeteogramDataList.size() + 1);
        mRenderer.setYLabels(10);
        mRenderer.setXAxisMin(0);
        mRenderer.setBarSpacing(0.5);
        mRenderer.setAxesColor(getResources().getColor(R.color.darkergrey));
        mRenderer.setLabelsColor(getResources().getColor(R.color.darkergrey));
        mRenderer.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        mRenderer.setMarginsColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Both series use x = list index + 1, so they line up with the columns above and below. Items
     * with null rain or temperature are skipped, leaving a gap at that x.
     */
    private XYMultipleSeriesDataset getDataset(MeteogramViewHelper helper) {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        int i;
        int shift = helper.getShift();
        double multiplier = helper.getPrecipMultiplier();

        XYSeries rainSeries = new XYSeries("Rain");
        for (i = 1; i < mMeteogramDataList.size() + 1; i++) {
            MeteogramData metData = mMeteogramDataList.get(i - 1);
            if (metData.getRain() != null) {
                // Rain is scaled by the helper's multiplier so bars and temperatures share one y
                // axis; for example 2.0 with multiplier 3 plots at 6.0.
                double rainData = metData.getRain() * multiplier;
                rainSeries.add(i, rainData);
            }
        }

        XYSeries tempSeries = new XYSeries("Temperature");
        for (i = 1; i < mMeteogramDataList.size() + 1; i++) {
            MeteogramData metData = mMeteogramDataList.get(i - 1);
            if (metData.getTemperature() != null) {
                // Temperature is offset by the helper's shift; for example -5 with shift 10 plots
                // at 5. The same helper goes to both ruler views in updateUI.
                int temperatureData = metData.getTemperature() + shift;
                tempSeries.add(i, temperatureData);
            }
        }


        // Series order must match the types array and the renderer order in getRenderer: rain
        // first, then temperature.
        dataset.addSeries(rainSeries);
        dataset.addSeries(tempSeries);
        return dataset;
    }


    private XYMultipleSeriesRenderer getRenderer() {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        renderer.setZoomEnabled(false);
        renderer.setZoomEnabled(false, false);
        // Renderers are matched to series by position, so rain's renderer must be added first.
        XYSeriesRenderer rainRenderer = new XYSeriesRenderer();
        rainRenderer.setColor(getResources().getColor(R.color.lightblue));
        rainRenderer.setPointStyle(PointStyle.CIRCLE);
        rainRenderer.setFillBelowLine(true);
        rainRenderer.setFillBelowLineColor(-1);
        rainRenderer.setFillPoints(true);
        renderer.addSeriesRenderer(rainRenderer);
        XYSeriesRenderer tempRenderer = new XYSeriesRenderer();
        // The temperature color follows the same US-configuration rule as mTemperatureColor in
        // updateUI, so the line and its ruler get the same color.
        if (MeasureUnitHelper.isConfigUS(RallelixWeatherApplication.getInstance())) {
            tempRenderer.setColor(getResources().getColor(R.color.text_color_primary));
        } else {
            tempRenderer.setColor(getResources().getColor(R.color.temperature_red));
        }
        tempRenderer.setLineWidth(mLineWidth);
        tempRenderer.setPointStyle(PointStyle.CIRCLE);
        tempRenderer.setFillBelowLine(false);
        tempRenderer.setFillPoints(true);
        renderer.addSeriesRenderer(tempRenderer);
        return renderer;
    }


    @Override
    protected void scheduleUpdateUI() {
        // Removing a queued UPDATE_UI first means several notifications before the handler runs
        // produce only one rebuild.
        mHandler.removeMessages(UPDATE_UI);
        Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }

    private void updateUI() {
        // The activity check guards against rebuilding views when the fragment has no activity.
        if (getActivity() != null) { //if activity was recreated don't update Views
            layoutSwipeRefresh.setRefreshing(false);
            // A null list is shown the same way as an empty one, as the no-data state.
            mMeteogramDataList = MeteogramDataProvider.getInstance().getMeteogramDataList();
            if (mMeteogramDataList != null) {
                if (mMeteogramDataList.isEmpty()) {
                    setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
                } else {
                    setLayoutStatus(ELayoutStatus.LAYOUT_DATA);
                    mPendingUpdateUI = false;
                    // One helper feeds both rulers and getDataset, so the scaling of the rulers
                    // and of the chart stays in step.
                    MeteogramViewHelper helper = new MeteogramViewHelper(getContext(), mMeteogramDataList);
                    mPrecipitationView.setData(helper, getResources().getColor(R.color.lightblue));
                    if (MeasureUnitHelper.isConfigUS(RallelixWeatherApplication.getInstance())) {
                        mTemperatureColor = getResources().getColor(R.color.text_color_primary);
                    } else {
                        mTemperatureColor = getResources().getColor(R.color.temperature_red);
                    }
                    mTemperatureView.setData(helper, mTemperatureColor);
                    // The dataset and renderer must exist before setRendererStyling, which styles
                    // mRenderer, and before the chart view is created.
                    mDataset = getDataset(helper);
                    mRenderer = getRenderer();
                    setRendererStyling();
                    // Every rebuild starts from an empty root; the order of addView calls sets the
                    // vertical order: top panel, chart, bottom panel.
                    mRootLayout.removeAllViews();
                    mTopPanel = createTopPanel();
                    mRootLayout.addView(mTopPanel);
                    mChartView = ChartFactory.getCombinedXYChartView(getActivity(), mDataset, mRenderer, types);
                    mRenderer.setSelectableBuffer(100);
                    // Height 0 with weight 1 lets the chart take all the vertical space the two
                    // panels leave over.
                    mChartView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                    mRootLayout.addView(mChartView);
                    mBottomPanel = createBottomPanel();
                    mRootLayout.addView(mBottomPanel);
                }
            } else {
                setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
            }
        }
    }

}
