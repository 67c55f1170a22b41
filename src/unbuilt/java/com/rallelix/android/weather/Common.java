package com.rallelix.android.weather;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.rallelix.android.weather.animation.Animation;
import com.rallelix.android.weather.forecast.DailyForecast;
import com.rallelix.android.weather.forecast.HourlyForecast;
import com.rallelix.android.weather.location.LocationHistoryItem;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.util.FileLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * This class contains various utility functions.
 */
public class Common {
    private static FileLogger.Logger logger = FileLogger.getLogger(Common.class.getSimpleName());

    /**
     * Reads in latest observations from a file
     *
     * @param fileDir  directory
     * @param fileName the name of the file to be read
     * @return observations stored as an array of strings (latest observations has only one line)
     * @throws IOException if the file cannot be read
     */
    public static String[] readLatestObservations(File fileDir, String fileName) throws IOException {
        String[] retValue = null;
        File dataFile = new File(fileDir, fileName);

        if (dataFile.exists()) {
            FileReader fr = new FileReader(dataFile);
            BufferedReader br = new BufferedReader(fr);
            // The first line is a header. Only the second line is returned, and any further lines
            // are ignored. A missing file, or one with fewer than two lines, returns null.
            String line = br.readLine();    // First line is ignored

            if (line != null) {
                line = br.readLine();

                if (line != null) {
                    // String.split drops trailing empty fields, so "a#b##" yields two elements.
                    // Callers must not assume a fixed array length.
                    retValue = line.split("#");
                }
            }

            br.close();
        }

        return retValue;
    }

    /**
     * Reads in daily forecast from a file
     *
     * @param fileDir  directory
     * @param fileName the name of the file to be read
     * @return stored forecasts in an array of DailyForecast objects, or null if the file does not exist
     * @throws IOException if the file cannot be read
     */
    public static ArrayList<DailyForecast> readDailyForecast(File fileDir, String fileName) throws IOException {
        ArrayList<DailyForecast> retValue = null;
        File dataFile = new File(fileDir, fileName);

        if (dataFile.exists()) {
            FileReader fr = new FileReader(dataFile);
            BufferedReader br = new BufferedReader(fr);
            String line = br.readLine();    // First line is ignored
            // The list is created before the header line is checked. A missing file returns null,
            // but an empty file returns an empty list. Lines that fail to parse are logged and
            // dropped, and the order of the rest is kept.
            retValue = new ArrayList<DailyForecast>();

            if (line != null) {
                do {
                    line = br.readLine();

                    if (line != null) {
                        DailyForecast hf = DailyForecast.parse(line);

                        if (hf == null)
                            logger.e("Could not parse daily forecast line: '" + line + "'");
                        else
                            retValue.add(hf);
                    }
                } while (line != null);
            }

            br.close();
        }

        return retValue;
    }

    /**
     * Reads animation information (requested images) from a file
     *
     * @param context Android context
     * @param fileName name of the file to be read
     * @param animationType animation type (2 for rain, 3 for cloudsat)
     * @return ArrayList of Animation objects
     * @throws IOException if the file cannot be read
     */
    public static ArrayList<Animation> readAnimation(Context context, String fileName, int animationType) throws IOException {
        // There is no existence check here, unlike the other readers. A missing file makes the
        // FileReader constructor throw FileNotFoundException instead of returning null.
        File fileDir = context.getFilesDir();
        File dataFile = new File(fileDir, fileName);
        FileReader fr = new FileReader(dataFile);
        BufferedReader br = new BufferedReader(fr);
        String line = br.readLine();    // First line is ignored
        ArrayList<Animation> retValue = null;
        ArrayList<Animation> backUpRetValue = null;

        if (line != null) {
            do {
                line = br.readLine();

                // On the final pass, line is null. Every prefix test checks for null first, so the
                // loop ends without a NullPointerException.
                if (animationType == 3) {
                    if (line != null && line.startsWith("cloudsat:")) {
                        retValue = Animation.parse(2, line.substring(9));

                        if (retValue == null)
                            logger.e("Could not parse cloudsat animation line: '" + line + "'");
                    }
                }

                // For type 2, a "rainrad:" line is preferred and a "rain:" line is kept only as a
                // fallback. If a prefix appears more than once, the last matching line wins. Any
                // type other than 2 or 3 returns null.
                if (animationType == 2) {
                    if (line != null && line.startsWith("rain:")) {
                        backUpRetValue = Animation.parse(3, line.substring(5));

                        if (backUpRetValue == null)
                            logger.e("Could not parse rain animation line: '" + line + "'");
                    }

                    // "rainrad:" does not start with "rain:", because the character after "rain"
                    // is 'r', not ':'. So each line matches at most one of the two prefixes. The
                    // substring offsets 9, 5 and 8 are the lengths of "cloudsat:", "rain:" and
                    // "rainrad:".
                    if (line != null && line.startsWith("rainrad:")) {
                        retValue = Animation.parse(1, line.substring(8));

                        if (retValue == null)
                            logger.e("Could not parse rainrad animation line: '" + line + "'");
                    }
                }
            } while (line != null);
        }

        br.close();

        /* If anim type is RAIN then try to get rainrad but
         * use rain if rainrad is not available*/
        if (retValue == null && animationType == 2)
            retValue = backUpRetValue;

        return retValue;
    }

