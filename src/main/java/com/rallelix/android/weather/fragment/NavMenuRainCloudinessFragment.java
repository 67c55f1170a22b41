/*
 * Shows a rain or cloudiness map as a background bitmap with one animation frame layered on top, a
 * seekbar to pick the frame, and a title with that frame's local time. While started, the fragment
 * listens to the AnimationDataProvider singleton. onResume, swipe-refresh, and location or
 * settings changes call reloadData, which disables the controls and requests data. Provider
 * callbacks run readAndSetData, which copies bitmaps and frame infos into fields and posts
 * UPDATE_UI so that updateUI can re-enable the controls and draw. Seekbar moves reach
 * setSlideProgress, and with more than two panes fixProgressIndex reverses the bar order.
 */
package com.rallelix.android.weather.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.Animation;
import com.rallelix.android.weather.data.provider.AnimationDataProvider;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.util.DateUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class NavMenuRainCloudinessFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, AnimationDataProvider.AnimationDataListener,
		SeekBar.OnSeekBarChangeListener, MainActivity.MainListener {

	private final static String TAG = NavMenuRainCloudinessFragment.class.getSimpleName();

	/**
	 * Bundle keys that newInstance uses to pass the map to show and the tab flag to onCreate.
	 */
	protected static String ARG_ACTIVE_MAP = "ARG_ACTIVE_MAP";
	protected static String ARG_ENABLE_TABS = "ARG_ENABLE_TABS";

	public enum EActiveMap {
		RAIN, CLOUDINESS
	}

	/**
	 * Message code for mHandler: scheduleUpdateUI posts it, and handleMessage turns it into an
	 * updateUI call.
	 */
	public final static int UPDATE_UI = 1;

	/**
	 * The map being drawn, read from the arguments in onCreate and changed by setSelectedTab;
	 * setSlideProgress uses it to choose which frame list to read.
	 */
	private EActiveMap mActiveMap;
	/**
	 * When false, onCreateView hides the tab row and never looks up btnTabRain or
	 * btnTabCloudiness, so every use of those buttons is guarded by this flag.
	 */
	private boolean mEnableTabs;

	private ImageView mBackgroundFrameView, mLayerFrameView;

	private LinearLayout  mContentAnimationMap;

	private boolean mPendingUpdateUI;
	private boolean mPendingUpdateData;

	/**
	 * Set at the start of onCreateView and used only to log how long building the view took.
	 */
	private long startTime;

	private long lastToast;
	private View mView;

	// view displaying the frame timestamp
	private TextView mTextTitle;

	// seekbar for timestamp selection
	private SeekBar mSeekbar;
	/**
	 * Copied from the seekbar's max in onCreateView; validateValue clamps progress to 0..maximum.
	 */
	private int maximum;
	/**
	 * The actual value of slider, thumb position is calculated by the progress
	 * you set in the setSlideProgress(int value) setter.
	 */
	private int actualValue;
	/**
	 * Last frame index passed to setSelectedPosition.
	 */
	private int mSelectedPosition;

	// rain and cloud frames + Z4/Z6 backgrounds
	private Bitmap mBackgroundZ4, mBackgroundZ6;
	/**
	 * Nine placeholder slots; readAndSetData replaces both arrays with the provider's own, indexed
	 * by frame position.
	 */
	private Bitmap[] mRainFrames = new Bitmap[9];
	private Bitmap[] mCloudFrames = new Bitmap[9];
	/**
	 * Frame metadata in the same order as the frame arrays. setRainFrame and setCloudFrame read
	 * the local time of entry pos for the title, and when both lists are null updateUI shows the
	 * no-data layout.
	 */
	private ArrayList<Animation> mRainAnimationInfos;
	private ArrayList<Animation> mCloudAnimationInfos;

	/**
	 * Type of the first rain info entry; updateUI shows the Z6 background when it equals 4 and Z4
	 * otherwise. It keeps its old value when the rain list is empty.
	 */
	private int mRainType;
	/**
	 * Copied from the provider; when true, the disabled-seekbar path of setSlideProgress shows
	 * rain frame 0 instead of frame 3.
	 */
	private boolean mRadarMissing;

	private SwipeRefreshLayout layoutSwipeRefresh;

	/**
	 * the tab buttons
	 */
	private Button btnTabRain, btnTabCloudiness;
	/**
	 * whether the seekbar for varying the animation frames is enabled
	 */
	private boolean seekbarEnabled = false;

	/**
	 * Bound to the looper of the thread that constructs the fragment, so updateUI runs on that
	 * thread whichever thread calls scheduleUpdateUI.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case UPDATE_UI:
				updateUI();
				break;
			}
		}
	};

	/**
	 * Both options go into the arguments Bundle, so onCreate can read them again when the system
	 * recreates the fragment through the empty constructor.
	 */
	public static NavMenuRainCloudinessFragment newInstance(EActiveMap activeMap, boolean enableTabs) {
		NavMenuRainCloudinessFragment fragment = new NavMenuRainCloudinessFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_ACTIVE_MAP, activeMap);
		args.putBoolean(ARG_ENABLE_TABS, enableTabs);
		fragment.setArguments(args);
		return fragment;
	}

	public NavMenuRainCloudinessFragment() {
	}

	@Override
	protected String getLogTag() {
		return TAG;
	}

	/**
	 * Disables the tabs and seekbar until updateUI re-enables them, then asks the provider for
	 * data; results come back through onNewAnimationDataAvailable or onError. A forced call first
	 * drops the held backgrounds and info lists.
	 */
	@Override
	protected void reloadData(boolean forced) {
		Log.d(TAG, "getData forced:"+forced);

		if (mEnableTabs) {
			btnTabRain.setEnabled(false);
			btnTabCloudiness.setEnabled(false);
		}
		// mSeekbar exists only after onCreateView, so this must not run before the view is built;
		// onResume and the refresh listeners all run later.
		mSeekbar.setEnabled(false);

		if (forced) {
			// delete bitmaps and request new data
			Log.d(TAG, "clear bitmaps");
			mBackgroundZ4 = null;
			mBackgroundZ6 = null;
			for (Bitmap bm : mRainFrames)
				bm = null;
			for(Bitmap bm : mCloudFrames) {
				bm = null;
			}
			mRainAnimationInfos = null;
			mCloudAnimationInfos = null;
		}
		AnimationDataProvider.getInstance().requestData(forced);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mActiveMap = (EActiveMap) getArguments().getSerializable(ARG_ACTIVE_MAP);
			mEnableTabs = getArguments().getBoolean(ARG_ENABLE_TABS);
		}

		setHasOptionsMenu(true);

		// mActiveMap is dereferenced here without a check, so the fragment expects to be created
		// through newInstance with a non-null map.
		Log.d(TAG, "onCreate activeMap:"+mActiveMap.name());
	}

	/**
	 * Registering here and unregistering in onStop limits provider callbacks to the time the
	 * fragment is started.
	 */
	@Override
	public void onStart() {
		super.onStart();
		AnimationDataProvider.getInstance().registerListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Every resume shows the loading state and makes a non-forced request, leaving it to the
		// provider whether fresh data is fetched.
		setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);
		reloadData(false);
	}

	@Override
	public void onStop() {
		super.onStop();
		AnimationDataProvider.getInstance().unregisterListener(this);
	}

	@Override
	protected void scheduleUpdateUI() {
		// Dropping any queued UPDATE_UI first means several calls made before the handler runs
		// lead to a single updateUI.
		mHandler.removeMessages(UPDATE_UI);
		Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
		mHandler.sendMessage(updateUIMessage);
	}

	private void updateUI() {
		Log.d(TAG, "updateUI");

		// The message can arrive after the fragment has left its activity, in which case nothing
		// is drawn.
		if (getActivity() != null) {
			layoutSwipeRefresh.setRefreshing(false);

			if (mRainAnimationInfos==null && mCloudAnimationInfos==null) {
				setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
				layoutSwipeRefresh.setRefreshing(false);
			} else {
				setLayoutStatus(ELayoutStatus.LAYOUT_DATA);
				layoutSwipeRefresh.setRefreshing(false);

				if (mEnableTabs) {
					// enable tab buttons
					btnTabRain.setEnabled(true);
					btnTabCloudiness.setEnabled(true);
				}
				// enable the seekbar
				seekbarEnabled = true;
				mSeekbar.setEnabled(seekbarEnabled);

				// select and activate tab
				setSelectedTab(mActiveMap);

				if (mActiveMap==EActiveMap.RAIN) {
					if (mRainType==4) {
						mBackgroundFrameView.setImageBitmap(mBackgroundZ6);
					} else {
						mBackgroundFrameView.setImageBitmap(mBackgroundZ4);
					}

					// init with the first frame, or frame at index 3 when the seekbar is disabled
					if (seekbarEnabled || mRadarMissing) {
						mLayerFrameView.setImageBitmap(mRainFrames[0]);
					} else {
						mLayerFrameView.setImageBitmap(mRainFrames[3]);
					}

					// Resetting to -1 makes the next setSlideProgress differ from actualValue, so
					// the frame and title are redrawn even at an unchanged bar position. Example
					// with three panes: fixProgressIndex(0) is 7, and setSlideProgress(7) checks
					// size > fixProgressIndex(7) = 0, then draws frame 0.
					actualValue = -1;
					setSlideProgress(fixProgressIndex(0));

				} else if (mActiveMap==EActiveMap.CLOUDINESS) {
					// Cloudiness always uses the Z4 background, whatever mRainType is.
					mBackgroundFrameView.setImageBitmap(mBackgroundZ4);

					// init with the first frame, or frame at index 3 when the seekbar is disabled
					if (seekbarEnabled) {
						mLayerFrameView.setImageBitmap(mCloudFrames[0]);
					} else {
						mLayerFrameView.setImageBitmap(mCloudFrames[3]);
					}

					actualValue = -1;
					setSlideProgress(fixProgressIndex(0));
				}
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		startTime = System.currentTimeMillis();

		// use a 3 paned layout in landscape mode
		if (mNumberOfPanes == 3) {
			mView = inflater.inflate(
					R.layout.fragment_nav_menu_rain_cloudiness_landscape,
					container, false);
		} else {
			mView = inflater.inflate(R.layout.fragment_nav_menu_rain_cloudiness,
					container, false);
		}

		initLayout(mView);

		// Shows the active location's name in the activity title when one is set; the cast expects
		// the host to be MainActivity.
		LocationParcelable location = ActiveLocation.getLocation();
		if (location!=null) {
			((MainActivity) getActivity()).setLocationTitle(location.getLocationName());
		}

		mContentAnimationMap = (LinearLayout) mView.findViewById(R.id.layout_content);

		layoutSwipeRefresh = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		layoutSwipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark);
		// Pulling down forces a full reload; updateUI stops the spinner once data or the no-data
		// state arrives.
		layoutSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				reloadData(true);
			}
		});

		LinearLayout layoutTabs = (LinearLayout) mView.findViewById(R.id.layoutTabs);
		if (mEnableTabs) {
			layoutTabs.setVisibility(View.VISIBLE);

			btnTabRain = (Button) mView.findViewById(R.id.tabRain);
			btnTabCloudiness = (Button) mView.findViewById(R.id.tabCloudiness);

			btnTabRain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setSelectedTab(EActiveMap.RAIN);
				}
			});

			btnTabCloudiness.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setSelectedTab(EActiveMap.CLOUDINESS);
				}
			});
		} else {
			layoutTabs.setVisibility(View.GONE);
		}

		mTextTitle = (TextView) mView.findViewById(R.id.animation_frame_title);
		mSeekbar = (SeekBar) mView.findViewById(R.id.animation_seekbar);
		mBackgroundFrameView = (ImageView) mView.findViewById(R.id.animation_background_frame);
		mLayerFrameView = (ImageView) mView.findViewById(R.id.animation_layer_frame);

		// The listener is attached before the initial setProgress, so that call can reach
		// setSlideProgress before any data is loaded; the null checks on the info lists keep it
		// from drawing.
		mSeekbar.setOnSeekBarChangeListener(this);
		maximum = mSeekbar.getMax();
		mSeekbar.setProgress(fixProgressIndex(0));
		mSeekbar.setThumbOffset(5);

		setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);
		// The timing log is written only when running on the thread named main.
		if (Thread.currentThread().getName().equalsIgnoreCase("main")) {
			Log.d(TAG, "onCreateView() UI: "
					+ (System.currentTimeMillis() - startTime) + " ms");
		}

		return mView;
	}

	/**
	 * Maps between seekbar position and frame index. With more than two panes the bar runs
	 * backwards over eight positions, so 0 becomes 7 and 3 becomes 4; otherwise positions pass
	 * through unchanged. Because 7 - (7 - p) = p, the same call converts in both directions, which
	 * setSlideProgress and the frame setters rely on.
	 */
	private int fixProgressIndex(int position) {
		int index;

		if (mNumberOfPanes > 2) {
			index = 7 - position;
		} else {
			index = position;
		}

		return index;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (mNumberOfPanes < 2) {
			// only for phones
			inflater.inflate(R.menu.menu_fragment_10day_forecast, menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Home and the GPS action are consumed here, returning true after logging; other items go
		// to the base class.
		boolean retValue = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			Log.d(TAG, "onOptionsItemSelected home");
			break;
		case R.id.action_gps:
			Log.d(TAG, "onOptionsItemSelected gps");

			break;
		default:
			retValue = super.onOptionsItemSelected(item);
			break;
		}

		return retValue;
	}

	/**
	 * Sets the tabs element
	 * 
	 * @param activeMap the map to select
	 */
	private void setSelectedTab(EActiveMap activeMap) {

		Log.d(TAG, "setSelectedTab "+activeMap);

		// Button styling is applied only when tabs exist. The map and frame are reset only when
		// the map actually changes, so updateUI passing the current map just restyles the tabs.
		switch (activeMap) {
		case RAIN:
			if (mEnableTabs) {
				btnTabRain.setSelected(true);
				btnTabRain.setTextColor(getResources().getColor(
						R.color.text_color_primary));
				btnTabCloudiness.setSelected(false);
				btnTabCloudiness.setTextColor(getResources().getColor(
						R.color.text_color_dark_grey));
			}

			if (mActiveMap != EActiveMap.RAIN) {
				mActiveMap = EActiveMap.RAIN;
				// Same reset as in updateUI: -1 forces setSlideProgress to redraw the new map's
				// frame at the start of the bar.
				actualValue = -1;
				mSeekbar.setProgress(fixProgressIndex(0));
				setSlideProgress(fixProgressIndex(0));
			}
			break;
		case CLOUDINESS:
			if (mEnableTabs) {
				btnTabRain.setSelected(false);
				btnTabRain.setTextColor(getResources().getColor(
						R.color.text_color_dark_grey));
				btnTabCloudiness.setSelected(true);
				btnTabCloudiness.setTextColor(getResources().getColor(
						R.color.text_color_primary));
			}

			if (mActiveMap != EActiveMap.CLOUDINESS) {
				mActiveMap = EActiveMap.CLOUDINESS;
				actualValue = -1;
				mSeekbar.setProgress(fixProgressIndex(0));
				setSlideProgress(fixProgressIndex(0));
			}
			break;
		default:

			break;
		}
	}

	/**
	 * Returning false leaves back handling to the caller.
	 */
	@Override
	public boolean onBackPressed() {
		return false;
	}

	/**
	 * Location and settings changes both show the loading state and force a reload.
	 */
	@Override
	public void locationChanged() {
		setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);
		reloadData(true);
	}

	@Override
	public void settingsChanged() {
		setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);
		reloadData(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.d(TAG, "onItemClick position:"+position);


	}

	/**
	 * Subscribe to event bus
	 *
	 * @param event the event received on the event bus
	 */
	public void onEventMainThread(Event event) {
		// Only logs the received event.
		Log.d(TAG, "event: " + event.toString());
	}

	/**
	 * Converts seekbar position barPos to a frame index and shows that bitmap. It then writes the
	 * info's local time as the title, using the 24-hour or 12-hour pattern that the device setting
	 * selects. Callers must make sure the info list has an entry at that index.
	 */
	private void setRainFrame(int barPos, boolean setSelPosition) {
		int pos = fixProgressIndex(barPos);
		mLayerFrameView.setImageBitmap(mRainFrames[pos]);

		String dateFormat ="";
		if (android.text.format.DateFormat.is24HourFormat(getActivity())) {
			dateFormat = DateUtils.formatDate(getActivity(),getString(R.string.dateFormatMonthDayHourMinute), mRainAnimationInfos.get(pos).getLocal());
		} else {
			dateFormat = DateUtils.formatDate(getActivity(),getString(R.string.dateFormatMonthDayHourMinute12Hour), mRainAnimationInfos.get(pos).getLocal());
		}
		mTextTitle.setText(dateFormat);

		if (mNumberOfPanes > 2 && setSelPosition) {
			// setSelectedPosition converts pos back to barPos, and the resulting onProgressChanged
			// finds actualValue already equal to it, so no second redraw happens.
			setSelectedPosition(pos);
		}
	}

	/**
	 * Same as setRainFrame, but reads the cloud frames and the cloud info list.
	 */
	private void setCloudFrame(int barPos, boolean setSelPosition) {
		int pos = fixProgressIndex(barPos);
		mLayerFrameView.setImageBitmap(mCloudFrames[pos]);

		String dateFormat ="";
		if (android.text.format.DateFormat.is24HourFormat(getActivity())) {
			dateFormat = DateUtils.formatDate(getActivity(),getString(R.string.dateFormatMonthDayHourMinute), mCloudAnimationInfos.get(pos).getLocal());
		} else {
			dateFormat = DateUtils.formatDate(getActivity(),getString(R.string.dateFormatMonthDayHourMinute12Hour), mCloudAnimationInfos.get(pos).getLocal());
		}
		mTextTitle.setText(dateFormat);

		if (mNumberOfPanes > 2 && setSelPosition) {
			setSelectedPosition(pos);
		}
	}

	/**
	 * Sets the progress of the slider
	 * 
	 * @param value
	 *            the progress
	 */
	public void setSlideProgress(int value) {

		// Clamps the value, then redraws only when it differs from actualValue and the active list
		// has an entry at the converted index; otherwise actualValue keeps its previous value.
		if (seekbarEnabled) {
			value = validateValue(value);

			if (actualValue != value) {
				// The layer view is fetched from the activity if the field is not set yet.
				if (mLayerFrameView == null) {
					mLayerFrameView = (ImageView) getActivity().findViewById(R.id.animation_layer_frame);
				}

				if (mActiveMap == EActiveMap.RAIN) {
					if (mRainAnimationInfos!=null && mRainAnimationInfos.size()>fixProgressIndex(value)) {
						// actualValue is set before drawing, so a seekbar callback triggered by
						// setRainFrame sees no change and stops.
						actualValue = value;
						setRainFrame(actualValue, true);
					}
				} else if (mActiveMap == EActiveMap.CLOUDINESS) {
					if (mCloudAnimationInfos!=null && mCloudAnimationInfos.size()>fixProgressIndex(value)) {
						actualValue = value;
						setCloudFrame(actualValue, true);
					}
				}
			}
		} else {
			// reset the seek bar and select frame at index 3 if available
			mSeekbar.setProgress(fixProgressIndex(0));

			if (mLayerFrameView == null) {
				mLayerFrameView = (ImageView) getActivity().findViewById(R.id.animation_layer_frame);
			}
			if (mActiveMap == EActiveMap.RAIN) {
				if (mRadarMissing) { // show only frame 0
					if (mRainAnimationInfos!=null && mRainAnimationInfos.get(0)!=null) {
						setRainFrame(fixProgressIndex(0), false);
					}
				} else {
					if (mRainAnimationInfos!=null && mRainAnimationInfos.get(3)!=null) {
						// setRainFrame converts again, so fixProgressIndex(3) ends up as frame 3
						// whatever the pane count.
						setRainFrame(fixProgressIndex(3), false);
					} else if (mRainAnimationInfos!=null && mRainAnimationInfos.get(0)!=null) {
						setRainFrame(fixProgressIndex(0), false);
					}
				}
			} else if (mActiveMap == EActiveMap.CLOUDINESS) {
				if (mCloudAnimationInfos!=null && mCloudAnimationInfos.get(3)!=null) {
					setCloudFrame(fixProgressIndex(3), false);
				} else if (mCloudAnimationInfos!=null && mCloudAnimationInfos.get(0)!=null) {
					setCloudFrame(fixProgressIndex(0), false);
				}
			}
		}
	}

	/**
	 * Returns the actual progress of the slider
	 * 
	 * @return the actual progress
	 */
	public int getSlideProgress() {
		// Returns -1 right after a reset until a frame is drawn.
		return actualValue;
	}

	/**
	 * Validates the progress of the slider
	 * 
	 * @param value the progress to clamp
	 * @return the progress clamped to 0..maximum
	 */
	private int validateValue(int value) {
		// For a maximum of 7, a value of 9 becomes 7 and -1 becomes 0.
		if (value > maximum) {
			value = maximum;
		} else if (value < 0) {
			value = 0;
		}
		return value;
	}

	/**
	 * Pulls the provider's current state into the fields and hands drawing to updateUI through the
	 * handler.
	 */
	private void readAndSetData() {
		Log.d(TAG, "readAndSetData");
		mPendingUpdateData = false;

		// read bitmaps from disk if available
		try {
			// Disk read failures are only logged; the getters below still run and return whatever
			// the provider holds.
			AnimationDataProvider.getInstance().readAnimationDataFiles(false);
		} catch (FileNotFoundException e) {
			Log.e(TAG, "readAndSetData", e);
		} catch (IOException e) {
			Log.e(TAG, "readAndSetData", e);
		}

		mBackgroundZ4 = AnimationDataProvider.getInstance().getBackground(4);
		Log.d(TAG, "mBackgroundZ4:" + mBackgroundZ4);
		mBackgroundZ6 = AnimationDataProvider.getInstance().getBackground(6);
		Log.d(TAG, "mBackgroundZ6:" + mBackgroundZ6);

		mRainAnimationInfos = AnimationDataProvider.getInstance().getRainAnimationInfo();
		mCloudAnimationInfos = AnimationDataProvider.getInstance().getCloudAnimationInfo();

		mRainFrames = AnimationDataProvider.getInstance().getRainFrames();
		mCloudFrames = AnimationDataProvider.getInstance().getCloudFrames();

		mRadarMissing = AnimationDataProvider.getInstance().isRadarMissing();

		// mRainType changes only when the rain list has an entry.
		if (mRainAnimationInfos!=null && mRainAnimationInfos.size()>0) {
			mRainType = mRainAnimationInfos.get(0).getType();
		}

		scheduleUpdateUI();
	}

	/**
	 * Even after the base class handles the error code, the data is still read, so anything the
	 * provider holds can be shown; if both info lists are null, updateUI shows the no-data layout.
	 */
	@Override
	public void onError(int errorCode) {
		Log.e(TAG, "onError "+errorCode);
		handleError(errorCode);

		readAndSetData();
	}

	@Override
	public void onNewAnimationDataAvailable() {
		Log.d(TAG, "onNewAnimationDataAvailable");

		readAndSetData();
	}

	/**
	 * Both user drags and the fragment's own setProgress calls land here.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Log.d(TAG, "onProgressChanged - progress:" + progress + " fromUser:" + fromUser);
		setSlideProgress(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		Log.d(TAG, "onStartTrackingTouch");
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		Log.d(TAG, "onStopTrackingTouch");
	}

	/**
	 * Sets the selected position and moves the seekbar to it
	 * @param position the selected frame position
	 */
	public void setSelectedPosition(int position) {
		// Stores the frame index and moves the bar to the matching position; with three panes,
		// position 2 sets progress 5.
		mSelectedPosition = position;
		mSeekbar.setProgress(fixProgressIndex(mSelectedPosition));
	}
}
