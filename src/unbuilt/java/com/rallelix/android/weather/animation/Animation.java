/*
 * Holds one animation frame's timestamps, its position in the source list and its layer type.
 * parse turns one '#'-separated string of "utc:local" pairs into these entries, and the activity
 * later shows their local times as frame titles.
 */
package com.rallelix.android.weather.animation;

import com.rallelix.android.weather.util.FileLogger;

import java.util.ArrayList;

public class Animation {

	public static final int ANIMATION_FRAME_RAINRADAR = 0x01;
	public static final int ANIMATION_FRAME_CLOUDSAT = 0x02;
	public static final int ANIMATION_FRAME_RAIN = 0x03;

	private static FileLogger.Logger logger = FileLogger.getLogger(Animation.class.getSimpleName());

	private String utc;
	private String local;

	private int index;

	private int type;

	public Animation(int type, int index, String utc, String local) {

		this.type = type;
		this.index = index;
		this.utc = utc;
		this.local = local;
	}

	/**
	 * Needs at least 9 '#'-separated elements, or it logs and returns null rather than an empty
	 * list. An element with anything other than exactly one ':' is skipped, but index still counts
	 * it, so "a:b#bad#c:d#..." gives indexes 0 and 2. componentId becomes each entry's type.
	 */
	public static ArrayList<Animation> parse(int componentId, String animationString) {
		ArrayList<Animation> returnList = new ArrayList<Animation>();
		String[] elements = animationString.split("#");

		if (elements.length < 9) {
			logger.e("Animation.parse: only " + elements.length + " elements");
			return null;
		}

		for (int i = 0; i < elements.length; i++) {
			String[] dates = elements[i].split(":");
			if (dates.length != 2) {
				continue;
			}
			returnList.add(new Animation(componentId, i, dates[0], dates[1]));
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