    /**
     * Reads in hourly forecast from a file
     *
     * @param context  Android context
     * @param fileName the name of the file to be read
     * @return stored forecasts in an array of HourlyForecast objects, or null if the file does not exist
     * @throws IOException if the file cannot be read
     */
    public static ArrayList<HourlyForecast> readHourlyForecast(Context context, String fileName) throws IOException {
        File fileDir = context.getFilesDir();

        File dataFile = new File(fileDir, fileName);
        ArrayList<HourlyForecast> retValue = null;

        if (dataFile.exists()) {
            FileReader fr = new FileReader(dataFile);
            BufferedReader br = new BufferedReader(fr);
            String line = br.readLine();    // First line is ignored
            // A missing file returns null and an empty file returns an empty list. Unparseable
            // lines are logged and skipped.
            retValue = new ArrayList<HourlyForecast>();

            if (line != null) {
                do {
                    line = br.readLine();

                    if (line != null) {
                        HourlyForecast hf = HourlyForecast.parse(line);

                        if (hf == null)
                            logger.e("Could not parse hourly forecast line: '" + line + "'");
                        else
                            retValue.add(hf);
                    }
                } while (line != null);
            }

            br.close();
        }

        return retValue;
    }

    /**
     * Reformats a date string from a network API from plain string into more readable format.
     *
     * @param context       Android context
     * @param formatString  format template string (java.text.SimpleDateFormat), as localized
     *                      by the string resource system
     * @param networkFormat date string from network API in yyyyMMddHHmmss format
     * @return Reformatted date into a given format
     */
    public static String formatDate(Context context, String formatString, String networkFormat) {
        String retValue = "Invalid date";

        // networkFormat must be non-null. Only the first 14 characters are read, and anything
        // after them is ignored.
        if (networkFormat.length() < 14)
            return retValue;

        try {
            int year = Integer.parseInt(networkFormat.substring(0, 4));
            int month = Integer.parseInt(networkFormat.substring(4, 6));
            int day = Integer.parseInt(networkFormat.substring(6, 8));
            int hour = Integer.parseInt(networkFormat.substring(8, 10));
            int min = Integer.parseInt(networkFormat.substring(10, 12));
            int sec = Integer.parseInt(networkFormat.substring(12, 14));
            // The Date constructor takes year minus 1900 and a zero-based month: a year field of
            // 1999 becomes 99, and a month field of 12 becomes 11. The fields are read in the
            // default time zone. Out-of-range values roll over instead of failing, so a month
            // field of 13 lands in the next year.
            Date d = new Date(year - 1900, month - 1, day, hour, min, sec);
            // Month and day names follow the locale in the app's resource configuration, not
            // necessarily the system default.
            Locale loc = context.getResources().getConfiguration().locale;
            SimpleDateFormat sdf = new SimpleDateFormat(formatString, loc);
            retValue = sdf.format(d);
        } catch (NumberFormatException ex) {
            logger.d("Invalid date: " + networkFormat);
        }

        return retValue;
    }

