/*
 * Feeds sample lines in the weather service's '#'-separated format to the parsers for hourly,
 * meteogram, daily, observation and animation data. Each field is checked, along with the lines
 * that are refused. The app's own stored place formats are also round-tripped, both through their
 * toString text and through a Parcel.
 */
package com.rallelix.android.weather.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.rallelix.android.weather.data.parcelable.GeofenceParcelable;
import com.rallelix.android.weather.data.parcelable.LocationHistoryItem;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.Animation;
import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.data.persistence.HourlyForecast;
import com.rallelix.android.weather.data.persistence.LatestObservations;
import com.rallelix.android.weather.data.persistence.MeteogramData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** The service's line formats as the app reads them, and the app's own stored forms of places. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
    /**
     * Each record begins with a "utc:local" pair of 14-digit stamps; the second one is the local
     * time.
     */
    private static final String STAMP = "20261217030000:20261217050000";

    @Test
    public void hourlyAndMeteogramLinesFieldByField() {
        // After the stamp come temperature, feels-like, rain, rain probability, wind direction,
        // wind speed, humidity, symbol and summary.
        String line = STAMP + "#-6#-10.7#0.4#30#170#2#78.9#n310#Mostly cloudy, light rain";
        HourlyForecast h = HourlyForecast.parse(line);
        // The local half of the stamp is used, so 20261217050000 becomes 05:00.
        assertEquals("2026-12-17 05:00", day(h.getLocal()));
        assertEquals(Integer.valueOf(-6), h.getTemperature());
        // A decimal feels-like is cut toward zero (-10.7 gives -10), as is humidity (78.9 gives
        // 78). A decimal temperature, by contrast, rejects the whole line below.
        assertEquals(Integer.valueOf(-10), h.getFeelsLike());
        assertEquals(0.4, h.getRain(), 0);
        assertEquals(30, h.getRainP(), 0);
        assertEquals(Integer.valueOf(170), h.getWindDirection());
        assertEquals(Integer.valueOf(2), h.getWindSpeed());
        assertEquals(Integer.valueOf(78), h.getRelativeHumidity());
        assertEquals("n310", h.getSymbol());
        assertEquals("Mostly cloudy, light rain", h.getSummary());
        // The meteogram parser reads the same line but exposes only a subset of its fields.
        MeteogramData m = MeteogramData.parse(line);
        assertEquals(Integer.valueOf(-6), m.getTemperature());
        assertEquals(0.4, m.getRain(), 0);
        assertEquals(Integer.valueOf(170), m.getWindDirection());
        assertEquals(Integer.valueOf(2), m.getWindSpeed());
        assertEquals("n310", m.getSymbol());

        // an empty field stays unknown; a decimal temperature or a short line is refused
        assertNull(HourlyForecast.parse(STAMP + "##-10#0.4#30#170#2#78#n310#x").getTemperature());
        assertNull(HourlyForecast.parse(STAMP + "#-6.5#-10#0.4#30#170#2#78#n310#x"));
        // Only seven fields follow the stamp, with symbol and summary absent, and the result is
        // null.
        assertNull(MeteogramData.parse(STAMP + "#-6#-10#0.4#30#170#2#78"));
    }

    @Test
    public void dailyAndObservationLinesFieldByField() {
        // The daily fields are min, max, wind speed, wind direction, rain, rain probability,
        // symbol, humidity, sunrise, sunset and summary.
        DailyForecast d = DailyForecast.parse("20261216220000:20261217000000#-7#-2#3#155#1.5#30#d210#73#20261217092223#20261217151220#Partly cloudy, light rain");
        assertEquals(Integer.valueOf(-7), d.getMinTemperature());
        assertEquals(Integer.valueOf(-2), d.getMaxTemperature());
        assertEquals(Integer.valueOf(3), d.getWindSpeed());
        assertEquals(Integer.valueOf(155), d.getWindDirection());
        assertEquals(1.5, d.getRain(), 0);
        assertEquals(Integer.valueOf(30), d.getRainProbability());
        assertEquals("d210", d.getSymbol());
        assertEquals(Integer.valueOf(73), d.getRelativeHumidity());
        assertEquals("2026-12-17 09:22", day(d.getSunrise()));
        assertEquals("2026-12-17 15:12", day(d.getSunset()));
        assertEquals("Partly cloudy, light rain", d.getSummary());
        // A daily line without the summary still parses, and the summary is then an empty string,
        // not null.
        assertEquals("", DailyForecast.parse("20261216220000:20261217000000#-7#-2#3#155#1.5#30#d210#73#20261217092223#20261217151220").getSummary());

        // The observation fields are station, temperature, feels-like, dew point, humidity, rain,
        // visibility, pressure, wind speed, wind direction, symbol, sunrise, sunset and summary.
        LatestObservations o = LatestObservations.parse(STAMP + "#Kaisaniemi#-6#-11#-9#78#0.2#46669#1025.8#4#172#n000#20261217092223#20261217151220#Clear");
        assertEquals("Kaisaniemi", o.getStation());
        assertEquals(Integer.valueOf(-6), o.getTemperature());
        assertEquals(Integer.valueOf(-11), o.getFeelsLike());
        assertEquals(Integer.valueOf(-9), o.getDewPoint());
        assertEquals(Integer.valueOf(78), o.getRelativeHumidity());
        assertEquals(0.2, o.getRain(), 0);
        assertEquals(Integer.valueOf(46669), o.getVisibility());
        assertEquals(1025.8, o.getAirPressure(), 0);
        assertEquals(Integer.valueOf(4), o.getWindSpeed());
        assertEquals(Integer.valueOf(172), o.getWindDirection());
        assertEquals("n000", o.getSymbol());
        assertEquals("Clear", o.getSummary());
        // Unlike the daily line, an observation line that stops after sunrise is refused entirely.
        assertNull(LatestObservations.parse(STAMP + "#Kaisaniemi#-6#-11#-9#78#0.2#46669#1025.8#4#172#n000#20261217092223"));
    }

    @Test
    public void animationTimesAtMostEight() {
        // Builds nine '#'-separated pairs; for i = 7 the pair is "20261217017000:20261217037000".
        StringBuilder nine = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            nine.append(i > 0 ? "#" : "").append("2026121701").append(i).append("000:2026121703").append(i).append("000");
        }
        ArrayList<Animation> frames = Animation.parse(Animation.ANIMATION_FRAME_RADEXT, nine.toString());
        // Of the nine pairs, only the first eight become frames.
        assertEquals(8, frames.size());
        assertEquals(7, frames.get(7).getIndex());
        assertEquals(Animation.ANIMATION_FRAME_RADEXT, frames.get(7).getType());
        // getUTC and getLocal return the stamp halves as the raw strings.
        assertEquals("20261217017000", frames.get(7).getUTC());
        assertEquals("20261217037000", frames.get(7).getLocal());
        // The first seven pairs, parsed as rain frames, give null rather than a shorter list.
        assertNull(Animation.parse(Animation.ANIMATION_FRAME_RAIN, nine.substring(0, nine.indexOf("#20261217017"))));
    }

    @Test
    public void placesSurviveTheirStoredForms() {
        // The stored place form has six fields, id#name#country#lat#lon and a last number.
        LocationParcelable tampere = LocationParcelable.parse("100634963#Tampere#fi#61.499#23.787#5");
        assertEquals(tampere.toString(), LocationParcelable.parse(tampere.toString()).toString());
        Parcel p = Parcel.obtain();
        tampere.writeToParcel(p, 0);
        // The parcel must be rewound to position 0 before it can be read back.
        p.setDataPosition(0);
        LocationParcelable back = LocationParcelable.CREATOR.createFromParcel(p);
        assertEquals("100634963#Tampere#fi#61.499#23.787#5", back.toString());
        assertTrue(back.equals(tampere));

        // the history's older three-field form has the longitude first
        LocationHistoryItem old = LocationHistoryItem.parse("Espoo#24.65#60.2");
        assertEquals(60.2, old.getLatitude(), 0);
        assertEquals(24.65, old.getLongitude(), 0);
        // Two fields are too few, and the result is null.
        assertNull(LocationHistoryItem.parse("Espoo#24.65"));

        // The arguments are id, latitude, longitude, radius, expiration (-1) and transition type
        // (2).
        GeofenceParcelable area = new GeofenceParcelable("active_geofence", 59.3f, 18.1f, 1850.5f, -1, 2);
        GeofenceParcelable read = GeofenceParcelable.parse(area.toString());
        assertEquals(59.3f, read.getLatitude(), 0);
        assertEquals(18.1f, read.getLongitude(), 0);
        assertEquals(1850.5f, read.getRadius(), 0);
        assertEquals(-1, read.getExpiration());
        assertEquals(2, read.getTransitionType());
        Parcel q = Parcel.obtain();
        area.writeToParcel(q, 0);
        q.setDataPosition(0);
        assertEquals(area.toString(), new GeofenceParcelable(q).toString());
    }

    /**
     * Formats a parsed time to the minute with Locale.US, so the checks compare plain text.
     */
    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(d);
    }
}
