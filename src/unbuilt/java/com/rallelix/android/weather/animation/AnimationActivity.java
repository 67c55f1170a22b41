/*
 * Shows a map background with a rain or cloud frame laid over it, picked by a seekbar, where
 * screenType (2 for rain, 3 for cloud, set by the subclass) selects the branch throughout.
 * onResume registers the broadcast receiver and either reads stored bitmaps and timestamps from
 * app files or starts UpdateAnimationDataService. When the service broadcasts, the receiver
 * dismisses the progress dialog, rereads the bitmaps and redraws. Bitmaps are recycled on pause,
 * on destroy and before every reread, so readBitmaps must run before refreshScreen draws anything.
 * Layout codes are 1 for no configuration, 2 for no data, 3 for the animation screen and 4 for
 * fetching.
 */
package com.rallelix.android.weather.animation;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rallelix.android.weather.Common;
import com.rallelix.android.weather.MenuActivity;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.UpdateAnimationDataService;
import com.rallelix.android.weather.util.FileLogger;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public abstract class AnimationActivity extends MenuActivity implements SeekBar.OnSeekBarChangeListener,
		View.OnTouchListener {

	private static FileLogger.Logger logger = FileLogger.getLogger(AnimationActivity.class.getSimpleName());

	/**
	 * Copied from the seekbar's max when the animation layout is built; validateValue clamps
	 * progress to 0..maximum.
	 */
	private int maximum;

	private boolean animationsAvailable = false;

	private ForecastUpdateReceiver updateReceiver = new ForecastUpdateReceiver();

	/**
	 * Sized 9, but readBitmaps fills only indices 0 to 7.
	 */
	private Bitmap[] rainFrames = new Bitmap[9];
	private Bitmap[] cloudFrames = new Bitmap[9];

	private Bitmap background;

	private ImageView backgroundFrameView, layerFrameView;

	private TextView titleView;

	/**
	 * -1 means no frame is shown, so the next setSlideProgress call is not skipped by its equality
	 * check.
	 */
	private int actualValue;

	private SeekBar seekbar;

	/**
	 * True only when this screen's preference equals "animation"; otherwise a single fixed frame
	 * is shown and the seekbar stays at 0.
	 */
	private boolean seekbarEnabled = false;

	private ArrayList<Animation> rainAnimationInfos, cloudAnimationInfos;

	/**
	 * Set when the first rain entry has type ANIMATION_FRAME_RAIN; the fixed rain view then shows
	 * frame 0 instead of frame 3.
	 */
	private boolean radarMissing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		maybeCreateInitialLocation();

		if (stationName == null) {
			stationName = (String) Preferences.getInstance(this).getPreference("location");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		IntentFilter iff = new IntentFilter("com.rallelix.weather.android.service.ANIMATION_UPDATE");
		// Registered here and unregistered in onPause, so update broadcasts are handled only while
		// the screen is in the foreground.
		registerReceiver(updateReceiver, iff);

		actualValue = -1;

		// True means a fetch was started, so the fetching layout stays until the receiver redraws.
		boolean dataRead = readOrFetchData(true);

		if (dataRead) {
			// fetching data
			setContentView(R.layout.fetching);
			setActualLayout(4);
		} else {
			refreshScreen();

			// Update data according to it's age automatically if we have the
			// data
			File fileDir = getFilesDir();
			File animationsInfoFile = new File(fileDir, "animation_timestamps.txt");

			// Stale stored data triggers a fetch. Otherwise the bitmaps are reread if the last
			// read was over 90 minutes (5,400,000 ms) ago.
			if (Common.isStoredDataObsolete(animationsInfoFile)) {
				updateData();
			} else {

				if (lastUIDataUpdatedTimeStamp != -1) {
					long now = System.currentTimeMillis();
					if (now - lastUIDataUpdatedTimeStamp > 90 * 60 * 1000) {
						// if we last updated the UI data from memory ~more
						// than 1.5 hr ago, force a re-read
						readBitmaps();
						refreshScreen();
					}
				}

			}

		}

		// The settings hint is shown at most 3 times, with at least 24 hours (86,400,000 ms)
		// between showings.
		if (!getAnimationPreference().equals("animation")) {

			Preferences prefs = Preferences.getInstance(this);

			int hintNumber = (Integer) prefs.getPreference("anim_setting_hint");
			long lastHintDate = (Long) prefs.getPreference("last_anim_hint_date");
			if (hintNumber < 3 && System.currentTimeMillis() - lastHintDate >= 1000 * 60 * 60 * 24) {
				Toast toast = Toast.makeText(this, getString(R.string.anim_settings_hint), Toast.LENGTH_LONG);
				toast.show();
				hintNumber++;
				prefs.setPreference("anim_setting_hint", hintNumber);
				prefs.setPreference("last_anim_hint_date", System.currentTimeMillis());
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterReceiver(updateReceiver);
		// Bitmaps are freed here; the next onResume reads them again through readOrFetchData.
		cleanupBitmaps();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cleanupBitmaps();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// intentionally saves nothing
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		setSlideProgress(progress);
	}

	public void onStartTrackingTouch(SeekBar bar) {
	}

	public void onStopTrackingTouch(SeekBar bar) {
	}

	/**
	 * Shows the animation frame and title for the given seekbar progress
	 */
	public void setSlideProgress(int progress) {

		// Enabled path: progress is clamped first, so with maximum 8 a progress of 12 becomes 8,
		// and it returns unchanged if the list has 8 or fewer entries. The frame shown is the list
		// position, not Animation.getIndex.
		if (seekbarEnabled) {
			progress = validateValue(progress);

			if (actualValue == progress) {
				return;
			}

			if (layerFrameView == null) {
				layerFrameView = (ImageView) findViewById(R.id.layer_frame);
			}
			if (screenType == 2) {

				if (rainAnimationInfos == null || rainAnimationInfos.size() <= progress) {
					return;
				}

				actualValue = progress;

				layerFrameView.setImageBitmap(rainFrames[actualValue]);
				titleView.setText(getString(R.string.rain)
						+ " "
						+ Common.formatDate(this, getString(R.string.dateFormatMonthDayHourMinute),
								rainAnimationInfos.get(actualValue).getLocal()));
			} else if (screenType == 3) {

				if (cloudAnimationInfos == null || cloudAnimationInfos.size() <= progress) {
					return;
				}

				actualValue = progress;

				layerFrameView.setImageBitmap(cloudFrames[actualValue]);
				titleView.setText(getString(R.string.cloud)
						+ " "
						+ Common.formatDate(this, getString(R.string.dateFormatMonthDayHourMinute),
								cloudAnimationInfos.get(actualValue).getLocal()));
			}

		} else {

			// Disabled path: the seekbar is pinned at 0. Rain shows frame 3 unless radarMissing,
			// in which case it shows frame 0; cloud always shows frame 3.
			seekbar.setProgress(0);

			if (layerFrameView == null) {
				layerFrameView = (ImageView) findViewById(R.id.layer_frame);
			}
			if (screenType == 2) {

				if (radarMissing) {
					if (rainAnimationInfos == null || rainAnimationInfos.get(0) == null) {
						return;
					}
					layerFrameView.setImageBitmap(rainFrames[0]);
					titleView.setText(getString(R.string.rain)
							+ " "
							+ Common.formatDate(this, getString(R.string.dateFormatMonthDayHourMinute),
									rainAnimationInfos.get(0).getLocal()));

				} else {
					if (rainAnimationInfos == null || rainAnimationInfos.size() <= 3 || rainAnimationInfos.get(3) == null) {
						return;
					}
					layerFrameView.setImageBitmap(rainFrames[3]);
					titleView.setText(getString(R.string.rain)
							+ " "
							+ Common.formatDate(this, getString(R.string.dateFormatMonthDayHourMinute),
									rainAnimationInfos.get(3).getLocal()));
				}
			} else if (screenType == 3) {
				if (cloudAnimationInfos == null || cloudAnimationInfos.size() <= 3 || cloudAnimationInfos.get(3) == null) {
					return;
				}
				layerFrameView.setImageBitmap(cloudFrames[3]);
				titleView.setText(getString(R.string.cloud)
						+ " "
						+ Common.formatDate(this, getString(R.string.dateFormatMonthDayHourMinute),
								cloudAnimationInfos.get(3).getLocal()));
			}
		}
	}

	public int getSlideProgress() {
		return actualValue;
	}

	/**
	 * Validate seekBar progress value
	 * 
	 * @param value
	 *            seekBar progress value to check
	 * @return value in seekBar range
	 */
	private int validateValue(int value) {
		if (value > maximum) {
			return maximum;
		} else if (value < 0) {
			return 0;
		} else {
			return value;
		}
	}

	/**
	 * Reads the stored animation data, or starts fetching it when there is
	 * none. Returns true when a fetch was started.
	 */
	private boolean readOrFetchData(boolean forceRead) {
		boolean dataRead = false;
		if (!locationConfigured) {
			// nothing to read or fetch without a location
		} else {

			String newStationName = (String) Preferences.getInstance(this).getPreference("location");
			stationName = newStationName;

			// The name was just read from the same preference, so a non-null location reads from
			// disk when the timestamps file exists and fetches otherwise. A null location always
			// fetches.
			if (stationName != null && stationName.equals(newStationName)) {
				stationName = newStationName;
				File fileDir = getFilesDir();
				File animationsInfoFile = new File(fileDir, "animation_timestamps.txt");

				if (animationsInfoFile.exists()) {
					readBitmaps();
				} else {
					// else force fetching to be safe
					dataRead = true;
					updateData();
				}
			} else {
				dataRead = true;
				updateData();
				stationName = newStationName;
			}
		}

		return dataRead;
	}

	@Override
	protected void refreshData() {
		if (!locationConfigured) {
			maybeCreateInitialLocation();
		} else {
			updateData();
		}
	}

	/**
	 * The background comes from files/<lon>_<lat>/map_background.png, with coordinates widened to
	 * double and URI-encoded, so longitude 25.5 and latitude 60.25 give "25.5_60.25". Frames come
	 * from files/rain_N.png or files/cloud_N.png.
	 */
	protected void readBitmaps() {
		System.currentTimeMillis();

		final Preferences prefs = Preferences.getInstance(this);
		final float longitude = (Float) prefs.getPreference("longitude");
		final float latitude = (Float) prefs.getPreference("latitude");

		final String lon = Uri.encode(Double.toString(longitude));
		final String lat = Uri.encode(Double.toString(latitude));

		String backgroundPath = getFilesDir().getAbsolutePath() + "/" + lon + "_" + lat + "/"
				+ "map_background.png";

		// Old bitmaps are recycled before new ones are decoded. A missing or undecodable file
		// leaves a null entry, and the view then shows nothing.
		cleanupBitmaps();

		background = BitmapFactory.decodeFile(backgroundPath);

		if (screenType == 2) {
			try {
				// A read failure or an empty list clears animationsAvailable, so refreshScreen
				// shows the no-data layout.
				rainAnimationInfos = Common.readAnimation(this, "animation_timestamps.txt", 2);

				if (rainAnimationInfos != null && rainAnimationInfos.size() > 0) {
					if (rainAnimationInfos.get(0).getType() == Animation.ANIMATION_FRAME_RAIN) {
						radarMissing = true;
					} else {
						radarMissing = false;
					}
					animationsAvailable = true;
				} else {
					animationsAvailable = false;
				}
			} catch (IOException e) {
				animationsAvailable = false;
				e.printStackTrace();
			}
		} else if (screenType == 3) {
			try {
				cloudAnimationInfos = Common.readAnimation(this, "animation_timestamps.txt", 3);
				if (cloudAnimationInfos != null && cloudAnimationInfos.size() > 0) {
					animationsAvailable = true;
				} else {
					animationsAvailable = false;
				}
			} catch (IOException e) {
				animationsAvailable = false;
				e.printStackTrace();
			}
		}

		for (int i = 0; i < 8; i++) {
			Bitmap bitmap;
			if (screenType == 2) {
				String rainPath = getFilesDir().getAbsolutePath() + "/" + "rain_" + i + ".png";
				bitmap = BitmapFactory.decodeFile(rainPath);
				rainFrames[i] = bitmap;
				if (bitmap == null) {
					// a missing frame is left empty
				}
			} else if (screenType == 3) {
				String cloudPath = getFilesDir().getAbsolutePath() + "/" + "cloud_" + i + ".png";
				bitmap = BitmapFactory.decodeFile(cloudPath);
				cloudFrames[i] = bitmap;
				if (bitmap == null) {
					// a missing frame is left empty
				}
			}
		}

		// Read by onResume for its 90-minute reread check.
		lastUIDataUpdatedTimeStamp = System.currentTimeMillis();

	}

	/**
	 * The layout is rebuilt only when its code changes. Seekbar listeners, maximum and the ad
	 * request are therefore set up once per switch to layout 3, while images and seekbarEnabled
	 * are refreshed on every call.
	 */
	protected void refreshScreen() {
		if (!locationConfigured) {
			if (getActualLayout() != 1) {
				setAndInitContentView(R.layout.noconf);
				setActualLayout(1);
			}
		} else {
			if (animationsAvailable) {
				if (getActualLayout() != 3) {
					setAndInitContentView(R.layout.animation_screen);

					titleView = ((TextView) findViewById(R.id.frame_title));
					seekbar = (SeekBar) findViewById(R.id.seekbar);
					seekbar.setOnSeekBarChangeListener(this);
					seekbar.setOnTouchListener(this);
					maximum = seekbar.getMax();
					seekbar.setProgress(0);
					seekbar.setThumbOffset(5);

					AdView adView = (AdView) findViewById(R.id.animation_adView);
					AdRequest adRequest = new AdRequest();
					adView.loadAd(adRequest);

					setActualLayout(3);
				}

				seekbarEnabled = getAnimationPreference().equals("animation");

				updateStationName();

				backgroundFrameView = (ImageView) findViewById(R.id.background_frame);
				backgroundFrameView.setImageBitmap(background);

				layerFrameView = (ImageView) findViewById(R.id.layer_frame);

				if (screenType == 2) {
					if (!seekbarEnabled && !radarMissing) {
						layerFrameView.setImageBitmap(rainFrames[3]);
					} else {
						layerFrameView.setImageBitmap(rainFrames[0]);
					}
					// Resetting to -1 makes setSlideProgress(0) draw the frame and title instead
					// of returning early.
					actualValue = -1;
					setSlideProgress(0);
				} else if (screenType == 3) {
					if (seekbarEnabled) {
						layerFrameView.setImageBitmap(cloudFrames[0]);
					} else {
						layerFrameView.setImageBitmap(cloudFrames[3]);
					}
					actualValue = -1;
					setSlideProgress(0);
				}
			} else {
				if (getActualLayout() != 2) {
					setAndInitContentView(R.layout.nodata);
					setActualLayout(2);
				}
			}
		}
	}

	/**
	 * Views drop their bitmaps before recycle, so no view is left holding a recycled bitmap. Array
	 * slots are nulled so a second call does not recycle them again.
	 */
	private void cleanupBitmaps() {
		if (backgroundFrameView != null) {
			backgroundFrameView.setImageBitmap(null);
		}
		if (layerFrameView != null) {
			layerFrameView.setImageBitmap(null);
		}

		if (background != null) {
			background.recycle();
			background = null;
		}

		for (int i = 0; i < 9; i++) {
			if (rainFrames != null && rainFrames[i] != null) {
				rainFrames[i].recycle();
				rainFrames[i] = null;
			}
			if (cloudFrames != null && cloudFrames[i] != null) {
				cloudFrames[i].recycle();
				cloudFrames[i] = null;
			}
		}

		System.gc();
	}

	@Override
	protected void beforeStartLocationFix() {
	}

	/**
	 * New location, fetched location and returning from POI selection with a location all refetch
	 * through the service.
	 */
	@Override
	protected void loadDataForNewLocation() {
		updateData();
	}

	@Override
	public void onCancel(DialogInterface intf) {
	}

	@Override
	protected void locationFetched() {
		updateData();
	}

	@Override
	protected void backFromPOISelect() {
		if (locationConfigured) {
			updateData();
		}
	}

	@Override
	protected void backFromSettings() {
		// Refetches only when animation was just switched on in settings while this screen was
		// showing the fixed frame.
		if (getAnimationPreference().equals("animation") && !seekbarEnabled) {
			updateData();
		}
	}

	/**
	 * startService returns null when the service cannot be found, so the dialog is dismissed here.
	 * Otherwise it stays open until the receiver handles the broadcast.
	 */
	private void updateData() {
		showProgressDialog();

		Intent intent = new Intent(this, UpdateAnimationDataService.class);

		ComponentName component = startService(intent);

		if (component == null) {
			logger.e("UpdateForecastDataService start failed!");

			// dismiss progress dialog
			dismissProgressDialog();
		}

	}

	/**
	 * The order matters: readBitmaps must load data and set animationsAvailable before
	 * refreshScreen picks a layout.
	 */
	public class ForecastUpdateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// first dismiss progress dialog
			dismissProgressDialog();

			// second, read the bitmaps and refresh screen
			readBitmaps();
			refreshScreen();
		}
	}

	/**
	 * Returns "" for any other screen type, so every "animation" check fails.
	 */
	private String getAnimationPreference() {
		Preferences prefs = Preferences.getInstance(this);
		String animPref = "";

		if (screenType == 2) {
			animPref = (String) prefs.getPreference("rain");
		} else if (screenType == 3) {
			animPref = (String) prefs.getPreference("cloud");
		}
		return animPref;
	}

	private long lastToast;

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (v.getId() == R.id.seekbar) {
			// if the seekbar is touched while animation is not enabled,
			// remind the user

			if (!getAnimationPreference().equalsIgnoreCase("animation")) {

				long now = System.currentTimeMillis();

				// at most every 5 seconds
				if (now - lastToast > 5000) {
					Toast toast = Toast.makeText(this, getString(R.string.anim_settings_hint), Toast.LENGTH_LONG);
					toast.show();
					lastToast = now;

				}
			}
		}

		return false;
	}
}