    /**
     * Parses rallelix date format (yyyyMMddHHmmss)
     *
     * @param strDate date string in rallelix date format
     * @return parsed date, or null on error
     */
    public static Date parseDate(String strDate) {
        Date retValue = null;

        // strDate must be non-null. A string that is too short or not numeric returns null rather
        // than throwing.
        if (strDate.length() < 14)
            return retValue;

        try {
            int year = Integer.parseInt(strDate.substring(0, 4)) - 1900;
            int month = Integer.parseInt(strDate.substring(4, 6)) - 1;
            int day = Integer.parseInt(strDate.substring(6, 8));
            int hour = Integer.parseInt(strDate.substring(8, 10));
            int min = Integer.parseInt(strDate.substring(10, 12));
            int sec = Integer.parseInt(strDate.substring(12, 14));
            retValue = new Date(year, month, day, hour, min, sec);
        } catch (NumberFormatException ex) {
            ;
        }

        return retValue;
    }

    /**
     * Fetches contents from specified URI, and returns the response content stream
     *
     * @param httpClient client instance, must be non-null
     * @param uriString uri to fetch
     * @return response content as an InputStream
     * @throws IOException if download fails or the HTTP status is not 200
     */
    public static InputStream fetchURI(HttpClient httpClient, String uriString)
            throws IOException, URISyntaxException {
        URI uri = new URI(uriString);
        HttpGet get = new HttpGet(uri);
        HttpResponse resp = httpClient.execute(get);
        int status = resp.getStatusLine().getStatusCode();

        // Any status other than 200 throws, including other 2xx codes such as 204. On success the
        // caller owns the returned stream and must close it.
        if (status != 200) {
            get.abort();
            throw new IOException("HTTP status: " + Integer.toString(status));
        }

        return resp.getEntity().getContent();
    }

    /**
     * Store URI contents in a file and rename when ready.
     *
     * @param fileDir directory
     * @param is input stream containing the file data
     * @param fileName name of the file
     * @throws IOException when an error occurs
     */
    public static void storeContent(File fileDir, InputStream is, String fileName)
            throws IOException {
        // Data is written to "<fileName>.temp" first, and the final name is replaced only after
        // the copy completes. Readers of fileName therefore see the old file, no file, or the
        // complete new file, but never a partial write. If the copy throws, the existing data file
        // is left untouched.
        String tempFileName = fileName + ".temp";
        File tempFile = new File(fileDir, tempFileName);
        FileOutputStream fos = new FileOutputStream(tempFile);

        while (true) {
            int c = is.read();

            if (c < 0)
                break;

            fos.write(c);
        }

        is.close();
        fos.close();
        File dataFile = new File(fileDir, fileName);
        // The target is deleted before renaming because File.renameTo onto an existing file is not
        // guaranteed to replace it.
        dataFile.delete();
        tempFile.renameTo(dataFile);
    }

    /**
     * Store URI contents in a file.
     *
     * @param fileDir directory
     * @param is input stream containing the file data
     * @param fileName name of the temporary file
     * @throws IOException when an error occurs
     */
    public static void storeTempContent(File fileDir, InputStream is, String fileName)
            throws IOException {
        File outputFile = new File(fileDir, fileName);
        FileOutputStream fos = new FileOutputStream(outputFile);

        while (true) {
            int c = is.read();

            if (c < 0)
                break;

            fos.write(c);
        }

        is.close();
        fos.close();
    }

    /**
     * Store URI contents in a file.
     *
     * @param fileDir   directory
     * @param is        input stream containing the file data
     * @param fileName  name of the file
     */
    public static void storeImageTempContent(File fileDir, InputStream is, String fileName)
            throws IOException {
        File outputFile = new File(fileDir, fileName);
        FileOutputStream fos = new FileOutputStream(outputFile);

        // Below API 9 the raw bytes are copied unchanged. From API 9 on, the image is decoded and
        // re-encoded as PNG, so the file is PNG whatever format arrived. PNG is lossless, so the
        // quality value 100 has no effect on it.
        if (Build.VERSION.SDK_INT < 9) {
            // Older platforms: copy the raw bytes instead of decoding the image
            byte buffer[] = new byte[1024];

            while(true) {
                int length = is.read(buffer);

                if(length <= 0) {
                    break;
                }

                fos.write(buffer, 0, length);
            }
        }
        else {
            Bitmap bitmap = BitmapFactory.decodeStream(is);

            if (bitmap == null) {
                is.close();
                fos.close();
                throw new IOException("Could not decode image: " + fileName);
            }

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // recycle frees the decoded pixel memory straight away, since the bitmap is not used
            // after it is written.
            bitmap.recycle();
        }

        is.close();
        fos.close();
    }


