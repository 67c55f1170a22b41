/*
 * Drives the home-screen widget configuration screen for the widget id passed in the launching
 * intent. It first requires terms-and-conditions acceptance, then sends the user to a
 * location-picking activity, and builds the settings screen only once an active location has a
 * name. The settings cover theme, profile, location tracking and four custom colors. Every change
 * is written into ActiveWidgetConfig under the widget id, and a preview fragment reload is queued
 * through a Handler that collapses pending reloads into one. The activity result stays
 * RESULT_CANCELED unless the apply button returns RESULT_OK with the widget id.
 */
package com.rallelix.android.weather.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.rallelix.android.weather.Dialogs;
import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.Intents;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.BaseActivity;
import com.rallelix.android.weather.fragment.BaseDialogFragment;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.ActiveWidgetConfig;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.LocationServiceProvider;
import com.rallelix.android.weather.view.colorpicker.AlphaPatternDrawable;
import com.rallelix.android.weather.view.colorpicker.ColorPickerDialog;
import com.rallelix.android.weather.view.colorpicker.ColorPickerDialogFragment;
import com.rallelix.android.weather.view.colorpicker.ColorPickerPanelView;

import de.greenrobot.event.EventBus;

/**
 * This activity is shown when user adds a widget (long press on the home screen and choose a widget)
 *
 */
public class WeatherWidgetConfigureActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, ColorPickerDialog.OnColorChangedListener {

    private static final String TAG = WeatherWidgetConfigureActivity.class.getSimpleName();

    /**
     * Request code for the location activity; onActivityResult cancels and finishes for any other
     * code.
     */
    public static final int REQUEST_CHANGE_LOCATION = 1;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onRestoreInstanceState.
     */
    private static final String STATE_COLOR_PICKER_OPENED = "color_picker_opened";
    private static final String STATE_LOCATION_SELECTED = "location_selected";
    /**
     * Stays INVALID_APPWIDGET_ID when the intent lacks the extra, and onCreate then finishes the
     * activity.
     */
    private int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Working copy of this widget's settings; null until setResult() finds a named location, and
     * every listener dereferences it.
     */
    private WidgetConfigParcelable mWidgetConfig;

    private Fragment mCurrentPreviewFragment;

    private Spinner mProfileSelector;

    /**
     * Rows for the custom colors; the theme listener makes them visible only for the CUSTOMIZED
     * theme.
     */
    private LinearLayout mCustomLayout;

    /**
     * Swatches showing the config's four custom colors; setColorPanels copies the values into
     * them.
     */
    private ColorPickerPanelView mColorPanelBackground;
    private ColorPickerPanelView mColorPanelPrimaryText;
    private ColorPickerPanelView mColorPanelSecondaryText;
    private ColorPickerPanelView mColorPanelHeaderText;

    /**
     * Which color the open picker is editing, or NONE; both handleColorPickerOpen and
     * onColorChanged switch on it.
     */
    enum ColorPickerDialogID {
        NONE,
        HEADER_TEXT,
        BACKGROUND,
        PRIMARY_TEXT,
        SECONDARY_TEXT
    }

    /**
     * Kept across recreation through saved state so loadFragment can rehook or reopen the picker;
     * reset to NONE after a color is applied.
     */
    private ColorPickerDialogID mColorPickerDialogOpened = ColorPickerDialogID.NONE;

    /**
     * Set once setResult() sees a non-empty location name; onResume uses it to choose between
     * rebuilding the settings screen and picking a location.
     */
    private boolean mLocationSelected;

