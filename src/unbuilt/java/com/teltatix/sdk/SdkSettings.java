/*
 * Resolves SDK settings in two layers: a value stored through SdkPreferences.SettingsPreferences
 * wins, and otherwise the public static field of the same name on Config is read by reflection.
 * Each key string must therefore match both a preference key and a Config field name. Public long
 * getters turn any failure into -1L and boolean getters into false, so callers never see the
 * reflection exceptions. The one setter writes a preference, which then shadows Config for that
 * key. SettingTypes records the value type expected for each key.
 */
package com.teltatix.sdk;

import android.content.Context;

import com.teltatix.sdk.preferences.SdkPreferences;
import com.teltatix.sdk.scheduling.TimeInterval;

import java.lang.reflect.Field;

public class SdkSettings {

	/**
	 * The fallback here is ReportTimingPreferences rather than Config, and there is no try/catch,
	 * so any exception from the preference calls reaches the caller.
	 */
	public static boolean isReportingAnonymousEnabled(Context context) {
		if (SdkPreferences.SettingsPreferences.hasSetting(context, "IS_ANONYMOUS_ENABLED")) {
			return SdkPreferences.SettingsPreferences.getBooleanSetting(context, "IS_ANONYMOUS_ENABLED");
		} else
		{
			return SdkPreferences.ReportTimingPreferences.isAnonymousEnabled(context);
		}
	}

	/**
	 * A missing Config field or one of an unsupported type throws inside getLongSetting and is
	 * reported here as -1L, so -1 is the no-value result for every long getter below.
	 */
	public static long getEventsBucketMillis(Context context) {
		try {
			return getLongSetting(context, "EVENTS_BUCKET_MILLIS");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return -1L;
		}
	}

	public static long getBestWifiScanBucketMillis(Context context) {
		try {
			return getLongSetting(context, "BEST_WIFI_SCAN_BUCKET_MILLIS");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return -1L;
		}
	}

	public static long getBestConnectedWifiBucketMillis(Context context) {
		try {
			return getLongSetting(context, "BEST_CONNECTED_WIFI_BUCKET_MILLIS");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return -1L;
		}
	}

	/**
	 * The key read is FREQUENCY_COLLECTING_LOLLIPOP, not FREQUENCY_COLLECTING.
	 */
	public static long getFrequencyCollecting(Context context) {
		try {
			return getLongSetting(context, "FREQUENCY_COLLECTING_LOLLIPOP");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return -1L;
		}
	}

	public static long getFrequencyCollectingTransfer(Context context) {
		try {
			return getLongSetting(context, "FREQUENCY_COLLECTING_TRANSFER");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return -1L;
		}
	}

	public static long getFrequencyCollectingWifiScanOreo(Context context) {
		try {
			return getLongSetting(context, "FREQUENCY_COLLECTING_WIFI_SCAN_OREO");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return -1L;
		}
	}

	public static long getFrequencyStartingWifiScan(Context context) {
		try {
			return getLongSetting(context, "FREQUENCY_STARTING_WIFI_SCAN");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return -1L;
		}
	}

	public static long getFrequencyReporting(Context context) {
		try {
			return getLongSetting(context, "FREQUENCY_REPORTING");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return -1L;
		}
	}

	public static long getFrequencyForcedReporting(Context context) {
		try {
			return getLongSetting(context, "FREQUENCY_FORCED_REPORTING");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return -1L;
		}
	}

	/**
	 * Boolean getters fall back to false when neither a preference nor a boolean Config field
	 * supplies a value.
	 */
	public static boolean shouldUsePublicKeyPinning(Context context) {
		try {
			return getBooleanSetting(context, "USE_PUBLIC_KEY_PINNING");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return false;
		}
	}

	public static boolean shouldUseGoogleMobileServices(Context context) {
		try {
			return getBooleanSetting(context, "USE_GOOGLE_MOBILE_SERVICES");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return false;
		}
	}

	/**
	 * Once written, hasSetting is true for this key, so shouldUseGoogleMobileServices returns this
	 * value instead of the Config default from then on.
	 */
	public static void setUseGoogleMobileServices(Context context, boolean shouldUse) {
		SdkPreferences.SettingsPreferences.setBooleanSetting(context, "USE_GOOGLE_MOBILE_SERVICES", shouldUse);
	}

