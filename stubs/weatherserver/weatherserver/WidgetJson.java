package weatherserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The JSON answers of the stand-in server for the Glance widgets (com.rallelix.widgetmodule):
 * mobile/widget/android/{current|hourly|daily}/LOCATION.json (WeatherRepo) and
 * mobile/widget/meteogram/LOCATION.json (MeteogramRepo). LOCATION is a location id of the data file
 * or "lon,lat" (the nearest place); an unknown id gets 404. Computed from the same weather model as
 * the other answers (WeatherServer.weather), in metric units (C, mm, m/s); the widgets convert them.
 * Times are the place's local time without offset (yyyy-MM-ddTHH:mm:ss).
 *
 * <pre>
 * {"location_id", "country_id", "longitude", "latitude", "timezone", "name", "adm_name", "country_name",
 *  "update_time", "update_time_utc", "warnings",
 *  "nowcast": {"time", "symb", "temp", "temp_raw", "feels_like", "prec", "windd", "winds", "winds_max"},
 *  "daily": [{"time", "symb", "temp_min", "temp_max", "prec", "water", "sleet", "snow", "wind_dir", "wind_speed",
 *             "wind_speed_max", "uvi", "rain_probability"}, ... 1 day (current, hourly) or 6 days (daily)],
 *  "hourly": [{"time", "symb", "temp", "temp_raw", "feels_like", "prec", "snow", "snow_probability",
 *              "rain_probability", "windd", "winds", "winds_max", "uvi", "aqi"}, ... 6 hours (hourly only)]}
 * meteogram: {"location_id", "longitude", "latitude", "timezone", "name", "adm_name", "country_name",
 *             "hourly": [{"time", "temp", "temp_raw", "prl" (rain), "prs" (showers)}, ... 72 hours]}
 * </pre>
 */
final class WidgetJson {
    private static final Pattern WIDGET = Pattern.compile(".*/mobile/widget/android/(current|hourly|daily)/([^/]+)\\.json$");
    private static final Pattern METEOGRAM = Pattern.compile(".*/mobile/widget/meteogram/([^/]+)\\.json$");
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private WidgetJson() {
    }

    static boolean matches(String path) {
        return WIDGET.matcher(path).matches() || METEOGRAM.matcher(path).matches();
    }

    /** The answer for the path, or null when the location is not known. */
    static String answer(String path, List<WeatherServer.Place> places, long now) {
        Matcher m = WIDGET.matcher(path);
        if (m.matches()) {
            WeatherServer.Place p = place(m.group(2), places);
            return p == null ? null : widget(p, m.group(1), now);
        }
        m = METEOGRAM.matcher(path);
        if (m.matches()) {
            WeatherServer.Place p = place(m.group(1), places);
            return p == null ? null : meteogram(p, now);
        }
        return null;
    }

    /** A location id, or the place nearest to "lon,lat". */
    static WeatherServer.Place place(String location, List<WeatherServer.Place> places) {
        if (location.contains(",")) {
            String[] lonLat = location.split(",");
            return nearest(Double.parseDouble(lonLat[0]), Double.parseDouble(lonLat[1]), places);
        }
        for (WeatherServer.Place p : places) {
            if (Long.toString(p.id).equals(location)) return p;
        }
        return null;
    }

