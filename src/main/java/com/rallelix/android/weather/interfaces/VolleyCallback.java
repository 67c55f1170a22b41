/*
 * Reports the outcome of a request: success with no data, or failure with its Exception.
 */
package com.rallelix.android.weather.interfaces;

public interface VolleyCallback {

    void onSuccess ();

    void onFailure (Exception error);

}
