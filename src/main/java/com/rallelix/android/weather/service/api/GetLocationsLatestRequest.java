/*
 * Refreshes the latest conditions for every location in a list and posts one GET_LOCATIONS_DATA
 * event. Each result is stored as the location id plus ".txt" in a favourites_data folder under
 * the files directory. Locations are fetched one after another, and a failure for one does not
 * stop the rest. Their causes are merged by keeping the higher ordinal.
 */
package com.rallelix.android.weather.service.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.service.api.http.GetLatestConditions;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

public class GetLocationsLatestRequest extends APIRequest {
  public static final String EXTRA_LOCATION_LIST = "EXTRA_LOCATION_LIST";
  
  private static final String TAG = GetLocationsLatestRequest.class.getSimpleName();
  private Context mContext;
  /**
   * Taken from the extras under EXTRA_LOCATION_LIST; an empty list makes no calls, and SUCCESSFUL
   * is posted.
   */
  List<LocationParcelable> locList;
  
  public GetLocationsLatestRequest(Context aContext, Bundle extras) {
    mContext = aContext;
    locList = extras.getParcelableArrayList(EXTRA_LOCATION_LIST);
  }
  
  @Override
  public void start() {
    Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
    Event.EventCause tempResult;
    
    for (LocationParcelable locItem : locList) {
      tempResult = getLatestCondition(locItem);
      result = Event.EventCause.values()[Math.max(result.ordinal(), tempResult.ordinal())];
    }
    
    if (result == Event.EventCause.NOT_SPECIFIED) {
      EventBus.getDefault().post(new Event(Event.EventCode.GET_LOCATIONS_DATA, Event.EventState.SUCCESSFUL, Event.EventCause.NOT_SPECIFIED));
    }
    else {
      EventBus.getDefault().post(new Event(Event.EventCode.GET_LOCATIONS_DATA, Event.EventState.FAILED, result));
    }
  }
  
  /**
   * Saves the response for one location under its own id, so entries overwrite each other only
   * when two share an id. Status 200 to 204 with a stream counts as success; otherwise NO_NETWORK
   * is returned, and a failed save returns IO_ERROR.
   */
  protected Event.EventCause getLatestCondition(LocationParcelable location) {
    Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
    httpCall = new GetLatestConditions();
    APICallResponse response = httpCall.execute(mContext, 15000, location);
    if (response != null) {
      Log.d(TAG, "Response: " + response.getContent());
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
          // The folder is created with mkdir on first use, and its result is not checked.
          File dirFile = new File(mContext.getFilesDir().getAbsolutePath(), "favourites_data");
          if (!dirFile.exists()) {
            dirFile.mkdir();
          }
          FileHandler.saveContent(dirFile, response.getInputStream(), location.getLocationId() + ".txt");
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