    static WeatherServer.Place nearest(double lon, double lat, List<WeatherServer.Place> places) {
        WeatherServer.Place nearest = null;
        double best = Double.MAX_VALUE;
        for (WeatherServer.Place p : places) {
            double d = distanceKm(lat, lon, p.lat, p.lon);
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static String widget(WeatherServer.Place p, String type, long now) {
        ZonedDateTime t = Instant.ofEpochSecond(now - now % 600).atZone(p.zone);
        StringBuilder sb = new StringBuilder(header(p));
        sb.append(",\"update_time\":\"").append(LOCAL.format(t)).append("\",\"update_time_utc\":\"")
                .append(LOCAL.format(t.withZoneSameInstant(ZoneOffset.UTC))).append("\",\"warnings\":").append(warnings(p, t));
        WeatherServer.Weather w = WeatherServer.weather(p, t.toEpochSecond());
        sb.append(",\"nowcast\":{\"time\":\"").append(LOCAL.format(t)).append("\",\"symb\":\"").append(w.symbol)
                .append("\",\"temp\":").append(Math.round(w.temp)).append(",\"temp_raw\":").append(fmt(w.temp))
                .append(",\"feels_like\":").append(Math.round(w.feels)).append(",\"prec\":").append(fmt(w.rain))
                .append(",\"windd\":").append(Math.round(w.windDir)).append(",\"winds\":").append(Math.round(w.wind))
                .append(",\"winds_max\":").append(gust(w.wind)).append('}');
        int days = type.equals("daily") ? 6 : 1;
        sb.append(",\"daily\":[");
        LocalDate today = t.toLocalDate();
        for (int d = 0; d < days; d++) {
            sb.append(d > 0 ? "," : "").append(day(p, today.plusDays(d)));
        }
        sb.append(']');
        if (type.equals("hourly")) {
            sb.append(",\"hourly\":[");
            ZonedDateTime hour = t.truncatedTo(ChronoUnit.HOURS).plusHours(1);
            for (int i = 0; i < 6; i++, hour = hour.plusHours(1)) {
                WeatherServer.Weather h = WeatherServer.weather(p, hour.toEpochSecond());
                boolean snow = h.symbol.endsWith("2");
                sb.append(i > 0 ? "," : "").append("{\"time\":\"").append(LOCAL.format(hour)).append("\",\"symb\":\"").append(h.symbol)
                        .append("\",\"temp\":").append(Math.round(h.temp)).append(",\"temp_raw\":").append(fmt(h.temp))
                        .append(",\"feels_like\":").append(Math.round(h.feels)).append(",\"prec\":").append(fmt(h.rain))
                        .append(",\"snow\":").append(fmt(snow ? h.rain : 0)).append(",\"snow_probability\":").append(snow ? Math.round(h.rainP) : 0)
                        .append(",\"rain_probability\":").append(Math.round(h.rainP)).append(",\"windd\":").append(Math.round(h.windDir))
                        .append(",\"winds\":").append(Math.round(h.wind)).append(",\"winds_max\":").append(gust(h.wind))
                        .append(",\"uvi\":").append(uvi(p, hour, h)).append(",\"aqi\":").append(aqi(h)).append('}');
            }
            sb.append(']');
        }
        return sb.append('}').toString();
    }

    /** One day: extremes and sums over its hours, the symbol and wind direction of 14:00. */
    private static String day(WeatherServer.Place p, LocalDate date) {
        double min = 1000, max = -1000, wind = 0, gustMax = 0, rainP = 0, water = 0, sleet = 0, snow = 0;
        int uvi = 0;
        for (int hour = 0; hour < 24; hour++) {
            ZonedDateTime t = date.atTime(hour, 0).atZone(p.zone);
            WeatherServer.Weather h = WeatherServer.weather(p, t.toEpochSecond());
            min = Math.min(min, h.temp);
            max = Math.max(max, h.temp);
            wind += h.wind / 24;
            gustMax = Math.max(gustMax, gust(h.wind));
            rainP = Math.max(rainP, h.rainP);
            char kind = h.symbol.charAt(3);
            if (kind == '2') snow += h.rain; else if (kind == '1') sleet += h.rain; else water += h.rain;
            uvi = Math.max(uvi, uvi(p, t, h));
        }
        WeatherServer.Weather noon = WeatherServer.weather(p, date.atTime(14, 0).atZone(p.zone).toEpochSecond());
        return "{\"time\":\"" + LOCAL.format(date.atStartOfDay()) + "\",\"symb\":\"" + noon.symbol + "\",\"temp_min\":" + Math.round(min)
                + ",\"temp_max\":" + Math.round(max) + ",\"prec\":" + fmt(water + sleet + snow) + ",\"water\":" + fmt(water)
                + ",\"sleet\":" + fmt(sleet) + ",\"snow\":" + fmt(snow) + ",\"wind_dir\":" + Math.round(noon.windDir)
                + ",\"wind_speed\":" + Math.round(wind) + ",\"wind_speed_max\":" + Math.round(gustMax) + ",\"uvi\":" + uvi
                + ",\"rain_probability\":" + Math.round(rainP) + "}";
    }

    /** 72 hours from the next full hour; rain split into steady rain (prl) and showers (prs), more showers when warm. */
    private static String meteogram(WeatherServer.Place p, long now) {
        StringBuilder sb = new StringBuilder(header(p)).append(",\"hourly\":[");
        ZonedDateTime t = Instant.ofEpochSecond(now).atZone(p.zone).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        for (int i = 0; i < 72; i++, t = t.plusHours(1)) {
            WeatherServer.Weather h = WeatherServer.weather(p, t.toEpochSecond());
            double showers = h.rain * Math.max(0, Math.min(0.8, (h.temp - 5) / 20));
            sb.append(i > 0 ? "," : "").append("{\"time\":\"").append(LOCAL.format(t)).append("\",\"temp\":").append(Math.round(h.temp))
                    .append(",\"temp_raw\":").append(fmt(h.temp)).append(",\"prl\":").append(fmt(h.rain - showers))
                    .append(",\"prs\":").append(fmt(showers)).append('}');
        }
        return sb.append("]}").toString();
    }

    private static String header(WeatherServer.Place p) {
        String country = new Locale("", p.country).getDisplayCountry(Locale.ENGLISH);
        return "{\"location_id\":\"" + p.id + "\",\"country_id\":\"" + p.country.toUpperCase(Locale.ROOT) + "\",\"longitude\":" + p.lon
                + ",\"latitude\":" + p.lat + ",\"timezone\":\"" + p.zone.getId() + "\",\"name\":\"" + p.name
                + "\",\"adm_name\":\"" + country + "\",\"country_name\":\"" + country + "\"";
    }

    /** A warning when gusts pass 15 m/s or rain reaches 4 mm/h within the next 24 hours. */
    private static boolean warnings(WeatherServer.Place p, ZonedDateTime from) {
        for (int i = 0; i < 24; i++) {
            WeatherServer.Weather h = WeatherServer.weather(p, from.plusHours(i).toEpochSecond());
            if (gust(h.wind) > 15 || h.rain >= 4) return true;
        }
        return false;
    }

    /** UV index from the sun's height (approximate solar position) and the clouds. */
    private static int uvi(WeatherServer.Place p, ZonedDateTime t, WeatherServer.Weather w) {
        ZonedDateTime utc = t.withZoneSameInstant(ZoneOffset.UTC);
        double decl = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (utc.getDayOfYear() + 10) / 365.0));
        double solarHour = utc.getHour() + utc.getMinute() / 60.0 + p.lon / 15;
        double hourAngle = Math.toRadians(15 * (solarHour - 12));
        double lat = Math.toRadians(p.lat);
        double sinElevation = Math.sin(lat) * Math.sin(decl) + Math.cos(lat) * Math.cos(decl) * Math.cos(hourAngle);
        return (int) Math.round(Math.max(0, 12 * Math.pow(Math.max(0, sinElevation), 1.5)) * (1 - 0.7 * w.cloud));
    }

    /** Air quality: stagnant, humid air keeps more pollution. */
    private static int aqi(WeatherServer.Weather w) {
        return (int) Math.round(15 + 45 * Math.exp(-w.wind / 3) + 15 * w.rh / 100);
    }

    private static long gust(double wind) {
        return Math.round(wind * 1.5 + 1);
    }

    private static String fmt(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }
}
