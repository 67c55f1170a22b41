/*
 * Base thread type for API work; the protected httpCall field is null until a subclass sets it.
 */
package com.rallelix.android.weather.service.api;

import com.rallelix.android.weather.service.api.http.HTTPCall;

public abstract class APIRequest extends Thread {

    public static enum ERequestResult {
        SUCCESSFUL, FAILED
    }
    private static final String TAG = APIRequest.class.getSimpleName();
    protected HTTPCall httpCall;


}