	public static boolean shouldUseHuaweiMobileServices(Context context) {
		try {
			return getBooleanSetting(context, "USE_HUAWEI_MOBILE_SERVICES");
		} catch (Exception e) {
			com.android.installreferrer.api.a.b(e);
			return false;
		}
	}

	/**
	 * Booleans have no spare sentinel value, so presence is checked with hasSetting before
	 * reading.
	 */
	private static boolean getBooleanSetting(Context context, String name) throws IllegalAccessException, NoSuchFieldException {
		if (SdkPreferences.SettingsPreferences.hasSetting(context, name))
		{
			return SdkPreferences.SettingsPreferences.getBooleanSetting(context, name);
		}

		return getBooleanConfig(name);
	}

	private static long getLongSetting(Context context, String name) throws IllegalAccessException, NoSuchFieldException {
		// Long.MIN_VALUE marks "not stored", so a preference that actually holds Long.MIN_VALUE is
		// treated as absent and Config is used instead.
		long settingsValue = SdkPreferences.SettingsPreferences.getLongSetting(context, name);
		if (settingsValue != Long.MIN_VALUE) {
			return settingsValue;
		}

		return getLongConfig(name);
	}

	private static boolean getBooleanConfig(String name) throws IllegalAccessException, NoSuchFieldException {
		// getField only finds public fields; the field is read with a null receiver because it is
		// static.
		Field field = Config.class.getField(name);
		if (field.getType() == boolean.class) {
			return field.getBoolean(null);
		}

		throw new NoSuchFieldException("Field has unsupported type");
	}

	private static long getLongConfig(String name) throws IllegalAccessException, NoSuchFieldException {
		Field field = Config.class.getField(name);
		// Two field types are accepted: a plain long is returned as is, and a TimeInterval is
		// converted through getDurationMillis. Any other type throws, which the public getters
		// turn into -1L.
		if (field.getType() == long.class) {
			return field.getLong(null);
		}

		if (field.getType() != TimeInterval.class) {
			throw new NoSuchFieldException("Field has unsupported type");
		}

		// A null TimeInterval value makes the next line throw a NullPointerException, which the
		// public getters also catch and report as -1L.
		TimeInterval interval = (TimeInterval) field.get(null);
		return interval.getDurationMillis();
	}

	// Value type of each setting key
	public static class SettingTypes {

		/**
		 * Each field copies the one above it, so every frequency and bucket key resolves to
		 * long.class and the four flag keys from IS_ANONYMOUS_ENABLED down resolve to
		 * boolean.class.
		 */
		public static final Class FREQUENCY_COLLECTING = long.class;
		public static final Class FREQUENCY_COLLECTING_LOLLIPOP = FREQUENCY_COLLECTING;
		public static final Class FREQUENCY_COLLECTING_TRANSFER = FREQUENCY_COLLECTING_LOLLIPOP;
		public static final Class FREQUENCY_COLLECTING_WIFI_SCAN_OREO = FREQUENCY_COLLECTING_TRANSFER;
		public static final Class FREQUENCY_STARTING_WIFI_SCAN = FREQUENCY_COLLECTING_WIFI_SCAN_OREO;
		public static final Class FREQUENCY_REPORTING = FREQUENCY_STARTING_WIFI_SCAN;
		public static final Class FREQUENCY_FORCED_REPORTING = FREQUENCY_REPORTING;
		public static final Class BEST_WIFI_SCAN_BUCKET_MILLIS = FREQUENCY_FORCED_REPORTING;
		public static final Class BEST_CONNECTED_WIFI_BUCKET_MILLIS = BEST_WIFI_SCAN_BUCKET_MILLIS;
		public static final Class EVENTS_BUCKET_MILLIS = BEST_CONNECTED_WIFI_BUCKET_MILLIS;
		public static final Class IS_ANONYMOUS_ENABLED = boolean.class;
		public static final Class USE_PUBLIC_KEY_PINNING = IS_ANONYMOUS_ENABLED;
		public static final Class USE_GOOGLE_MOBILE_SERVICES = USE_PUBLIC_KEY_PINNING;
		public static final Class USE_HUAWEI_MOBILE_SERVICES = USE_GOOGLE_MOBILE_SERVICES;
	}
}
