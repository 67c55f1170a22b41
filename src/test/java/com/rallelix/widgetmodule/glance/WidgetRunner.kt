package com.rallelix.widgetmodule.glance

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.compose.ui.unit.DpSize
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.runComposition
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import com.rallelix.android.weather.AppRunner
import java.io.File
import java.io.FileOutputStream
import androidx.datastore.preferences.core.stringPreferencesKey
import com.rallelix.widgetmodule.glance.radar.RadarDataStore
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helpers for the Glance widgets: a WorkManager per test, a widget bound on the home screen,
 * the configuration screen run as a user would, and PNGs of what a widget shows.
 */
object WidgetRunner {

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** A test WorkManager for the tests (the start command uses the one that the manifest sets up). */
    fun initWorkManager() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setMinimumLoggingLevel(Log.DEBUG).build()
        )
    }

    /**
     * Places a widget of the receiver's provider on the home screen under the id; as the system
     * does, the provider then gets an update for it.
     */
    fun bind(receiver: Class<*>, appWidgetId: Int, minWidthDp: Int, minHeightDp: Int) {
        onlyProvider(receiver)
        val info = AppWidgetProviderInfo()
        info.provider = ComponentName(context, receiver)
        info.minWidth = minWidthDp
        info.minHeight = minHeightDp
        info.configure = ComponentName(context, LocationConfigurationActivity::class.java)
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(appWidgetId, info)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId)))
        // that first fetch (of the default location) ends before the configuration's fetch starts
        AppRunner.settle(15000) { stored(appWidgetId) }
    }

    private val setAside = mutableListOf<org.robolectric.shadows.ShadowApplication.Wrapper>()
    private var setAsideIn: Any? = null

    /**
     * Robolectric hands an update that names one provider to every provider whose filter matches (a
     * device to the named one only): the other widget providers are set aside while this one is
     * tested; one set aside earlier in the test comes back.
     */
    private fun onlyProvider(receiver: Class<*>) {
        val app = RuntimeEnvironment.getApplication()
        if (setAsideIn !== app) {
            setAside.clear()
            setAsideIn = app
        }
        setAside.filter { it.broadcastReceiver.javaClass == receiver }.forEach {
            app.registerReceiver(it.broadcastReceiver, it.intentFilter)
            setAside.remove(it)
        }
        for (w in shadowOf(app).registeredReceivers) {
            if (w.broadcastReceiver is android.appwidget.AppWidgetProvider && w.broadcastReceiver.javaClass != receiver) {
                app.unregisterReceiver(w.broadcastReceiver)
                setAside.add(w)
            }
        }
    }

    /** Whether any widget store holds data or an error for the id. */
    private fun stored(appWidgetId: Int): Boolean = runBlocking {
        listOf(
            com.rallelix.widgetmodule.glance.current.WidgetUpdateHelper.weatherStateDefinition,
            com.rallelix.widgetmodule.glance.hourly.WidgetUpdateHelper.weatherStateDefinition,
            com.rallelix.widgetmodule.glance.daily.WidgetUpdateHelper.weatherStateDefinition
        ).any {
            it.getWeatherInfo(context, "weather_data_$appWidgetId").first() !is BaseWeatherInfo.Unavailable ||
                it.getWidgetError(context, "widget_error_$appWidgetId").first() != null
        } || with(RadarDataStore) { context.dataStore }.data.first().contains(stringPreferencesKey("radar_data_$appWidgetId")) ||
            shadowOf(AppWidgetManager.getInstance(context)).getViewFor(appWidgetId) != null
    }

    /**
     * Saves locations of the local server's data file as the app's favourites (the configuration
     * screen lists them); an id the file lacks is saved as a place the server does not know.
     */
    fun saveFavourites(vararg ids: String) {
        val places = File("stubs/weatherserver/data/locations.csv").readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split(";") }.associateBy { it[0] }
        val json = ids.joinToString(",", "[", "]") { id ->
            val f = places[id] ?: listOf(id, "Nowhere", "", "0.0", "0.0")
            val country = if (f[2].isEmpty()) "" else java.util.Locale("", f[2]).getDisplayCountry(java.util.Locale.ENGLISH)
            """{"location_id":"$id","name":"${f[1]}","country_name":"$country","longitude":${f[4]},"latitude":${f[3]}}"""
        }
        context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).edit().putString("favorite", json).commit()
    }

    /**
     * Runs the configuration screen for the widget: picks the row named name, then "Add widget".
     * Returns the finished activity.
     */
    fun configure(appWidgetId: Int, name: String, settings: (LocationConfigurationActivity) -> Unit = {}): Activity {
        val intent = Intent(context, LocationConfigurationActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        val activity = Robolectric.buildActivity(LocationConfigurationActivity::class.java, intent).setup().get()
        val rows = activity.locationListContainer
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { AppRunner.texts(it).contains(name) }
        row.performClick()
        settings(activity)
        AppRunner.png(activity.window.decorView, "LocationConfigurationActivity")
        activity.setupFinishButton.performClick()
        return activity
    }

    /** The first view under root that reacts to a tap. */
    fun clickable(root: View): View {
        if (root.hasOnClickListeners()) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val found = runCatching { clickable(root.getChildAt(i)) }.getOrNull()
                if (found != null) return found
            }
        }
        throw NoSuchElementException("nothing to tap")
    }

    /** Waits (running the main looper) until the condition holds. */
    fun waitFor(millis: Long, condition: () -> Boolean): Boolean = AppRunner.settle(millis) { condition() }

    /**
     * Composes the widget for one size, as the launcher would show it for the widget's id, and
     * returns the views drawn into target/screens/NAME.png. The composition runs in the background
     * while the main looper runs (image loading posts to it) until the views are ready (by default:
     * they show some text), at most 30 s (the first composition in a test JVM loads much). It runs on
     * one thread: on several, Glance can copy the view tree while the composition changes it.
     */
    @OptIn(ExperimentalGlanceApi::class, DelicateCoroutinesApi::class)
    fun render(widget: GlanceAppWidget, appWidgetId: Int, size: DpSize, name: String,
               ready: (View) -> Boolean = { com.rallelix.android.weather.AppRunner.texts(it).isNotEmpty() }): View {
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
        var last: RemoteViews? = null
        val job = GlobalScope.launch(Dispatchers.Default.limitedParallelism(1)) {
            widget.runComposition(context, glanceId, sizes = listOf(size)).collect { last = it }
        }
        AppRunner.settle(30000) { last?.let { ready(it.apply(context, FrameLayout(context))) } ?: false }
        job.cancel()
        return draw(checkNotNull(last) { "$name: no composition" }, size, name)
    }

    /**
     * What the home screen shows for the widget's id (the provider's last updateAppWidget), at the
     * size, drawn into target/screens/NAME.png.
     */
    fun shown(appWidgetId: Int, size: DpSize, name: String): View {
        val views = checkNotNull(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(appWidgetId)) { "$name: no update" }
        val frame = FrameLayout(context)
        (views.parent as? ViewGroup)?.removeView(views)
        return draw(views, frame, size, name)
    }

    private fun draw(views: RemoteViews, size: DpSize, name: String): View {
        val frame = FrameLayout(context)
        return draw(views.apply(context, frame), frame, size, name)
    }

    private fun draw(view: View, frame: FrameLayout, size: DpSize, name: String): View {
        val density = context.resources.displayMetrics.density
        val w = (size.width.value * density).toInt()
        val h = (size.height.value * density).toInt()
        frame.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frame.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        frame.draw(Canvas(bitmap))
        val png = File("target/screens/$name.png")
        png.parentFile.mkdirs()
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return frame
    }

    /**
     * The start command's widget branch: the user has the location (-Dstart.location, a location id
     * of the local server, default Helsinki) among the app's favourites, places the widget, picks
     * that location in the configuration screen; the widget's update runs and each of its sizes is
     * saved as target/screens/WIDGET-WxH.png, its texts printed.
     */
    @JvmStatic
    fun start(receiverClass: Class<*>) {
        if (receiverClass == com.rallelix.widgetmodule.glance.meteogram.MeteogramWidgetProvider::class.java) {
            startMeteogram()
            return
        }
        val receiver = receiverClass.getDeclaredConstructor().newInstance() as androidx.glance.appwidget.GlanceAppWidgetReceiver
        val widget = receiver.glanceAppWidget
        val sizes = (widget.sizeMode as androidx.glance.appwidget.SizeMode.Responsive).sizes.sortedBy { it.width.value * it.height.value }
        val location = System.getProperty("start.location", "100658225")
        saveFavourites(location)
        val appWidgetId = 1
        bind(receiverClass, appWidgetId, sizes.first().width.value.toInt(), sizes.first().height.value.toInt())
        val name = java.io.File("stubs/weatherserver/data/locations.csv").readLines().map { it.split(";") }
            .firstOrNull { it[0] == location }?.get(1) ?: location
        configure(appWidgetId, name)
        AppRunner.settle(java.lang.Long.getLong("start.wait", 4000), null)
        for (size in sizes) {
            val file = "${widget.javaClass.simpleName}-${size.width.value.toInt()}x${size.height.value.toInt()}"
            val view = render(widget, appWidgetId, size, file) { AppRunner.texts(it).isNotEmpty() || images(it) >= 3 }
            println("== ${widget.javaClass.name} ${size.width.value.toInt()}x${size.height.value.toInt()} dp (target/screens/$file.png)")
            AppRunner.texts(view).forEach { println(it) }
        }
    }

    /** The same for the meteogram widget (RemoteViews): what it shows at its design size. */
    private fun startMeteogram() {
        val location = System.getProperty("start.location", "100658225")
        saveFavourites(location)
        bind(com.rallelix.widgetmodule.glance.meteogram.MeteogramWidgetProvider::class.java, 1, 250, 110)
        val name = java.io.File("stubs/weatherserver/data/locations.csv").readLines().map { it.split(";") }
            .firstOrNull { it[0] == location }?.get(1) ?: location
        configure(1, name)
        AppRunner.settle(java.lang.Long.getLong("start.wait", 4000)) {
            shadowOf(AppWidgetManager.getInstance(context)).getViewFor(1)?.let { AppRunner.texts(it).contains(name) } ?: false
        }
        val view = shown(1, DpSize(androidx.compose.ui.unit.Dp(320f), androidx.compose.ui.unit.Dp(176f)), "MeteogramWidgetProvider")
        println("== com.rallelix.widgetmodule.glance.meteogram.MeteogramWidgetProvider 320x176 dp (target/screens/MeteogramWidgetProvider.png)")
        AppRunner.texts(view).forEach { println(it) }
    }

    private fun images(v: View): Int = when (v) {
        is android.widget.ImageView -> if (v.drawable != null) 1 else 0
        is ViewGroup -> (0 until v.childCount).sumOf { images(v.getChildAt(it)) }
        else -> 0
    }
}
