/*
 * Reads and writes the app's cached weather files in the context's files directory, along with the
 * location history file. The daily forecast, hourly, meteogram and animation readers discard the
 * first line of their file and hand each later line to the matching model parse method;
 * readLatestObservations uses only the second line. setLocation ties the pieces together: it
 * changes ActiveLocation, updates the history file, deletes the cached data files and clears the
 * three data providers. All methods are static and share no fields, only the files on disk.
 */
package com.rallelix.android.weather.data.persistence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.data.parcelable.LocationHistoryItem;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.provider.AnimationDataProvider;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;
import com.rallelix.android.weather.data.provider.MeteogramDataProvider;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.Preferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileHandler {

    private final static String TAG = FileHandler.class.getSimpleName();

    /**
     * Returns null when the file is missing or has fewer than two lines. Otherwise it parses only
     * the second line, ignores any further lines, and returns whatever LatestObservations.parse
     * gives.
     */
    public static LatestObservations readLatestObservations(File fileDir, String fileName) throws IOException {
        File dataFile = new File(fileDir, fileName);
        LatestObservations observations = null;

        Log.d(TAG, "Read latest observations from file: " + dataFile.getAbsolutePath() + " exists:" + dataFile.exists());

        if (dataFile.exists()) {
            FileReader fr = new FileReader(dataFile);
            BufferedReader br = new BufferedReader(fr);

            // The first line is read and discarded; only its presence is checked.
            String line = br.readLine();
            if (line == null) {
                // the file is empty
                br.close();
                fr.close();
            }
            else {
                line = br.readLine();
                if (line == null) {
                    br.close();
                    fr.close();
                }
                else {
                    br.close();
                    fr.close();

                    Log.d(TAG, line);
                    observations = LatestObservations.parse(line);
                }
            }
        }
        else {
            Log.e(TAG, "LatestObservations file doesn't exist on " + dataFile.getAbsolutePath());
        }

        return observations;
    }

    /**
     * Returns null for a missing file and an empty list when the file has no line after the first.
     * Lines that DailyForecast.parse rejects are logged and left out rather than failing the whole
     * read.
     */
    public static ArrayList<DailyForecast> readDailyForecast(File fileDir, String fileName) throws IOException {
        Log.d(TAG, "readDailyForecast");
        File dataFile = new File(fileDir, fileName);
        ArrayList<DailyForecast> list = null;

        if (dataFile.exists()) {
            FileReader fr = new FileReader(dataFile);
            BufferedReader br = new BufferedReader(fr);

            String line = br.readLine();
            list = new ArrayList<DailyForecast>();
            if (line == null) {
                // the file is empty
                br.close();
                fr.close();
            }
            else {
                // Reads until end of file; the final null read ends the loop without being parsed.
                do {
                    line = br.readLine();
                    if (line != null) {
                        Log.d(TAG, line);
                        DailyForecast dailyForecast = DailyForecast.parse(line);
                        if (dailyForecast == null)
                            Log.d(TAG, "Could not parse daily forecast line: '" + line + "'");
                        else
                            list.add(dailyForecast);
                    }
                } while (line != null);

                br.close();
                fr.close();
            }
        }
        else {
            list = null;
            Log.e(TAG, "DailyForecast file doesn't exist on " + dataFile.getAbsolutePath());
        }

        return list;
    }

    /**
     * Checks the {@link DailyForecast} list and removes the today record if it is no longer correct
     * (compared to "observed" information) and cuts it to fit the maximum length
     *
     * @param  latestObservations  {@link LatestObservations} used
     * @param  dailyForecastList   {@link DailyForecast} forecasts
     *
     * @return corrected {@link DailyForecast} forecasts
     */

    public static ArrayList<DailyForecast> fixDailyForecastList(LatestObservations latestObservations, ArrayList<DailyForecast> dailyForecastList) {
        if (dailyForecastList == null || latestObservations == null || dailyForecastList.isEmpty()) {
            return dailyForecastList;
        }

        // Drops the first record only when its local date falls on an earlier calendar day than
        // the latest observation. For example, a list starting on the 4th with an observation at
        // 00:10 on the 5th loses its first entry, while an observation at 23:00 on the 4th keeps
        // it. The list is changed in place and the same instance is returned.
        Date startDate = dailyForecastList.get(0).getLocal();
        Date latestUpdateDate = latestObservations.getLocal();
        if (startDate != null && latestUpdateDate != null && !sameDay(startDate, latestUpdateDate) && startDate.before(latestUpdateDate)) {
            dailyForecastList.remove(0);
        }

        // Trims the list to at most 10 records. Removing index 10 repeatedly works because each
        // removal shifts later items down, so 12 records give diff 2, and two removals leave
        // indices 0 to 9.
        if (dailyForecastList.size() > 10) {
            int diff = dailyForecastList.size() - 10;
            for (int i=0; i < diff; i++) {
                dailyForecastList.remove(10);
            }
        }

        return dailyForecastList;
    }

    /**
     * Compares calendar fields through the deprecated Date getters, which read each Date in the
     * default time zone; both arguments must be non-null.
     */
    public static boolean sameDay(Date d1, Date d2) {
        return  d1.getYear()  == d2.getYear() &&
                d1.getMonth() == d2.getMonth() &&
                d1.getDate()  == d2.getDate();
    }

    /**
     * Same reading rules as readDailyForecast, with the directory taken from
     * context.getFilesDir(): null if the file is missing, an empty list if it holds only a header
     * line, and unparsable lines logged at error level and skipped.
     */
    public static ArrayList<HourlyForecast> readHourlyForecast(Context context, String fileName) throws IOException {
        Log.d(TAG, "readHourlyForecast");

        File fileDir = context.getFilesDir();
        File dataFile = new File(fileDir, fileName);
        ArrayList<HourlyForecast> list = null;

        if (dataFile.exists()) {
            FileReader fr = new FileReader(dataFile);
            BufferedReader br = new BufferedReader(fr);

            String line = br.readLine();
            list = new ArrayList<HourlyForecast>();
            if (line == null) {
                // the file is empty
                br.close();
                fr.close();
            }
            else {
                do {
                    line = br.readLine();
                    if (line != null) {
                        HourlyForecast hf = HourlyForecast.parse(line);
                        if (hf == null)
                            Log.e(TAG, "Could not parse hourly forecast line: '" + line + "'");
                        else
                            list.add(hf);
                    }
                } while (line != null);

                br.close();
                fr.close();
            }
        }
        else {
            list = null;
            Log.e(TAG, "HourlyForecast file doesn't exist on " + dataFile.getAbsolutePath());
        }

        return list;
    }

    /**
     * Has no existence check, so a missing file surfaces as FileNotFoundException from the
     * FileReader. For CLOUDSAT the 'cloudsat:' line is used. For RAINRADAR the 'rain:', 'rainrad:'
     * and 'radext:' lines are all parsed and one is chosen below. Any other type returns null.
     */
    public static ArrayList<Animation> readAnimation(Context context, String fileName, int animationType) throws IOException {

        File fileDir = context.getFilesDir();
        File dataFile = new File(fileDir, fileName);

        FileReader fr = new FileReader(dataFile);
        BufferedReader br = new BufferedReader(fr);
        ArrayList<Animation> result = null;

        String line = br.readLine(); // skip first line
        ArrayList<Animation> animationListCloud = null;
        ArrayList<Animation> animationListRain = null;
        ArrayList<Animation> animationListRainRad = null;
        ArrayList<Animation> animationListRadExt = null;

        if (line != null) {
            do {
                line = br.readLine();
                // If a prefix appears on several lines, the last one parsed replaces earlier ones,
                // even with null when it fails to parse.
                if (animationType == Animation.ANIMATION_FRAME_CLOUDSAT) {
                    if (line != null && line.startsWith("cloudsat:")) {
                        animationListCloud = Animation.parse(Animation.ANIMATION_FRAME_CLOUDSAT, line.substring("cloudsat:" .length()));
                        if (animationListCloud == null) {
                            Log.e(TAG, "Could not parse cloudsat animation line: '" + line + "'");
                        }
                    }
                }
                if (animationType == Animation.ANIMATION_FRAME_RAINRADAR) {
                    // 'rainrad:' does not match 'rain:' because its fifth character is 'r', not a
                    // colon, so each line lands in only one list.
                    if (line != null && line.startsWith("rain:")) {
                        // Frames from the 'rain:' line are tagged ANIMATION_FRAME_RAIN although
                        // the request type is RAINRADAR; getType on the returned frames shows
                        // which source was chosen.
                        animationListRain = Animation.parse(Animation.ANIMATION_FRAME_RAIN, line.substring("rain:".length()));
                        if (animationListRain == null) {
                            Log.e(TAG, "Could not parse rain animation line: '" + line + "'");
                        }
                    }
                    if (line != null && line.startsWith("rainrad:")) {
                        animationListRainRad = Animation.parse(Animation.ANIMATION_FRAME_RAINRADAR, line.substring("rainrad:".length()));
                        if (animationListRainRad == null) {
                            Log.e(TAG, "Could not parse rainrad animation line: '" + line + "'");
                        }
                    }
                    if (line != null && line.startsWith("radext:")) {
                        animationListRadExt = Animation.parse(Animation.ANIMATION_FRAME_RADEXT, line.substring("radext:".length()));
                        if (animationListRadExt == null) {
                            Log.e(TAG, "Could not parse rainrad animation line: '" + line + "'");
                        }
                    }
                }
            } while (line != null);
        }


        // A null list (an absent or unparsable line) falls through to the next source; if all
        // three are null, the result is null.
        if (animationType == Animation.ANIMATION_FRAME_RAINRADAR) { // prefer radext, then rainrad, then rain
            if (animationListRadExt!=null) {
                result = animationListRadExt;
            } else if (animationListRainRad!=null) {
                result = animationListRainRad;
            } else if (animationListRain!=null) {
                result = animationListRain;
            }
        }
        else if (animationType == Animation.ANIMATION_FRAME_CLOUDSAT) {
            result = animationListCloud;
        }



        br.close();
        fr.close();

        return result;
    }

    /**
     * Follows the same pattern as readHourlyForecast, but a missing file returns null without
     * logging.
     */
    public static ArrayList<MeteogramData> readMeteogramData(Context context, String fileName) throws IOException {
        Log.d(TAG, "readMeteogramData");

        File fileDir = context.getFilesDir();
        File dataFile = new File(fileDir, fileName);
        ArrayList<MeteogramData> list = null;

        if (dataFile.exists()) {
            FileReader fr = new FileReader(dataFile);
            BufferedReader br = new BufferedReader(fr);

            String line = br.readLine();
            list = new ArrayList<MeteogramData>();
            if (line == null) {
                // the file is empty
                br.close();
                fr.close();
            }
            else {
                do {
                    line = br.readLine();
                    if (line != null) {
                        MeteogramData metData = MeteogramData.parse(line);
                        if (metData == null)
                            Log.e(TAG, "Could not parse meteogram data line: '" + line + "'");
                        else
                            list.add(metData);
                    }
                } while (line != null);

                br.close();
                fr.close();
            }
        }
        else {
            list = null;
        }

        return list;
    }

    /**
     * Copies the stream byte by byte into the file, replacing any existing content. The nested
     * finally closes the input first and still closes the output if closing the input throws;
     * inputStream is closed on return, so callers must not reuse it.
     */
    public static void saveContent(File fileDir, InputStream inputStream, String fileName) throws IOException {

        File file = new File(fileDir, fileName);
        FileOutputStream fos = new FileOutputStream(file);

        try {
            int c;
            while ((c = inputStream.read()) >= 0)
                fos.write(c);
        } finally {
            try {
                inputStream.close();
            } finally {
                fos.close();
            }
        }
        Log.d(TAG, "Stored file: " + file.getAbsolutePath());
    }

    /**
     * Decodes the stream as a bitmap and re-encodes it as PNG; the quality value 100 is ignored
     * for this lossless format. If decoding returns null, the file is still created and left
     * empty, because the output stream opens before decoding.
     */
    public static void saveImageContent(File fileDir, InputStream inputStream, String fileName) throws IOException {

        File file = new File(fileDir, fileName);
        FileOutputStream fos = new FileOutputStream(file);

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // Frees the bitmap's pixel memory right after compressing, since the bitmap is not
            // kept.
            bitmap.recycle();
        }

        inputStream.close();
        fos.close();
        Log.d(TAG, "Stored image: " + file.getAbsolutePath());
    }

    /**
     * Unlike the data readers, this skips no header line: each line is one history item, and at
     * most maxItems lines are read. Invalid lines are logged and dropped but still count toward
     * maxItems, so the result may hold fewer items. A missing file gives an empty list, not null.
     */
    public static ArrayList<LocationHistoryItem> readLocationHistory(Context context, String fileName, int maxItems) throws IOException {
        ArrayList<LocationHistoryItem> result = new ArrayList<LocationHistoryItem>();
        File fileDir = context.getFilesDir();
        File historyFile = new File(fileDir, fileName);

        if (historyFile.exists()) {
            FileReader fr = new FileReader(historyFile);
            BufferedReader br = new BufferedReader(fr);

            for (int i = 0; i < maxItems; ++i) {
                String line = br.readLine();
                if (line == null)
                    break;

                Log.d(TAG, "History line:" + line);

                LocationHistoryItem item = LocationHistoryItem.parse(line);
                if (item != null)
                    result.add(item);
                else
                    Log.w(TAG, "readLocationHistory: invalid line: '" + line + "'");
            }

            br.close();
        }
        else {
            Log.e(TAG, "History file is missing: " + fileName);
        }

        for (LocationHistoryItem historyItem : result) {
            Log.d(TAG, "read item: " + historyItem);
        }

        return result;
    }

    /**
     * Overwrites the file with the first maxItems items, one toFileFormatString line each, in list
     * order, so index 0 comes back first from readLocationHistory. A failure to open the file is
     * logged and swallowed.
     */
    public static void writeLocationHistory(Context context, String fileName, List<LocationHistoryItem> history, int maxItems) {
        Log.d(TAG, "writeLocationHistory");
        try {
            File fileDir = context.getFilesDir();
            File historyFile = new File(fileDir, fileName);
            PrintWriter pw = new PrintWriter(historyFile);

            for (int i = 0; i < history.size() && i < maxItems; ++i) {
                pw.println(history.get(i).toFileFormatString());
            }

            pw.close();

        } catch (IOException ex) {
            Log.w(TAG, "writeLocationHistory", ex);
        }

        // Logs every item in the list, including any beyond maxItems that were not written.
        for (LocationHistoryItem historyItem : history) {
            Log.d(TAG, "saved item: " + historyItem);
        }
    }

    public static void setLocation(Context context, LocationParcelable location) {
        setLocation(context, location, true);
    }

    /**
     * Does nothing when the location equals the active one, so re-selecting it neither reorders
     * history nor drops cached data.
     */
    public static void setLocation(Context context, LocationParcelable location, boolean addToHistory) {
        Log.d(TAG, "setLocation addToHistory:" + addToHistory + " loc:" + location);

        LocationParcelable currentLocation = ActiveLocation.getLocation();
        if (currentLocation != null && currentLocation.equals(location)) {
            Log.d(TAG, "setLocation NOT CHANGED");
            return;
        }
        Log.d(TAG, "setLocation CHANGED to " + location.toString());

        ActiveLocation.set(location);

        if (addToHistory) {
            // Starts from an empty list, so if the read fails, the new location is still written
            // as the only history entry.
            List<LocationHistoryItem> items = new ArrayList<LocationHistoryItem>();
            try {
                items = readLocationHistory(RallelixWeatherApplication.getAppContext(), "favourites.txt", Config.FAVOURITES_MAX_ITEMS);
            } catch (FileNotFoundException e) {
                Log.e(TAG, "", e);
            } catch (IOException e) {
                Log.e(TAG, "", e);
            }

            LocationHistoryItem newItem = new LocationHistoryItem(location);
            // Removes any entry equal to the new one, per LocationHistoryItem.equals, then puts
            // the new one first. With a full history, the last item drops off when the list is
            // written with the same limit.
            items.remove(newItem);
            items.add(0, newItem);

            writeLocationHistory(context, "favourites.txt", items, Config.FAVOURITES_MAX_ITEMS);
        }

        // Both the files on disk and the providers' caches are dropped, so neither still holds
        // data for the previous location when the next read is enabled.
        deleteFiles(context);

        ForecastDataProvider.getInstance().clearCache();
        AnimationDataProvider.getInstance().clearCache();
        MeteogramDataProvider.getInstance().clearCache();

        ForecastDataProvider.getInstance().enableNextRead();
        AnimationDataProvider.getInstance().enableNextRead();
        MeteogramDataProvider.getInstance().enableNextRead();
    }

    /**
     * Deletes the forecast, animation and meteogram files saved in the internal memory.
     *
     * @param context app's {@link Context}
     */
    public static void deleteFiles(Context context) {
        // Runs the three group deletions; each removes only files that exist, so it can be called
        // when nothing is cached.
        Log.d(TAG, "deleteFiles");

        deleteForecastFiles(context);
        deleteAnimationFiles(context);
        deleteMeteogramFiles(context);
    }

    /**
     * Deletes the three forecast text files by fixed name; absent files are skipped.
     */
    public static void deleteForecastFiles(Context context) {
        Log.d(TAG, "deleteForecastFiles");
        File fileDir = context.getFilesDir();

        File latestObservationsFile = new File(fileDir, "latest_observations.txt");
        if (latestObservationsFile.exists())
            latestObservationsFile.delete();

        File hourlyForecastFile = new File(fileDir, "hourly_forecast.txt");
        if (hourlyForecastFile.exists())
            hourlyForecastFile.delete();

        File dailyForecastFile = new File(fileDir, "daily_forecast.txt");
        if (dailyForecastFile.exists())
            dailyForecastFile.delete();
    }

    public static void deleteAnimationFiles(Context context) {
        Log.d(TAG, "deleteAnimationFiles");
        File fileDir = context.getFilesDir();

        File animationInfoFile = new File(fileDir, "animation_timestamps.txt");

        if (animationInfoFile.exists())
            animationInfoFile.delete();

        // Covers frame indices 0 to 8 for both rain_ and cloud_ images; files with higher indices
        // are not deleted.
        for (int i=0; i<9; i++) {
            File rainAnimFile = new File(fileDir, "rain_" + i + ".png");
            if (rainAnimFile.exists())
                rainAnimFile.delete();
            File cloudAnimFile = new File(fileDir, "cloud_" + i + ".png");
            if (cloudAnimFile.exists())
                cloudAnimFile.delete();
        }
    }

    public static void deleteMeteogramFiles(Context context) {
        Log.d(TAG, "deleteMeteogramFiles");
        File fileDir = context.getFilesDir();

        File meteogramDataFile = new File(fileDir, "meteogram_data.txt");
        if (meteogramDataFile.exists())
            meteogramDataFile.delete();
    }

    /**
     * Deletes cached map background images from the location folders in the app's files directory
     */
    public static void deleteCachedAnimationBackgrounds() {
        File root = RallelixWeatherApplication.getAppContext().getFilesDir();
        File[] rootFiles = root.listFiles();

        for (File rootFile : rootFiles) {
            // Only top-level directories whose names start with 'l' are treated as location
            // folders; in each, three fixed background image names are deleted if present.
            if (rootFile.isDirectory() && rootFile.getName().startsWith("l")) {
                Log.d(TAG, "checking loc dir " + rootFile.getName());
                String backgroundFolder = "/" + rootFile.getName();

                File backgroundOld = new File(RallelixWeatherApplication.getAppContext().getFilesDir() + backgroundFolder + "/" + "map_background.png");
                if (backgroundOld.exists()) {
                    Log.d(TAG, "delete " + backgroundOld.getName());
                    backgroundOld.delete();
                }

                File backgroundZ4 = new File(RallelixWeatherApplication.getAppContext().getFilesDir() + backgroundFolder + "/" + "map_background_z4.png");
                if (backgroundZ4.exists()) {
                    Log.d(TAG, "delete " + backgroundZ4.getName());
                    backgroundZ4.delete();
                }

                File backgroundZ6 = new File(RallelixWeatherApplication.getAppContext().getFilesDir() + backgroundFolder + "/" + "map_background_z6.png");
                if (backgroundZ6.exists()) {
                    Log.d(TAG, "delete " + backgroundZ6.getName());
                    backgroundZ6.delete();
                }
            }
        }

        // set the preference for this not to be done anymore
        Preferences prefs = Preferences.getInstance(RallelixWeatherApplication.getAppContext());
        // Sets the boolean flag under this preference key to true once the sweep is done.
        prefs.setPreference("background_image_clear_2.3.5", true);
    }
}
