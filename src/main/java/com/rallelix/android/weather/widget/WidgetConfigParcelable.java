/*
 * Holds one app widget's configuration: id, size, location mode, theme, profile and four custom
 * colors. It carries this data in two forms: a Parcel, where writeToParcel and readFromParcel must
 * keep the same field order, and a '#'-separated string that toString writes and parse reads back.
 * Both forms store enums by ordinal, so reordering or inserting enum constants changes how stored
 * values decode. Equality and hashing look only at the widget id.
 */
package com.rallelix.android.weather.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Arrays;

public class WidgetConfigParcelable implements Parcelable {	
	public enum WidgetSize { UNKNOWN, SIZE_1x1, SIZE_4x1};
	public enum WidgetLocationType {STATIC, TRACKING};
	public enum WidgetTheme { ORIGINAL_LIGHT, ORIGINAL_DARK, TRANSPARENT, CUSTOMIZED };
	public enum WidgetProfile {LIGHT, DARK};

	private static final String TAG = WidgetConfigParcelable.class.getSimpleName();
	
	private int mWidgetId = -1;
	private WidgetSize mWidgetSize;
	private WidgetLocationType mWidgetLocationType;
	private WidgetTheme mWidgetTheme;
	private WidgetProfile mWidgetProfile;

	/**
	 * Colors are packed ints that are written and parsed as signed decimals. Opaque black
	 * 0xFF000000, for example, appears as -16777216.
	 */
	private int mCustomBackgoundColor;
	private int mCustomHeaderTextColor;
	private int mCustomPrimaryTemperatureTextColor;
	private int mCustomSecondaryTemperatureTextColor;	
	
	public WidgetConfigParcelable(int widgetId, WidgetSize widgetSize, WidgetLocationType widgetLocationType, 
			WidgetTheme widgetTheme, WidgetProfile widgetProfile,
			int customBackgoroundColor, int customHeaderTextColor, 
			int customPrimaryTemperatureTextColor, int customSecondaryTemperatureTextColor) 
	{
		this.mWidgetId = widgetId;
		this.mWidgetSize = widgetSize;
		this.mWidgetLocationType = widgetLocationType;
		this.mWidgetTheme = widgetTheme;
		this.mWidgetProfile = widgetProfile;
		this.mCustomBackgoundColor = customBackgoroundColor;
		this.mCustomHeaderTextColor = customHeaderTextColor;
		this.mCustomPrimaryTemperatureTextColor = customPrimaryTemperatureTextColor;
		this.mCustomSecondaryTemperatureTextColor = customSecondaryTemperatureTextColor;
	}

	/**
	 * CREATOR builds instances through this constructor, filling fields in the order writeToParcel
	 * wrote them.
	 */
	public WidgetConfigParcelable(Parcel in) {
		readFromParcel(in);
	}

	public int getWidgetId() {
		return mWidgetId;
	}

	public WidgetSize getWidgetSize() {
		return mWidgetSize;
	}

	public WidgetLocationType getWidgetLocationType() {
		return mWidgetLocationType;
	}
	
	public void setWidgetLocationType(WidgetLocationType newWidgetLocationType) {
		this.mWidgetLocationType = newWidgetLocationType;
	}

	public WidgetTheme getWidgetTheme() {
		return mWidgetTheme;
	}
	
	public void setWidgetTheme(WidgetTheme newTheme) {
		this.mWidgetTheme = newTheme;
	}
	
	public WidgetProfile getWidgetProfile() {
		return mWidgetProfile;
	}
	
	public void setWidgetProfile(WidgetProfile newProfile) {
		this.mWidgetProfile = newProfile;
	}
	
	public int getCustomBackgroundColor() {
		return mCustomBackgoundColor;
	}
	
	public void setCustomBackgroundColor(int newColor) {
		this.mCustomBackgoundColor = newColor;
	}
	
	public int getCustomHeaderTextColor() {
		return mCustomHeaderTextColor;
	}
	
	public void setCustomHeaderTextColor(int newColor) {
		this.mCustomHeaderTextColor = newColor;
	}
	
	public int getCustomPrimaryTemperatureTextColor() {
		return mCustomPrimaryTemperatureTextColor;
	}
	
	public void setCustomPrimaryTemperatureTextColor(int newColor) {
		this.mCustomPrimaryTemperatureTextColor = newColor;
	}
	
	public int getCustomSecondaryTemperatureTextColor() {
		return mCustomSecondaryTemperatureTextColor;
	}
	
