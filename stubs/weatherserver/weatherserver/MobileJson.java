package weatherserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The JSON answers of the stand-in server for the newer native parts: mobile/LOCATION.json (the
 * RemoteViews widgets' fetch) and mobile/persistent/LOCATION.json (the weather notification's
 * worker). LOCATION is a location id of the data file or "lon,lat" (the nearest place). Computed
 * from the same weather model as the other answers (WeatherServer.weather), in metric units; the
 * app converts them. Times are the place's local time with its offset, e.g. 2024-05-01T14:00:00+03:00.
 *
 * <pre>
 * {"location_id", "name",
 *  "nowcast": {"time", "symb", "temp", "flike", "winds", "winds_max", "windd"},
 *  "daily": [{"time", "symb", "temp_min", "temp_max", "wind_speed", "wind_dir"}, ... 10 days],
 *  "hourly": {"H1": [{"time", "symb", "temp", "wind_speed", "wind_speed_max", "wind_dir"}, ... 48 hours]}}
 * </pre>
 */
final class MobileJson {
    private static final Pattern PATH = Pattern.compile(".*/mobile/(persistent/)?([^/]+)\\.json$");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    private MobileJson() {
    }

    static boolean matches(String path) {
        return PATH.matcher(path).matches();
    }

    /** The answer for the path, or null when the location is not known. */
    static String answer(String path, List<WeatherServer.Place> places, long now) {
        Matcher m = PATH.matcher(path);
        if (!m.matches()) return null;
        WeatherServer.Place p = place(m.group(2), places);
        return p == null ? null : forecast(p, now);
    }

    private static WeatherServer.Place place(String location, List<WeatherServer.Place> places) {
        if (location.contains(",")) {
            String[] lonLat = location.split(",");
            double lon = Double.parseDouble(lonLat[0]), lat = Double.parseDouble(lonLat[1]);
            WeatherServer.Place nearest = null;
            double best = Double.MAX_VALUE;
            for (WeatherServer.Place p : places) {
                double dx = (p.lon - lon) * Math.cos(Math.toRadians(lat)), dy = p.lat - lat;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    nearest = p;
                }
            }
            return nearest;
        }
        for (WeatherServer.Place p : places) {
            if (Long.toString(p.id).equals(location)) return p;
        }
        return null;
    }

    private static String forecast(WeatherServer.Place p, long now) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"location_id\":\"").append(p.id).append("\",\"name\":\"").append(p.name).append("\",");
        ZonedDateTime t = Instant.ofEpochSecond(now - now % 600).atZone(p.zone);
        WeatherServer.Weather w = WeatherServer.weather(p, t.toEpochSecond());
        sb.append("\"nowcast\":{\"time\":\"").append(TIME.format(t)).append("\",\"symb\":\"").append(w.symbol)
                .append("\",\"temp\":").append(Math.round(w.temp)).append(",\"flike\":").append(Math.round(w.feels))
                .append(",\"winds\":").append(Math.round(w.wind)).append(",\"winds_max\":").append(gust(w.wind))
                .append(",\"windd\":").append(Math.round(w.windDir)).append("},");
        sb.append("\"daily\":[");
        LocalDate today = t.toLocalDate();
        for (int d = 0; d < 10; d++) {
            LocalDate date = today.plusDays(d);
            double min = 1000, max = -1000, wind = 0;
            for (int hour = 0; hour < 24; hour++) {
                WeatherServer.Weather h = WeatherServer.weather(p, date.atTime(hour, 0).atZone(p.zone).toEpochSecond());
                min = Math.min(min, h.temp);
                max = Math.max(max, h.temp);
                wind += h.wind / 24;
            }
            ZonedDateTime noon = date.atTime(14, 0).atZone(p.zone);
            WeatherServer.Weather day = WeatherServer.weather(p, noon.toEpochSecond());
            sb.append(d > 0 ? "," : "").append("{\"time\":\"").append(TIME.format(date.atStartOfDay(p.zone)))
                    .append("\",\"symb\":\"").append(day.symbol).append("\",\"temp_min\":").append(Math.round(min))
                    .append(",\"temp_max\":").append(Math.round(max)).append(",\"wind_speed\":").append(Math.round(wind))
                    .append(",\"wind_dir\":").append(Math.round(day.windDir)).append('}');
        }
        sb.append("],\"hourly\":{\"H1\":[");
        ZonedDateTime hour = t.truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < 48; i++, hour = hour.plusHours(1)) {
            WeatherServer.Weather h = WeatherServer.weather(p, hour.toEpochSecond());
            sb.append(i > 0 ? "," : "").append("{\"time\":\"").append(TIME.format(hour)).append("\",\"symb\":\"").append(h.symbol)
                    .append("\",\"temp\":").append(Math.round(h.temp)).append(",\"wind_speed\":").append(Math.round(h.wind))
                    .append(",\"wind_speed_max\":").append(gust(h.wind)).append(",\"wind_dir\":").append(Math.round(h.windDir)).append('}');
        }
        return sb.append("]}}").toString();
    }

    /** Gusts: about one and a half times the mean wind. */
    private static long gust(double wind) {
        return Math.round(wind * 1.5 + 1);
    }
}
