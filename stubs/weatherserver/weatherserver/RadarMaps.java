package weatherserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The radar teaser maps of the stand-in server (the Glance radar widget's RadarRepo):
 * teaser/map/radar/ZOOM/LON/LAT/W/H.json answers the metadata of a map centred on LON/LAT, and the
 * image paths it names answer PNGs of that map, computed on request:
 * teaser/map/radar/png/bg/THEME/ZOOM/LON/LAT/W/H.png (land and sea), .../fg/THEME/... (places and
 * their names) and .../rain/THEME/UNIT/STAMP/ZOOM/LON/LAT/W/H.png (the rain of the nearest place's
 * radar at the UTC time STAMP, drifting with its wind as in WeatherServer.frame). Paths may carry
 * "@2x" before ".png". THEME is light or dark, UNIT mm or in. A map whose nearest place is further
 * than 300 km, or has no radar ("none" in the data file), answers {"error": ...}.
 *
 * <pre>
 * {"timezone", "basetime", "startIndex",
 *  "foreground": {"light", "dark"}, "background": {"light", "dark"},
 *  "steps": [{"time": "yyyyMMddHHmmss" (UTC), "url": {"light": {"mm", "in"}, "dark": {"mm", "in"}}}, ... 8 steps]}
 * </pre>
 * The steps run every 15 minutes, four observed up to now and four forecast; steps[startIndex + 1]
 * is the latest observed one.
 */
final class RadarMaps {
    private static final String NUM = "(-?[0-9.]+)";
    private static final Pattern META = Pattern.compile(".*/teaser/map/radar/(\\d+)/" + NUM + "/" + NUM + "/" + NUM + "/" + NUM + "\\.json$");
    private static final Pattern PNG = Pattern.compile(".*/teaser/map/radar/png/(bg|fg|rain)/(light|dark)/(?:(mm|in)/(\\d{14})/)?(\\d+)/"
            + NUM + "/" + NUM + "/" + NUM + "/" + NUM + "(?:@2x)?\\.png$");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC);

    private RadarMaps() {
    }

    static boolean matches(String path) {
        return META.matcher(path).matches() || PNG.matcher(path).matches();
    }

    static boolean isImage(String path) {
        return PNG.matcher(path).matches();
    }

    /** The metadata JSON of the map the path names. */
    static String metadata(String path, List<WeatherServer.Place> places, long now) {
        Matcher m = META.matcher(path);
        if (!m.matches()) return null;
        String zoom = m.group(1), lon = m.group(2), lat = m.group(3), w = m.group(4), h = m.group(5);
        WeatherServer.Place p = WidgetJson.nearest(Double.parseDouble(lon), Double.parseDouble(lat), places);
        if (p == null || p.radar.equals("none")
                || WidgetJson.distanceKm(Double.parseDouble(lat), Double.parseDouble(lon), p.lat, p.lon) > 300) {
            return "{\"error\":\"no radar for this area\"}";
        }
        String map = zoom + "/" + lon + "/" + lat + "/" + w + "/" + h + "@2x.png";
        String base = "/teaser/map/radar/png/";
        StringBuilder sb = new StringBuilder();
        long latest = now - now % 900;
        sb.append("{\"timezone\":\"").append(p.zone.getId()).append("\",\"basetime\":\"").append(STAMP.format(Instant.ofEpochSecond(latest)))
                .append("\",\"startIndex\":2,\"foreground\":{\"light\":\"").append(base).append("fg/light/").append(map)
                .append("\",\"dark\":\"").append(base).append("fg/dark/").append(map).append("\"},\"background\":{\"light\":\"")
                .append(base).append("bg/light/").append(map).append("\",\"dark\":\"").append(base).append("bg/dark/").append(map)
                .append("\"},\"steps\":[");
        for (int i = 0; i < 8; i++) {
            String stamp = STAMP.format(Instant.ofEpochSecond(latest + (i - 3) * 900L));
            sb.append(i > 0 ? "," : "").append("{\"time\":\"").append(stamp).append("\",\"url\":{");
            for (String theme : new String[]{"light", "dark"}) {
                sb.append(theme.equals("dark") ? "," : "").append('"').append(theme).append("\":{\"mm\":\"").append(base).append("rain/")
                        .append(theme).append("/mm/").append(stamp).append('/').append(map).append("\",\"in\":\"").append(base)
                        .append("rain/").append(theme).append("/in/").append(stamp).append('/').append(map).append("\"}");
            }
            sb.append("}}");
        }
        return sb.append("]}").toString();
    }

    /** The PNG layer the path names. */
    static BufferedImage image(String path, List<WeatherServer.Place> places) {
        Matcher m = PNG.matcher(path);
        if (!m.matches()) return null;
        String layer = m.group(1);
        boolean dark = m.group(2).equals("dark");
        int zoom = Integer.parseInt(m.group(5));
        double lon = Double.parseDouble(m.group(6)), lat = Double.parseDouble(m.group(7));
        int w = size(m.group(8)), h = size(m.group(9));
        if (layer.equals("bg")) {
            BufferedImage img = WeatherServer.background(lat, lon, zoom, w, h);
            if (dark) {
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int c = img.getRGB(x, y);
                        img.setRGB(x, y, ((c >> 16 & 0xff) / 4) << 16 | ((c >> 8 & 0xff) / 4) << 8 | (c & 0xff) / 3);
                    }
                }
            }
            return img;
        }
        if (layer.equals("rain")) {
            WeatherServer.Place p = WidgetJson.nearest(lon, lat, places);
            long t = Instant.from(STAMP.parse(m.group(4))).getEpochSecond();
            return WeatherServer.frame(p, lat, lon, zoom, w, h, "rad", t);
        }
        return foreground(lat, lon, zoom, w, h, dark, places);
    }

    /** Transparent layer with a dot and the name of every place on the map. */
    private static BufferedImage foreground(double lat0, double lon0, int zoom, int w, int h, boolean dark, List<WeatherServer.Place> places) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(9, Math.min(w, h) / 14)));
        double scale = 256.0 * (1 << zoom);
        double cx = (lon0 + 180) / 360 * scale, cy = mercY(lat0) * scale;
        for (WeatherServer.Place p : places) {
            int x = (int) Math.round((p.lon + 180) / 360 * scale - cx + w / 2.0), y = (int) Math.round(mercY(p.lat) * scale - cy + h / 2.0);
            if (x < -50 || y < -20 || x > w + 50 || y > h + 20) continue;
            g.setColor(dark ? Color.WHITE : new Color(0x202020));
            g.fillOval(x - 3, y - 3, 7, 7);
            g.setStroke(new BasicStroke(1));
            g.drawString(p.name, x + 6, y + 4);
        }
        g.dispose();
        return img;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    /** The asked side in pixels, kept between 16 and 1024. */
    private static int size(String s) {
        return (int) Math.max(16, Math.min(1024, Math.round(Double.parseDouble(s))));
    }
}
