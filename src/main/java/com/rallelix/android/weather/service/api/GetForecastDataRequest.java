/*
 * Fetches the latest conditions, the hourly forecast and the daily forecast for one location,
 * saves each response to its own text file in the files directory, and posts one GET_FORECAST_DATA
 * event. The three helpers share one flow: run an HTTP call through the inherited httpCall field,
 * treat status 200 to 204 with a stream as success, save the body, and return an EventCause.
 * start() runs them in a fixed order with no retry and merges their causes by keeping the higher
 * ordinal.
 */
package com.rallelix.android.weather.service.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.service.api.http.GetDailyForecast;
import com.rallelix.android.weather.service.api.http.GetHourlyForecast;
import com.rallelix.android.weather.service.api.http.GetLatestConditions;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.HttpURLConnection;

public class GetForecastDataRequest extends APIRequest {
  public static final String EXTRA_LOCATION = "EXTRA_LOCATION";
  private static final String TAG = GetForecastDataRequest.class.getSimpleName();
  
  private Context context;
  private LocationParcelable location;
  
  /**
   * Takes the target location from the extras under EXTRA_LOCATION; all three calls use it.
   */
  public GetForecastDataRequest(Context aContext, Bundle extras) {
    context = aContext;
    location = extras.getParcelable(EXTRA_LOCATION);
  }
  
  @Override
  public void start() {
    
    Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
    Event.EventCause tempResult = Event.EventCause.NOT_SPECIFIED;
    
    tempResult = getLatestCondition();
    Log.d(TAG,"GetLatestCondition result:"+tempResult.name());
    
    result = tempResult;
    
    // Each fetch runs even after an earlier one failed, so one bad response does not keep the
    // other files from being updated.
    tempResult = getHourlyForecast();
    Log.d(TAG,"GetHourlyForecast result:"+tempResult.name());
    // Keeps whichever cause has the higher ordinal, so the merged outcome follows the declaration
    // order of EventCause.
    result = Event.EventCause.values()[Math.max(result.ordinal(), tempResult.ordinal())];
    
    
    tempResult = getDailyForecast();
    Log.d(TAG,"GetDailyForecast result:"+tempResult.name());
    result = Event.EventCause.values()[Math.max(result.ordinal(), tempResult.ordinal())];
    
    
    // SUCCESSFUL is posted only when the merged cause is still NOT_SPECIFIED; otherwise FAILED
    // carries it.
    if (result == Event.EventCause.NOT_SPECIFIED) {
      EventBus.getDefault().post(new Event(Event.EventCode.GET_FORECAST_DATA, Event.EventState.SUCCESSFUL, Event.EventCause.NOT_SPECIFIED));
    }
    else {
      EventBus.getDefault().post(new Event(Event.EventCode.GET_FORECAST_DATA, Event.EventState.FAILED, result));
    }
  }
  
  /**
   * Saves the current conditions as latest_observations.txt. A non-success status, a null stream
   * or no response returns NO_NETWORK, and a failed save returns IO_ERROR.
   */
  protected Event.EventCause getLatestCondition() {
    
    Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
    
    httpCall = new GetLatestConditions();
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
          FileHandler.saveContent(context.getFilesDir(), response.getInputStream(), "latest_observations.txt");
        }
        catch (IOException ioe) {
          Log.e(TAG, "", ioe);
          result = Event.EventCause.IO_ERROR;
        }
        finally {
          // Closes the stream even after a failed save and drops any close error, so the returned
          // cause stays as set above.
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
   * Same flow as getLatestCondition, writing hourly_forecast.txt.
   */
  protected Event.EventCause getHourlyForecast() {
    Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
    httpCall = new GetHourlyForecast();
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
          FileHandler.saveContent(context.getFilesDir(), response.getInputStream(), "hourly_forecast.txt");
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
  
  /**
   * Same flow again, writing daily_forecast.txt; start() calls it last.
   */
  protected Event.EventCause getDailyForecast() {
    Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
    httpCall = new GetDailyForecast();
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
          FileHandler.saveContent(context.getFilesDir(), response.getInputStream(), "daily_forecast.txt");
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
