/*
 * Holds one animation frame's timestamp pair (UTC and local text) and parses a '#'-separated line
 * of 'utc:local' elements into a list of frames, each tagged with one of the four frame type
 * constants passed in by the caller.
 */
package com.rallelix.android.weather.data.persistence;

import android.util.Log;

import java.util.ArrayList;

/**
 * Stores animation timestamp from file
 */
public class Animation {

    public static final int ANIMATION_FRAME_RAINRADAR = 1;
    public static final int ANIMATION_FRAME_CLOUDSAT = 2;
    public static final int ANIMATION_FRAME_RAIN = 3;
    public static final int ANIMATION_FRAME_RADEXT = 4;

    private static String TAG = Animation.class.getSimpleName();
    private int type;
    private String local;
    private String utc;
    private int index;

    public Animation(int type, int index, String utc, String local) {
        Log.d(TAG, "new Animation - type:" + type + " index:" + index + " utc:" + utc + " local:" + local);
        this.type = type;
        this.index = index;
        this.utc = utc;
        this.local = local;
    }

    /**
     * Returns null when the line splits into fewer than 8 elements. Otherwise it keeps only
     * elements with exactly one colon, up to 8 of them. Each frame's index is its element
     * position, not its list position, so a skipped element leaves a gap: if element 2 has no
     * colon, the frames carry indices 0, 1, 3 and so on.
     */
    public static ArrayList<Animation> parse(int type, String animationString) {

        ArrayList<Animation> returnList = new ArrayList<Animation>();
        String[] elements = animationString.split("#");
        if (elements.length < 8) {
            Log.e(TAG, "Animation.parse: only " + elements.length + " elements");
            returnList = null;
        }
        else {
            for (int i = 0; i<elements.length; i++) {
                String[] dates = elements[i].split(":");
                if (dates.length==2) {
                    if (returnList.size()<8) {
                        returnList.add(new Animation(type, i, dates[0], dates[1]));
                    }

                }
            }
        }
        return returnList;

    }

    public int getIndex() {
        return index;
    }

    public String getLocal() {
        return local;
    }

    public String getUTC() {
        return utc;
    }

    @Override
    public String toString() {
        return "local: " + local + "; utc: " + utc;
    }

    public int getType() {
        return type;
    }
}