    private static final int MSG_LOAD_FRAGMENT = 1;

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so loads
     * run on that thread after the current callback returns.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_FRAGMENT:
                    loadFragment(msg.arg1);
                    break;
            }
        }
    };

    /**
     * Dropping any pending load first makes a burst of changes, such as a checkbox and two
     * spinners set while building the screen, end in a single fragment replacement.
     */
    public void scheduleFragmentLoad(int appWidgetId){
        mHandler.removeMessages(MSG_LOAD_FRAGMENT);
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_LOAD_FRAGMENT;
        msg.arg1 = appWidgetId;
        mHandler.sendMessage(msg);
    }

    /**
     * Shows a preview fragment built from the widget id alone, so the config must already be
     * stored in ActiveWidgetConfig when this runs.
     */
    private void loadFragment(int appWidgetId) {
        Log.d(TAG, "loadFragment widgetId:" + appWidgetId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mCurrentPreviewFragment = WidgetPreviewFragment.newInstance(appWidgetId);

        if ( mCurrentPreviewFragment != null) {
            transaction.replace(R.id.widget_preview_layout, mCurrentPreviewFragment);
            // commitAllowingStateLoss does not throw when the message arrives after
            // onSaveInstanceState, as commit would.
            transaction.commitAllowingStateLoss();
        }

        // After recreation a restored picker still points at the old activity, so this instance
        // must become its listener or chosen colors are lost.
        if (mColorPickerDialogOpened != ColorPickerDialogID.NONE){
            //check if the dialog is still there and reattach our listeners,
            //otherwise open it again
            if (Dialogs.isDialogShowing(
                    this, getSupportFragmentManager(), R.id.dialog_colorpicker)){
                //fragment still here
                DialogFragment frag = (DialogFragment)getSupportFragmentManager().
                        findFragmentByTag(String.valueOf(R.id.dialog_colorpicker));
                if (frag != null){
                    ((ColorPickerDialogFragment)frag).setOnColorChangeListener(this);
                    // The fragment may not have created its dialog yet, in which case only the
                    // fragment listener is set.
                    if (frag.getDialog() != null) {
                        ((ColorPickerDialog) frag.getDialog()).setOnColorChangedListener(this);

                    }
                }
            } else {
                // State says a picker was open but none is showing, so a new one is opened, seeded
                // from the current config color.
                handleColorPickerOpen();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layouts reporting more than one pane use a dialog theme; setTheme must come before
        // super.onCreate to affect the window.
        if (getResources().getInteger(R.integer.layout_number_of_panes) > 1) {
            setTheme(R.style.Theme_AppCompat_Light_Dialog);
        }

        super.onCreate(savedInstanceState);
        Log.d(TAG, "WidgetConfigure.onCreate");

        // Canceled is the default result, so leaving any way other than the apply button tells the
        // widget host the widget was not configured.
        setResult(RESULT_CANCELED);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        Log.d(TAG, "appWidgetId: " + mAppWidgetId);

        // If they gave us an intent without the widget id, just bail.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // finish() only schedules teardown; onCreate simply ends after it.
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "WidgetConfigure.onStart");
    }

    @Override
    public void onDialogNegativeButtonPressed(BaseDialogFragment dialog, int dialogID, Bundle args) {
        // Declining the terms closes the screen with the canceled result; other dialog ids go to
        // the base class.
        if (dialogID == R.id.dialog_tc) {
            dialog.dismiss();
            finish();
        } else {
            super.onDialogNegativeButtonPressed(dialog, dialogID, args);
        }
    }

    @Override
    public void onDialogPositiveButtonPressed(BaseDialogFragment dialog, int dialogID, Bundle args) {
        if (dialogID == R.id.dialog_tc) {

            dialog.dismiss();

            Preferences prefs = Preferences.getInstance(this);
            // Stores the flag that onResume reads, so the dialog is not shown again.
            prefs.setPreference("tc_accepted", true);

            goToSelectLocation();
        } else {
            super.onDialogPositiveButtonPressed(dialog, dialogID, args);
        }
    }

    /*
     * On resume:
     * 1) TC not accepted - show TC dialog
     * 2) TC accepted and location selected - call setResult to show the configuration
     * 3) TC accepted, no location selected - open location management activity
     *    unless it has already been started
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "WidgetConfigure.onResume");

        // Reads the flag set when the terms dialog is accepted.
        boolean tcAccepted = (Boolean) Preferences.getInstance(this).getPreference("tc_accepted");

        if (tcAccepted) {
            if (mLocationSelected) {
                // Calls the private no-argument setResult(), which rebuilds the settings screen on
                // every resume once a location was selected.
                setResult();
            } else {
                // Guarded by configureStarted, so returning here while the location activity is
                // already launched does not start it twice.
                goToSelectLocation();
            }
        }
        else {
            //Terms and conditions not accepted yet
            Dialogs.showTCDialog(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onPause () {
        super.onPause();
        Log.d(TAG, "WidgetConfigure.onPause");
    }

    @Override
    public void onRestart () {
        super.onRestart();
        Log.d(TAG, "WidgetConfigure.onRestart");
    }

    @Override
    public void onStop () {
        super.onStop();
        Log.d(TAG, "WidgetConfigure.onStop");
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        Log.d(TAG, "WidgetConfigure.onDestroy");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // The boolean is boxed and stored as Serializable; getBoolean reads it back because the
        // stored value is a Boolean.
        outState.putSerializable(STATE_COLOR_PICKER_OPENED, mColorPickerDialogOpened);
        outState.putSerializable(STATE_LOCATION_SELECTED, mLocationSelected);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(TAG, "onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // The enum is Serializable, so the same constant comes back.
        mColorPickerDialogOpened = (ColorPickerDialogID) savedInstanceState.getSerializable(STATE_COLOR_PICKER_OPENED);
        mLocationSelected = savedInstanceState.getBoolean(STATE_LOCATION_SELECTED);
    }

    /**
     * We come here to receive result of activity which is used to
     * select/create location.
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent intent) {
        // onActivityResult runs before onResume, so a location chosen there sets mLocationSelected
        // before onResume checks it.
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d(TAG, "WidgetConfigure.onActivityResult: requestCode: " +
                requestCode + "; resultCode: " + resultCode + "; intent: " + intent);
        switch (requestCode) {
            case REQUEST_CHANGE_LOCATION :
                Log.d(TAG, "onActivityResult REQUEST_CHANGE_LOCATION " + resultCode);
                // resultCode is ignored; whether a location was picked is judged by
                // ActiveLocation's name inside setResult().
                setResult();
                break;
            default:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * Private overload, unrelated to Activity.setResult(int). With a named active location it
     * loads this widget's stored config and builds the whole settings screen; with an empty name
     * it relaunches the location picker directly, bypassing the configureStarted guard.
     */
    private void setResult() {
        Log.d(TAG, "setResult");
        String newStationName = ActiveLocation.getLocationName();

        if (!TextUtils.isEmpty(newStationName)) {

            mLocationSelected = true;

            mWidgetConfig = ActiveWidgetConfig.getWidgetConfig(mAppWidgetId);

            Log.d(TAG, "widgetConfig:" + mWidgetConfig);

            // A stored config with UNKNOWN size is replaced by a fresh STATIC, ORIGINAL_LIGHT,
            // LIGHT config with the measured size and the initial custom colors.
            if(mWidgetConfig.getWidgetSize() == WidgetConfigParcelable.WidgetSize.UNKNOWN) {
                mWidgetConfig = new WidgetConfigParcelable(
                        mAppWidgetId,
                        WidgetHelper.getWidgetSize(this, mAppWidgetId),
                        WidgetConfigParcelable.WidgetLocationType.STATIC,
                        WidgetConfigParcelable.WidgetTheme.ORIGINAL_LIGHT,
                        WidgetConfigParcelable.WidgetProfile.LIGHT,
                        getResources().getColor(R.color.custom_widget_init_background_color),
                        getResources().getColor(R.color.custom_widget_init_header_text_color),
                        getResources().getColor(R.color.custom_widget_init_primary_text_color),
                        getResources().getColor(R.color.custom_widget_init_secondary_text_color));
            }
            // Stored at once so the first preview load, which reads by widget id, finds it.
            ActiveWidgetConfig.set(mAppWidgetId, mWidgetConfig);

            // The content view is replaced on each call, so views, listeners and field references
            // are all rebound.
            setContentView(R.layout.activity_widget_configure);

            float density = getResources().getDisplayMetrics().density;
            FrameLayout layoutWidgetPreview = (FrameLayout) findViewById(R.id.widget_preview_layout);
            // 8 dp converted to pixels and truncated, e.g. 8 * 1.5 = 12 at density 1.5, passed to
            // the drawable set as the preview background.
            layoutWidgetPreview.setBackgroundDrawable(new AlphaPatternDrawable((int) (8 * density)));

            CheckBox trackingCheckbox = (CheckBox) findViewById(R.id.widgetconfig_tracking_checkbox);
            // The listener is attached before setChecked, so a stored TRACKING config fires
            // onCheckedChanged, which stores the same type and queues a preview load.
            trackingCheckbox.setOnCheckedChangeListener(this);
            trackingCheckbox.setChecked(mWidgetConfig.getWidgetLocationType() == WidgetConfigParcelable.WidgetLocationType.TRACKING);

            Spinner themeSelectorSpinner = (Spinner) findViewById(R.id.widgetconfig_theme_spinner);
            themeSelectorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Captured before the switch so the CUSTOMIZED case can tell whether custom
                    // colors were already in use.
                    WidgetConfigParcelable.WidgetTheme oldTheme = WidgetConfigParcelable.WidgetTheme.ORIGINAL_LIGHT;
                    if (mWidgetConfig != null){
                        oldTheme = mWidgetConfig.getWidgetTheme();
                    }
                    // Positions follow WidgetTheme order, matching setSelection(ordinal()) below,
                    // so the widget_themes array must list themes in enum order.
                    switch (pos) {
                        case 0: //WidgetConfigParcelable.WidgetTheme.ORIGINAL_LIGHT
                            // Light and dark change only the theme field; profile and custom
                            // colors stay in the config.
                            mWidgetConfig.setWidgetTheme(WidgetConfigParcelable.WidgetTheme.ORIGINAL_LIGHT);
                            mCustomLayout.setVisibility(View.GONE);
                            break;
                        case 1: //WidgetConfigParcelable.WidgetTheme.ORIGINAL_DARK
                            mWidgetConfig.setWidgetTheme(WidgetConfigParcelable.WidgetTheme.ORIGINAL_DARK);
                            mCustomLayout.setVisibility(View.GONE);
                            break;
                        case 2: //WidgetConfigParcelable.WidgetTheme.TRANSPARENT
                            // Transparent replaces the config with profile LIGHT and the
                            // transparent color set, keeping size and location type, then resyncs
                            // the profile spinner and swatches.
                            mWidgetConfig = new WidgetConfigParcelable(
                                    mAppWidgetId,
                                    mWidgetConfig.getWidgetSize(),
                                    mWidgetConfig.getWidgetLocationType(),
                                    WidgetConfigParcelable.WidgetTheme.TRANSPARENT,
                                    WidgetConfigParcelable.WidgetProfile.LIGHT,
                                    getResources().getColor(R.color.transparent_widget_background_color),
                                    getResources().getColor(R.color.transparent_widget_header_text_color),
                                    getResources().getColor(R.color.transparent_widget_primary_text_color),
                                    getResources().getColor(R.color.transparent_widget_secondary_text_color));
                            setProfileSpinner();
                            setColorPanels();
                            mCustomLayout.setVisibility(View.GONE);
                            break;
                        case 3: //WidgetConfigParcelable.WidgetTheme.CUSTOMIZED
                            // Reselecting CUSTOMIZED keeps the user's colors. For example,
                            // setSelection(3) while building the screen lands here with oldTheme
                            // CUSTOMIZED, so nothing is reset. Coming from another theme resets to
                            // the initial custom colors.
                            if (oldTheme != WidgetConfigParcelable.WidgetTheme.CUSTOMIZED){
                                mWidgetConfig = new WidgetConfigParcelable(
                                        mAppWidgetId,
                                        mWidgetConfig.getWidgetSize(),
                                        mWidgetConfig.getWidgetLocationType(),
                                        WidgetConfigParcelable.WidgetTheme.CUSTOMIZED,
                                        WidgetConfigParcelable.WidgetProfile.LIGHT,
                                        getResources().getColor(R.color.custom_widget_init_background_color),
                                        getResources().getColor(R.color.custom_widget_init_header_text_color),
                                        getResources().getColor(R.color.custom_widget_init_primary_text_color),
                                        getResources().getColor(R.color.custom_widget_init_secondary_text_color));
                            }
                            setProfileSpinner();
                            setColorPanels();
                            mCustomLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Runs for any selection, including the programmatic one below, so the stored
                    // config and preview follow the spinner.
                    ActiveWidgetConfig.set(mAppWidgetId, mWidgetConfig);
                    scheduleFragmentLoad(mAppWidgetId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Log.d(TAG, "onNothingSelected");
                }
            });

            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                    R.array.widget_themes, R.layout.item_spinner_light);
            adapter.setDropDownViewResource(R.layout.item_spinner_dark);
            themeSelectorSpinner.setAdapter(adapter);
            // Selecting by ordinal fires the theme listener, which applies the stored theme's
            // rules.
            themeSelectorSpinner.setSelection(mWidgetConfig.getWidgetTheme().ordinal());

            mProfileSelector = (Spinner) findViewById(R.id.widgetconfig_profile_spinner);
            mProfileSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    Log.d(TAG, "profile onItemSelected pos:" + pos);
                    // Positions 0 and 1 match the profile ordinals used by setProfileSpinner.
                    switch (pos) {
                        case 0: //WidgetConfigParcelable.WidgetProfile.LIGHT
                            mWidgetConfig.setWidgetProfile(WidgetConfigParcelable.WidgetProfile.LIGHT);
                            break;
                        case 1: //WidgetConfigParcelable.WidgetProfile.DARK
                            mWidgetConfig.setWidgetProfile(WidgetConfigParcelable.WidgetProfile.DARK);
                            break;
                    }
                    ActiveWidgetConfig.set(mAppWidgetId, mWidgetConfig);
                    scheduleFragmentLoad(mAppWidgetId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Log.d(TAG, "onNothingSelected");
                }
            });

            adapter = ArrayAdapter.createFromResource(this,
                        R.array.widget_profiles, R.layout.item_spinner_light);
            adapter.setDropDownViewResource(R.layout.item_spinner_dark);
            mProfileSelector.setAdapter(adapter);
            // Shows the stored profile; any selection fires the listener, which stores it again.
            setProfileSpinner();

            // Each color row uses this activity as click listener; onClick tells them apart by the
            // row's view id.
            LinearLayout layoutHeaderTextColor = (LinearLayout) findViewById(R.id.layout_custom_header_text_color);
            layoutHeaderTextColor.setOnClickListener(this);
            mColorPanelHeaderText = (ColorPickerPanelView) layoutHeaderTextColor.findViewById(R.id.color_header_text);
            mColorPanelHeaderText.setBorderColor(getResources().getColor(R.color.darkergrey));

            LinearLayout layoutBackgroundColor = (LinearLayout) findViewById(R.id.layout_custom_background_color);
            layoutBackgroundColor.setOnClickListener(this);
            mColorPanelBackground = (ColorPickerPanelView) layoutBackgroundColor.findViewById(R.id.color_background);
            mColorPanelBackground.setBorderColor(getResources().getColor(R.color.darkergrey));

            LinearLayout layoutPrimaryTextColor = (LinearLayout) findViewById(R.id.layout_custom_primary_text_color);
            layoutPrimaryTextColor.setOnClickListener(this);
            mColorPanelPrimaryText = (ColorPickerPanelView) layoutPrimaryTextColor.findViewById(R.id.color_primary_text);
            mColorPanelPrimaryText.setBorderColor(getResources().getColor(R.color.darkergrey));

            LinearLayout layoutSecondaryTextColor = (LinearLayout) findViewById(R.id.layout_custom_secondary_text_color);
            layoutSecondaryTextColor.setOnClickListener(this);
            mColorPanelSecondaryText = (ColorPickerPanelView) layoutSecondaryTextColor.findViewById(R.id.color_secondary_text);
            mColorPanelSecondaryText.setBorderColor(getResources().getColor(R.color.darkergrey));

            // Swatches must be bound above before this copies colors into them.
            setColorPanels();

            Button okButton = (Button) findViewById(R.id.btn_widget_configure_apply);
            okButton.setOnClickListener(this);
            Button cancelButton = (Button) findViewById(R.id.btn_widget_configure_cancel);
            cancelButton.setOnClickListener(this);

            mCustomLayout = (LinearLayout) findViewById(R.id.layout_custom);
            // Hidden here; the theme listener shows the rows for CUSTOMIZED.
            mCustomLayout.setVisibility(View.GONE);

            // First preview load; later changes queue their own.
            scheduleFragmentLoad(mAppWidgetId);
        } else {
            // No location name yet, so the picker is started again.
            startSelectlocation();
        }
    }

    /**
     * Relies on widget_profiles listing profiles in WidgetProfile order.
     */
    private void setProfileSpinner() {
        mProfileSelector.setSelection(mWidgetConfig.getWidgetProfile().ordinal());
    }

    private void setColorPanels() {
        mColorPanelHeaderText.setColor(mWidgetConfig.getCustomHeaderTextColor());
        mColorPanelBackground.setColor(mWidgetConfig.getCustomBackgroundColor());
        mColorPanelPrimaryText.setColor(mWidgetConfig.getCustomPrimaryTemperatureTextColor());
        mColorPanelSecondaryText.setColor(mWidgetConfig.getCustomSecondaryTemperatureTextColor());
    }

    /**
     * Color rows record which color is being edited before opening the picker, so onColorChanged
     * knows where to store the result.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.layout_custom_header_text_color:
                mColorPickerDialogOpened = ColorPickerDialogID.HEADER_TEXT;
                handleColorPickerOpen();
                break;
            case R.id.layout_custom_background_color:
                mColorPickerDialogOpened = ColorPickerDialogID.BACKGROUND;
                handleColorPickerOpen();
                break;
            case R.id.layout_custom_primary_text_color:
                mColorPickerDialogOpened = ColorPickerDialogID.PRIMARY_TEXT;
                handleColorPickerOpen();
                break;
            case R.id.layout_custom_secondary_text_color:
                mColorPickerDialogOpened = ColorPickerDialogID.SECONDARY_TEXT;
                handleColorPickerOpen();
                break;
            case R.id.btn_widget_configure_apply:

                // apply the location
                ActiveLocation.set(mAppWidgetId, ActiveLocation.getLocation());
                // apply the config
                ActiveWidgetConfig.set(mAppWidgetId, mWidgetConfig);

                // Make sure we pass back the original appWidgetId
                Intent resultValue = new Intent();
                // The widget host expects the same id back in the RESULT_OK intent.
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
                setResult(RESULT_OK, resultValue);

                // Tracking widgets request a location update with a pending intent. Static ones
                // post a forced network-refresh event, but only if WidgetHelper reports a widget
                // exists.
                if(mWidgetConfig.getWidgetLocationType() == WidgetConfigParcelable.WidgetLocationType.TRACKING) {
                    LocationServiceProvider.getInstance().requestLocationUpdate(
                            this, Intents.newLocationUpdatedPendingIntent(this));
                } else {
                    if(WidgetHelper.hasWidget(this)) {
                        Log.d(TAG, "notifyWidgetNetForced");
                        EventBus.getDefault().post(new Event(Event.EventCode.NOTIFY_WIDGET_NET_FORCED, Event.EventState.NOT_SPECIFIED, Event.EventCause.NOT_SPECIFIED));
                    } else {
                        Log.d(TAG, "notifyWidgetNetForced - there are no widgets");
                    }
                }
                finish();
                break;

            case R.id.btn_widget_configure_cancel:
                // Cancel goes back to location selection instead of closing; the result stays as
                // last set.
                startSelectlocation();
                break;
        }
    }

    /**
     * Opens a new picker seeded with the current value of the chosen color. The tag is the one
     * loadFragment looks up to find it after recreation; NONE opens nothing.
     */
    private void handleColorPickerOpen() {
        Log.d(TAG, "handleColorPickerOpen");
        switch (mColorPickerDialogOpened) {
            case HEADER_TEXT: {
                ColorPickerDialogFragment frag = ColorPickerDialogFragment.newInstance(mWidgetConfig.getCustomHeaderTextColor());
                frag.setOnColorChangeListener(this);
                frag.show(getSupportFragmentManager(), String.valueOf(R.id.dialog_colorpicker));
            }
            break;
            case BACKGROUND: {
                ColorPickerDialogFragment frag = ColorPickerDialogFragment.newInstance(mWidgetConfig.getCustomBackgroundColor());
                frag.setOnColorChangeListener(this);
                frag.show(getSupportFragmentManager(), String.valueOf(R.id.dialog_colorpicker));
            }
            break;
            case PRIMARY_TEXT: {
                ColorPickerDialogFragment frag = ColorPickerDialogFragment.newInstance(mWidgetConfig.getCustomPrimaryTemperatureTextColor());
                frag.setOnColorChangeListener(this);
                frag.show(getSupportFragmentManager(), String.valueOf(R.id.dialog_colorpicker));
            }
            break;
            case SECONDARY_TEXT: {
                ColorPickerDialogFragment frag = ColorPickerDialogFragment.newInstance(mWidgetConfig.getCustomSecondaryTemperatureTextColor());
                frag.setOnColorChangeListener(this);
                frag.show(getSupportFragmentManager(), String.valueOf(R.id.dialog_colorpicker));
            }
            break;
        }
    }

    /**
     * Set only by startSelectlocation and not saved in state, so a recreated activity starts with
     * it false.
     */
    private boolean configureStarted;

    private void goToSelectLocation() {
        Log.d(TAG, "goToSelectLocation");
        // Launches only for a valid widget id and only once per activity instance.
        if (mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID &&
                !configureStarted) {
            startSelectlocation();
        }
    }

    /**
     * Launches the location activity unconditionally and marks it started; its result arrives in
     * onActivityResult under REQUEST_CHANGE_LOCATION.
     */
    private void startSelectlocation() {
        configureStarted = true;

        Intent startLocationsActivity =
                Intents.newLocationsActivityIntent(RallelixWeatherApplication.getAppContext());

        startActivityForResult(startLocationsActivity,
                REQUEST_CHANGE_LOCATION);


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The id check affects only logging; any checked change routed here sets the location
        // type.
        if(buttonView.getId() == R.id.widgetconfig_tracking_checkbox) {
            Log.d(TAG, "onCheckedChanged to checked: " + isChecked);
        }
        // Checked means TRACKING, unchecked means STATIC; the config is stored and the preview
        // reloaded.
        if(isChecked) {
            mWidgetConfig.setWidgetLocationType(WidgetConfigParcelable.WidgetLocationType.TRACKING);
        } else {
            mWidgetConfig.setWidgetLocationType(WidgetConfigParcelable.WidgetLocationType.STATIC);
        }
        ActiveWidgetConfig.set(mAppWidgetId, mWidgetConfig);
        scheduleFragmentLoad(mAppWidgetId);
    }

    @Override
    public void onColorChanged(int color) {
        Log.d(TAG, "onColorChanged color:" + color);
        // Stores the color in the field the picker was opened for, persists it and queues a
        // preview load; with NONE only the swatches are refreshed.
        switch (mColorPickerDialogOpened) {
            case HEADER_TEXT:
                mWidgetConfig.setCustomHeaderTextColor(color);
                ActiveWidgetConfig.set(mAppWidgetId, mWidgetConfig);
                scheduleFragmentLoad(mAppWidgetId);
                break;
            case BACKGROUND:
                mWidgetConfig.setCustomBackgroundColor(color);
                ActiveWidgetConfig.set(mAppWidgetId, mWidgetConfig);
                scheduleFragmentLoad(mAppWidgetId);
                break;
            case PRIMARY_TEXT:
                mWidgetConfig.setCustomPrimaryTemperatureTextColor(color);
                ActiveWidgetConfig.set(mAppWidgetId, mWidgetConfig);
                scheduleFragmentLoad(mAppWidgetId);
                break;
            case SECONDARY_TEXT:
                mWidgetConfig.setCustomSecondaryTemperatureTextColor(color);
                ActiveWidgetConfig.set(mAppWidgetId, mWidgetConfig);
                scheduleFragmentLoad(mAppWidgetId);
                break;
        }
        setColorPanels();
        // Resetting to NONE stops loadFragment from reopening the picker after a later recreation.
        mColorPickerDialogOpened = ColorPickerDialogID.NONE;
    }

}