    /**
     * Creates a HttpClient with standard parameters. The client is a
     * process-wide singleton
     *
     * @return created HttpClient
     */
    public static DefaultHttpClient createHttpClient() {
        // The client is kept in Controller and reused. Later calls return the stored instance
        // unchanged, so these parameters apply only to the first creation.
        DefaultHttpClient httpClient = Controller.getInstance().getHttpClient();

        if (httpClient == null) {
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "utf-8");
            // Disabling expect-continue makes requests send their body at once instead of waiting
            // for a "100 Continue" reply.
            params.setBooleanParameter("http.protocol.expect-continue", false);

            // Set timeouts
            HttpConnectionParams.setConnectionTimeout(params, 10000);
            HttpConnectionParams.setSoTimeout(params, 10000);
            // There are three separate 10-second limits: connecting, waiting for data on the
            // socket, and waiting for a free connection from the pool.
            ConnManagerParams.setTimeout(params, 10000);
            // The same value is used for the per-route limit and the total limit, so one host can
            // take the whole pool of 24 connections.
            final int maxConn = 24;
            ConnPerRoute connPerRoute = new ConnPerRouteBean(maxConn);
            ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);
            ConnManagerParams.setMaxTotalConnections(params, maxConn);
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
            sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
            // A thread-safe connection manager is needed because this one client instance is
            // shared across threads.
            ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
            httpClient = new DefaultHttpClient(cm, params);
            Controller.getInstance().setHttpClient(httpClient);
        }

        return httpClient;
    }

    /**
     * Returns array contents in one string. This is just for debugging.
     *
     * @param array array of Objects
     * @return array in single string
     */
    public static String flattenArray(Object[] array) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < array.length; i++) {
            if (i > 0)
                sb.append(" ; ");

            // Elements joined with " ; " give "a ; b" for {"a", "b"}. An empty array gives "", and
            // a null element throws NullPointerException.
            sb.append(array[i].toString());
        }

        return new String(sb);
    }

    /**
     * Reads location history from a plain text file
     *
     * @param context Android context
     * @param fileName  name of the file
     * @param numLocations maximum number of locations to read
     * @return array containing location history items
     */
    public static ArrayList<LocationHistoryItem> readLocationHistory(Context context, String fileName, int numLocations) {
        BufferedReader br = null;
        ArrayList<LocationHistoryItem> retValue;
        retValue = new ArrayList<LocationHistoryItem>();

        try {
            File fileDir = context.getFilesDir();
            File historyFile = new File(fileDir, fileName);
            FileReader fr = new FileReader(historyFile);
            br = new BufferedReader(fr);

            // At most numLocations lines are read, and invalid lines still count toward that
            // limit. A missing file silently gives an empty list. Other read errors are logged and
            // return whatever was read so far, so the result is never null.
            for (int i = 0; i < numLocations; i++) {
                String line = br.readLine();

                if (line == null)
                    break;
                else {
                    LocationHistoryItem item = LocationHistoryItem.parse(line);

                    if (item != null)
                        retValue.add(item);
                    else
                        logger.w("readLocationHistory: invalid line: '" + line + "'");
                }
            }

            br.close();
        } catch (IOException ex) {
            if (!(ex instanceof FileNotFoundException))
                logger.w("readLocationHistory", ex);
        }

        return retValue;
    }

    /**
     * Writes location history to a plain text file
     *
     * @param context Android context
     * @param fileName   name of the file
     * @param locationHist location history list
     * @param numLocations maximum number of locations to be written
     */
    public static void writeLocationHistory(Context context, String fileName,
                                            ArrayList<LocationHistoryItem> locationHist, int numLocations) {
        PrintWriter pw;
        int i = 0;

        try {
            File fileDir = context.getFilesDir();
            File historyFile = new File(fileDir, fileName);
            // PrintWriter(File) truncates the file first. After the file is opened, PrintWriter
            // reports write failures only through checkError, not as exceptions.
            pw = new PrintWriter(historyFile);

            // Only the first numLocations items are written, so anything past the limit is dropped
            // from the file.
            while (i < locationHist.size() && i < numLocations) {
                LocationHistoryItem item = locationHist.get(i);
                pw.println(item.toFileFormatString());
                i++;
            }

            pw.close();
        } catch (IOException ex) {
            logger.w("writeLocationHistory", ex);
        }
    }

    /**
     * Adds specified location item into the location history
     *
     * @param context Android context
     * @param items array of LocationHistoryItem objects
     * @param location   location name
     * @param longitude  longitude
     * @param latitude   latitude
     */
    public static void addLocationItem(Context context, ArrayList<LocationHistoryItem> items,
                                       String location, float longitude, float latitude) {
        LocationHistoryItem newItem = new LocationHistoryItem(location, longitude, latitude);
        // List.remove(Object) drops the first element equal to newItem by
        // LocationHistoryItem.equals. Re-adding a known location therefore moves it to the front
        // instead of duplicating it. The list stays ordered most recent first.
        items.remove(newItem);
        items.add(0, newItem);
    }

    /**
     * Sets and stores current location into preferences and location history
     *
     * @param context    Android context
     * @param location  location name
     * @param longitude longitude
     * @param latitude  latitude
     */
    public static void setLocation(Context context, String location, float longitude, float latitude) {
        /* Changes current location and updates it to preferences */
        Preferences pref = Preferences.getInstance(context);
        pref.setPreference("location", location);
        pref.setPreference("longitude", longitude);
        pref.setPreference("latitude", latitude);

        // Reading is capped at 5, the new item is prepended, and writing is capped at 5 again.
        // With 5 stored entries plus a new one, the oldest of the 6 falls off.
        ArrayList<LocationHistoryItem> items = readLocationHistory(context, "location_history.txt", 5);
        addLocationItem(context, items, location, longitude, latitude);
        writeLocationHistory(context, "location_history.txt", items, 5);
    }

    /**
     * Returns nearest actual location (name, longitude, latitude) as Object array to given location coordinates
     *
     * @param context    Android context
     * @param httpClient HttpClient instance for network connectivity
     * @param longitude  longitude of the location
     * @param latitude   latitude of the location
     * @param language   language code
     * @return nearest location as an array of objects, or null if none was found
     * @throws IOException if network connection fails
     */
    public static Object[] getNearestLocation(Context context,HttpClient httpClient,
                                              float longitude, float latitude, String language)
            throws IOException {
        // getDevID already URI-encodes its result, so it is appended without another Uri.encode.
        String devID = Common.getDevID(context);
        String locURI = "http://pw.weather.example/gp/coord-search.php?lon=" +
                Uri.encode(Float.toString(longitude)) + "&lat=" +
                Uri.encode(Float.toString(latitude)) + "&lang=" +
                Uri.encode(language) + "&aid=" + devID;
        InputStream is;
        float selectedLongitude = 0F;
        float selectedLatitude = 0F;
        String selectedLocation = null;
        float selectedDistance = 0F;

        try {
            is = Common.fetchURI(httpClient, locURI);
        } catch (URISyntaxException ex) {
            logger.e("getNearestLocation: " + ex.getMessage(), ex);
            throw new IOException("getNearestLocation: " + ex.getMessage());
        }

        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        // A response with no lines at all returns null, the same as a response with a header but
        // no usable rows.
        String line = br.readLine();

        // First line is just a header row
        if (line == null) {
            br.close();
            return null;
        }

        while (true) {
            line = br.readLine();
            logger.d("getNearestLocation: " + line);

            if (line == null) {
                break;
            } else {
                String tokens[] = line.split("#");

                // Each row must have at least 7 '#'-separated fields. Only fields 1 (name), 3
                // (latitude), 4 (longitude) and 5 (distance) are used, and shorter rows are
                // skipped silently.
                if (tokens.length < 7) {
                    continue;
                }

                try {
                    float actualDistance = Float.parseFloat(tokens[5]);
                    float actualLongitude = Float.parseFloat(tokens[4]);
                    float actualLatitude = Float.parseFloat(tokens[3]);

                    // The row with the smallest distance wins, and on equal distances the earliest
                    // row is kept. A row whose distance, longitude or latitude does not parse is
                    // logged and skipped.
                    if (selectedLocation == null ||
                            (selectedLocation != null && actualDistance < selectedDistance)) {
                        selectedLongitude = actualLongitude;
                        selectedLatitude = actualLatitude;
                        selectedLocation = tokens[1];
                        selectedDistance = actualDistance;
                    }
                } catch (NumberFormatException ex) {
                    logger.e("invalid distance/longitude/latitude field in line: " + line);
                }
            }
        }

        br.close();
        if (selectedLocation == null) {
            return null;
        } else {
            // The result is always {String name, Float longitude, Float latitude}, in that order,
            // and callers cast by position.
            Object[] retValue = new Object[3];
            retValue[0] = selectedLocation;
            retValue[1] = new Float(selectedLongitude);
            retValue[2] = new Float(selectedLatitude);
            return retValue;
        }
    }

    /**
     * Formats a temperature string with sign and the unit set in config.
     *
     * @param context           Android context
     * @param temperatureString temperature value as String
     * @return formatted temperature, or an empty string if the value is not a number
     */
    public static String getTemperatureString(Context context, String temperatureString) {
        int temp;
        String rv = "";
        try {
            // Input that is not an integer returns an empty string, not an exception. This
            // includes "12.5", "" and values with surrounding spaces.
            temp = Integer.parseInt(temperatureString);
            rv = getTemperatureString(context, temp);
        } catch (NumberFormatException e) {
            logger.d("getTemperatureString: " + temperatureString);
        }
        return rv;
    }

    /**
     * Formats a temperature with sign and the unit set in config.
     *
     * @param context     Android context
     * @param temperature temperature value as integer
     * @return formatted temperature
     */
    public static String getTemperatureString(Context context, int temperature) {
        StringBuilder sb = new StringBuilder();
        int index = getMeasureIndex(context);

        // Positive values get a '+' unless the measure index is 3, the index that also selects °F.
        // Zero and negative values never get a '+'. For example, 5 gives "+5°C", -3 gives "-3°C",
        // and 5 with index 3 gives "5°F".
        if (temperature > 0 && index != 3)
            sb.append('+');

        sb.append(Integer.toString(temperature));
        sb.append(getTemperatureUnit(context));

        return new String(sb);
    }

    /**
     * Formats a temperature with sign but without unit.
     *
     * @param context     Android context
     * @param temperature temperature value as integer
     * @return formatted temperature
     */
    public static String
    getTemperatureStringWithoutUnit(Context context, int temperature) {
        StringBuilder sb = new StringBuilder();
        int index = getMeasureIndex(context);

        if (temperature > 0 && index != 3)
            sb.append('+');

        sb.append(Integer.toString(temperature));
        return new String(sb);
    }

    /**
     * Give temperature as integer and return temperature String without unit
     * and plus sign
     *
     * @param temperature Temperatur as integer
     * @return temperature String without unit
     */
    public static String getTemperatureStringWithoutUnitAndPlusSign(int temperature) {
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toString(temperature));
        return new String(sb);
    }

    /**
     * Formats a temperature with the unit set in config but without plus sign.
     *
     * @param context     Android context
     * @param temperature temperature value as integer
     * @return formatted temperature
     */
    public static String
    getTemperatureStringWithoutPlusSign(Context context, int temperature) {
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toString(temperature));

        sb.append(getTemperatureUnit(context));
        return new String(sb);
    }

    /**
     * Returns forecast for the given day by comparing local dates in forecasts to the day's local
     * date.
     *
     * @param dailyForecasts ArrayList containing the daily forecasts
     * @param selectedDay Date containing the day for which to return the forecast
     * @return DailyForecast for the selected day or null if no forecast is found
     */
    public static DailyForecast getForecastForDay(ArrayList<DailyForecast> dailyForecasts, Date selectedDay) {
        DailyForecast retValue = null;

        for (int i = 0 ; i < dailyForecasts.size() ; i++) {
            DailyForecast forecast = dailyForecasts.get(i);

            // The calendar fields are compared in the default time zone, and the first match in
            // list order is returned.
            if (selectedDay.getYear() == forecast.getLocal().getYear() &&
                    selectedDay.getMonth() == forecast.getLocal().getMonth() &&
                    selectedDay.getDate() == forecast.getLocal().getDate()) {
                retValue = forecast;
                break;
            }
        }

        return retValue;
    }

    /**
     * Returns measurement units set in the preferences, in URL parameter format
     *
     * @param context Android activity context
     * @return measurement units set in the preferences.
     */
    public static String getMeasureURLFragment(Context context) {
        String units = (String) Preferences.getInstance(context).getPreference("measure");
        String measureValue = "measure=";

        // The result has the form "measure=<value>", using the defaultUnits string resource when
        // nothing is stored.
        if (units == null) {
            measureValue = measureValue + context.getString(R.string.defaultUnits);
        } else {
            measureValue = measureValue + units;
        }

        return measureValue;
    }

    /**
     * Find one of the given strings from an array and return matching index
     *
     * @param value  String
     * @param values Array containing objects of String
     * @return index to string array, or -1 if not found
     */
    public static int getValueIndex(String value, String[] values) {
        for (int i = 0; i < values.length; i++) {
            // value must be non-null. A null entry in values simply never matches, and the first
            // equal entry wins.
            if (value.equals(values[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Get index of the preference
     *
     * @param context Android context
     * @return Index of stored/default units
     */
    public static int getMeasureIndex(Context context) {
        String units = (String) Preferences.getInstance(context).getPreference("measure");
        int index = 0;

        if (units != null) {
            String[] values = context.getResources().getStringArray(R.array.preference_measure_values);
            // A stored unit that is not in preference_measure_values gives -1. That means no '+'
            // is suppressed, the unit is °C and getSpeedUnit returns "".
            index = getValueIndex(units, values);
        } else {
            String indexString = context.getString(R.string.defaultUnitsIndex);
            try {
                // If the default index resource is not a number, the index stays 0.
                index = Integer.parseInt(indexString);
            } catch (NumberFormatException ex) {
                ;
            }
        }

        return index;
    }

    /**
     * Get unit for the preference
     *
     * @param context Android context
     * @return Returns string representing temperature unit
     */
    public static String getTemperatureUnit(Context context) {
        // Only index 3 selects Fahrenheit; every other index, including -1, gives Celsius.
        if (getMeasureIndex(context) == 3)
            return "°F";
        else
            return "°C";
    }

    /**
     * Returns color integer for the given temperature. If measurement units are set to
     * "us" the text is black, otherwise temperatures below 0 are blue and others red.
     *
     * @param remperatureString temperature as a String
     * @return color integer for the temperature text
     */
    public static int getTemperatureColor(String remperatureString) {
        int color = 0;

        // This uses the application context rather than a caller's context. It compares the raw
        // stored preference against "us", ignoring case.
        if ("us".equalsIgnoreCase((String) Preferences.getInstance(RallelixWeatherApplication.getAppContext()).getPreference("measure"))) {
            color = RallelixWeatherApplication.getAppContext().getResources().getColor(R.color.temperature_black);
        } else {
            int temp = 0;

            try {
                temp = Integer.parseInt(remperatureString);
            } catch (NumberFormatException ex) {
                logger.e("NumberFormatException for temperature string: " + remperatureString);
            }

            // Unparseable text is treated as 0, and 0 counts as not below zero, so both show red.
            if (temp < 0) {
                color = RallelixWeatherApplication.getAppContext().getResources().getColor(R.color.temperature_blue);
            } else {
                color = RallelixWeatherApplication.getAppContext().getResources().getColor(R.color.temperature_red);
            }
        }

        return color;
    }

    /**
     * Get unit for the wind speed
     *
     * @param context Android context
     * @return Returns string representing wind speed unit
     */
    public static String getSpeedUnit(Context context) {
        int index = getMeasureIndex(context);
        String speedUnit;

        switch (index) {
            case 0:
                speedUnit = context.getString(R.string.unit_mps);
                break;
            case 1:
                speedUnit = context.getString(R.string.unit_kmh);
                break;
            case 2:
            // Indexes 2 and 3 both use mph, so only the temperature unit tells them apart.
            case 3:
                speedUnit = context.getString(R.string.unit_mph);
                break;
            default:
                speedUnit = "";
        }

        return speedUnit;
    }

    /**
     * Delete all data files on the internal file system.
     *
     * @param context Android context
     */
    public static void deleteFiles(Context context) {
        File fileDir = context.getFilesDir();

        File latestObservationsFile = new File(fileDir, "latest_observations.txt");


        if (latestObservationsFile.exists()) {
            latestObservationsFile.delete();
        }

        File hourlyForecastFile = new File(fileDir, "hourly_forecast.txt");

        if (hourlyForecastFile.exists()) {
            hourlyForecastFile.delete();
        }

        File dailyForecastFile = new File(fileDir, "daily_forecast.txt");

        if (dailyForecastFile.exists()) {
            dailyForecastFile.delete();
        }

        File animationInfoFile = new File(fileDir, "animation_timestamps.txt");

        if (animationInfoFile.exists()) {
            animationInfoFile.delete();
        }

        // Animation frames are numbered 0 to 8 for both the rain_ and cloud_ PNG files. The
        // location history file is not deleted here.
        for (int i = 0; i < 9; i++) {
            File rainAnimFile = new File(fileDir, "rain_" + i + ".png");

            if (rainAnimFile.exists()) {
                rainAnimFile.delete();
            }

            File cloudAnimFile = new File(fileDir, "cloud_" + i + ".png");

            if (cloudAnimFile.exists()) {
                cloudAnimFile.delete();
            }
        }
    }

    /**
     * Get proper background colour for the given list item
     *
     * @param pos     the position of the list item within the list
     * @param listLen length of the list
     * @return resource id for the background colour
     */
    public static int getListBkgColour(int pos, int listLen) {
        // A single item uses its own background. For longer lists, the first and last items get
        // top and bottom drawables. Middle items get a color resource rather than a drawable. With
        // listLen 3, position 0 is top, 1 is grey and 2 is bottom.
        return (listLen == 1 ? R.drawable.search_list_transient_bg
                : (pos == 0 ? R.drawable.top_transient_bg
                : (pos == listLen - 1 ? R.drawable.bottom_transient_bg : R.color.bkg_lightgrey)));
    }

    /**
     * Check if stored weather observations are obsolete
     *
     * @param context Android context
     * @return true if the stored weather data is obsolete and should be updated
     */
    public static boolean isStoredDataObsolete(Context context) {
        boolean retValue = false;
        File fileDir = context.getFilesDir();

        File latestObservationsFile = new File(fileDir, "latest_observations.txt");

        // A missing file counts as not obsolete, so callers need a separate existence check to
        // decide on a first download. 5400000 ms is 90 minutes. A modification time in the future
        // also counts as not obsolete.
        if (latestObservationsFile.exists()) {
            long timeStamp = latestObservationsFile.lastModified();

            // Data older than 90 minutes is obsolete
            if (System.currentTimeMillis() - timeStamp > 5400000L)
                retValue = true;
        }

        return retValue;
    }

    /**
     * Check if stored files are obsolete
     *
     * @param file file to be checked
     * @return true if the stored weather data is obsolete and should be updated
     */
    public static boolean isStoredDataObsolete(File file) {
        boolean retValue = false;

        // A missing file returns false, and the same 90-minute limit applies as for the
        // observations file.
        if (file.exists()) {
            long timeStamp = file.lastModified();

            if (System.currentTimeMillis() - timeStamp > 5400000L)
                retValue = true;
        }

        return retValue;
    }

    /**
     * Returns (android) device ID string
     *
     * @param context Android context
     * @return device ID
     */
    public static String getDevID(Context context) {
        String devID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (devID == null)
            devID = "unknown";

        // The ID comes back already URI-encoded, so encoding it again would double-encode any
        // escaped characters. A null ID becomes "unknown".
        return Uri.encode(devID);
    }

    /**
     * Fix one modifier of SimpleDateFormat java class (fixes '++' modifier)
     *
     * @param date date whose month replaces the '++' modifier
     * @param formattedDate formatted date string
     * @return formatted date with '++' replaced by the two-digit month
     */
    public static String fixBrokenLocaleM(Date date, String formattedDate) {
        String rv = formattedDate;

        if (formattedDate.indexOf("++") >= 0) {
            // Date.getMonth is zero-based, so one is added. The month is padded to two digits, so
            // index 2 becomes "03", and every "++" in the string is replaced.
            int month = date.getMonth() + 1;
            String mstr = Integer.toString(month);

            if (mstr.length() < 2)
                mstr = "0" + mstr;

            rv = formattedDate.replace("++", mstr);
        }

        return rv;
    }
}
