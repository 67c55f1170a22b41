/*
 * Lets the user set up a home-screen widget before it is placed. onCreate builds the form: wind
 * and theme radio groups, plus two additional-data spinners, whose layout depends on which widget
 * provider asked for setup. It then lists locations: a GPS entry, then favorites, then recents.
 * Favorites and recents are read as JSON from shared preferences, and each location gets one
 * inflated row. Rows and the three buttons pass clicks to listener objects that receive this
 * activity and an index. The finish button stays disabled until onRequestPermissionsResult sees
 * request code 0 granted; a grant under code 1 leads on to a background-location request under
 * code 0.
 */
package com.rallelix.widgetmodule.glance

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.rallelix.android.weather.R
import com.rallelix.widgetmodule.DrawableIds
import com.rallelix.widgetmodule.StringIds
import android.support.design.button.MaterialButton
import android.support.design.card.MaterialCardView
import android.support.design.widget.Snackbar
import org.json.JSONArray
import org.json.JSONException

class LocationConfigurationActivity: Activity() {
    /**
     * Set to true only in onRequestPermissionsResult when request code 0 is granted; onCreate
     * copies it into the finish button's enabled state.
     */
    var permissionGranted: Boolean = false
    lateinit var setupFinishButton: MaterialButton
    lateinit var locationListContainer: LinearLayout
    var selectedLocationId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Filled in onCreate in display order: the GPS entry at index 0, then favorites, then recents
     * whose id is not already present; row click listeners receive an index into this list.
     */
    lateinit var locations: ArrayList<LocationItem>
    var selectedIndex: Int = 0
    var locationReady: Boolean = false
    var widgetId: Int = 0
    /** The location the widget will show: a location id, or "GPS" (LocationItem.kind). */
    var locationKind: String? = null

    /**
     * Returns the list itself, so a row index handed to a click listener maps directly onto an
     * entry here.
     */
    fun getLocationItems(): List<LocationItem> = locations

    fun showError(message: String) = showSnackBar(message)

    /**
     * Falls back to a Toast when the content root is not found, because a Snackbar needs a view to
     * attach to.
     */
    fun showSnackBar(message: String) {
        val contentView = findViewById<View>(android.R.id.content)
        if (contentView != null) {
            val snackbar = Snackbar.make(contentView, message, Snackbar.LENGTH_LONG)
            snackbar.show()
        } else
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.configure_widget_location)
        // Set before anything else, so the host receives RESULT_CANCELED if the user leaves
        // without finishing.
        setResult(RESULT_CANCELED)