	public void setCustomSecondaryTemperatureTextColor(int newColor) {
		this.mCustomSecondaryTemperatureTextColor = newColor;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(mWidgetId);
		// Every enum field must be non-null here, since ordinal() is called on each one.
		out.writeInt(mWidgetSize.ordinal());
		out.writeInt(mWidgetLocationType.ordinal());
		out.writeInt(mWidgetTheme.ordinal());
		out.writeInt(mWidgetProfile.ordinal());
		out.writeInt(mCustomBackgoundColor);
		out.writeInt(mCustomHeaderTextColor);
		out.writeInt(mCustomPrimaryTemperatureTextColor);
		out.writeInt(mCustomSecondaryTemperatureTextColor);
	}
	
	private void readFromParcel(Parcel in) {
		// We just need to read back each
        // field in the order that it was written to the parcel
		mWidgetId = in.readInt();
		// A stored ordinal outside the current enum's range throws ArrayIndexOutOfBoundsException.
		mWidgetSize = WidgetSize.values()[in.readInt()];
		mWidgetLocationType = WidgetLocationType.values()[in.readInt()];
		mWidgetTheme = WidgetTheme.values()[in.readInt()];
		mWidgetProfile = WidgetProfile.values()[in.readInt()];
		mCustomBackgoundColor = in.readInt();
		mCustomHeaderTextColor = in.readInt();
		mCustomPrimaryTemperatureTextColor = in.readInt();
		mCustomSecondaryTemperatureTextColor = in.readInt();
	}

	/**
	 * Parcelable requires this field. It delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<WidgetConfigParcelable> CREATOR = new Parcelable.Creator<WidgetConfigParcelable>() {
		
		@Override
		public WidgetConfigParcelable createFromParcel(Parcel in) {
			WidgetConfigParcelable c = new WidgetConfigParcelable(in);
			return c;
		}

		@Override
		public WidgetConfigParcelable[] newArray(int size) {
			return new WidgetConfigParcelable[size];
		}	
	};

	@Override
	public String toString() {
		// Produces nine '#'-joined fields. Example: widget 5, SIZE_4x1, STATIC, CUSTOMIZED, DARK,
		// with white background and header, black primary and white secondary, gives
		// "5#2#0#3#1#-1#-1#-16777216#-1".
		return mWidgetId+ "#" + mWidgetSize.ordinal() + "#" + mWidgetLocationType.ordinal()
						+ "#" + mWidgetTheme.ordinal()+ "#" + mWidgetProfile.ordinal()
						+ "#" + mCustomBackgoundColor + "#" + mCustomHeaderTextColor + "#" 
							+ mCustomPrimaryTemperatureTextColor + "#" + mCustomSecondaryTemperatureTextColor;
	}
	
	/**
	 * Reverses toString. It returns null when a field is not an integer, because
	 * NumberFormatException is caught and only printed. Fewer than nine fields or an out-of-range
	 * ordinal throws ArrayIndexOutOfBoundsException to the caller instead.
	 */
	public static WidgetConfigParcelable parse(String line) {
		WidgetConfigParcelable parcelable = null;
		String[] values = line.split("#");
		Log.d(TAG, "after split: "+Arrays.deepToString(values));
		try {
			// Fields are read positionally in exactly the order toString writes them.
			int widgetId = Integer.parseInt(values[0]);
			WidgetSize widgetSize = WidgetSize.values()[Integer.parseInt(values[1])];
			WidgetLocationType widgetLocationType = WidgetLocationType.values() [Integer.parseInt(values[2])];
			WidgetTheme widgetTheme = WidgetTheme.values()[Integer.parseInt(values[3])];
			WidgetProfile widgetProfile = WidgetProfile.values()[Integer.parseInt(values[4])];
			int customBackgroundColor = Integer.parseInt(values[5]);
			int customHeaderTextColor = Integer.parseInt(values[6]);
			int customPrimaryTemperatureTextColor = Integer.parseInt(values[7]);
			int customSecondaryTemperatureTextColor = Integer.parseInt(values[8]);
			parcelable = new WidgetConfigParcelable(widgetId, widgetSize, widgetLocationType, widgetTheme, widgetProfile,
					customBackgroundColor, customHeaderTextColor, customPrimaryTemperatureTextColor, customSecondaryTemperatureTextColor);
        } catch (NumberFormatException ex) {
        	ex.printStackTrace();
        }

		return parcelable;
	}
	
	@Override 
	public boolean equals(Object o) {
		boolean res = false;
		if (o instanceof WidgetConfigParcelable) {
			WidgetConfigParcelable c = (WidgetConfigParcelable)o;
			if (this.mWidgetId==c.mWidgetId) {
				res = true;
			}
		}
		return res;
	}

	@Override
	public int hashCode() {
		return mWidgetId;
	}
}
