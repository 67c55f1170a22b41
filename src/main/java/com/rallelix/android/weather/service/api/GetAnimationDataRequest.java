/*
 * Downloads what the animation view needs for one location and reports the outcome as one
 * GET_ANIMATION_DATA event on the EventBus. start() first fetches the frame timestamps and the
 * zoom 4 map background. Each of these is retried once after a 500 ms pause when it returns
 * NO_NETWORK. Only while the merged cause is still NOT_SPECIFIED does it read the saved timestamps
 * back from disk, turn them into AnimationDownloadThread jobs, run those in batches, and then
 * fetch the zoom 6 background if a RADEXT frame was queued. Every step returns an EventCause, and
 * the causes are folded together by keeping the higher ordinal.
 */
package com.rallelix.android.weather.service.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.Animation;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.api.http.GetAnimationMapBackground;
import com.rallelix.android.weather.service.api.http.GetAnimationTimestamps;
import com.rallelix.android.weather.service.api.parallel.AnimationDownloadThread;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class GetAnimationDataRequest extends APIRequest {
  public static final String EXTRA_LOCATION = "EXTRA_LOCATION";
  private static final String TAG = GetAnimationDataRequest.class.getSimpleName();
  
  private Context context;
  private LocationParcelable location;
  /**
   * Rain frame descriptions read from animation_timestamps.txt inside start(); they stay null
   * until that read succeeds.
   */
  private ArrayList<Animation> rainAnimationInfos;
  private ArrayList<Animation> cloudAnimationInfos;
  /**
   * Set while queuing rain frames when any queued frame has type RADEXT, and reset to false on
   * each start(); it decides whether the zoom 6 background is fetched after the frames.
   */
  private boolean z6MapBackgroundNeeded;
  
  /**
   * Takes the location from the extras under EXTRA_LOCATION; all three downloads and every frame
   * thread use it.
   */
  public GetAnimationDataRequest(Context aContext, Bundle extras) {
    context = aContext; 
    location = extras.getParcelable(EXTRA_LOCATION);
  }
  
  @Override
  public void start() {
    
    // Timestamps must come first, because the file they write is read back below to build the
    // frame list.
    Event.EventCause result, tempResult;
    
    // Get animation timestamps
    
    tempResult = getAnimationTimestamps();
    Log.d(TAG,"getAnimationTimestamps result:"+tempResult.name());
    // A NO_NETWORK result gets exactly one retry after 500 ms. An interrupted sleep returns at
    // once, so no event is posted for this run.
    if (tempResult == Event.EventCause.NO_NETWORK) {
      try {
        Thread.sleep(500);
      }
      catch (InterruptedException e) {
        e.printStackTrace();
        return;
      }
      tempResult = getAnimationTimestamps();
      Log.d(TAG,"getAnimationTimestamps(2) result:"+tempResult.name());
    }
    result = tempResult;
    
    // Get map background z4
    
    tempResult = getMapBackgroundZ4();
    // The zoom 4 background is fetched even when the timestamp step failed, so both outcomes reach
    // the merge below.
    Log.d(TAG,"getMapBackgroundZ4 result:"+tempResult.name());
    if (tempResult == Event.EventCause.NO_NETWORK) {
      try {
        Thread.sleep(500);
      }
      catch (InterruptedException e) {
        e.printStackTrace();
        return;
      }
      tempResult = getMapBackgroundZ4();
      Log.d(TAG,"getMapBackgroundZ4(2) result:"+tempResult.name());
    }
    // Merges the two outcomes by keeping the cause with the higher ordinal in EventCause, so the
    // result depends on that enum's declaration order; every later step is merged the same way.
    result = Event.EventCause.values()[Math.max(result.ordinal(), tempResult.ordinal())];
    
    z6MapBackgroundNeeded = false;
    // Frames are downloaded only when the merged cause after both steps is still NOT_SPECIFIED.
    if (result == Event.EventCause.NOT_SPECIFIED) {
      
      // Read animation data from file
      
      try {
        // A read failure leaves the lists as they were, which is null on a fresh request. The null
        // checks below then skip that frame type, and the request reports IO_ERROR.
        rainAnimationInfos = FileHandler.readAnimation(context, "animation_timestamps.txt", Animation.ANIMATION_FRAME_RAINRADAR);
        cloudAnimationInfos = FileHandler.readAnimation(context, "animation_timestamps.txt", Animation.ANIMATION_FRAME_CLOUDSAT);
      }
      catch (IOException ex) {
        ex.printStackTrace();
        // An IO_ERROR here does not stop the work below; any list that was read is still queued,
        // but the request will end as FAILED.
        result = Event.EventCause.IO_ERROR;
      }
      // Download the animation frames in parallel batches
      
      Preferences prefs = Preferences.getInstance(context);
      // Each preference is compared with "animation": a match queues every frame of that type, and
      // any other value queues a single frame.
      String animRainPref  = (String) prefs.getPreference("rain");
      String animCloudPref = (String) prefs.getPreference("cloud");
      List<AnimationDownloadThread> animationThreads = new ArrayList<>();
      
      // Rain data
      if (rainAnimationInfos != null) {
        int amountRain = 1;
        if (animRainPref.equals("animation")) {
          amountRain = rainAnimationInfos.size();
        }
        // Example with animation on and 8 rain entries: i from 0 to 3 uses model part "rad" and i
        // from 4 to 7 uses "rain". With one frame whose first entry is RAINRADAR, index becomes 3,
        // so the list needs at least four entries; otherwise entry 0 is fetched.
        for (int i = 0; i < amountRain; i++) {
          int index = i;
          if (amountRain == 1) {
            // if only one rain image is to be displayed, get the last projection
            if (rainAnimationInfos.get(0).getType() == Animation.ANIMATION_FRAME_RAINRADAR) {
              index = 3;
            }
          }
          Animation animationInfo = rainAnimationInfos.get(index);
          String modelPart = "rad";
          // Past position 3 the model part is always "rain"; up to there, the frame's own type
          // RAIN also picks "rain" over "rad".
          if (i>3 || animationInfo.getType() == Animation.ANIMATION_FRAME_RAIN)
            modelPart = "rain";
          animationThreads.add(new AnimationDownloadThread(context, location, index, modelPart, animationInfo));
          // One RADEXT frame among those queued is enough to require the zoom 6 background.
          if (animationInfo.getType() == Animation.ANIMATION_FRAME_RADEXT) {
            z6MapBackgroundNeeded = true;
          }
        }
      }
      else {
        Log.e(TAG,"rainAnimationInfos is null!");
      }
      
        // Cloud data
      if (cloudAnimationInfos != null) {
        int amountCloud = 1;
        if (animCloudPref.equals("animation")) {
          amountCloud = cloudAnimationInfos.size();
        }
        // Setting index to 3 in the single-frame case also ends the loop, because the next check
        // is 4 < 1, so only entry 3 is queued; get(3) then needs at least four cloud entries.
        for (int index = 0; index < amountCloud; index++) {
          if (amountCloud == 1 && index == 0) {
            // if only one cloud image is to be displayed, get the last projection
            if (cloudAnimationInfos.get(0).getType() == Animation.ANIMATION_FRAME_CLOUDSAT) {
              index = 3;
            }
          }
          Animation animationInfo = cloudAnimationInfos.get(index); // 3 is the last projection
          String modelPart = "sat";
          // Indices 0 to 3 use "sat" and later ones "cloud"; the single frame at index 3 therefore
          // uses "sat".
          if (index > 3)
            modelPart = "cloud";
          animationThreads.add(new AnimationDownloadThread(context, location, index, modelPart, animationInfo));
        }
      }
      else {
        Log.e(TAG,"cloudAnimationInfos is null!");
      }
      
      long startTime = System.currentTimeMillis();
      
      AnimationDownloadThread animationThread;
      // Caps how many frame threads run together through the batching below.
      int limit = 6; // Maximum number of concurrent animation image threads
      int count = animationThreads.size();
      List<AnimationDownloadThread> activeThreads = new ArrayList<>();
      // Threads start one by one, and the pending group is joined when i is a multiple of limit or
      // the last thread has started. With limit 6 and 10 threads, thread 0 is joined alone, then
      // threads 1 to 6, then 7 to 9, so at most six run at once.
      for (int i=0; i<count; i++) {
        animationThread = animationThreads.get(i);
        animationThread.start();
        activeThreads.add(animationThread);
        
        if (i % limit == 0 || i == count-1) {
          // The whole group is joined before the next thread starts; an interrupted join is only
          // logged and the loop carries on.
          for (AnimationDownloadThread thread : activeThreads) {
            try {
              thread.join();
            }
            catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
          activeThreads.clear();
        }
      }
      Log.d(TAG, "TIME------ Downloading animation frames took " + (System.currentTimeMillis() - startTime) + " ms with limit:"+limit);
      
      // Folds every frame thread's cause into the request result with the same higher-ordinal
      // rule.
      for (AnimationDownloadThread thread : animationThreads) {
        result = Event.EventCause.values()[Math.max(result.ordinal(), thread.getResult().ordinal())];
      }
      Log.d(TAG,"result after downloads:"+result);
      
      // Get map background z6
      
      if (z6MapBackgroundNeeded) {
        // The zoom 6 background comes last and gets the same single retry after 500 ms on
        // NO_NETWORK.
        tempResult = getMapBackgroundZ6();
        Log.d(TAG,"getMapBackgroundZ6 result:"+tempResult.name());
        if (tempResult == Event.EventCause.NO_NETWORK) {
          try {
            Thread.sleep(500);
          }
          catch (InterruptedException e) {
            e.printStackTrace();
            return;
          }
          tempResult = getMapBackgroundZ6();
          Log.d(TAG,"getMapBackgroundZ6(2) result:"+tempResult.name());
        }
        result = Event.EventCause.values()[Math.max(result.ordinal(), tempResult.ordinal())];
      }
    }
    
    // SUCCESSFUL is posted only when every merged step left NOT_SPECIFIED; otherwise FAILED
    // carries the merged cause.
    if (result == Event.EventCause.NOT_SPECIFIED) {
      EventBus.getDefault().post(new Event(Event.EventCode.GET_ANIMATION_DATA, Event.EventState.SUCCESSFUL, Event.EventCause.NOT_SPECIFIED));
    }
    else {
      EventBus.getDefault().post(new Event(Event.EventCode.GET_ANIMATION_DATA, Event.EventState.FAILED, result));
    }
  }
  
  /**
   * Downloads the timestamp list and stores it as animation_timestamps.txt in the files directory,
   * the file start() reads back. Status 200 to 204 counts as success. Any other status, a missing
   * stream or no response yields NO_NETWORK, and a failed save yields IO_ERROR.
   */
  protected Event.EventCause getAnimationTimestamps() {
    
    Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
    
    // Assigns the inherited httpCall field, which each helper in this class overwrites with its
    // own call.
    httpCall = new GetAnimationTimestamps();
    APICallResponse response = httpCall.execute(context, 15000, location);
    if (response != null) {
      
      Log.d(TAG, "getAnimationTimestamps response: " + response.getContent());
      
      boolean success = false;
      switch (response.getStatusCode()) {
        case HttpURLConnection.HTTP_OK:
        case HttpURLConnection.HTTP_CREATED:
        case HttpURLConnection.HTTP_ACCEPTED:
        case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
        case HttpURLConnection.HTTP_NO_CONTENT:
          success = true;
          break;
        default:
          success = false;
      }
      if (success && response.getInputStream() != null) {
        try {
          FileHandler.saveContent(context.getFilesDir(), response.getInputStream(), "animation_timestamps.txt");
        }
        catch (IOException ioe) {
          Log.e(TAG, "", ioe);
          result = Event.EventCause.IO_ERROR;
        }
        finally {
          // The stream is closed whether or not the save threw, and any close error is dropped so
          // it cannot change the returned cause.
          try {
            response.getInputStream().close();
          }
          catch (Exception ignore) {}
        }
      }
      else {
        result = Event.EventCause.NO_NETWORK;
      }
    }
    else {
      Log.e(TAG, "No response from API call");
      result = Event.EventCause.NO_NETWORK;
    }
    
    return result;
  }
  
  /**
   * Fetches the zoom 4 map image into a folder named "l" plus the location id under the files
   * directory; the HTTP status is judged as in getAnimationTimestamps.
   */
  protected Event.EventCause getMapBackgroundZ4() {
    
    Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
    
    httpCall = new GetAnimationMapBackground();
    APICallResponse response = httpCall.execute(context, 15000, location, 4);
    if (response != null) {
      
      Log.d(TAG, "getMapBackgroundZ4 response: " + response.getContent());
      
      boolean success = false;
      switch (response.getStatusCode()) {
        case HttpURLConnection.HTTP_OK:
        case HttpURLConnection.HTTP_CREATED:
        case HttpURLConnection.HTTP_ACCEPTED:
        case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
        case HttpURLConnection.HTTP_NO_CONTENT:
          success = true;
          break;
        default:
          success = false;
      }
      if (success) {
        if (response.getInputStream() != null) {
          try {
            // Only this last folder level is created by mkdir, and its return value is not
            // checked.
            String ladSubFolder = "/l" + location.getLocationId();
            File dirFile = new File(context.getFilesDir().getAbsolutePath(), ladSubFolder);
            if (!dirFile.exists()) {
              dirFile.mkdir();
            }
            FileHandler.saveImageContent(dirFile, response.getInputStream(), "map_background_z4.png");
          }
          catch (IOException ioe) {
            Log.e(TAG, "", ioe);
            result = Event.EventCause.IO_ERROR;
          }
          finally {
            try {
              response.getInputStream().close();
            }
            catch (Exception ignore) {}
          }
        }
        else {
          // Unlike the timestamp call, a success status without a stream still counts as success,
          // and nothing is written.
          result = Event.EventCause.NOT_SPECIFIED;
        }
      }
      else {
        result = Event.EventCause.NO_NETWORK;
      }
    }
    else {
      Log.e(TAG, "No response from API call");
      result = Event.EventCause.NO_NETWORK;
    }
    
    return result;
  }
  
  /**
   * Works like getMapBackgroundZ4 but passes 6 to the call and writes map_background_z6.png.
   * start() calls it only after the frames are done and a RADEXT frame was queued.
   */
  protected Event.EventCause getMapBackgroundZ6() {
    
    Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
    
    httpCall = new GetAnimationMapBackground();
    APICallResponse response = httpCall.execute(context, 15000, location, 6);
    if (response != null) {
      
      Log.d(TAG, "getMapBackgroundZ6 response: " + response.getContent());
      
      boolean success = false;
      switch (response.getStatusCode()) {
        case HttpURLConnection.HTTP_OK:
        case HttpURLConnection.HTTP_CREATED:
        case HttpURLConnection.HTTP_ACCEPTED:
        case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
        case HttpURLConnection.HTTP_NO_CONTENT:
          success = true;
          break;
        default:
          success = false;
      }
      if (success) {
        if (response.getInputStream() != null) {
          try {
            String ladSubFolder = "/l" + location.getLocationId();
            File dirFile = new File(context.getFilesDir().getAbsolutePath(), ladSubFolder);
            if (!dirFile.exists()) {
              dirFile.mkdir();
            }
            FileHandler.saveImageContent(dirFile, response.getInputStream(), "map_background_z6.png");
          }
          catch (IOException ioe) {
            Log.e(TAG, "", ioe);
            result = Event.EventCause.IO_ERROR;
          }
          finally {
            try {
              response.getInputStream().close();
            }
            catch (Exception ignore) {}
          }
        }
        else {
          result = Event.EventCause.NOT_SPECIFIED;
        }
      }
      else {
        result = Event.EventCause.NO_NETWORK;
      }
    }
    else {
      Log.e(TAG, "No response from API call");
      result = Event.EventCause.NO_NETWORK;
    }
    
    return result;
  }
}