        // Falls back to INVALID_APPWIDGET_ID when the launching intent carries no id.
        val appWidgetId = intent.getIntExtra(EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
        // The provider's class name selects the form variant in the when block below.
        val providerName = appWidgetInfo.provider.className

        val locationTextView = findViewById<TextView>(R.id.location_text)
        locationTextView.setText(StringIds.location)
        val windTextView = findViewById<TextView>(R.id.wind_text)
        windTextView.setText(StringIds.windForecastType)
        val radioWindWind = findViewById<RadioButton>(R.id.radio_wind_wind)
        radioWindWind.setText(StringIds.avgWindSpeed)
        val radioWindGusts = findViewById<RadioButton>(R.id.radio_wind_gusts)
        radioWindGusts.setText(StringIds.maxWindSpeedGusts)
        val themeTextView = findViewById<TextView>(R.id.theme_text)
        themeTextView.setText(StringIds.theme)
        val radioWeatherTheme = findViewById<RadioButton>(R.id.radio_weather)
        radioWeatherTheme.setText(StringIds.weather)
        val radioLightTheme = findViewById<RadioButton>(R.id.radio_light)
        radioLightTheme.setText(StringIds.theme_light)
        val radioDarkTheme = findViewById<RadioButton>(R.id.radio_dark)
        radioDarkTheme.setText(StringIds.theme_dark)
        val radioTransparentLightTheme = findViewById<RadioButton>(R.id.radio_transparent_light)
        radioTransparentLightTheme.text = getString(StringIds.theme_transparent) + " (" + getString(StringIds.theme_light) + ")"
        val radioTransparentDarkTheme = findViewById<RadioButton>(R.id.radio_transparent_dark)
        radioTransparentDarkTheme.text = getString(StringIds.theme_transparent) + " (" + getString(StringIds.theme_dark) + ")"

        val windRadioGroup = findViewById<RadioGroup>(R.id.radio_wind_group)
        // Checks the first wind option (child 0), so the group never starts with nothing selected.
        windRadioGroup.check(windRadioGroup.getChildAt(0).id)

        val radioGroup = findViewById<RadioGroup>(R.id.radio_theme_group)
        val radioGroup2 = findViewById<RadioGroup>(R.id.radio_theme_group_2)
        // Theme choices are split across two RadioGroups, and child 0 of the first group is the
        // default.
        radioGroup.check(radioGroup.getChildAt(0).id)
        // Guards against the two theme groups reacting to each other's clearCheck()
        var isUpdatingGroups = false
        // Checking an option in one group clears the other, so at most one theme is selected
        // across both. The clearCheck call makes the other group's listener fire with NO_ID, and
        // that call is skipped by both the NO_ID test and the flag.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (!isUpdatingGroups && checkedId != View.NO_ID) {
                isUpdatingGroups = true
                radioGroup2.clearCheck()
                isUpdatingGroups = false
            }
        }

        radioGroup2.setOnCheckedChangeListener { _, checkedId ->
            if (!isUpdatingGroups && checkedId != View.NO_ID) {
                isUpdatingGroups = true
                radioGroup.clearCheck()
                isUpdatingGroups = false
            }
        }

        val additionalDataCard = findViewById<MaterialCardView>(R.id.additional_data_card)
        val windCard = findViewById<MaterialCardView>(R.id.wind_card)

        // Each known provider gets its own list of additional-data choices. An unknown provider
        // falls to else: it gets an empty list, and every card stays visible.
        val additionalDataItems: List<SpinnerItem> = when (providerName) {
            "com.rallelix.widgetmodule.glance.hourlyresponsive.HourlyResponsiveGlanceWidgetReceiver",
            "com.rallelix.widgetmodule.glance.hourly.HourlyGlanceWidgetReceiver" -> {
                listOf(
                    SpinnerItem("prec", StringIds.precipitation),
                    SpinnerItem("rainp", StringIds.precipitationProbability),
                    SpinnerItem("wind", StringIds.wind),
                    SpinnerItem("uvi", StringIds.uvIndex),
                    SpinnerItem("aqi", StringIds.airQualityIndex)
                )
            }
            "com.rallelix.widgetmodule.glance.current.CurrentGlanceWidgetReceiver" -> {
                // The current widget hides only the additional-data card; the wind card and both
                // theme groups remain.
                additionalDataCard.visibility = View.GONE
                listOf()
            }
            "com.rallelix.widgetmodule.glance.dailyresponsive.DailyResponsiveGlanceWidgetReceiver",
            "com.rallelix.widgetmodule.glance.daily.DailyGlanceWidgetReceiver" -> {
                listOf(
                    SpinnerItem("prec", StringIds.precipitation),
                    SpinnerItem("rainp", StringIds.precipitationProbability),
                    SpinnerItem("wind", StringIds.wind),
                    SpinnerItem("uvi", StringIds.uvIndex),
                    SpinnerItem("min", StringIds.low_temperature)
                )
            }
            "com.rallelix.widgetmodule.glance.radar.RadarGlanceWidgetReceiver" -> {
                // The radar widget hides the wind and additional-data cards, the first theme
                // option and the whole second group, then moves the selection from child 0 to
                // child 2 of the first group.
                windCard.visibility = View.GONE
                additionalDataCard.visibility = View.GONE
                radioGroup.getChildAt(0).visibility = View.GONE
                radioGroup2.visibility = View.GONE
                radioGroup.check(radioGroup.getChildAt(2).id)
                listOf()

            }
            "com.rallelix.widgetmodule.glance.meteogram.MeteogramWidgetProvider" -> {
                // The meteogram layout is the same as radar's, except that child 1 of the first
                // theme group is checked instead.
                windCard.visibility = View.GONE
                additionalDataCard.visibility = View.GONE
                radioGroup.getChildAt(0).visibility = View.GONE
                radioGroup2.visibility = View.GONE
                radioGroup.check(radioGroup.getChildAt(1).id)
                listOf()

            }
            else -> listOf()
        }

        val additionalTextView = findViewById<TextView>(R.id.additional_text)
        additionalTextView.setText(StringIds.additionalData)
        val additionalText1 = findViewById<TextView>(R.id.additional_text_1)
        additionalText1.text = "#1"
        val additionalText2 = findViewById<TextView>(R.id.additional_text_2)
        additionalText2.text = "#2"
        val spinner1 = findViewById<Spinner>(R.id.spinner_additional_data_1)
        val spinner2 = findViewById<Spinner>(R.id.spinner_additional_data_2)
        // Both spinners share one adapter; their listeners are told apart by the slot number, 0 or
        // 1.
        val adapter = SpinnerItemAdapter(this, additionalDataItems)
        spinner1.adapter = adapter
        spinner2.adapter = adapter

        // For the hourly list, "prec" is at index 0 and "wind" at index 2, so the spinners show
        // those. With an empty list, indexOfFirst returns -1, and neither spinner's selection is
        // set.
        val defaultSelection1 = additionalDataItems.indexOfFirst { item -> item.id == "prec" }
        if (defaultSelection1 != -1) {
            spinner1.setSelection(defaultSelection1)
        }

        val defaultSelection2 = additionalDataItems.indexOfFirst { item -> item.id == "wind" }
        if (defaultSelection2 != -1) {
            spinner2.setSelection(defaultSelection2)
        }

        spinner1.onItemSelectedListener = SpinnerSelectionListener(adapter, 0)
        spinner2.onItemSelectedListener = SpinnerSelectionListener(adapter, 1)

        locationListContainer = findViewById(R.id.locations_list)
        locations = arrayListOf()

        // GPS is always the first entry, with zero coordinates and an empty country name, so its
        // row hides the subtitle.
        locations.add(LocationItem("GPS", getString(StringIds.my_location), "", 0.0, 0.0, DrawableIds.ic_location_black))

        val sharedPref = getSharedPreferences("wit_player_shared_preferences", Context.MODE_PRIVATE)

        // Favorites are stored as one JSON array string; a missing or empty value skips parsing
        // entirely.
        val favorite = sharedPref.getString("favorite", "")
        if (favorite != null && favorite.isNotEmpty()) {
            try {
                val favoriteArray = JSONArray(favorite)
                for (i in 0 until favoriteArray.length()) {
                    val favoriteObject = favoriteArray.getJSONObject(i)
                    val name = favoriteObject.getString("name")
                    // custom_name replaces name only when it is present, not JSON null, and not
                    // blank after trimming. For example, "  " trims to empty, becomes null, and
                    // name is shown instead.
                    val customName = if (favoriteObject.has("custom_name") && !favoriteObject.isNull("custom_name"))
                        favoriteObject.optString("custom_name").trim().ifEmpty { null }
                    else null

                    locations.add(LocationItem(
                        favoriteObject.getString("location_id"),
                        customName ?: name,
                        favoriteObject.getString("country_name"),
                        favoriteObject.getDouble("longitude"),
                        favoriteObject.getDouble("latitude"),
                        DrawableIds.ic_star
                    ))
                }
            } catch (e: JSONException) {
                // The loop sits inside the try, so one malformed entry stops the rest of the
                // array; entries added before it stay in the list.
                e.printStackTrace()
            }
        }

        val recent = sharedPref.getString("recent", "")
        if (recent != null && recent.isNotEmpty()) {
            try {
                val recentArray = JSONArray(recent)
                for (i in 0 until recentArray.length()) {
                    val recentObject = recentArray.getJSONObject(i)
                    val locationItem = LocationItem(
                        recentObject.getString("location_id"),
                        recentObject.getString("name"),
                        recentObject.getString("country_name"),
                        recentObject.getDouble("longitude"),
                        recentObject.getDouble("latitude"), DrawableIds.history
                    )
                    // A recent whose id is already listed (GPS, a favorite or an earlier recent)
                    // is skipped, so each id appears once.
                    if (!locations.any { it.id == locationItem.id }) {
                        locations.add(locationItem)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val inflater = LayoutInflater.from(this)
        val typedValueColorOnSurface = TypedValue()
        // Resolves the theme's colorOnSurface, so row icons and chevrons are tinted to match the
        // current theme.
        theme.resolveAttribute(R.attr.colorOnSurface, typedValueColorOnSurface, true)
        val colorOnSurface = typedValueColorOnSurface.data

        // Rows are added in list order, so a row's position in the container equals its index in
        // locations.
        locations.forEachIndexed { index, location ->
            val view = inflater.inflate(R.layout.config_list_item, locationListContainer, false)

            val listImage = view.findViewById<ImageView>(R.id.list_image)
            val icon = location.icon
            val countryName = location.countryName
            listImage.setImageResource(icon)
            listImage.setColorFilter(colorOnSurface, PorterDuff.Mode.SRC_IN)

            // The chevron is found by tag and may be absent; it is visible only on the row whose
            // index equals selectedPosition.
            val chevron = view.findViewWithTag<ImageView>("chevron")
            chevron?.let {
                it.setColorFilter(colorOnSurface, PorterDuff.Mode.SRC_IN)
                val vis = if (index == selectedPosition) View.VISIBLE else View.INVISIBLE
                it.visibility = vis
            }

            val listName = view.findViewById<TextView>(R.id.list_name)
            listName.text = location.name
            listName.setTextAppearance(R.style.TextAppearance_Material3_BodyLarge)

            val listSubname = view.findViewById<TextView>(R.id.list_subname)
            listSubname.setTextAppearance(R.style.TextAppearance_Material3_BodyMedium)
            // An empty country name removes the subtitle with GONE rather than leaving an empty
            // line.
            if (countryName.isEmpty()) {
                listSubname.visibility = View.GONE
            } else {
                listSubname.text = countryName
                listSubname.visibility = View.VISIBLE
            }

            // The listener receives the activity and this row's index into locations.
            view.setOnClickListener(LocationRowClickListener(this, index))

            locationListContainer.addView(view)
        }
        // selectedPosition lives in the companion object and outlives this activity. Resetting it
        // after the rows are drawn means a later onCreate starts from -1 unless something sets it
        // first.
        selectedPosition = -1

        setupFinishButton = findViewById(R.id.setupFinishButton)

        val finishButton: MaterialButton? = findViewById(R.id.setupFinishButton)
        // The three buttons share one listener class, told apart by the codes 0 for finish, 1 for
        // cancel and 2 for the snackbar test button.
        finishButton?.setOnClickListener(WidgetConfigClickListener(this, 0))

        val btnCancel: MaterialButton? = findViewById(R.id.setupCancelButton)
        btnCancel?.setOnClickListener(WidgetConfigClickListener(this, 1))

        val btnTest: MaterialButton? = findViewById(R.id.snackBarToastButton)
        btnTest?.setOnClickListener(WidgetConfigClickListener(this, 2))

        // permissionGranted is still false when onCreate reaches this line, so the button starts
        // disabled; only a code 0 permission result enables it.
        setupFinishButton.isEnabled = permissionGranted
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A result under code 1 leads to a background-location request under code 0. A code 0
        // result decides whether setup can finish.
        when (requestCode) {
            0 -> {
                // A grant clears any color filter on the button background and enables the button;
                // a denial leaves it disabled.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val setupFinishButton = findViewById<Button>(R.id.setupFinishButton)
                    val originalDrawable = setupFinishButton.background
                    originalDrawable.clearColorFilter()
                    permissionGranted = true
                    this.setupFinishButton.isEnabled = true
                }

            }
            1 -> {
                // Continues only if one of the first two results was granted and
                // checkSelfPermission confirms fine or coarse access. For example, with coarse
                // granted and fine denied, both tests pass.
                if (grantResults.isNotEmpty() &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED) &&
                    (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    // Background location is asked for only after foreground access, and its
                    // answer returns to this method under code 0.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                        0
                    )
                }
            }
        }
    }

    companion object {
        /**
         * These companion fields are shared by every instance of this activity for the life of the
         * process.
         */
        var selectedPosition = -1
        var selectedIndex = -1
    }
}
