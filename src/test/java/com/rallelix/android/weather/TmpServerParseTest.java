package com.rallelix.android.weather;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.*;
import com.rallelix.android.weather.data.provider.AnimationDataProvider;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.api.*;
import com.sun.net.httpserver.HttpServer;

import de.greenrobot.event.EventBus;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class TmpServerParseTest {
    static HttpServer server;
    public static List<Object> events = new ArrayList<>();

    public static class Sub {
        public void onEvent(LocationParcelable l) { events.add(l); }
        public void onEvent(ArrayList l) { events.add(l); }
    }

    @Before public void up() throws Exception {
        server = WeatherServer.start(0);
        System.setProperty("rallelix.weather.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }
    @After public void down() { server.stop(0); }

    Bundle loc(String line) {
        Bundle b = new Bundle();
        b.putParcelable("EXTRA_LOCATION", LocationParcelable.parse(line));
        return b;
    }

    @Test public void forecastAndMeteogram() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        for (String measure : new String[]{"metric", "us"}) {
            Preferences.getInstance(ctx).setPreference("measure", measure);
            for (String l : new String[]{"100658225#Helsinki#fi#60.175556183#24.934165955#4", "-1#poi#xx#40.7#-73.9#0"}) {
                new GetForecastDataRequest(ctx, loc(l)).start();
                new GetMeteogramDataRequest(ctx, loc(l)).start();
                LatestObservations lo = FileHandler.readLatestObservations(ctx.getFilesDir(), "latest_observations.txt");
                assertNotNull(lo);
                System.out.println(measure + " OBS " + lo + " p=" + lo.getAirPressure() + " sunrise=" + lo.getSunrise() + " local=" + lo.getLocal() + " " + lo.getSummary());
                ArrayList<DailyForecast> d = FileHandler.readDailyForecast(ctx.getFilesDir(), "daily_forecast.txt");
                assertEquals(10, d.size());
                System.out.println("DAILY0 " + d.get(0));
                assertEquals(10, FileHandler.fixDailyForecastList(lo, d).size());
                ArrayList<HourlyForecast> h = FileHandler.readHourlyForecast(ctx, "hourly_forecast.txt");
                System.out.println("HOURLY n=" + h.size() + " " + h.get(0));
                assertTrue(h.size() > 100);
                ArrayList<MeteogramData> m = FileHandler.readMeteogramData(ctx, "meteogram_data.txt");
                assertEquals(40, m.size());
                System.out.println("METEO " + m.get(0));
                for (HourlyForecast x : h) assertNotNull(x.getLocal());
            }
        }
    }

    @Test public void animation() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        for (String pref : new String[]{"single", "animation"}) {
            Preferences.getInstance(ctx).setPreference("rain", pref);
            Preferences.getInstance(ctx).setPreference("cloud", pref);
            for (String l : new String[]{"100658225#Helsinki#fi#60.175556183#24.934165955#4", "100643492#Oulu#fi#65.012#25.468#5", "102643743#London#gb#51.509#-0.126#3"}) {
                FileHandler.deleteAnimationFiles(ctx);
                new GetAnimationDataRequest(ctx, loc(l)).start();
                ArrayList<Animation> rain = AnimationDataProvider.getInstance().readAnimation(ctx, "animation_timestamps.txt", 1);
                ArrayList<Animation> cloud = AnimationDataProvider.getInstance().readAnimation(ctx, "animation_timestamps.txt", 2);
                assertEquals(8, rain.size());
                assertEquals(8, cloud.size());
                String[] files = ctx.getFilesDir().list();
                java.util.Arrays.sort(files);
                System.out.println(pref + " " + l + " type=" + rain.get(0).getType() + " files=" + java.util.Arrays.toString(files)
                        + " bg=" + java.util.Arrays.toString(new File(ctx.getFilesDir(), "l" + LocationParcelable.parse(l).getLocationId()).list()));
                assertTrue(new File(ctx.getFilesDir(), pref.equals("single") && rain.get(0).getType() != 1 ? "rain_0.png" : "rain_3.png").length() > 0);
                assertTrue(new File(ctx.getFilesDir(), "cloud_3.png").length() > 0);
                AnimationDataProvider.getInstance().readAnimationDataFiles(true);
                System.out.println("bitmaps rain3=" + AnimationDataProvider.getInstance().getRainFrames()[3] + " bg4=" + AnimationDataProvider.getInstance().getBackground(4));
            }
        }
    }

    @Test public void searchAndNearest() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Sub sub = new Sub();
        EventBus.getDefault().register(sub);
        Bundle b = new Bundle();
        b.putString("EXTRA_QUERY", "tam");
        new LocationLookupRequest(ctx, b).start();
        b.putString("EXTRA_QUERY", "nothing here");
        new LocationLookupRequest(ctx, b).start();
        Bundle n = new Bundle();
        n.putDouble("EXTRA_LONGITUDE", -0.2);
        n.putDouble("EXTRA_LATITUDE", 51.4);
        n.putInt("EXTRA_LOCATION_SOURCE", 2);
        new GetNearestLocationRequest(ctx, n).start();
        System.out.println("EVENTS " + events);
        assertEquals(1, ((List) events.get(0)).size());
        assertEquals(0, ((List) events.get(1)).size());
        assertEquals(102643743L, ((LocationParcelable) events.get(2)).getLocationId());
    }
}
