/*
 * Exercises FileHandler on files written straight into the app's files directory. It covers capped
 * and lenient reading of the location history, switching the active location, choosing which frame
 * type to animate, and trimming the day list to start on the observation's local day. Each case
 * begins from FreshApp.reset(), because the cases reuse the same file names.
 */
package com.rallelix.android.weather.data.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.rallelix.android.weather.FreshApp;
import com.rallelix.android.weather.data.parcelable.LocationHistoryItem;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.util.DataConvertHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The files the app keeps: location history, the active location's data, animation times, the day list. */
@RunWith(RobolectricTestRunner.class)
public class FileHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FreshApp.reset();
    }

    /**
     * Writing with a cap of 2 keeps the first two items in order and drops Helsinki.
     */
    @Test
    public void historyKeepsAtMostMaxItemsAndSkipsBadLines() throws Exception {
        List<LocationHistoryItem> items = new ArrayList<>();
        for (String line : new String[]{"1#Oulu#fi#65.0#25.4#5", "2#Tampere#fi#61.5#23.8#5", "3#Helsinki#fi#60.2#24.9#4"}) {
            items.add(new LocationHistoryItem(LocationParcelable.parse(line)));
        }
        FileHandler.writeLocationHistory(context, "favourites.txt", items, 2);
        assertEquals(Arrays.asList("Oulu", "Tampere"), names(FileHandler.readLocationHistory(context, "favourites.txt", 100)));

        // The bad line sits between valid ones to show how the read limit counts.
        write("favourites.txt", "1#Oulu#fi#65.0#25.4#5\nnot a place\n2#Tampere#fi#61.5#23.8#5\n3#Helsinki#fi#60.2#24.9#4\n");
        // With a limit of 3, the result is Oulu and Tampere only: the limit counts lines read, the
        // bad one included, not valid places kept, otherwise Helsinki would be third.
        assertEquals(Arrays.asList("Oulu", "Tampere"), names(FileHandler.readLocationHistory(context, "favourites.txt", 3)));
        // A missing file gives an empty list, not null.
        assertTrue(FileHandler.readLocationHistory(context, "missing.txt", 3).isEmpty());
    }

    @Test
    public void newActiveLocationGoesFirstAndDropsTheOldData() throws Exception {
        ActiveLocation.set(LocationParcelable.parse("3#Helsinki#fi#60.2#24.9#4"));
        write("favourites.txt", "1#Oulu#fi#65.0#25.4#5\n3#Helsinki#fi#60.2#24.9#4\n");
        write("latest_observations.txt", "x\n");
        write("meteogram_data.txt", "x\n");

        // the same place again keeps its data
        FileHandler.setLocation(context, LocationParcelable.parse("3#Helsinki#fi#60.2#24.9#4"));
        assertTrue(new File(context.getFilesDir(), "latest_observations.txt").exists());

        FileHandler.setLocation(context, LocationParcelable.parse("1#Oulu#fi#65.0#25.4#5"));
        assertEquals(1, ActiveLocation.getLocationId());
        // Oulu heads the history with Helsinki after it, and neither is duplicated.
        assertEquals(Arrays.asList("Oulu", "Helsinki"), names(FileHandler.readLocationHistory(context, "favourites.txt", 100)));
        // Switching to a different place deletes the previous place's observation and meteogram
        // files.
        assertFalse(new File(context.getFilesDir(), "latest_observations.txt").exists());
        assertFalse(new File(context.getFilesDir(), "meteogram_data.txt").exists());
    }

    @Test
    public void rainFramesPreferExtendedRadarThenRadarThenForecast() throws Exception {
        // Eight "utc:local" pairs at quarter-hour steps, reused for each frame type.
        String times = "20261217010000:20261217030000#20261217011500:20261217031500#20261217013000:20261217033000#"
                + "20261217014500:20261217034500#20261217020000:20261217040000#20261217021500:20261217041500#"
                + "20261217023000:20261217043000#20261217024500:20261217044500";
        // The file starts with an id#name header, followed by one "type:times" line per frame
        // type.
        write("animation_timestamps.txt", "100643492#Oulu\nrain:" + times + "\nrainrad:" + times + "\nradext:" + times + "\ncloudsat:" + times + "\n");
        // For kind 1, radext wins even when rain and rainrad lines are also present; kind 2 picks
        // cloudsat.
        assertEquals(Animation.ANIMATION_FRAME_RADEXT, FileHandler.readAnimation(context, "animation_timestamps.txt", 1).get(0).getType());
        assertEquals(Animation.ANIMATION_FRAME_CLOUDSAT, FileHandler.readAnimation(context, "animation_timestamps.txt", 2).get(0).getType());
        write("animation_timestamps.txt", "100658225#Helsinki\nrain:" + times + "\nrainrad:" + times + "\n");
        // Without radext, rainrad is chosen next, and with rain alone, rain is used.
        assertEquals(Animation.ANIMATION_FRAME_RAINRADAR, FileHandler.readAnimation(context, "animation_timestamps.txt", 1).get(0).getType());
        write("animation_timestamps.txt", "102643743#London\nrain:" + times + "\n");
        assertEquals(Animation.ANIMATION_FRAME_RAIN, FileHandler.readAnimation(context, "animation_timestamps.txt", 1).get(0).getType());
        // Kind 2 with no cloudsat line gives null.
        assertNull(FileHandler.readAnimation(context, "animation_timestamps.txt", 2));
    }

    @Test
    public void dayListStartsOnTheObservationsDayAndHoldsTenDays() throws Exception {
        StringBuilder file = new StringBuilder("100658225#Helsinki\n");
        // Writes twelve days. For d = 17 the stamp is "20261216220000:20261217000000" with summary
        // "Day 17", so the local dates run from 16 to 27 December.
        for (int d = 16; d < 28; d++) {
            file.append("202612").append(d - 1).append("220000:202612").append(d)
                    .append("000000#-7#-2#3#155#0.0#30#d100#73#20261217092223#20261217151220#Day ").append(d).append('\n');
        }
        write("daily_forecast.txt", file.toString());
        // The observation's local stamp, 20261217042000, puts today on 17 December.
        LatestObservations now = LatestObservations.parse("20261217022000:20261217042000#Kaisaniemi#-6#-10#-10#78#0.0#46669#1025.8#2#172#n000#20261217092223#20261217151220#Clear");

        ArrayList<DailyForecast> days = FileHandler.readDailyForecast(context.getFilesDir(), "daily_forecast.txt");
        assertEquals(12, days.size());
        days = FileHandler.fixDailyForecastList(now, days);
        // Fixing drops Day 16, which is before today, and keeps ten days: Day 17 through Day 26.
        assertEquals(10, days.size());
        assertEquals("Day 17", days.get(0).getSummary());
        assertEquals("Day 26", days.get(9).getSummary());
        // the widgets' copy of the rule does the same; a list already starting today is kept
        ArrayList<DailyForecast> widget = DataConvertHelper.fixDailyForecastList(now, FileHandler.readDailyForecast(context.getFilesDir(), "daily_forecast.txt"));
        assertEquals("Day 17", widget.get(0).getSummary());
        // A list that already starts on today is returned with the same first day.
        assertEquals("Day 17", DataConvertHelper.fixDailyForecastList(now, widget).get(0).getSummary());
    }

    /**
     * Overwrites the named file in the app's files directory.
     */
    private void write(String name, String text) throws Exception {
        try (FileWriter w = new FileWriter(new File(context.getFilesDir(), name))) {
            w.write(text);
        }
    }

    /**
     * Maps history items to their names for order-sensitive comparison.
     */
    private static List<String> names(List<LocationHistoryItem> items) {
        List<String> out = new ArrayList<>();
        for (LocationHistoryItem i : items) {
            out.add(i.getLocationName());
        }
        return out;
    }
}
