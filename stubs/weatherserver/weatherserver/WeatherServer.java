package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the weather service the app calls, which cannot be reached here: a small local HTTP
 * server that answers the same paths and query parameters (whatever host the app wrote) with data
 * computed from the request and from data/locations.csv.
 *
 * <p>Paths: gp/data-tz-combined.php (type=1 hourly, 2 daily, 3 latest observations, 4 meteogram),
 * gp/info-tz3.php (animation timestamps), gp/layer2.php (PNG map background, or an animation frame
 * when p= and t= are given), gp/coord-search.php (nearest locations) and gp/search.php (search by
 * name). A location is picked by l=id, or by lon=/lat= (the nearest one). Units follow measure=
 * (metric, metrickmh, metricmmhg, imperial, us).
 *
 * <p>The weather is a deterministic function of the location's climate and the time: a yearly and a
 * daily temperature cycle plus slow waves (passing weather systems) with a per-location phase. So
 * every location, time and unit gives different but repeatable data.
 *
 * <p>Data file: system property rallelix.weather.data, default
 * stubs/weatherserver/data/locations.csv (relative to the working directory). The system property
 * rallelix.weather.now (epoch seconds), when set, is the moment the answers are computed for, so
 * that a test and the app see the same answers whatever the clock does meanwhile.
 */
public class WeatherServer {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String[] CLOUD_TEXT = {"Clear", "Mostly clear", "Partly cloudy", "Mostly cloudy", "Overcast"};
    private static final String[] INTENSITY_TEXT = {"", "light ", "", "heavy "};
    private static final String[] PRECIP_TEXT = {"rain", "sleet", "snow"};

    private static List<Place> places;

    /** One line of the data file. */
    static class Place {
        long id;
        String name, country, station, radar;
        double lat, lon;
        int pref;
        ZoneId zone;
        double tMean, tYear, tDay, wind, windDir, rh, pressure, cloud, wet;
        double phase; // spreads the weather waves differently for each location

        String line() {
            return id + "#" + name + "#" + country + "#" + lat + "#" + lon + "#" + pref;
        }
    }

    /** The weather at one place and moment, in metric units. */
    static class Weather {
        double temp, feels, dew, rh, rain, rainP, wind, windDir, pressure, cloud, visibility;
        String symbol;
    }

    /** Unit choice taken from measure=, as in the app's MeasureUnitHelper (index 0 to 4). */
    static class Units {
        final int index;

        Units(String measure) {
            String m = measure == null ? "metric" : measure;
            index = m.equals("metrickmh") ? 1 : m.equals("metricmmhg") ? 2 : m.equals("imperial") ? 3 : m.equals("us") ? 4 : 0;
        }

        String temp(double c) {
            return Long.toString(Math.round(index == 4 ? c * 9 / 5 + 32 : c));
        }

        String wind(double ms) {
            return Long.toString(Math.round(index == 1 ? ms * 3.6 : index >= 3 ? ms * 2.23694 : ms));
        }

        String pressure(double hPa) {
            if (index == 2) return fmt("%.1f", hPa * 0.750062);
            if (index == 4) return fmt("%.2f", hPa * 0.0295300);
            return fmt("%.1f", hPa);
        }

        String rain(double mm) {
            return index >= 3 ? fmt("%.3f", mm / 25.4) : fmt("%.1f", mm);
        }
    }

