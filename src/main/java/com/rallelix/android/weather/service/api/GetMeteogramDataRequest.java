/*
 * Downloads the meteogram data for one location into meteogram_data.txt in the files directory. It
 * then posts a GET_METEOGRAM_DATA event: SUCCESSFUL when the single fetch returned NOT_SPECIFIED,
 * and FAILED with that cause otherwise. Only one call is made, so there is no retry and no
 * merging.
 */
package com.rallelix.android.weather.service.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.service.api.http.GetMeteogramData;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.HttpURLConnection;

public class GetMeteogramDataRequest extends APIRequest {
  public static final String EXTRA_LOCATION = "EXTRA_LOCATION";
  private static final String TAG = GetMeteogramDataRequest.class.getSimpleName();
  
  private Context context;
  private LocationParcelable location;
  
  /**
   * Takes the location from the extras under EXTRA_LOCATION.
   */
  public GetMeteogramDataRequest(Context aContext, Bundle extras) {
    context = aContext;
    location = extras.getParcelable(EXTRA_LOCATION);
  }
  
  @Override
  public void start() {
    
    Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
    result = getMeteogramData();
    Log.d(TAG,"getMeteogramData result:"+result.name());
    
    if (result == Event.EventCause.NOT_SPECIFIED) {
      EventBus.getDefault().post(new Event(Event.EventCode.GET_METEOGRAM_DATA, Event.EventState.SUCCESSFUL, Event.EventCause.NOT_SPECIFIED));
    }
    else {
      EventBus.getDefault().post(new Event(Event.EventCode.GET_METEOGRAM_DATA, Event.EventState.FAILED, result));
    }
  }
  
  /**
   * Runs the HTTP call through the inherited httpCall field. Status 200 to 204 with a stream leads
   * to a save. Any other status, a null stream or a null response gives NO_NETWORK, and a failed
   * save gives IO_ERROR.
   */
  protected Event.EventCause getMeteogramData() {
    
    Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
    
    httpCall = new GetMeteogramData();
    APICallResponse response = httpCall.execute(context, 15000, location);
    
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
          FileHandler.saveContent(context.getFilesDir(), response.getInputStream(), "meteogram_data.txt");
        }
        catch (IOException ioe) {
          Log.e(TAG, "", ioe);
          result = Event.EventCause.IO_ERROR;
        }
        finally {
          // The stream is closed after every save attempt, and close errors are ignored so the
          // returned cause is unchanged.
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