    public static HttpServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        places = loadPlaces(System.getProperty("rallelix.weather.data", "stubs/weatherserver/data/locations.csv"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", WeatherServer::handle);
        // the app downloads animation frames in parallel; daemon threads do not keep a test JVM alive
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "weatherserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = start(port);
        System.out.println("Weather stand-in serving on http://127.0.0.1:" + server.getAddress().getPort());
    }

    // ---------------------------------------------------------------------------------------------
    // Requests

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            Units units = new Units(q.get("measure"));
            if (path.endsWith("/gp/search.php")) {
                send(ex, 200, "text/plain; charset=utf-8", search(q.get("q")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // mobile/LOCATION.json and mobile/persistent/LOCATION.json (the newer native parts)
            if (MobileJson.matches(path)) {
                String json = MobileJson.answer(path, places, Instant.now().getEpochSecond());
                send(ex, json == null ? 404 : 200, "application/json; charset=utf-8",
                        (json == null ? "unknown location\n" : json).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.endsWith("/gp/coord-search.php")) {
                send(ex, 200, "text/plain; charset=utf-8", nearestLines(num(q, "lat"), num(q, "lon")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // the Glance widgets: widget API, meteogram widget API, radar metadata and its PNG layers
            if (WidgetJson.matches(path) || RadarMaps.matches(path)) {
                long now = Instant.now().getEpochSecond();
                if (RadarMaps.isImage(path)) {
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(RadarMaps.image(path, places), "png", png);
                    send(ex, 200, "image/png", png.toByteArray());
                    return;
                }
                String json = WidgetJson.matches(path) ? WidgetJson.answer(path, places, now) : RadarMaps.metadata(path, places, now);
                send(ex, json == null ? 404 : 200, "application/json; charset=utf-8",
                        (json == null ? "unknown location\n" : json).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Place place = place(q);
            if (place == null) {
                send(ex, 404, "text/plain", "unknown location\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            long now = Long.getLong("rallelix.weather.now", Instant.now().getEpochSecond());
            String body = null;
            if (path.endsWith("/gp/data-tz-combined.php")) {
                String type = q.getOrDefault("type", "");
                body = type.equals("1") ? hourly(place, units, now) : type.equals("2") ? daily(place, units, now)
                        : type.equals("3") ? latest(place, units, now) : type.equals("4") ? meteogram(place, units, now) : null;
            } else if (path.endsWith("/gp/info-tz3.php")) {
                body = animationTimes(place, now);
            } else if (path.endsWith("/gp/layer2.php")) {
                double lat = q.containsKey("l") ? place.lat : num(q, "lat");
                double lon = q.containsKey("l") ? place.lon : num(q, "lon");
                int zoom = (int) num(q, "z", 4), w = (int) Math.min(num(q, "w", 400), 2000), h = (int) Math.min(num(q, "h", 600), 2000);
                BufferedImage image = q.containsKey("t") && q.containsKey("p")
                        ? frame(place, lat, lon, zoom, w, h, q.get("p"), parseUtc(q.get("t")))
                        : background(lat, lon, zoom, w, h);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(ex, 200, "image/png", png.toByteArray());
                return;
            }
            if (body == null) {
                send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
            } else {
                // the first line names the location; the app skips it
                send(ex, 200, "text/plain; charset=utf-8", (place.line() + "\n" + body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", ("bad request: " + e + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    q.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static double num(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null) throw new IllegalArgumentException("missing " + key);
        return Double.parseDouble(v);
    }

    private static double num(Map<String, String> q, String key, double dflt) {
        return q.containsKey(key) ? num(q, key) : dflt;
    }

    /** l=id, else the place nearest to lon=/lat=; null if the id is unknown. */
    private static Place place(Map<String, String> q) {
        if (q.containsKey("l")) {
            long id = Long.parseLong(q.get("l"));
            for (Place p : places) {
                if (p.id == id) return p;
            }
            return null;
        }
        return byDistance(num(q, "lat"), num(q, "lon")).get(0);
    }

    // ---------------------------------------------------------------------------------------------
    // Answers (formats as read by the app's parsers: fields separated by '#', times as
    // "utc:local" with yyyyMMddHHmmss each)

    /** Search by name: case-insensitive substring; an empty body when nothing matches. */
    private static String search(String text) {
        StringBuilder sb = new StringBuilder();
        String t = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        if (!t.isEmpty()) {
            for (Place p : places) {
                if (p.name.toLowerCase(Locale.ROOT).contains(t)) sb.append(p.line()).append('\n');
            }
        }
        return sb.toString();
    }

    /** The three nearest places: id#name#country#lat#lon#distance km#pref. */
    private static String nearestLines(double lat, double lon) {
        StringBuilder sb = new StringBuilder();
        List<Place> sorted = byDistance(lat, lon);
        for (int i = 0; i < Math.min(3, sorted.size()); i++) {
            Place p = sorted.get(i);
            sb.append(p.id).append('#').append(p.name).append('#').append(p.country).append('#').append(p.lat).append('#')
                    .append(p.lon).append('#').append(fmt("%.1f", distanceKm(lat, lon, p.lat, p.lon))).append('#').append(p.pref).append('\n');
        }
        return sb.toString();
    }

    /** Hourly steps for 48 hours from the next full hour, then every 3 hours to the end of day 10. */
    private static String hourly(Place p, Units u, long now) {
        StringBuilder sb = new StringBuilder();
        ZonedDateTime t = Instant.ofEpochSecond(now).atZone(p.zone).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        LocalDate end = Instant.ofEpochSecond(now).atZone(p.zone).toLocalDate().plusDays(10);
        for (int n = 0; t.toLocalDate().isBefore(end); t = t.plusHours(1)) {
            if (n < 48 || t.getHour() % 3 == 0) {
                sb.append(forecastLine(p, u, t)).append('\n');
                n++;
            }
        }
        return sb.toString();
    }

    /** 40 steps of 3 hours. */
    private static String meteogram(Place p, Units u, long now) {
        StringBuilder sb = new StringBuilder();
        ZonedDateTime t = Instant.ofEpochSecond(now).atZone(p.zone).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        while (t.getHour() % 3 != 0) t = t.plusHours(1);
        for (int i = 0; i < 40; i++, t = t.plusHours(3)) {
            sb.append(forecastLine(p, u, t)).append('\n');
        }
        return sb.toString();
    }

    /** utc:local#temp#feelsLike#rain#rainProbability#windDir#windSpeed#humidity#symbol#summary */
    private static String forecastLine(Place p, Units u, ZonedDateTime t) {
        Weather w = weather(p, t.toEpochSecond());
        return stamp(t) + "#" + u.temp(w.temp) + "#" + u.temp(w.feels) + "#" + u.rain(w.rain) + "#" + Math.round(w.rainP) + "#"
                + Math.round(w.windDir) + "#" + u.wind(w.wind) + "#" + Math.round(w.rh) + "#" + w.symbol + "#" + summary(w.symbol);
    }

    /** Ten days from today: utc:local#min#max#wind#windDir#rain#rainProbability#symbol#humidity#sunrise#sunset#summary */
    private static String daily(Place p, Units u, long now) {
        StringBuilder sb = new StringBuilder();
        LocalDate today = Instant.ofEpochSecond(now).atZone(p.zone).toLocalDate();
        for (int d = 0; d < 10; d++) {
            LocalDate date = today.plusDays(d);
            double min = 1000, max = -1000, wind = 0, rain = 0, rainP = 0, rh = 0, cloud = 0;
            for (int hour = 0; hour < 24; hour++) {
                Weather w = weather(p, date.atTime(hour, 0).atZone(p.zone).toEpochSecond());
                min = Math.min(min, w.temp);
                max = Math.max(max, w.temp);
                wind += w.wind / 24;
                rain += w.rain;
                rainP = Math.max(rainP, w.rainP);
                rh += w.rh / 24;
                cloud += hour >= 8 && hour < 20 ? w.cloud / 12 : 0;
            }
            // the day's symbol: daytime cloudiness and the mean rain of a rainy period of 6 hours
            Weather noon = weather(p, date.atTime(14, 0).atZone(p.zone).toEpochSecond());
            String symbol = "d" + symbolCode(cloud, rain / 6, noon.temp);
            ZonedDateTime[] sun = sun(p, date);
            sb.append(stamp(date.atStartOfDay(p.zone))).append('#').append(u.temp(min)).append('#').append(u.temp(max)).append('#')
                    .append(u.wind(wind)).append('#').append(Math.round(noon.windDir)).append('#').append(u.rain(rain)).append('#')
                    .append(Math.round(rainP)).append('#').append(symbol).append('#').append(Math.round(rh)).append('#')
                    .append(STAMP.format(sun[0])).append('#').append(STAMP.format(sun[1])).append('#').append(summary(symbol)).append('\n');
        }
        return sb.toString();
    }

    /**
     * One observation at the last full 10 minutes:
     * utc:local#station#temp#feelsLike#dewPoint#humidity#rain#visibility#pressure#wind#windDir#symbol#sunrise#sunset#summary
     */
    private static String latest(Place p, Units u, long now) {
        ZonedDateTime t = Instant.ofEpochSecond(now - now % 600).atZone(p.zone);
        Weather w = weather(p, t.toEpochSecond());
        ZonedDateTime[] sun = sun(p, t.toLocalDate());
        return stamp(t) + "#" + p.station + "#" + u.temp(w.temp) + "#" + u.temp(w.feels) + "#" + u.temp(w.dew) + "#" + Math.round(w.rh) + "#"
                + u.rain(w.rain) + "#" + Math.round(w.visibility) + "#" + u.pressure(w.pressure) + "#" + u.wind(w.wind) + "#"
                + Math.round(w.windDir) + "#" + w.symbol + "#" + STAMP.format(sun[0]) + "#" + STAMP.format(sun[1]) + "#" + summary(w.symbol) + "\n";
    }

    /**
     * Lines "kind:utc:local#utc:local#..." with 8 frames, oldest first. Radar: 4 observed frames every
     * 15 minutes, then 4 hourly forecast frames; extended radar: 8 observed frames; no radar: 8 hourly
     * forecast frames. Clouds: 4 satellite frames every 30 minutes, then 4 hourly forecast frames.
     */
    private static String animationTimes(Place p, long now) {
        long radar = now - now % 900, sat = now - now % 1800, hour = now - now % 3600;
        StringBuilder sb = new StringBuilder();
        if (p.radar.equals("rad")) {
            sb.append("rainrad:").append(frameTimes(p, radar - 2700, 900, 4, radar + 3600, 3600)).append('\n');
        } else if (p.radar.equals("ext")) {
            sb.append("radext:").append(frameTimes(p, radar - 7 * 900, 900, 8, 0, 0)).append('\n');
        } else {
            sb.append("rain:").append(frameTimes(p, hour, 3600, 8, 0, 0)).append('\n');
        }
        sb.append("cloudsat:").append(frameTimes(p, sat - 5400, 1800, 4, sat + 3600, 3600)).append('\n');
        return sb.toString();
    }

    /** count frames from start every step seconds, then up to 8 in all from start2 every step2. */
    private static String frameTimes(Place p, long start, long step, int count, long start2, long step2) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            long t = i < count ? start + i * step : start2 + (i - count) * step2;
            sb.append(i > 0 ? "#" : "").append(stamp(Instant.ofEpochSecond(t).atZone(p.zone)));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Weather model

    private static double wave(double hours, double period, double phase) {
        return Math.sin(2 * Math.PI * hours / period + phase);
    }

    /** Cloudiness 0..1: the location's mean plus passing weather systems (periods of 2 to 4 days). */
    private static double cloudAt(Place p, double hours) {
        double systems = 0.6 * wave(hours, 103, p.phase) + 0.4 * wave(hours, 46, 2 * p.phase);
        return clamp(p.cloud + 0.45 * systems + 0.1 * wave(hours, 7, 3 * p.phase), 0, 1);
    }

    /** Rain in mm per hour for a cloudiness: only the thickest clouds rain. */
    private static double rainFor(Place p, double cloud) {
        return cloud > 0.75 ? Math.round(p.wet * (cloud - 0.75) * 80) / 10.0 : 0;
    }

    static Weather weather(Place p, long epochSecond) {
        double hours = epochSecond / 3600.0;
        ZonedDateTime local = Instant.ofEpochSecond(epochSecond).atZone(p.zone);
        double dayCycle = Math.cos(2 * Math.PI * (local.getHour() + local.getMinute() / 60.0 - 15) / 24); // warmest at 15
        double yearCycle = Math.cos(2 * Math.PI * (local.getDayOfYear() - 200) / 365.25); // warmest in late July
        double systems = 0.6 * wave(hours, 103, p.phase) + 0.4 * wave(hours, 46, 2 * p.phase);
        Weather w = new Weather();
        w.cloud = cloudAt(p, hours);
        w.rain = rainFor(p, w.cloud);
        w.temp = p.tMean + p.tYear * yearCycle + p.tDay * dayCycle * (1 - 0.6 * w.cloud) + 2.5 * wave(hours, 77, 5 * p.phase);
        w.wind = Math.max(0, p.wind * (1 + 0.5 * wave(hours, 61, p.phase + 1)) + 0.8 * dayCycle);
        w.windDir = ((p.windDir + 70 * wave(hours, 89, p.phase + 2)) % 360 + 360) % 360;
        w.rh = clamp(p.rh + 25 * (w.cloud - 0.5) - 10 * dayCycle, 20, 100);
        w.pressure = p.pressure - 14 * systems;
        w.rainP = Math.round(clamp((w.cloud - 0.55) / 0.35, 0, 1) * 10) * 10;
        w.visibility = w.rain > 0 ? 8000 - 1500 * Math.min(w.rain, 4) : 50000 - 30000 * w.cloud;
        // dew point (Magnus formula) and wind chill
        double g = Math.log(w.rh / 100) + 17.62 * w.temp / (243.12 + w.temp);
        w.dew = 243.12 * g / (17.62 - g);
        double kmh = w.wind * 3.6;
        w.feels = w.temp <= 10 && kmh > 4.8
                ? 13.12 + 0.6215 * w.temp - 11.37 * Math.pow(kmh, 0.16) + 0.3965 * w.temp * Math.pow(kmh, 0.16) : w.temp;
        ZonedDateTime[] sun = sun(p, local.toLocalDate());
        boolean day = local.isAfter(sun[0]) && local.isBefore(sun[1]);
        w.symbol = (day ? "d" : "n") + symbolCode(w.cloud, w.rain, w.temp);
        return w;
    }

    /**
     * Weather symbol digits: cloudiness (0 clear .. 4 overcast), precipitation (0 none, 1 light,
     * 2 moderate, 3 heavy, 4 thunder) and its kind (0 rain, 1 sleet, 2 snow).
     */
    private static String symbolCode(double cloud, double rain, double temp) {
        int c = cloud < 0.15 ? 0 : cloud < 0.35 ? 1 : cloud < 0.6 ? 2 : cloud < 0.85 ? 3 : 4;
        if (rain < 0.1 || c < 2) return c + "00";
        if (temp > 20 && rain >= 1.5) return c + "40";
        int intensity = rain < 0.3 ? 1 : rain < 2 || c < 4 ? 2 : 3;
        int kind = temp <= 0 ? 2 : temp <= 2 ? 1 : 0;
        return "" + c + intensity + kind;
    }

    private static String summary(String symbol) {
        int c = symbol.charAt(1) - '0', i = symbol.charAt(2) - '0', k = symbol.charAt(3) - '0';
        if (i == 0) return CLOUD_TEXT[c];
        if (i == 4) return CLOUD_TEXT[c] + ", thunderstorms";
        return CLOUD_TEXT[c] + ", " + INTENSITY_TEXT[i] + PRECIP_TEXT[k];
    }

    /** Sunrise and sunset of a local date (approximate solar formulas), in the location's zone. */
    static ZonedDateTime[] sun(Place p, LocalDate date) {
        int n = date.getDayOfYear();
        double decl = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (n + 10) / 365.0));
        double b = 2 * Math.PI * (n - 81) / 364.0;
        double equationOfTime = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b); // minutes
        double lat = Math.toRadians(p.lat);
        double cosH = (Math.sin(Math.toRadians(-0.833)) - Math.sin(lat) * Math.sin(decl)) / (Math.cos(lat) * Math.cos(decl));
        double halfDayMinutes = 4 * Math.toDegrees(Math.acos(clamp(cosH, -1, 1)));
        double noonUtcMinutes = 720 - 4 * p.lon - equationOfTime;
        ZonedDateTime midnightUtc = date.atStartOfDay(ZoneOffset.UTC);
        return new ZonedDateTime[]{
                midnightUtc.plusSeconds(Math.round((noonUtcMinutes - halfDayMinutes) * 60)).withZoneSameInstant(p.zone),
                midnightUtc.plusSeconds(Math.round((noonUtcMinutes + halfDayMinutes) * 60)).withZoneSameInstant(p.zone)};
    }

    // ---------------------------------------------------------------------------------------------
    // Map images (Web Mercator, 256 pixels per tile, centred on the location)

    /** Land and sea from a fixed noise pattern of the map coordinates; land around every known place. */
    static BufferedImage background(double lat0, double lon0, int zoom, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        double cx = mercX(lon0, zoom), cy = mercY(lat0, zoom);
        for (int y = 0; y < h; y++) {
            double lat = latOf(cy + y - h / 2.0, zoom);
            for (int x = 0; x < w; x++) {
                double lon = lonOf(cx + x - w / 2.0, zoom);
                double land = 0.75 * noise(lon / 3, lat / 1.5, 1) + 0.25 * noise(lon / 0.8, lat / 0.4, 2);
                for (Place p : places) {
                    land += 0.5 * Math.exp(-Math.pow(distanceKm(lat, lon, p.lat, p.lon) / 60, 2));
                }
                img.setRGB(x, y, land > 0.5 ? 0xd4e4b8 : 0xa8cde8);
            }
        }
        // the location itself
        for (int y = -3; y <= 3; y++) {
            for (int x = -3; x <= 3; x++) {
                if (x * x + y * y <= 9) img.setRGB(w / 2 + x, h / 2 + y, 0x303030);
            }
        }
        return img;
    }

    /**
     * A transparent frame with rain (p=rad, rain, radext) or clouds (p=sat, cloud) at the UTC time t.
     * The location's weather drifts with the prevailing wind: a point downwind sees the clouds that
     * were over the location earlier, broken into cells that move along with it.
     */
    static BufferedImage frame(Place p, double lat0, double lon0, int zoom, int w, int h, String layer, long t) {
        boolean clouds = layer.equals("sat") || layer.equals("cloud");
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        double hours = t / 3600.0, speed = 35; // km/h
        double toward = Math.toRadians(p.windDir + 180);
        double ux = Math.sin(toward), uy = Math.cos(toward);
        double cx = mercX(lon0, zoom), cy = mercY(lat0, zoom);
        for (int y = 0; y < h; y++) {
            double lat = latOf(cy + y - h / 2.0, zoom);
            for (int x = 0; x < w; x++) {
                double lon = lonOf(cx + x - w / 2.0, zoom);
                double dx = (lon - lon0) * 111.32 * Math.cos(Math.toRadians(lat0)), dy = (lat - lat0) * 110.57; // km east, north
                double downwind = dx * ux + dy * uy;
                double mx = dx - ux * speed * hours, my = dy - uy * speed * hours; // moves with the wind
                double cells = 0.7 * noise(mx / 120, my / 120, p.id) + 0.3 * noise(mx / 40, my / 40, p.id + 1);
                double cloud = clamp(cloudAt(p, hours - downwind / speed) + 0.6 * (cells - 0.5), 0, 1);
                img.setRGB(x, y, clouds ? cloudColor(cloud) : rainColor(rainFor(p, cloud)));
            }
        }
        return img;
    }

    private static int cloudColor(double cloud) {
        int alpha = (int) (220 * clamp((cloud - 0.2) / 0.8, 0, 1));
        int grey = (int) (250 - 70 * cloud);
        return alpha << 24 | grey << 16 | grey << 8 | grey;
    }

    private static int rainColor(double mm) {
        if (mm < 0.1) return 0;
        if (mm < 0.5) return 0xb45a8cff;
        if (mm < 1.5) return 0xb43cc878;
        if (mm < 4) return 0xc8fadc28;
        return 0xd2e63228;
    }

    private static double mercX(double lon, int zoom) {
        return (lon + 180) / 360 * 256 * (1 << zoom);
    }

    private static double mercY(double lat, int zoom) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256 * (1 << zoom);
    }

    private static double lonOf(double x, int zoom) {
        return x / (256.0 * (1 << zoom)) * 360 - 180;
    }

    private static double latOf(double y, int zoom) {
        double n = Math.PI - 2 * Math.PI * y / (256.0 * (1 << zoom));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /** Smooth value noise 0..1. */
    private static double noise(double x, double y, long seed) {
        long xi = (long) Math.floor(x), yi = (long) Math.floor(y);
        double fx = x - xi, fy = y - yi;
        double sx = fx * fx * (3 - 2 * fx), sy = fy * fy * (3 - 2 * fy);
        double top = lerp(hash(xi, yi, seed), hash(xi + 1, yi, seed), sx);
        double bottom = lerp(hash(xi, yi + 1, seed), hash(xi + 1, yi + 1, seed), sx);
        return lerp(top, bottom, sy);
    }

    private static double hash(long x, long y, long seed) {
        long v = x * 374761393L + y * 668265263L + seed * 1442695040888963407L;
        v = (v ^ (v >>> 13)) * 1274126177L;
        v ^= v >>> 16;
        return (v & 0xffffff) / (double) 0xffffff;
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    private static List<Place> loadPlaces(String file) throws IOException {
        List<Place> list = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(";");
            Place p = new Place();
            p.id = Long.parseLong(f[0]);
            p.name = f[1];
            p.country = f[2];
            p.lat = Double.parseDouble(f[3]);
            p.lon = Double.parseDouble(f[4]);
            p.zone = ZoneId.of(f[5]);
            p.station = f[6];
            p.pref = Integer.parseInt(f[7]);
            p.radar = f[8];
            p.tMean = Double.parseDouble(f[9]);
            p.tYear = Double.parseDouble(f[10]);
            p.tDay = Double.parseDouble(f[11]);
            p.wind = Double.parseDouble(f[12]);
            p.windDir = Double.parseDouble(f[13]);
            p.rh = Double.parseDouble(f[14]);
            p.pressure = Double.parseDouble(f[15]);
            p.cloud = Double.parseDouble(f[16]);
            p.wet = Double.parseDouble(f[17]);
            p.phase = (p.id % 1000) / 1000.0 * 2 * Math.PI;
            list.add(p);
        }
        return list;
    }

    private static List<Place> byDistance(double lat, double lon) {
        List<Place> sorted = new ArrayList<>(places);
        sorted.sort((a, b) -> Double.compare(distanceKm(lat, lon, a.lat, a.lon), distanceKm(lat, lon, b.lat, b.lon)));
        return sorted;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** "utc:local" */
    private static String stamp(ZonedDateTime t) {
        return STAMP.format(t.withZoneSameInstant(ZoneOffset.UTC)) + ":" + STAMP.format(t);
    }

    private static long parseUtc(String stamp) {
        return LocalDateTime.parse(stamp.substring(0, 14), STAMP).toEpochSecond(ZoneOffset.UTC);
    }

    private static String fmt(String format, double value) {
        return String.format(Locale.ROOT, format, value);
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }

    private static double lerp(double a, double b, double f) {
        return a + (b - a) * f;
    }
}
